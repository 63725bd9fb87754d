package com.velvadex.android.trainingplan;

import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * What a week and a month of the training plan calendar share: the date range their sessions are
 * fetched for ("yyyy-MM-dd", first visible day to last) and today's planned sessions.
 */
public abstract class AbstractTrainingPlanCalendarBase {
    public String firstDateString;
    public String lastDateString;
    private final List<TrainingPlanSessionImpl> sessionsToday = new ArrayList<>();

    /**
     * The calendar's day in the "yyyy-MM-dd" form the session queries take.
     */
    public static String getManualFormattedDate(Calendar calendar) {
        return LocalDate.fromCalendar(calendar).toString();
    }

    public void addSessionToday(TrainingPlanSessionImpl session) {
        sessionsToday.add(session);
    }

    public List<TrainingPlanSessionImpl> getSessionsToday() {
        return sessionsToday;
    }

    public boolean hasSessionToday() {
        return !sessionsToday.isEmpty();
    }
}
