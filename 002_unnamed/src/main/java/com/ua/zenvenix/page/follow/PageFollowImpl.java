/*
 * Represents a page follow whose page, user and self references come from the entity's named
 * links; each reference is built fresh on request and is null when its link is absent. The nested
 * follows are carried through Parcels, but Gson skips them because the field is transient.
 */
package com.ua.zenvenix.page.follow;

import android.os.Parcel;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's follow of a page: the "page" and "user" links, or, for a follow of several pages at
 * once, the follows it holds.
 */
public class PageFollowImpl extends BaseEntity implements PageFollow {

    transient List<PageFollow> pageFollows;

    public PageFollowImpl() {
    }

    private PageFollowImpl(Parcel in) {
        super(in);
        pageFollows = new ArrayList<>();
        // The list is written after the base state, so it is read after it; a null list is written
        // as an empty marker and comes back as an empty list.
        in.readList(pageFollows, PageFollowImpl.class.getClassLoader());
    }

    public EntityRef getPageRef() {
        return ref("page");
    }

    public EntityRef getUserRef() {
        return ref("user");
    }

    @Override
    public EntityRef getRef() {
        return ref("self");
    }

    private EntityRef ref(String name) {
        Link link = getLink(name);
        return link == null ? null : new LinkEntityRef<>(link.getId(), link.getHref());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(pageFollows);
    }

    public static final Creator<PageFollowImpl> CREATOR = new Creator<PageFollowImpl>() {
        @Override
        public PageFollowImpl createFromParcel(Parcel in) {
            return new PageFollowImpl(in);
        }

        @Override
        public PageFollowImpl[] newArray(int size) {
            return new PageFollowImpl[size];
        }
    };
}
