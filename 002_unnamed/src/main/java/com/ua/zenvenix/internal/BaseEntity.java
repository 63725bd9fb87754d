package com.ua.zenvenix.internal;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the API's resources: the "_links" map that every resource carries, and the id of its
 * row in a local cache (-1 when it has none).
 */
public class BaseEntity implements Parcelable {

    @SerializedName("_links")
    Map<String, ArrayList<Link>> links;

    protected transient long mLocalId = -1;

    public BaseEntity() {
    }

    protected BaseEntity(Parcel in) {
        mLocalId = in.readLong();
        int size = in.readInt();
        if (size >= 0) {
            links = new HashMap<>();
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                ArrayList<Link> list = in.createTypedArrayList(Link.CREATOR);
                links.put(key, list);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mLocalId);
        if (links == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(links.size());
        for (Map.Entry<String, ArrayList<Link>> entry : links.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeTypedList(entry.getValue());
        }
    }

    /**
     * The first link under the given name, or null.
     */
    public Link getLink(String name) {
        List<Link> list = getLinks(name);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public List<Link> getLinks(String name) {
        return links == null ? null : links.get(name);
    }

    public Map<String, ArrayList<Link>> getLinks() {
        return links;
    }

    public void setLinks(Map<String, ArrayList<Link>> links) {
        this.links = links;
    }

    /**
     * Replaces the links under the given name by this one.
     */
    public void setLink(String name, Link link) {
        if (links == null) {
            links = new HashMap<>();
        }
        ArrayList<Link> list = new ArrayList<>();
        list.add(link);
        links.put(name, list);
    }

    /**
     * Adds a link under the given name, after those already there.
     */
    public void addLink(String name, Link link) {
        if (links == null) {
            links = new HashMap<>();
        }
        ArrayList<Link> list = links.get(name);
        if (list == null) {
            list = new ArrayList<>();
            links.put(name, list);
        }
        list.add(link);
    }

    public long getLocalId() {
        return mLocalId;
    }

    public void setLocalId(long localId) {
        mLocalId = localId;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
