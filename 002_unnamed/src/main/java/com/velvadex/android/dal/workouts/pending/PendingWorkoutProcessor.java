/*
 * Uploads locally stored pending workouts to the server one at a time and records each outcome.
 * processAllPendingWorkouts loads the ready rows, or also the fatal-error rows, sorts them and
 * hands each to processPendingWorkout. That method converts the stored data to an SDK Workout,
 * rejects shoe-file duplicates by querying server workouts in the same time range, saves the
 * workout, then runs side tasks: photo queueing, fitness sessions, training plan, Health Connect
 * and S Health. On success the local rows are deleted and the server ref is remembered in
 * pendingWorkoutMap; on failure the row's flags are persisted so a later pass can retry or skip
 * it. Progress events go to registered listeners on the main thread.
 */
package com.velvadex.android.dal.workouts.pending;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.dal.workouts.PendingWorkoutSource;
import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.timeseries.TimeSeries;
import com.velvadex.android.device.managers.DeviceSyncNotificationManager;
import com.velvadex.android.sync.healthconnect.HealthConnectManager;
import com.velvadex.android.sync.shealth.SHealthSyncManager;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.velvadex.android.workout.photo.WorkoutPhotoUploadEligibility;
import com.velvadex.android.workout.photo.WorkoutPhotoUploadEligibilityChecker;
import com.velvadex.android.workout.photo.WorkoutPhotoUploadScheduler;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutAttributionRef;
import com.ua.zenvenix.workout.WorkoutListRef;
import com.ua.zenvenix.workout.WorkoutRef;
import com.ua.logging.tags.UaLogTags;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import unnamed.ActivityTypeException;
import unnamed.FetchException;
import unnamed.FitnessSessionServiceSdk;
import unnamed.HttpResponseException;
import unnamed.EventPostedListener;
import unnamed.SdkInitializer;
import unnamed.StudioUploadManager;
import unnamed.SyncNetworkException;
import unnamed.UserManager2;
import unnamed.WorkoutFileHarness;
import unnamed.WorkoutManager2;

/**
 * The dependencies are field-injected, so they are null until the injector fills them; the
 * constructor must not touch them.
 */
public class PendingWorkoutProcessor {

    @Inject
    Context appContext;

    @Inject
    WorkoutConverter workoutConverter;

    @Inject
    WorkoutManager2 workoutManager;

    @Inject
    FitnessSessionServiceSdk fitnessSessionServiceSdk;

    @Inject
    HealthConnectManager healthConnectManager;

    @Inject
    SHealthSyncManager sHealthSyncManager;

    @Inject
    TrainingPlanManager trainingPlanManager;

    @Inject
    WorkoutDataSource workoutDataSource;

    @Inject
    AnalyticsManager analytics;

    @Inject
    DeviceSyncNotificationManager deviceSyncNotificationManager;

    @Inject
    WorkoutFileHarness eventLogHarness;

    @Inject
    StudioUploadManager studioUploadManager;

    @Inject
    UserRoutePreferenceManager userRoutePreferenceManager;

    @Inject
    PendingWorkoutDataEmitter pendingWorkoutDataEmitter;

    @Inject
    UserManager2 userManager;

    @Inject
    WorkoutPhotoUploadEligibilityChecker workoutPhotoUploadEligibilityChecker;

    @Inject
    WorkoutPhotoUploadScheduler workoutPhotoUploadScheduler;

    /**
     * Maps a workout's local id to the server ref it was saved under. Entries are added only after
     * a successful save and never removed here, so lookups through getHrefForReferenceKey work for
     * the rest of this object's life.
     */
    private final ConcurrentHashMap<String, WorkoutRef> pendingWorkoutMap = new ConcurrentHashMap<>();
    /**
     * Bound to the main looper, so every event posted through post() reaches listeners on the main
     * thread, after the calling method may already have returned.
     */
    Handler handler;
    private @NonNull
    List<EventPostedListener> callbacks;

    @Inject
    public PendingWorkoutProcessor() {
        // Only the listener list and the main-thread handler are built here, because neither
        // depends on injected fields.
        callbacks = new ArrayList<>();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Removes both the PendingWorkout row and its WorkoutInfo row; each delete is checked on its
     * own, so a missing first row does not stop the second delete.
     */
    private void deletePendingWorkoutFromDatabase(PendingWorkout pendingWorkout, WorkoutInfo workoutInfo) {
        int rows = workoutDataSource.deletePendingWorkout(pendingWorkout);
        // Zero rows is treated as benign, because another path may already have removed the row;
        // more than one row is reported as an error but processing continues.
        if (rows == 0) {
            MmfLogger.info(PendingWorkoutProcessor.class, "PendingWorkout already removed by another path. workoutInfoId=" + pendingWorkout.getWorkoutInfoId(), UaLogTags.WORKOUT, UaLogTags.SYNC);
        } else if (rows > 1) {
            MmfLogger.reportError(PendingWorkoutProcessor.class, "deletePendingWorkout removed " + rows + " rows. this is a bug.", new PendingWorkoutSaveException("deletePendingWorkout removed " + rows + " rows. this is a bug."), UaLogTags.WORKOUT, UaLogTags.SYNC);
        }

        int workoutInfoRows = workoutDataSource.deleteWorkoutInfo(workoutInfo);
        if (workoutInfoRows == 0) {
            MmfLogger.info(PendingWorkoutProcessor.class, "WorkoutInfo already removed by another path. localId=" + workoutInfo.getLocalId(), UaLogTags.WORKOUT, UaLogTags.SYNC);
        } else if (workoutInfoRows > 1) {
            MmfLogger.reportError(PendingWorkoutProcessor.class, "deleteWorkoutInfo removed " + workoutInfoRows + " rows. this is a bug.", new PendingWorkoutSaveException("deleteWorkoutInfo removed " + workoutInfoRows + " rows. this is a bug."), UaLogTags.WORKOUT, UaLogTags.SYNC);
        }
    }

    /**
     * Loads the stored time series by local id and builds the SDK Workout from it together with
     * the WorkoutInfo and PendingWorkout.
     */
    private Workout convertToWorkout(PendingWorkout pendingWorkout, WorkoutInfo workoutInfo) throws ActivityTypeException {
        List<TimeSeries> timeSeries = workoutDataSource.getTimeSeries(workoutInfo.getLocalId());
        // A workout already saved on the server is rebuilt from a freshly fetched server copy, so
        // the result carries the server's data plus the local changes. A fetch failure propagates
        // to processPendingWorkout's catch blocks.
        if (workoutInfo.isServerSaved()) {
            WorkoutRef workoutRef = new WorkoutRef(workoutInfo.getWorkoutId(), -1, String.format(unnamed.BaseUrlBuilder.WORKOUT, workoutInfo.getWorkoutId()), 0);
            // already on the server: convert as an edit of the server copy
            Workout serverWorkout = workoutManager.fetchWorkout(workoutRef, true);
            return workoutConverter.toUaSdkWorkout(serverWorkout, workoutInfo, pendingWorkout, timeSeries);
        }
        return workoutConverter.toUaSdkWorkout(workoutInfo, pendingWorkout, timeSeries);
    }

    /**
     * Looks up the log file by the server workout id, so it must run after renameWorkout in
     * saveWorkout. A missing file is only logged, and any exception is logged and swallowed so the
     * save still counts as successful.
     */
    private void uploadEventLog(String workoutId) {
        try {
            File eventLogFile = eventLogHarness.getSourceLogFile(workoutId);
            if (eventLogFile != null && eventLogFile.isFile()) {
                studioUploadManager.uploadEventLog(eventLogFile, userManager.getCurrentUser(), workoutId);
            } else {
                MmfLogger.debug(PendingWorkoutProcessor.class, "there's not an event log file associated with this workout " + workoutId, UaLogTags.WORKOUT, UaLogTags.SYNC);
            }
        } catch (Exception e) {
            MmfLogger.warn(PendingWorkoutProcessor.class, "failed to save studio event log. non-fatal. will not retry.", e, UaLogTags.WORKOUT, UaLogTags.SYNC);
        }
    }

    /**
     * Same pattern as uploadEventLog, for the data table file: it needs the server id, a missing
     * file is logged at debug level, and failures never reach the caller.
     */
    private void uploadDataTable(String workoutId) {
        try {
            File eventLog = eventLogHarness.getDataTableFile(workoutId);
            if (eventLog != null && eventLog.isFile()) {
                studioUploadManager.uploadDataTable(eventLog, userManager.getCurrentUser(), workoutId);
            } else {
                MmfLogger.debug(PendingWorkoutProcessor.class, "there's not a data table file associated with this workout", UaLogTags.WORKOUT, UaLogTags.SYNC);
            }
        } catch (Exception e) {
            MmfLogger.warn(PendingWorkoutProcessor.class, "failed to save studio data table. non-fatal. will not retry.", e, UaLogTags.WORKOUT, UaLogTags.SYNC);
        }

    }

    /**
     * Health Connect is best-effort: any exception is logged as a warning and not rethrown, so the
     * workout result is unaffected.
     */
    private void saveWorkoutToHealthConnect(Workout workout) {
        try {
            MmfLogger.info(PendingWorkoutProcessor.class, "Attempting to save workout to Health Connect", UaLogTags.WORKOUT, UaLogTags.SYNC);
            healthConnectManager.insertWorkout(workout);
        } catch (Exception e) {
            MmfLogger.warn(PendingWorkoutProcessor.class, "failed to save workout to Health Connect. non-fatal. will not retry.", e, UaLogTags.WORKOUT, UaLogTags.SYNC);
        }
    }

    /**
     * Passes only the workout ref to the S Health manager; failures are swallowed like the Health
     * Connect write.
     */
    private void saveSHealthData(Workout workout) {
        MmfLogger.info(PendingWorkoutProcessor.class, "Attempting to save workout to S Health if enabled");
        try {
            sHealthSyncManager.saveWorkout(workout.getRef());
        } catch (Exception e) {
            MmfLogger.warn(PendingWorkoutProcessor.class, "failed writing workout to S Health. non-fatal. will not retry.", e);
        }
    }

    /**
     * Links the training-plan session stored under the local id to the saved workout. No exception
     * is caught here, so a failure reaches processPendingWorkout's catch blocks even though the
     * server save already happened.
     */
    private void saveTrainingPlan(String localRef, Workout workout) {
        trainingPlanManager.patchSessionWithWorkoutRef(localRef, workout);
    }

    /**
     * Runs only when the workout lists fitness session ids; a null or empty list skips it.
     * FetchException is logged; any other exception propagates to processPendingWorkout.
     */
    private void saveFitnessSession(Workout workout) {
        if (workout.getFitnessSessionIds() != null && !workout.getFitnessSessionIds().isEmpty()) {
            try {
                fitnessSessionServiceSdk.deleteUnsyncedSessionsForActivities(workout.getFitnessSessionIds());
            } catch (FetchException e) {
                MmfLogger.error(PendingWorkoutProcessor.class, "Encountered an api exception try to save an unsynced fitness session: ", e, UaLogTags.WORKOUT, UaLogTags.SYNC);
            }
        }
    }

    /**
     * Decides from a server workout's attribution whether it counts as an existing recording of
     * the same activity. The attribution is wrapped in a list of at most one element, so the loop
     * sees one id or none.
     */
    public boolean isDuplicate(Workout w) {
        boolean ranWithWatch = false;
        boolean hasBand = false;
        List<WorkoutAttributionRef> attrs = w.getAttribution() == null ? null : Collections.singletonList(w.getAttribution());
        if (attrs != null) {
            for (WorkoutAttributionRef attr : attrs) {
                // Any footpod id returns true at once. "record_equipped" only sets a flag, and a
                // "ua_band" id clears its effect in the check after the loop.
                switch (attr.getId()) {
                    case "record_equipped":
                        ranWithWatch = true;
                        break;
                    case "ua_band":
                        hasBand = true;
                        break;
                    case "ua_footpod_2x":
                    case "ua_footpod_2_untethered":
                    case "ua_footpod":
                    case "ua_footpod_untethered":
                    case "ua_footpod_2":
                    case "ua_footpod_2x_untethered":
                        return true;
                }
            }
        }
        // With the one-element list, a watch attribution alone returns true; a workout with no
        // attribution or an unlisted id returns false.
        if (ranWithWatch && !hasBand) {
            return true;
        }
        return false;
    }

    /**
     * Pages through the user's server workouts that started inside the new workout's time range
     * and returns true on the first one isDuplicate accepts.
     */
    public boolean overlapsExistingAtlas(Workout workout) throws ActivityTypeException {
        WorkoutListRef ref = buildDateRangedWorkoutListRef(workout);
        // A null ref means the workout has no usable start time or duration, so no overlap check
        // is possible and the workout is not treated as a duplicate.
        if(ref == null) {
            return false;
        }
        EntityListRef pageRef = ref;
        while (pageRef != null) {
            EntityList workoutList = workoutManager.fetchWorkoutList(pageRef);
            // Cleared before the page is inspected so that an early return or a last page with no
            // next link ends the loop.
            pageRef = null;
            // An empty or missing page ends the search with false, even if a later page might have
            // existed.
            if(workoutList == null || workoutList.getSize() == 0) {
                return false;
            }
            for(Object workoutObj : workoutList.getAll()) {
                Workout w = (Workout)workoutObj;
                if(isDuplicate(w)) {
                    return true;
                }
            }
            // Continues with the next page; a null next page stops the loop and the method returns
            // false.
            pageRef = workoutList.getNextPage();
        }
        return false;
    }

    /**
     * Builds a workout-list query for the current user limited to workouts that started between
     * this workout's start and its end. Example: start at 10:00:00.000 with an elapsed total of
     * 1800.5 s gives endMs = start + 1800500, so the range ends at 10:30:00.500.
     */
    public WorkoutListRef buildDateRangedWorkoutListRef(Workout workout) {
        // Start time and elapsed time are both needed for the range; if either is missing, null is
        // returned, which callers read as "no overlap".
        if(workout.getStartTime() == null || workout.getAggregates() == null || workout.getAggregates().getElapsedTimeTotal() == null) {
            MmfLogger.error(PendingWorkoutProcessor.class, "workout does not have time range.", UaLogTags.WORKOUT, UaLogTags.SYNC);
            return null;
        }
        Date startDate = workout.getStartTime();
        double durationSec = workout.getAggregates().getElapsedTimeTotal();
        // Seconds are converted to milliseconds and truncated to a whole millisecond by the long
        // cast.
        long endMs = startDate.getTime() + (long)(durationSec * 1000);
        Date endDate = new Date(endMs);
        WorkoutListRef.Builder listRefBuilder = WorkoutListRef.getBuilder();
        listRefBuilder.setUser(userManager.getCurrentUserRef());
        listRefBuilder.setStartedAfter(startDate);
        listRefBuilder.setStartedBefore(endDate);
        return listRefBuilder.build();
    }

    /**
     * Returns the server WorkoutRef saved for a given local reference key
     *
     * @param id workout ref according to local storage
     * @return remote WorkoutRef
     */
    public WorkoutRef getHrefForReferenceKey(@NonNull String id) {
        return pendingWorkoutMap.get(id);
    }

    /**
     * Sends the converted workout to the server, then fills in the server id and dates on the
     * in-memory WorkoutInfo. Those fields are persisted only if the caller later saves the
     * WorkoutInfo.
     */
    private Workout saveWorkout(Workout converted, WorkoutInfo workoutInfo) throws ActivityTypeException {
        Workout saved = workoutManager.saveOrUpdate(converted);
        // For an update, the returned object is rebuilt from the locally converted workout with
        // only the server ref taken from the response, so later steps see the local data under the
        // server ref.
        if (workoutInfo.isServerSaved()) {
            saved = workoutManager.newBuilderFrom(converted, false)
                    .setRef(saved.getRef())
                    .build();
        }

        // First save only: the server id is recorded, the event-log files are renamed from the
        // local id to the server id, and then the uploads run, because both uploads look files up
        // by the server id.
        if (!workoutInfo.isServerSaved()) {
            workoutInfo.setWorkoutId(saved.getRef().getId());
            workoutInfo.setServerCreateDate(new Date());
            String workoutId = saved.getRef().getId();
            eventLogHarness.renameWorkout(workoutInfo.getLocalId(), workoutId);
            uploadEventLog(workoutId);
            uploadDataTable(workoutId);
            userRoutePreferenceManager.clearUserRoute();
        } else {
            // An edit of an existing server workout only bumps the update date; no files are
            // renamed or uploaded again.
            workoutInfo.setUpdateDate(new Date());
        }
        return saved;
    }

    /**
     * Queues the pending workout's photos, stored as one comma-separated URI string, for upload
     * against the saved workout, within the allowed maximum per workout. Any exception is logged
     * and swallowed so the workout still counts as saved.
     */
    public void queuePhotoUploads(PendingWorkout dbPendingWorkout, Workout saved) {
        try {
            if (dbPendingWorkout.getPhotoInfo() == null || dbPendingWorkout.getPhotoInfo().isEmpty()) {
                return;
            }

            int existingCount = saved.getAttachmentCount();
            String[] uriStrings = dbPendingWorkout.getPhotoInfo().split(",");
            WorkoutPhotoUploadEligibility eligibility = workoutPhotoUploadEligibilityChecker.evaluateForPendingWorkout(
                    dbPendingWorkout,
                    existingCount,
                    uriStrings.length);
            // Free slots are the maximum minus the existing count reported by the checker, clamped
            // at zero. Example: max 10, existing 8 and 5 requested URIs give 2 free slots, so the
            // first 2 URIs are queued and 3 are trimmed.
            int allowedPendingCount = Math.max(eligibility.getMaxAllowed() - eligibility.getExistingCount(), 0);
            // With no free slots, the photo info is still cleared and saved so the same photos are
            // not offered again on a later pass.
            if (allowedPendingCount <= 0) {
                MmfLogger.warn(PendingWorkoutProcessor.class, "Skipping pending workout photo queue due to max-photo saturation. workoutId=" + saved.getRef().getId()
                        + " existing=" + eligibility.getExistingCount()
                        + " pending=" + eligibility.getPendingCount());
                dbPendingWorkout.setPhotoInfo(null);
                workoutDataSource.savePendingSave(dbPendingWorkout);
                return;
            }

            int countToEnqueue = Math.min(uriStrings.length, allowedPendingCount);
            if (countToEnqueue < uriStrings.length) {
                int trimmedCount = uriStrings.length - countToEnqueue;
                MmfLogger.warn(PendingWorkoutProcessor.class, "Trimming pending workout photos to allowed maximum. workoutId=" + saved.getRef().getId()
                        + " requested=" + uriStrings.length
                        + " enqueued=" + countToEnqueue
                        + " trimmed=" + trimmedCount);
            }

            // Photos are taken in their stored order, so trimming always drops those at the end of
            // the list.
            List<Uri> uris = new ArrayList<>();
            for (int i = 0; i < countToEnqueue; i++) {
                uris.add(Uri.parse(uriStrings[i]));
            }
            if (!uris.isEmpty()) {
                workoutPhotoUploadScheduler.enqueueBatch(
                        saved.getRef().getId(),
                        saved.getReferenceKey(),
                        uris,
                        existingCount,
                        true,
                        null);
            }
            // Clearing and saving the photo info after queueing keeps a later pass from queueing
            // the same URIs again.
            dbPendingWorkout.setPhotoInfo(null);
            workoutDataSource.savePendingSave(dbPendingWorkout);
        } catch (Exception e) {
            MmfLogger.warn(PendingWorkoutProcessor.class, "failed to queue photos for upload. non-fatal. will not retry.", e);
        }
    }

    /**
     * Runs one pending workout through convert, optional duplicate check, save and side tasks, and
     * maps the outcome to a Result. SUCCESS and DUPLICATE delete the local rows; failures mark the
     * row and persist it instead. Example mapping: 404 gives FATAL_ERROR, 503 gives RETRY_BACKOFF,
     * any other HTTP code such as 302 gives RETRY, and a network failure gives RETRY.
     */
    public PendingWorkoutManager.Result processPendingWorkout(PendingWorkout dbPendingWorkout) {
        WorkoutInfo workoutInfo = dbPendingWorkout.getWorkoutInfo();
        // These two guards return FATAL_ERROR without touching the database, posting events or
        // sending analytics.
        if (workoutInfo == null) {
            MmfLogger.error(PendingWorkoutProcessor.class, "PendingWorkout has a null WorkoutInfo. Abort.", UaLogTags.WORKOUT, UaLogTags.SYNC);
            return PendingWorkoutManager.Result.FATAL_ERROR;
        }
        String localId = workoutInfo.getLocalId();
        if (localId == null) {
            MmfLogger.error(PendingWorkoutProcessor.class, "WorkoutInfo.referenceKey is null. Abort.", UaLogTags.WORKOUT, UaLogTags.SYNC);
            return PendingWorkoutManager.Result.FATAL_ERROR;
        }
        MmfLogger.info(PendingWorkoutProcessor.class, "Attempting to save workout to server.\n" +
                "    " + dbPendingWorkout + "\n" +
                "    " + workoutInfo, UaLogTags.WORKOUT, UaLogTags.SYNC);
        PendingWorkoutManager.Result pendingWorkoutResult;
        Workout saved = null;
        boolean catastrophe = false;
        try {
            Workout converted = convertToWorkout(dbPendingWorkout, workoutInfo);
            // Set to the converted workout before the save, so if a later step fails the end
            // events and analytics still have a workout; it stays null only if conversion itself
            // throws.
            saved = converted;

            post(new PendingWorkoutManager.ProcessPendingWorkoutBegin(converted));

            // Only the shoe-file sources get the overlap check; a duplicate is deleted locally and
            // never uploaded.
            if (isAtlasSource(dbPendingWorkout) && overlapsExistingAtlas(converted)) {
                MmfLogger.info(PendingWorkoutProcessor.class, "Workout overlaps existing. Duplicate rejected.", UaLogTags.WORKOUT, UaLogTags.SYNC);
                sendAtlasDuplicateAnalytics(workoutInfo);
                deletePendingWorkoutFromDatabase(dbPendingWorkout, workoutInfo);
                pendingWorkoutResult = PendingWorkoutManager.Result.DUPLICATE;
            } else {
                saved = saveWorkout(converted, workoutInfo);
                MmfLogger.info(PendingWorkoutProcessor.class, "Workout saved to server. workoutId=" + saved.getRef().getId(), UaLogTags.WORKOUT, UaLogTags.SYNC);

                // Recorded before the side tasks, so the server ref can be looked up even if a
                // side task later throws.
                pendingWorkoutMap.put(localId, saved.getRef());

                MmfLogger.info(PendingWorkoutProcessor.class, "Begin saving workout attachments, fitness sessions, training plans.", UaLogTags.WORKOUT, UaLogTags.SYNC);
                queuePhotoUploads(dbPendingWorkout, saved);
                saveFitnessSession(saved);
                saveTrainingPlan(localId, saved);
                saveWorkoutToHealthConnect(saved);
                saveSHealthData(saved);

                // The local rows are deleted only after every side task has run; an exception in a
                // side task skips this delete and the row is persisted as failed instead.
                deletePendingWorkoutFromDatabase(dbPendingWorkout, workoutInfo);
                // Successfully saved to server
                pendingWorkoutResult = PendingWorkoutManager.Result.SUCCESS;
            }

        } catch (HttpResponseException e){
            catastrophe = true;
            MmfLogger.reportError(PendingWorkoutProcessor.class, "Workout save failed. responseCode=" + e.getResponseCode(), new PendingWorkoutSaveException("Workout save failed. responseCode=" + e.getResponseCode(), e), UaLogTags.WORKOUT, UaLogTags.SYNC);
            // 4xx responses are treated as permanent: the row is flagged fatal and, per the log
            // text, is hidden from the feed and list. 5xx responses ask for retry with backoff,
            // and any other code asks for a plain retry.
            if (e.getResponseCode() >= 400 && e.getResponseCode() <= 499) {
                pendingWorkoutResult = PendingWorkoutManager.Result.FATAL_ERROR;
                dbPendingWorkout.setFatalError(true);
                MmfLogger.info(PendingWorkoutProcessor.class, "Workout has been marked as FATAL_ERROR. Workout will not appear in feed or workout list.", UaLogTags.WORKOUT, UaLogTags.SYNC);
            } else if (e.getResponseCode() >= 500 && e.getResponseCode() <= 599) {
                pendingWorkoutResult = PendingWorkoutManager.Result.RETRY_BACKOFF;
                dbPendingWorkout.setWorkoutState(PendingWorkoutState.FAILED_SYNC);
                dbPendingWorkout.setFatalError(false);
                // Marked ready again so the next pass that loads ready rows picks this workout up.
                dbPendingWorkout.setReady(true);
                MmfLogger.info(PendingWorkoutProcessor.class, "Workout has been marked as RETRY_BACKOFF and FAILED_SYNC.", UaLogTags.WORKOUT, UaLogTags.SYNC);
            } else {
                pendingWorkoutResult = PendingWorkoutManager.Result.RETRY;
                dbPendingWorkout.setWorkoutState(PendingWorkoutState.FAILED_SYNC);
                dbPendingWorkout.setFatalError(false);
                dbPendingWorkout.setReady(true);
                MmfLogger.info(PendingWorkoutProcessor.class, "Workout has been marked as RETRY and FAILED_SYNC.", UaLogTags.WORKOUT, UaLogTags.SYNC);
            }
        } catch (SyncNetworkException e){
            catastrophe = true;
            dbPendingWorkout.setWorkoutState(PendingWorkoutState.FAILED_SYNC);
            dbPendingWorkout.setFatalError(false);
            dbPendingWorkout.setReady(true);
            MmfLogger.error(PendingWorkoutProcessor.class, "Workout save failed with RETRY. Network failure. \n" + e.getMessage(), UaLogTags.WORKOUT, UaLogTags.SYNC);
            pendingWorkoutResult = PendingWorkoutManager.Result.RETRY;
        } catch (Exception e) {
            catastrophe = true;
            MmfLogger.reportError(PendingWorkoutProcessor.class, "Workout save failed with FATAL_ERROR. Unhandled exception.", new PendingWorkoutSaveException("Workout save failed with FATAL_ERROR. Unhandled exception.", e), UaLogTags.WORKOUT, UaLogTags.SYNC);
            dbPendingWorkout.setFatalError(true);
            pendingWorkoutResult = PendingWorkoutManager.Result.FATAL_ERROR;
        }

        // Only failure paths write the row back; success and duplicate have already deleted it. A
        // failure while writing is reported but does not change the returned result.
        if (catastrophe) {
            try {
                workoutDataSource.savePendingWorkoutInfo(workoutInfo, dbPendingWorkout);
            } catch (Exception e) {
                MmfLogger.reportError(PendingWorkoutProcessor.class, "Failed to persist failed sync state for pending workout", new PendingWorkoutSaveException("Failed to persist failed sync state for pending workout. workoutInfoId=" + dbPendingWorkout.getWorkoutInfoId(), e), UaLogTags.WORKOUT, UaLogTags.SYNC);
            }
        }

        // Begin and end events are posted only when a workout exists, so a conversion failure
        // sends no events to listeners.
        if (saved != null) {
            post(new WorkoutUpdated(saved));
            post(new PendingWorkoutManager.ProcessPendingWorkoutEnd(saved, pendingWorkoutResult));
        }

        trackWorkoutSyncAttempted(saved, dbPendingWorkout, pendingWorkoutResult);
        MmfLogger.info(PendingWorkoutProcessor.class, "Workout save process complete. result=" + pendingWorkoutResult, UaLogTags.WORKOUT, UaLogTags.SYNC);
        analytics.trackPendingWorkoutProcessor(pendingWorkoutResult.toString());

        return pendingWorkoutResult;
    }

    private static boolean isAtlasSource(PendingWorkout dbPendingWorkout) {
        if (dbPendingWorkout == null || dbPendingWorkout.getSource() == null) {
            return false;
        }
        PendingWorkoutSource source = dbPendingWorkout.getSource();
        return source == PendingWorkoutSource.ATLAS_V2_WORKOUT_FILE
                || source == PendingWorkoutSource.ATLAS_WORKOUT_FILE
                || source == PendingWorkoutSource.ATLAS_V2X_WORKOUT_FILE;
    }

    private void sendAtlasDuplicateAnalytics(WorkoutInfo workoutInfo) {
        analytics.trackGenericEvent("shoe_workout_deduped", Collections.singletonMap("workout_id", workoutInfo.getWorkoutId()));
    }

    /**
     * Only a SUCCESS with a saved workout reports server aggregates and success=true. Every other
     * result, including DUPLICATE, falls back to the stored WorkoutInfo values and success=false.
     */
    private void trackWorkoutSyncAttempted(Workout saved, PendingWorkout dbPendingWorkout, PendingWorkoutManager.Result result) {
        HashMap<String, Object> params = new HashMap<>();
        if (saved != null && result == PendingWorkoutManager.Result.SUCCESS) {
            params.put("workout_id", saved.getRef().getId());
            params.put("workout_duration", saved.getAggregates().getActiveTimeTotal());
            params.put("workout_distance", saved.getAggregates().getDistanceTotal());
            params.put("average_speed", saved.getAggregates().getSpeedAvg());
            params.put("success", true);
        } else if (dbPendingWorkout != null) {
            params.put("workout_duration", dbPendingWorkout.getWorkoutInfo().getTimeTaken());
            params.put("workout_distance", dbPendingWorkout.getWorkoutInfo().getDistanceMeters());
            params.put("average_speed", dbPendingWorkout.getWorkoutInfo().getAvgSpeed());
            params.put("success", false);
        }
        analytics.trackWorkoutSyncAttempted(params);
    }


    /**
     * Processes every loaded pending workout in sorted order and folds the results into one:
     * RETRY_BACKOFF wins over RETRY, which wins over SUCCESS. FATAL_ERROR and DUPLICATE do not
     * change the combined result. Example: results SUCCESS, FATAL_ERROR, RETRY give RETRY.
     */
    public PendingWorkoutManager.Result processAllPendingWorkouts(boolean alsoFatalError) {
        boolean hasRetry = false;
        boolean hasBackoff = false;
        int atlasWorkoutCount = 0;
        int atlasWorkoutSuccessCount = 0;

        try {
            // Ensure the SDK is initialized prior to processing
            SdkInitializer.ensureInitialized();

            List<PendingWorkout> dbPendingWorkouts;
            // get them in sequential order
            if (alsoFatalError) {
                dbPendingWorkouts = workoutDataSource.getAllPendingWorkoutsIncludingFatalErrorWorkouts();
            } else {
                dbPendingWorkouts = workoutDataSource.getAllReadyPendingSaveWithWorkoutInfo();
            }
            // Sorting relies on PendingWorkout's natural ordering and sorts the returned list in
            // place.
            Collections.sort(dbPendingWorkouts);
            for (PendingWorkout dbPendingWorkout : dbPendingWorkouts) {
                PendingWorkoutManager.Result result = processPendingWorkout(dbPendingWorkout);
                if (result == PendingWorkoutManager.Result.RETRY) {
                    hasRetry = true;
                }
                if (result == PendingWorkoutManager.Result.RETRY_BACKOFF) {
                    hasBackoff = true;
                }
                // Only the ATLAS_WORKOUT_FILE source is counted here, while isAtlasSource also
                // accepts the V2 and V2X sources.
                if (result == PendingWorkoutManager.Result.SUCCESS && dbPendingWorkout.getSource() == PendingWorkoutSource.ATLAS_WORKOUT_FILE){
                    atlasWorkoutSuccessCount++;
                }
                if (dbPendingWorkout.getSource() == PendingWorkoutSource.ATLAS_WORKOUT_FILE) {
                    atlasWorkoutCount++;
                }
            }

            // A device-sync notification with the success count is created only when at least one
            // workout of that source was processed.
            if (atlasWorkoutCount > 0){
                deviceSyncNotificationManager.createSyncNotification(atlasWorkoutSuccessCount);
            }
        } catch (Exception e) {
                MmfLogger.error(PendingWorkoutProcessor.class, "Failed to process pending workout - ", e, UaLogTags.WORKOUT, UaLogTags.SYNC);
                hasRetry = true;
        }

        if (hasBackoff) {
            return PendingWorkoutManager.Result.RETRY_BACKOFF;
        }
        if (hasRetry) {
            return PendingWorkoutManager.Result.RETRY;
        }
        return PendingWorkoutManager.Result.SUCCESS;
    }


    /**
     * Adds a listener once; registering the same listener again has no effect. No method here
     * removes listeners.
     */
    public void registerCallback(EventPostedListener webServicesCallback){
        if (!callbacks.contains(webServicesCallback)) {
            callbacks.add(webServicesCallback);
        }
    }

    /**
     * When no listener is registered the event is dropped; otherwise the list is iterated later on
     * the main thread, so listeners added before the task runs also receive the event.
     */
    private void post(final Object event) {
        if (!callbacks.isEmpty()) {
            Runnable eventTask = new Runnable() {
                @Override
                public void run() {
                    for (EventPostedListener callback : callbacks) {
                        callback.eventPosted(event);
                    }
                }
            };
            handler.post(eventTask);
        }
    }
}
