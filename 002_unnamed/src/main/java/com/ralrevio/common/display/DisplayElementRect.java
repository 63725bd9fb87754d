/*
 * Rectangle display element whose binary form is the base element bytes followed by an outline
 * color code and a fill color code. JSON stores color and fillColor as strings. Fields stay null
 * when absent, and the getters supply "black" and "none" defaults for the binary form, while
 * getDisplayColor and getFillDisplayColor pass the raw values.
 */
package com.ralrevio.common.display;

import com.ralrevio.common.log.Logger;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class DisplayElementRect extends DisplayElement {

	private static final Logger logger = new Logger ("DisplayElementRect");
	
	/**
	 * Null unless set from JSON; getColor turns null into "black" for the binary record.
	 */
	private String color ;
	private String fillColor ;

	/* (non-Javadoc)
	 * @see com.ralrevio.common.display.DisplayElement#binaryRepresentationForVersion(int)
	 */
	@Override
	public byte[] binaryRepresentationForVersion (int version) throws Exception {
		
		ByteArrayOutputStream bytes = new ByteArrayOutputStream () ;
		
		bytes.write(super.binaryRepresentationForVersion(version));
		
		//	rect
		
		bytes.write(DisplayColor.fromString(getColor()).getCode());
		// Fill is written after the outline color, so the byte order is outline then fill; a null
		// fill becomes "none".
		bytes.write(DisplayColor.fromString(getFillColor()).getCode());

		return bytes.toByteArray() ;
		
	}
	
	@Override
	protected DisplayElementType getDisplayElementType () {
		return DisplayElementType.WF_DISPLAY_ELEMENT_RECT;
	}

	public String getColor () {
		if (color == null)
			return "black" ;
		else
			return color;
	}

	/**
	 * Uses the raw field with no "black" fallback, unlike getColor.
	 */
	public DisplayColor getDisplayColor () {
		return DisplayColor.fromString(color);
	}


	@Override
	public DisplayFrame getDisplayFrame () {
		// Builds a new DisplayFrame from the base frame values on every call, so changes to the
		// returned frame don't affect the element.
		return new DisplayFrame(getFrame());
	}
	
	public String getFillColor () {
		if (fillColor == null)
			return "none" ;
		else
			return fillColor;
	}
	
	public DisplayColor getFillDisplayColor () {
		return DisplayColor.fromString(fillColor);
	}
	
	@Override
	public String getType () {
		return "rect";
	}
	
	@Override
	public void populateFromJson (JSONObject jsonObject) {

		super.populateFromJson (jsonObject) ;
		
		try {

			// Null defaults keep absent keys null; org.json's put with a null value removes the
			// key, so toJson omits colors that were never given.
			this.color = DisplayJsonHelper.getString (jsonObject, "color", null) ;
			this.fillColor = DisplayJsonHelper.getString (jsonObject, "fillColor", null) ;	
            
		} catch (JSONException e) {
			logger.e ("populateFromJson " + e.getMessage()) ;
			e.printStackTrace();
		}
		
	}
	
	@Override
	public JSONObject toJson () {

		JSONObject jsonObject = null ;
		
		try {
			jsonObject = super.toJson() ;
			jsonObject.put ("color", color) ;
			jsonObject.put ("fillColor", fillColor) ;
		} catch (JSONException e) {
			logger.e ("toJson " + e.getMessage()) ;
			e.printStackTrace();
			jsonObject = null ;
		}
		
		return jsonObject ;
	}

	@Override
	public String toString () {
		
		return "DisplayElementRect [" +
				"type=rect" +
				", key=" + getKey() +
				", color=" + color +
				", fillColor=" + fillColor +
				"]";
	}

}
