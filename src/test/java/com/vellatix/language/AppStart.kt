package com.vellatix.language

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import com.vellatix.language.mainservice.KeyboardFixture
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Not a test: starts the app as a phone does and saves a PNG of each screen it reaches under
 * target/screens. Run it with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {
    private val app = RuntimeEnvironment.getApplication()
    private val screens = File("target/screens").apply { mkdirs() }
    private val keyboardId = "com.vellatix.language/.mainservice.KeyboardInputMethodService"

    @After
    fun stop() = stopKoin()

    private fun save(name: String, view: View) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/screens/$name.png")
    }

    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent, name: String): ActivityController<Activity> {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        advance(1)
        save(name, controller.get().window.decorView)
        return controller
    }

    private fun next(): Intent {
        var intent = shadowOf(app).nextStartedActivity
        while (intent.component == null || intent.component!!.packageName != app.packageName) {
            intent = shadowOf(app).nextStartedActivity
        }
        return intent
    }

    @Test
    fun start() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.other/.Ime")
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, "1-splash").get()
        splash.findViewById<View>(R.id.btnAccept).performClick()
        advance(8)
        val enable = open(next(), "2-enable")
        // The user enables the keyboard in the system settings and comes back.
        val imm = app.getSystemService(InputMethodManager::class.java)
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, keyboardId, "Keyboard", null)))
        enable.pause().resume()
        val switch = open(next(), "3-switch")
        // The user picks it as the default keyboard.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, keyboardId)
        switch.pause().resume()
        val main = open(next(), "4-home").get()
        main.findViewById<View>(R.id.btnSettings).performClick()
        advance(3)
        open(next(), "5-settings")
        main.findViewById<View>(R.id.btnThemes).performClick()
        advance(3)
        open(next(), "6-themes")
        main.onBackPressed()
        advance(1)
        save("7-exit-dialog", ShadowDialog.getLatestDialog().window!!.decorView)

        val keyboard = KeyboardFixture(InputType.TYPE_CLASS_TEXT, mapOf("prefPrediction" to true))
        advance(2)
        keyboard.type("hel")
        val input = keyboard.service.inputRoot
        input.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        input.layout(0, 0, input.measuredWidth, input.measuredHeight)
        save("8-keyboard", input)
    }
}
