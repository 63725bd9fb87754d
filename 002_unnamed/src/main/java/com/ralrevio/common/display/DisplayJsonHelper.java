package com.ralrevio.common.display;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads optional fields of the display JSON: an absent key gives the default, a present key of
 * the wrong type throws.
 */
public class DisplayJsonHelper {

	public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) throws JSONException {
		return json.has(key) ? json.getBoolean(key) : defaultValue;
	}

	public static int getInt(JSONObject json, String key, int defaultValue) throws JSONException {
		return json.has(key) ? json.getInt(key) : defaultValue;
	}

	public static String getString(JSONObject json, String key, String defaultValue) throws JSONException {
		return json.has(key) ? json.getString(key) : defaultValue;
	}

	/** The "buttons" entry, or an empty configuration when there is none. */
	public static DisplayButtonCfg getButtonCfg(JSONObject json) throws JSONException {
		if (!json.has("buttons")) {
			return new DisplayButtonCfg();
		}
		DisplayButtonCfg buttonCfg = DisplayButtonCfg.fromJson(json.get("buttons"));
		if (buttonCfg == null) {
			throw new JSONException("invalid buttons " + json.get("buttons"));
		}
		return buttonCfg;
	}

	/** The string values of the object under key, empty when there is none. */
	public static Map<String, String> getStringMap(JSONObject json, String key) throws JSONException {
		Map<String, String> map = new HashMap<>();
		if (json.has(key)) {
			JSONObject object = json.getJSONObject(key);
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				String name = keys.next();
				map.put(name, object.getString(name));
			}
		}
		return map;
	}

	public static boolean readBoolean(JSONObject json, String key, boolean defaultValue) throws JSONException {
		return getBoolean(json, key, defaultValue);
	}

	public static String readString(JSONObject json, String key, String defaultValue) throws JSONException {
		return getString(json, key, defaultValue);
	}

	public static DisplayButtonCfg readButtonCfg(JSONObject json) throws JSONException {
		return getButtonCfg(json);
	}

	public static Map<String, String> readStringMap(JSONObject json, String key) throws JSONException {
		return getStringMap(json, key);
	}
}
