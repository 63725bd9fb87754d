/*
 * Reads activity types with Gson through ActivityTypeAdapter, which the shared gson registers for
 * the ActivityType interface, so each result is cast to ActivityTypeImpl. The tests cover a full
 * type with template and links, a template with unknown or non-string fields, a null template, and
 * the ref builder's path.
 */
package com.ua.zenvenix.activitytype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An activity type as the API sends it: its template is kept as text and read when asked for,
 * and its links give its own, parent and root references.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ActivityTypeAdapterTest {

    private final Gson gson = new GsonBuilder().registerTypeAdapter(ActivityType.class, new ActivityTypeAdapter()).create();

    @Test
    public void typeIsReadWithItsTemplateAndLinks() {
        ActivityTypeImpl type = (ActivityTypeImpl) gson.fromJson("{\"name\":\"Run\",\"location_aware\":true,"
                + "\"mets_speed\":[{\"mets\":7}],"
                + "\"template\":{\"user_action_past\":\"ran\",\"activities_are\":null,\"user_action_present\":\"runs\"},"
                + "\"_links\":{\"self\":[{\"href\":\"/v7.2/activity_type/16/\",\"id\":\"16\"}],"
                + "\"root\":[{\"href\":\"/v7.2/activity_type/9/\",\"id\":\"9\"}]}}", ActivityType.class);

        assertEquals("Run", type.getName());
        assertTrue(type.isLocationAware());
        assertEquals("ran", type.getTemplate().getUserActionPast());
        assertEquals("runs", type.getTemplate().getUserActionPresent());
        // A null template value stays null instead of being read as text.
        assertNull(type.getTemplate().getActivitiesAre());
        assertEquals("16", type.getRef().getId());
        assertEquals("/v7.2/activity_type/9/", type.getRootRef().getHref());
        // _links has no parent entry here, so the parent ref is null while self and root are
        // filled.
        assertNull(type.getParentRef());
    }

    @Test
    public void templateFieldsOfOtherNamesOrKindsAreSkipped() {
        // user_action_future and the numeric rank are skipped, yet the known field after them is
        // still read.
        ActivityTypeImpl type = (ActivityTypeImpl) gson.fromJson("{\"name\":\"Run\",\"template\":{\"user_action_future\":\"will run\","
                + "\"rank\":2,\"user_action_past\":\"ran\"}}", ActivityType.class);

        assertEquals("ran", type.getTemplate().getUserActionPast());
    }

    @Test
    public void typeWithoutTemplateGetsAnEmptyOne() {
        ActivityTypeImpl type = (ActivityTypeImpl) gson.fromJson("{\"name\":\"Yoga\",\"template\":null}", ActivityType.class);

        // location_aware is absent, so it reads as false.
        assertFalse(type.isLocationAware());
        // A null template still yields a template object, whose fields are null.
        assertNull(type.getTemplate().getUserActionPast());
    }

    @Test
    public void refBuilderFillsTheIdIntoThePath() {
        ActivityTypeRef.ActivityTypeUrlBuilder builder = new ActivityTypeRef.ActivityTypeUrlBuilder();
        builder.setId("16");
        ActivityTypeRef ref = builder.build();
        // Id 16 fills the path's last segment and is also kept as the ref's id.
        assertEquals("/v7.2/activity_type/16/", ref.getHref());
        assertEquals("16", ref.getId());
    }
}
