/*
 * Builds references to a single live tracker from a URL template whose id placeholder the builder
 * fills.
 */
package com.ua.zenvenix.premium.livetracking;

import com.ua.zenvenix.internal.LinkEntityRef;

import unnamed.UrlTemplate;

/**
 * Reference to one live tracker, by its id.
 */
public class LiveTrackingRef extends LinkEntityRef<LiveTracking> {

    private LiveTrackingRef(String id, String href) {
        super(id, href);
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public static class Builder extends UrlTemplate {

        Builder() {
            super("/v7.2/live_tracker/{id}/");
        }

        public Builder setId(String id) {
            setParam("id", id);
            return this;
        }

        public LiveTrackingRef build() {
            // The id is read back from the template's parameters, so setId must come before build
            // for the reference to carry one.
            return new LiveTrackingRef(getParam("id"), getUrl());
        }
    }
}
