/*
 * Types into a real EditText by tapping keys by label and checks the text that reaches it. Each
 * test builds a fresh KeyboardFixture, so it also checks the layout the service picks from the
 * field's input type, the saved language and the saved theme. Koin is stopped after each test.
 */
package com.vellatix.language.mainservice

import android.text.InputType
import android.view.View
import app.data.common.prefs.PreferenceStore
import com.vellatix.language.R
import com.vellatix.language.activity.SettingsActivity
import com.vellatix.language.activity.ThemesActivity
import com.vellatix.language.datah.AppConstantsKt
import android.graphics.drawable.ColorDrawable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyboardTypingTest {
    private val text = InputType.TYPE_CLASS_TEXT

    @After
    fun stop() = stopKoin()

    @Test
    fun typesCapitalAtStartThenLowerCaseAndSpace() {
        val keyboard = KeyboardFixture(text)
        // "hi " comes out as "Hi ": the first letter in the empty field is capitalised and the
        // later ones are not.
        keyboard.type("hi ")
        assertEquals("Hi ", keyboard.text)
    }

    @Test
    fun deleteRemovesTheLastLetter() {
        val keyboard = KeyboardFixture(text, mapOf("prefPrediction" to true))
        keyboard.type("hel")
        keyboard.tap("⌫")
        assertEquals("He", keyboard.text)
    }

    @Test
    fun symbolsKeyShowsDigitsThatType() {
        val keyboard = KeyboardFixture(text)
        // ?123 opens a page with digits, and =< moves on to a further symbol page that has √; keys
        // on both pages commit like letters.
        keyboard.tap("?123", "5")
        assertEquals("5", keyboard.text)
        keyboard.tap("=<", "√")
        assertEquals("5√", keyboard.text)
    }

    @Test
    fun numberFieldGetsTheKeypad() {
        val keyboard = KeyboardFixture(InputType.TYPE_CLASS_NUMBER)
        keyboard.tap("7", "0")
        assertEquals("70", keyboard.text)
    }

    @Test
    fun emailFieldGetsTheEmailPageWithDomainKeys() {
        val keyboard = KeyboardFixture(text or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        keyboard.type("me")
        // ".com" and ".us" are single keys, and each one commits its whole string.
        keyboard.tap("@", "x", ".com", ".us")
        assertEquals("me@x.com.us", keyboard.text)
    }

    @Test
    fun languageButtonSwitchesToArabicAndBack() {
        val keyboard = KeyboardFixture(text)
        // The language button switches to the Arabic letters, and INPUT_LANGUAGE reads 0 after the
        // switch.
        keyboard.service.languageButton.performClick()
        keyboard.tap("ب", "س")
        assertEquals("بس", keyboard.text)
        assertEquals(0, PreferenceStore.getInstance(keyboard.service).getInt("INPUT_LANGUAGE"))
        // The second click brings the Latin letters back, and " a" stays lower case because the
        // field no longer starts empty.
        keyboard.service.languageButton.performClick()
        keyboard.type(" a")
        assertEquals("بس a", keyboard.text)
    }

    @Test
    fun settingsAndThemeButtonsOpenTheirScreens() {
        val keyboard = KeyboardFixture(text)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The toolbar buttons on inputRoot start their activities straight from the service.
        keyboard.service.inputRoot.findViewById<View>(R.id.btn_settings).performClick()
        assertEquals(SettingsActivity::class.java.name, app.nextStartedActivity.component!!.className)
        keyboard.service.inputRoot.findViewById<View>(R.id.btn_theme).performClick()
        assertEquals(ThemesActivity::class.java.name, app.nextStartedActivity.component!!.className)
        keyboard.service.languageButton.performClick()
        // On the Arabic layout the page keys are ١٢٣ and =<, and the ⚙ key on that page also opens
        // settings.
        keyboard.tap("١٢٣", "=<", "⚙")
        assertEquals(SettingsActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun savedThemePicksItsInputLayout() {
        // Saved theme 5 must give an input root whose background is the theme_bg_5 colour.
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).putInt(AppConstantsKt.getSelectedThemeKey(), 5)
        val keyboard = KeyboardFixture(text)
        val background = keyboard.service.inputRoot.background as ColorDrawable
        assertEquals(keyboard.service.getColor(R.color.theme_bg_5), background.color)
    }
}
