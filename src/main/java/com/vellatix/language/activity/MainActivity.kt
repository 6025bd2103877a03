/*
 * Runs the launcher screen of an input-method app: it shows a native ad, routes button taps to
 * settings, themes, store, share and privacy pages, and tracks whether this app's keyboard is
 * enabled and default. onCreate starts two native ad loads and one interstitial load. The first ad
 * is kept in nativeAd for the exit dialog that onBackPressed builds, and the second is drawn into
 * the on-screen ad view. onResume and a delayed focus check both read the system's enabled and
 * default input methods into keyboardEnabled. The focus check is also the second place the
 * microphone permission screen can be opened, after onCreate.
 */
package com.vellatix.language.activity

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.ShareCompat
import app.admob.helper.nativead.NativeAdLoader
import app.ads.InterstitialAdHelper
import app.data.common.prefs.PreferenceStore
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.vellatix.langauge.viewapp.activity.activity.PermissonActivity
import com.vellatix.language.R
import com.vellatix.language.Utilsh
import com.vellatix.language.datah.AppConstantsKt.getPrivacyPolicyUrl
import com.vellatix.language.datah.AppConstantsKt.getUserChangeSettingKey
import com.vellatix.language.mainservice.KeyboardInputMethodService
import com.vellatix.language.viewapp.activity.DialogManager

class MainActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Ad delivered by loadNativeAd; onBackPressed binds it into the exit dialog only when it is
     * non-null.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Set by onResume and by the delayed check in onWindowFocusChanged, which also reads it
     * through isKeyboardEnabled.
     */
    private var keyboardEnabled = false
    /**
     * Lives only as long as this activity instance, so a recreated screen may open the permission
     * screen again.
     */
    private var permissionAskedAgain = false
    private lateinit var progressBar: ProgressBar
    private lateinit var textView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        textView = findViewById(R.id.textViews)
        progressBar = findViewById(R.id.progresBars)
         // Two ad loads run side by side: the ad from this call is only stored, while the one from
         // the call below is bound straight into the screen's ad view.
         loadNativeAd()
         loadInterstitial()
        NativeAdLoader.loadNativeAd(this, 1, getString(R.string.native_advance), 1) { nativeAd ->
            populateNativeAd(nativeAd)
        }

        findViewById<CardView>(R.id.btnEnableKeyboard).setOnClickListener(this)
        findViewById<CardView>(R.id.btnSettings).setOnClickListener(this)
        findViewById<CardView>(R.id.btnThemes).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.rate_me).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.share_me).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.privacy_me).setOnClickListener(this)


        // The permission screen is opened on every creation while RECORD_AUDIO is missing, before
        // the keyboard state is checked.
        if(!Utilsh.PermissionChecker.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            startActivity(Intent(this, PermissonActivity::class.java))
        }
        // As long as the boolean under getUserChangeSettingKey() reads false, each creation writes
        // true under prefPrediction again.
        if(!PreferenceStore.getInstance(this).getBoolean(getUserChangeSettingKey())){
            savePredictionPreference()
        }

    }


    /**
     * Binds an ad into the layout's own NativeAdView, then hides the progress bar and text shown
     * while loading. Body and call-to-action go INVISIBLE when missing, so they keep their space,
     * but a missing icon goes GONE and frees its space.
     */
    private fun populateNativeAd(nativeAd: NativeAd?) {

        val adView: NativeAdView = this.findViewById(R.id.nativeAdview);

        adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
        adView.headlineView = adView.findViewById(R.id.tvAdTitle)
        adView.bodyView = adView.findViewById(R.id.tvAdBody)
        adView.callToActionView = adView.findViewById(R.id.btnAdCallToAction)
        adView.iconView = adView.findViewById(R.id.ivAdIcon)

        (adView.headlineView as TextView).text = nativeAd?.headline
        adView.mediaView!!.setMediaContent(nativeAd?.mediaContent!!)

        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE;
        } else {
            adView.bodyView!!.visibility = View.VISIBLE;
            (adView.bodyView as TextView).text = nativeAd.body;
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE;
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE;
            (adView.callToActionView as Button).text = nativeAd.callToAction;
        }

        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE;
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable);
            adView.iconView!!.visibility = View.VISIBLE;
        }

        // setNativeAd is called after every child view is assigned and filled, then the view is
        // shown.
        adView.setNativeAd(nativeAd)
        adView.visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progresBars).visibility = View.GONE
        findViewById<TextView>(R.id.textViews).visibility = View.GONE;

    }

/**
 * Same binding as populateNativeAd, but into the view found inside the inflated exit dialog, and
 * it leaves the loading views alone.
 */
private fun populateAdView(ad1: NativeAd, adView1: NativeAdView?) {
        if (adView1 != null) {
            adView1.mediaView = adView1.findViewById<View>(R.id.ad_media) as MediaView
        }
        adView1!!.headlineView = adView1.findViewById(R.id.tvAdTitle)
        adView1.bodyView = adView1.findViewById(R.id.tvAdBody)
        adView1.callToActionView = adView1.findViewById(R.id.btnAdCallToAction)
        adView1.iconView = adView1.findViewById(R.id.ivAdIcon)
        (adView1.headlineView as TextView).text = ad1.headline
        adView1.mediaView!!.setMediaContent(ad1.mediaContent!!)
        if (ad1.body == null) {
            adView1.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView1.bodyView!!.visibility = View.VISIBLE
            (adView1.bodyView as TextView).text = ad1.body
        }
        if (ad1.callToAction == null) {
            adView1.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView1.callToActionView!!.visibility = View.VISIBLE
            (adView1.callToActionView as Button).text = ad1.callToAction
        }
        if (ad1.icon == null) {
            adView1.iconView!!.visibility = View.GONE
        } else {
            (adView1.iconView as ImageView).setImageDrawable(ad1.icon!!.drawable)
            adView1.iconView!!.visibility = View.VISIBLE
        }
        adView1.setNativeAd(ad1)
        adView1.visibility = View.VISIBLE
    }

    private fun loadNativeAd() {
        NativeAdLoader.loadNativeAd(this, 1, getString(R.string.native_advance),0, { nativeAd ->
            setNativeAd(nativeAd)
        })
    }

    private fun loadInterstitial() {
        InterstitialAdHelper.instance.loadInterstitial(getString(R.string.intrestitial_ad), this)
    }


    /**
     * The key is a literal string, not taken from the constants that supply the other preference
     * key.
     */
    private fun savePredictionPreference() {
        val preferenceStore = PreferenceStore.getInstance(this)
        preferenceStore.putBoolean("prefPrediction", true)
    }

    fun isKeyboardEnabled(): Boolean {
        return keyboardEnabled
    }

    /**
     * DEFAULT_INPUT_METHOD holds the current keyboard as a flattened component such as
     * "package/class". It is rebuilt into a ComponentName and compared with this app's service, so
     * another keyboard from the same package does not match.
     */
    fun isDefaultKeyboard(): Boolean {
        val currentInputMethod = Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        val expectedInputMethod = ComponentName(this, KeyboardInputMethodService::class.java)
        val currentComponentName = ComponentName.unflattenFromString(currentInputMethod)
        return expectedInputMethod == currentComponentName
    }

    fun setNativeAd(nativeAd: NativeAd?) {
        this.nativeAd = nativeAd
    }

    fun updateKeyboardStatus(active: Boolean) {
    }

    fun setKeyboardEnabled(enabled: Boolean) {
        keyboardEnabled = enabled
    }

    /**
     * Replaces the default back action with an exit dialog. The stored ad is shown only if one has
     * arrived. Cancel just dismisses, while Exit dismisses and then runs the default back
     * handling. That handling is reached only through that button.
     */
    override fun onBackPressed() {
        val dialogView = layoutInflater.inflate(R.layout.exit_dialog, null)
        nativeAd?.let { populateAdView(it, dialogView.findViewById(R.id.exitNativeAdView)) }

        dialogView.findViewById<View>(R.id.btnCancel).setOnClickListener {
            DialogManager.Companion(null).getOrCreate(this)?.let { dialogManager ->
                dialogManager.dismiss()
            }
        }
        dialogView.findViewById<View>(R.id.btnExit).setOnClickListener {
            DialogManager.Companion(null).getOrCreate(this)?.let { dialogManager ->
                dialogManager.dismiss()
            }
            super@MainActivity.onBackPressed()
        }
        // createDialog receives true along with the inflated view, and the dialog is shown only
        // when one comes back.
        DialogManager.Companion(null).getOrCreate(this)?.let { it ->
            it.createDialog(dialogView, true)?.let { dialog ->
                // show dialog if it's not null
                dialog.show()
            }
        }
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the system input-method settings, where the user can enable the keyboard; the
            // result shows up later in onResume and the focus check.
            R.id.btnEnableKeyboard -> startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
            // When an interstitial is loaded, the navigation waits for the ad's callback, which
            // also starts loading the next interstitial. Without a loaded ad it navigates at once
            // and starts no new load.
            R.id.btnSettings -> {
                InterstitialAdHelper.instance.let { helper ->
                    if (helper.getInterstitialAd() != null) {
                        val ad = helper.getInterstitialAd()
                        val delay = 1000
                        helper.showInterstitial(ad,delay,this,{
                            startActivity(Intent(this, SettingsActivity::class.java))
                            loadInterstitial()
                        })
                    } else {
                        startActivity(Intent(this, SettingsActivity::class.java))
                    }
                }
            }
            // Same interstitial gate as Settings, leading to ThemesActivity instead.
            R.id.btnThemes -> {
                InterstitialAdHelper.instance.let { helper ->
                    if (helper.getInterstitialAd() != null) {
                        val ad = helper.getInterstitialAd()
                        val delay = 1000
                        helper.showInterstitial(ad,delay,this,{
                            startActivity(Intent(this, ThemesActivity::class.java))
                            loadInterstitial()
                        })
                    } else {
                        startActivity(Intent(this, ThemesActivity::class.java))
                    }
                }
            }
            // Builds the store page link from this app's own package name.
            R.id.rate_me -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            R.id.share_me -> {
                val linkToMarket = "https://play.google.com/store/apps/details?id=$packageName"
                // trimIndent strips the shared leading whitespace, so the message is the share_app
                // text and the link on two lines.
                val message = """
                    ${this.resources.getString(R.string.share_app)}
                    $linkToMarket
                    """.trimIndent()


                val shareIntent = ShareCompat.IntentBuilder.from(this)
                    .setType("text/plain")
                    .setText(message)
                    .intent
                // A chooser lets the user pick the target app each time instead of using a
                // remembered default.
                startActivity(Intent.createChooser(shareIntent, "Share App!"))
            }
            R.id.privacy_me -> startActivity(Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(getPrivacyPolicyUrl())
            })
        }
    }

    /**
     * The enabled list is turned into its text form and searched for the package name, so any
     * mention of the package counts as enabled. When enabled but not default, neither branch runs
     * and keyboardEnabled keeps its earlier value.
     */
    override fun onResume() {
        super.onResume()
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val enabledInputMethods = inputMethodManager.enabledInputMethodList.toString()
        val packageName = packageName
        if (!enabledInputMethods.contains(packageName)) {
            keyboardEnabled = false
        }
        else if (isDefaultKeyboard() && enabledInputMethods.contains(packageName)) {
            keyboardEnabled = true
        }
    }


    /**
     * Runs only on gaining focus, such as on returning from the input-method settings. The check
     * is posted 500 ms later, so a change just made there can be read. A new Handler is created on
     * each focus gain.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            Handler().postDelayed({
                val activeIMEList = (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).enabledInputMethodList.toString()
                if (!activeIMEList.contains(packageName)) {
                    setKeyboardEnabled(false)
                } else {
                    // Same default-keyboard comparison as isDefaultKeyboard, but built from the
                    // application context.
                    val currentInputMethod =
                        Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
                    val currentComponentName = ComponentName.unflattenFromString(currentInputMethod)
                    val expectedComponentName = ComponentName(applicationContext, KeyboardInputMethodService::class.java)
                    // Only when this keyboard is the default is the microphone permission
                    // requested again, once for this screen, so a denial doesn't bring it back on
                    // every return.
                    if (currentComponentName == expectedComponentName) {
                        updateKeyboardStatus(true)
                        if(!permissionAskedAgain && !Utilsh.PermissionChecker.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                            permissionAskedAgain = true
                            startActivity(Intent(this, PermissonActivity::class.java))
                        }
                    } else if (isKeyboardEnabled()) {
                        updateKeyboardStatus(false)
                    } else {
                        // Here keyboardEnabled is forced false even though the package is in the
                        // enabled list.
                        setKeyboardEnabled(false)
                        updateKeyboardStatus(true)
                    }
                }
            }, 500)
        }
    }

}
