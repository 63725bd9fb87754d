package com.ua.zenvenix.internal.workout.template.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.GsonProvider;

/**
 * The session template cache: the row keeps the name under the remote id, the parameters and
 * segments come back from the JSON files written beside it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SessionTemplateDatabaseTest {

    @Test
    public void aSavedTemplateComesBackWithItsParametersFromTheSideFile() {
        SessionTemplate template = GsonProvider.createSessionTemplateGson().fromJson(
                "{\"name\":\"Intervals\",\"parameters\":[{\"id\":\"reps\",\"label\":\"Repeats\"}],\"segment_templates\":[],"
                        + "\"_links\":{\"self\":[{\"href\":\"/v7.2/session_template/5/\",\"id\":\"5\"}]}}", SessionTemplate.class);
        SessionTemplateDatabase database = new SessionTemplateDatabase(ApplicationProvider.getApplicationContext());

        database.save(template);
        SessionTemplateImpl stored = (SessionTemplateImpl) database.fetch("5");

        assertEquals("Intervals", stored.name);
        assertEquals("reps", stored.parameters.get(0).getId());
        assertEquals(0, stored.segmentTemplates.size());
        assertNull(database.fetch("6"));
    }
}
