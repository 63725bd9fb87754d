/*
 * Builds the JSON body for a named custom event request from the name, optional custom and event
 * data objects, extra top-level keys and serialized content items, then hands it to the base
 * request. Empty sections are left out. If a JSON error stops building part way, the partial body
 * is still passed to onPayloadReady, but setPayload may have been skipped.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CustomEventRequest extends ApiRequest {
   public CustomEventRequest(Context context, int requestCode, String eventName, HashMap topLevelParams, JSONObject eventData, JSONObject customData, ArrayList contentItems) {
      super(context, requestCode);
      JSONObject payload = new JSONObject();

      try {
         payload.put("name", eventName);
         if (customData.length() > 0) {
            payload.put("custom_data", customData);
         }

         if (eventData.length() > 0) {
            payload.put("event_data", eventData);
         }

         if (topLevelParams.size() > 0) {
            // Top-level entries are written straight into the body, so a key such as "name" here
            // overwrites the event name set above.
            for (Map.Entry entry : (Set<Map.Entry>) topLevelParams.entrySet()) {
               payload.put((String)entry.getKey(), entry.getValue());
            }
         }

         if (contentItems.size() > 0) {
            JSONArray items = new JSONArray();
            payload.put("content_items", items);
            for (ContentItem item : (ArrayList<ContentItem>) contentItems) {
               items.put(item.toJson());
            }
         }

         super.setPayload(payload);
         store.attachMetadata(payload);
      } catch (JSONException e) {
         LogUtil.logException(e, new StringBuilder("Caught JSONException "));
      }

      this.onPayloadReady(payload);
   }

   @Override
   public final int getType() {
      return 3;
   }
}
