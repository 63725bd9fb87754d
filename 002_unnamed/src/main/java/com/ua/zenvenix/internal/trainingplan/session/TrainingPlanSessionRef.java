/*
 * Reference to a single training plan session by id and href, as returned by
 * TrainingPlanSessionImpl.getRef.
 */
package com.ua.zenvenix.internal.trainingplan.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.LinkEntityRef;

public class TrainingPlanSessionRef extends LinkEntityRef<TrainingPlanSession> implements EntityRef<TrainingPlanSession> {

    /**
     * Basic constructor.
     * @param id Entity ID.
     * @param href Entity URL href.
     */
    public TrainingPlanSessionRef(String id, String href) {
        // LinkEntityRef stores the id and href.
        super(id, href);
    }

    // Parcelable Implementation ---------------------------------------------------------------------------------------

    public static final Parcelable.Creator<TrainingPlanSessionRef> CREATOR = new Parcelable.Creator<TrainingPlanSessionRef>() {
        public TrainingPlanSessionRef createFromParcel(Parcel source) {
            return new TrainingPlanSessionRef(source);
        }
        public TrainingPlanSessionRef[] newArray(int size) {
            return new TrainingPlanSessionRef[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    private TrainingPlanSessionRef(Parcel in) {
        // LinkEntityRef reads its own fields back, so this class writes nothing extra to the
        // Parcel.
        super(in);
    }
}
