/*
 * Reference to a single user goal, holding its id and href. The nested Builder fills the {id} slot
 * of "/v7.2/user_goal/{id}", and build copies the id and the expanded URL into a new ref. The
 * Parcel form writes id then href, and the private constructor reads them back in that order.
 */
package com.ua.zenvenix.internal.usergoal;

import android.os.Parcel;

import com.ua.zenvenix.EntityRef;

import unnamed.SdkInitializer;
import unnamed.UrlTemplate;

public class UserGoalRef implements EntityRef<UserGoal> {

    private String id;
    private String href;


    public UserGoalRef(String id, String href) {
        super();
        this.id = id;
        this.href = href;
    }

    @Override
    public String getHref() {
        return href;
    }

    @Override
    public String getId() {
        return id;
    }

    public static class Builder extends UrlTemplate {

        /**
         * The builder keeps its own copy of the id, apart from the URL parameter, because build
         * needs it for the null check and for the ref.
         */
        private String id;

        public Builder() {
            super("/v7.2/user_goal/{id}");
        }


        /**
         * Builds a UserGoalRef
         *
         * @return the UserGoalRef
         */
        public UserGoalRef build() {
            // Validate required parameters.
            SdkInitializer.checkNotNull(id, "Must set an id for the user goal ref");

            // Return constructed object
            return new UserGoalRef(this);
        }


        /**
         * Required. The identifier of the user goal.
         *
         * @param id
         */
        public void setId(String id) {
            this.id = id;
            // The same id fills the {id} slot of the template, so the href and the id field agree.
            setParam("id", id);
        }
    }

    public UserGoalRef(Builder builder) {
        super();
        id = builder.id;
        // getUrl is read here, so the href reflects only params set before build.
        href = builder.getUrl();
    }


    // -------------------------------------------------
    // Parcelable
    // -------------------------------------------------

    private UserGoalRef(Parcel in) {
        id = in.readString();
        href = in.readString();
    }

    public static final Creator<UserGoalRef> CREATOR = new Creator<UserGoalRef>() {
        @Override
        public UserGoalRef createFromParcel(Parcel in) {
            return new UserGoalRef(in);
        }

        @Override
        public UserGoalRef[] newArray(int size) {
            return new UserGoalRef[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(href);
    }
}
