/*
 * Inflates a panel with three text buttons and turns each tap into a SessionStatusOptionsEvent
 * posted on the event bus inherited from BaseFragment, carrying PAIR, LOG or SKIP. The fragment
 * does nothing else with the choice, so whichever subscriber receives the event decides what
 * pairing, manual logging or skipping does.
 */
package com.velvadex.android.activity.trainingplan.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.android.R;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.velvadex.android.ui.widget.TextView;

import javax.inject.Inject;

public class TrainingPlanSessionStatusFragment extends BaseFragment {

    /**
     * The three choices the panel can report, one per button.
     */
    public enum Action {
        PAIR,
        LOG,
        SKIP
    }

    @Inject
    TrainingPlanManager tpManager;

    private TextView pairButton;
    private TextView logManuallyButton;
    private TextView skipWorkoutButton;

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_training_plans_session_status_dialog, null);

        // All three IDs must exist in the inflated layout; a missing one leaves its field null,
        // and the setOnClickListener call below then throws.
        pairButton = (TextView)view.findViewById(R.id.tp_session_details_overlay_pair_button);
        logManuallyButton = (TextView)view.findViewById(R.id.tp_session_details_overlay_log_button);
        skipWorkoutButton = (TextView)view.findViewById(R.id.tp_session_details_overlay_skip_button);

        // Each listener posts a new event carrying a fixed Action and does not dismiss the panel
        // itself.
        pairButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventBus.post(new SessionStatusOptionsEvent(Action.PAIR));
            }
        });
        logManuallyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventBus.post(new SessionStatusOptionsEvent(Action.LOG));
            }
        });
        skipWorkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventBus.post(new SessionStatusOptionsEvent(Action.SKIP));
            }
        });

      return view;
    }


    /**
     * As a non-static inner class, every event keeps a reference to the fragment that posted it;
     * subscribers read the chosen option from action.
     */
    public class SessionStatusOptionsEvent{
        public Action action;

        public SessionStatusOptionsEvent(Action action){
            this.action = action;
        }
    }
}
