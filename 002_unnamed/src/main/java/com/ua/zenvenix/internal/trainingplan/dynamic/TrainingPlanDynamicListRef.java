/*
 * Ref to a list of dynamic training plans that holds only an href. It has no id and writes just
 * the href to a Parcel. TrainingPlanPath keeps the base path of the plan endpoint as a
 * UrlTemplate.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.UrlTemplate;

public class TrainingPlanDynamicListRef  implements EntityListRef<TrainingPlanDynamic>, Parcelable {

    private String href;
    @Override
    public final String getHref() { return href; }

    public TrainingPlanDynamicListRef(String href) {
        this.href = href;
    }

    /**
     * Leaves href null, so getHref returns null until something else sets it.
     */
    public TrainingPlanDynamicListRef() {}

    /**
     * Takes its href from the template's getUrl.
     */
    private TrainingPlanDynamicListRef(TrainingPlanPath trainingPlanPath) {
        href = trainingPlanPath.getUrl();
    }

    /**
     * Reads the one string that writeToParcel writes, so the two must stay in step.
     */
    private TrainingPlanDynamicListRef(Parcel in) {
        this.href = in.readString();
    }

    /**
     * A list ref has no id of its own and always answers null.
     */
    public final String getId() {
        return null;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(href);
    }

    /**
     * Parcelable default CREATOR
     */
    public static final Parcelable.Creator<TrainingPlanDynamicListRef> CREATOR = new Parcelable.Creator<TrainingPlanDynamicListRef>() {
        public TrainingPlanDynamicListRef createFromParcel(Parcel in) {
            return new TrainingPlanDynamicListRef(in);
        }

        public TrainingPlanDynamicListRef[] newArray(int size) {
            return new TrainingPlanDynamicListRef[size];
        }
    };

    /***************************************************************************************************/
    /************** Encapsulating TrainingPlan Path information *****************/
    /***************************************************************************************************/
    public static class TrainingPlanPath extends UrlTemplate {
        /**
         * Base path handed to UrlTemplate; the trailing slash is part of it.
         */
        private static final String PATH = "/v7.2/training/plan/";

        public TrainingPlanPath() {
            super(PATH);
        }
    }
}
