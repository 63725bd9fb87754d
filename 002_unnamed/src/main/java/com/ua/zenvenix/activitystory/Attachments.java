/*
 * The attachment list and count that Gson reads from a story's "items" and "count". Both travel
 * through a Parcel as generic values and are read back in the order they are written.
 */
package com.ua.zenvenix.activitystory;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The attachments of an activity story and their count.
 */
public class Attachments implements Parcelable {

    @SerializedName("items")
    ArrayList<Attachment> attachments;

    @SerializedName("count")
    Integer count;

    public Attachments() {
    }

    private Attachments(Parcel in) {
        // The cast is unchecked: readValue returns whatever list was written, null included.
        attachments = (ArrayList<Attachment>) in.readValue(Attachments.class.getClassLoader());
        count = (Integer) in.readValue(Attachments.class.getClassLoader());
    }

    /**
     * A missing count counts as 0.
     */
    public final int getCount() {
        return count == null ? 0 : count;
    }

    /**
     * The index must be below the number of items actually held, which can differ from getCount
     * because the count is a separate JSON field.
     */
    public final Attachment getAttachment(int index) {
        return attachments.get(index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attachments);
        dest.writeValue(count);
    }

    public static final Parcelable.Creator<Attachments> CREATOR = new Parcelable.Creator<Attachments>() {
        @Override
        public Attachments createFromParcel(Parcel in) {
            return new Attachments(in);
        }

        @Override
        public Attachments[] newArray(int size) {
            return new Attachments[size];
        }
    };
}
