/*
 * Creates, stores, deletes and processes pending workouts, and passes the processor's progress
 * events on to registered listeners. All dependencies arrive by field injection after the no-arg
 * constructor runs, so every method needs a fully injected instance. The two save-all entry points
 * share one private runner, which uses a volatile flag set under the instance lock so that only
 * one processing run happens at a time. When a listener is registered or unregistered, the manager
 * registers itself with the processor, so the events reach eventPosted and are fanned out to the
 * callbacks list.
 */
package com.velvadex.android.dal.workouts.pending;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.dal.workouts.PendingWorkoutSource;
import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.timeseries.TimeSeries;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.storage.UserInfo;
import com.ua.zenvenix.user.UserImpl;
import com.ua.zenvenix.user.UserManagerImpl;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import unnamed.BaseWorkTask;
import unnamed.DataLoadCallback;
import unnamed.DeleteCallback;
import unnamed.DispatcherProvider;
import unnamed.EventPostedListener;
import com.ua.logging.tags.UaLogTags;
import unnamed.SaveCallback;
import unnamed.SdkInitializer;
import unnamed.UserManager2;

/**
 * Manages pending workouts: creating, deleting and processing them through the {@link PendingWorkoutProcessor},
 * and forwarding processing events to registered callbacks.
 */
@Singleton
public class PendingWorkoutManager implements EventPostedListener {
    /**
     * Outcome of a processing run, returned from saveAllReadyPendingWorkouts and carried by
     * ProcessPendingWorkoutEnd; RETRY is also returned locally when another run is already in
     * progress.
     */
    public enum Result {
        FATAL_ERROR,
        DUPLICATE,
        RETRY,
        RETRY_BACKOFF,
        SUCCESS,
        UNKNOWN
    }

    /** What getNotReadyPendingWorkout hands the not-ready pending workout to (null when there is none). */
    public interface GetNotReadyPendingWorkoutCallback extends DataLoadCallback<PendingWorkout> {
    }

    /**
     * Callbacks notified of pending workout processing events
     */
    private List<PendingWorkoutCallback> callbacks = new ArrayList<>();

    /**
     * Guards against overlapping processing runs. It is checked and set under this manager's lock,
     * so only one run proceeds at a time.
     */
    private volatile boolean pendingWorkoutProcessRunning = false;

    /**
     * Every field below is set by PendingWorkoutManager_MembersInjector after construction and is
     * null until then; the three Provider fields are kept as providers so that each operation can
     * get its own task.
     */
    @Inject
    WorkoutDataSource workoutDataSource;
    @Inject
    Provider<CreatePendingWorkoutTask> createPendingWorkoutProvider;
    @Inject
    Provider<DeletePendingWorkout> deletePendingWorkoutProvider;
    @Inject
    Provider<DeleteAllCompletePendingWorkoutTask> deleteAllCompletePendingWorkoutProvider;
    @Inject
    PendingWorkoutProcessor pendingWorkoutProcessor;
    @Inject
    UserManager2 userManager;
    @Inject
    RecordStatsStorage recordStatsStorage;
    @Inject
    DispatcherProvider dispatcherProvider;


    /**
     * Does nothing on purpose: calling any method before member injection fails on a null
     * dependency.
     */
    @Inject
    public PendingWorkoutManager() {
    }

    /**
     * Synchronous counterpart of the callback-based overload below; it reads straight from the
     * data source, so it must run off the main thread.
     */
    public PendingWorkout getNotReadyPendingWorkout() {
        Utils.assertBackgroundThread();

        return workoutDataSource.getNextNotReadyPendingSaveWithWorkoutInfo();
    }

    /**
     * Passes false, so the processor is not asked to clear fatal-error flags before it runs.
     */
    public Result saveAllReadyPendingWorkouts() {
        return saveAllReadyPendingWorkouts(false);
    }

    /**
     * Returns a random UUID string and, unlike createRecordLocalId, does not persist it.
     */
    public static String createManualLocalId() {
        UUID id = UUID.randomUUID();
        String newId = id.toString();

        return newId;
    }

    /**
     * Synchronized on the class together with getRecordLocalId, so a read never sees a
     * half-finished replace; each call overwrites the id stored under "RecordLocalId".
     */
    public static synchronized String createRecordLocalId() {
        UUID id = UUID.randomUUID();
        String newId = id.toString();
        UserInfo.setUserInfoDataString("RecordLocalId", newId);

        return newId;

    }

    /**
     * Registers this manager as the processor's event listener before returning it;
     * registerCallback and unregisterCallback call it for that side effect alone.
     */
    private PendingWorkoutProcessor getPendingWorkoutProcessor() {
        pendingWorkoutProcessor.registerCallback(this);

        return pendingWorkoutProcessor;
    }

    public static synchronized String getRecordLocalId() {
        return UserInfo.getUserInfoDataString("RecordLocalId");
    }

    /**
     * Shared runner for both public save-all methods; clearFatalFlagFirst is passed unchanged to
     * the processor.
     */
    private Result saveAllReadyPendingWorkouts(boolean clearFatalFlagFirst) {
        Utils.assertBackgroundThread();

        // The check and the set happen together under the lock, so a second concurrent caller gets
        // RETRY at once instead of waiting or starting a parallel run.
        synchronized (this) {
            if (pendingWorkoutProcessRunning) {
                return Result.RETRY;
            }

            pendingWorkoutProcessRunning = true;
        }
        try {
            // The flag is already true here, so isPendingWorkoutProcessorRunning reports true for
            // the whole run.
            return pendingWorkoutProcessor.processAllPendingWorkouts(clearFatalFlagFirst);

        } finally {
            // Runs even when processing throws, so a failed run does not block later calls.
            pendingWorkoutProcessRunning = false;
        }

    }

    /**
     * Each call gets a task from the provider and sets the workout, info and callback before
     * execute so the task runs with them; the task is returned to the caller.
     */
    public BaseWorkTask createPendingWorkout(PendingWorkout pendingWorkout, WorkoutInfo workoutInfo, SaveCallback callback) {
        CreatePendingWorkoutTask task = createPendingWorkoutProvider.get();
        task.setPendingWorkout(pendingWorkout);
        task.setWorkoutInfo(workoutInfo);
        task.setCallback(callback);
        task.execute();
        return task;
    }

    public PendingWorkout createPendingWorkoutFromWorkoutInfo(WorkoutInfo workoutInfo, PendingWorkoutSource source) {
        //PendingWorkoutManager handles updating workout to ready state, assuming it IS ready

        if (isUntetheredWorkout(source)) {
            //Untethered workouts that are too short are logged and not turned into pending workouts
            if (!isValidUntetheredWorkout(workoutInfo)) {
                return null;
            }
        }

        // Requires userManager to be a UserManagerImpl whose current user is a UserImpl; otherwise
        // the casts throw ClassCastException. The same user id is written to both the info and the
        // pending workout.
        workoutInfo.setUserId(((UserImpl) ((UserManagerImpl) userManager).getCurrentUser()).getId());
        PendingWorkout pendingWorkout = new PendingWorkout();
        pendingWorkout.setWorkoutInfo(workoutInfo);
        pendingWorkout.setUserId(((UserImpl) ((UserManagerImpl) userManager).getCurrentUser()).getId());
        // Attaches the photo URLs currently held in record stats storage.
        pendingWorkout.setPhotoInfo(recordStatsStorage.getWorkoutPhotoUrls());
        pendingWorkout.setSource(source);
        // A new pending workout starts with no fatal error and ready, so the processor will pick
        // it up.
        pendingWorkout.setFatalError(false);
        pendingWorkout.setReady(true);

        return pendingWorkout;
    }

    /**
     * Runs the task that deletes all complete pending workouts.
     */
    public void deleteAllPendingWorkouts() {
        deleteAllCompletePendingWorkoutProvider.get().execute();
    }

    /**
     * Delete pending workout
     */
    public void deletePendingWorkout(PendingWorkout pendingWorkout, DeleteCallback<PendingWorkout> callback) {
        // The task's execute takes a list, so the single workout is wrapped in a one-element list.
        DeletePendingWorkout deletePendingWorkout = deletePendingWorkoutProvider.get();
        deletePendingWorkout.setCallback(callback);
        deletePendingWorkout.execute(Collections.singletonList(pendingWorkout));
    }

    /**
     * Returns a new delete pending workout task from the provider.
     */
    public DeletePendingWorkout getDeletePendingWorkout() {
        // The task comes back unconfigured and not started; the caller must set its callback and
        // execute it.
        return deletePendingWorkoutProvider.get();
    }

    public WorkoutRef getHrefForReferenceKey(String key) {
        // A null key returns null without asking the processor.
        if (key == null) {
            return null;
        }

        return pendingWorkoutProcessor.getHrefForReferenceKey(key);
    }

    /**
     * Get a pending workout that is not ready if any exist.
     */
    public GetNotReadyPendingWorkout getNotReadyPendingWorkout(DataLoadCallback<PendingWorkout> callback) {
        // Built directly instead of through a provider, with this manager's data source and
        // dispatcher; the loaded workout is delivered through the callback, and the task is
        // returned to the caller.
        GetNotReadyPendingWorkout task = new GetNotReadyPendingWorkout(workoutDataSource, dispatcherProvider);
        task.setCallback(callback);
        task.execute();
        return task;
    }

    public long getNotReadyPendingWorkoutCount() {
        return workoutDataSource.getNotReadyPendingWorkoutCount();
    }

    public long getReadyPendingWorkoutCount() {
        return workoutDataSource.getReadyPendingWorkoutCount();
    }

    public List<PendingWorkout> getReadyPendingWorkouts() {
        // Unlike the count methods, both list getters make sure the SDK is initialized before they
        // read.
        SdkInitializer.ensureInitialized();
        return workoutDataSource.getAllReadyPendingSaveWithWorkoutInfo();
    }

    public List<PendingWorkout> getReadyPendingWorkoutsIncludingFatalErrors() {
        SdkInitializer.ensureInitialized();
        return workoutDataSource.getAllPendingWorkoutsIncludingFatalErrorWorkouts();
    }

    public boolean isPendingWorkoutProcessorRunning() {
        // Volatile read with no lock, so the value can change right after it is returned.
        return pendingWorkoutProcessRunning;
    }

    public boolean isUntetheredWorkout(PendingWorkoutSource source) {
        // Only the three ATLAS workout-file sources count as untethered; any other source,
        // including null, does not.
        return source == PendingWorkoutSource.ATLAS_WORKOUT_FILE || source == PendingWorkoutSource.ATLAS_V2_WORKOUT_FILE || source == PendingWorkoutSource.ATLAS_V2X_WORKOUT_FILE;

    }

    public boolean isValidUntetheredWorkout(WorkoutInfo workoutInfo) {
        int duration = workoutInfo.getTimeTaken();

        // The bound is exclusive: a time taken of 119 is logged and rejected, while 120 passes.
        if (duration < 120) {
            MmfLogger.info(PendingWorkoutManager.class, "Found invalid untethered pending workout. This workout will not be synced or saved. Duration: " + duration, UaLogTags.SYNC, UaLogTags.WORKOUT);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Forwards processing events to the registered callbacks.
     */
    @Override
    public void eventPosted(Object event) {
        // With no callbacks the event is dropped; events of any type other than the three checked
        // below are ignored.
        if (!callbacks.isEmpty()) {
            if (event instanceof ProcessPendingWorkoutBegin) {
                for (PendingWorkoutCallback currentCallback : callbacks) {
                    // Each listener receives the workout held by the begin event, read through its
                    // static accessor.
                    currentCallback.onPendingWorkoutProcessingBegun(ProcessPendingWorkoutBegin.getWorkout2((ProcessPendingWorkoutBegin) event));
                }
            } else if (event instanceof ProcessPendingWorkoutEnd) {
                for (PendingWorkoutCallback currentCallback : callbacks) {
                    // Listeners receive both the workout and the Result of its processing.
                    currentCallback.onPendingWorkoutProcessed(ProcessPendingWorkoutEnd.getWorkout3((ProcessPendingWorkoutEnd) event), ProcessPendingWorkoutEnd.getResult((ProcessPendingWorkoutEnd) event));
                }
            } else if (event instanceof WorkoutUpdated) {
                for (PendingWorkoutCallback currentCallback : callbacks) {
                    currentCallback.onPendingWorkoutUpdated(((WorkoutUpdated) event).getWorkout());
                }
            }
        }
    }

    /**
     * Register a callback for this pending workout manager - used to listen for processing events.
     * Also registers this manager with the pending workout processor.
     */
    public void registerCallback(PendingWorkoutCallback callback) {
        // The contains check uses equals, so registering the same callback twice adds it only
        // once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }

        // Registers this manager with the processor so events start reaching eventPosted.
        getPendingWorkoutProcessor();
    }

    /**
     * Save all ready pending workouts including those that have fatal errors.
     */
    public Result saveAllReadyPendingWorkoutsIncludingFatals() {
        return saveAllReadyPendingWorkouts(true);
    }

    /**
     * Saves the pending workout and its time series synchronously; must be called on a background thread.
     */
    public void savePendingWorkoutInDatabaseSynchronous(PendingWorkout pendingWorkout, WorkoutInfo workoutInfo) {
        Utils.assertBackgroundThread();
        // The pending workout info is saved first; time series are saved only when the list is
        // non-null and non-empty.
        workoutDataSource.savePendingWorkoutInfo(workoutInfo, pendingWorkout);

        List<TimeSeries> timeSeries = workoutInfo.getTimeSeries();
        if (timeSeries != null && !timeSeries.isEmpty()) {
            workoutDataSource.saveTimeSeriesList(timeSeries);
        }
    }

    //Events forwarded to the callbacks in eventPosted
    public static class ProcessPendingWorkoutBegin {
        /**
         * Events forwarded to the callbacks in eventPosted.
         */
        private Workout workout;

        public ProcessPendingWorkoutBegin(Workout workout) {
            this.workout = workout;
        }

        /**
         * Static accessor that takes the event as a parameter instead of reading from this.
         */
        public static Workout getWorkout2(ProcessPendingWorkoutBegin processPendingWorkoutBegin) {
            return processPendingWorkoutBegin.workout;
        }
    }

    /**
     * Published when processing of one workout finishes, with its Result.
     */
    public static class ProcessPendingWorkoutEnd {
        private Workout workout;
        private Result result;

        public ProcessPendingWorkoutEnd(Workout workout, Result result) {
            this.workout = workout;
            this.result = result;
        }

        public static Result getResult(ProcessPendingWorkoutEnd processPendingWorkoutEndEvent) {
            return processPendingWorkoutEndEvent.result;
        }

        public static Workout getWorkout3(ProcessPendingWorkoutEnd processPendingWorkoutEnd) {
            return processPendingWorkoutEnd.workout;
        }
    }

    /**
     * Unregister a callback for this pending workout manager.
     * Keeps this manager registered with the pending workout processor.
     */
    public void unregisterCallback(PendingWorkoutCallback callback) {
        // Removing a callback that was never registered changes nothing.
        callbacks.remove(callback);

        // Registers this manager with the processor again instead of removing it, so events keep
        // reaching eventPosted even when no callbacks are left.
        getPendingWorkoutProcessor();
    }
}
