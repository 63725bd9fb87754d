/*
 * Models a route bookmark entity whose route comes either from fields set at construction or from
 * the links held by the base entity. getRef turns the "self" link into a typed reference. getRoute
 * prefers a set route field over the "route" link. The route and user fields are transient, so
 * serialization carries only fromUserHref and the base entity's state.
 */
package com.ua.zenvenix.route.bookmark;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.route.RouteBookmark;

public class RouteBookmarkImpl extends BaseEntity implements RouteBookmark
{
    private String fromUserHref;

    /**
     * Set only by the builder constructor, so these stay null on instances made with the
     * no-argument constructor.
     */
    private transient Link route;
    private transient Link user;

    public RouteBookmarkImpl() {}

    /**
     * Creates a bookmark from the route and user links held by the builder.
     */
    private RouteBookmarkImpl(Builder builder)
    {
        this.route = builder.route;
        this.user = builder.user;
    }

    public static class Builder
    {
        Link route;
        Link user;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public EntityRef getRef()
    {
        Link link = getLink("self");
        if(link == null) return null;

        return new LinkEntityRef<RouteBookmark>(link.getId(), link.getHref());
    }

    public Link getRoute()
    {
        // was this entity built with a builder?
        if(route != null)
        {
            return route;
        }

        // The fallback can be null when no "route" link exists, since getLink returns null for a
        // missing key, as the check in getRef shows.
        return getLink("route");
    }

    public String getFromUserHref() {
        return fromUserHref;
    }

    public void setFromUserHref(String fromUserHref) {
        this.fromUserHref = fromUserHref;
    }

}
