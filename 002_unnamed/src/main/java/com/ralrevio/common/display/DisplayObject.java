/*
 * Base for display items that read and write themselves as JSON and encode themselves to bytes for
 * a protocol version. It holds a string key that goes through JSON, plus a binaryKey and a data
 * source that only the setters change. Subclasses extend populateFromJson and toJson by calling
 * these versions first.
 */
package com.ralrevio.common.display;

import com.ralrevio.common.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DisplayObject {

	private static final Logger logger = new Logger("DisplayObject");

	private int binaryKey;

	private String key;

	private DisplayDataSource source = DisplayDataSource.WF_DISPLAY_DATA_SOURCE_DEFAULT;

	public final int getBinaryKey() {
		return binaryKey;
	}

	public String getKey() {
		return key;
	}

	public final DisplayDataSource getSource() {
		return source;
	}

	public final byte getSourceCode() {
		return source.getCode();
	}

	/**
	 * Should be overridden and called by derived classes.
	 */
	public void populateFromJson(JSONObject json) {
		try {
			key = DisplayJsonHelper.getString(json, "key", "");
		} catch (JSONException e) {
			// The failure is logged and swallowed, leaving key as it was, which is null on a new
			// object.
			logger.e("populateFromJson " + e.getMessage());
			e.printStackTrace();
		}
	}

	public final void setBinaryKey(int binaryKey) {
		this.binaryKey = binaryKey;
	}

	public final void setKey(String key) {
		this.key = key;
	}

	public final void setSource(DisplayDataSource source) {
		this.source = source;
	}

	/**
	 * Should be overridden and called by derived classes.
	 */
	public JSONObject toJson() {
		try {
			final JSONObject json = new JSONObject();
			// org.json drops a null value, so a key that was never set is left out of the output.
			json.put("key", key);
			return json;
		} catch (JSONException e) {
			// this should never happen
			throw new AssertionError("fromJson " + e.getMessage());
		}
	}

	/**
	 * Should ONLY be implemented by derived classes !
	 */
	public abstract byte[] binaryRepresentationForVersion(int version) throws Exception;
}
