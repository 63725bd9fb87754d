/*
 * Converts criteria to and from a flat JSON object with one key per criteria item. Serialization
 * walks the CriteriaImpl map and writes each item's value by key. Deserialization reads each JSON
 * entry, builds the matching item type, and stores it in a new CriteriaImpl under the item's own
 * name. The keys "activity_type_ids", "activity_type_id" and "sort" get typed items, and any other
 * key becomes a generic CriteriaItemImpl holding text.
 */
package com.ua.zenvenix.group.objective;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class CriteriaGsonAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext err) {

        Criteria criteria = (Criteria) src;

        JsonObject json = new JsonObject();

        // Reads the map directly, so src must be a CriteriaImpl, not just any Criteria.
        Set<String> names = ((CriteriaImpl) criteria).criteria.keySet();
        for (String name : names) {
            CriteriaItem item = ((CriteriaImpl) criteria).getItem(name);
            // The item under this key must be a MultiActivityTypeCriteriaItem. For example, values
            // [3, 7] produce "activity_type_ids":[3,7].
            if ("activity_type_ids".equals(name)) {
                JsonArray array = new JsonArray();
                List<Integer> ids = (List<Integer>) ((MultiActivityTypeCriteriaItem) item).getValues();
                for (Integer id : ids) {
                    array.add(new JsonPrimitive(id));
                }
                json.add(name,array);
            } else if ("activity_type_id".equals(name)) {
                // The value is written as a JSON number, for example "activity_type_id":5.
                json.add(name, new JsonPrimitive((Integer) item.getValue()));
            } else if ("sort".equals(name)) {
                // SortCriteriaItem already stores lowercase text, so DESC is written as
                // "sort":"desc".
                json.add(name, new JsonPrimitive((String) item.getValue()));
            } else {
                // Generic items must hold a String, or this cast throws ClassCastException.
                json.add(name, new JsonPrimitive((String) item.getValue()));
            }
        }
        return json;
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext err) {

        // The input must be a JSON object, or getAsJsonObject throws IllegalStateException.
        JsonObject jsonObject = jsonElement.getAsJsonObject();

        CriteriaImpl criteria = new CriteriaImpl();

        Iterator iterator = jsonObject.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement> entry =
                    (Map.Entry<String, JsonElement>) iterator.next();

            String name = entry.getKey();

            CriteriaItem item;
            if ("activity_type_ids".equals(name)) {
                item = new MultiActivityTypeCriteriaItem();
                List<Integer> ids = new ArrayList<Integer>();
                // Each element must be numeric, so [3,7] becomes the list [3, 7].
                JsonArray jsonIds =  entry.getValue().getAsJsonArray();
                Iterator<JsonElement> idIterator = jsonIds.iterator();
                while (idIterator.hasNext()) {
                    JsonElement element = idIterator.next();
                    int id = element.getAsInt();
                    ids.add(id);
                }
                ((MultiActivityTypeCriteriaItem) item).setValues(ids);
            } else if ("activity_type_id".equals(name)) {
                item = new ActivityTypeCriteriaItem();
                // Reads a number such as 5 and stores it boxed through the Object-typed setter.
                int id = entry.getValue().getAsInt();
                ((ActivityTypeCriteriaItem) item).setActivityTypeId(id);
            } else if ("sort".equals(name)) {
                item = new SortCriteriaItem();
                String sortOrder = entry.getValue().getAsString();
                if (sortOrder!=null){
                    // case-insensitive lookup of the sort order
                    SortCriteriaItem.SortOrder match = null;
                    for (SortCriteriaItem.SortOrder order : SortCriteriaItem.SortOrder.values()) {
                        // The match ignores case, so "Desc" and "desc" both select DESC, which
                        // setSortOrder then stores as "desc".
                        if (sortOrder.equalsIgnoreCase(order.toString())) {
                            match = order;
                            break;
                        }
                    }
                    if (match == null) {
                        // An unknown order such as "up" aborts the whole deserialization, not just
                        // this entry.
                        throw new EnumConstantNotPresentException(SortCriteriaItem.SortOrder.class,
                                "Unable to set value: ".concat(sortOrder));
                    }
                    ((SortCriteriaItem)item).setSortOrder(match);
                }
            } else {
                item = new CriteriaItemImpl();
                ((CriteriaItemImpl)item).name = name;
                // A primitive such as 10 or true is stored as its text, "10" or "true". An object,
                // array or JSON null is stored as its JSON text, for example "null".
                if (entry.getValue() instanceof JsonPrimitive) {
                    ((CriteriaItemImpl) item).setValue(entry.getValue().getAsString());
                } else {
                    ((CriteriaItemImpl) item).setValue(entry.getValue().toString());
                }
            }
            // The map is keyed by the item's name. For the generic item this is the JSON key, and
            // the typed items report a fixed name.
            criteria.criteria.put(item.getName(), item);
        }

        return criteria;
    }

}
