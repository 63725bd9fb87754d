package com.velvadex.android.device.atlas;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.pending.PendingWorkout;
import com.velvadex.android.device.atlas.v2.AtlasV2WorkoutVisitor;
import com.ua.logging.tags.UaLogTags;

import unnamed.CompletionListener;
import unnamed.SaveCallback;

/**
 * The end of a workout read from the shoe (AtlasDeviceWrapper.syncWorkoutsFromShoe): each workout
 * the visitor parsed becomes a ready pending workout of the shoe's source, the read date moves on to
 * the last workout read, and the sync is reported complete for the shoe's address.
 */
public final class AtlasShoe$AtlasV2WorkoutSyncReadCallback implements CompletionListener {
    private final AtlasDeviceWrapper wrapper;
    private final AtlasV2WorkoutVisitor visitor;

    public AtlasShoe$AtlasV2WorkoutSyncReadCallback(AtlasDeviceWrapper wrapper, AtlasV2WorkoutVisitor visitor) {
        this.wrapper = wrapper;
        this.visitor = visitor;
    }

    @Override
    public void onComplete(Exception e) {
        wrapper.setWorkoutSyncInFlight(false);
        if (e != null) {
            MmfLogger.error(AtlasDeviceWrapper.class, "Workout sync failed on " + wrapper.getDeviceAddress(), e, UaLogTags.ATLAS, UaLogTags.SYNC, UaLogTags.WORKOUT);
            return;
        }
        for (WorkoutInfo workoutInfo : visitor.getWorkouts()) {
            PendingWorkout pendingWorkout = wrapper.pendingWorkoutManager.createPendingWorkoutFromWorkoutInfo(workoutInfo, wrapper.getWorkoutSource());
            if (pendingWorkout != null) {
                wrapper.pendingWorkoutManager.createPendingWorkout(pendingWorkout, workoutInfo, new SaveCallback() {
                    @Override
                    public void onSuccess(PendingWorkout saved) {
                    }

                    @Override
                    public void onFailed(Throwable cause) {
                        MmfLogger.error("Saving a shoe workout failed", cause);
                    }
                });
            }
        }
        if (visitor.getLastReadDate() > 0) {
            wrapper.getDeviceWrapperCache().setLastWorkoutReadDate(visitor.getLastReadDate());
        }
        wrapper.atlasDataEmitter.updateAtlasWorkoutSyncCompleted(wrapper.getDeviceAddress());
    }
}
