/*
 * Runs one of many small deferred actions chosen by the kind code, so a single Runnable class can
 * be posted for each of them. The target is cast to the type its kind expects, so pairing a kind
 * with the wrong target throws ClassCastException when run. Many kinds delegate to a static helper
 * on the target's type. Others, such as 4, 7, 9 and 13, carry their logic inline.
 */
package unnamed

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.display.VideoDisplayComponent
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.velvadex.android.activity.dashboard.tab.workouts.WorkoutsListAdapter
import com.velvadex.android.device.shoehome.troubleshooting.ShoeTroubleshootingFragment
import com.velvadex.android.device.shoehome.troubleshooting.`ShoeTroubleshootingFragment$onCreateView$pageChangeListener$1`
import com.velvadex.android.stats.record.RecordStatsController
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsMapAndPhotoViewHolder
import com.velvadex.android.workout.model.WorkoutDetailsViewModel
import com.velvadex.android.workout.model.`WorkoutDetailsViewModel$onInteraction$callback$1`
import io.uacf.gymworkouts.ui.internal.routinedetails.adapter.ShowMoreView
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList

class PostedRunnable(val kind: Byte, val target: Any) : Runnable {

    override fun run() {
        // Kinds are matched as exact codes, and any code not listed, including negatives, reaches
        // the final else branch.
        when (kind.toInt()) {
            0 -> RecordStatsController.applyMapPadding(this.target as RecordStatsController)
            1 -> QueuedTask.execute(this.target as QueuedTask)
            // Scrolls the list back to its first position with animation.
            2 -> (this.target as RecyclerView).smoothScrollToPosition(0)
            3 -> (this.target as PendingAction).invoke()
            4 -> {
                val queue = this.target as TopicOperationQueue
                // Locking on the deque keeps it from changing while it is serialized. A comma
                // follows every item, so a queue of a and b is stored as "a,b,".
                synchronized(queue.operations as ArrayDeque<*>) {
                    val editor = (queue.preferences as SharedPreferences).edit()
                    val builder = StringBuilder()
                    @Suppress("UNCHECKED_CAST")
                    for (s in queue.operations as ArrayDeque<String>) {
                        builder.append(s)
                        builder.append(",")
                    }
                    // commit() writes synchronously on the thread running this runnable rather
                    // than scheduling the write.
                    editor.putString("topic_operation_queue", builder.toString()).commit()
                }
            }
            5 -> ShoeTroubleshootingFragment.invokeFirstPageSelected(
                this.target as `ShoeTroubleshootingFragment$onCreateView$pageChangeListener$1`
            )
            6 -> ShowMoreView.applyVisibility(this.target as ShowMoreView)
            7 -> {
                val settle = this.target as SettleRunnable
                // Cleared before any settling step, so the settle object no longer counts as
                // posted while it decides what to do next.
                settle.isPosted = false
                val behavior = settle.behavior as SideSheetBehavior<*>
                val helper = behavior.i
                // Settling continues while the helper reports more movement. Only when there is no
                // helper, or it has stopped, and the behavior's h field equals 2, is targetState
                // applied directly.
                if (helper != null && helper.shouldContinueSettling()) {
                    settle.continueSettlingToState(settle.targetState)
                } else if (behavior.h == 2) {
                    behavior.setStateInternal(settle.targetState)
                }
            }
            8 -> DelayedTask.execute(this.target as DelayedTask)
            9 -> {
                val owner = this.target as VideoSurfaceOwner
                val surface: Surface? = owner.surface
                // Each listener's player is detached from the surface before it is released, and
                // only when a surface exists.
                if (surface != null) {
                    @Suppress("UNCHECKED_CAST")
                    for (listener in owner.listeners as CopyOnWriteArrayList<SurfaceListener>) {
                        listener.player.setVideoSurface(null)
                    }
                }
                val surfaceTexture: SurfaceTexture? = owner.surfaceTexture
                surfaceTexture?.release()
                surface?.release()
                // The fields are cleared after release, so a second run finds nulls and releases
                // nothing twice.
                owner.surfaceTexture = null
                owner.surface = null
            }
            10 -> TimedTask.execute(this.target as TimedTask)
            11 -> (this.target as ScheduledUpdate).perform()
            12 -> {
                val textInputLayout = this.target as TextInputLayout
                val i = TextInputLayout.c1
                textInputLayout.e.requestLayout()
            }
            13 -> {
                val dispatcher = this.target as InputCommandDispatcher
                val bridge = dispatcher.bridge
                // Cleared before the queue is read, so the dispatcher no longer holds this pending
                // run.
                dispatcher.pendingRunnable = null
                val commands = dispatcher.pendingCommands
                val view = dispatcher.view
                // When this view lacks focus and the focused view is a text editor, the queued
                // commands are dropped without touching the keyboard or input.
                if (!view.isFocused) {
                    val focused = view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.clear()
                        return
                    }
                }
                // Replay the queued commands to decide whether to restart input and whether to show or hide the keyboard.
                val restart = ValueRef(0)
                val show = ValueRef(0)
                val items = commands.items
                val size = commands.size
                for (index in 0 until size) {
                    val command = items[index] as InputCommand
                    // Ordinal 0 sets both restart and show to true, and ordinal 1 sets both to
                    // false. Ordinals 2 and 3 change only show, and only while restart is not
                    // false. Example: ordinal 1 followed by ShowKeyboard leaves show false, so the
                    // keyboard is hidden and input is restarted afterwards.
                    when (command.ordinal) {
                        0 -> {
                            restart.value = true
                            show.value = true
                        }
                        1 -> {
                            restart.value = false
                            show.value = false
                        }
                        2, 3 -> if (restart.value != false) {
                            show.value = command == InputCommand.ShowKeyboard
                        }
                        else -> {
                            Checks.unreachable()
                            return
                        }
                    }
                }
                commands.clear()
                // With restart true, input restarts before the keyboard is shown or hidden; with
                // restart false, it restarts after.
                if (restart.value == true) {
                    ((bridge.inputMethodManager as LazyRef).getValue() as InputMethodManager).restartInput(bridge.view as View)
                }
                val showKeyboard = show.value as Boolean?
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((bridge.keyboardHolder as KeyboardHolder).controller as KeyboardController).showKeyboard()
                    } else {
                        ((bridge.keyboardHolder as KeyboardHolder).controller as KeyboardController).hideKeyboard()
                    }
                }
                if (restart.value == false) {
                    ((bridge.inputMethodManager as LazyRef).getValue() as InputMethodManager).restartInput(bridge.view as View)
                }
            }
            14 -> IdleTask.execute(this.target as IdleTask)
            15 -> VideoDisplayComponent.c(this.target as VideoDisplayComponent)
            16 -> {
                val view: View = this.target as EditText
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, asking for the soft keyboard for
                // this EditText.
                val systemService = view.context.getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(view, 1)
            }
            17 -> {
                val wakeLockTask = this.target as WakeLockTask
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + wakeLockTask.intent.getAction() + " Releasing WakeLock.")
                // trySetResult completes the task with null and leaves an already completed result
                // unchanged instead of throwing.
                wakeLockTask.result.trySetResult(null)
            }
            18 -> {
                val workInitializer = this.target as WorkInitializer
                (workInitializer.d as SQLiteEventStore).j(TaskLambda(14, workInitializer))
            }
            19 -> WorkoutDetailsMapAndPhotoViewHolder.collapseSyncNote(this.target as WorkoutDetailsMapAndPhotoViewHolder)
            20 -> `WorkoutDetailsViewModel$onInteraction$callback$1`.handleCallback(this.target as WorkoutDetailsViewModel)
            21 -> WorkoutsListAdapter.refreshItems(this.target as WorkoutsListAdapter)
            22 -> io.didomi.sdk.notice.ctv.a.w(this.target as ConstraintLayout)
            23 -> io.didomi.sdk.hl.B(this.target as AppCompatImageButton)
            24 -> io.didomi.sdk.hl.x(this.target as io.didomi.sdk.v3)
            25 -> io.didomi.sdk.ia.c(this.target as Activity)
            26 -> io.didomi.sdk.pb.z(this.target as io.didomi.sdk.pb)
            27 -> io.didomi.sdk.sm.e(this.target as io.didomi.sdk.sm)
            28 -> io.didomi.sdk.uc.C(this.target as io.didomi.sdk.uc)
            else -> io.didomi.sdk.vm.d.b(this.target as io.didomi.sdk.vm)
        }
    }
}
