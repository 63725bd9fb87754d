/*
 * Reference to a list of routes, kept as one href that is parceled as a single string.
 * RouteSearchBuilder sets query parameters on a UrlTemplate rooted at the route path, and the
 * private constructor stores the URL it produces. RouteListSortOrder holds the sort keys as
 * strings.
 */
package com.ua.zenvenix.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.user.User;

import unnamed.UrlTemplate;

public class RouteListRef implements EntityListRef<Route>, Parcelable {

    /**
     * Each constant holds the string used as the sort key. A leading minus marks the descending
     * form, so DISTANCE_DESC gives "-distance".
     */
    public static enum RouteListSortOrder {
        DATE_CREATED_ASC("date_created"),
        DATE_CREATED_DESC("-date_created"),
        ID("id"),
        DISTANCE_ASC("distance"),
        DISTANCE_DESC("-distance"),
        DISTANCE_FROM_POINT("distance_from_point"),
        TEXT_MATCH("text_match");

        private String value;
        RouteListSortOrder(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    private String href;

    public RouteListRef(String href) {
        this.href = href;
    }
    private RouteListRef(RouteSearchBuilder builder) {
        this.href = builder.getUrl();
    }

    @Override
    public String getHref() {
        return href;
    }

    private RouteListRef(final Parcel source) {
        this.href = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A list ref has no id of its own, so this returns null.
     */
    @Override
    public String getId() {
        return null;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.href);
    }

    public static final Parcelable.Creator<RouteListRef> CREATOR = new Parcelable.Creator<RouteListRef>() {
        @Override
        public RouteListRef createFromParcel(final Parcel source) {
            return new RouteListRef(source);
        }

        @Override
        public RouteListRef[] newArray(final int size) {
            return new RouteListRef[size];
        }
    };

    /**
     * Each setter both keeps the value in a field and writes the matching query parameter, so the
     * URL reflects every setter called.
     */
    public static class RouteSearchBuilder extends UrlTemplate {
        private EntityRef<User> user;
        private double latitude;
        private double longitude;
        private double maxDistance;
        private double minDistance;
        private double radius;
        private String city;
        private String state;
        private String country;
        private String fieldSet;
        private Privacy.PrivacyLevel privacy;

        public RouteSearchBuilder() {
            super("/v7.2/route/");
        }

        public void setMaxDistance(double maxDistance) {
            this.maxDistance = maxDistance;
            // String.valueOf on a double always keeps a decimal part, so 5000 becomes "5000.0".
            setParam("maximum_distance", String.valueOf(maxDistance));
        }

        public void setMinDistance(double minDistance) {
            this.minDistance = minDistance;
            setParam("minimum_distance", String.valueOf(minDistance));
        }

        public void setUser(EntityRef userEntityRef) {
            this.user = userEntityRef;
            // The parameter is the ref's id, so passing a null ref throws a NullPointerException
            // here.
            setParam("user", userEntityRef.getId());
        }
    }
}
