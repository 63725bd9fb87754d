/*
 * Single-program reference that stores only an href via LinkEntityRef; the public constructor and
 * the Parcel constructor both pass straight to the superclass, which holds the state.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.LinkEntityRef;

public class TrainingPlanProgramRef extends LinkEntityRef<TrainingPlanProgram> implements EntityRef<TrainingPlanProgram> {

    public TrainingPlanProgramRef(String href) {
        super(href);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private TrainingPlanProgramRef(Parcel in) {
        super(in);
    }

    /**
     * CREATOR lets Android rebuild refs from a Parcel through the private constructor.
     */
    public static final Parcelable.Creator<TrainingPlanProgramRef> CREATOR = new Parcelable.Creator<TrainingPlanProgramRef>() {
        public TrainingPlanProgramRef createFromParcel(Parcel source) {
            return new TrainingPlanProgramRef(source);
        }

        public TrainingPlanProgramRef[] newArray(int size) {
            return new TrainingPlanProgramRef[size];
        }
    };
}
