/*
 * Reference to a query for one user goal's progress entries, holding only its href. The nested
 * Builder sets parameters on the "/v7.2/user_goal_progress/" template. build requires a goal id
 * and at least one of three date filters, then snapshots the URL into a new ref. The Parcel form
 * writes and reads just the href.
 */
package com.ua.zenvenix.internal.usergoalprogress;

import android.os.Parcel;

import com.ua.zenvenix.EntityListRef;

import unnamed.BindingFailures;
import unnamed.SdkInitializer;
import unnamed.UrlTemplate;

public class UserGoalProgressListRef implements EntityListRef<UserGoalProgress> {

    private String href;


    public UserGoalProgressListRef() {

    }

    public UserGoalProgressListRef(String href) {
        this.href = href;
    }

    @Override
    public String getHref() {
        return href;
    }

    /**
     * A list ref stands for a query, so there is no single id.
     */
    @Override
    public String getId() {
        return null;
    }

    public static class Builder extends UrlTemplate {

        private static final String PARAM_DATE_OVERLAPS = "datetime_overlaps";
        private static final String PARAM_DATE_START_BEFORE = "start_datetime_before";
        private static final String PARAM_DATE_END_AFTER = "end_datetime_after";
        private static final String PARAM_LIMIT = "limit";
        private static final String PARAM_GOAL = "user_goal";

        /**
         * Kept beside the URL parameter so build can check that a goal id was given.
         */
        private String goalId;

        public Builder() {
            super("/v7.2/user_goal_progress/");
        }

        public void setGoalId(String id) {
            this.goalId = id;
            // The id also goes into the "user_goal" query parameter, which carries it into the
            // href.
            setParam(PARAM_GOAL, id);
        }

        /**
         * Builds a UserGoalProgressListRef
         *
         * @return the UserGoalProgressListRef, or null if no date param is set
         */
        public UserGoalProgressListRef build() {
            // Validate required parameters.
            SdkInitializer.checkNotNull(goalId, "goal id");

            // The goal id check runs first. The date check then logs and returns null instead of
            // throwing, so callers must handle a null ref.
            if (getParam(PARAM_DATE_OVERLAPS) == null &&
                    getParam(PARAM_DATE_START_BEFORE) == null &&
                    getParam(PARAM_DATE_END_AFTER) == null) {
                BindingFailures.logError("At least 1 of the following date params must be specified: datetime_overlaps, start_datetime_before, or end_datetime_after");
                return null;
            }
            // Return constructed object.
            return new UserGoalProgressListRef(this);
        }
    }

    public UserGoalProgressListRef(Builder builder) {
        super();
        // The URL is read once here, so later builder changes do not reach this ref.
        href = builder.getUrl();
    }


    // -------------------------------------------------
    // Parcelable
    // -------------------------------------------------

    private UserGoalProgressListRef(Parcel in) {
        href = in.readString();
    }

    public static final Creator<UserGoalProgressListRef> CREATOR = new Creator<UserGoalProgressListRef>() {
        @Override
        public UserGoalProgressListRef createFromParcel(Parcel in) {
            return new UserGoalProgressListRef(in);
        }

        @Override
        public UserGoalProgressListRef[] newArray(int size) {
            return new UserGoalProgressListRef[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(href);
    }
}
