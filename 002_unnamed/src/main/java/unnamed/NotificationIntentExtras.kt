/*
 * A mutable holder that pairs a JSON array with a JSON object.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

data class NotificationIntentExtras(var dataArray : JSONArray, var jsonData: JSONObject)
