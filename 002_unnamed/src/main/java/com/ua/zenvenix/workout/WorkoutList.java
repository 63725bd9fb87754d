/*
 * Names the embedded list key for one page of workouts and makes the ref for a page's href,
 * leaving the reading and parceling of entries to the abstract entity list base.
 */
package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

/**
 * One page of workouts as the API gives it under "_embedded.workouts".
 */
public class WorkoutList extends AbstractEntityList<Workout, WorkoutListRef> {
    /**
     * The key getListKey hands back to the base, matching the "_embedded.workouts" part of the
     * response.
     */
    private static final String LIST_KEY = "workouts";

    public WorkoutList() {
    }

    private WorkoutList(Parcel in) {
        super(in);
    }

    @Override
    public String getListKey() {
        return LIST_KEY;
    }

    @Override
    public EntityListRef createRef(String href) {
        // Wraps the href as is; the query it carries is not parsed or checked.
        return new WorkoutListRef(href);
    }

    public static final Parcelable.Creator<WorkoutList> CREATOR = new Parcelable.Creator<WorkoutList>() {
        @Override
        public WorkoutList createFromParcel(Parcel in) {
            return new WorkoutList(in);
        }

        @Override
        public WorkoutList[] newArray(int size) {
            return new WorkoutList[size];
        }
    };
}
