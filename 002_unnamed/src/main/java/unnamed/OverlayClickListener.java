package unnamed;

import android.view.View;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanScheduleController;

/**
 * Click handler for the host activity's app bar overlay. Mode 1 is the schedule screen's overlay.
 */
public final class OverlayClickListener implements View.OnClickListener {
    public final HostActivity hostActivity;
    public final byte mode;

    public OverlayClickListener(HostActivity hostActivity, byte mode) {
        this.hostActivity = hostActivity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 1) {
            TrainingPlanScheduleController.onHostOverlayClicked(hostActivity, view);
        }
    }
}
