/*
 * Reference to a list of route bookmarks, held as a single href, which is all that is parceled.
 * getId returns null because the list has no id. The href comes either from a plain string or from
 * the URL a RouteBookmarkBuilder produces.
 */
package com.ua.zenvenix.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.UrlTemplate;

public class RouteBookmarkListRef implements EntityListRef<RouteBookmark> {
    public static Parcelable.Creator<RouteBookmarkListRef> CREATOR = new Parcelable.Creator<RouteBookmarkListRef>() {
        @Override
        public RouteBookmarkListRef createFromParcel(final Parcel source) {
            return new RouteBookmarkListRef(source);
        }

        @Override
        public RouteBookmarkListRef[] newArray(final int size) {
            return new RouteBookmarkListRef[size];
        }
    };

    private final String href;

    public RouteBookmarkListRef(String href) {
        this.href = href;
    }
    private RouteBookmarkListRef(RouteBookmarkBuilder builder) {
        this.href = builder.getUrl();
    }
    /**
     * Reads the one string that writeToParcel writes, so both sides must stay in step.
     */
    private RouteBookmarkListRef(final Parcel source) {
        this.href = source.readString();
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

    public static class RouteBookmarkBuilder extends UrlTemplate {

        private static final String USER = "user";

        /**
         * The template starts at the route_bookmark path, and the URL this builder produces is
         * what the private constructor stores.
         */
        public RouteBookmarkBuilder() {
            super("/v7.2/route_bookmark/");
        }
    }
}
