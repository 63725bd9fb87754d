package com.ua.zenvenix.activitystory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An attachment of a story as the API returns it: its type, its status, the media's URL and the
 * sized image URLs.
 */
public class PhotoAttachmentImpl extends AttachmentImpl implements PhotoAttachment {

    @SerializedName("type")
    Type type;

    @SerializedName("status")
    Status status;

    @SerializedName("uri")
    String url;

    @SerializedName("image_url")
    ImageUrl imageUrl;

    public PhotoAttachmentImpl() {
    }

    /** An attachment of the given type that has no media yet, e.g. a photo still to be uploaded. */
    public PhotoAttachmentImpl(Type type) {
        this.type = type;
    }

    private PhotoAttachmentImpl(Parcel in) {
        type = (Type) in.readSerializable();
        status = (Status) in.readSerializable();
        url = in.readString();
        if (in.readInt() == 1) {
            imageUrl = new ImageUrl(in.readString(), in.readString());
        }
    }

    public Type getType() {
        return type;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /** Null when the API sent no sized image URLs. */
    public ImageUrl getImageUrl() {
        return imageUrl;
    }

    /**
     * The sized forms of the photo: a small one, and a template asked for any width and height
     * ({width} and {height} stand in it for the numbers).
     */
    public static class ImageUrl {
        @SerializedName("small")
        String small;

        @SerializedName("custom")
        String custom;

        public ImageUrl(String small, String custom) {
            this.small = small;
            this.custom = custom;
        }

        public String getSmall() {
            return small;
        }

        /** The template itself, with its {width} and {height} marks. */
        public String getCustomTemplate() {
            return custom;
        }

        /** Null when no template was sent. */
        public String getCustom(int width, int height) {
            return custom == null ? null
                    : custom.replace("{width}", String.valueOf(width)).replace("{height}", String.valueOf(height));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(type);
        dest.writeSerializable(status);
        dest.writeString(url);
        dest.writeInt(imageUrl == null ? 0 : 1);
        if (imageUrl != null) {
            dest.writeString(imageUrl.small);
            dest.writeString(imageUrl.custom);
        }
    }

    public static final Parcelable.Creator<PhotoAttachmentImpl> CREATOR = new Parcelable.Creator<PhotoAttachmentImpl>() {
        @Override
        public PhotoAttachmentImpl createFromParcel(Parcel in) {
            return new PhotoAttachmentImpl(in);
        }

        @Override
        public PhotoAttachmentImpl[] newArray(int size) {
            return new PhotoAttachmentImpl[size];
        }
    };
}
