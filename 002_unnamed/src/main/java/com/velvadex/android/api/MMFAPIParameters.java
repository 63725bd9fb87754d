/*
 * Collects request parameters in a string-to-string map that callers fill through chained put
 * calls and read back with getParameters. Every put overload turns its value into text before
 * storing it. Booleans become true/false, or 1/0 through putBit, and a JSON object is stored in
 * its serialized form. toString renders the map as indented JSON for logging.
 */
package com.velvadex.android.api;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MMFAPIParameters {
	
	public static final String MALE = "M";
	
	public static final String DISTANCE = "distance";
	public static final String TIME = "time";
	
	public static final String REMOTE_TYPE = "remote_type";
	
	public static final String TOKEN = "token";
	public static final String SECRET = "secret";
	public static final String MOBILE_ROUTES = "routes";

	public static final String CONTENT_UUID_PARAMETER = "content_uuid";
	public static final String SHARE_ON_FACEBOOK = "share_on_facebook";
	public static final String SHARE_ON_TWITTER = "share_on_twitter";
	public static final String SHARE_MESSAGE = "share_message";

	public static final String CONTENT_URLS_PARAMETER = "content_urls";
	public static final String CONTENT_URLS_UNMODIFIED_PARAMETER = "Unmodified";
	
	public static final String PACKAGE_NAME_PARAMETER = "package_name";
	
	public static final String STATUS_PARAMETER = "status";
	
	public static final String BIRTHDATE_PARAMETER= "birthdate";

	public static final String OUTPUT_FORMAT_PARAMETER = "o";
	
	public static final String CONSUMER_KEY = "consumer_key";
	
	public static final String SANDBOX_PARAMETER = "sandbox";
	
	public static final String SUBSCRIPTION_ID_PARAMETER = "subscription_id";
	public static final String SUBSCRIPTION_TYPE_PARAMETER = "subscription_type";
	public static final String SUBSCRIPTION_TYPE_PARAMETER_MONTH = "month";
	public static final String SUBSCRIPTION_TYPE_PARAMETER_YEAR = "year";
	public static final String SUBSCRIPTION_TYPE_PARAMETER_CUSTOM = "custom";
	public static final String SUBSCRIPTION_ORDER_ID = "subscription_order_id";
	public static final String SUBSCRIPTION_START_DATE = "subscription_start_date";
	public static final String SUBSCRIPTION_RECEIPT = "subscription_receipt";

    //URI parts for API calls
    public static final String API_PART_WORKOUT = "workout/";
    public static final String API_PART_USER    = "user/";

	/**
	 * A value can be null when stored through put(String, Object) or put(String, String); isSet
	 * treats such keys as unset.
	 */
	protected Map<String, String> mParameters = new HashMap<String, String>();
	
	public MMFAPIParameters(String format) {
		if (format != null) {
			// The key "o" is the same text as OUTPUT_FORMAT_PARAMETER; a null format leaves it
			// out.
			mParameters.put("o", format);
		}
	}
	
	public MMFAPIParameters() {
		this((String)null);
	}
	
	/**
	 * Returns the map itself, so the caller's changes show up in this object and the other way
	 * round.
	 */
	public Map<String, String> getParameters() {
		return mParameters;
	}
	
    /**
     * True only when the key exists with a non-null value. A key put with null returns false even
     * though containsKey is true.
     */
    public boolean isSet(String key) {
        boolean retval = false;
        if (mParameters.containsKey(key)) {
            String value = mParameters.get(key);
            if (value != null) {
                retval = true;
            }
        }
        return retval;
    }
	
	/**
	 * Stores value.toString() for any object, or a null entry for null. Each put returns this, so
	 * calls chain: new MMFAPIParameters("json").put("limit", 10).putBit("sandbox", true) holds
	 * o=json, limit=10 and sandbox=1.
	 */
	public MMFAPIParameters put(String name, Object value) {
		if (value != null) {
			mParameters.put(name, value.toString());
		} 
		else {
			mParameters.put(name, null);
		}
        return this;
	}

    public MMFAPIParameters put(String name, String value) {
		mParameters.put(name, value);
        return this;
	}

    public MMFAPIParameters put(String name, char value) {
    	String text = Character.toString(value);
		mParameters.put(name, text);
        return this;
    }
    
    public MMFAPIParameters put(String name, int value) {
    	String text = Integer.toString(value);
		mParameters.put(name, text);
        return this;
    }

    public MMFAPIParameters put(String name, long value) {
    	String text = Long.toString(value);
		mParameters.put(name, text);
        return this;
	}

    public MMFAPIParameters put(String name, float value) {
    	String text = Float.toString(value);
		mParameters.put(name, text);
        return this;
	}

    public MMFAPIParameters put(String name, double value) {
    	String text = Double.toString(value);
		mParameters.put(name, text);
        return this;

	}
    
    public MMFAPIParameters put(String name, boolean value) {
        // Stores the literal text true or false; putBit stores 1 or 0 instead.
        String text = value ? "true" : "false";
		mParameters.put(name, text);
        return this;

	}

    public MMFAPIParameters putBit(String name, boolean value) {
        String text = value ? "1" : "0";
		mParameters.put(name, text);
        return this;

	}
	
	public MMFAPIParameters put(String name, JSONObject json) {
		// json must not be null; its toString output is what gets stored.
		String text = json.toString();
		mParameters.put(name, text);		
		return this;

	}
	
	@Override
	public String toString() {
		// Nested levels are indented by four spaces. If serialization throws, the exception is
		// swallowed and null is returned.
		JSONObject json = new JSONObject(mParameters);
		String format = null;
		try {
			format = json.toString(4);
		} 
		catch (JSONException e) {
		}
		return format;
	}
}
