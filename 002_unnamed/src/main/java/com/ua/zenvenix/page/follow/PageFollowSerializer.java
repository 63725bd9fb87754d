/*
 * Writes a page follow as a JSON body in one of two forms. If the entity has nested follows, they
 * become a batch under "page_follows"; otherwise it becomes a single follow with "page" and "user"
 * links. Either way, a PageFollowsTO is built and handed to the supplied Gson.
 */
package com.ua.zenvenix.page.follow;

import com.google.gson.Gson;
import com.ua.zenvenix.internal.Link;

import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonBodyWriter;

public class PageFollowSerializer extends JsonBodyWriter<PageFollow> {

    public PageFollowSerializer(Gson gson) {
        super(gson);
    }

    @Override
    public final void writeJson(PageFollow entity, Gson gson, OutputStreamWriter out) {
        PageFollowsTO page = new PageFollowsTO();
        // Only PageFollowImpl entities can be written; any other PageFollow throws
        // ClassCastException here.
        PageFollowImpl impl = (PageFollowImpl) entity;
        // A missing follow list is created empty and stored back on the entity.
        List<PageFollow> follows = impl.pageFollows;
        if (follows == null) {
            follows = new ArrayList<>();
            impl.pageFollows = follows;
        }
        // A non-empty nested list takes precedence: the entity's own page and user refs are then
        // ignored.
        if (!follows.isEmpty()) {
            for (PageFollow follow : follows) {
                if (page.pageFollowTOs == null) {
                    page.pageFollowTOs = new ArrayList<PageFollowsTO.PageFollowTO>();
                }
                page.pageFollowTOs.add(new PageFollowsTO.PageFollowTO(follow));
            }
        } else {
            if (((PageFollowImpl) entity).getPageRef() != null) {
                Link pageLink = new Link(((PageFollowImpl) entity).getPageRef().getHref(), ((PageFollowImpl) entity).getPageRef().getId());
                page.addLink("page", pageLink);
            }

            if (((PageFollowImpl) entity).getUserRef() != null) {
                // The user href is built from the id alone, for example id "42" gives
                // "/v7.2/user/42/", while the page href comes unchanged from its ref.
                Link userLink = new Link(new String("/v7.2/user/" + ((PageFollowImpl) entity).getUserRef().getId() + "/"), ((PageFollowImpl) entity).getUserRef().getId());
                page.addLink("user", userLink);
            }
        }

        gson.toJson(page, out);

    }

}
