/*
 * Looks up the row's four views once in the constructor and refills them on every bind. The day
 * comes from formatDay, and the distance and duration come from the injected formats. The selected
 * flag drives both the check mark and the row's activated state. The click listener is replaced on
 * each bind, so a recycled row reports the workout it now shows.
 */
package com.velvadex.android.activity.trainingplan.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.fitnessworkout.TrainingPlanFitnessWorkout;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.fitnessworkout.TrainingPlanFitnessWorkoutImpl;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One of the user's recent workouts in the pace step's list: its day, distance and duration, shown
 * as picked when it is the selected one; a tap hands the workout to the listener.
 */
public class DynamicPlanRecentWorkoutViewHolder extends RecyclerView.ViewHolder {

    /**
     * Called with the same workout object that was passed to the latest bind of the tapped row.
     */
    public interface RecentWorkoutOnClickListener {
        void onClick(TrainingPlanFitnessWorkout workout);
    }

    private final RecentWorkoutOnClickListener listener;
    private final DurationFormat durationFormat;
    private final DistanceFormat distanceFormat;
    private final TextView date;
    private final TextView distance;
    private final TextView duration;
    private final View check;

    public DynamicPlanRecentWorkoutViewHolder(View itemView, RecentWorkoutOnClickListener listener,
                                              DurationFormat durationFormat, DistanceFormat distanceFormat) {
        super(itemView);
        this.listener = listener;
        this.durationFormat = durationFormat;
        this.distanceFormat = distanceFormat;
        date = itemView.findViewById(R.id.tp_recent_workout_date);
        distance = itemView.findViewById(R.id.tp_recent_workout_distance);
        duration = itemView.findViewById(R.id.tp_recent_workout_duration);
        check = itemView.findViewById(R.id.tp_recent_workout_check);
    }

    public void bind(final TrainingPlanFitnessWorkout workout, boolean selected) {
        // bind accepts only the Impl type; any other TrainingPlanFitnessWorkout fails this cast
        // with a ClassCastException.
        TrainingPlanFitnessWorkoutImpl impl = (TrainingPlanFitnessWorkoutImpl) workout;
        date.setText(formatDay(impl.getDateTime()));
        // A null distance or duration is written as an empty string, so a recycled row never keeps
        // the previous workout's text.
        distance.setText(impl.getDistance() == null ? "" : distanceFormat.format(impl.getDistance(), true));
        duration.setText(impl.getDuration() == null ? "" : durationFormat.format(impl.getDuration().intValue()));
        // INVISIBLE rather than GONE keeps the check's space, so the row's text does not shift
        // when the selection moves.
        check.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        itemView.setActivated(selected);
        itemView.setOnClickListener(view -> listener.onClick(workout));
    }

    /**
     * The day of the workout's ISO date and time (yyyy-MM-dd...), in the phone's medium date form.
     */
    private static String formatDay(String dateTime) {
        // A null value, or one shorter than 10 characters, cannot hold a full yyyy-MM-dd prefix,
        // so it is shown unchanged, null included.
        if (dateTime == null || dateTime.length() < 10) {
            return dateTime;
        }
        try {
            // Only the first 10 characters are parsed, so any time or offset after the day is
            // dropped. Parsing and formatting both use the default time zone, so the day shown is
            // the day written.
            return DateFormat.getDateInstance(DateFormat.MEDIUM)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateTime.substring(0, 10)));
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
