/*
 * Turns a UTF-8 JSON stream into an ActivityTypeList and throws DataException when the body is
 * unreadable, is not an object, is paginated through next or previous links, lacks an integer
 * total_count, or lacks a non-empty _embedded.activity_types array. Each array entry that is an
 * object is copied into a fresh object, and its top-level members are filtered against the key
 * arrays below; _links, mets_speed and template are rebuilt from scratch. Only copies whose first
 * self link carries a non-blank id are deserialized through the injected gson, and other entries
 * are logged and skipped. The number of deserialized entries must equal total_count, so any
 * skipped entry makes the whole parse fail.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeList;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Encapsulates the definition of the JSON schema and how to translate data from a JSON blob
 * into to this schema.
 */
public class ActivityTypeListParser {

    private static final String KEY_LINKS = "_links";

    private static final String KEY_EMBEDDED = "_embedded";

    private static final String KEY_HREF = "href";

    private static final String KEY_ID = "id";

    private static final String KEY_SELF = "self";

    private static final String KEY_NEXT = "next";

    private static final String KEY_PREVIOUS = "previous";

    private static final String KEY_TOTAL_COUNT = "total_count";

    private static final String KEY_ACTIVITY_TYPES = "activity_types";

    private static final String KEY_METS_SPEED = "mets_speed";

    private static final String KEY_TEMPLATE = "template";

    private static final String KEY_SPEED = "speed";

    /**
     * Link members are copied into a rebuilt link only when their value is a JSON primitive; href
     * and id also drive the link filter and the self-link check.
     */
    private static final String[] LINK_STRING_KEYS = new String[] {
            KEY_HREF,
            KEY_ID,
            "name",
            "display_name"
    };

    /**
     * Link members are copied only when isNumeric accepts them, so a numeric string such as "3" is
     * kept but an object is dropped.
     */
    private static final String[] LINK_NUMBER_KEYS = new String[] {
            "count",
            "iteration"
    };

    /**
     * Entry-level members are removed from the copy when present but not a JSON primitive.
     */
    private static final String[] ENTRY_STRING_KEYS = new String[] {
            "name",
            "short_name"
    };

    /**
     * Entry-level members are kept only as a JSON boolean or as the string true or false in any
     * letter case; anything else is removed.
     */
    private static final String[] ENTRY_BOOLEAN_KEYS = new String[] {
            "has_children",
            "import_only",
            "location_aware",
            "has_steps",
            "estimate_steps"
    };

    /**
     * Checked with isNumeric both on the entry itself and inside each mets_speed item.
     */
    private static final String KEY_METS = "mets";

    /**
     * Template members are kept only when the primitive holds a String, so a numeric or boolean
     * value is dropped.
     */
    private static final String[] TEMPLATE_STRING_KEYS = new String[] {
            "activities_are",
            "user_action_past",
            "user_action_present"
    };

    /**
     * The GSON to use to translate JSON body into POJO.
     */
    private final com.google.gson.a gson;


    /**
     * Constructor.
     * @param gson The translator.
     */
    public ActivityTypeListParser(com.google.gson.a gson) {
        // Used only in the final deserialization step of each entry.
        this.gson = gson;
    }


    /**
     * Standard Constructor.
     */
    public ActivityTypeListParser() {
        this(com.ua.zenvenix.net.json.b.b());
    }


    /**
     * Check if specified JSON value is numeric, or can be interpreted numerically.
     * @param json The JSOn element.
     * @return True if and only if the value is numeric or can be interpreted numerically.
     */
    public static boolean isNumeric(JsonElement json) {
        // A missing member arrives as null and counts as non-numeric.
        if (null == json)
            return false;
        // Objects, arrays and anything else that is not a PrimitiveValue are rejected before the
        // value is inspected.
        if (!(json instanceof PrimitiveValue))
            return false;
        PrimitiveValue primitive = (PrimitiveValue)json;
        // A numeric primitive is accepted without any range or format check.
        if (primitive.value instanceof Number)
            return true;
        // Only strings get a second chance; a boolean primitive is rejected here.
        if (!(primitive.value instanceof String))
            return false;
        try {
            // Surrounding whitespace is ignored, so " 12.5 " is accepted while "12a" fails with
            // NumberFormatException; Double.parseDouble also accepts forms such as "1e3" and
            // "NaN".
            Double.parseDouble(primitive.getAsString().trim());
        } catch (NumberFormatException E) {
            return false;
        }
        return true;
    }


    /**
     * Parse an input stream for data expected to be a list of activity type.
     * If we fail to read a list of activity type, an exception is thrown and the content of {@link ActivityTypeList}
     * is undefined.
     * @param stream The input stream.
     * @return The list of activity type.
     * @throws DataException As soon as body is weirdly formatted, or badly composed, or badly typed, or resource cannot be open.
     */
    public final ActivityTypeList parseActivityTypeList(InputStream stream)
            throws DataException {
        JsonElement json;
        /*
         * Transform the resource stream into a JSON element to validate and parse.
         */
        try {
            // The stream is decoded as UTF-8; an I/O failure and any RuntimeException raised while
            // parsing are both rewrapped as DataException, each with its own message.
            json = LifecycleScopes.parseReader(new InputStreamReader(stream, "UTF-8"));
        } catch (IOException E) {
            throw new DataException("activity type list body could not be read", E);
        } catch (RuntimeException E) {
            throw new DataException("activity type list body is not valid JSON", E);
        }
        // A top-level array or primitive is rejected, since every later lookup is by member name.
        if (!(json instanceof JsonObject))
            throw new DataException("activity type list body is not a JSON object");
        JsonObject jsonData = json.getAsJsonObject();
        /*
         * Validate that the links do not describe a paginated list but rather a full list.
         */
        json = jsonData.get(KEY_LINKS);
        // A missing or non-object _links skips the pagination check instead of failing.
        if ((null == json) || !(json instanceof JsonObject)) {
            // no links object: nothing to check
        } else {
            JsonObject jsonLinks = json.getAsJsonObject();
            json = jsonLinks.get(KEY_NEXT);
            // next counts as pagination unless it is absent, JSON null or an empty array; for
            // example "next": [] passes, while "next": [{...}] or a string throws.
            if ((null != json)
                    && !(json instanceof JsonNulls)
                    && !((json instanceof JsonArray) && (json.getAsJsonArray().elements.size() <= 0))) {
                throw new DataException("activity type list is paginated; the whole list was expected");
            }
            // Same rule as for next, applied to previous.
            json = jsonLinks.get(KEY_PREVIOUS);
            if ((null != json)
                    && !(json instanceof JsonNulls)
                    && !((json instanceof JsonArray) && (json.getAsJsonArray().elements.size() <= 0))) {
                throw new DataException("activity type list is paginated; the whole list was expected");
            }
        }

        /*
         * Now read the total count.
         */
        Integer totalCount = null;
        json = jsonData.get(KEY_TOTAL_COUNT);
        // Both a JSON number and a numeric string such as "42" reach the conversion below.
        if (isNumeric(json)) {
            try {
                // intValueExact throws ArithmeticException for a fraction or a value outside int
                // range, such as 4.5 or 3000000000; the catch maps that, and a
                // NumberFormatException, to null so the check below rejects the body.
                totalCount = json.getAsBigDecimal().intValueExact();
            } catch (ArithmeticException | NumberFormatException E) {
                totalCount = null;
            }
        }
        if (null == totalCount)
            throw new DataException("activity type list has no readable total_count");
        /*
         * Read the embedded object that will contain the activity type array.
         */
        json = jsonData.get(KEY_EMBEDDED);
        // _embedded must be an object; its absence is fatal rather than treated as an empty list.
        if ((null == json) || !(json instanceof JsonObject))
            throw new DataException("activity type list has no _embedded object");
        json = json.getAsJsonObject().get(KEY_ACTIVITY_TYPES);
        // activity_types must be an array; a single object here is not accepted.
        if ((null == json) || !(json instanceof JsonArray))
            throw new DataException("activity type list has no _embedded.activity_types array");
        /*
         * Parse the list, whenever items represent an activity type entry.
         */
        int totalParsed = 0;
        JsonArray activityTypeJsonArray = json.getAsJsonArray();
        ArrayList<JsonElement> activityTypeJsonElements = activityTypeJsonArray.elements;
        // An empty array is rejected even when total_count is 0.
        if (activityTypeJsonElements.size() == 0)
            throw new DataException("activity type list is empty");
        ActivityType activityType;
        JsonElement activityTypeJson;
        JsonObject activityTypeJsonObject;
        ActivityTypeList list = new ActivityTypeList();
        for (int i = 0; i < activityTypeJsonElements.size(); ++i) {
            activityTypeJson = activityTypeJsonElements.get(i);
            // A non-object entry is skipped and not counted, so it later breaks the comparison
            // with total_count.
            if ((null == activityTypeJson) || !(activityTypeJson instanceof JsonObject)) {
                AppLog.log("Skipping an activity type entry that is not an object.");
                activityType = null;
            } else {
                activityTypeJsonObject = activityTypeJson.getAsJsonObject();
                /*
                 * First, polish the json element so that it is correctly formatted for deserialization.
                 */

                // Copy every member
                JsonObject jsonData2 = new JsonObject();
                // The copy is shallow: member values are shared with the source, and the filtering
                // below only replaces or removes top-level members of the copy.
                Iterator memberIterator = (activityTypeJsonObject.members.entrySet()).iterator();
                while (memberIterator.hasNext()) {
                    Map.Entry<String, JsonElement> entry = ((ValueIterator) memberIterator).nextNode();
                    jsonData2.add(entry.getKey(), entry.getValue());
                }
                // Remove if malformed some strings
                for (String key : ENTRY_STRING_KEYS) {
                    // Keys are examined only when present, so a missing name stays missing rather
                    // than being added.
                    if (jsonData2.members.containsKey(key)) {
                        json = jsonData2.get(key);
                        if ((null == json) || !(json instanceof PrimitiveValue))
                            jsonData2.remove(key);
                    }
                }
                // Remove if malformed some booleans
                for (String key : ENTRY_BOOLEAN_KEYS) {
                    if (jsonData2.members.containsKey(key)) {
                        json = jsonData2.get(key);
                        // A present key mapped to null is removed outright.
                        if (null == json) {
                            jsonData2.remove(key);
                        } else if (!(json instanceof PrimitiveValue)) {
                            jsonData2.remove(key);
                        } else {
                            PrimitiveValue primitive = (PrimitiveValue) json;
                            if (primitive.value instanceof Boolean) {
                                // Valid
                            } else if (primitive.value instanceof String) {
                                String stringValue = primitive.getAsString();
                                // For example "TRUE" and "false" survive, while "yes" or "1" is
                                // removed; a numeric primitive such as 1 is removed by the branch
                                // below.
                                if ("true".equalsIgnoreCase(stringValue) || "false".equalsIgnoreCase(stringValue)) {
                                    // Valid
                                } else {
                                    jsonData2.remove(key);
                                }
                            } else {
                                // Invalid
                                jsonData2.remove(key);
                            }
                        }
                    }
                }

                // Remove if malformed mets ( should be a number )
                if (jsonData2.members.containsKey(KEY_METS)) {
                    // mets survives when isNumeric accepts it, so 3.5 and "3.5" are kept and
                    // "high" is dropped.
                    if (!isNumeric(jsonData2.get(KEY_METS)))
                        jsonData2.remove(KEY_METS);
                }
                // Remove invalid _links
                JsonObject jsonLinksObject = null;
                // _links is rebuilt rather than patched, and each relation keeps only well-formed
                // link objects.
                json = jsonData2.get(KEY_LINKS);
                if ((null == json) || !(json instanceof JsonObject)) {
                } else {
                    jsonLinksObject = new JsonObject();
                    JsonObject sourceLinks = json.getAsJsonObject();
                    Iterator linkIterator = (sourceLinks.members.entrySet()).iterator();
                    while (linkIterator.hasNext()) {
                        Map.Entry<String, JsonElement> entry = ((ValueIterator) linkIterator).nextNode();
                        json = entry.getValue();
                        // A relation whose value is not an array, such as a single link object, is
                        // dropped entirely.
                        if ((null == json) || !(json instanceof JsonArray))
                            continue;
                        JsonArray sourceLinkArray = json.getAsJsonArray();
                        JsonArray targetLinkArray = new JsonArray();
                        for (JsonElement element : sourceLinkArray.elements) {
                            if ((null == element) || !(element instanceof JsonObject))
                                continue;
                            JsonObject sourceLink = element.getAsJsonObject();
                            json = sourceLink.get(KEY_HREF);
                            // A link needs a primitive href that is not blank after trimming;
                            // other links are skipped without error.
                            if ((null == json) || !(json instanceof PrimitiveValue) || (json.getAsString().trim().length() <= 0))
                                continue; // Not href
                            JsonObject targetLink = new JsonObject();
                            for (String key : LINK_STRING_KEYS) {
                                json = sourceLink.get(key);
                                if ((null != json) && (json instanceof PrimitiveValue))
                                    targetLink.add(key, json);
                            }
                            for (String key : LINK_NUMBER_KEYS) {
                                json = sourceLink.get(key);
                                if (isNumeric(json))
                                    targetLink.add(key, json);
                            }
                            targetLinkArray.add(targetLink);
                        }
                        // A relation with no surviving links is left out instead of being kept as
                        // an empty array.
                        if (targetLinkArray.elements.size() > 0)
                            jsonLinksObject.add(entry.getKey(), targetLinkArray);
                    }
                    // If no relation survives, the copy ends up with no _links at all.
                    if (jsonLinksObject.members.size == 0)
                        jsonLinksObject = null;
                }
                // Removing first ensures the unfiltered _links copied earlier never reaches
                // deserialization.
                jsonData2.remove(KEY_LINKS); // Remove
                if (null != jsonLinksObject)
                    jsonData2.add(KEY_LINKS, jsonLinksObject); // Add

                // Remove invalid mets_speed
                jsonData2.remove(KEY_METS_SPEED); // Remove
                // mets_speed is read from the original entry because the copy's version was just
                // removed; the copy always gets an array back, which is empty when the source is
                // missing or not an array.
                JsonElement sourceMetsSpeedElement = activityTypeJsonObject.get(KEY_METS_SPEED);
                JsonArray targetMetsSpeedArray = new JsonArray();
                if ((null != sourceMetsSpeedElement) && (sourceMetsSpeedElement instanceof JsonArray)) {
                    JsonArray sourceMetsSpeedArray = sourceMetsSpeedElement.getAsJsonArray();
                    for (JsonElement element : sourceMetsSpeedArray.elements) {
                        if ((null == element) || !(element instanceof JsonObject))
                            continue;
                        JsonObject sourceMetsSpeed = element.getAsJsonObject();
                        JsonObject targetMetsSpeed = new JsonObject();
                        // Each item keeps mets and speed only when they are numeric; an item with
                        // neither, such as {"speed": "fast"}, is skipped at the size check below.
                        if (isNumeric(sourceMetsSpeed.get(KEY_METS)))
                            targetMetsSpeed.add(KEY_METS, sourceMetsSpeed.get(KEY_METS));
                        if (isNumeric(sourceMetsSpeed.get(KEY_SPEED)))
                            targetMetsSpeed.add(KEY_SPEED, sourceMetsSpeed.get(KEY_SPEED));
                        if (targetMetsSpeed.members.size == 0)
                            continue; // No valid value, continue to skip
                        targetMetsSpeedArray.add(targetMetsSpeed);
                    }
                }
                jsonData2.add(KEY_METS_SPEED, targetMetsSpeedArray); // Add

                // Remove invalid template
                jsonData2.remove(KEY_TEMPLATE); // Remove
                // template is likewise read from the original and always re-added as an object,
                // which is empty when the source is missing or not an object.
                JsonElement sourceTemplateElement = activityTypeJsonObject.get(KEY_TEMPLATE);
                JsonObject targetTemplate = new JsonObject();
                if ((null != sourceTemplateElement) && (sourceTemplateElement instanceof JsonObject)) {
                    JsonObject sourceTemplate = sourceTemplateElement.getAsJsonObject();
                    for (String key : TEMPLATE_STRING_KEYS) {
                        json = sourceTemplate.get(key);
                        if ((null != json) && (json instanceof PrimitiveValue) && (((PrimitiveValue)json).value instanceof String)) {
                            targetTemplate.add(key, json);
                        }
                    }
                }
                jsonData2.add(KEY_TEMPLATE, targetTemplate); // Add

                // Require a first self link carrying a non-blank id.
                boolean found = false;
                // The self check runs on the filtered copy, so the first self link already has a
                // non-blank href, and its id survived only if it was a primitive.
                json = jsonData2.get(KEY_LINKS);
                if ((null != json) && (json instanceof JsonObject)) {
                    JsonObject jsonLinks = json.getAsJsonObject();
                    json = jsonLinks.get(KEY_SELF);
                    if ((null != json) && (json instanceof JsonArray) && (json.getAsJsonArray().elements.size() != 0)) {
                        // Only the first self link is consulted; if it lacks a usable id, the
                        // entry is skipped even when a later self link has one.
                        json = json.getAsJsonArray().elements.get(0);
                        if ((null != json) && (json instanceof JsonObject)) {
                            json = json.getAsJsonObject().get(KEY_ID);
                            // An id of "  " counts as missing because the value is trimmed before
                            // the length check.
                            if ((null != json) && (json instanceof PrimitiveValue) && (json.getAsString().trim().length() > 0)) {
                                found = true;
                            }
                        }
                    }
                }
                if (found) {
                    /*
                     * Then deserialize.
                     */
                    try {
                        TypeToken typeToken = TypeToken.get(ActivityType.class);
                        // Deserialization reads the polished copy through a JsonElementReader; a
                        // JsonMappingException or any other RuntimeException turns this into a
                        // skipped entry instead of failing the whole parse.
                        activityType = (ActivityType) gson.b(new JsonElementReader(jsonData2), typeToken);
                    } catch (JsonMappingException E) {
                        AppLog.logError("Skipping an activity type entry Gson could not map.", E);
                        activityType = null;
                    } catch (RuntimeException E) {
                        AppLog.logError("Skipping an activity type entry that failed to parse.", E);
                        activityType = null;
                    }
                } else {
                    AppLog.log("Skipping an activity type entry with no usable self link.");
                    activityType = null;
                }


            }
            // Every failed path above sets activityType to null, which lands here and leaves
            // totalParsed unchanged.
            if (null == activityType)
                continue; // Element was not valid, skip
            /*
             * Otherwise, add the mapped POJO to the list.
             */
            list.v(activityType);
            // Counts only entries that reached the list, for the comparison with total_count
            // below.
            ++totalParsed;
        }
        /*
         * We've reached the end; if some elements failed to be parsed, the list is not reliable.
         */
        if (totalParsed != totalCount.intValue()) {
            // Both a shortfall and a surplus fail: with total_count 10, reading 9 entries or 12
            // entries throws, and the list built so far is discarded.
            throw new DataException("activity type list is partial: read " + totalParsed + " of a declared " + totalCount);
        }
        // list is complete
        list.D(totalParsed);
        // Reached only when the number of parsed entries matches total_count exactly.
        return list;
    }
}
