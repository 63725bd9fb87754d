/*
 * Carries the text of a comment that a story is about, read from JSON or rebuilt from a parcel.
 * Only the text crosses a parcel.
 */
package com.ua.zenvenix.activitystory.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.activitystory.ActivityStoryObject;

/**
 * The object of a comment story: the comment's text.
 */
public class ActivityStoryCommentObjectImpl implements ActivityStoryObject {

    /**
     * The initializer runs in every constructor, including the parcel one. A parceled copy
     * therefore gets "comment" back even though the parcel does not carry it. Gson overwrites it
     * only when the JSON has a "type" key.
     */
    @SerializedName("type")
    String type = "comment";

    @SerializedName("text")
    String text;

    public ActivityStoryCommentObjectImpl() {
    }

    public ActivityStoryCommentObjectImpl(String text) {
        this.text = text;
    }

    private ActivityStoryCommentObjectImpl(Parcel in) {
        text = in.readString();
    }

    @Override
    public ObjectType getType() {
        // Fixed to COMMENT whatever the type field holds.
        return ObjectType.COMMENT;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }

    public static final Parcelable.Creator<ActivityStoryCommentObjectImpl> CREATOR = new Parcelable.Creator<ActivityStoryCommentObjectImpl>() {
        @Override
        public ActivityStoryCommentObjectImpl createFromParcel(Parcel in) {
            return new ActivityStoryCommentObjectImpl(in);
        }

        @Override
        public ActivityStoryCommentObjectImpl[] newArray(int size) {
            return new ActivityStoryCommentObjectImpl[size];
        }
    };
}
