/*
 * Writes a moderation action with ModerationActionWriter and checks the JSON keys it posts, then
 * parses a group carrying only a self link with GroupJsonParser and checks its ref id.
 */
package com.ua.zenvenix.moderation;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ua.zenvenix.group.Group;
import com.ua.zenvenix.group.GroupJsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A moderation action as it is posted, and a group as it is read, each through its hub Gson.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ModerationAndGroupJsonTest {

    @Test
    public void moderationActionIsPostedWithActionAndResourceHrefs() {
        // actionHref and resourceHref are set directly, without a builder.
        ModerationActionImpl action = new ModerationActionImpl();
        action.actionHref = "/v7.2/moderation_action_type/1/";
        action.resourceHref = "/v7.2/activity_story/5/";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The writer streams JSON into the byte buffer, which is then decoded as UTF-8 and parsed.
        new ModerationActionWriter().writeTo(action, out);

        JsonObject body = JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        // The action-type href goes under the key "action" and the content href under "resource".
        assertEquals("/v7.2/moderation_action_type/1/", body.get("action").getAsString());
        assertEquals("/v7.2/activity_story/5/", body.get("resource").getAsString());
    }

    @Test
    public void groupIsReadWithItsSelfLink() {
        Group group = new GroupJsonParser().parse(new ByteArrayInputStream(
                "{\"_links\":{\"self\":[{\"href\":\"/v7.2/group/12/\",\"id\":\"12\"}]}}".getBytes(StandardCharsets.UTF_8)));
        // The group's ref id comes from the self link's "id".
        assertEquals("12", group.getRef().getId());
    }
}
