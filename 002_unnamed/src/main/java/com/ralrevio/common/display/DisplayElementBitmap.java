/*
 * Turns a bitmap display element into a binary record and moves its fields to and from JSON.
 * binaryRepresentationForVersion writes the base element bytes first. It then adds one
 * transparent-color code, a length from Encode.uint16_LE and the Base64-decoded bitmap bytes. A
 * null or empty value makes the element report hidden only while the superclass bytes are written.
 * populateFromJson and toJson carry the transparentColor and value fields.
 */
package com.ralrevio.common.display;

import android.util.Base64;

import com.ralrevio.common.codecs.Encode;
import com.ralrevio.common.log.Logger;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class DisplayElementBitmap extends DisplayElement {

	private static final Logger logger = new Logger ("DisplayElementBitmap");
	
	private String value ;
	private String transparentColor;

	/* (non-Javadoc)
	 * @see com.ralrevio.common.display.DisplayElement#binaryRepresentationForVersion(int)
	 */
	@Override
	public byte[] binaryRepresentationForVersion (int version) throws Exception {
	
		// Saves the caller's hidden flag so the finally block can put it back, making the forced
		// hidden state below last only for this call.
		boolean hiddenFlag = this.isHidden() ;
		byte[] encoded ;

		// With no bitmap data, the element is marked hidden before
		// super.binaryRepresentationForVersion runs, so the base bytes are produced for a hidden
		// element.
		if ((value == null) || (value.isEmpty()))
			this.setHidden(true);
		
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream () ;
			
			bytes.write(super.binaryRepresentationForVersion(version));
			
			//	bitmap
			
			if (isEncodable() && (value != null))
				encoded = encodeBitmapString() ;
			else
				encoded = new byte[] {};
			
			// A value whose length is not a multiple of 4 gives null and is sent with a zero length.
			if (encoded == null)
				encoded = new byte[] {};
			
			// A null transparentColor goes through getTransparentColor, which supplies "none"
			// before the color lookup.
			bytes.write(DisplayColor.fromString(getTransparentColor()).getCode());
			bytes.write(Encode.uint16_LE(encoded.length));
			bytes.write(encoded);
			
			return bytes.toByteArray() ;
		} finally {
			// Runs even when decoding throws, so a failed encode never leaves the element hidden.
			this.setHidden(hiddenFlag);
		}
		
	}
		
	@Override
	protected DisplayElementType getDisplayElementType () {
		return DisplayElementType.WF_DISPLAY_ELEMENT_BITMAP;
	}

	public String getTransparentColor () {
		if (transparentColor == null)
			return "none" ;
		else
			return transparentColor;
	}
	
	/**
	 * Passes the raw field, possibly null, without the "none" fallback that getTransparentColor
	 * applies.
	 */
	public DisplayColor getTransparentDisplayColor () {
		return DisplayColor.fromString(transparentColor);
	}
	
	@Override
	public String getType () {
		return "bitmap";
	}

	public String getValue () {
		return value;
	}

	
	private boolean isEncodable () {
		return true;
	}


	@Override
	public void populateFromJson (JSONObject jsonObject) {

		super.populateFromJson (jsonObject) ;

		try {
			
            // Absent keys give empty strings, so a JSON object without "value" serializes as a
            // hidden element with a zero-length bitmap.
            transparentColor = DisplayJsonHelper.getString(jsonObject, "transparentColor", "");
            value = DisplayJsonHelper.getString (jsonObject, "value", "") ;
            
		} catch (JSONException e) {
			logger.e ("populateFromJson " + e.getMessage()) ;
			e.printStackTrace();
		}
		
	}

	public void setValue (String value) {
		this.value = value;
	}
	
	@Override
	public JSONObject toJson () {
		JSONObject jsonObject = null ;

		try {
			jsonObject = super.toJson() ;
			jsonObject.put("transparentColor", transparentColor);
			jsonObject.put("value", value);
			
		} catch (JSONException e) {
			logger.e ("toJson " + e.getMessage()) ;
			e.printStackTrace();
			jsonObject = null ;
		}

		return jsonObject ;
	}

	@Override
	public String toString () {
		
		return "DisplayElementBitmap [" +
				"type=bitmap" +
				", key=" + getKey() +
				", value=" + value +
				", transparentColor=" + transparentColor +
				"]";
	}

	public byte[] encodeBitmapString () {

		byte[] bytes = null ;
		
		// Base64 text must have a length that is a multiple of 4: an 8-character value goes to the
		// decoder, but a 5-character value returns null.
		if ((value.length() % 4) != 0) {
			return null ;
		}
		
		// Android's Base64.decode throws IllegalArgumentException on bad input, and that exception
		// leaves binaryRepresentationForVersion after its finally block.
		bytes = Base64.decode(value, android.util.Base64.DEFAULT);
		
		return bytes ;
	}
	
}
