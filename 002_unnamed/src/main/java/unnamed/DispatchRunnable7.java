/*
 * Runs one of many small deferred actions chosen by a byte tag, casting the single payload to the
 * type that tag expects. Each case stands alone. Some cases post this same object again on the
 * next animation frame to keep scrolling, and tag 12 wraps this object in a new tag-11 instance. A
 * payload whose type does not match the tag makes the cast throw ClassCastException. Tags above 28
 * fall through to the default case.
 */
package unnamed;


import com.ua.logging.tags.UaLogTags;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.velvadex.android.device.fota.ShoeFirmwareActivity;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.WeakHashMap;

import org.json.JSONObject;

import zendesk.commonui.AlmostRealProgressBar;

public final class DispatchRunnable7 implements Runnable {
    /**
     * Selects the branch run() executes; tag 21 also changes how equals behaves.
     */
    public final byte tag;
    public final Object payload;

    public DispatchRunnable7(byte b1, Object o) {
        this.tag = b1;
        this.payload = o;
    }

    @Override
    public boolean equals(Object other) {
        // A tag-21 runnable counts as equal to itself or to the exact DownloadLauncher it wraps;
        // every other tag uses the inherited equality.
        switch (this.tag) {
            case 21:
                return this == other || other == ((DownloadLauncher) this.payload);
            default:
                return super.equals(other);
        }
    }

    @Override
    public final void run() {
        byte b = this.tag;
        // i is used only by tag 14, where it picks the drawer on the opposite side; i3 is that
        // case's child index.
        int i = 3;
        int i3 = 0;
        switch (b) {
            case 0:
                GracePeriodTracker tracker = (GracePeriodTracker) this.payload;
                tracker.mIsInGracePeriod = false;
                tracker.gcFragments();
                return;
            case 1:
                Object obj2;
                // The pending value is swapped for NOT_SET while the lock is held, and setValue is
                // called only after the lock is released.
                synchronized (((LiveData) this.payload).mDataLock) {
                    obj2 = ((LiveData) this.payload).mPendingData;
                    ((LiveData) this.payload).mPendingData = LiveData.NOT_SET;
                }
                ((LiveData) this.payload).setValue(obj2);
                return;
            case 2:
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) this.payload;
                // Drains the reference queue for as long as the thread lives.
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued; an interrupt re-sets the
                        // thread's interrupted flag and is the only way out of the loop.
                        referenceCleaner.cleanup((WeakEntryRef) ((ReferenceQueue) referenceCleaner.referenceQueue).remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 3:
                AlmostRealProgressBar almostRealProgressBar = (AlmostRealProgressBar) this.payload;
                almostRealProgressBar.e = null;
                AnimatorHolder holder = almostRealProgressBar.a;
                // Acts only while an animator is held: it cancels that animator, animates progress
                // to 100 over 300 ms, fades out in 100 ms, then snaps progress to 0 and alpha back
                // to 1.
                if (holder != null) {
                    ((AnimatorSet) holder.animator).cancel();
                    almostRealProgressBar.a = null;
                    ObjectAnimator progressAnimator = almostRealProgressBar.a(almostRealProgressBar.getProgress(), 100, 300L);
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(almostRealProgressBar, "alpha", 1.0f, 0.0f);
                    ofFloat.setDuration(100L);
                    ObjectAnimator resetAnimator = almostRealProgressBar.a(100, 0, 0L);
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(almostRealProgressBar, "alpha", 0.0f, 1.0f);
                    ofFloat2.setDuration(0L);
                    AnimatorSet finishSet = new AnimatorSet();
                    // The finish set (progress, then fade) is played before the reset set, and the
                    // whole chain is stored in b before it starts.
                    finishSet.play(progressAnimator).before(ofFloat);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(resetAnimator).before(ofFloat2);
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    animatorSet2.play(finishSet).before(animatorSet);
                    almostRealProgressBar.b = new AnimatorHolder(animatorSet2);
                    ((AnimatorSet) almostRealProgressBar.b.animator).start();
                    return;
                }
                return;
            case 4:
                LayoutOwner layoutOwner = (LayoutOwner) this.payload;
                // Clears any other pending post of this same runnable before replaying the event.
                layoutOwner.removeCallbacks(this);
                MotionEvent motionEvent = layoutOwner.lastMotionEvent;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    // No replay after ACTION_HOVER_EXIT (10) or ACTION_UP (1); hover enter or move
                    // (9, 7) replay as ACTION_HOVER_MOVE, anything else as ACTION_MOVE (2), with
                    // the stored event time.
                    if (actionMasked != 10 && actionMasked != 1) {
                        layoutOwner.sendSimulatedEvent(motionEvent, (actionMasked == 7 || actionMasked == 9) ? 7 : 2, layoutOwner.lastEventTime, false);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                AppStartTrace appStartTrace = (AppStartTrace) this.payload;
                // j is set only while f is still null.
                if (appStartTrace.f == null) {
                    appStartTrace.j = true;
                    return;
                }
                return;
            case 6:
                UaLogTags logTag2 = UaLogTags.ATLASV2;
                UaLogTags logTag22 = UaLogTags.BLUETOOTH;
                AtlasV2WorkoutReader atlasV2WorkoutReader = (AtlasV2WorkoutReader) this.payload;
                // Completes with a null result when a callback exists, otherwise only warns; the
                // reader is reset in both cases.
                if (atlasV2WorkoutReader.callback != null) {
                    Logger3.info(Arrays.asList(logTag22, logTag2), "tg0", "onSuccess called");
                    atlasV2WorkoutReader.callback.onComplete(null);
                } else {
                    Logger3.warn(Arrays.asList(logTag22, logTag2), "tg0", "onSuccess called but callback was null");
                }
                atlasV2WorkoutReader.reset();
                return;
            case 7:
                ListAutoScroller listAutoScroller = (ListAutoScroller) this.payload;
                PopupListView listTarget = listAutoScroller.target;
                ScrollRamp scrollRamp = listAutoScroller.scrollState;
                if (listAutoScroller.animating) {
                    // On the first frame after a start, restarts the ramp at the current time with
                    // no stop time set.
                    if (listAutoScroller.animationRunning) {
                        listAutoScroller.animationRunning = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollRamp.startTime = currentAnimationTimeMillis;
                        scrollRamp.stopTime = -1L;
                        scrollRamp.lastTime = currentAnimationTimeMillis;
                        scrollRamp.stopValue = 0.5f;
                    }
                    // Stops when a requested stop is older than the ramp-down duration, or when
                    // the list can no longer scroll; the runnable is then not posted again.
                    if ((scrollRamp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollRamp.stopTime + scrollRamp.rampDownDuration) || !listAutoScroller.canScrollList()) {
                        listAutoScroller.animating = false;
                        return;
                    }
                    // Sends a single synthetic ACTION_CANCEL to the target; the flag is cleared
                    // first so it is sent only once.
                    if (listAutoScroller.needsReset) {
                        listAutoScroller.needsReset = false;
                        long uptimeMillis2 = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                        listTarget.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    if (scrollRamp.lastTime != 0) {
                        long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                        float rampValue = scrollRamp.valueAt(currentAnimationTimeMillis2);
                        long j2 = currentAnimationTimeMillis2 - scrollRamp.lastTime;
                        scrollRamp.lastTime = currentAnimationTimeMillis2;
                        // f = 4v − 4v², which is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5.
                        // For example, 16 ms elapsed, v = 0.25 (f = 0.75) and velocity 2 scroll by
                        // 24 pixels.
                        float f = ((-4.0f) * rampValue * rampValue) + (4.0f * rampValue);
                        listAutoScroller.listView.scrollListBy((int) (j2 * f * scrollRamp.velocity));
                        WeakHashMap weakHashMap = ViewCompat.a;
                        // Reposting itself repeats this step every frame until the stop check
                        // above ends it.
                        listTarget.postOnAnimation(this);
                        return;
                    }
                    // Reached only when lastTime is still 0.
                    Checks.illegalState("Cannot compute scroll delta before calling start()");
                }
                return;
            case 8:
                // Throws with the builder's text as the exception message.
                throw new NullPointerException(((StringBuilder) this.payload).toString());
            case 9:
                Logger3.log("Connection Timeout Triggered");
                // Connection timeout: only if still disconnected, it queues a new connect, sets
                // state 0 and notifies callbacks with code 77 and the current state.
                BleDeviceConnection bleDeviceConnection = ((GattTaskRunnable) this.payload).connection;
                if (!bleDeviceConnection.isConnected()) {
                    bleDeviceConnection.queueConnect();
                    bleDeviceConnection.setConnectionState(0);
                    bleDeviceConnection.notifyCallbacks(77, bleDeviceConnection.getConnectionState());
                    return;
                }
                return;
            case 10:
                RetryLogger.log(RetryLogger.format("", (JSONObject) this.payload));
                return;
            // Here the payload is the tag-12 runnable that queued this one, and that runnable's
            // payload is the device manager.
            case 11:
                ((BaseDeviceManager) ((DispatchRunnable7) this.payload).payload).stopScan();
                return;
            // Moves the stopScan call onto the manager's executor by wrapping this runnable in a
            // new tag-11 instance.
            case 12:
                ((BaseDeviceManager) this.payload).executor.execute(new DispatchRunnable7((byte) 11, this));
                return;
            case 13:
                androidx.fragment.app.i dialogFragment = (androidx.fragment.app.i) this.payload;
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            case 14:
                // Edge peek: slides the drawer on the touched side out until edgeSize pixels of it
                // are visible.
                DrawerDragCallback dragCallback = (DrawerDragCallback) this.payload;
                DrawerLayout drawerLayout = dragCallback.drawer;
                int edgeSize = dragCallback.dragHelper.edgeSize;
                byte gravity = dragCallback.gravity;
                // Gravity 3 is Gravity.LEFT; any other value is handled as the right edge.
                boolean leftEdge = gravity == 3;
                View drawerView;
                int targetLeft;
                if (leftEdge) {
                    drawerView = drawerLayout.e(3);
                    // For a left drawer 300 wide with edgeSize 20, targetLeft is 20 − 300 = −280.
                    targetLeft = edgeSize + (drawerView != null ? -drawerView.getWidth() : 0);
                } else {
                    drawerView = drawerLayout.e(5);
                    targetLeft = drawerLayout.getWidth() - edgeSize;
                }
                // Acts only if the drawer shows less than the target amount and drawerLayout.h
                // returns 0.
                if (drawerView != null && ((leftEdge && drawerView.getLeft() < targetLeft) || (!leftEdge && drawerView.getLeft() > targetLeft))) {
                    if (drawerLayout.h(drawerView) == 0) {
                        WeightedLayoutParams layoutParams = (WeightedLayoutParams) drawerView.getLayoutParams();
                        dragCallback.dragHelper.smoothSlideTo(drawerView, targetLeft, drawerView.getTop());
                        layoutParams.overlay = true;
                        drawerLayout.invalidate();
                        // The other drawer is 5 when this one is left, otherwise it keeps the
                        // initial 3.
                        if (gravity == 3) {
                            i = 5;
                        }
                        View otherDrawer = drawerLayout.e(i);
                        if (otherDrawer != null) {
                            drawerLayout.b(otherDrawer);
                        }
                        // Only while q is false: sends ACTION_CANCEL to every child, then sets q
                        // so the cancel is not sent again.
                        if (!drawerLayout.q) {
                            long uptimeMillis3 = SystemClock.uptimeMillis();
                            MotionEvent obtain2 = MotionEvent.obtain(uptimeMillis3, uptimeMillis3, 3, 0.0f, 0.0f, 0);
                            int childCount = drawerLayout.getChildCount();
                            while (i3 < childCount) {
                                drawerLayout.getChildAt(i3).dispatchTouchEvent(obtain2);
                                i3++;
                            }
                            obtain2.recycle();
                            drawerLayout.q = true;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 15:
                // Clears the pending hover resolver, then refreshes drawable state.
                PopupListView popupListView = (PopupListView) this.payload;
                popupListView.hoverResolver = null;
                popupListView.drawableStateChanged();
                return;
            case 16:
                // When a completion listener exists, unhooks the transmitter's callback, then
                // drops the transmitter.
                FotaTransmissionTask fotaTransmissionTask = ((FotaChunkSender) this.payload).completionListener;
                if (fotaTransmissionTask != null) {
                    fotaTransmissionTask.transmitter.callback = null;
                    fotaTransmissionTask.transmitter = null;
                    return;
                }
                return;
            case 17:
                // Advances the transfer task reached through the wrapped delegate, if one is set.
                FotaTransmissionTask fotaTransmissionTask2 = ((FotaChunkSender) ((ConfigurationCallbackWrapper) this.payload).delegate).completionListener;
                if (fotaTransmissionTask2 != null) {
                    fotaTransmissionTask2.advanceOrFinish();
                    return;
                }
                return;
            // Fails the enable step with a timeout message and code -11.
            case 18:
                ((EnableFotaStep) this.payload).fail("Action Timed Out", null, -11);
                return;
            case 19:
                ScrollbarFader fader = (ScrollbarFader) this.payload;
                ValueAnimator valueAnimator = fader.animator;
                // Fades out only from state 1 (cancelling the running animation first) or from
                // state 2; it animates from the current value to 0 over 500 ms and marks state 3.
                byte b3 = fader.animationState;
                if (b3 != 1) {
                    if (b3 != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                fader.animationState = (byte) 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            // Runs the deferred action directly on the current thread.
            case 20:
                ((DeferredAction) this.payload).perform();
                return;
            case 21:
                DownloadLauncher launcher = (DownloadLauncher) this.payload;
                // Proceeds only while status is 10. The check runs once without the lock and again
                // inside it before status becomes 11, so a second run that reaches the lock later
                // sees 11 and stops.
                byte status = launcher.status;
                DownloadTask task = launcher.task;
                if (status != 10) {
                    ViewHelper.logError(launcher, "High concurrent cause, this task %d will not start, because the of status isn't toLaunchPool: %d", Integer.valueOf(task.getId()), Byte.valueOf(launcher.status));
                    return;
                }
                DownloadServiceMonitor monitor = DownloadServiceHub.INSTANCE.getMonitor();
                try {
                    // A task the monitor already tracks is left alone.
                    if (monitor.isRegistered(task)) {
                        return;
                    }
                    Object lock = launcher.lock;
                    synchronized (lock) {
                        if (launcher.status != 10) {
                            ViewHelper.logError(launcher, "High concurrent cause, this task %d will not start, the status can't assign to toFileDownloadService, because the status isn't toLaunchPool: %d", Integer.valueOf(launcher.task.getId()), Byte.valueOf(launcher.status));
                            return;
                        }
                        launcher.status = (byte) 11;
                    }
                    TaskList taskList = ConstantsHolder.DEFAULT;
                    taskList.add(task);
                    int taskId = task.getId();
                    String path = task.path;
                    // Returns without calling the service when RoutineFilterList.isCompleted
                    // reports the task as complete.
                    if (RoutineFilterList.isCompleted(path, taskId, false, true)) {
                        return;
                    }
                    TaggedDelegate taggedDelegate = ServiceProxyHolder.INSTANCE;
                    String url = task.url;
                    String path2 = task.path;
                    byte mode = task.mode;
                    boolean flag = task.flag;
                    DownloadServiceClient serviceClient = (DownloadServiceClient) taggedDelegate.delegate;
                    boolean started = serviceClient.start(url, path2, mode, launcher.task.header, flag);
                    // Status is re-read after start(); if it is now -2, the task is not
                    // registered, and a successful start is followed by isFlagSet on its id.
                    if (launcher.status == -2) {
                        ViewHelper.logError(launcher, "High concurrent cause, this task %d will be paused,because of the status is paused, so the pause action must be applied", Integer.valueOf(launcher.task.getId()));
                        if (started) {
                            taggedDelegate.isFlagSet(launcher.task.getId());
                            return;
                        }
                        return;
                    } else if (started) {
                        monitor.register(task);
                        return;
                    } else if (monitor.isRegistered(task)) {
                        return;
                    } else {
                        // The start failed and no one registered the task, so a failure event is
                        // built from a runtime exception.
                        PlaybackEvent failure = launcher.toFailureEvent(new RuntimeException("Occur Unknown Error, when request to start maybe some problem in binder, maybe the process was killed in unexpected."));
                        ArrayList arrayList2 = taskList.tasks;
                        // z3 is true when the list is empty or lacks the task; only then are the
                        // task registered and added before it is finished.
                        boolean z3 = !(!arrayList2.isEmpty() && arrayList2.contains(task));
                        if (z3) {
                            monitor.register(task);
                            taskList.add(task);
                        }
                        taskList.finish(task, failure);
                        return;
                    }
                } catch (Throwable th) {
                    // Any exception finishes the task with a failure event built from that
                    // exception.
                    th.printStackTrace();
                    ConstantsHolder.DEFAULT.finish(task, launcher.toFailureEvent(th));
                    return;
                }
            // Reports failure with code -1 and a message naming the empty firmware list.
            case 22:
                ((ShoeFirmwareActivity) this.payload).onFotaFinished(false, -1, "Empty firmwareList passed to FotaManager.updateFirmware()");
                return;
            // Reports success to the listener with code 0.
            case 23:
                ((FotaManager) this.payload).fotaListener.onFotaFinished(true, 0, "Success");
                return;
            case 24:
                androidx.fragment.app.h effectsController = (androidx.fragment.app.h) this.payload;
                // e() runs only when b is non-empty.
                if (!effectsController.b.isEmpty()) {
                    effectsController.e();
                    return;
                }
                return;
            // Calls z with true on the payload.
            case 25:
                ((androidx.fragment.app.y) this.payload).z(true);
                return;
            case 26:
                // Drag auto-scroll step: scrolls the list while the dragged item is pushed past a
                // padded edge.
                ItemDragHelper dragHelper = (ItemDragHelper) this.payload;
                ItemDragCallback touchCallback = dragHelper.callback;
                if (dragHelper.selected != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long j3 = dragHelper.dragScrollStartTime;
                    // Long.MIN_VALUE means no drag scroll is in progress, and elapsed time is then
                    // 0.
                    long j4 = j3 != Long.MIN_VALUE ? currentTimeMillis - j3 : 0L;
                    androidx.recyclerview.widget.i layoutManager = dragHelper.recyclerView.getLayoutManager();
                    if (dragHelper.tmpRect == null) {
                        dragHelper.tmpRect = new Rect();
                    }
                    layoutManager.calculateItemDecorationsForChild(dragHelper.selected.itemView, dragHelper.tmpRect);
                    int scrollX = 0;
                    if (layoutManager.canScrollHorizontally()) {
                        int i5 = (int) (dragHelper.selectedStartX + dragHelper.dX);
                        // Left overflow: a start of 10, dX of −30, no decoration and padding 8
                        // give −20 − 0 − 8 = −28.
                        scrollX = (i5 - dragHelper.tmpRect.left) - dragHelper.recyclerView.getPaddingLeft();
                        // A leftward drag keeps a negative overflow; a rightward drag uses how far
                        // the item's right edge passes the right padding edge; every other case
                        // gives 0.
                        if (!(dragHelper.dX < 0.0f) || scrollX >= 0) {
                            if (!(dragHelper.dX > 0.0f)) {
                                scrollX = 0;
                            } else {
                                scrollX = dragHelper.selected.itemView.getWidth() + i5 + dragHelper.tmpRect.right
                                        - (dragHelper.recyclerView.getWidth() - dragHelper.recyclerView.getPaddingRight());
                                if (scrollX <= 0) {
                                    scrollX = 0;
                                }
                            }
                        }
                    }
                    int scrollY = 0;
                    if (layoutManager.canScrollVertically()) {
                        int i6 = (int) (dragHelper.selectedStartY + dragHelper.dY);
                        int topOverflow = (i6 - dragHelper.tmpRect.top) - dragHelper.recyclerView.getPaddingTop();
                        // Vertical overflow follows the same rule, with top and bottom in place of
                        // left and right.
                        if (!(dragHelper.dY < 0.0f) || topOverflow >= 0) {
                            if (dragHelper.dY > 0.0f) {
                                int bottomOverflow = dragHelper.selected.itemView.getHeight() + i6 + dragHelper.tmpRect.bottom
                                        - (dragHelper.recyclerView.getHeight() - dragHelper.recyclerView.getPaddingBottom());
                                if (bottomOverflow > 0) {
                                    scrollY = bottomOverflow;
                                }
                            }
                        } else {
                            scrollY = topOverflow;
                        }
                    }
                    // Each non-zero overflow is rescaled by the callback from item size, view size
                    // and how long scrolling has lasted.
                    if (scrollX != 0) {
                        scrollX = touchCallback.interpolateOutOfBoundsScroll(dragHelper.recyclerView, dragHelper.selected.itemView.getWidth(), scrollX, dragHelper.recyclerView.getWidth(), j4);
                    }
                    if (scrollY != 0) {
                        scrollY = touchCallback.interpolateOutOfBoundsScroll(dragHelper.recyclerView, dragHelper.selected.itemView.getHeight(), scrollY, dragHelper.recyclerView.getHeight(), j4);
                    }
                    // Nothing to scroll: resets the start time and stops without reposting.
                    if (scrollX == 0 && scrollY == 0) {
                        dragHelper.dragScrollStartTime = Long.MIN_VALUE;
                        return;
                    }
                    // Starts timing on the first frame that actually scrolls.
                    if (dragHelper.dragScrollStartTime == Long.MIN_VALUE) {
                        dragHelper.dragScrollStartTime = currentTimeMillis;
                    }
                    // After scrolling, the selected holder is checked for a move at its new
                    // position.
                    dragHelper.recyclerView.scrollBy(scrollX, scrollY);
                    androidx.recyclerview.widget.o selectedHolder = dragHelper.selected;
                    if (selectedHolder != null) {
                        dragHelper.moveIfNecessary(selectedHolder);
                    }
                    // Removes pending posts of scrollRunnable, then posts this runnable for the
                    // next frame.
                    dragHelper.recyclerView.removeCallbacks(dragHelper.scrollRunnable);
                    View view = dragHelper.recyclerView;
                    WeakHashMap weakHashMap2 = ViewCompat.a;
                    view.postOnAnimation(this);
                    return;
                }
                return;
            // Reports the list view as an available focusable view to itself.
            case 27:
                ViewGroup listView = ((BaseFragment6) this.payload).listView;
                listView.focusableViewAvailable(listView);
                return;
            case 28:
                ((BatchedUpdater) this.payload).flush();
                return;
            // Every tag above 28 flushes a BatchedNotifier payload.
            default:
                ((BatchedNotifier) this.payload).flush();
                return;
        }
    }
}
