/*
 * Transfer objects for writing page follows, both filled by PageFollowSerializer. The outer object
 * holds entries serialized under "page_follows", and each entry copies one follow's page and user
 * refs into named links.
 */
package com.ua.zenvenix.page.follow;

import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PageFollowsTO extends BaseEntity {

    /**
     * Stays null until the serializer adds its first entry.
     */
    @SerializedName("page_follows")
    List<PageFollowTO> pageFollowTOs;

    public PageFollowsTO() {
        super();
    }

    /**
     * Transfer object for a single page follow.
     */
    public static class PageFollowTO extends BaseEntity {

        /**
         * The follow must be a PageFollowImpl, since its refs are read through that class. A
         * missing ref just omits its link, so an entry may carry no links at all.
         */
        public PageFollowTO(PageFollow pageFollow) {
                if (((PageFollowImpl) pageFollow).getPageRef() != null) {
                    Link pageLink = new Link(((PageFollowImpl) pageFollow).getPageRef().getHref(), (((PageFollowImpl) pageFollow).getPageRef().getId()));
                    addLink("page", pageLink);
                }
                if (((PageFollowImpl) pageFollow).getUserRef() != null) {
                    Link userLink = new Link(new String("/v7.2/user/" + ((PageFollowImpl) pageFollow).getUserRef().getId() + "/"), ((PageFollowImpl) pageFollow).getUserRef().getId());
                    addLink("user", userLink);
                }
        }
    }
}
