/*
 * Forwards clicks to LogGymWorkoutController's static handlers, passing the controller and the
 * clicked view. Type 0 calls onPrimaryClick and any other value calls onSecondaryClick.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.gymworkouts.workoutlog.LogGymWorkoutController;

public final class LogGymWorkoutClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested, so every non-zero value behaves the same.
     */
    public final byte type;
    public final LogGymWorkoutController controller;

    public LogGymWorkoutClickListener(LogGymWorkoutController controller, byte type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                LogGymWorkoutController.onPrimaryClick(this.controller, v);
                return;
            default:
                LogGymWorkoutController.onSecondaryClick(this.controller, v);
                return;
        }
    }
}
