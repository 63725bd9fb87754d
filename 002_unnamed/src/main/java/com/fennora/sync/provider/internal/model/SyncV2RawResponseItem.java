/*
 * Holds one item of a raw sync response, with its id, action, type string and a map of data
 * fields, each marked with Expose for Gson.
 */
package com.fennora.sync.provider.internal.model;

import com.google.gson.annotations.Expose;
import com.fennora.sync.provider.sdk.model.SyncV2Item;

import java.util.HashMap;
import java.util.Map;

/**
 * The representation of an item in the raw response.
 */
public class SyncV2RawResponseItem {

	@Expose private String id;
	@Expose private SyncV2Item.Action action;
	@Expose private String type;
	/**
	 * Starts as an empty map, so getData returns non-null unless setData was given null.
	 */
	@Expose private Map<String, Object> data = new HashMap<>();

	public String getId() {
		return id;
	}

	/**
	 * Each setter returns this so calls can chain, for example new
	 * SyncV2RawResponseItem().setId(id).setType(type).
	 */
	public SyncV2RawResponseItem setId(final String id) {
		this.id = id;
		return this;
	}

	public SyncV2Item.Action getAction() {
		return action;
	}

	public SyncV2RawResponseItem setAction(final SyncV2Item.Action action) {
		this.action = action;
		return this;
	}

	public String getType() {
		return type;
	}

	public SyncV2RawResponseItem setType(final String type) {
		this.type = type;
		return this;
	}

	public Map<String, Object> getData() {
		return data;
	}

	public SyncV2RawResponseItem setData(final Map<String, Object> data) {
		this.data = data;
		return this;
	}
	
}
