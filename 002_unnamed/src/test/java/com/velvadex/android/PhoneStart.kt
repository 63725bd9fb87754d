package com.velvadex.android

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.bluetooth.BluetoothManager
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inspector.WindowInspector
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import phonedevice.HeartRateStrap
import phoneserver.PhoneServer

/**
 * The phone start: runs the app's Application (config.BaseApplication, as the manifest names it) and the
 * launcher activity that its manifest registers under Robolectric, with the local web API (stubs/phone-server)
 * serving the app's web calls on this machine. It follows each activity that the shown one starts (the launcher
 * hands on to the host screen once the app has loaded), prints what the screen shows and saves the window as a
 * PNG (-Dphone.png, default target/phone-start.png). -Dphone.seconds=N (default 10) bounds the wait for the
 * app's load. -Dphone.steps=FILE then plays the user's steps, one a line (# comments), each followed by half a
 * second of the app's time (frames come, and the screen is drawn, as its clock moves) and the activities it opens:
 *
 *   account EMAIL PASSWORD FIRST_NAME   an account made on another phone (signed up on the local web API before the start)
 *   tap VIEW_ID                         a tap on the view (in a showing dialog, if one shows; android:button1 its positive button),
 *                                       or on the one around it that takes the tap
 *   tapText TEXT                        a tap on the clickable view, or Compose node, around the visible text
 *   longpress TEXT                      a long press on the list row that shows the text
 *   row TEXT                            a tap on the row that shows the text in a showing dialog's or popup window's list (a popup menu's)
 *   text VIEW_ID VALUE                  typing into the field, then leaving it
 *   pick VIEW_ID N                      the dropdown (a spinner, a dropdown field by its end icon) opens; a tap on its row N
 *   scroll VIEW_ID N                    the user's swipes on the list until its row N shows whole
 *   allow                               the user allows the permission request that the system shows
 *   gps LAT LON N                       N location fixes, a second apart (going on from the last one sent), walking north
 *                                       (the app gets them only while it may read location, PhoneDevice.gps)
 *   (VIEW_ID#N names the Nth visible view of that id, from 0; VIEW_ID alone the last)
 *   join CHALLENGE_ID                   the user joins the challenge on its web page (which the web view does not draw here)
 *   hold VIEW_ID SECONDS, back, drawer (opens the navigation drawer), relaunch (the user leaves and opens the app again
 *   from the launcher), wait SECONDS, show (prints the screen), png FILE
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
        webApi = server
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            println("== the phone app: ${app.javaClass.name}, web API at ${server.baseUrl()} ==")
            // Firebase started with the app: PhoneRunner has Robolectric create the manifest's FirebaseInitProvider before
            // the app runs, as the system does, and it reads the google-services values; the app's analytics need it.
            assertEquals("1:000000000000:android:0000000000000000", FirebaseApp.getInstance().options.applicationId)
            assertNotNull(FirebaseCrashlytics.getInstance())
            // A device has an Android id (the web calls' X-Device-ID); Robolectric sets none.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-start")
            // A phone has Bluetooth LE, on, and a heart rate strap in reach (the strap's stand-in, stubs/phone-device).
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
            HeartRateStrap.inReach(app.getSystemService(BluetoothManager::class.java).adapter.apply { enable() })
            val launcher = launcher()
            if (launcher == null) {
                println("== its manifest registers no launcher activity ==")
                return
            }
            val steps = System.getProperty("phone.steps")?.let { File(it).readLines().map(String::trim) }.orEmpty()
                .filter { it.isNotEmpty() && !it.startsWith("#") }
            // Accounts made on another phone, before this one starts.
            for (step in steps.filter { it.startsWith("account ") }) {
                val (email, password, name) = step.split(Regex("\\s+")).drop(1)
                UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
                UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                    this.email = email
                    this.password = password
                    firstName = name
                })
                UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            }
            val shown = launched(launcher, System.getProperty("phone.seconds", "10").toLong())
            print(shown.last().get())
            if (steps.isNotEmpty()) {
                ShadowChoreographer.setPaused(true)
                System.setProperty("robolectric.useRealSpinnerSelection", "true")
                steps.filterNot { it.startsWith("account ") }.forEach { step ->
                    println("> $step")
                    play(shown, step)
                }
                if (shown.isEmpty()) return
            }
            val png = File(System.getProperty("phone.png", "target/phone-start.png"))
            savePng(shown.last().get(), png)
            println("saved ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }

    companion object {
        /** The local web API that the start's app calls. */
        private var webApi: PhoneServer? = null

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
        fun launch(launcher: Class<out Activity>, seconds: Long): Activity = launched(launcher, seconds).last().get()

        /** As [launch], giving the activities shown, the top one last. */
        fun launched(launcher: Class<out Activity>, seconds: Long): MutableList<ActivityController<out Activity>> {
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            // Not made visible: the launcher's splash cancels each frame (its pre-draw listener) until the app has loaded,
            // and it hands on to the next screen from there.
            val shown = mutableListOf<ActivityController<out Activity>>(
                Robolectric.buildActivity(launcher, main).create().start().postCreate(null).resume())
            val end = System.currentTimeMillis() + seconds * 1000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (follow(shown)) continue
                // Only the launcher waits (for the app's load, on a background thread); a screen it handed on to is shown.
                val activity = shown.last().get()
                if (activity.javaClass != launcher || activity.isFinishing || System.currentTimeMillis() > end) break
                Thread.sleep(50)
            }
            shadowOf(Looper.getMainLooper()).idle()
            return shown
        }

        /** Opens the activity that the shown ones started, as the system would, over the top one; false if none was. */
        private fun follow(shown: MutableList<ActivityController<out Activity>>): Boolean {
            val next = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity ?: return false
            // A system screen (the permission controller's request, the share sheet), which names no component, is not the app's.
            if (next.component == null) return true
            shown.lastOrNull()?.takeUnless { it.get().isFinishing }?.pause()?.stop()
            shown += Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup()
            return true
        }

        private var frame: Bitmap? = null

        /** Runs the main looper (frames, paused, come as its clock moves) and real time, opening what the app starts. */
        private fun settle(shown: MutableList<ActivityController<out Activity>>, millis: Long) {
            repeat((millis / 100).toInt()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // The screen is drawn, as a device draws its frames: Compose lays out its content (and the views it holds)
                // as it draws, a drawer slides.
                shown.lastOrNull()?.get()?.window?.decorView?.let { root ->
                    frame = frame?.takeIf { it.width == root.width && it.height == root.height }
                        ?: Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
                    root.draw(Canvas(frame!!))
                }
                Thread.sleep(20)
                while (follow(shown)) shadowOf(Looper.getMainLooper()).idle()
                // A finished activity goes, and the one under it comes back (with its result, if it started it for one).
                while (shown.isNotEmpty() && shown.last().get().isFinishing) {
                    val gone = shown.removeAt(shown.size - 1).pause().stop().destroy().get()
                    shown.lastOrNull()?.takeUnless { it.get().isFinishing }?.restart()?.also { returned(it.get(), gone) }?.resume()
                }
                shown.removeAll { it.get().isFinishing.also { gone -> if (gone) it.pause().stop().destroy() } }
            }
        }

        /** Hands the finished activity's result to the one it returns to, as the system does if that one started it for a result. */
        private fun returned(to: Activity, gone: Activity) {
            try {
                shadowOf(to).receiveResult(gone.intent, shadowOf(gone).resultCode, shadowOf(gone).resultIntent)
            } catch (notForAResult: NullPointerException) {
                if (notForAResult.message?.startsWith("No intent matches") != true) throw notForAResult
            }
        }

        /** Plays one of the user's steps (-Dphone.steps, README) on the top activity, then lets the app run half a second. */
        fun play(shown: MutableList<ActivityController<out Activity>>, step: String) {
            // The app has closed: the user opens it again from the launcher.
            if (shown.isEmpty() && step == "relaunch") {
                shown += launched(launcher()!!, System.getProperty("phone.seconds", "10").toLong())
                return settle(shown, 500)
            }
            val words = step.split(Regex("\\s+"), 3)
            val activity = shown.last().get()
            val dialog = dialog(activity)
            val root = dialog?.window?.decorView ?: activity.window.decorView
            fun view(): View = views(root).filter { name(it) == words[1].substringBefore('#') }.let { found ->
                if ('#' in words[1]) found.getOrNull(words[1].substringAfter('#').toInt()) else found.lastOrNull()
            } ?: error("no visible view ${words[1]}")
            when (words[0]) {
                // A view that takes no tap passes it on to the one around it that does (a list row around its title).
                "tap" -> view().let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() || it.isClickable } ?: v }.performClick()
                "tapText" -> tapText(root, step.substringAfter(' '))
                "longpress" -> longPress(shown, root, step.substringAfter(' '))
                "row" -> row(step.substringAfter(' '))
                "text" -> (view().let { it as? TextView ?: views(it).first { v -> v is EditText } } as TextView).run {
                    requestFocus()
                    setText(words.getOrElse(2) { "" })
                    clearFocus()
                }
                "pick" -> view().let { it as? AdapterView<*> ?: it as? AutoCompleteTextView ?: views(it).first { v -> v is AdapterView<*> || v is AutoCompleteTextView } }.run {
                    // A dropdown field opens its list by its end icon, a spinner by a tap; the list shows in a window of its own.
                    val icon = generateSequence(parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()
                        ?.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
                    (icon ?: this).performClick()
                    settle(shown, 500)
                    val list = views(WindowInspector.getGlobalWindowViews().last()).filterIsInstance<AbsListView>().firstOrNull()
                        ?: error("${words[1]} opened no list")
                    val row = words[2].toInt()
                    list.performItemClick(list.getChildAt(row - list.firstVisiblePosition) ?: list.adapter.getView(row, null, list), row, list.adapter.getItemId(row))
                }
                "scroll" -> swipeTo(shown, view(), words[2].toInt())
                // The permission controller's answer to the request it shows (the activity's one open request; one that the
                // activity cancelled, as it does while another is open, shows nothing), as the system delivers it.
                "allow" -> generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }
                    .firstOrNull { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }?.let { request ->
                        val permissions = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
                        println("  (allowed ${permissions.joinToString()})")
                        shadowOf(activity.application).grantPermissions(*permissions)
                        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED }))
                    } ?: println("  (no permission was asked)")
                "gps" -> {
                    val (lat, lon, n) = step.split(Regex("\\s+")).drop(1)
                    val start = maxOf(System.currentTimeMillis(), lastFix + 1000)
                    lastFix = start + (n.toInt() - 1) * 1000L
                    repeat(n.toInt()) { i ->
                        PhoneDevice.gps(Location(LocationManager.GPS_PROVIDER).apply {
                            latitude = lat.toDouble() + i * 0.00003
                            longitude = lon.toDouble()
                            accuracy = 5f
                            speed = 3.3f
                            time = start + i * 1000L
                            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        })
                        settle(shown, 1000)
                    }
                }
                "hold" -> view().run {
                    val down = SystemClock.uptimeMillis()
                    dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, width / 2f, height / 2f, 0))
                    settle(shown, (words[2].toDouble() * 1000).toLong())
                    dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, width / 2f, height / 2f, 0))
                }
                "back" -> if (dialog != null) dialog.onBackPressed() else activity.onBackPressed()
                "drawer" -> views(activity.window.decorView).filterIsInstance<DrawerLayout>().firstOrNull()?.let {
                    // As the bar's drawer button does: a locked drawer stays closed.
                    if (it.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED) it.openDrawer(GravityCompat.START)
                    else println("  (the drawer is locked)")
                    // It slides open as the window draws its frames.
                    val window = activity.window.decorView
                    val frame = Canvas(Bitmap.createBitmap(maxOf(window.width, 1), maxOf(window.height, 1), Bitmap.Config.ARGB_8888))
                    repeat(10) { window.draw(frame); settle(shown, 100) }
                } ?: println("  (no drawer)")
                "relaunch" -> shown.last().run {
                    pause().stop()
                    settle(shown, 2000)
                    restart().resume()
                }
                "join" -> {
                    val graph = (activity.application as BaseApplication).generatedComponent()
                    val users = (graph.javaClass.getDeclaredField("provideUserManagerProvider").apply { isAccessible = true }
                        .get(graph) as javax.inject.Provider<*>).get() as unnamed.UserManager2
                    webApi!!.challenges().join(words[1], users.currentUserRef.id)
                }
                "wait" -> settle(shown, (words[1].toDouble() * 1000).toLong())
                "show" -> print(activity)
                "png" -> savePng(activity, File(words[1]))
                else -> error("unknown step: $step")
            }
            settle(shown, 500)
            if (shown.isEmpty()) println("== the app has closed ==")
        }

        /** The time of the last location fix sent: a step's fixes go on from it. */
        private var lastFix = 0L

        /**
         * The user's swipes on the list (a RecyclerView, a ListView): each drags it by half its height, holds and lifts
         * (no fling), until its row N shows whole.
         */
        private fun swipeTo(shown: MutableList<ActivityController<out Activity>>, list: View, row: Int) {
            while (true) {
                val (first, item) = when (list) {
                    is RecyclerView -> list.getChildAdapterPosition(list.getChildAt(0)) to list.findViewHolderForAdapterPosition(row)?.itemView
                    is AbsListView -> list.firstVisiblePosition to list.getChildAt(row - list.firstVisiblePosition)
                    else -> error("${name(list)} is no list")
                }
                val up = if (item == null) row > first else item.bottom > list.height
                if (item != null && item.top >= 0 && !up) return
                if (!list.canScrollVertically(if (up) 1 else -1)) error("row $row of ${name(list)} does not show")
                val x = list.width / 2f
                val from = list.height * if (up) 0.75f else 0.25f
                val to = list.height * if (up) 0.25f else 0.75f
                val time = SystemClock.uptimeMillis()
                list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0))
                for (step in 1..10) list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 30L, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0))
                list.dispatchTouchEvent(MotionEvent.obtain(time, time + 600, MotionEvent.ACTION_MOVE, x, to, 0))
                list.dispatchTouchEvent(MotionEvent.obtain(time, time + 600, MotionEvent.ACTION_UP, x, to, 0))
                settle(shown, 200)
            }
        }

        /** Clicks the clickable view (or Compose node) around the visible text. */
        private fun tapText(root: View, text: String) {
            // An icon's text is its description (a toolbar's action, as accessibility reads it).
            views(root).lastOrNull { it is TextView && it.text.toString() == text || it.contentDescription?.toString() == text }?.let { found ->
                var view: View = found
                while (!view.hasOnClickListeners() && !view.isClickable) view = view.parent as? View ?: error("$text is not clickable")
                view.performClick()
                return
            }
            var node = views(root).filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
                .lastOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                ?: error("no visible text $text")
            while (SemanticsActions.OnClick !in node.config) node = node.parent ?: error("$text is not clickable")
            node.config[SemanticsActions.OnClick].action?.invoke()
        }

        /** The user's finger held on the list row that shows the text, past the long-press time, then lifted. */
        private fun longPress(shown: MutableList<ActivityController<out Activity>>, root: View, text: String) {
            val found = views(root).lastOrNull { it is TextView && it.text.toString() == text } ?: error("no visible text $text")
            val row = generateSequence(found) { it.parent as? View }.firstOrNull { it.parent is AbsListView || it.parent is RecyclerView }
                ?: error("$text is in no list row")
            val list = row.parent as ViewGroup
            val (x, y) = row.left + row.width / 2f to row.top + row.height / 2f
            val down = SystemClock.uptimeMillis()
            list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
            settle(shown, ViewConfiguration.getLongPressTimeout() + 500L)
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        }

        /** A tap on the row that shows the text in the list of the top window that has one (a dialog's, a popup window's). */
        private fun row(text: String) {
            for (window in WindowInspector.getGlobalWindowViews().asReversed()) for (list in views(window).filterIsInstance<AbsListView>()) {
                val row = (0 until list.childCount).map(list::getChildAt)
                    .firstOrNull { row -> views(row).any { it is TextView && it.text.toString() == text } } ?: continue
                val position = list.getPositionForView(row)
                list.performItemClick(row, position, list.adapter.getItemId(position))
                return
            }
            error("no list row $text")
        }

        /** The dialog that shows over the activity (a finished activity's dialogs went with it). */
        private fun dialog(activity: Activity): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { dialog ->
            dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
        }

        /** The visible views under the root, in drawing order. */
        private fun views(root: View): List<View> = mutableListOf<View>().also { all ->
            fun walk(view: View) {
                if (view.visibility != View.VISIBLE) return
                all += view
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(root)
        }

        /** A view's id as a script names it: the app's as "name", another package's as "package:name". */
        private fun name(view: View): String? = if (view.id == View.NO_ID) null else runCatching {
            view.resources.getResourceName(view.id).let { if (view.id ushr 24 == 0x7f) it.substringAfter(":id/") else it.replace(":id/", ":") }
        }.getOrNull()

        /** Each visible view with an app id, and each visible text view, as "id: text", in drawing order. */
        fun screen(activity: Activity): List<String> = views(activity.window.decorView).mapNotNull { line(it) }

        private fun line(view: View): String? {
            val name = if (view.id != View.NO_ID && view.id ushr 24 == 0x7f) view.resources.getResourceEntryName(view.id) else null
            return if (view is TextView) "${name ?: "(no id)"}: ${view.text}" else name
        }

        /** Prints the screen, with the texts of its Compose views, and the dialog that shows over it. */
        fun print(activity: Activity) {
            println("== phone screen: ${activity.javaClass.simpleName} ==")
            val dialog = dialog(activity)?.window?.decorView
            (views(activity.window.decorView) + dialog?.let { views(it) }.orEmpty()).forEach { view ->
                if (view == dialog) println("  -- dialog --")
                line(view)?.let { println("  $it") }
                (view as? RootForTest)?.semanticsOwner?.getAllSemanticsNodes(false)?.forEach { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  (compose): ${it.text}") }
                }
            }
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
