/*
 * A no-argument callback bound to one WorkoutSettingToggleModel. Depending on kind, it runs the
 * model's primary or secondary toggle action and returns that action's result.
 */
package unnamed;

import com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder.WorkoutSettingToggleModel;

import kotlin.jvm.functions.Function0;

public final class WorkoutSettingToggleAction implements Function0 {
    public final byte kind;
    public final WorkoutSettingToggleModel model;

    /**
     * kind 0 selects primaryToggleAction; every other value, including negative bytes, selects
     * secondaryToggleAction.
     */
    public WorkoutSettingToggleAction(WorkoutSettingToggleModel workoutSettingToggleModel, byte b) {
        this.kind = b;
        this.model = workoutSettingToggleModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                WorkoutSettingToggleModel workoutSettingToggleModel = this.model;
                return WorkoutSettingToggleModel.primaryToggleAction(workoutSettingToggleModel);
            default:
                WorkoutSettingToggleModel workoutSettingToggleModel2 = this.model;
                return WorkoutSettingToggleModel.secondaryToggleAction(workoutSettingToggleModel2);
        }
    }
}
