/*
 * Runs the app's launch screen: it starts a remote-config fetch and an interstitial ad load, then
 * either asks a first-time user to accept the linked terms or goes straight to a timed wait. The
 * wait is a coroutine that sleeps for splashDelay. If the screen is in the foreground it then
 * shows the loaded interstitial, and it opens EnableFirsth in a fresh task. Pausing cancels the
 * wait and resuming restarts it in full. Links in the terms text open in a Custom Tabs page, whose
 * client and session SplashTabsConnection stores back here.
 */
package com.vellatix.language.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.vellatix.language.R
import com.vellatix.language.datah.AppConstantsKt.getAgreedWithTermsKey
import com.vellatix.language.viewapp.activity.EnableFirsth
import app.ads.InterstitialAdHelper
import app.ads.RemoteConfigTask
import app.data.common.prefs.PreferenceStore
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    
    private lateinit var customTabsIntent: CustomTabsIntent
    private var customTabsClient: CustomTabsClient? = null
    private lateinit var mCustomTabsServiceConnection: CustomTabsServiceConnection
    private var mCustomTabsSession: CustomTabsSession? = null
    /**
     * True only while the last bindCustomTabsService call returned true; the click handler and
     * onDestroy check it so unbindService is only called for a live binding.
     */
    private var customTabsBound = false

    /**
     * onResume checks whether this job was cancelled to tell an interrupted wait from one that
     * never started or already finished.
     */
    private var waitJob: Job? = null
    /**
     * Read each time a wait starts, so a change applies to the next wait. With 5000, a wait
     * cancelled at 3 s and restarted on resume waits the full 5000 ms again, not the remaining
     * 2000.
     */
    var splashDelay: Long = 5000 // in milliseconds
    /**
     * Set by onPause and cleared by onResume; checked after the delay so the ad is not shown while
     * the screen is in the background.
     */
    var isPaused: Boolean = false

    private fun loadInterstitialAd() {
        InterstitialAdHelper.instance.loadInterstitial(getString(R.string.intrestitial_ad), this)
    }

    /**
     * NEW_TASK with CLEAR_TASK empties the current task before EnableFirsth starts, so Back from
     * there does not return to the splash screen.
     */
    private fun startMainActivity() {
        val startIntent = Intent(this, EnableFirsth::class.java)
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        startActivity(startIntent)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The accept button and terms are hidden and the animation shown, then the wait starts, then
     * the agreement is saved so later launches skip this step; context is always this activity.
     */
    private fun onAcceptClicked(context: SplashActivity, view: View) {
        context.setButtonsVisible(true)
        context.waitForAWhile()
        PreferenceStore.getInstance(context).putBoolean(getAgreedWithTermsKey(), true)
    }


    /**
     * true hides the button and terms text and shows the animation; false does the reverse.
     */
    private fun setButtonsVisible(hasAgreedBefore: Boolean) {

        if (hasAgreedBefore) {
            btn(View.GONE)
            tv(View.GONE)
            avi(View.VISIBLE)
        } else {
            btn(View.VISIBLE)
            tv(View.VISIBLE)
            avi(View.GONE)

        }
    }

    private fun btn(visibility: Int) {
        findViewById<Button>(R.id.btnAccept).visibility = visibility
    }

    private fun tv(visibility: Int) {
        findViewById<TextView>(R.id.tvTermsAndConditions).visibility = visibility
    }

    private fun avi(visibility: Int) {
        val lottieAnimationView = findViewById<LottieAnimationView>(R.id.avi)

        lottieAnimationView.visibility = visibility
    }

    private var textView: TextView? = null
    private var progressBar: ProgressBar? = null
    private fun waitForAWhile() {
        waitJob = lifecycleScope.launch {

            delay(splashDelay)

            // The ad is shown only in the foreground and only once one has loaded; otherwise the
            // next screen opens at once, so a missing ad does not hold up startup. With an ad,
            // EnableFirsth starts from the helper's completion callback.
            if (!isPaused && InterstitialAdHelper.instance.getInterstitialAd() != null) {
                InterstitialAdHelper.instance.showInterstitial(
                    InterstitialAdHelper.instance.getInterstitialAd(),
                    1500,
                    this@SplashActivity
                ) {
                    startMainActivity()
                }
            } else {
                startMainActivity()
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Stops the delayed ad and navigation from firing while the user is away; onResume starts
        // a new wait.
        waitJob?.cancel()
        isPaused = true
    }


    override fun onResume() {
        super.onResume()
        findViewById<Button>(R.id.btnAccept).isClickable = true
        isPaused = false
        // A null job means no wait has started yet because the terms are still unaccepted, so
        // nothing restarts. A job that ran to completion is not cancelled, so it is left alone.
        waitJob?.let {
            if (it.isCancelled) {
                waitForAWhile()
            }
        }
    }


    override fun onDestroy() {
        // Without the flag check, unbindService would throw for a connection that was never bound.
        if (customTabsBound) unbindService(mCustomTabsServiceConnection)
        super.onDestroy()
    }

    fun fetchRemoteConfig() {

        try {
            // The fetch runs in the background; the main thread doesn't wait for it, so a slow
            // network doesn't freeze the splash. Failures are printed and startup continues.
            RemoteConfigTask(this).execute()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Get the TextView by its ID
        textView = findViewById(R.id.textViews)
        progressBar = findViewById(R.id.progresBars)

        fetchRemoteConfig()

        loadInterstitialAd()

        val prefs = PreferenceStore.getInstance(this)
        val hasAgreedBefore = prefs.getBoolean(getAgreedWithTermsKey())

        // if not agreed - display the button on which the user can accept the conditions
        if (!hasAgreedBefore) {
            // The wait does not start on this path; it begins only when the accept button is
            // pressed.
            setButtonsVisible(false)

            try {
                findViewById<Button>(R.id.btnAccept).apply {
                    setClickable(true)
                }

                val text: String = resources.getString(R.string.agree_policy_link)
                try {
                    val tvTermsAndConditions = findViewById<TextView>(R.id.tvTermsAndConditions)
                    setHtmlText(tvTermsAndConditions, text)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // accept -> mark as agreed and start timer
                findViewById<Button>(R.id.btnAccept).setOnClickListener { view ->
                    this.onAcceptClicked(this, view)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        } else {

            // if agreed - remove the buttons and just wait
            waitForAWhile()
            setButtonsVisible(true)
        }
    }

    fun getCustomTabsIntent(): CustomTabsIntent {
        return customTabsIntent
    }

    fun setCustomTabsIntent(customTabsIntent: CustomTabsIntent) {
        this.customTabsIntent = customTabsIntent
    }

    fun getCustomTabsClient(): CustomTabsClient? {
        return customTabsClient
    }

    fun setCustomTabsClient(customTabsClient: CustomTabsClient?) {
        this.customTabsClient = customTabsClient
    }

    fun getCustomTabsServiceConnection(): CustomTabsServiceConnection {
        return mCustomTabsServiceConnection
    }

    fun setCustomTabsServiceConnection(customTabsServiceConnection: CustomTabsServiceConnection) {
        this.mCustomTabsServiceConnection = customTabsServiceConnection
    }

    fun getCustomTabsSession(): CustomTabsSession? {
        return mCustomTabsSession
    }

    fun setCustomTabsSession(customTabsSession: CustomTabsSession?) {
        this.mCustomTabsSession = customTabsSession
    }

    @Suppress("DEPRECATION")
    protected fun setHtmlText(tv: TextView, html: String) {
        // The mode-flag form of fromHtml exists from API 24; older devices use the one-argument
        // form, hence the deprecation suppression.
        val sequence: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
        val strBuilder = SpannableStringBuilder(sequence)
        // Collects every link span across the whole text, so each one gets a replacement.
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            replaceUrlSpan(strBuilder, span)
        }
        tv.text = strBuilder
        // Without LinkMovementMethod the TextView does not route taps to the clickable spans.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The URLSpan's start, end and flags are copied before it is removed, so the replacement
     * covers exactly the same characters. Removing the original keeps its default click action
     * from also firing.
     */
    protected fun replaceUrlSpan(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // The connection bound by an earlier tap is released before a new one replaces it.
                if (customTabsBound) unbindService(mCustomTabsServiceConnection)
                // Each tap creates a new connection object, whose callback stores the client and
                // session on this activity.
                setCustomTabsServiceConnection(SplashTabsConnection(this@SplashActivity))
                try {
                    // Binding is asynchronous and the callback runs later on the main thread. So
                    // the session passed to the builder below is one stored by an earlier tap's
                    // connection, or null on the first tap.
                    customTabsBound = CustomTabsClient.bindCustomTabsService(
                        this@SplashActivity,
                        "com.android.chrome",
                        mCustomTabsServiceConnection
                    )
                    val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder(
                        mCustomTabsSession
                    ).apply {
                        setToolbarColor(
                            ContextCompat.getColor(
                                this@SplashActivity,
                                R.color.colorPrimary
                            )
                        )
                        setShowTitle(true)
                    }.build()
                    setCustomTabsIntent(customTabsIntent)
                    // A failure to bind or launch is caught and printed, so the splash screen
                    // keeps running.
                    getCustomTabsIntent().launchUrl(
                        this@SplashActivity, Uri.parse(
                            span.url
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

}
