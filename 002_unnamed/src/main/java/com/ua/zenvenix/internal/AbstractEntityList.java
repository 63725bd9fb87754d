package com.ua.zenvenix.internal;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A page of entities as the API sends it: the entities under "_embedded" by the list's key,
 * "total_count", and "next"/"prev" links to the pages beside it.
 */
public abstract class AbstractEntityList<T, R extends EntityListRef<T>> extends BaseEntity implements EntityList<T> {

    @SerializedName("_embedded")
    Map<String, ArrayList<T>> embedded;

    @SerializedName("total_count")
    Integer totalCount;

    /** How many entities a page of this list holds, where a store made it empty. */
    transient int pageSize;

    public AbstractEntityList() {
    }

    @SuppressWarnings("unchecked")
    protected AbstractEntityList(Parcel in) {
        super(in);
        ArrayList<T> list = in.readArrayList(getClass().getClassLoader());
        if (list != null) {
            embedded = new HashMap<>();
            embedded.put(getListKey(), list);
        }
        totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The key under "_embedded" that holds this list's entities.
     */
    public abstract String getListKey();

    /**
     * A reference to another page of this list, from its href.
     */
    public abstract EntityListRef createRef(String href);

    private ArrayList<T> list(boolean create) {
        ArrayList<T> list = embedded == null ? null : embedded.get(getListKey());
        if (list == null && create) {
            if (embedded == null) {
                embedded = new HashMap<>();
            }
            list = new ArrayList<>();
            embedded.put(getListKey(), list);
        }
        return list;
    }

    @Override
    public List<T> getAll() {
        return list(true);
    }

    @Override
    public int getSize() {
        ArrayList<T> list = list(false);
        return list == null ? 0 : list.size();
    }

    @Override
    public T get(int index) {
        return list(true).get(index);
    }

    @Override
    public void add(T entity) {
        list(true).add(entity);
    }

    @Override
    public Integer getTotalCount() {
        return totalCount;
    }

    @Override
    public EntityListRef<T> getNextPage() {
        return pageRef("next");
    }

    @Override
    public EntityListRef<T> getPreviousPage() {
        return pageRef("prev");
    }

    /**
     * This page's own reference, from its "self" link.
     */
    @Override
    public EntityListRef<T> getRef() {
        return pageRef("self");
    }

    @SuppressWarnings("unchecked")
    private EntityListRef<T> pageRef(String name) {
        Link link = getLink(name);
        return link == null ? null : createRef(link.getHref());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(list(false));
        dest.writeValue(totalCount);
    }
}
