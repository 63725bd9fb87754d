package com.ua.zenvenix.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a resource's "_links": the href of a related resource, its id and, where a key holds several, its name.
 */
public class Link implements Parcelable {

    @SerializedName("href")
    String href;
    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;

    public Link() {
    }

    public Link(String href) {
        this.href = href;
    }

    public Link(String href, String id) {
        this.href = href;
        this.id = id;
    }

    /** A link that its resource tells apart from the others under its key by name (e.g. a user's "profile" privacy). */
    public Link(String href, String id, String name) {
        this(href, id);
        this.name = name;
    }

    protected Link(Parcel in) {
        href = in.readString();
        id = in.readString();
        name = in.readString();
    }

    public String getHref() {
        return href;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(href);
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<Link> CREATOR = new Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel in) {
            return new Link(in);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };
}
