/*
 * One-argument callback that passes its owning edit fragment and the value to one of three
 * fragment handlers, picked by the kind byte.
 */
package unnamed;

import com.velvadex.android.activity.workout.edit.WorkoutDeleteStatus;
import com.velvadex.android.activity.workout.edit.WorkoutEditFragmentOld;
import com.velvadex.android.activity.workout.edit.WorkoutEditSavedModel;
import com.ua.zenvenix.activitytype.ActivityType;

import kotlin.jvm.functions.Function1;

public final class WorkoutEditCallback implements Function1 {
    public final byte kind;
    public final WorkoutEditFragmentOld owner;

    public WorkoutEditCallback(WorkoutEditFragmentOld owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            // Kind 0 handles an activity type change, kind 1 a delete status and any other kind a
            // saved model; a value of another type fails its cast.
            case 0:
                return WorkoutEditFragmentOld.onSessionActivityTypeChanged(this.owner, (ActivityType) value);
            case 1:
                return WorkoutEditFragmentOld.onWorkoutDeleteStatusChanged(this.owner, (WorkoutDeleteStatus) value);
            default:
                return WorkoutEditFragmentOld.onWorkoutSaveStateChanged(this.owner, (WorkoutEditSavedModel) value);
        }
    }
}
