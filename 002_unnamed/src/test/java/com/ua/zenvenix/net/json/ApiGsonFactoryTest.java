/*
 * Feeds JSON text to the SDK parsers for check-ins, user gear and activity stories and checks the
 * fields each one yields. The last test parses the same story text again and writes it back with
 * ApiGsonFactory.createGson(true), checking which keys come out.
 */
package com.ua.zenvenix.net.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.activitystory.ActivityStoryImpl;
import com.ua.zenvenix.checkin.Checkin;
import com.ua.zenvenix.checkin.CheckinJsonParser;
import com.ua.zenvenix.gear.GearImpl;
import com.ua.zenvenix.gear.user.UserGear;
import com.ua.zenvenix.gear.user.UserGearImpl;
import com.ua.zenvenix.gear.user.UserGearJsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import unnamed.ActivityStoryParser;
import unnamed.ActivityStoryVerb;

/**
 * Check-ins, user gear and activity stories read and written through the SDK's Gson hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ApiGsonFactoryTest {

    /**
     * Shared by the two story tests: one like by user 7, three likes, and one attachment given as
     * an empty object.
     */
    private static final String STORY = "{\"verb\":\"like\",\"actor\":{\"type\":\"user\",\"id\":\"7\"},"
            + "\"template\":{\"title\":\"{actor.id} liked it\"},\"likes\":{\"count\":3,\"replied\":true},"
            + "\"attachments\":{\"count\":1,\"items\":[{}]},\"_links\":{\"self\":[{\"href\":\"/v7.2/activity_story/5/\",\"id\":\"5\"}]}}";

    private static InputStream json(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void checkinIsParsedWithItsSelfLink() {
        // The check-in also has a date-time, but only the self link's href is asserted.
        Checkin checkin = new CheckinJsonParser().parse(json(
                "{\"checkin_datetime\":\"2020-03-01T12:30:00Z\",\"_links\":{\"self\":[{\"href\":\"/v7.2/checkin/9/\",\"id\":\"9\"}]}}"));
        assertEquals("/v7.2/checkin/9/", checkin.getRef().getHref());
    }

    @Test
    public void userGearIsParsedWithTheGearItIs() {
        UserGear userGear = new UserGearJsonParser().parse(json(
                "{\"gear\":{\"model_name\":\"Runner 2\"},\"_links\":{\"self\":[{\"href\":\"/v7.2/user_gear/3/\",\"id\":\"3\"}]}}"));
        assertEquals("3", userGear.getRef().getId());
        // The nested "gear" object becomes a GearImpl inside the UserGearImpl, and its
        // "model_name" becomes the model name.
        assertEquals("Runner 2", ((GearImpl) ((UserGearImpl) userGear).getGear()).getModelName());
    }

    @Test
    public void storyIsReadWithVerbActorLikesAndTemplate() {
        ActivityStoryImpl story = (ActivityStoryImpl) new ActivityStoryParser().parse(json(STORY));
        // The verb string "like" maps to ActivityStoryVerb.LIKE.
        assertEquals(ActivityStoryVerb.LIKE, story.getVerb());
        assertEquals("7", story.getActor().getId());
        // The like count comes from likes.count, 3, and the attachment count from
        // attachments.count, 1.
        assertEquals(3, story.getLikeCount());
        assertEquals(1, story.getAttachmentCount());
        // The title template is kept as written, placeholder included, not filled in with the
        // actor's id.
        assertEquals("{actor.id} liked it", story.getTemplate().getTitleTemplate());
        // STORY has no "object" key, so the story's object stays null.
        assertNull(story.getObject());
    }

    @Test
    public void gsonWithAttachmentsWritesOnlyTheAttachments() {
        ActivityStory story = new ActivityStoryParser().parse(json(STORY));
        // Written against the ActivityStory interface with the Gson from createGson(true).
        JsonObject written = JsonParser.parseString(ApiGsonFactory.createGson(true).toJson(story, ActivityStory.class)).getAsJsonObject();
        // The key set printing as "[attachments]" means the written JSON has exactly one key; the
        // verb, actor, likes and template are left out.
        assertEquals("[attachments]", written.keySet().toString());
        assertEquals(1, written.getAsJsonObject("attachments").get("count").getAsInt());
        // The single empty attachment item still appears in the items array.
        assertEquals(1, written.getAsJsonObject("attachments").getAsJsonArray("items").size());
    }
}
