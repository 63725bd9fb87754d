/*
 * Two plain JUnit tests read training plan programs through a Gson with TrainingPlanProgramAdapter
 * registered for the TrainingPlanProgram interface. A full program gives its title, the defaults
 * of its week days and duration in weeks, and a ref from its self link. A program with only a
 * title gives a null ref.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

public class TrainingPlanProgramAdapterTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(TrainingPlanProgram.class, new TrainingPlanProgramAdapter())
            .create();

    @Test
    public void programIsReadWithItsDurationDefaultsAndSelfRef() {
        // week_days and duration_in_weeks are objects whose default key is what getDef returns, 3
        // and 8 here.
        String json = "{\"title\":\"10K\",\"week_days\":{\"default\":3},\"duration_in_weeks\":{\"default\":8},"
                + "\"_links\":{\"self\":[{\"href\":\"/v7.0/program/12/\",\"id\":\"12\"}]}}";
        TrainingPlanProgramImpl program = (TrainingPlanProgramImpl) gson.fromJson(json, TrainingPlanProgram.class);

        assertEquals("10K", program.getTitle());
        assertEquals(Integer.valueOf(3), program.getWeekDays().getDef());
        assertEquals(Integer.valueOf(8), program.getDurationInWeeks().getDef());
        // The ref takes its href from the self link, /v7.0/program/12/.
        assertEquals("/v7.0/program/12/", program.getRef().getHref());
    }

    @Test
    public void programWithoutSelfLinkHasNoRef() {
        TrainingPlanProgram program = gson.fromJson("{\"title\":\"5K\"}", TrainingPlanProgram.class);
        // Without _links the ref is null, and the read does not fail.
        assertNull(program.getRef());
    }
}
