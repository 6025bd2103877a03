/*
 * Test fixture that runs the keyboard service against a real EditText in a plain activity. The
 * given settings are written to the PreferenceStore before the service is created, so they hold
 * from its start. Input starts on the field's own connection, so anything the service commits can
 * be read back through text. tap and type replay key events in the order a keyboard view sends
 * them.
 */
package com.vellatix.language.mainservice

import android.app.Activity
import android.inputmethodservice.InputMethodService
import android.os.Binder
import android.os.IBinder
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.data.common.prefs.PreferenceStore
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The keyboard service as Android runs an input method: created, started for an EditText's
 * input connection, its window shown; keys are tapped by label on the keyboard shown.
 */
class KeyboardFixture(inputType: Int, settings: Map<String, Boolean> = emptyMap()) {
    val editText: EditText
    val service: KeyboardInputMethodService

    init {
        val store = PreferenceStore.getInstance(RuntimeEnvironment.getApplication())
        settings.forEach { (key, value) -> store.putBoolean(key, value) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        editText = EditText(activity)
        editText.inputType = inputType
        activity.setContentView(editText)
        editText.requestFocus()
        service = Robolectric.setupService(KeyboardInputMethodService::class.java)
        val info = EditorInfo()
        val connection = editText.onCreateInputConnection(info)
        val inputMethod = service.onCreateInputMethodInterface() as InputMethodService.InputMethodImpl
        // attachToken as the system calls it, but for the display area that Robolectric lacks.
        val token = Binder()
        ReflectionHelpers.setField(service, "mToken", token)
        ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.getField(service, "mWindow"), "setToken", ClassParameter.from(IBinder::class.java, token))
        // Input starts on the connection created from the EditText, so commits land in its text.
        inputMethod.startInput(connection, info)
        service.showWindow(true)
        // Runs posted work, so the keyboard view and its keys exist before the first tap.
        ShadowLooper.idleMainLooper()
    }

    val text: String get() = editText.text.toString()

    fun tap(vararg labels: String) {
        for (label in labels) {
            // The first key whose label matches is used; keys with a null label never match, and a
            // missing label fails with "no key" and the label.
            val key = service.keyboardView.keyboard.keys.firstOrNull { it.label?.toString() == label }
            assertNotNull("no key $label", key)
            // Only the first code is sent as the primary code, with the whole code array passed to
            // onKey, in the press, key, release order.
            service.onPress(key!!.codes[0])
            service.onKey(key.codes[0], key.codes)
            service.onRelease(key.codes[0])
        }
    }

    /**
     * A space maps to the "space" label, so "hi " taps h, i and space.
     */
    fun type(word: String) = tap(*word.map { if (it == ' ') "space" else it.toString() }.toTypedArray())
}
