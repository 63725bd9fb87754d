/*
 * Runs Gson with the SDK's DateAdapter registered for Date, checking that an offset timestamp
 * becomes the same instant written in UTC and that text which is no timestamp fails, then checks
 * the JSON a PageFollowSerializer writes for a follow holding page and user links.
 */
package com.ua.zenvenix;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.net.json.DateAdapter;
import com.ua.zenvenix.page.follow.PageFollowImpl;
import com.ua.zenvenix.page.follow.PageFollowSerializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Dates as the API writes them, and the body of a page follow request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class JsonDatesAndFollowsTest {

    private final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateAdapter()).create();

    @Test
    public void datesAreReadWithTheirOffsetAndWrittenInUtc() {
        Date date = gson.fromJson("\"2020-03-01T12:30:00+02:00\"", Date.class);
        // 12:30 at +02:00 is 10:30 UTC, so the written form moves the hour back by two and ends in
        // Z.
        assertEquals("\"2020-03-01T10:30:00Z\"", gson.toJson(date, Date.class));
    }

    @Test(expected = JsonParseException.class)
    public void textThatIsNoDateIsRefused() {
        gson.fromJson("\"yesterday\"", Date.class);
    }

    @Test
    public void followBodyCarriesPageLinkAndUserHrefMadeFromItsId() {
        PageFollowImpl follow = new PageFollowImpl();
        follow.addLink("page", new Link("/v7.2/page/5/", "5"));
        // The user link's href is ignored on writing; the body rebuilds it from the id, so 42
        // becomes a user path ending in 42/.
        follow.addLink("user", new Link("/anything/", "42"));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new PageFollowSerializer(new Gson()).writeTo(follow, out);

        JsonObject links = JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("_links");
        assertEquals("/v7.2/page/5/", links.getAsJsonArray("page").get(0).getAsJsonObject().get("href").getAsString());
        assertEquals("/v7.2/user/42/", links.getAsJsonArray("user").get(0).getAsJsonObject().get("href").getAsString());
    }
}
