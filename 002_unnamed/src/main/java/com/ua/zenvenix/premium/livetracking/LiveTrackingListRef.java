package com.ua.zenvenix.premium.livetracking;

import com.ua.zenvenix.internal.LinkListRef;

import unnamed.UrlTemplate;

/**
 * Reference to a list of live trackers: the query's parameters (e.g. "user") narrow it.
 */
public class LiveTrackingListRef extends LinkListRef<LiveTracking> {

    private LiveTrackingListRef(String href) {
        super(href);
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public static class Builder extends UrlTemplate {

        Builder() {
            super("/v7.2/live_tracker/");
        }

        /** Names the view of the list the web API answers (which of the trackers the query's user sees). */
        public Builder setView(String view) {
            setParam("view", view);
            return this;
        }

        public LiveTrackingListRef build() {
            return new LiveTrackingListRef(getUrl());
        }
    }
}
