/*
 * One Runnable class that carries many unrelated deferred jobs. The kind byte picks a branch in
 * run, and owner and payload carry the objects that branch casts and acts on. The branches handle
 * finished futures, overflow menu popups, list diff commits, session state broadcasts, device and
 * firmware callbacks, download service reconnection, executor task wrapping and coroutine
 * resumption. Kind 24 runs a worker loop that pulls tasks from a BoundedDispatcher. payload is the
 * only mutable field, and that loop reassigns it to each next task.
 */
package unnamed;

import com.ua.dalnelia.DeviceConnection;
import com.ua.dalnelia.exception.DeviceCallbackException;


import com.ua.logging.tags.UaLogTags;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run and in toString; values 0 through 28 have their own cases, and
     * every other value resumes a continuation.
     */
    public final byte kind;
    public final Object owner;
    /**
     * Not final, because kind 24 replaces it with each next task it obtains.
     */
    public Object payload;

    public SwitchRunnable(Object payload, Object owner, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * The boolean argument is ignored; this constructor differs from the first only in argument
     * order.
     */
    public SwitchRunnable(byte kind, Object owner, Object payload, boolean marker) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Builds kind 3 around an empty AtomicReference; run delivers whatever state is stored there
     * by then, and does nothing while it is still null.
     */
    public SwitchRunnable(SessionStateManager manager) {
        kind = 3;
        this.owner = manager;
        payload = new AtomicReference<>(null);
    }

    // Runs queued tasks; after 16 tasks in a row it hands itself back to the dispatcher when a dispatch is needed.
    private final void runWorker() {
        try {
            // Counts the tasks run in this call and is never reset, so from the 16th task on the
            // dispatch check repeats after every task until a dispatch happens or the queue
            // empties.
            int count = 0;
            while (true) {
                try {
                    ((Runnable) payload).run();
                } catch (Throwable e) {
                    // A task's failure goes to the coroutine exception handler with an empty
                    // context, so one failing task does not stop the loop.
                    CoroutineExceptionHandlers.handleException(EmptyCoroutineContext.INSTANCE, e);
                }
                Runnable next = ((BoundedDispatcher) this.owner).obtainTask();
                // An empty queue ends the worker normally, without changing RUNNING_WORKERS here.
                if (next == null) {
                    return;
                }
                payload = next;
                if (++count >= 16) {
                    BoundedDispatcher limited = (BoundedDispatcher) this.owner;
                    if (DispatcherUtils.isDispatchNeeded(limited.dispatcher, limited)) {
                        BoundedDispatcher target = (BoundedDispatcher) this.owner;
                        // This same runnable, whose payload already holds the next task, is
                        // dispatched again and the call returns, so that task runs on a later
                        // dispatch.
                        DispatcherUtils.dispatch(target.dispatcher, target, this);
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            // If obtainTask, the dispatch check or the dispatch throws, the running-worker count
            // is decremented under workerAllocationLock before the throwable is rethrown.
            BoundedDispatcher limited = (BoundedDispatcher) this.owner;
            synchronized (limited.workerAllocationLock) {
                BoundedDispatcher.RUNNING_WORKERS.decrementAndGet(limited);
            }
            throw e;
        }
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        // Set only in kind 0, when a result future already holds a FutureFailure.
        Throwable failure = null;
        switch (kind) {
            case 0:
                {
                    // Kind 0: owner is a PaintHolder and payload a future whose Integer result is
                    // compared against holder.minimum.
                    PaintHolder holder = (PaintHolder) this.owner;
                    Future future = (ObservableFuture) this.payload;
                    // A trusted future that already failed reports its failure without being read.
                    if (future instanceof AbstractResultFuture) {
                        AbstractResultFuture resultFuture = (AbstractResultFuture) future;
                        if (resultFuture instanceof TrustedResultFuture) {
                            Object value = resultFuture.value;
                            if (value instanceof FutureFailure) {
                                failure = ((FutureFailure) value).exception;
                            }
                        }
                        if (failure != null) {
                            holder.onFailure(failure);
                            return;
                        }
                    }
                    Object result;
                    try {
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        // The future must already be done; otherwise the IllegalStateException is
                        // caught below and reaches onFailure like any other error.
                        if (!future.isDone()) {
                            throw new IllegalStateException(
                                    StringFormats.lenientFormat("Future was expected to be done: %s", future));
                        }
                        result = IconImage.getDone(future);
                    } catch (ExecutionException e1) {
                        // An ExecutionException is unwrapped, so onFailure receives the task's own
                        // cause.
                        holder.onFailure(e1.getCause());
                        return;
                    } catch (Throwable e1) {
                        holder.onFailure(e1);
                        return;
                    }
                    Integer count = (Integer) result;
                    ResultSink sink = (ResultSink) holder.resultSink;
                    int intValue = count;
                    int minimum = holder.minimum;
                    ProviderConnectionManager manager = (ProviderConnectionManager) holder.connectionManager;
                    RequestHandle request = manager.request;
                    HandlerHolder handlerHolder = manager.handlerHolder;
                    // When the result is below the minimum, message 3 carrying an
                    // ExposFatalFeature is sent and MinimumNotMet is posted to the sink. For
                    // example, a result of 2 with minimum 3 takes this path, while a result of 3
                    // sends a ConnectRequest instead.
                    if (intValue < minimum) {
                        ExposFatalFeature exposFatalFeature = new ExposFatalFeature(request);
                        Handler handler = handlerHolder.handler;
                        handler.sendMessage(handler.obtainMessage(3, exposFatalFeature));
                        int current = count;
                        sink.post(new MinimumNotMet(current, minimum));
                    } else {
                        CookieSerializer2 serializer = (CookieSerializer2) holder.cookieSerializer;
                        ConnectRequest connectRequest = new ConnectRequest(manager, request, serializer, sink);
                        Handler handler = handlerHolder.handler;
                        handler.sendMessage(handler.obtainMessage(3, connectRequest));
                    }
                    return;
                }
            case 1:
                {
                    ActionOverflowPopup actionMenuPopup = (ActionOverflowPopup) this.payload;
                    // Kind 1: shows the overflow popup for an ActionMenuController, after telling
                    // the menu callback that the menu mode changed.
                    ActionMenuController controller = (ActionMenuController) this.owner;
                    MenuBuilder menu = controller.menu;
                    if (menu != null) {
                        MenuCallback callback = menu.callback;
                        if (callback != null) {
                            callback.onMenuModeChange(menu);
                        }
                    }
                    View view = (View) controller.menuView;
                    // The popup is attempted only while the menu view is attached to a window. If
                    // tryShow fails, the popup is shown at 0,0 when it has an anchor.
                    // overflowPopup is set only when a show actually went ahead.
                    if (view != null && view.getWindowToken() != null) {
                        if (!actionMenuPopup.tryShow()) {
                            if (actionMenuPopup.anchorView != null) {
                                actionMenuPopup.show(0, 0, false, false);
                                controller.overflowPopup = actionMenuPopup;
                            }
                        } else {
                            controller.overflowPopup = actionMenuPopup;
                        }
                    }
                    // Cleared in every outcome, including when nothing was shown.
                    controller.postedOpenRunnable = null;
                    return;
                }
            case 2:
                {
                    DiffComputation computation = (DiffComputation) this.owner;
                    AsyncListDiff target = (AsyncListDiff) computation.differ;
                    // Kind 2: a diff result is applied only when its generation is still the
                    // latest one scheduled. For example, generation 4 finishing after 5 was
                    // scheduled is dropped.
                    if (target.maxScheduledGeneration == computation.generation) {
                        List newList = computation.newList;
                        DiffResult diffResult = (DiffResult) this.payload;
                        Runnable commitCallback = (Runnable) computation.commitCallback;
                        // The old read-only list is captured before the swap, so
                        // onCurrentListChanged receives the previous list alongside the commit
                        // callback.
                        List previousList = target.readOnlyList;
                        target.list = newList;
                        // Updates are dispatched only after both list fields hold the new list.
                        target.readOnlyList = Collections.unmodifiableList(newList);
                        diffResult.dispatchUpdatesTo(target.updateCallback);
                        target.onCurrentListChanged(previousList, commitCallback);
                    }
                    return;
                }
            case 3:
                {
                    // Kind 3: the state is read when the task runs, so the latest value stored in
                    // the reference is delivered, and a null value delivers nothing.
                    SessionState state = (SessionState) ((AtomicReference) this.payload).get();
                    if (state != null) {
                        // The listeners are held in a CopyOnWriteArrayList, so iteration runs over
                        // a snapshot even if listeners are added or removed during the calls.
                        for (Function1 function : (CopyOnWriteArrayList<Function1>) ((SessionStateManager) this.owner).stateListeners) {
                            function.invoke(state);
                        }
                    }
                    return;
                }
            case 4:
                {
                    // Kind 4: passes the payload exception, which may be null, to the date-time
                    // write listener; when there is no listener, the event is only logged.
                    DateTimeWriteListener dateTimeWriteListener =
                            (DateTimeWriteListener) ((ControlPointCallbackWrapper) this.owner).callback;
                    if (dateTimeWriteListener != null) {
                        dateTimeWriteListener.onWriteDateTime((Exception) this.payload);
                    } else {
                        List characteristics = ControlPointFeature.CHARACTERISTICS;
                        Logger3.logDebug("wf0".concat("- writeDateTime: callback was null"));
                    }
                    return;
                }
            case 5:
                {
                    // Kind 5: the timeout is cancelled first. On success, and only if
                    // scheduleTimer returns true, command 1 with a single zero byte is written and
                    // chained to a new FotaCallback of kind 1. On error, the step fails with code
                    // -6.
                    EnableFotaStep step = ((FotaCallback) this.owner).step;
                    Exception error = (Exception) this.payload;
                    step.cancelTimeout();
                    if (error == null) {
                        if (step.scheduleTimer()) {
                            FotaFeature fotaFeature = step.fotaFeature;
                            fotaFeature.writeCommand(1, new byte[]{0}, new FotaCallback(fotaFeature, step, (byte) 1));
                        }
                    } else {
                        step.fail("Fota Indicator could not be enabled", error, -6);
                    }
                    return;
                }
            // Kind 6: forwards the payload exception to the wrapped ErrorCallback.
            case 6:
                ((ErrorCallback) ((ControlPointCallbackWrapper) this.owner).callback).onError((Exception) this.payload);
                return;
            case 7:
                {
                    // Kind 7: a cancelled reset step ignores the result. Otherwise its timeout is
                    // stopped and it is unregistered from the device before the upload hears of
                    // success, or of failure with code -6.
                    ResetUploadStep resetUploadStep = (ResetUploadStep) ((ControlPointCallbackWrapper) this.owner).callback;
                    Exception error = (Exception) this.payload;
                    if (!resetUploadStep.cancelled) {
                        resetUploadStep.stopTimeout();
                        ((BleDeviceConnection) resetUploadStep.deviceHandle).removeCallback(resetUploadStep);
                        if (error == null) {
                            resetUploadStep.upload.onStepCompleted(resetUploadStep);
                        } else {
                            Logger3.logError(Arrays.asList(new UaLogTags[]{UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.BLUETOOTH}),
                                    ResetUploadStep.class.getSimpleName(), error, "Exception occurred on reset upload");
                            resetUploadStep.upload.onStepFailed(resetUploadStep, -6, "Exception occurred on reset upload");
                        }
                    }
                    return;
                }
            case 8:
                {
                    LifeStatsListener listener = (LifeStatsListener) ((ControlPointCallbackWrapper) this.owner).callback;
                    LifeStats stats = (LifeStats) this.payload;
                    // A null result is reported as a DeviceCallbackException with code 0.
                    if (stats != null) {
                        listener.onReadLifeStats(stats, null);
                    } else {
                        listener.onReadLifeStats(null, new DeviceCallbackException("error retrieving lifetime stats", 0));
                    }
                    return;
                }
            // Kind 9: reports a finished log download with no result and the payload exception.
            case 9:
                ((LogDownloader) this.owner).listener.onLogDownloaded(null, (Exception) this.payload);
                return;
            case 10:
                {
                    // Kind 10: ends a workout read by notifying the callback, or logging a warning
                    // when there is none; reset runs in both cases.
                    AtlasV2WorkoutReader reader = (AtlasV2WorkoutReader) this.owner;
                    CompletionListener callback = reader.callback;
                    if (callback != null) {
                        callback.onComplete((Exception) this.payload);
                    } else {
                        List tags = Arrays.asList(new UaLogTags[]{UaLogTags.BLUETOOTH, UaLogTags.ATLASV2});
                        ArrayList pendingReads = AtlasV2WorkoutReader.PENDING_READS;
                        Logger3.logWarning(tags, "tg0", "onError called but callback was null");
                    }
                    reader.reset();
                    return;
                }
            // Kind 11: passes the BatteryLevel that was read to the wrapped listener.
            case 11:
                ((BatteryLevelListener) ((ControlPointCallbackWrapper) this.owner).callback)
                        .onBatteryLevelRead((BatteryLevel) this.payload);
                return;
            case 12:
                // Kind 12: throws on the running thread, with owner as the cause and the payload
                // transformation's key in the message.
                throw new RuntimeException("Transformation " + ((ImageTransformation) this.payload).key()
                        + " crashed with exception.", (RuntimeException) this.owner);
            // Kind 13 reverses the usual roles: payload is the listener and owner is the
            // measurement.
            case 13:
                ((RscMeasurementListener) this.payload).onRscMeasured((RscMeasurement) this.owner);
                return;
            case 14:
                {
                    // Kind 14: adds a batch's first list to the pending list and forwards each
                    // non-null item of its second list to secondaryListener. It then clears both
                    // busy flags before flush and processNext run.
                    BatchedEventQueue batchedEventQueue = (BatchedEventQueue) this.owner;
                    ArrayList pending = batchedEventQueue.pending;
                    ListPair pair = (ListPair) this.payload;
                    pending.addAll(pair.first);
                    for (NamedItem item : (List<NamedItem>) pair.second) {
                        if (item != null) {
                            batchedEventQueue.secondaryListener.onAction(item);
                        }
                    }
                    batchedEventQueue.dispatching = false;
                    batchedEventQueue.showing = false;
                    batchedEventQueue.flush();
                    batchedEventQueue.processNext();
                    return;
                }
            case 15:
                {
                    // Kind 15: hands the loaded Typeface to the tracker's PainterFactory target
                    // when one is set.
                    VelocityTracker velocityTracker = (VelocityTracker) this.payload;
                    Typeface typeface = (Typeface) this.owner;
                    PainterFactory factory = (PainterFactory) velocityTracker.target;
                    if (factory != null) {
                        factory.onTypefaceLoaded(typeface);
                    }
                    return;
                }
            case 16:
                {
                    // Kind 16 is a connection timeout: the step is unregistered from its device
                    // when there is one, then reported to the FotaManager as failed with code -10.
                    ConnectingStep connectingStep = (ConnectingStep) this.owner;
                    DeviceConnection device = connectingStep.device;
                    if (device != null) {
                        ((BleDeviceConnection) device).removeCallback(connectingStep);
                    }
                    ((FotaManager) this.payload).onStepFailed(connectingStep, -10, "Connection Timed Out");
                    return;
                }
            case 17:
                ((CallbackStub) this.owner).callback.onMessageChannelReady((Bundle) this.payload);
                return;
            case 18:
                {
                    // Kind 18: logs the work id under ConstraintsCommandHandler.TAG, then
                    // schedules the work item.
                    Logger logger = Logger.get();
                    String tag = ConstraintsCommandHandler.TAG;
                    WorkItem work = (WorkItem) this.payload;
                    logger.debug(tag, "Scheduling work " + work.id);
                    ((ConstraintsCommandHandler) this.owner).workScheduler.schedule(work);
                    return;
                }
            case 19:
                {
                    // Kind 19 is an action timeout: it unregisters the step and reports failure
                    // with code -11.
                    ActionStep step = (ActionStep) this.owner;
                    ((BleDeviceConnection) step.device).removeCallback(step);
                    ((FotaManager) this.payload).onStepFailed(step, -11, "Action Timed Out");
                    return;
                }
            case 20:
                {
                    ApiClientHolder apiClientHolder = (ApiClientHolder) this.owner;
                    ConnectionEvent event = (ConnectionEvent) this.payload;
                    // Kind 20: delivers a connection status change to every listener stored under
                    // the connect-changed key.
                    LinkedList listeners = (LinkedList) ((HashMap) apiClientHolder.data).get("event.service.connect.changed");
                    // When the unlocked lookup misses, it is repeated while holding the interned
                    // key string as a lock; a second miss returns without delivering anything.
                    if (listeners == null) {
                        String lock;
                        lock = "event.service.connect.changed".intern();
                        synchronized (lock) {
                            listeners = (LinkedList) ((HashMap) apiClientHolder.data).get("event.service.connect.changed");
                            if (listeners == null) {
                                return;
                            }
                        }
                    }
                    // Iterates over a toArray copy, so changes to the list during delivery do not
                    // affect this pass; null entries are skipped.
                    for (Object o : listeners.toArray()) {
                        if (o != null) {
                            DownloadServiceListener listener = (DownloadServiceListener) o;
                            int status = event.status;
                            // Status 1 restarts queued tasks. Status 3 moves active tasks back
                            // into the listener's queue. Any other status only warns when active
                            // tasks remain.
                            if (status == 1) {
                                HandlerRegistry registry = DownloadHandlers.INSTANCE.snapshot();
                                ArrayList tasks;
                                tasks = listener.tasks;
                                synchronized (tasks) {
                                    // The queue is copied and cleared under its lock. Each task
                                    // whose handler key is registered is marked reattached,
                                    // started and removed from the active list; every other task
                                    // is released.
                                    List queued = (List) listener.tasks.clone();
                                    listener.tasks.clear();
                                    ArrayList keys = new ArrayList<>(((SparseArray) registry.handlers).size());
                                    for (DownloadTask task : (List<DownloadTask>) queued) {
                                        int key = task.handlerKey;
                                        if (((SparseArray) registry.handlers).get(key) != null) {
                                            task.reattached = true;
                                            task.start();
                                            ActiveDownloads.INSTANCE.remove(task);
                                            // Keys are collected without duplicates, so each
                                            // handler gets one message 3. For example, tasks on
                                            // keys 2, 2 and 5 send two messages.
                                            if (!keys.contains(key)) {
                                                keys.add(Integer.valueOf(key));
                                            }
                                            continue;
                                        }
                                        task.release();
                                    }
                                    for (Integer handlerKey : (ArrayList<Integer>) keys) {
                                        ((Handler) ((SparseArray) registry.handlers).get(handlerKey.intValue())).sendEmptyMessage(3);
                                    }
                                }
                            } else if (status == 3) {
                                HandlerRegistry registry = DownloadHandlers.INSTANCE.snapshot();
                                DownloadList active = ActiveDownloads.INSTANCE;
                                // With no active tasks, status 3 does nothing, including the
                                // service rebind below.
                                if (active.tasks.size() > 0) {
                                    // Locks are taken on the listener queue first and then on the
                                    // active list. Active tasks are merged into the queue without
                                    // duplicates, and the active list is then emptied.
                                    synchronized (listener.tasks) {
                                        ArrayList tasks = listener.tasks;
                                        synchronized (active.tasks) {
                                            for (DownloadTask task : (ArrayList<DownloadTask>) active.tasks) {
                                                if (!tasks.contains(task)) {
                                                    tasks.add(task);
                                                }
                                            }
                                            active.tasks.clear();
                                        }
                                        // Each queued task's retry count is reset to 0, and
                                        // started is cleared unless the task is found in the
                                        // active list.
                                        for (DownloadTask task : (ArrayList<DownloadTask>) listener.tasks) {
                                            task.message.retryCount = 0;
                                            ArrayList activeTasks = ActiveDownloads.INSTANCE.tasks;
                                            if (!activeTasks.isEmpty() && activeTasks.contains(task)) {
                                                continue;
                                            }
                                            task.started = false;
                                        }
                                        // Every registered handler then receives message 2.
                                        SparseArray handlers = (SparseArray) registry.handlers;
                                        for (int i = 0; i < handlers.size(); i++) {
                                            ((Handler) handlers.get(handlers.keyAt(i))).sendEmptyMessage(2);
                                        }
                                    }
                                    // The service is rebound only when it is not connected; an
                                    // IllegalStateException from the rebind is logged as a warning
                                    // and not rethrown.
                                    try {
                                        ServiceBinder binder = DownloadServiceProxy.INSTANCE;
                                        if (!((DownloadService) binder.service).isConnected()) {
                                            binder.bind(BindCallbacks.NONE);
                                        }
                                    } catch (IllegalStateException e1) {
                                        DownloadLog.warn(listener,
                                                "restart service failed, you may need to restart downloading manually when the app comes back to foreground");
                                    }
                                }
                            } else {
                                DownloadList active = ActiveDownloads.INSTANCE;
                                if (active.tasks.size() > 0) {
                                    DownloadLog.warn(listener,
                                            "file download service has be unbound but the size of active tasks are not empty %d ",
                                            active.tasks.size());
                                }
                            }
                        }
                    }
                    return;
                }
            case 21:
                {
                    String name = ((FotaStep) this.payload).getName();
                    FotaManager fotaManager = (FotaManager) this.owner;
                    fotaManager.listener.onStepFinished(name);
                    fotaManager.listener.onStepSuccessful(name);
                    fotaManager.listener.onPercentageComplete(name, fotaManager.getProgress());
                    return;
                }
            case 22:
                // Kind 22: when network operations are prevented, the thread policy is set so that
                // any network access on this thread is fatal; the payload task then runs.
                if (((ExecutorConfig) this.owner).preventNetworkOperations) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                            .build());
                }
                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable e1) {
                    // Throwables from the task are swallowed, and they are logged only when the
                    // tag is loggable at level 6 (error).
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", e1);
                    }
                }
                return;
            // Kind 23, like kind 13, has the listener as payload and the data passed to it as
            // owner.
            case 23:
                ((HeartRateListener) this.payload).onHeartRateMeasurementChanged((TransferCounters) this.owner);
                return;
            case 24:
                runWorker();
                return;
            case 25:
                {
                    // Kind 25: resumes the continuation with the future's value. Failures from get
                    // are unwrapped to their cause, or to the throwable itself when it has no
                    // cause.
                    Continuation3 continuation = (Continuation3) this.owner;
                    try {
                        ResultCompanion companion = OutcomeValue.Companion;
                        continuation.resumeWith(((ObservableFuture) this.payload).get());
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause == null) {
                            cause = e1;
                        }
                        // A cancellation cancels the continuation instead of resuming it with a
                        // failure.
                        if (e1 instanceof CancellationException) {
                            continuation.cancel(cause);
                        } else {
                            ResultCompanion companion = OutcomeValue.Companion;
                            continuation.resumeWith(new ResultFailure(cause));
                        }
                    }
                    return;
                }
            case 26:
                {
                    // Kind 26: delivers the viewability event to the observer, then removes the
                    // event's id from pendingIds.
                    FlowExecutor flowExecutor = (FlowExecutor) this.owner;
                    ViewabilityObserver observer = (ViewabilityObserver) flowExecutor.forwarder.observer;
                    ViewabilityEvent event = (ViewabilityEvent) this.payload;
                    observer.onViewabilityEvent(event);
                    flowExecutor.pendingIds.remove(Integer.valueOf(event.id));
                    return;
                }
            // Kind 27: forwards the relayed event to the relay's listener.
            case 27:
                ((EventRelay) this.owner).listener.deliver((RelayedEvent) this.payload);
                return;
            // Kind 28: owner is the value and payload is the consumer that accepts it.
            case 28:
                ((ValueConsumer) this.payload).accept(this.owner);
                return;
            // Every other kind value, including negative bytes, resumes the owner continuation
            // without dispatching, in the payload context, with Unit.
            default:
                ((Continuation3) this.owner).resumeUndispatched((CoroutineContextHolder) this.payload, Unit.INSTANCE);
                return;
        }
    }

    @Override
    public String toString() {
        // Only kind 0 gets a custom description: one entry holding the PaintHolder is chained
        // after a builder named with this class's simple name. Every other kind uses Object's
        // toString.
        switch (this.kind) {
            case 0:
                {
                    MenuPopupBuilder builder = new MenuPopupBuilder(SwitchRunnable.class.getSimpleName(), (byte) 16);
                    PaintHolder holder = (PaintHolder) this.owner;
                    ApiClientHolder entry = new ApiClientHolder((byte) 26, false);
                    ((ApiClientHolder) builder.tail).data = entry;
                    // The new entry is linked after the current tail and becomes the new tail,
                    // which puts the holder into the builder's output.
                    builder.tail = entry;
                    entry.value = holder;
                    return builder.toString();
                }
            default:
                return super.toString();
        }
    }
}
