/*
 * Lists the repetitions of a training plan session's first exercise as vertical text rows, rebuilt
 * on each setSession call. Rows are numbered from 1. Each row adds the duration, formatted as
 * elapsed time, and the distance in kilometres, each only when present and above zero.
 */
package com.velvadex.android.activity.trainingplan;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExerciseImpl;
import com.ua.zenvenix.internal.trainingplan.repetition.TrainingPlanRepetitionImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;

import java.util.List;
import java.util.Locale;

/**
 * The repetitions (intervals) of a dynamic plan session's first exercise, one row each: its number,
 * duration and distance (km).
 */
public class SessionRepetitionsView extends LinearLayout {

    public SessionRepetitionsView(Context context) {
        this(context, null);
    }

    public SessionRepetitionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rows are stacked top to bottom.
        setOrientation(VERTICAL);
    }

    public void setSession(TrainingPlanSessionImpl session) {
        // Old rows are cleared first, so a null or empty session leaves the view blank.
        removeAllViews();
        if (session == null || session.exercises == null || session.exercises.isEmpty()) {
            return;
        }
        // Only the first exercise is shown; the list is untyped, so each item is cast below.
        List<?> repetitions = ((TrainingPlanExerciseImpl) session.exercises.get(0)).getRepetitions();
        if (repetitions == null) {
            return;
        }
        int number = 1;
        for (Object item : repetitions) {
            TrainingPlanRepetitionImpl repetition = (TrainingPlanRepetitionImpl) item;
            StringBuilder row = new StringBuilder().append(number++).append('.');
            if (repetition.getDuration() != null && repetition.getDuration() > 0) {
                // The duration is rounded to whole seconds: 95.6 becomes 96, shown as 01:36.
                row.append(' ').append(DateUtils.formatElapsedTime(Math.round(repetition.getDuration())));
            }
            if (repetition.getDistance() != null && repetition.getDistance() > 0) {
                // Meters to kilometres with two decimals in the default locale: 1500 gives "1.50
                // km", so a row might read "2. 01:36 1.50 km".
                row.append(' ').append(String.format(Locale.getDefault(), "%.2f km", repetition.getDistance() / 1000d));
            }
            TextView rowView = new TextView(getContext());
            rowView.setText(row.toString());
            addView(rowView);
        }
    }
}
