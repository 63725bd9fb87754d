/*
 * Tracks requests for Atlas shoe stats and workouts and delivers the results to callbacks chosen
 * per shoe address. Callers register a callback with registerAtlasShoeWorkoutCallback and call
 * init once, so the data consumer forwards device events to the private listener.
 * syncStatsForAtlasShoe and syncWorkoutsForAtlasShoe store an AtlasShoeSync under the shoe's
 * address and ask the remembered device to push data. When the consumer reports life stats,
 * today's steps or a finished workout sync, the listener finds the stored entry, fills in the
 * AtlasShoeData in place and calls back, or starts a workout fetch. Stats and workout requests
 * each lock their own map, and a logging DefaultWorkoutCallback stands in when no callback is
 * registered.
 */
package com.velvadex.android.device.atlas.shoehome;

import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.dataconsumer.consumers.AtlasDataConsumer;
import com.velvadex.android.dataconsumer.consumers.AtlasDataListener;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.AtlasDeviceWrapper;
import com.velvadex.android.device.atlas.AtlasShoeStatsSyncData;
import com.velvadex.android.device.atlas.AtlasShoeStepTodayData;
import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.qualevel.control.shoehome.AtlasShoeWorkout;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.ActivityTypeException;
import unnamed.ActivityTypeManager;
import com.ua.qualevel.deviceinfo.AtlasLifeStats;
import unnamed.AtlasV2Device;
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeWorkoutCallback;
import unnamed.BaseWorkTask;
import unnamed.DispatcherProvider;
import unnamed.CachePolicy;
import unnamed.UserGearManager;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

/**
 * Keys every map by AtlasShoeData.deviceAddress, which is used both as the callback key and as the
 * remembered device address passed to deviceManagerWrapper.
 */
@Singleton
public class AtlasShoeWorkoutManagerImpl {
    /**
     * Pending workout requests by address. This map is a plain HashMap guarded by synchronizing on
     * the map itself, so any new access must hold the same lock. Entries are never removed, so a
     * later workout-sync event for the address finds the same entry again.
     */
    private Map<String, AtlasShoeSync> localAtlasShoeWorkoutSync = new HashMap<>();
    /**
     * Pending stats requests by address, guarded the same way by locking on this map. Both the
     * life-stats events and the today's-steps events read from it.
     */
    private Map<String, AtlasShoeSync> localAtlasShoeStatsSync = new HashMap<>();
    /**
     * The most recent fetch task started by syncWorkoutsForAtlasShoe for each address. It is
     * written only under the workout-sync lock, and a new fetch overwrites the earlier entry.
     */
    private Map<String, AtlasFetchWorkoutsTask> localWorkoutExecutorTaskMap = new HashMap<>();
    /**
     * The most recent fetch task started by the listener after a device reports its workout sync
     * complete, kept per address.
     */
    private Map<String, AtlasFetchWorkoutsTask> localShoeWorkoutExecutorTaskMap = new HashMap<>();
    /**
     * A concurrent map, because registration takes no lock while the sync methods and the listener
     * read this map under their own, different map locks.
     */
    private ConcurrentHashMap<String, AtlasShoeWorkoutCallback> atlasShoeWorkoutSyncCallbackMap = new ConcurrentHashMap<>();
    /**
     * One shared instance, used for every address that has no registered callback at the moment it
     * is looked up.
     */
    private AtlasShoeWorkoutCallback defaultAtlasShoeWorkoutSyncCallback;

    @Inject
    ActivityTypeManager activityManager;
    @Inject
    ActivityTypeManagerHelper activityTypeManagerHelper;
    @Inject
    UserGearManager userGearManager;
    @Inject
    WorkoutManager2 workoutManager;
    @Inject
    WorkoutConverter workoutConverter;
    @Inject
    UserManager2 userManager;
    @Inject
    PendingWorkoutManager pendingWorkoutManager;
    @Inject
    DeviceManagerWrapper deviceManagerWrapper;
    @Inject
    WorkoutNameFormat workoutNameFormat;
    @Inject
    DispatcherProvider dispatcherProvider;

    @Inject
    AtlasDataConsumer atlasDataConsumer;



    @Inject
    public AtlasShoeWorkoutManagerImpl(){
        // DefaultWorkoutCallback is a non-static inner class, so it needs this enclosing instance.
        // The injected fields are still null at this point, which is fine because this line does
        // not use them.
        defaultAtlasShoeWorkoutSyncCallback = new DefaultWorkoutCallback();
    }

    /**
     * Uses the injected atlasDataConsumer, so init must run after field injection and before any
     * sync request; otherwise the listener never hears device events. The listener is registered
     * before initialize, so events raised during initialization can already reach it.
     */
    public void init(){
        atlasDataConsumer.register(atlasDataListener);
        atlasDataConsumer.initialize();
    }

    /**
     * Each handler takes the same lock as the sync method that stored its entry, so an entry is
     * never read while it is being replaced.
     */
    private AtlasDataListener atlasDataListener = new AtlasDataListener() {
        @Override
        public void onAtlasSyncCompleted(AtlasShoeStatsSyncData syncData) {
            // The entry is left in the map after the callback runs, so repeated stats events for
            // the same address update the same AtlasShoeData object and notify the same callback
            // again.
            synchronized (localAtlasShoeStatsSync) {
                AtlasShoeSync atlasShoeSync = localAtlasShoeStatsSync.get(syncData.getDeviceAddress());
                if(atlasShoeSync != null) {
                    AtlasShoeWorkoutCallback atlasShoeWorkoutCallback = atlasShoeSync.getAtlasShoeWorkoutCallback();
                    if(atlasShoeWorkoutCallback == null ) {
                        MmfLogger.error(AtlasShoeWorkoutManagerImpl.class, "shoe life stats not synced, missing callback");
                        return;
                    }
                    AtlasShoeData shoeData = atlasShoeSync.getAtlasShoe();
                    if(shoeData == null ){
                        MmfLogger.error(AtlasShoeWorkoutManagerImpl.class, "shoe life stats not synced, atlasShoe is null");
                        atlasShoeWorkoutCallback.onShoeStatsRetrieved(null, new ActivityTypeException(AtlasShoeWorkoutManagerImpl.class + ": Unable to sync stats, atlasShoe is null"));
                        return;
                    }
                    AtlasLifeStats atlasLifeStats = syncData.getAtlasLifeStats();
                    // Lifetime steps and workout time are copied only for AtlasV2Device shoes, while
                    // the workout distance is copied whenever stats exist.
                    if(null != atlasLifeStats && shoeData.getDevice() instanceof AtlasV2Device) {
                        shoeData.setTotalSteps(atlasLifeStats.getLifetimeSteps());
                        shoeData.setTotalDuration(atlasLifeStats.getLifetimeWorkoutTime());
                    }
                    // The total distance comes from the sync data rather than from the life stats,
                    // so it is set even when the life stats are null.
                    shoeData.setTotalDistance(syncData.getDistance());
                    if (null != atlasLifeStats) {
                        shoeData.setWorkoutDistance(atlasLifeStats.workoutDistance);
                    }
                    // The device is looked up again at event time. If it is no longer remembered,
                    // the last sync date keeps whatever value it had before.
                    AtlasDeviceWrapper device = deviceManagerWrapper.getRememberedAtlasDevice(syncData.getDeviceAddress());
                    if(device != null) {
                        shoeData.setLastSyncDate(new Date(device.getLastSyncedCache()));
                    }
                    // Returns the same AtlasShoeData object the caller passed to
                    // syncStatsForAtlasShoe, so the caller's own reference shows the updated
                    // fields as well.
                    atlasShoeWorkoutCallback.onShoeStatsRetrieved(shoeData, null);

                }
                else {
                    MmfLogger.error(AtlasShoeWorkoutManagerImpl.class, "shoe life stats not synced, atlasShoeSync is null");
                }
            }
        }

        @Override
        public void onAtlasWorkoutSyncCompleted(String deviceId) {
            synchronized (localAtlasShoeWorkoutSync) {
                // deviceId must equal the address used as the key in syncWorkoutsForAtlasShoe, or
                // this lookup finds nothing and the event is silently dropped.
                AtlasShoeSync atlasShoeSync = localAtlasShoeWorkoutSync.get(deviceId);
                // The stored callback must be non-null, yet the fetch below uses the registered
                // callback, looked up again by address; with only the default in place no fetch
                // starts.
                if(atlasShoeSync != null && atlasShoeSync.getAtlasShoeWorkoutCallback() != null && atlasShoeSync.getAtlasShoe() != null) {
                    AtlasShoeData shoeData = atlasShoeSync.getAtlasShoe();
                    String shoeAddress = shoeData.getDeviceAddress();
                    AtlasShoeWorkoutCallback atlasShoeWorkoutCallback = null;
                    if (shoeAddress != null) {
                        atlasShoeWorkoutCallback = atlasShoeWorkoutSyncCallbackMap.get(shoeAddress);
                    }
                    if (atlasShoeWorkoutCallback != null) {
                        // Uses NETWORK_ONLY, so this second fetch bypasses any cache and picks up
                        // the workouts the device has just synced.
                        BaseWorkTask atlasWorkoutFetcher = new AtlasFetchWorkoutsTask(new AtlasFetchWorkoutTaskDelegateImpl(workoutManager, workoutConverter, activityTypeManagerHelper, activityManager, pendingWorkoutManager, userManager, workoutNameFormat), dispatcherProvider).init(atlasShoeWorkoutCallback, CachePolicy.NETWORK_ONLY);

                        // The task is recorded after execute, replacing any earlier task for the
                        // same address.
                        atlasWorkoutFetcher.execute(shoeData);
                        ((Map) localShoeWorkoutExecutorTaskMap).put(shoeData.getDeviceAddress(), atlasWorkoutFetcher);
                    }
                }
            }
        }

        @Override
        public void onTodaysStepsReceived(AtlasShoeStepTodayData syncData) {
            // Today's steps are looked up in the stats map under the stats lock, so they are
            // delivered only after a syncStatsForAtlasShoe call, not after a workout request.
            synchronized (localAtlasShoeStatsSync) {
                AtlasShoeSync atlasShoeSync = localAtlasShoeStatsSync.get(syncData.getDeviceAddress());
                if(atlasShoeSync != null) {
                    AtlasShoeWorkoutCallback atlasShoeWorkoutCallback = atlasShoeSync.getAtlasShoeWorkoutCallback();
                    if(atlasShoeWorkoutCallback == null ) {
                        MmfLogger.error(AtlasShoeWorkoutManagerImpl.class, "shoe life stats not synced, missing callback");
                        return;
                    }
                    AtlasShoeData shoeData = atlasShoeSync.getAtlasShoe();
                    if(shoeData == null ){
                        MmfLogger.error(AtlasShoeWorkoutManagerImpl.class, "shoe life stats not synced, atlasShoe is null");
                        atlasShoeWorkoutCallback.onShoeStatsRetrieved(null, new ActivityTypeException(AtlasShoeWorkoutManagerImpl.class + ": Unable to sync stats, atlasShoe is null"));
                        return;
                    }
                    // Only the today fields are changed, so totals from an earlier life-stats
                    // event stay in place. A single stats request can therefore trigger the
                    // callback twice, once for each kind of event.
                    shoeData.setTodaysSteps(syncData.getTodaysSteps());
                    shoeData.setTodaysStepsSyncDate(syncData.getDate());
                    atlasShoeWorkoutCallback.onShoeStatsRetrieved(shoeData, null);
                }
                else {
                    MmfLogger.error(AtlasShoeWorkoutManagerImpl.class, "shoe life stats not synced, atlasShoeSync is null");
                }
            }
        }
    };


    /**
     * The key must equal the shoe's device address for the lookups elsewhere to find the callback; a
     * later put for the same key replaces the earlier one.
     */
    public void registerAtlasShoeWorkoutCallback(String atlasShoeAddress, AtlasShoeWorkoutCallback atlasShoeWorkoutCallback) {
        atlasShoeWorkoutSyncCallbackMap.put(atlasShoeAddress, atlasShoeWorkoutCallback);
    }


    public void syncStatsForAtlasShoe(AtlasShoeData atlasShoeData) {

        synchronized (localAtlasShoeStatsSync) {
            // The callback is chosen when the request is made. For example, if address "A" has no
            // callback registered yet, the default is stored, and registering one for "A"
            // afterwards does not affect this pending request.
            String shoeAddress = atlasShoeData.getDeviceAddress();
            AtlasShoeWorkoutCallback atlasShoeWorkoutCallback = null;
            if (shoeAddress != null) {
                atlasShoeWorkoutCallback = atlasShoeWorkoutSyncCallbackMap.get(shoeAddress);
            }
            if (atlasShoeWorkoutCallback == null) {
                atlasShoeWorkoutCallback = defaultAtlasShoeWorkoutSyncCallback;
            }
            // Replaces any pending stats request for the same address; only the latest callback
            // receives results.
            localAtlasShoeStatsSync.put(atlasShoeData.getDeviceAddress(), new AtlasShoeSync(atlasShoeData, atlasShoeWorkoutCallback));
            // Both requests go only to a remembered device. If there is none, the entry is still
            // stored, and results arrive only if the consumer later reports data for that address.
            AtlasDeviceWrapper deviceWrapper = deviceManagerWrapper.getRememberedAtlasDevice(atlasShoeData.getDeviceAddress());
            if (deviceWrapper != null) {
                deviceWrapper.requestShoeLifeStatsFromShoe();
                deviceWrapper.requestShoeTodaysStepsFromShoe();
            }
        }
    }

    // fetches the workouts for the shoe; if shouldSync is true, the remembered device is also asked to sync its workouts
    public void syncWorkoutsForAtlasShoe(AtlasShoeData atlasShoeData, boolean shouldSync) {
        // A null address is allowed here: the HashMap accepts a null key and the default callback is
        // used.
        synchronized (localAtlasShoeWorkoutSync) {
            AtlasShoeWorkoutCallback atlasShoeWorkoutCallback;
            String shoeAddress = atlasShoeData.getDeviceAddress();
            if (shoeAddress != null) {
                atlasShoeWorkoutCallback = atlasShoeWorkoutSyncCallbackMap.get(shoeAddress);
            } else {
                atlasShoeWorkoutCallback = null;
            }
            if (atlasShoeWorkoutCallback == null) {
                atlasShoeWorkoutCallback = defaultAtlasShoeWorkoutSyncCallback;
            }
            // The entry is stored before the device is asked to sync, so the completion event that
            // follows can find it.
            localAtlasShoeWorkoutSync.put(shoeAddress, new AtlasShoeSync(atlasShoeData, atlasShoeWorkoutCallback));
            // The fetch starts at once whether or not shouldSync is set, returning workouts the
            // server already holds. If a device sync follows, its completion event makes the
            // listener fetch again.
            BaseWorkTask atlasWorkoutFetcher = new AtlasFetchWorkoutsTask(new AtlasFetchWorkoutTaskDelegateImpl(workoutManager, workoutConverter, activityTypeManagerHelper, activityManager, pendingWorkoutManager, userManager, workoutNameFormat), dispatcherProvider).init(atlasShoeWorkoutCallback, CachePolicy.NETWORK_ONLY);

            atlasWorkoutFetcher.execute(atlasShoeData);
            ((Map) localWorkoutExecutorTaskMap).put(atlasShoeData.getDeviceAddress(), atlasWorkoutFetcher);

            if(shouldSync) {
                AtlasDeviceWrapper deviceWrapper = deviceManagerWrapper.getRememberedAtlasDevice(atlasShoeData.getDeviceAddress());
                if (deviceWrapper != null) {
                    deviceWrapper.syncWorkouts();
                }
            }
        }
    }

    /**
     * Pairs the shoe object with the callback chosen at request time. Both fields are set only in
     * the constructor.
     */
    public class AtlasShoeSync {
        private AtlasShoeData atlasShoe;
        private AtlasShoeWorkoutCallback atlasShoeWorkoutCallback;
        public AtlasShoeSync(AtlasShoeData atlasShoeData, AtlasShoeWorkoutCallback atlasShoeWorkoutCallback) {
            this.atlasShoe = atlasShoeData;
            this.atlasShoeWorkoutCallback = atlasShoeWorkoutCallback;
        }

        public AtlasShoeData getAtlasShoe() {
            return atlasShoe;
        }

        public AtlasShoeWorkoutCallback getAtlasShoeWorkoutCallback() {
            return atlasShoeWorkoutCallback;
        }
    }

    /**
     * Only logs results and errors. Its private constructor limits creation to this outer class,
     * which builds a single instance.
     */
    public class DefaultWorkoutCallback implements AtlasShoeWorkoutCallback{
        private DefaultWorkoutCallback(){

        }

        @Override
        public void onShoeStatsRetrieved(AtlasShoeData atlasShoeData, Exception e) {
            if (e != null) {
                String errorMessage = e.getMessage();
                MmfLogger.error(AtlasShoeWorkoutManagerImpl.class, "Default callback registered, error retrieving life stats- " + errorMessage);
            } else {
                // The listener passes a null exception only together with a non-null shoe, and
                // this branch relies on that pairing.
                String deviceId = atlasShoeData.getDeviceAddress();
                MmfLogger.warn(AtlasShoeWorkoutManagerImpl.class, "Default callback registered. Life stats retrieved for " + deviceId);
            }
        }

        @Override
        public void onShoeWorkoutsRetrieved(AtlasShoeData atlasShoeData, List<AtlasShoeWorkout> atlasShoeWorkouts, Exception exception) {
            if (exception != null) {
                String errorMessage = exception.getMessage();
                MmfLogger.error(AtlasShoeWorkoutManagerImpl.class, "Default callback registered, error retrieving workouts- " + errorMessage);
            } else {
                String deviceId = atlasShoeData.getDeviceAddress();
                MmfLogger.warn(AtlasShoeWorkoutManagerImpl.class, "Default callback registered. Workouts retrieved for " + deviceId);
            }
        }
    }

}
