package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * Reference to one workout; the expanded form asks the API for the workout with its time series.
 */
public class WorkoutRef extends LinkEntityRef<Workout> {

    public WorkoutRef(String id, long localId, String href, int options) {
        super(id, localId, href, options);
    }

    protected WorkoutRef(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<WorkoutRef> CREATOR = new Parcelable.Creator<WorkoutRef>() {
        @Override
        public WorkoutRef createFromParcel(Parcel in) {
            return new WorkoutRef(in);
        }

        @Override
        public WorkoutRef[] newArray(int size) {
            return new WorkoutRef[size];
        }
    };

    /**
     * Starts from a ref (id, local id and href) with the given options.
     */
    public static class Builder {
        private String id;
        private final long localId;
        private final String href;
        private final int options;
        private boolean expanded;

        public Builder(WorkoutRef ref, int options) {
            this.id = ref.getId();
            this.localId = ref.getLocalId();
            this.href = ref.getHref();
            this.options = options;
        }

        /**
         * Starts from nothing but the server id given to setId (the shoe home opens a synced workout so).
         */
        public Builder() {
            this.localId = 0;
            this.href = null;
            this.options = 0;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder expand() {
            expanded = true;
            return this;
        }

        public WorkoutRef build() {
            String built = href;
            if (expanded && href != null) {
                built = href + (href.contains("?") ? "&" : "?") + "expand=time_series";
            }
            return new WorkoutRef(id, localId, built, options);
        }
    }
}
