/*
 * List of TrainingPlanProgram entities built on AbstractEntityList: getListKey reports programs as
 * its key, createRef wraps an href in a TrainingPlanProgramListRef, and the Parcel constructor
 * defers entirely to the base class, so this subclass adds no parcelled state of its own.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

/**
 *
 * Represents a Collection of Dynamic Program
 *
 */

public class TrainingPlanProgramList extends AbstractEntityList<TrainingPlanProgram, TrainingPlanProgramListRef> {
    private static final String LIST_KEY = "programs";

    @Override
    public EntityListRef createRef(String href){
        return new TrainingPlanProgramListRef(href);
    }

    @Override
    public String getListKey() {
        return LIST_KEY;
    }

    public TrainingPlanProgramList() {
        super();
    }

    /**
     * Private, so outside code rebuilds a list from a Parcel through CREATOR.
     */
    private TrainingPlanProgramList(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<TrainingPlanProgramList> CREATOR = new Parcelable.Creator<TrainingPlanProgramList>() {
        @Override
        public TrainingPlanProgramList createFromParcel(Parcel source) {
            return new TrainingPlanProgramList(source);
        }

        @Override
        public TrainingPlanProgramList[] newArray(int size) {
            return new TrainingPlanProgramList[size];
        }
    };
}
