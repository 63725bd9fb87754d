/*
 * Wraps the URL of an activity story list so it can be fetched later or passed in a Parcel. The
 * nested builder sets query params on the story path, and build turns the resulting URL into a
 * ref.
 */
package com.ua.zenvenix.activitystory;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.EngagementType;
import unnamed.UrlTemplate;

/**
 * A list of activity stories, such as the likes of one story.
 */
public class ActivityStoryListRef implements EntityListRef<ActivityStory> {

    private final String href;

    public ActivityStoryListRef(String href) {
        this.href = href;
    }

    private ActivityStoryListRef(Parcel in) {
        this.href = in.readString();
    }

    @Override
    public String getHref() {
        return href;
    }

    /**
     * A ref to a list names no single entity, so it has no id.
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
        dest.writeString(href);
    }

    public static Parcelable.Creator<ActivityStoryListRef> CREATOR = new Creator<ActivityStoryListRef>() {
        @Override
        public ActivityStoryListRef createFromParcel(Parcel source) {
            return new ActivityStoryListRef(source);
        }

        @Override
        public ActivityStoryListRef[] newArray(int size) {
            return new ActivityStoryListRef[size];
        }
    };

    /**
     * Builds the ref of the stories that engage with one story: its id and the engagement type
     * (likes, comments, reposts) go into the query.
     */
    public static class ActivityStoryListRefBuilder extends UrlTemplate {

        /**
         * Every ref starts from the story path and the setters add query params. Call build after
         * them, since the ref keeps the URL only as it was at that moment.
         */
        public ActivityStoryListRefBuilder() {
            super("/v7.2/activity_story/");
        }

        public final void setId(String id) {
            setParam("target_id", id);
        }

        public final void setEngagementType(EngagementType type) {
            setParam("verb", type.toString());
        }

        public final void setObjectType(ActivityStoryObject.ObjectType type) {
            setParam("object_type", type.name().toLowerCase(java.util.Locale.US));
        }

        public final void setObjectId(String id) {
            setParam("object_id", id);
        }

        public final ActivityStoryListRef build() {
            return new ActivityStoryListRef(getUrl());
        }
    }
}
