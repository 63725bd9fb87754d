/*
 * Holds the href of a user goal list query and lets it cross process boundaries as a Parcelable.
 * The nested Builder sets URL parameters on the "/v7.2/user_goal/" template. Once at least one
 * date filter is present, build snapshots the resulting URL into a new ref. The Parcel form
 * carries only that href.
 */
package com.ua.zenvenix.internal.usergoal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.BindingFailures;
import unnamed.UrlTemplate;

public class UserGoalListRef implements EntityListRef<UserGoal>, Parcelable {

    private String href;

    public UserGoalListRef() {

    }

    public UserGoalListRef(String href) {
        this.href = href;
    }

    @Override
    public String getHref() {
        return href;
    }

    /**
     * A list ref stands for a query rather than one entity, so there is no id to report.
     */
    @Override
    public String getId() {
        return null;
    }

    /**
     * Parameters are set through the inherited UrlTemplate methods, and build only reads them back
     * with getParam.
     */
    public static class Builder extends UrlTemplate {

        private static final String PARAM_ROOT = "root";
        private static final String PARAM_PERIOD = "period";
        private static final String PARAM_USER = "user";
        private static final String PARAM_DATE_OVERLAPS = "datetime_overlaps";
        private static final String PARAM_DATE_START_BEFORE = "start_datetime_before";
        private static final String PARAM_DATE_END_AFTER = "end_datetime_after";
        private static final String PARAM_LIMIT = "limit";

        public Builder() {
            super("/v7.2/user_goal/");
        }

        /**
         * Builds a {@code UserGoalListRef}
         *
         * @return the {@code UserGoalListRef}, or null if no date param is set
         */
        public UserGoalListRef build() {
            // Validate required parameters.
            if (getParam(PARAM_DATE_OVERLAPS) == null &&
                    getParam(PARAM_DATE_START_BEFORE) == null &&
                    getParam(PARAM_DATE_END_AFTER) == null) {
                // Nothing is thrown here: the error is logged and null is returned, so callers
                // must check the result before using it.
                BindingFailures.logError("At least 1 of the following date params must be specified: datetime_overlaps, start_datetime_before, or end_datetime_after");
                return null;
            }

            // Return constructed object.
            return new UserGoalListRef(this);
        }
    }

    private UserGoalListRef(Builder builder) {
        super();
        // The URL string is captured once, so params set on the builder after build leave this ref
        // unchanged.
        href = builder.getUrl();
    }


    // -------------------------------------------------
    // Parcelable
    // -------------------------------------------------

    private UserGoalListRef(Parcel in) {
        href = in.readString();
    }

    public static final Creator<UserGoalListRef> CREATOR = new Creator<UserGoalListRef>() {
        @Override
        public UserGoalListRef createFromParcel(Parcel in) {
            return new UserGoalListRef(in);
        }

        @Override
        public UserGoalListRef[] newArray(int size) {
            return new UserGoalListRef[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only href is written, matching the single read in the Parcel constructor, so both sides
        // must change together.
        dest.writeString(href);
    }
}
