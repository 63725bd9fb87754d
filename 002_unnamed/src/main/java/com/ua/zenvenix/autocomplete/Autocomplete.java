/*
 * A cached autocomplete entry: a query text, the filter it ran under and the href of the entity
 * found, with an optional local id. It crosses Android components as a Parcelable, writing and
 * reading its four values in the same order. It exposes the found entity as a link ref built from
 * the href.
 */
package com.ua.zenvenix.autocomplete;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * A cached autocomplete entry: the entity (e.g. a friend) that a query text of a filter found,
 * kept by its href.
 */
public class Autocomplete implements Entity<EntityRef> {

    /**
     * What an autocomplete looks up.
     */
    public enum Type {
        FRIEND;

        public Filter getFilter() {
            // Maps a type to the filter with the same constant name. Each Type constant needs a
            // Filter constant of that name, or valueOf throws IllegalArgumentException.
            return Filter.valueOf(name());
        }
    }

    /**
     * The filter a cached entry is stored under.
     */
    public enum Filter {
        FRIEND
    }

    /**
     * Boxed so that it can be null; writeValue and readValue keep a null id apart from a number.
     */
    private Long localId;
    private String queryText;
    private Filter filter;
    private String entityHref;

    public Autocomplete() {
    }

    protected Autocomplete(Parcel in) {
        // Must mirror writeValue in writeToParcel, including for a null id.
        this.localId = (Long) in.readValue(Long.class.getClassLoader());
        this.queryText = in.readString();
        String filterName = in.readString();
        // The filter travels as its constant name, with null for no filter. A name that matches no
        // constant makes valueOf throw.
        this.filter = filterName == null ? null : Filter.valueOf(filterName);
        this.entityHref = in.readString();
    }

    public static final Parcelable.Creator<Autocomplete> CREATOR = new Parcelable.Creator<Autocomplete>() {
        @Override
        public Autocomplete createFromParcel(Parcel source) {
            return new Autocomplete(source);
        }

        @Override
        public Autocomplete[] newArray(int size) {
            return new Autocomplete[size];
        }
    };

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getQueryText() {
        return queryText;
    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public String getEntityHref() {
        return entityHref;
    }

    public void setEntityHref(String entityHref) {
        this.entityHref = entityHref;
    }

    /**
     * The found entity's ref; null without an href.
     */
    @Override
    public EntityRef getRef() {
        // A new ref is built on each call from the href alone.
        return entityHref == null ? null : new LinkEntityRef<>(entityHref);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(localId);
        dest.writeString(queryText);
        dest.writeString(filter == null ? null : filter.name());
        dest.writeString(entityHref);
    }
}
