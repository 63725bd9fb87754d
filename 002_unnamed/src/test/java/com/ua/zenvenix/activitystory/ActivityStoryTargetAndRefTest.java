/*
 * Round-trips story targets through a plain Gson, which writes each target's id together with its
 * type field, and checks the href a story ref builder derives from an id.
 */
package com.ua.zenvenix.activitystory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.ua.zenvenix.activitystory.target.ActivityStoryGroupTarget;
import com.ua.zenvenix.activitystory.target.ActivityStoryUnknownTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Where a story is posted, as the API writes it, and the path of a story reference.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ActivityStoryTargetAndRefTest {

    @Test
    public void targetsAreWrittenAndReadWithTheirKind() {
        Gson gson = new Gson();
        assertEquals("{\"id\":\"77\",\"type\":\"group\"}", gson.toJson(new ActivityStoryGroupTarget("77")));
        String unknown = "{\"id\":\"5\",\"type\":\"unknown\"}";
        assertEquals(unknown, gson.toJson(gson.fromJson(unknown, ActivityStoryUnknownTarget.class)));
    }

    @Test
    public void refPathCarriesTheStoryIdAndAnEmptyIdHasNone() {
        ActivityStoryRef.ActivityStoryRefBuilder builder = new ActivityStoryRef.ActivityStoryRefBuilder();
        builder.setId("abc");
        assertEquals("/activity_story/abc/", builder.build().getHref());

        builder.setId("");
        // An empty id gives a null href, not a path with an empty segment.
        assertNull(builder.build().getHref());
    }
}
