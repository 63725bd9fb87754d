/*
 * Reads gear with Gson through GearAdapter, registered for the Gear interface, then writes it back
 * as Gear and checks that the model_name and style_id of the concrete GearImpl appear in the
 * output.
 */
package com.ua.zenvenix.gear;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import org.junit.Test;

public class GearAdapterTest {

    @Test
    public void gearWrittenAsItsInterfaceKeepsTheFieldsOfItsClass() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Gear.class, new GearAdapter()).create();
        Gear gear = gson.fromJson("{\"model_name\":\"Runner\",\"style_id\":\"3021\"}", Gear.class);

        JsonObject written = gson.toJsonTree(gear, Gear.class).getAsJsonObject();

        assertEquals("Runner", ((GearImpl) gear).getModelName());
        assertEquals("Runner", written.get("model_name").getAsString());
        assertEquals("3021", written.get("style_id").getAsString());
    }
}
