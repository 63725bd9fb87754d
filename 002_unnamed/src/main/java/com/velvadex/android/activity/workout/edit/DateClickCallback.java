/*
 * Wraps five captured values (calendar, date time, edit fragment, string key, date) as a
 * one-argument Kotlin function. When invoked, it forwards them with the argument to
 * WorkoutEditFragment.DateOnClickListener.onDateSelected.
 */
package com.velvadex.android.activity.workout.edit;

import com.velvadex.android.common.DateTime;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class DateClickCallback implements Function1 {
    public final Calendar calendar;
    public final DateTime dateTime;
    public final WorkoutEditFragment fragment;
    public final String key;
    public final Date date;

    public DateClickCallback(Calendar calendar, DateTime dateTime, WorkoutEditFragment workoutEditFragment, String str, Date date) {
        this.calendar = calendar;
        this.dateTime = dateTime;
        this.fragment = workoutEditFragment;
        this.key = str;
        this.date = date;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to Long, so any other type throws ClassCastException; null passes
        // the cast unchanged.
        return WorkoutEditFragment.DateOnClickListener.onDateSelected(this.calendar, this.dateTime, this.fragment, this.key, this.date, (Long) obj);
    }
}
