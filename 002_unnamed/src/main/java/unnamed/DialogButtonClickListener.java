package unnamed;

import android.view.View;

import com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanScheduleController;

/**
 * Click handler for the training plan schedule screen's views. Mode 5 is a tap on the overlay.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final byte mode;
    public final TrainingPlanScheduleController controller;

    public DialogButtonClickListener(byte mode, TrainingPlanScheduleController controller) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 5) {
            TrainingPlanScheduleController.onOverlayClicked(controller, view);
        }
    }
}
