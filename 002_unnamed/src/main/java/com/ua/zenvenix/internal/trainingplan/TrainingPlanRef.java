/*
 * Reference to one dynamic training plan, holding its id and href through LinkEntityRef. Code can
 * pass it around in place of the full plan and send it through an Android Parcel.
 */
package com.ua.zenvenix.internal.trainingplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamic;

public class TrainingPlanRef extends LinkEntityRef<TrainingPlanDynamic> implements EntityRef<TrainingPlanDynamic> {

    public TrainingPlanRef(String id, String href) {
        super(id, href);
    }

    /*************************************/
    /*                                   */
    /*           Parcelable section      */
    /*                                   */
    /*************************************/

    /**
     *  Parcelable interface methods and members.
     */
    private TrainingPlanRef(Parcel in) {
        super(in);

    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Android reads this static CREATOR to rebuild refs from a Parcel. Each ref is made by the
     * private constructor, which leaves all reading of the Parcel to the parent class.
     */
    public static final Parcelable.Creator<TrainingPlanRef> CREATOR = new Parcelable.Creator<TrainingPlanRef>() {
        public TrainingPlanRef createFromParcel(Parcel in) {
            return new TrainingPlanRef(in);
        }

        public TrainingPlanRef[] newArray(int size) {
            return new TrainingPlanRef[size];
        }
    };
}
