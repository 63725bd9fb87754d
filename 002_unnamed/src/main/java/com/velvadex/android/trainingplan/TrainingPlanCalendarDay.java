package com.velvadex.android.trainingplan;

import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * A day of the training plan calendar with the sessions planned on it.
 */
public class TrainingPlanCalendarDay {
    public final LocalDate date;
    public final List<TrainingPlanSessionImpl> sessions = new ArrayList<>();

    public TrainingPlanCalendarDay(LocalDate date) {
        this.date = date;
    }

    public void addSession(TrainingPlanSessionImpl session) {
        sessions.add(session);
    }

    /**
     * Whether this day is the given day or after it.
     */
    public boolean isSameOrFuture(LocalDate day) {
        if (date.getYear() != day.getYear()) {
            return date.getYear() > day.getYear();
        }
        if (date.getMonth() != day.getMonth()) {
            return date.getMonth() > day.getMonth();
        }
        return date.getDayOfMonth() >= day.getDayOfMonth();
    }
}
