/*
 * Entity list of training plan sessions, stored under the "sessions" key, whose hrefs are wrapped
 * as TrainingPlanSessionListRef objects.
 */
package com.ua.zenvenix.internal.trainingplan.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

public class TrainingPlanSessionList extends AbstractEntityList
        <TrainingPlanSession,TrainingPlanSessionListRef> {

    public TrainingPlanSessionList(){
        super();
    }

    @Override
    public final EntityListRef createRef(String href) {
        // Wraps the given href in the session list reference type.
        return new TrainingPlanSessionListRef(href);
    }

    @Override
    public final String getListKey() {
        // Returns "sessions", the key this list type is known by.
        return LIST_KEY;
    }

    // Parcelable Implementation ---------------------------------------------------------------------------------------

    public static final Parcelable.Creator<TrainingPlanSessionList> CREATOR = new Parcelable.Creator<TrainingPlanSessionList>() {
        @Override
        public TrainingPlanSessionList createFromParcel(Parcel source) {
            return new TrainingPlanSessionList(source);
        }

        @Override
        public TrainingPlanSessionList[] newArray(int size) {
            return new TrainingPlanSessionList[size];
        }
    };

    private static final String LIST_KEY = "sessions";

    private TrainingPlanSessionList(Parcel in) {
        // AbstractEntityList restores all list state, and this class adds no Parcel fields.
        super(in);
    }
}
