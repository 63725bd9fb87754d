package com.ua.zenvenix.activitystory;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A photo or video attached to an activity story.
 */
public interface Attachment extends Parcelable {

    /** What is attached. */
    enum Type {
        @SerializedName("photo") PHOTO
    }

    /** Where the attachment's media is: still being uploaded or processed, or ready to show. */
    enum Status {
        @SerializedName("pending") PENDING,
        @SerializedName("processing") PROCESSING,
        @SerializedName("ready") READY
    }
}
