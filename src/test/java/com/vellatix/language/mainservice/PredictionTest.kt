/*
 * Robolectric tests of the suggestion strip and of word commits with prediction on. keyboard()
 * waits for the dictionary to load before it returns, because the candidates, the space behaviour
 * and the strip all depend on it. Settings are written either through the fixture or straight into
 * the store while typing, which shows that the service reads them as keys arrive.
 */
package com.vellatix.language.mainservice

import android.text.InputType
import android.view.View
import android.view.inputmethod.CompletionInfo
import app.data.common.prefs.PreferenceStore
import com.vellatix.language.models.DictionaryModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PredictionTest {
    @After
    fun stop() = stopKoin()

    private fun keyboard(vararg settings: Pair<String, Boolean>, inputType: Int = InputType.TYPE_CLASS_TEXT): KeyboardFixture {
        val keyboard = KeyboardFixture(inputType, mapOf(*settings))
        // Polls for up to 10 seconds, sleeping 20 ms and running main-looper tasks each round,
        // until the dictionary gives completions for "hel". After the deadline the fixture is
        // returned anyway, and later asserts fail.
        val deadline = System.currentTimeMillis() + 10000
        while (DictionaryModel.getInstance(null).complete("hel").isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return keyboard
    }

    @Test
    fun typedLettersShowDictionaryWordsAndATapCommitsOne() {
        val keyboard = keyboard("prefPrediction" to true)
        keyboard.type("hel")
        val strip = keyboard.service.predictionView
        assertEquals(View.VISIBLE, strip.visibility)
        val words = keyboard.service.candidates
        // Candidates follow the field's capitalisation: "hel" typed at the start gives words
        // beginning with "Hel".
        assertTrue(words.containsAll(listOf("Hello", "Help", "Held")))
        assertTrue(words.all { it.startsWith("Hel") })
        assertEquals(words.size, strip.adapter!!.itemCount)
        // The strip is measured and laid out 5000 px wide by hand, so that view holders exist for
        // every candidate, Hello included.
        strip.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        strip.layout(0, 0, 5000, 100)
        strip.findViewHolderForAdapterPosition(words.indexOf("Hello"))!!.itemView.performClick()
        // A tapped candidate replaces the typed letters and is followed by a space.
        assertEquals("Hello ", keyboard.text)
    }

    @Test
    @Config(qualifiers = "land")
    fun aPickedEditorCompletionIsCommittedAlone() {
        val keyboard = keyboard("prefPrediction" to true, inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE)
        // The field starts again once the keyboard is up in fullscreen, as on each later field.
        keyboard.service.onStartInput(keyboard.service.currentInputEditorInfo, true)
        keyboard.service.onDisplayCompletions(arrayOf(CompletionInfo(1, 0, "Helsinki")))
        keyboard.type("hel")
        keyboard.service.pickCompletion(0)
        // A plain EditText leaves a committed completion to its owner; no word follows it.
        assertEquals("hel", keyboard.text)
    }

    @Test
    fun spaceKeepsTheTypedWordUnlessAutocompletionIsOn() {
        val keyboard = keyboard("prefPrediction" to true)
        keyboard.type("hel ")
        assertEquals("Hel ", keyboard.text)
        // The setting is written after the service is up, so it is read while typing. The space
        // now replaces the second "hel" with "held", lower case because it is not at the field
        // start.
        PreferenceStore.getInstance(keyboard.service).putBoolean("prefAutoComplate", true)
        keyboard.type("hel ")
        assertEquals("Hel held ", keyboard.text)
    }

    @Test
    fun withPredictionOffLettersAreCommittedWithoutSuggestions() {
        val keyboard = keyboard("prefPrediction" to true)
        // Prediction is turned off after startup: letters are then committed as typed, and the
        // strip is INVISIBLE rather than GONE.
        PreferenceStore.getInstance(keyboard.service).putBoolean("prefPrediction", false)
        keyboard.type("hel")
        assertEquals("Hel", keyboard.text)
        assertEquals(View.INVISIBLE, keyboard.service.predictionView.visibility)
        assertTrue(keyboard.service.candidates.isEmpty())
    }
}
