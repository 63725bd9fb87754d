/*
 * Helpers that turn stream text or a string into a JSON object and walk a colon-separated path
 * through nested objects and arrays; each returns null instead of throwing on failure.
 */
package com.ralrevio.common.io;

import com.ralrevio.common.log.Logger;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
	private static final Logger jsonLogger = new Logger("JsonHelper");
	
	/**
	 * Returns null when the text is not a JSON object or the stream read failed.
	 */
	public static JSONObject fromStream(InputStream is, boolean isClose, boolean dumpResult) {
		String text = StreamHelper.fromStream(is, isClose);
		if (dumpResult) {
			jsonLogger.i("======== fromStream ========");
			jsonLogger.i(text);
			jsonLogger.i("======== fromStream ========");
		}
		if (text == null) {
			return null;
		}
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			jsonLogger.e("fromStream JSONException", e.getMessage());
			e.printStackTrace();
			return null;
		}
	}
	
	public static JSONObject newJSONObject(String str) {
		try {
			return new JSONObject(str);
		} catch (JSONException e) {
			return null;
		}
	}
	
	public static Object query(JSONObject json, String query) {
		try {
			Object obj = json;
			// Each segment is a key for an object or an index for an array, e.g. "items:0:name"
			// reads key items, element 0, then key name; a missing key or bad index throws and is
			// caught below.
			for (String attr: query.split(":")) {
				if (obj instanceof JSONObject) {
					obj = ((JSONObject)obj).get(attr);
				
				} else if (obj instanceof JSONArray) {
					obj = ((JSONArray) obj).get(Integer.parseInt(attr));
					
				} else {
					// Reaching a plain value before the path ends yields null.
					return null;
				}
			}
			// An empty string result is reported as null, the same as a failed lookup.
			if (obj != null && obj instanceof String && obj.toString().isEmpty()) {
				obj = null;
			}
			return obj;
		} catch (Exception e) {
			jsonLogger.e("query", query, "FAILED");
			e.printStackTrace();
			return null;
		}
	}
	
}
