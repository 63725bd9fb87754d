/*
 * A bare attachment with no fields of its own. A Parcel carries nothing for it, so writing and
 * reading are empty, and a subclass such as PhotoAttachmentImpl parcels its own fields.
 */
package com.ua.zenvenix.activitystory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An attachment as the API returns it.
 */
public class AttachmentImpl implements Attachment {

    public AttachmentImpl() {
    }

    private AttachmentImpl(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so a subclass override loses nothing by not calling it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<AttachmentImpl> CREATOR = new Parcelable.Creator<AttachmentImpl>() {
        @Override
        public AttachmentImpl createFromParcel(Parcel in) {
            return new AttachmentImpl(in);
        }

        @Override
        public AttachmentImpl[] newArray(int size) {
            return new AttachmentImpl[size];
        }
    };
}
