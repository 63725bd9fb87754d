/*
 * Holds one route as the web API's JSON gives it, filled by Gson through the SerializedName
 * fields, and moves it between Android components as a Parcelable. The private Parcel constructor
 * must read the fields in exactly the order writeToParcel writes them, after the BaseEntity part
 * that super handles, and CREATOR is what calls it. The references to the route itself and to its
 * activity type, and the thumbnail address, are not fields: they are built on demand from the
 * entity's named links.
 */
package com.ua.zenvenix.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

import java.util.ArrayList;
import java.util.Date;

/**
 * A route as the API gives it: its totals, place, points, and links to itself, its activity
 * type and its map thumbnail.
 */
public class RouteImpl extends BaseEntity implements Route {

    @SerializedName("name")
    String name;
    @SerializedName("description")
    String description;
    @SerializedName("distance")
    Double distance;
    @SerializedName("total_ascent")
    Double totalAscent;
    @SerializedName("total_descent")
    Double totalDescent;
    @SerializedName("min_elevation")
    Double minElevation;
    @SerializedName("max_elevation")
    Double maxElevation;
    @SerializedName("city")
    String city;
    @SerializedName("state")
    String state;
    @SerializedName("country")
    String country;
    /**
     * Gson fills this from "created_datetime", and getStartDate returns it as is.
     */
    @SerializedName("created_datetime")
    Date startDate;
    /**
     * Null when the JSON had no "points"; getTotalPoints counts that as zero points.
     */
    @SerializedName("points")
    ArrayList<PointImpl> points;

    public RouteImpl() {
    }

    private RouteImpl(Parcel in) {
        super(in);
        name = in.readString();
        description = in.readString();
        // readValue with the Double class loader gives back null for a null that writeValue
        // stored, so an absent total stays distinct from 0.0.
        distance = (Double) in.readValue(Double.class.getClassLoader());
        totalAscent = (Double) in.readValue(Double.class.getClassLoader());
        totalDescent = (Double) in.readValue(Double.class.getClassLoader());
        minElevation = (Double) in.readValue(Double.class.getClassLoader());
        maxElevation = (Double) in.readValue(Double.class.getClassLoader());
        city = in.readString();
        state = in.readString();
        country = in.readString();
        // -1 is the marker writeToParcel stores for a null date, so any negative value reads back
        // as null.
        long date = in.readLong();
        startDate = date < 0 ? null : new Date(date);
        // Reads back the list that writeTypedList stored, or null if it stored null.
        points = in.createTypedArrayList(PointImpl.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseEntity's part goes first, because the constructor's super(in) reads it first; each
        // write below must keep the position of the matching read there.
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeValue(distance);
        dest.writeValue(totalAscent);
        dest.writeValue(totalDescent);
        dest.writeValue(minElevation);
        dest.writeValue(maxElevation);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        // A null date is stored as -1, which the constructor turns back into null.
        dest.writeLong(startDate == null ? -1 : startDate.getTime());
        dest.writeTypedList(points);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EntityRef<Route> getRef() {
        // The route's own reference comes from its "self" link; null when it has none.
        Link self = getLink("self");
        return self == null ? null : new LinkEntityRef<Route>(self.getId(), self.getHref());
    }

    public EntityRef<ActivityType> getActivityTypeRef() {
        // Built from the "activity_types" link; null when the route has none.
        Link link = getLink("activity_types");
        return link == null ? null : new ActivityTypeRef(link.getId(), link.getHref());
    }

    /**
     * The map thumbnail's address, from the "thumbnail" link.
     */
    public String getImageUrl() {
        Link link = getLink("thumbnail");
        return link == null ? null : link.getHref();
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Length in metres.
     */
    public Double getDistance() {
        return distance;
    }

    public Double getTotalAscent() {
        return totalAscent;
    }

    public Double getTotalDescent() {
        return totalDescent;
    }

    public Double getMinElevation() {
        return minElevation;
    }

    public Double getMaxElevation() {
        return maxElevation;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * Zero when points is null, so callers can loop from 0 to getTotalPoints() - 1 without a null
     * check.
     */
    public int getTotalPoints() {
        return points == null ? 0 : points.size();
    }

    /**
     * The index must lie from 0 to getTotalPoints() - 1, and points must be present; otherwise
     * ArrayList.get throws IndexOutOfBoundsException.
     */
    public Point getPointAt(int index) {
        return points.get(index);
    }

    /**
     * The elevation of the point at the index, null where the point has none.
     */
    public Double getElevationAt(int index) {
        // Same index range as getPointAt; the point itself supplies the value.
        return points.get(index).getElevation();
    }

    public static final Parcelable.Creator<RouteImpl> CREATOR = new Parcelable.Creator<RouteImpl>() {
        @Override
        public RouteImpl createFromParcel(Parcel in) {
            return new RouteImpl(in);
        }

        @Override
        public RouteImpl[] newArray(int size) {
            return new RouteImpl[size];
        }
    };
}
