/*
 * Reference to a list of page follows, identified only by its href, which is the sole state
 * written to and read from a Parcel. The list has no id of its own, so getId returns null.
 */
package com.ua.zenvenix.page.follow;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.user.User;

import unnamed.UrlTemplate;

public class PageFollowListRef implements EntityListRef<PageFollow> {

    private String href;
    public static Parcelable.Creator<PageFollowListRef> CREATOR = new Parcelable.Creator<PageFollowListRef>() {
        @Override
        public PageFollowListRef createFromParcel(final Parcel source) {
            return new PageFollowListRef(source);
        }

        @Override
        public PageFollowListRef[] newArray(final int size) {
            return new PageFollowListRef[size];
        }
    };

    public PageFollowListRef(String href) {
        this.href = href;
    }

    /**
     * Rebuilds the ref from a Parcel. The single string read here must mirror the single
     * writeString in writeToParcel.
     */
    private PageFollowListRef(final Parcel source) {
        this.href = source.readString();
    }

    /**
     * Stores the URL that the builder assembles from its template path.
     */
    private PageFollowListRef(PageFollowBuilder builder) {
        this.href = builder.getUrl();
    }

    @Override
    public String getHref() {
        return href;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.href);
    }

    @Override
    public String getId() {
        return null;
    }

    public static class PageFollowBuilder extends UrlTemplate {
        private String id;
        private EntityRef<User> user;

        /**
         * Starts from the page_follow path. The constructor is private, so only code inside this
         * class can create a builder.
         */
        private PageFollowBuilder() {
            super("/v7.2/page_follow/");
        }
    }
}
