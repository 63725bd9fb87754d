/*
 * Parcelable list of dynamic training plans built on AbstractEntityList. It supplies the list key
 * dynamicPlans and turns an href into a TrainingPlanDynamicListRef. The parent class holds the
 * items and reads them back from a Parcel.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

public class TrainingPlanDynamicList extends AbstractEntityList<TrainingPlanDynamic, TrainingPlanDynamicListRef> {

    /**
     * Returned by getListKey, and the same string for every instance.
     */
    private final static String LIST_KEY_DYNAMIC = "dynamicPlans";

    /**
     * No-argument form, which Gson can use when it builds the list from JSON in
     * TrainingPlanDynamicListAdapter.
     */
    public TrainingPlanDynamicList() {

    }

    @Override
    public final String getListKey() {
        return LIST_KEY_DYNAMIC;
    }

    @Override
    public final EntityListRef createRef(String href) {
        // Each call makes a new ref that holds only the href; its getId answers null.
        return new TrainingPlanDynamicListRef(href);
    }

    /***************************************************************************************************/
    /***************************************************************************************************/
    /***************************************************************************************************/
    /********************************** P A R C E L A B L E ********************************************/
    /***************************************************************************************************/
    /***************************************************************************************************/
    /***************************************************************************************************/

    private TrainingPlanDynamicList(Parcel in) {
        // All reading from the Parcel is left to AbstractEntityList.
        super(in);
    }


    /**
     * Static CREATOR that Android needs to unparcel this type. It calls the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TrainingPlanDynamicList> CREATOR =
            new Parcelable.Creator<TrainingPlanDynamicList>() {
                public TrainingPlanDynamicList createFromParcel(Parcel in) {
                    return new TrainingPlanDynamicList(in);
                }

                public TrainingPlanDynamicList[] newArray(int size) {
                    return new TrainingPlanDynamicList[size];
                }
            };

}
