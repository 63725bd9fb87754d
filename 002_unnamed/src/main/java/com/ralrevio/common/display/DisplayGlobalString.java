/*
 * A keyed string that is sent separately from positioned display elements. Its binary record is
 * the GLOBAL_STRING type code, a length from Encode.uint16_LE, and a payload of source code,
 * binary key, max length (0 when constant), a one-byte text length and the text. updateData sends
 * the source and key followed by the same value encoding that DisplayElementString updates use.
 * fromJson creates the object and fills it from JSON.
 */
package com.ralrevio.common.display;

import com.ralrevio.common.codecs.Encode;
import com.ralrevio.common.log.Logger;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class DisplayGlobalString extends DisplayObject {

	private static final Logger logger = new Logger("DisplayGlobalString") ;
	
	private boolean constant ;
	private String value ;
	/**
	 * No setter or JSON key assigns this, so it stays 18: it caps update text and is written in
	 * the binary record.
	 */
	private byte maxLength = 18;

    /* (non-Javadoc)
     * @see com.ralrevio.common.display.DisplayObject#binaryRepresentationForVersion(int)
     */
	@Override
	public byte[] binaryRepresentationForVersion (int version) throws Exception {
		
		ByteArrayOutputStream bytes = new ByteArrayOutputStream() ;

		ByteArrayOutputStream data = new ByteArrayOutputStream() ;
		
		data.write (getSource().getCode());
		data.write (getBinaryKey());
		// Constant strings send 0 in place of the max length, matching the version 3 element
		// layout.
		data.write (constant ? 0 : maxLength);

		// value is never null after fromJson, because populateFields falls back to an empty
		// string.
		byte[] stringBytes = value.getBytes() ;

		data.write(stringBytes.length);
		data.write(stringBytes);

		bytes.write(DisplayElementType.WF_DISPLAY_ELEMENT_GLOBAL_STRING.getCode()) ;

		// The payload is built in its own stream first so its byte count is known before the
		// length prefix is written.
		byte[] dataBytes = data.toByteArray() ;
		
		bytes.write(Encode.uint16_LE(dataBytes.length));
		bytes.write(dataBytes) ;

		return bytes.toByteArray() ;
		
	}
	
	/* (non-Javadoc)
	 * @see com.ralrevio.common.display.DisplayObject#toJson()
	 */
	@Override
	public JSONObject toJson () {
		
		JSONObject jsonObject = null ;
		
		try {
			jsonObject = super.toJson();
			jsonObject.put("constant", constant);
			jsonObject.put("value", value);
		} catch (JSONException e) {
			logger.e ("toJson " + e.getMessage()) ;
			e.printStackTrace() ;
			jsonObject = null ;
		}
		
		return jsonObject ;
	}
	
	public ByteArrayOutputStream updateData () throws Exception {
		
		ByteArrayOutputStream data = new ByteArrayOutputStream() ;
		
		data.write (getSource().getCode());
		data.write (getBinaryKey());
		// The value is encoded by updateDataForString, so numbers 0 to 255 become one byte and
		// longer text is cut to 18 bytes.
		data.write (DisplayElementString.updateDataForString(value, maxLength));
		
		return data ;
	}
	
	//=========================================================
	
	// Private
	
	private void populateFields (JSONObject jsonObject) {
	
        super.populateFromJson (jsonObject);

        try {
            this.constant = DisplayJsonHelper.getBoolean (jsonObject, "constant", false) ;
            this.value = DisplayJsonHelper.getString (jsonObject, "value", "") ;
        } catch (JSONException e) {
            logger.e ("populateWithJson " + e.getMessage()) ;
            e.printStackTrace() ;
            // If the exception came while reading "constant", value was never assigned, so it is
            // set to "" to keep the binary methods working.
            if (this.value == null) {
                this.value = "" ;
            }
        }
	}

	
	// Public
	
	/**
	 * Populates a GlobalString object with parameters from a JSON object
	 * 
	 * @param jsonObject
	 * 
	 * @return the object
	 */
	public static DisplayGlobalString fromJson (JSONObject jsonObject) {

		DisplayGlobalString globalString = new DisplayGlobalString () ;
		
		globalString.populateFields (jsonObject) ;
		
		return globalString;
	}

}
