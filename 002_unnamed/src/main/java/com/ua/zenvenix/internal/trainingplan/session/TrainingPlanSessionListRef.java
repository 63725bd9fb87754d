/*
 * Reference to a list of training plan sessions, identified only by its href. createQuery builds a
 * QueryBuilder on the session endpoint with date range, limit, time zone and measurement
 * parameters, and the private constructor takes the builder's URL as the href. The href is the
 * only state and the only value written to a Parcel.
 */
package com.ua.zenvenix.internal.trainingplan.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.MeasurementSystem;

import java.util.TimeZone;

import unnamed.UrlTemplate;

public class TrainingPlanSessionListRef implements Parcelable, EntityListRef<TrainingPlanSession> {

    private String href;

    /**
     * Sent as the value of the limit parameter, "500".
     */
    private static final long TIMEOUT_TIME = 500L;

    public TrainingPlanSessionListRef(String href){
        this.href = href;
    }

    @Override
    public String getId() {
        // List references carry no id, so callers must use getHref.
        return null;
    }

    @Override
    public String getHref() {
        return href;
    }

    // Parcelable Implementation ---------------------------------------------------------------------------------------

    public static final Parcelable.Creator<TrainingPlanSessionListRef> CREATOR = new Parcelable.Creator<TrainingPlanSessionListRef>() {
        @Override
        public TrainingPlanSessionListRef createFromParcel(Parcel source) {
            return new TrainingPlanSessionListRef(source);
        }

        @Override
        public TrainingPlanSessionListRef[] newArray(int size) {
            return new TrainingPlanSessionListRef[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    private TrainingPlanSessionListRef(Parcel in) {
        // Reads back the single string that writeToParcel writes.
        this.href = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.href);
    }

    private TrainingPlanSessionListRef(QueryBuilder builder) {
        // Takes the URL assembled from the builder's template and parameters.
        this.href = builder.getUrl();
    }

    /**
     * Leaves href null.
     */
    public TrainingPlanSessionListRef() {}

    public static class QueryBuilder extends UrlTemplate {

        private static final String PARAM_KEY_LIMIT = "limit";
        private static final String PARAM_KEY_TIMEZONE = "timezone";
        private static final String PARAM_KEY_SINCE = "date_since";
        private static final String PARAM_KEY_UNTIL = "date_until";
        private static final String PARAM_KEY_MEASURE = "measure";

        private String id;

        public QueryBuilder() {
            // Base path for every session list query.
            super("/v7.2/training/session/");
        }
    }

    /**
     * Creates Training Plan Sessions List Reference query with given parameters.
     *
     * @param startDateIso8601 specify starting date to query from.
     * @param endDateIso8601   Specify ending date to query to.
     * @param measurementSystem    Specify measurement system.
     * @return The new TrainingPlanSessionListRef.QueryBuilder.
     */
    public static QueryBuilder createQuery(String startDateIso8601, String endDateIso8601, MeasurementSystem measurementSystem) {
        QueryBuilder builder = new QueryBuilder();
        builder.addParam(QueryBuilder.PARAM_KEY_SINCE, startDateIso8601);
        builder.addParam(QueryBuilder.PARAM_KEY_UNTIL, endDateIso8601);
        // limit is always 500, taken from TIMEOUT_TIME.
        builder.addParam(QueryBuilder.PARAM_KEY_LIMIT, Long.toString(TIMEOUT_TIME));
        // Sends the default time zone id, such as "Europe/London", so the server gets the device
        // zone.
        builder.addParam(QueryBuilder.PARAM_KEY_TIMEZONE, TimeZone.getDefault().getID() );
        // Only IMPERIAL is kept as given; METRIC and null both become METRIC.
        builder.addParam(QueryBuilder.PARAM_KEY_MEASURE, (measurementSystem == MeasurementSystem.IMPERIAL ? MeasurementSystem.IMPERIAL : MeasurementSystem.METRIC).toString());
        return builder;
    }
}
