/*
 * Three plain JUnit tests build group invite request bodies with GroupInviteBuilder, turn them
 * into JSON trees with Gson and read the link hrefs out. A builder given one user and one group
 * builds a single invite, while one fed through addInvite builds a group_invites array. A single
 * invite without a group fails on build.
 */
package com.ua.zenvenix.group.invite;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.user.UserRef;

import org.junit.Test;

/**
 * The request body for inviting users into a group: one invite, or a batch of them.
 */
public class GroupInviteBuilderTest {

    /**
     * A user ref with only an id; the expected hrefs show the user link built from it, so id 42
     * comes out as /v7.2/user/42/.
     */
    private static UserRef user(String id) {
        UserRef.Builder builder = UserRef.builder();
        builder.setId(id);
        return builder.build();
    }

    /**
     * Reads the first href under _links for the given relation; a missing relation throws, which
     * fails the test.
     */
    private static String href(JsonObject invite, String link) {
        return invite.getAsJsonObject("_links").getAsJsonArray(link).get(0).getAsJsonObject().get("href").getAsString();
    }

    @Test
    public void singleInviteLinksUserAndGroup() {
        GroupInviteBuilder builder = new GroupInviteBuilder();
        builder.userRef = user("42");
        builder.groupRef = new LinkEntityRef<>("7", "/v7.2/group/7/");

        JsonObject json = new Gson().toJsonTree(builder.build()).getAsJsonObject();
        // The user href is made from the id alone, while the group href is the one handed to
        // LinkEntityRef.
        assertEquals("/v7.2/user/42/", href(json, "user"));
        assertEquals("/v7.2/group/7/", href(json, "group"));
    }

    @Test
    public void addedInvitesGoOutAsOneBatch() {
        GroupInviteBuilder builder = new GroupInviteBuilder();
        builder.addInvite(user("1"), new LinkEntityRef<>("7", "/v7.2/group/7/"));
        builder.addInvite(user("2"), new LinkEntityRef<>("7", "/v7.2/group/7/"));

        JsonArray invites = new Gson().toJsonTree(builder.build()).getAsJsonObject().getAsJsonArray("group_invites");
        assertEquals(2, invites.size());
        // Index 1 holds the second addInvite call's user, so the batch keeps the order invites
        // were added in.
        assertEquals("/v7.2/user/2/", href(invites.get(1).getAsJsonObject(), "user"));
    }

    /**
     * Building with a user ref but no group ref throws NullPointerException.
     */
    @Test(expected = NullPointerException.class)
    public void inviteWithoutGroupIsRefused() {
        GroupInviteBuilder builder = new GroupInviteBuilder();
        builder.userRef = user("42");
        builder.build();
    }
}
