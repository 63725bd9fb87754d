package com.ua.zenvenix.group.objective;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.UrlTemplate;

/**
 * Reference to a list of group objectives, identified only by its path; it never has an ID.
 */
public class GroupObjectiveListRef implements EntityListRef<GroupObjective> {

    /**
     * Creates a GroupObjectiveListRef instance with the URL reference.
     *
     * @param href url reference
     */
    public GroupObjectiveListRef(String href){
        this.href = href;
    }

    /**
     * Takes the path produced by the URL template builder.
     */
    private GroupObjectiveListRef(Builder builder){
        href = builder.getUrl();
    }

    /**
     * Gets the HREF of this list reference.
     *
     * @return HREF path for this list reference
     */
    @Override
    public String getHref() {
        return href;
    }

    /**
     * List references have no ID.
     *
     * @return always null
     */
    @Override
    public String getId() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the path is parcelled; the Parcel constructor must read back this same single
        // string.
        dest.writeString(href);
    }


    private GroupObjectiveListRef(Parcel parcel){
        href = parcel.readString();
    }

    public static Parcelable.Creator<GroupObjectiveListRef> CREATOR = new Creator<GroupObjectiveListRef>() {
        @Override
        public GroupObjectiveListRef createFromParcel(Parcel source) {
            return new GroupObjectiveListRef(source);
        }

        @Override
        public GroupObjectiveListRef[] newArray(int size) {
            return new GroupObjectiveListRef[size];
        }
    };

    private final String href;


    /**
     * URL template for group objective list references.
     * 
     */
    public static class Builder extends UrlTemplate {

        /**
         * Creates an instance of the builder.
         */
        public Builder(){
            super("/v7.2/group_objective/");
        }

        private static final String GROUP_ID_KEY = "group_id";

        String id;
    }

}
