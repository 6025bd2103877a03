/*
 * Robolectric tests for the onboarding path and the main screen: the splash with its terms
 * consent, the screen that sends the user to the input method settings, the screen that waits for
 * this keyboard to become the default, and the main screen's buttons and exit dialog. Each test
 * drives the main looper by hand with advance or runUntil, so that delayed navigation and ad
 * callbacks run, and reads the intents the activity started from the application shadow. Keyboard
 * state is faked through the InputMethodManager shadow for the enabled list and Settings.Secure
 * for the default input method, and pause/resume is replayed so that the screen checks it again.
 */
package com.vellatix.language.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsService
import app.data.common.prefs.PreferenceStore
import com.vellatix.langauge.viewapp.activity.activity.PermissonActivity
import com.vellatix.language.R
import com.vellatix.language.datah.AppConstantsKt
import com.vellatix.language.viewapp.activity.EnableFirsth
import com.vellatix.language.viewapp.activity.SwitchSecondh
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SetupFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Component string the screens compare against: it is written to Settings.Secure as the
     * default input method and passed to InputMethodInfo for the enabled list.
     */
    private val keyboardId = "com.vellatix.language/.mainservice.KeyboardInputMethodService"

    @After
    fun stop() = stopKoin()

    /**
     * Runs every main-looper task that falls due within the given number of seconds while moving
     * the fake clock forward, which screens that navigate after a delay need.
     */
    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Takes one recorded started intent off the list, or null when none is left, so each
     * navigation is checked once.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Runs main-looper tasks one at a time until the condition holds, for waits of unknown length
     * such as an ad's callbacks; there is no time limit, so the condition must come true through
     * queued tasks.
     */
    private fun runUntil(done: () -> Boolean) {
        while (!done()) shadowOf(Looper.getMainLooper()).runOneTask()
    }

    @Test
    fun splashAcceptOpensEnableScreenAfterTheDelayAndIsNotAskedAgain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val accept = splash.findViewById<View>(R.id.btnAccept)
        assertEquals(View.VISIBLE, accept.visibility)
        val terms = splash.findViewById<TextView>(R.id.tvTermsAndConditions)
        // Binding a custom tabs service fails from here on. The terms text must hold exactly one
        // clickable span, since single() throws otherwise, and clicking it must start an intent
        // whose data is the privacy policy URL.
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java).single().onClick(terms)
        assertEquals(AppConstantsKt.getPrivacyPolicyUrl(), nextStarted().dataString)
        accept.performClick()
        assertTrue(PreferenceStore.getInstance(app).getBoolean(AppConstantsKt.getAgreedWithTermsKey()))
        // Accepting stores the agreement at once, but the move to EnableFirsth happens only after
        // a delay, which advancing 8 seconds covers.
        advance(8)
        assertEquals(EnableFirsth::class.java.name, nextStarted().component!!.className)

        // A second launch finds the agreement stored, so the accept button is hidden and the same
        // timed move happens without any tap.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.GONE, again.findViewById<View>(R.id.btnAccept).visibility)
        advance(8)
        assertEquals(EnableFirsth::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun enableScreenOpensInputMethodSettingsAndMovesOnOnceEnabled() {
        val controller = Robolectric.buildActivity(EnableFirsth::class.java).setup()
        // Lets the work posted during setup run before the button is tapped.
        advance(1)
        val select = controller.get().findViewById<View>(R.id.btnselect)
        select.performClick()
        // The settings intent comes only after the ad flow started by the tap, so the loop runs
        // tasks until the first intent is recorded.
        runUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", nextStarted().action)
        // Tapped again before the next ad has loaded: the shown one can't show again.
        select.performClick()
        // This second intent is recorded without any looper run.
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", nextStarted().action)
        val imm = app.getSystemService(InputMethodManager::class.java)
        // With this keyboard in the enabled list, pausing and resuming makes the screen check
        // again, start SwitchSecondh and finish itself.
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, "$keyboardId", "Keyboard", null)))
        controller.pause().resume()
        assertEquals(SwitchSecondh::class.java.name, nextStarted().component!!.className)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun enableScreenBackAsksBeforeLeaving() {
        val screen = Robolectric.buildActivity(EnableFirsth::class.java).setup().get()
        screen.onBackPressed()
        // Back opens an AlertDialog instead of leaving; its negative button closes the dialog and
        // the screen stays.
        val no = ShadowDialog.getLatestDialog() as AlertDialog
        no.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        advance(1)
        assertFalse(no.isShowing)
        assertFalse(screen.isFinishing)
        // On a second back, the positive button finishes the screen.
        screen.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        advance(1)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun switchScreenOpensMainOnceThisKeyboardIsTheDefault() {
        // Another input method is the default, so the screen must not move on when it starts.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.other/.Ime")
        val controller = Robolectric.buildActivity(SwitchSecondh::class.java).setup()
        assertEquals(null, shadowOf(app).nextStartedActivity)
        advance(1)
        val choose = controller.get().findViewById<View>(R.id.choosebtn)
        choose.performClick()
        // Waits until the screen logs, under the tag "Switch Second", that its ad was dismissed,
        // which marks the end of the first tap's ad flow.
        runUntil { ShadowLog.getLogsForTag("Switch Second").any { it.msg == "Ad is dismiss" } }
        // Tapped again before the next ad has loaded: the picker opens with no wait for the spent ad.
        choose.performClick()
        // The latest dialog shown is already closed after the second tap.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, keyboardId)
        // Once this keyboard is the default, a resume opens MainActivity.
        controller.pause().resume()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // A further resume starts nothing, so the move to MainActivity happens only once.
        controller.pause().resume()
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun mainScreenButtonsOpenTheirScreensAndTheAdIsBound() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Building MainActivity starts PermissonActivity at once and turns prefPrediction on.
        assertEquals(PermissonActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(PreferenceStore.getInstance(app).getBoolean("prefPrediction"))
        // After one second the native ad shows with its test title, and the progress bar is gone.
        advance(1)
        val ad = main.findViewById<View>(R.id.nativeAdview)
        assertEquals(View.VISIBLE, ad.visibility)
        assertEquals("Test ad " + main.getString(R.string.native_advance), ad.findViewById<TextView>(R.id.tvAdTitle).text)
        assertEquals(View.GONE, main.findViewById<View>(R.id.progresBars).visibility)

        // The enable, rate, share and privacy buttons start their intents at the click, while
        // settings and themes need three seconds of looper time first.
        main.findViewById<View>(R.id.btnEnableKeyboard).performClick()
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", nextStarted().action)
        main.findViewById<View>(R.id.btnSettings).performClick()
        advance(3)
        assertEquals(SettingsActivity::class.java.name, nextStarted().component!!.className)
        main.findViewById<View>(R.id.btnThemes).performClick()
        advance(3)
        assertEquals(ThemesActivity::class.java.name, nextStarted().component!!.className)
        main.findViewById<View>(R.id.rate_me).performClick()
        // Rate opens the store page for the app's own package id.
        assertEquals("https://play.google.com/store/apps/details?id=com.vellatix.language", nextStarted().dataString)
        main.findViewById<View>(R.id.share_me).performClick()
        // Share starts a chooser that carries the real share intent as EXTRA_INTENT; its text is
        // the share_app string, a newline, then the store page.
        val share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(main.getString(R.string.share_app) + "\nhttps://play.google.com/store/apps/details?id=com.vellatix.language", share.getStringExtra(Intent.EXTRA_TEXT))
        main.findViewById<View>(R.id.privacy_me).performClick()
        assertEquals(AppConstantsKt.getPrivacyPolicyUrl(), nextStarted().dataString)

        // Once the keyboard is the default, focus coming back asks for the microphone once more, not each time.
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, keyboardId, "Keyboard", null)))
        // Both conditions are faked: this keyboard is in the enabled list and set as the default.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, keyboardId)
        main.onWindowFocusChanged(true)
        advance(1)
        assertEquals(PermissonActivity::class.java.name, nextStarted().component!!.className)
        main.onWindowFocusChanged(true)
        advance(1)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun mainScreenBackShowsTheExitDialog() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        advance(1)
        // Back shows the exit dialog with its native ad visible; Cancel closes it and keeps the
        // activity.
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.exitNativeAdView).visibility)
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)
        // Exit in a second dialog finishes the activity.
        main.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnExit).performClick()
        assertTrue(main.isFinishing)
    }
}
