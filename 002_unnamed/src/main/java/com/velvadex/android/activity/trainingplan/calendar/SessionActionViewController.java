/*
 * Builds a row of three session actions inside a supplied view and forwards each tap to a
 * listener, along with the session held at that moment. The view and listener setters return the
 * controller, so they can be chained. setupSessionActionView must come after setSessionActionView,
 * and it does nothing unless that view is a ViewGroup. The session is read only when a tap
 * happens, so calling setSession after setup changes what later taps report.
 */
package com.velvadex.android.activity.trainingplan.calendar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.android.R;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;

import javax.inject.Inject;

import unnamed.TrainingPlanBottomSheetDialogListener;

/**
 * The action row of a planned session on the session details screen: pair a previous workout, log
 * one manually or skip the session. The choice goes to the listener with the session last set.
 */
public class SessionActionViewController {

    /**
     * The container the actions are built into. If it is null or not a ViewGroup, setup is a
     * no-op; if it is null, showLayout and hideLayout are no-ops too.
     */
    private View sessionActionView;
    private TrainingPlanBottomSheetDialogListener listener;
    /**
     * Read inside each click handler rather than captured at setup. It may be null, and a null
     * session is then passed to the listener as is.
     */
    private TrainingPlanSessionImpl session;

    @Inject
    public SessionActionViewController() {
    }

    public SessionActionViewController setSessionActionView(View sessionActionView) {
        this.sessionActionView = sessionActionView;
        return this;
    }

    public SessionActionViewController setListener(TrainingPlanBottomSheetDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public void setSession(TrainingPlanSessionImpl session) {
        this.session = session;
    }

    /**
     * Fills the action view with the three choices; each one tells the listener.
     */
    public void setupSessionActionView() {
        if (!(sessionActionView instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) sessionActionView;
        // Clearing the container first means a second setup replaces the three actions instead of
        // appending three more.
        parent.removeAllViews();
        addAction(parent, R.string.tp_pair_workout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is checked at tap time, so a listener set after setup still
                // receives taps; while it is null, the tap does nothing.
                if (listener != null) {
                    listener.onPairWorkout(session);
                }
            }
        });
        addAction(parent, R.string.tp_log_manual_workout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLogManualWorkout(session);
                }
            }
        });
        addAction(parent, R.string.tp_skip_workout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSkipWorkout(session);
                }
            }
        });
    }

    private void addAction(ViewGroup parent, int textRes, View.OnClickListener onClick) {
        TextView action = new TextView(parent.getContext());
        action.setText(textRes);
        // This is 16 dp converted to pixels. For example, at density 2.0 it gives 32 px on every
        // side, and the int cast drops any fraction, so 16 × 1.33 = 21.28 becomes 21.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        action.setPadding(padding, padding, padding, padding);
        action.setOnClickListener(onClick);
        parent.addView(action);
    }

    public void showLayout() {
        if (sessionActionView != null) {
            sessionActionView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLayout() {
        if (sessionActionView != null) {
            sessionActionView.setVisibility(View.GONE);
        }
    }
}
