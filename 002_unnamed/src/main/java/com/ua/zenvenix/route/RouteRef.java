package com.ua.zenvenix.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;

import unnamed.SdkInitializer;
import unnamed.StringFormatter;

/**
 * Reference to one route by its id; its href is the route's API path.
 */
public class RouteRef implements EntityRef<Route> {
    private final String id;
    /** How much of the route the API sends back (e.g. "detailed", with its points); null for its default. */
    private final String fieldSet;

    private RouteRef(Builder builder) {
        this.id = builder.id;
        this.fieldSet = builder.fieldSet;
    }

    private RouteRef(Parcel source) {
        this.id = source.readString();
        this.fieldSet = source.readString();
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getHref() {
        if (id == null) {
            return null;
        }
        return fieldSet == null ? StringFormatter.concat("/v7.2/route/", id, "/")
                : StringFormatter.concat("/v7.2/route/", id, "/?field_set=" + fieldSet);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fieldSet);
    }

    public static final Parcelable.Creator<RouteRef> CREATOR = new Parcelable.Creator<RouteRef>() {
        @Override
        public RouteRef createFromParcel(Parcel source) {
            return new RouteRef(source);
        }

        @Override
        public RouteRef[] newArray(int size) {
            return new RouteRef[size];
        }
    };

    public static final class Builder {
        private String id;
        private String fieldSet;

        /**
         * Puts the builder back to its defaults (no id), so that what was set before is not kept.
         */
        public Builder withDefaults() {
            this.id = null;
            this.fieldSet = null;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setFieldSet(String fieldSet) {
            this.fieldSet = fieldSet;
            return this;
        }

        public RouteRef build() {
            SdkInitializer.checkNotNull(id, "Route Id");
            return new RouteRef(this);
        }
    }
}
