/*
 * Robolectric tests for the settings screen, the themes list, the remote ad flags and the two ad
 * test screens, each driving a real activity and checking both its views and what it wrote to the
 * PreferenceStore. Settings are changed by clicking row layouts, and autocompletion is only
 * accepted while prediction is on. The themes list mixes native-ad rows between theme rows, and a
 * tap stores the chosen theme id. Posted work is run with idle() before asserting, and Koin is
 * stopped after each test.
 */
package com.vellatix.language.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.common.prefs.PreferenceStore
import app.theme.list.ThemeAdapter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.vellatix.language.R
import com.vellatix.language.datah.AdSettingsViewModel
import com.vellatix.language.datah.AppConstantsKt
import com.vellatix.language.viewapp.activity.TestNative
import com.vellatix.language.viewapp.activity.Testingh
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsAndThemesTest {
    /**
     * Values put here before an activity is built are what that screen shows, and values the
     * screen writes can be read back here, as the switch and key asserts rely on.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val store = PreferenceStore.getInstance(app)

    /**
     * Clears the global Koin context after each test, so that starting it again in the next test
     * does not meet one still running.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Runs the tasks queued on the main looper, such as adapter updates and remote config
     * callbacks, so the asserts see their results.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun settingsRowFlipsItsSwitchAndStoresIt() {
        // The preview key is preset so the switch starts checked, while the user-change key is
        // still false because nothing has been clicked yet.
        store.putBoolean("prefKeyPreview", true)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertTrue(settings.findViewById<SwitchCompat>(R.id.key_preview_checkbox).isChecked)
        assertFalse(store.getBoolean(AppConstantsKt.getUserChangeSettingKey()))
        // The click goes to the row layout, not the switch: the row is what flips the switch and
        // stores the value.
        settings.findViewById<View>(R.id.vibrate_layout).performClick()
        assertTrue(settings.findViewById<SwitchCompat>(R.id.vibrate_checkbox).isChecked)
        assertTrue(store.getBoolean("prefVibrate"))
        // After these row clicks prefKeyPreview reads false and the user-change key reads true.
        settings.findViewById<View>(R.id.key_preview_layout).performClick()
        assertFalse(store.getBoolean("prefKeyPreview"))
        assertTrue(store.getBoolean(AppConstantsKt.getUserChangeSettingKey()))
    }

    @Test
    fun autocompletionNeedsPrediction() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val autocompletion = settings.findViewById<SwitchCompat>(R.id.autocompletion_checkbox)
        // Prediction is not on in this fresh store, so the row click is refused with the
        // autocompletion_erro toast and the switch stays off.
        settings.findViewById<View>(R.id.autocompletion_layout).performClick()
        assertFalse(autocompletion.isChecked)
        assertEquals(settings.getString(R.string.autocompletion_erro), ShadowToast.getTextOfLatestToast())
        // Checking the switch directly is undone as well: it goes back to unchecked, nothing is
        // stored, and the prediction_err toast shows instead.
        autocompletion.isChecked = true
        assertFalse(autocompletion.isChecked)
        assertFalse(store.getBoolean("prefAutoComplate"))
        assertEquals(settings.getString(R.string.prediction_err), ShadowToast.getTextOfLatestToast())

        // With prediction turned on first, the same row click now stores autocompletion as true.
        settings.findViewById<View>(R.id.prediction_layout).performClick()
        settings.findViewById<View>(R.id.autocompletion_layout).performClick()
        assertTrue(store.getBoolean("prefAutoComplate"))
        // Turning prediction off again takes autocompletion down with it, both the switch and its
        // stored key.
        settings.findViewById<View>(R.id.prediction_layout).performClick()
        assertFalse(autocompletion.isChecked)
        assertFalse(store.getBoolean("prefPrediction"))
        assertFalse(store.getBoolean("prefAutoComplate"))
    }

    @Test
    fun themesListHasFourteenThemesWithAdSlotsAndATapSelectsOne() {
        val themes = Robolectric.buildActivity(ThemesActivity::class.java).setup().get()
        idle()
        val list = themes.findViewById<RecyclerView>(R.id.rvThemes)
        val adapter = list.adapter as ThemeAdapter
        // Ad rows are found by view type; positions 2, 7 and 12 of 17 mean themes at 0–1, an ad,
        // themes 3–6, an ad, themes 8–11, an ad, then themes 13–16, so 2 + 4 + 4 + 4 = 14 themes.
        val ads = (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == ThemeAdapter.ViewType.NATIVE_AD.ordinal }
        assertEquals(listOf(2, 7, 12), ads)
        assertEquals(14 + 3, adapter.itemCount)

        // Position 1 comes before the first ad row, so it is a theme row, and the asserts below
        // show that its theme id is 1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // Measuring and laying out the list again makes the RecyclerView bind its rows anew, so
        // the view holders read below show the new selection.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        assertEquals(1, store.getInt(AppConstantsKt.getSelectedThemeKey()))
        // Exactly one model is marked selected after the tap, and it is the one with id 1.
        assertEquals(listOf(1), themes.themeModels.filter { it.isBoolean_selected() }.map { it.getThemeId() })
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivSelected).visibility)
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivSelected).visibility)
    }

    @Test
    fun adSettingsFollowTheRemoteJson() {
        // The view model gets the FirebaseRemoteConfig from the running Koin context and the same
        // store. The mix of true and false expected below makes a flag that was wired to the wrong
        // entry fail.
        val settings = AdSettingsViewModel(GlobalContext.get().get<FirebaseRemoteConfig>(), store)
        idle()
        assertEquals(true, settings.enableKeyboardNative.value)
        assertEquals(true, settings.themesListNative.value)
        assertEquals(false, settings.splashScreenNative.value)
        assertEquals(true, settings.splashCloseInterstitial.value)
        assertEquals(false, settings.btnAboutInterstitial.value)
        assertEquals(false, settings.btnTestInterstitial.value)
    }

    @Test
    fun testAdScreensBindTheAd() {
        // TestNative and Testingh are checked the same way: each must bind a test ad whose title
        // is "Test ad " followed by the native_advance string.
        for (screen in listOf(TestNative::class.java, Testingh::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            idle()
            val title = activity.findViewById<TextView>(R.id.tvAdTitle)
            assertEquals("Test ad " + activity.getString(R.string.native_advance), title.text)
            // The container three levels above the title must be visible, so the ad was shown and
            // not only bound.
            assertEquals(View.VISIBLE, (title.parent.parent.parent as View).visibility)
        }
    }
}
