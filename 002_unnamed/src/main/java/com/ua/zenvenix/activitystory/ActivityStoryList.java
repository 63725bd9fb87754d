/*
 * One page of activity stories. The base list class is told which embedded key holds the items and
 * how to turn a link into a ref, while the Parcel constructor and CREATOR let a page pass between
 * Android components.
 */
package com.ua.zenvenix.activitystory;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

/**
 * One page of activity stories as the API gives it under "_embedded.activity_stories".
 */
public class ActivityStoryList extends AbstractEntityList<ActivityStory, ActivityStoryListRef> {
    private static final String LIST_KEY = "activity_stories";

    public ActivityStoryList() {
    }

    private ActivityStoryList(Parcel in) {
        super(in);
    }

    @Override
    public String getListKey() {
        return LIST_KEY;
    }

    /**
     * Each href handed in comes back as an ActivityStoryListRef, so refs made from a page stay
     * typed as activity story lists.
     */
    @Override
    public EntityListRef createRef(String href) {
        return new ActivityStoryListRef(href);
    }

    public static final Parcelable.Creator<ActivityStoryList> CREATOR = new Parcelable.Creator<ActivityStoryList>() {
        @Override
        public ActivityStoryList createFromParcel(Parcel in) {
            return new ActivityStoryList(in);
        }

        @Override
        public ActivityStoryList[] newArray(int size) {
            return new ActivityStoryList[size];
        }
    };
}
