package com.velvadex.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velvadex.android.config.BaseApplication
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import phoneserver.PhoneServer

/**
 * The phone start: runs the app's Application (config.BaseApplication, as the manifest names it) and the
 * launcher activity that its manifest registers under Robolectric, with the local web API (stubs/phone-server)
 * serving the app's web calls on this machine. It follows each activity that the shown one starts (the launcher
 * hands on to the host screen once the app has loaded), prints what the screen shows and saves the window as a
 * PNG (-Dphone.png, default target/phone-start.png). -Dphone.seconds=N (default 10) bounds the wait for the
 * app's load.
 *
 *   mvn -q -B -pl 002_unnamed test -Dtest=PhoneStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneStart {

    @Test
    fun start() {
        val server = PhoneServer.start()
        try {
            println("== the phone app: ${ApplicationProvider.getApplicationContext<Application>().javaClass.name}, web API at ${server.baseUrl()} ==")
            // Firebase started with the app: PhoneRunner has Robolectric create the manifest's FirebaseInitProvider before
            // the app runs, as the system does, and it reads the google-services values; the app's analytics need it.
            assertEquals("1:000000000000:android:0000000000000000", FirebaseApp.getInstance().options.applicationId)
            assertNotNull(FirebaseCrashlytics.getInstance())
            val launcher = launcher()
            if (launcher == null) {
                println("== its manifest registers no launcher activity ==")
                return
            }
            val activity = launch(launcher, System.getProperty("phone.seconds", "10").toLong())
            print(activity)
            val png = File(System.getProperty("phone.png", "target/phone-start.png"))
            savePng(activity, png)
            println("saved ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }

    companion object {
        /** The activity that the manifest registers for MAIN / LAUNCHER, as a home screen finds it. */
        fun launcher(): Class<out Activity>? {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val info = app.packageManager.queryIntentActivities(main, 0).firstOrNull() ?: return null
            return Class.forName(info.activityInfo.name).asSubclass(Activity::class.java)
        }

        /**
         * Creates, starts and resumes the launcher, then runs the main looper and opens each activity that the
         * shown one starts, as the system would, waiting up to [seconds] while the launcher waits for the app's
         * load; returns the last one shown.
         */
        fun launch(launcher: Class<out Activity>, seconds: Long): Activity {
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            // Not made visible: the launcher's splash cancels each frame (its pre-draw listener) until the app has loaded,
            // and it hands on to the next screen from there.
            var activity: Activity = Robolectric.buildActivity(launcher, main).create().start().postCreate(null).resume().get()
            val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
            val end = System.currentTimeMillis() + seconds * 1000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                val next = app.nextStartedActivity
                if (next != null) {
                    // A system screen (the permission controller's request, which names no component) is not the app's.
                    if (next.component == null) continue
                    val started = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                    activity = Robolectric.buildActivity(started, next).setup().get()
                    continue
                }
                // Only the launcher waits (for the app's load, on a background thread); a screen it handed on to is shown.
                if (activity.javaClass != launcher || activity.isFinishing || System.currentTimeMillis() > end) break
                Thread.sleep(50)
            }
            shadowOf(Looper.getMainLooper()).idle()
            return activity
        }

        /** Each visible view with an app id, and each visible text view, as "id: text", in drawing order. */
        fun screen(activity: Activity): List<String> =
            mutableListOf<String>().also { collect(activity.window.decorView, it) }

        private fun collect(view: View, lines: MutableList<String>) {
            if (view.visibility != View.VISIBLE) return
            val name = if (view.id != View.NO_ID && view.id ushr 24 == 0x7f) view.resources.getResourceEntryName(view.id) else null
            if (view is TextView) lines.add("${name ?: "(no id)"}: ${view.text}") else if (name != null) lines.add(name)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) collect(view.getChildAt(i), lines)
            }
        }

        fun print(activity: Activity) {
            println("== phone screen: ${activity.javaClass.simpleName} ==")
            screen(activity).forEach { println("  $it") }
        }

        /** Draws the window into a bitmap and writes it as a PNG. */
        fun savePng(activity: Activity, file: File) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.absoluteFile.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
