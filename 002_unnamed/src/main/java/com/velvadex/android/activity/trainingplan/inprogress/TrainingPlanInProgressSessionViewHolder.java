/*
 * Fills a container with one inflated row per session, for either a single day or each day of a
 * week in order, and shows an empty-state text when no row was added. Each row wires three taps to
 * the SessionListItemSelectedListener given at bind time. The status tap first checks, at click
 * time, whether a planned session can open the pairing bottom sheet instead. The bottom sheet
 * listener and the other setters are chainable and only store values, so they must be called
 * before the taps that read them.
 */
package com.velvadex.android.activity.trainingplan.inprogress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.trainingplan.dialog.TrainingPlanBottomSheetDialog;
import com.velvadex.android.trainingplan.TrainingPlanCalendarDay;
import com.velvadex.android.trainingplan.TrainingPlanCalendarWeek;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExercise;
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExerciseImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;

import unnamed.SessionListItemSelectedListener;
import unnamed.SessionStatus;
import unnamed.TrainingPlanBottomSheetDialogListener;

/**
 * Session row of the in-progress training plan: the sessions of the selected day, or of the whole
 * week while the calendar is expanded. A row shows the session's targets; tapping it opens the
 * session, its status opens the pairing sheet (planned) or the status dialog (done or skipped),
 * and its start button starts the workout.
 */
public class TrainingPlanInProgressSessionViewHolder extends TrainingPlanInProgressViewHolder {

    private final LinearLayout sessionsContainer;
    private final TextView emptyText;
    private LocalDate selectedDate;
    private boolean calendarExpanded;
    /**
     * When null, status taps on planned sessions fall through to the list listener instead of
     * opening the bottom sheet.
     */
    private TrainingPlanBottomSheetDialogListener bottomSheetDialogListener;

    public TrainingPlanInProgressSessionViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.training_plan_in_progress_sessions, parent, false));
        sessionsContainer = itemView.findViewById(R.id.tp_sessions_container);
        emptyText = itemView.findViewById(R.id.tp_sessions_empty);
    }

    public TrainingPlanInProgressSessionViewHolder setSelectedDate(LocalDate selectedDate) {
        this.selectedDate = selectedDate;
        return this;
    }

    public TrainingPlanInProgressSessionViewHolder setBottomSheetDialogListener(TrainingPlanBottomSheetDialogListener listener) {
        this.bottomSheetDialogListener = listener;
        return this;
    }

    public TrainingPlanInProgressSessionViewHolder setIsCalendarExpanded(boolean calendarExpanded) {
        this.calendarExpanded = calendarExpanded;
        return this;
    }

    public void showSessionPlansForDay(TrainingPlanCalendarDay day, SessionListItemSelectedListener listener) {
        // The holder is reused by RecyclerView, so rows from the previous bind are removed first,
        // or they would pile up.
        sessionsContainer.removeAllViews();
        if (day != null) {
            addSessions(day, listener);
        }
        // The empty text shows for a null day as well as for a day with no sessions.
        emptyText.setVisibility(sessionsContainer.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public void showSessionPlanForWeek(TrainingPlanCalendarWeek week, SessionListItemSelectedListener listener) {
        sessionsContainer.removeAllViews();
        if (week != null) {
            // Rows follow the order of week.days and, within a day, the order of its sessions.
            for (TrainingPlanCalendarDay day : week.days) {
                addSessions(day, listener);
            }
        }
        emptyText.setVisibility(sessionsContainer.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void addSessions(TrainingPlanCalendarDay day, final SessionListItemSelectedListener listener) {
        Context context = itemView.getContext();
        for (final TrainingPlanSessionImpl session : day.sessions) {
            // The container is passed so the row gets its layout params, but it is not attached
            // here; addView below attaches it.
            View row = LayoutInflater.from(context).inflate(R.layout.training_plan_in_progress_session_row, sessionsContainer, false);
            TextView title = row.findViewById(R.id.tp_session_title);
            TextView status = row.findViewById(R.id.tp_session_status);
            View start = row.findViewById(R.id.tp_session_start);
            // describe calls the listener at once, so the listener must be non-null whenever the
            // day has sessions.
            title.setText(describe(day.date, session, listener));
            SessionStatus sessionStatus = session.getStatus();
            // The status label is the enum constant's name, or empty when the session has no
            // status.
            status.setText(sessionStatus == null ? "" : sessionStatus.name());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSessionListItemSelected(session);
                }
            });
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStatusClicked(session, listener);
                }
            });
            // The start button's listener is set for every row, but the button is only visible,
            // and so only tappable, for PLANNED sessions.
            boolean planned = sessionStatus == SessionStatus.PLANNED;
            start.setVisibility(planned ? View.VISIBLE : View.GONE);
            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSessionListItemTrackWorkoutClicked(session);
                }
            });
            sessionsContainer.addView(row);
        }
    }

    private void onStatusClicked(TrainingPlanSessionImpl session, SessionListItemSelectedListener listener) {
        Context context = itemView.getContext();
        // The status is read again at click time, so a session whose status changed since binding
        // takes the other branch. The context must be a FragmentActivity to get a fragment manager
        // for the sheet.
        if (session.getStatus() == SessionStatus.PLANNED && bottomSheetDialogListener != null
                && context instanceof FragmentActivity) {
            new TrainingPlanBottomSheetDialog()
                    .setTrainingPlanSession(session)
                    .setBottomSheetDialogListener(bottomSheetDialogListener)
                    .setEntryClickListener(TrainingPlanBottomSheetDialog.PairingEntry.PAIRING_LIST)
                    .show(((FragmentActivity) context).getSupportFragmentManager(), TrainingPlanBottomSheetDialog.class.toString());
        } else {
            // Done or skipped sessions, and planned ones when the sheet cannot be shown, are
            // handed to the list listener.
            listener.onSessionListItemStatusClicked(session);
        }
    }

    /**
     * The day, then each exercise's distance and duration targets in the listener's formats.
     */
    private String describe(LocalDate date, TrainingPlanSessionImpl session, SessionListItemSelectedListener listener) {
        StringBuilder text = new StringBuilder();
        // The month is shown one-based from a zero-based value, e.g. getMonth() 2 and day 5 give
        // 3/5.
        text.append(date.getMonth() + 1).append('/').append(date.getDayOfMonth());
        DistanceFormat distanceFormat = listener.distanceFormat();
        DurationFormat durationFormat = listener.durationFormat();
        if (session.exercises != null) {
            for (TrainingPlanExercise exercise : session.exercises) {
                // Exercises of any other type contribute no targets.
                if (!(exercise instanceof TrainingPlanExerciseImpl)) {
                    continue;
                }
                TrainingPlanExerciseImpl impl = (TrainingPlanExerciseImpl) exercise;
                // A target is added only when it is non-null, above zero, and the listener gives a
                // format. Each target is preceded by two spaces, so a session with none shows just
                // the date.
                if (impl.getDistanceTotal() != null && impl.getDistanceTotal() > 0 && distanceFormat != null) {
                    text.append("  ").append(distanceFormat.format(impl.getDistanceTotal(), true));
                }
                if (impl.getDurationTotal() != null && impl.getDurationTotal() > 0 && durationFormat != null) {
                    // The duration is truncated to an int before formatting.
                    text.append("  ").append(durationFormat.format(impl.getDurationTotal().intValue(), true));
                }
            }
        }
        return text.toString();
    }
}
