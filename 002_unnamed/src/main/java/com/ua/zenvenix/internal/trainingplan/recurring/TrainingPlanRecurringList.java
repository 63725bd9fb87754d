/*
 * A list of recurring training plans built on AbstractEntityList, whose parcel constructor reads
 * the list state. This subclass supplies only two things: how a list reference is made from an
 * href, and the fixed list key recurringPlans.
 */
package com.ua.zenvenix.internal.trainingplan.recurring;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

public class TrainingPlanRecurringList extends AbstractEntityList<TrainingPlanRecurring, TrainingPlanRecurringListRef> {


    // Lifecycle:

    public TrainingPlanRecurringList() {
    }


    // Object Overrides:

    private TrainingPlanRecurringList(Parcel in) {
        // All parcel state is read by the base class; this class adds no fields of its own.
        super(in);
    }

    public static final Parcelable.Creator<TrainingPlanRecurringList> CREATOR = new Parcelable.Creator<TrainingPlanRecurringList>() {
        public TrainingPlanRecurringList createFromParcel(Parcel source) {
            return new TrainingPlanRecurringList(source);
        }

        public TrainingPlanRecurringList[] newArray(int size) {
            return new TrainingPlanRecurringList[size];
        }
    };










    // Local Constants:
    // -------------------------------------------------------------------------------------------------------------

    private static final String LIST_KEY_RECURRING = "recurringPlans";
















    // Required AbstractEntityList Methods:
    // -------------------------------------------------------------------------------------------------------------

    @Override
    public EntityListRef<TrainingPlanRecurring> createRef(String href) {
        // Wraps the href in a TrainingPlanRecurringListRef, whose getId always returns null.
        return new TrainingPlanRecurringListRef(href);
    }

    @Override
    public String getListKey() {
        // Always returns the constant recurringPlans, whatever the list contains.
        return LIST_KEY_RECURRING;
    }






}
