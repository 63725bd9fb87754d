/*
 * Offers five skip reasons as tappable rows and reports the choice as a TrainingPlanSessionStatus.
 * onCreateViewSafe inflates the layout, finds one TextView per reason and gives each a listener
 * that posts a SessionSkipReasonEvent on the inherited eventBus. Nothing is stored on a tap, so
 * what happens with the reason is left to the subscribers.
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
import com.ua.zenvenix.internal.trainingplan.session.status.TrainingPlanSessionStatus;

import javax.inject.Inject;

public class TrainingPlanSessionSkipFragment extends BaseFragment
{
    // managers
    @Inject TrainingPlanManager tpManager;


    private TextView skipReasonInjured;
    private TextView skipReasonSick;
    private TextView skipReasonTraveling;
    private TextView skipReasonBusy;
    private TextView skipReasonOther;

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflates through the inherited appContext rather than the supplied inflater, and uses
        // container only for layout parameters because attachToRoot is false.
        View view = LayoutInflater.from(appContext).inflate(R.layout.view_training_plans_session_skip_dialog, container, false);
        skipReasonInjured = (TextView) view.findViewById(R.id.tp_session_skip_reason_injured);
        skipReasonSick = (TextView) view.findViewById(R.id.tp_session_skip_reason_sick);
        skipReasonTraveling = (TextView) view.findViewById(R.id.tp_session_skip_reason_traveling);
        skipReasonBusy = (TextView) view.findViewById(R.id.tp_session_skip_reason_busy);
        skipReasonOther = (TextView) view.findViewById(R.id.tp_session_skip_reason_other);

        // Each row maps to one status: injured to INJURY, sick to SICK, traveling to TRAVELING,
        // busy to TOO_BUSY and other to OTHER. Every tap posts a new event, so repeated taps post
        // repeated events.
        skipReasonInjured.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                eventBus.post(new SessionSkipReasonEvent(TrainingPlanSessionStatus.INJURY));
            }
        });

        skipReasonSick.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                eventBus.post(new SessionSkipReasonEvent(TrainingPlanSessionStatus.SICK));
            }
        });

        skipReasonTraveling.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                eventBus.post(new SessionSkipReasonEvent(TrainingPlanSessionStatus.TRAVELING));
            }
        });

        skipReasonBusy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                eventBus.post(new SessionSkipReasonEvent(TrainingPlanSessionStatus.TOO_BUSY));
            }
        });

        skipReasonOther.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                eventBus.post(new SessionSkipReasonEvent(TrainingPlanSessionStatus.OTHER));
            }
        });

        return view;
    }

    /**
     * Its five names follow the five rows, but the events posted above carry
     * TrainingPlanSessionStatus values instead.
     */
    public enum Reason
    {
        INJURED,
        SICK,
        TRAVELING,
        BUSY,
        OTHER
    }

    /**
     * Non-static inner class, so each event holds the fragment that posted it; reason is one of
     * the five statuses posted by the listeners.
     */
    public class SessionSkipReasonEvent
    {
        public TrainingPlanSessionStatus reason;

        public SessionSkipReasonEvent(TrainingPlanSessionStatus reason) {
            this.reason = reason;
        }
    }
}
