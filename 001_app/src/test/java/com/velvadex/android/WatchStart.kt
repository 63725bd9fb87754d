package com.velvadex.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvadex.android.view.MainActivity
import datalayer.DataLayer
import datalayer.PhoneScript
import java.io.File
import java.nio.file.Paths
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The watch start: runs BaseApplication and MainActivity (as the manifest names them) under
 * Robolectric, prints what the screen shows right after the start and after -Dwatch.seconds=N
 * (default 5) more seconds, and saves the window as a PNG (-Dwatch.png, default
 * target/watch-start.png). With -Dwatch.phone=FILE the phone (the Wearable Data Layer stand-in,
 * stubs/datalayer) first plays that file's messages and data items, and the user its taps (see
 * datalayer.PhoneScript); at the end it prints what the watch sent the phone.
 *
 *   mvn -q -B -pl 001_app test -Dtest=WatchStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w240dp-h240dp-round-watch")
class WatchStart {

    @Test
    fun start() {
        val seconds = System.getProperty("watch.seconds", "5").toLong()
        val activity = launch()
        print("started", activity)
        System.getProperty("watch.phone")?.let { file ->
            PhoneScript.play(PhoneScript.read(Paths.get(file))) { step ->
                if (step.verb == "tap") tap(activity, step.argument()) else print(step.argument(), activity)
            }
            print("after ${file}", activity)
        }
        advance(seconds)
        print("after $seconds s", activity)
        val png = File(System.getProperty("watch.png", "target/watch-start.png"))
        savePng(activity, png)
        println("saved ${png.absolutePath}")
        println("== the watch sent the phone ==")
        DataLayer.sent().forEach { println("  $it") }
    }

    companion object {
        /** Creates, starts and resumes MainActivity, and runs what the start posted. */
        fun launch(): MainActivity {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return activity
        }

        /** Moves the watch's clock on, running what falls due on the main looper. */
        fun advance(seconds: Long) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        }

        /** Clicks the topmost visible view with this id, in the showing dialog if there is one, else on the screen. */
        fun tap(activity: MainActivity, id: String) {
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            val views = mutableListOf<View>().also { find(dialog?.window?.decorView ?: activity.window.decorView, id, it) }
            check(views.isNotEmpty()) { "no visible view $id to tap" }
            views.last().performClick()
        }

        private fun find(view: View, id: String, found: MutableList<View>) {
            if (view.visibility != View.VISIBLE) return
            if (view.id != View.NO_ID && view.id ushr 24 == 0x7f && view.resources.getResourceEntryName(view.id) == id) found.add(view)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) find(view.getChildAt(i), id, found)
            }
        }

        /** Each visible view with an app id, and each visible text view, as "id: text", in drawing order. */
        fun screen(activity: MainActivity): List<String> =
            mutableListOf<String>().also { collect(activity.window.decorView, it) }

        private fun collect(view: View, lines: MutableList<String>) {
            if (view.visibility != View.VISIBLE) return
            val name = if (view.id != View.NO_ID && view.id ushr 24 == 0x7f) view.resources.getResourceEntryName(view.id) else null
            if (view is TextView) lines.add("${name ?: "(no id)"}: ${view.text}") else if (name != null) lines.add(name)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) collect(view.getChildAt(i), lines)
            }
        }

        fun print(time: String, activity: MainActivity) {
            println("== watch screen, $time ==")
            screen(activity).forEach { println("  $it") }
        }

        /** Draws the window into a bitmap and writes it as a PNG. */
        fun savePng(activity: MainActivity, file: File) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.absoluteFile.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
