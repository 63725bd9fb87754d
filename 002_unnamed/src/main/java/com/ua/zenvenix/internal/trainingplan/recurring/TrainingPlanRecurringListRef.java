/*
 * Points to a list of recurring training plans by href alone. getHref returns that href, getId
 * always returns null, and the parcel form is just that string. ListRefEndpoint is a URL template
 * with a fixed path, and the private endpoint constructor takes its href from that template's URL.
 */
package com.ua.zenvenix.internal.trainingplan.recurring;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.UrlTemplate;

/**
 * Reference to a list of recurring training plans.
 */
public class TrainingPlanRecurringListRef implements EntityListRef<TrainingPlanRecurring>, Parcelable {

    public static class ListRefEndpoint extends UrlTemplate {
        public ListRefEndpoint() {
            // This fixed path template's getUrl supplies the href for the endpoint constructor.
            super("/v7.2/training/plan/");
        }
    }

    // Public Interface
    // -------------------------------------------------------------------------------------------------------------

    @Override
    public String getHref() {
        return href;
    }


    // Lifecycle
    // -------------------------------------------------------------------------------------------------------------

    public TrainingPlanRecurringListRef(String href) {
        this.href = href;
    }








    // Fields
    // -------------------------------------------------------------------------------------------------------------

    private String href;











    // Object Overrides
    // -------------------------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves href null, so getHref returns null for refs made this way.
     */
    public TrainingPlanRecurringListRef() {
        super();
    }

    private TrainingPlanRecurringListRef(Parcel in) {
        // Reads the single string written by writeToParcel, which may be null.
        this.href = in.readString();
    }

    private TrainingPlanRecurringListRef(ListRefEndpoint endpoint) {
        this.href = endpoint.getUrl();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.href);
    }

    public static final Parcelable.Creator<TrainingPlanRecurringListRef> CREATOR = new Parcelable.Creator<TrainingPlanRecurringListRef>() {
        public TrainingPlanRecurringListRef createFromParcel(Parcel source) {
            return new TrainingPlanRecurringListRef(source);
        }

        public TrainingPlanRecurringListRef[] newArray(int size) {
            return new TrainingPlanRecurringListRef[size];
        }
    };

    @Override
    public String getId() {
        // A list reference has no id of its own; only the href identifies it.
        return null;
    }
}
