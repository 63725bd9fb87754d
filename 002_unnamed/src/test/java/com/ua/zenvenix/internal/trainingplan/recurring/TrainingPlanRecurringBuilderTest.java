/*
 * Three Robolectric tests start from a builder with every field set, then either remove one
 * required part or build the plan and send it through an Android Parcel. An empty week-day list or
 * a null start date makes build throw IllegalArgumentException. A built plan read back through
 * CREATOR keeps its name, repeat frequency, end date, week days and start date.
 */
package com.ua.zenvenix.internal.trainingplan.recurring;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.ua.zenvenix.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import unnamed.PlanType;
import unnamed.RepeatFrequency;
import unnamed.WeekDay;

/**
 * Making a recurring training plan: what it must hold, and what survives a parcel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TrainingPlanRecurringBuilderTest {

    /**
     * A new builder on every call, so a test that changes one field shares no state with another.
     */
    private static TrainingPlanRecurringBuilderImpl complete() {
        return new TrainingPlanRecurringBuilderImpl()
                .setType(PlanType.RECURRING)
                .setName("Base miles")
                .setRepeats(RepeatFrequency.WEEKLY)
                .setStartDate(new LocalDate(2020, 0, 6))
                .setEndDate(new LocalDate(2020, 2, 29))
                .setWeekDays(Arrays.asList(WeekDay.MONDAY, WeekDay.THURSDAY))
                .setNotificationReminder(true);
    }

    @Test(expected = IllegalArgumentException.class)
    public void planWithoutTrainingDaysIsRefused() {
        complete().setWeekDays(Collections.emptyList()).build();
    }

    @Test(expected = IllegalArgumentException.class)
    public void planWithoutStartDateIsRefused() {
        complete().setStartDate(null).build();
    }

    @Test
    public void builtPlanKeepsItsScheduleThroughAParcel() {
        TrainingPlanRecurringImpl plan = complete().build();

        // Parcel.obtain takes a parcel from the pool; recycle below returns it once the copy has
        // been made.
        Parcel parcel = Parcel.obtain();
        plan.writeToParcel(parcel, 0);
        // Rewinds to the start so createFromParcel reads what writeToParcel wrote.
        parcel.setDataPosition(0);
        TrainingPlanRecurringImpl copy = TrainingPlanRecurringImpl.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("Base miles", copy.getName());
        assertEquals(RepeatFrequency.WEEKLY, copy.getRepeats());
        // Compared by LocalDate equality, so the end date must come back as an equal value, not
        // the same object.
        assertEquals(new LocalDate(2020, 2, 29), copy.endDate);
        assertEquals(Arrays.asList(WeekDay.MONDAY, WeekDay.THURSDAY), copy.weekDays);
        assertEquals("2020-01-06", copy.startDate.toString());
    }
}
