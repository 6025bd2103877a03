/*
 * Robolectric tests of the keyboard's mic and emoji panel. The mic path depends on two things
 * faked here: a recognition service registered in the package manager and the RECORD_AUDIO grant.
 * With both, the speech dialog shows and the results are committed. Without the grant
 * PermissonActivity is started, and without a service only a not_supported toast shows. The emoji
 * popup is checked for committing a pick, deleting and returning to letters.
 */
package com.vellatix.language.mainservice

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.InputType
import android.view.View
import android.widget.GridView
import com.vellatix.langauge.viewapp.activity.activity.PermissonActivity
import com.vellatix.language.R
import com.vellatix.language.viewapp.activity.SpeechDialog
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VoiceAndEmojiTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        stopKoin()
        // speechRecognizing is a static flag on SpeechDialog, so it is set back to true after each
        // test to keep state from passing to the next one.
        SpeechDialog.speechRecognizing = true
    }

    private fun installRecognizer() {
        // Any component will do: registering it with the RecognitionService intent filter is what
        // makes speech recognition available to SpeechRecognizer.
        val recognizer = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        shadowOf(app.packageManager).addServiceIfNotPresent(recognizer)
        shadowOf(app.packageManager).addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
    }

    private fun tapMic(keyboard: KeyboardFixture) =
        keyboard.service.inputRoot.findViewById<View>(R.id.mic)!!.performClick()

    @Test
    fun micListensInEnglishAndCommitsTheResults() {
        installRecognizer()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val keyboard = KeyboardFixture(InputType.TYPE_CLASS_TEXT)
        tapMic(keyboard)
        assertTrue(keyboard.service.speechDialog.isShowing)
        // The service's SpeechRecognizer is shadowed, so the intent it was started with can be
        // read and results can be fed back as if recognised.
        val recognizer = Shadow.extract<ShadowSpeechRecognizer>(keyboard.service.speechRecognizer)
        assertEquals("en-US", recognizer.lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // Only the first result, "hello world", is committed, followed by a space and not
        // capitalised.
        recognizer.triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("hello world", "hello word"))
        })
        assertEquals("hello world ", keyboard.text)
    }

    @Test
    fun micWithoutPermissionAsksForIt() {
        installRecognizer()
        tapMic(KeyboardFixture(InputType.TYPE_CLASS_TEXT))
        // Without the grant, the mic starts PermissonActivity with the extra call set to
        // "service".
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PermissonActivity::class.java.name, started.component!!.className)
        assertEquals("service", started.getStringExtra("call"))
        val permissionScreen = Robolectric.buildActivity(PermissonActivity::class.java, started).setup().get()
        val request = shadowOf(permissionScreen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // Answering the request with 0, PERMISSION_GRANTED, makes the permission screen finish
        // itself.
        permissionScreen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        assertTrue(permissionScreen.isFinishing)
    }

    @Test
    fun micWithoutRecognitionSaysNotSupported() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tapMic(KeyboardFixture(InputType.TYPE_CLASS_TEXT))
        // With the permission but no recognition service, the mic only shows the not_supported
        // toast.
        assertEquals(app.getString(R.string.not_supported), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emojiPanelCommitsThePickedEmojiDeletesAndGoesBackToLetters() {
        val keyboard = KeyboardFixture(InputType.TYPE_CLASS_TEXT, mapOf("prefPrediction" to true))
        keyboard.type("ab")
        keyboard.service.inputRoot.findViewById<View>(R.id.btn_insert_emoticon)!!.performClick()
        val popup = keyboard.service.emojiPopup
        assertTrue(popup.isShowing)
        // The typed "ab" reads "Ab", and the emoji backspace removes the b.
        popup.contentView.findViewById<View>(R.id.btnEmojiBackspace).performClick()
        assertEquals("A", keyboard.text)
        val panel = popup.contentView.findViewById<GridView>(R.id.emojiPanel)
        // An item click at position 1 commits that grid item after "A".
        panel.performItemClick(null, 1, 1)
        assertEquals("A" + panel.getItemAtPosition(1), keyboard.text)
        // The Abc button closes the popup, and letters then type after the emoji as before.
        popup.contentView.findViewById<View>(R.id.btnEmojiAbc).performClick()
        assertFalse(popup.isShowing)
        keyboard.type("c")
        assertEquals("A" + panel.getItemAtPosition(1) + "c", keyboard.text)
    }
}
