/*
 * Models one display page: a list of elements, some of them groups, plus button settings, custom
 * string properties, a hidden flag, comment, page index and sound reference. The page converts to
 * and from JSON, and copy depends on that round trip. binaryRepresentationForVersion writes a
 * short header and then each element's bytes. Groups are expanded through getAllElements, so the
 * count in the header matches the element bytes that follow.
 */
package com.ralrevio.common.display;

import android.graphics.Bitmap;

import com.ralrevio.common.log.Logger;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisplayPage extends DisplayObject {

	private static final Logger logger = new Logger("DisplayPage");

	private List<DisplayElement> elements = new ArrayList<DisplayElement>();

	private DisplayButtonCfg buttonCfg = new DisplayButtonCfg();

	private Map<String, String> custom = new HashMap<String, String>();

	private boolean hidden;

	private String comment;

	private Bitmap bitmap;

	private String soundKey;

	private int soundBinaryKey;

	/**
	 * Has no default; setSoundSource must be called before binary encoding for version 3 and
	 * above, which reads its code.
	 */
	private DisplayDataSource soundSource;
	
	private int pageIndex = 0;

	@Override
	public byte[] binaryRepresentationForVersion(int version) throws Exception {
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();

		final List<DisplayElement> elements = getAllElements();

		bos.write(DisplayElementType.WF_DISPLAY_ELEMENT_PAGE.getCode());
		// ByteArrayOutputStream.write(int) keeps only the low 8 bits, so the key and the element
		// count are each sent as one byte and must lie in 0..255 to arrive whole.
		bos.write(getBinaryKey());
		final int hiddenFlag = hidden ? 1 : 0;
		bos.write(hiddenFlag);
		bos.write(elements.size());

		// Versions below 3 carry no sound fields, so their header is four bytes long.
		if (version >= 3) {
			bos.write(soundSource.getCode());
			bos.write(soundBinaryKey);
		}

		for (DisplayElement element : elements) {
			bos.write(element.binaryRepresentationForVersion(version));
		}

		return bos.toByteArray();
	}

	public DisplayPage copy() {
		final JSONObject json = toJson();
		// Only JSON fields carry over: bitmap, soundBinaryKey, soundSource, binaryKey and source
		// are not written by toJson, so the copy gets their defaults.
		return DisplayPage.fromJson(json);
	}

	public List<DisplayElement> findElementsWithUpdateKey(String key) {
		final List<DisplayElement> elements = new ArrayList<DisplayElement>();

		for (DisplayElement element : getAllElements()) {
			// Calling equals on key means elements with a null update key never match; key itself
			// must not be null.
			if (key.equals(element.getUpdateKey())) {
				elements.add(element);
			}
		}

		return elements;
	}

	public List<DisplayElement> getAllElements() {
		List<DisplayElement> elements = new ArrayList<DisplayElement>();
		for (DisplayElement element : this.elements) {
			if (element instanceof DisplayElementGroup) {
				DisplayElementGroup group = (DisplayElementGroup) element;
				// Only one level is expanded: the group's members are added in their own order in
				// place of the group.
				elements.addAll(group.getElements());
			} else {
				elements.add(element);
			}
		}
		return elements;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public DisplayButtonCfg getButtonCfg() {
		return buttonCfg;
	}

	public String getComment() {
		return comment;
	}

	public String getCustom(String key) {
		final String value = custom.get(key);
		return value;
	}

	public List<DisplayElement> getElements() {
		// Returns a new list of the top-level elements with groups not expanded, so changing it
		// leaves the page untouched.
		return new ArrayList<DisplayElement>(elements);
	}

	public List<DisplayElement> getElementsForKey(String key) {
		return findElementsWithUpdateKey(key);
	}

	public List<DisplayElementGroup> getGroups() {
		final List<DisplayElementGroup> groups = new ArrayList<DisplayElementGroup>();
		for (DisplayElement element : elements) {
			if (element instanceof DisplayElementGroup) {
				groups.add((DisplayElementGroup) element);
			}
		}
		return groups;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public String getSoundKey() {
		return soundKey;
	}

	public boolean isHidden() {
		return hidden;
	}

	@Override
	public void populateFromJson(JSONObject json) {
		super.populateFromJson(json);

		try {
			// If any read throws, the fields after it keep their previous values.
			buttonCfg = DisplayJsonHelper.getButtonCfg(json);
			custom = DisplayJsonHelper.getStringMap(json, "custom");
			hidden = DisplayJsonHelper.getBoolean(json, "hidden", false);
			comment = DisplayJsonHelper.getString(json, "comment", "");
			pageIndex = DisplayJsonHelper.getInt(json, "pageIndex", 0);
			soundKey = DisplayJsonHelper.getString(json, "soundKey", "");

			// Parsed elements are appended to the existing list rather than replacing it. The
			// first element that fails stops the loop, and elements already added stay.
			if (json.has("elements")) {
				JSONArray jsonArr = json.getJSONArray("elements");
				for (int i = 0; i < jsonArr.length(); i++) {
					JSONObject elementJson = jsonArr.getJSONObject(i);
					DisplayElement element = DisplayElement.fromJson(elementJson);
					if (element != null) {
						this.elements.add(element);
					} else {
						throw new JSONException("DisplayElement.fromJson FAILED");
					}
				}
			}
		} catch (JSONException e) {
			logger.e("populateFromJson " + e.getMessage());
			e.printStackTrace();
		}
	}

	public DisplayPage setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		return this;
	}

	public DisplayPage setComment(String comment) {
		this.comment = comment;
		return this;
	}

	public DisplayPage setCustom(String key, String value) {
		// A null value removes the entry, so getCustom returns null for that key afterwards.
		if (value != null) {
			custom.put(key, value);
		} else {
			custom.remove(key);
		}
		return this;
	}

	public DisplayPage setHidden(boolean hidden) {
		this.hidden = hidden;
		return this;
	}

	public DisplayPage setSoundBinaryKey(int soundBinaryKey) {
		this.soundBinaryKey = soundBinaryKey;
		return this;
	}

	public DisplayPage setSoundSource(DisplayDataSource soundSource) {
		this.soundSource = soundSource;
		return this;
	}

	@Override
	public JSONObject toJson() {
		try {
			final JSONObject json = super.toJson();

			json.put("buttons", buttonCfg.toJson());

			JSONObject js = new JSONObject();
			final Iterator<Entry<String, String>> it = custom.entrySet().iterator();
			while (it.hasNext()) {
				final Entry<String, String> next = it.next();
				js.put(next.getKey(), next.getValue());
			}
			json.put("custom", js);

			JSONArray jarray = new JSONArray();
			// Covers top-level elements only, so each group is serialized by its own toJson.
			for (DisplayElement element : elements) {
				jarray.put(element.toJson());
			}
			json.put("elements", jarray);

			json.put("hidden", hidden);

			json.put("comment", comment);

			json.put("pageIndex", pageIndex);

			json.put("soundKey", soundKey);

			return json;
		} catch (JSONException e) {
			logger.e("toJson " + e.getMessage());
			e.printStackTrace();
			// Callers, copy among them, get null when any put fails.
			return null;
		}
	}

	/* package */ DisplayPage setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
		return this;
	}

	@Override
	public String toString() {
		return "DisplayPage [pageIndex=" + pageIndex + "]";
	}

	public static DisplayPage fromJson(JSONObject json) {
		final DisplayPage page = new DisplayPage();
		// Always returns a page, possibly only partly filled, because populateFromJson logs JSON
		// errors instead of throwing them.
		page.populateFromJson(json);
		return page;
	}

	public static DisplayPage fromJson(String json) {
		try {
			return fromJson(new JSONObject(json));
		} catch (JSONException e) {
			logger.e("fromJson (string) " + e.getMessage());
			e.printStackTrace();
			// Null here means the text was not valid JSON.
			return null;
		}
	}
}
