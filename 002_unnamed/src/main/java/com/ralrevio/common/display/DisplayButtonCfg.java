/*
 * Holds the function name assigned to each of six display buttons and converts it to and from
 * JSON. getButtonFunction and setButtonFunction route a DisplayButtonPosition to its field.
 * getCode turns two page-turn names into a byte. toJson and fromJson share key names such as
 * buttonNorthEastTouched. fromJson accepts either an object keyed by those names or an array of
 * key/action entries, and returns null on malformed data. Fields stay null until they are set,
 * loaded or cleared.
 */
package com.ralrevio.common.display;

import com.ralrevio.common.log.Logger;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisplayButtonCfg {

	private static final Logger logger = new Logger("DisplayButtonCfg");

    /**
     * Null means unassigned. clearButtons stores empty strings instead, and toJson treats the two
     * differently.
     */
    private String northWestFunction;
    private String northEastFunction;
    private String southWestFunction;
    private String southEastFunction;
    private String frontFunction;
    private String screenFunction;

    public String getButtonFunction(DisplayButtonPosition buttonPosition) {
        switch (buttonPosition) {
            case NORTH_EAST:
                return northEastFunction;
            case NORTH_WEST:
                return northWestFunction;
            case SOUTH_EAST:
                return southEastFunction;
            case SOUTH_WEST:
                return southWestFunction;
            case SCREEN:
                return screenFunction;
            case FRONT:
                return frontFunction;
            // Unreachable while every constant has a case. A new constant added without a case
            // throws here.
            default:
                throw new AssertionError("Unexpected enum constant " + buttonPosition);
        }
    }

    // 0 unless the button is mapped to a hardware page function
    public byte getCode(DisplayButtonPosition buttonPosition) {
    	int code = 0;
        final String function = getButtonFunction(buttonPosition);
        if (function != null) {
            // Case and surrounding spaces are ignored, so " HardwarePageRight " gives 2. Any other
            // name gives 0.
            String fnc = function.toLowerCase(Locale.US).trim();
            if (fnc.equals("hardwarepageleft")) {
                code = 1;
            } else if (fnc.equals("hardwarepageright")) {
                code = 2;
            }
        }
        return (byte) code;
	}

    public void setButtonFunction(DisplayButtonPosition buttonPosition, String buttonFunction) {
        switch (buttonPosition) {
            case NORTH_EAST:
            	northEastFunction = buttonFunction;
                break;
            case NORTH_WEST:
            	northWestFunction = buttonFunction;
                break;
            case SOUTH_EAST:
            	southEastFunction = buttonFunction;
                break;
            case SOUTH_WEST:
            	southWestFunction = buttonFunction;
                break;
            case SCREEN:
            	screenFunction = buttonFunction;
                break;
            case FRONT:
            	frontFunction = buttonFunction;
                break;
            default:
                throw new AssertionError("Unexpected enum constant " + buttonPosition);
        }
    }

    public JSONObject toJson() {
		JSONObject json = null;
    	try {
			json = new JSONObject();
	        // put with a null value removes the key, so unassigned buttons are left out of the
	        // JSON, while cleared buttons appear with empty strings.
	        json.put("buttonNorthEastTouched", northEastFunction);
	        json.put("buttonNorthWestTouched", northWestFunction);
	        json.put("buttonSouthEastTouched", southEastFunction);
	        json.put("buttonSouthWestTouched", southWestFunction);
	        json.put("buttonFrontTouched", frontFunction);
	        json.put("buttonScreenTouched", screenFunction);
		} catch (JSONException e) {
			logger.e("toJson " + e.getMessage());
			e.printStackTrace();
			// Callers get null rather than a partly filled object if any put fails.
			json = null;
		}
		return json;
	}

    public static DisplayButtonCfg fromJson(Object jsonObj) {
        try {
        	final DisplayButtonCfg buttonCfg = new DisplayButtonCfg();
        	// In object form only keys that are present overwrite a field; a missing key leaves
        	// its field null.
        	if (jsonObj instanceof JSONObject) {
        		final JSONObject json = (JSONObject) jsonObj;
	            if (json.has("buttonNorthEastTouched")) buttonCfg.northEastFunction = json.getString("buttonNorthEastTouched");
	            if (json.has("buttonNorthWestTouched")) buttonCfg.northWestFunction = json.getString("buttonNorthWestTouched");
	            if (json.has("buttonSouthEastTouched")) buttonCfg.southEastFunction = json.getString("buttonSouthEastTouched");
	            if (json.has("buttonSouthWestTouched")) buttonCfg.southWestFunction = json.getString("buttonSouthWestTouched");
	            if (json.has("buttonFrontTouched")) buttonCfg.frontFunction = json.getString("buttonFrontTouched");
	            if (json.has("buttonScreenTouched")) buttonCfg.screenFunction = json.getString("buttonScreenTouched");
        	} else if (jsonObj instanceof JSONArray) {
        		// list of {key, action} entries
        		final JSONArray array = (JSONArray) jsonObj;
        		for (int idx=0; idx<array.length(); ++idx) {
        			// getJSONObject throws if an entry is not an object. That aborts the whole
        			// parse, and the method returns null.
        			JSONObject json = array.getJSONObject(idx);
        			// Entries lacking either field are skipped silently, and unknown keys are
        			// logged and skipped. When a key repeats, the later action wins: two
        			// buttonFrontTouched entries leave frontFunction set to the second.
        			if (json.has("key") && json.has("action")) {
		        		String key = json.getString("key");
		        		String action = json.getString("action");
		        		if (key.equals("buttonNorthEastTouched")) {
		        			buttonCfg.northEastFunction = action;
		        		} else if (key.equals("buttonNorthWestTouched")) {
		        			buttonCfg.northWestFunction = action;
		        		} else if (key.equals("buttonSouthEastTouched")) {
		        			buttonCfg.southEastFunction = action;
		        		} else if (key.equals("buttonSouthWestTouched")) {
		        			buttonCfg.southWestFunction = action;
		        		} else if (key.equals("buttonFrontTouched")) {
		        			buttonCfg.frontFunction = action;
		        		} else if (key.equals("buttonScreenTouched")) {
		        			buttonCfg.screenFunction = action;
		        		} else {
		        			logger.e("fromJson unrecognized button key", key);
		        		}
	        		}
        		}
        	} else {
        		// Any other type, such as a string or number, is routed to the catch and returns
        		// null. A null argument instead throws NullPointerException from getClass, which
        		// this catch does not handle.
        		throw new JSONException("Unexpected DisplayButtonCfg json data " + jsonObj.getClass().getSimpleName());
        	}
            return buttonCfg;
        } catch (JSONException e) {
	        logger.e("fromJson " + e.getMessage());
	        e.printStackTrace();
	        return null;
        }
    }
    
    /**
     * Uses empty strings rather than null, so toJson afterward still writes all six keys.
     */
    public void clearButtons() {
    	logger.i("clearButtons");
        northEastFunction = "";
        northWestFunction = "";
        southEastFunction = "";
        southWestFunction = "";
        frontFunction = "";
        screenFunction = "";
    }
    
}
