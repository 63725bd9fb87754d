/*
 * One Robolectric test writes a group membership through GroupUserAdapter and reads it back. The
 * written JSON carries the group as a link under _links. The membership read from that same JSON
 * gives back both refs' ids.
 */
package com.ua.zenvenix.group.user;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ua.zenvenix.group.Group;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Joining a group: the membership made from the group and user refs goes out as their links, and
 * a membership read back gives its user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GroupUserAdapterTest {

    private final Gson gson = new GsonBuilder().registerTypeAdapter(GroupUser.class, new GroupUserAdapter()).create();

    @Test
    public void membershipCarriesGroupAndUserLinks() {
        GroupUserImpl.Builder builder = new GroupUserImpl.Builder()
                .setGroupRef(new LinkEntityRef<Group>("8", "/v7.2/group/8/"))
                .setUserRef(new LinkEntityRef<User>("42", "/v7.2/user/42/"));

        // Written as GroupUser.class so that the adapter registered for the interface is chosen
        // instead of Gson's default handling of the implementation class.
        String json = gson.toJson(new GroupUserImpl(builder, 0), GroupUser.class);
        JsonObject links = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("_links");
        // Only the group's href is checked in the written form; the user's id is checked on the
        // read-back below.
        assertEquals("/v7.2/group/8/", links.getAsJsonArray("group").get(0).getAsJsonObject().get("href").getAsString());

        // Read back from the same JSON, so a round trip keeps 42 for the user and 8 for the group.
        GroupUser read = gson.fromJson(json, GroupUser.class);
        assertEquals("42", read.getUserRef().getId());
        assertEquals("8", read.getGroupRef().getId());
    }
}
