package com.velvadex.android.activity.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.velvadex.android.R;
import com.velvadex.android.config.BaseDialogFragment;
import com.velvadex.android.dal.settings.voice.CoachingType;
import com.velvadex.android.trainingplan.TrainingPlanSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick what the voice coach coaches toward: intervals, or a distance, duration, pace
 * or speed goal, or the current training plan session when there is one. The current type is
 * checked; the listener hears the one picked.
 */
public class CoachingTypeDialog extends BaseDialogFragment {

    public interface CoachingTypeListener {
        void onSelected(CoachingType type);
    }

    private CoachingType type;
    private CoachingTypeListener listener;

    public static CoachingTypeDialog newInstance() {
        return new CoachingTypeDialog();
    }

    public void setType(CoachingType type) {
        this.type = type;
    }

    public void setListener(CoachingTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    @Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState) {
        final List<CoachingType> types = new ArrayList<>();
        types.add(CoachingType.INTERVAL_DURATION);
        types.add(CoachingType.GOAL_DISTANCE);
        types.add(CoachingType.GOAL_DURATION);
        types.add(CoachingType.GOAL_PACE);
        types.add(CoachingType.GOAL_SPEED);
        if (TrainingPlanSettings.getInstance(getActivity()).getCurrentSessionHRef() != null) {
            types.add(CoachingType.GOAL_TRAINING_PLAN);
        }
        String[] names = new String[types.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = types.get(i).getDisplayName(getActivity());
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.coachingType)
                .setSingleChoiceItems(names, types.indexOf(type), (dialog, which) -> {
                    if (listener != null) {
                        listener.onSelected(types.get(which));
                    }
                    dialog.dismiss();
                })
                .create();
    }
}
