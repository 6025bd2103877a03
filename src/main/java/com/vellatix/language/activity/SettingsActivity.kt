/*
 * Shows a screen of setting switches backed by PreferenceStore and keeps each switch in step with
 * its stored boolean. onCreate first fills the switches from the store, then attaches the
 * row-click and switch-change listeners, then requests a native ad whose callback fills the ad
 * card. A row click only flips its switch, and the flip runs onCheckedChanged synchronously, which
 * is where values are written. Prediction and autocompletion are coupled: autocompletion may be
 * turned on only while prediction is on, and changing prediction while autocompletion is checked
 * also unchecks autocompletion and stores it as false.
 */
package com.vellatix.language.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.vellatix.language.R
import com.vellatix.language.datah.AppConstantsKt.getUserChangeSettingKey
import app.admob.helper.nativead.NativeAdLoader
import app.data.common.prefs.PreferenceStore

class SettingsActivity : AppCompatActivity(),
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Picks which of two string resources the autocompletion and prediction error toasts use;
     * false selects the plain ones.
     */
    private var altErrorMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_white_black_24dp)
        // The toggles are loaded before the listeners are attached, so loading the stored values
        // fires no onCheckedChanged and writes nothing back to the store.
        loadPreferenceToggles()

        setupClickListeners()

        // The loaded ad arrives through the callback, and populateNativeAd fills and reveals the
        // ad card, then hides the progress bar and the text beside it.
        NativeAdLoader.loadNativeAd(this, 1, getString(R.string.native_advance),
            1) { nativeAd -> populateNativeAd(nativeAd) }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        readVibratePreference(sharedPreferences)
    }

    private fun readVibratePreference(sharedPreferences: SharedPreferences) {
        sharedPreferences.getBoolean("prefVibrate", true)
    }

    private fun loadPreferenceToggles() {
        // Registers this activity with the store as a change listener before any switch is set.
        PreferenceStore.getInstance(this).registerChangeListener(this)

        // Each switch mirrors one stored boolean, and these keys are the same ones
        // onCheckedChanged writes, so a key spelled differently in either place would read one
        // value and write another.
        findViewById<SwitchCompat>(R.id.vibrate_checkbox).isChecked = PreferenceStore.getInstance(this).getBoolean("prefVibrate")
        findViewById<SwitchCompat>(R.id.key_preview_checkbox).isChecked = PreferenceStore.getInstance(this).getBoolean("prefKeyPreview")
        findViewById<SwitchCompat>(R.id.prediction_checkbox).isChecked = PreferenceStore.getInstance(this).getBoolean("prefPrediction")
        findViewById<SwitchCompat>(R.id.sound_checkbox).isChecked = PreferenceStore.getInstance(this).getBoolean("prefSound")
        findViewById<SwitchCompat>(R.id.autocompletion_checkbox).isChecked = PreferenceStore.getInstance(this).getBoolean("prefAutoComplate")
    }

    /**
     * Binds the ad's headline, media, body, call to action and icon to the ad card's views, then
     * shows the card. nativeAd must be non-null and carry media content, because the !! on
     * mediaContent throws otherwise. After that check, nativeAd is smart-cast to non-null for the
     * rest of the method.
     */
    private fun populateNativeAd(nativeAd: NativeAd?) {
        val nativeAdView = findViewById<NativeAdView>(R.id.nativeAdview)
        nativeAdView.mediaView = nativeAdView.findViewById<View>(R.id.ad_media) as MediaView
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.tvAdTitle)
        nativeAdView.bodyView = nativeAdView.findViewById(R.id.tvbody)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.btnAdCallToAction)
        nativeAdView.iconView = nativeAdView.findViewById(R.id.ivAdIcon)
        (nativeAdView.headlineView as TextView).text = nativeAd?.headline
        nativeAdView.mediaView!!.setMediaContent(nativeAd?.mediaContent!!)

        // A missing body or call to action becomes INVISIBLE, which keeps its layout space, while
        // a missing icon below becomes GONE, which frees its space.
        if (nativeAd.body == null) {
            nativeAdView.bodyView!!.visibility = View.INVISIBLE
        } else {
            nativeAdView.bodyView!!.visibility = View.VISIBLE
            (nativeAdView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            nativeAdView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            nativeAdView.callToActionView!!.visibility = View.VISIBLE
            (nativeAdView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            nativeAdView.iconView!!.visibility = View.GONE
        } else {
            (nativeAdView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon!!.drawable)
            nativeAdView.iconView!!.visibility = View.VISIBLE
        }
        // setNativeAd is called only after every asset view has been registered and filled, so the
        // ad view knows which view carries which asset.
        nativeAdView.setNativeAd(nativeAd)
        nativeAdView.visibility = View.VISIBLE
        // With the ad shown, the loading progress bar and its text are hidden.
        findViewById<ProgressBar>(R.id.progresBar_setting).visibility = View.GONE
        findViewById<TextView>(R.id.textView_setting).visibility = View.GONE
    }


    /**
     * Handles taps on whole setting rows by flipping the matching switch, and that assignment
     * fires onCheckedChanged, which stores the value. Here, only the key preview and prediction
     * rows also set the user-changed-setting flag.
     */
    override fun onClick(view: View) {

        when (view.id) {


            R.id.key_preview_layout -> {
                PreferenceStore.getInstance(this).putBoolean(getUserChangeSettingKey(), true)
                findViewById<SwitchCompat>(R.id.key_preview_checkbox).isChecked = !findViewById<SwitchCompat>(R.id.key_preview_checkbox).isChecked
            }


            R.id.prediction_layout ->{

                PreferenceStore.getInstance(this).putBoolean(getUserChangeSettingKey(),true)

                // If autocompletion is on, prediction is flipped first, and its onCheckedChanged
                // then unchecks autocompletion and stores both values. The next line therefore
                // reads and flips the autocompletion switch as it stands after that callback.
                if (findViewById<SwitchCompat>(R.id.autocompletion_checkbox).isChecked){
                    findViewById<SwitchCompat>(R.id.prediction_checkbox).isChecked = !findViewById<SwitchCompat>(R.id.prediction_checkbox).isChecked
                    findViewById<SwitchCompat>(R.id.autocompletion_checkbox).isChecked = !findViewById<SwitchCompat>(R.id.autocompletion_checkbox).isChecked
                }else{
                    findViewById<SwitchCompat>(R.id.prediction_checkbox).isChecked = !findViewById<SwitchCompat>(R.id.prediction_checkbox).isChecked
                }

            }


            // The vibrate and sound rows write only through onCheckedChanged, which stores
            // prefVibrate or prefSound without touching the user-changed flag.
            R.id.vibrate_layout -> findViewById<SwitchCompat>(R.id.vibrate_checkbox).isChecked = !findViewById<SwitchCompat>(R.id.vibrate_checkbox).isChecked


            R.id.sound_layout ->{
                findViewById<SwitchCompat>(R.id.sound_checkbox).isChecked = !findViewById<SwitchCompat>(R.id.sound_checkbox).isChecked
            }



            R.id.autocompletion_layout -> {
                // Autocompletion can only be toggled while prediction is enabled
                if (findViewById<SwitchCompat>(R.id.prediction_checkbox).isChecked){
                    findViewById<SwitchCompat>(R.id.autocompletion_checkbox).isChecked = !findViewById<SwitchCompat>(R.id.autocompletion_checkbox).isChecked
                }else{
                    // Reached when the row is tapped with prediction off, so the switch is left
                    // unchanged and only a toast appears.
                    if (altErrorMode) {
                        Toast.makeText(
                                this,
                                R.string.autocompletion_erro_oth,
                                Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                                this,
                                R.string.autocompletion_erro,
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }


        }
    }

    /**
     * Persists each switch change under its key. It runs for direct switch taps, for row clicks,
     * and for assignments made inside this method itself.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when(compoundButton.id){

            R.id.key_preview_checkbox -> {
                PreferenceStore.getInstance(this).putBoolean(getUserChangeSettingKey(), true)
                PreferenceStore.getInstance(this).putBoolean("prefKeyPreview", isChecked)}
            // Prediction counts as a user change. If autocompletion is checked, it is unchecked
            // and stored as false along with the new prediction value. For example, with both on,
            // turning prediction off stores prefPrediction false and prefAutoComplate false.
            R.id.prediction_checkbox -> {
                PreferenceStore.getInstance(this).putBoolean(getUserChangeSettingKey(), true)
                if (findViewById<SwitchCompat>(R.id.autocompletion_checkbox).isChecked){
                    PreferenceStore.getInstance(this).putBoolean("prefPrediction", isChecked)
                    findViewById<SwitchCompat>(R.id.autocompletion_checkbox)?.isChecked=false
                    PreferenceStore.getInstance(this).putBoolean("prefAutoComplate", false)
                }else{
                    PreferenceStore.getInstance(this).putBoolean("prefPrediction", isChecked)

                }

            }
            R.id.vibrate_checkbox -> {
                PreferenceStore.getInstance(this).putBoolean("prefVibrate", isChecked)
            }
            R.id.sound_checkbox -> {
                PreferenceStore.getInstance(this).putBoolean("prefSound", isChecked)
            }
            // Autocompletion is stored only while prediction is checked. Otherwise the switch is
            // forced back to false and an error toast is shown, and the stored value stays as it
            // was.
            R.id.autocompletion_checkbox -> {
                if (findViewById<SwitchCompat>(R.id.prediction_checkbox).isChecked)
                    PreferenceStore.getInstance(this).putBoolean("prefAutoComplate", isChecked)
                else{
                    findViewById<SwitchCompat>(R.id.autocompletion_checkbox).isChecked=false
                    if (altErrorMode) {
                        Toast.makeText(
                                this,
                                R.string.prediction_err_oth,
                                Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                                this,
                                R.string.prediction_err,
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

        }
    }

    /**
     * The home item (the toolbar's up arrow) goes back, and every item is reported as handled by
     * returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) this.onBackPressed()
        return true
    }

    /**
     * Both the rows and the switches get listeners. A row tap changes its switch in code, and any
     * switch change, from either source, is what reaches onCheckedChanged.
     */
    private fun setupClickListeners() {

        findViewById<LinearLayout>(R.id.key_preview_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.vibrate_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.prediction_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.sound_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.autocompletion_layout).setOnClickListener(this)

        findViewById<SwitchCompat>(R.id.key_preview_checkbox).setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(R.id.vibrate_checkbox).setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(R.id.prediction_checkbox).setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(R.id.sound_checkbox).setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(R.id.autocompletion_checkbox).setOnCheckedChangeListener(this)


    }


}
