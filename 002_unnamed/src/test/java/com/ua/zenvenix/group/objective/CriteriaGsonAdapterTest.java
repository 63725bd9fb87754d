/*
 * Two tests run CriteriaGsonAdapter through a Gson that has it registered for Criteria. A criteria
 * object is read, each item is checked by its key and kind, and the object is written back. An
 * unknown sort value is refused while reading.
 */
package com.ua.zenvenix.group.objective;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.Arrays;

/**
 * A group objective's criteria: one JSON key per item, the key choosing the item's kind.
 */
public class CriteriaGsonAdapterTest {

    /**
     * Registered for the Criteria interface, so fromJson and toJson must be given Criteria.class
     * for this adapter to be chosen.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(Criteria.class, new CriteriaGsonAdapter()).create();

    @Test
    public void criteriaRoundTripKeepsEachItemKind() {
        String json = "{\"activity_type_ids\":[11,12],\"activity_type_id\":16,\"sort\":\"DESC\",\"period\":\"week\"}";
        CriteriaImpl criteria = (CriteriaImpl) gson.fromJson(json, Criteria.class);

        assertEquals(Arrays.asList(11, 12), ((MultiActivityTypeCriteriaItem) criteria.getItem("activity_type_ids")).getValues());
        assertEquals(Integer.valueOf(16), ((ActivityTypeCriteriaItem) criteria.getItem("activity_type_id")).getValue());
        // The sort read as DESC comes back lower-case as desc, both from getValue and in the
        // written JSON below.
        assertEquals("desc", criteria.getItem("sort").getValue());
        assertEquals("week", criteria.getItem("period").getValue());

        // Compared as parsed JSON trees, whose object equality ignores key order and spacing in
        // the written text.
        assertEquals(JsonParser.parseString("{\"activity_type_ids\":[11,12],\"activity_type_id\":16,\"sort\":\"desc\",\"period\":\"week\"}"),
                JsonParser.parseString(gson.toJson(criteria, Criteria.class)));
    }

    @Test(expected = EnumConstantNotPresentException.class)
    public void unknownSortOrderIsRefused() {
        // sideways is not a sort order, so reading throws EnumConstantNotPresentException.
        gson.fromJson("{\"sort\":\"sideways\"}", Criteria.class);
    }
}
