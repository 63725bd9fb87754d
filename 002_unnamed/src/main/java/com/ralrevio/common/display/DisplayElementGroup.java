/*
 * Holds an ordered list of child display elements and moves it to and from JSON under the
 * "elements" key. Each child is built by DisplayElement.fromJson and written back with its own
 * toJson. The group has no binary form of its own: binaryRepresentationForVersion returns null,
 * and it reports the INVALID element type.
 */
package com.ralrevio.common.display;

import com.ralrevio.common.log.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisplayElementGroup extends DisplayElement {

	private static final Logger logger = new Logger ("DisplayElementGroup");
	
	/**
	 * Created empty in the constructor and never replaced, so getElements hands out this live list
	 * and callers' changes alter the group.
	 */
	private List<DisplayElement> elements ;
	
	public DisplayElementGroup () {
		super();
		elements = new ArrayList<DisplayElement>();
	}

	@Override
	public byte[] binaryRepresentationForVersion (int version) throws IOException {
		// Returns null instead of bytes, so any caller serializing a group must handle a null
		// result.
		return null;
	}

	/**
	 * Returns the first child whose key equals the name, or null when none matches. Children with a
	 * null key are skipped.
	 */
	public DisplayElement getElement (String name) {
		
		for (DisplayElement element : elements) {
			// The null check skips children without a key, and a null name never matches because
			// equals(null) is false.
			if (element.getKey() != null && element.getKey().equals(name)) {
				return element;
			}
		}
		return null;
	}
	
	public List<DisplayElement> getElements () {
		return elements;
	}

	@Override
	protected DisplayElementType getDisplayElementType () {
		return DisplayElementType.WF_DISPLAY_ELEMENT_INVALID;
	}
	
	@Override
	public String getType () {
		return "group";
	}

	@Override
	public void populateFromJson (JSONObject jsonObject) {

		super.populateFromJson(jsonObject) ;
		
		try {
			// A missing key leaves the list unchanged. Children are appended without clearing, so
			// populating twice duplicates them.
			if (jsonObject.has("elements")) {
				JSONArray elementsArray = jsonObject.getJSONArray("elements");
		    
				for (int i = 0; i < elementsArray.length(); i++) {
					JSONObject obj = elementsArray.getJSONObject(i);
					// A JSONException on any entry ends the loop, and the children already added
					// stay in the list.
					DisplayElement element = DisplayElement.fromJson(obj);
					elements.add(element);
				}
			}
		} catch (JSONException e) {
			logger.e("populateFromJson " + e.getMessage());
			e.printStackTrace();
		}
	}
	
	@Override
	public JSONObject toJson () {
		JSONObject jsonObject = null ;
		
		try {
			jsonObject = super.toJson() ;
	       
			JSONArray elementArray = new JSONArray();

	        for (DisplayElement element : elements) {
	        	elementArray.put(element.toJson());
	        }
	        // Written after base fields so the array replaces any "elements" value put by
	        // super.toJson.
	        jsonObject.put("elements", elementArray);
	        
		} catch (JSONException e) {
			logger.e ("toJson " + e.getMessage()) ;
			e.printStackTrace();
			jsonObject = null ;
		}
		
		return jsonObject ;
	}

	@Override
	public String toString () {
		
		return "DisplayElementGroup [" +
				"type=group" +
				", elements=" + elements +
				", key=" + getKey() +
				", frame=" + getFrame() +
				"]";
	}
	
}
