/*
 * Text display element that encodes its style and text as a versioned binary record, builds
 * compact value updates and moves its fields to and from JSON. Versions 1 and 2 use the legacy
 * layout; version 3 and any other version use a layout carrying the max length and source.
 * updateDataForString chooses among three update forms: one unsigned byte for whole numbers 0 to
 * 255, two bytes for short decimals, else length-prefixed text cut to maxLength. Both binary
 * layouts change state: they set the binary key, and version 3 also sets constant, when the key is
 * empty or the element is constant.
 */
package com.ralrevio.common.display;

import com.ralrevio.common.log.Logger;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class DisplayElementString extends DisplayElement {

	private static final Logger logger = new Logger ("DisplayElementString");
	
	/**
	 * Null until populateFromJson or setAlign runs; the binary layouts and toJson call methods on
	 * it, so it must be set first. The same holds for font.
	 */
	private DisplayAlignment alignment ;
	private boolean bold ;
	private DisplayColor color = DisplayColor.fromString ("");
	private boolean constant ;
	private DisplayFont font ;
	private String value ;

	/**
	 * A single byte, default 18 both here and in populateFromJson; version 3 writes it as one byte
	 * and updates use it as the cut limit.
	 */
	private byte maxLength = 18;
	
	@Override
	public byte[] binaryRepresentationForVersion (int version) throws Exception {
		
		byte[] result = {} ;
		
		switch (version) {
		case 1:
		case 2:
			result = binaryRepresentationLegacy(version);
			break;
		case 3:
			result = binaryRepresentationV3 (version);
			break;
		default:
			// Unknown versions are logged and still encoded with the version 3 layout rather than
			// failing.
			logger.e("binaryRepresentationForVersion unexpected version", version, "using v3");
			result = binaryRepresentationV3(version);
			break;
		}
		
		return result ;
	}

	/**
	 * Returns the alignment from the string value
	 * 
	 * @return the alignment
	 */
	public DisplayAlignment getAlignment () {
		return alignment;
	}

	/**
	 * Returns the color
	 * 
	 * @return the color
	 */
	public DisplayColor getColor () {
		return color;
	}
	
	/* (non-Javadoc)
	 * @see com.ralrevio.common.display.DisplayElement#getDisplayElementType()
	 */
	@Override
	protected DisplayElementType getDisplayElementType () {
		return DisplayElementType.WF_DISPLAY_ELEMENT_STRING;
	}

	/**
	 * Returns the font from the string value
	 * 
	 * @return the font
	 */
	public DisplayFont getFont () {
		return font;
	}

	public int getMaxLength () {
		return maxLength;
	}
	
	/* (non-Javadoc)
	 * @see com.ralrevio.common.display.DisplayElement#getType()
	 */
	@Override
	public String getType () {
		return "string";
	}
	
	public String getValue () {
		return value;
	}

    public boolean isBold () {
        return bold;
    }

    
	/**
	 * @return the constant
	 */
	public boolean isConstant () {

		// An element with a null or empty key always reports constant whatever the field holds, so
		// toJson writes true for it.
		String temp = getKey() ;
		
		if ((temp == null) || (temp.isEmpty()))
			return true ;
		
		return constant;
	}
	
	@Override
	public void populateFromJson (JSONObject jsonObject) {

		super.populateFromJson (jsonObject) ;
		
		try {
            alignment = DisplayAlignment.fromString (DisplayJsonHelper.getString (jsonObject, "align", ""));
            bold = DisplayJsonHelper.getBoolean (jsonObject, "bold", false) ;
            color = DisplayColor.fromString (DisplayJsonHelper.getString (jsonObject, "color", ""));
            constant = DisplayJsonHelper.getBoolean (jsonObject, "constant", false) ;
            font = DisplayFont.fromString (DisplayJsonHelper.getString (jsonObject, "font", ""));
            value = DisplayJsonHelper.getString (jsonObject, "value", "") ;
            // The byte cast keeps the low 8 bits: 300 becomes 44 and 200 becomes -56;
            // updateDataForString masks with 0xff, so 200 still limits text to 200 bytes.
            maxLength = (byte) DisplayJsonHelper.getInt (jsonObject, "maxLength", 18) ;

		} catch (JSONException e) {
			logger.e ("populateFromJson " + e.getMessage()) ;
			e.printStackTrace();
		}
	}

	public DisplayElementString setAlign (DisplayAlignment align) {
		this.alignment = align;
		return this;
	}

	public DisplayElementString setBold (boolean bold) {
		this.bold = bold;
		return this;
	}

	/**
	 * @param constant the constant to set
	 */
	public DisplayElementString setConstant (boolean constant) {
		this.constant = constant;
		return this;
	}
	
	/**
	 * @param font 
	 *  the font to set
	 */
	public DisplayElementString setFont (DisplayFont font) {
		this.font = font ;
		return this;
	}

	public DisplayElementString setValue (String value) {
		this.value = value;
		return this;
	}

	@Override
	public JSONObject toJson () {
		
		JSONObject jsonObject = null ;
		
		try {
			jsonObject = super.toJson() ;
			jsonObject.put("align", alignment.getString());
			jsonObject.put("bold", bold);
			jsonObject.put("color", color.getString());
			// Uses isConstant rather than the field, so keyless elements are written as constant.
			jsonObject.put("constant", isConstant());
			jsonObject.put("font", font.getString());
			jsonObject.put("value", value);
			jsonObject.put("maxLength", maxLength);
		
		} catch (JSONException e) {
			logger.e ("toJson " + e.getMessage());
			e.printStackTrace();
			jsonObject = null ;
		}
		
        return jsonObject ;
	}
	
	@Override
	public String toString () {
		
		return "DisplayElementString [" +
				"type=string" +
				", key=" + getKey() +
				", bold=" + bold +
				", constant=" + constant + 
				", align=" + alignment + 
				", font=" + font +
				", color=" + color + 
				", value=" + value +
				"]" ;
	}

	/**
	 * Formats an update for a string, using an integer value if possible
	 * 
	 * @param value
	 *  the string value
	 * @param maxLength
	 *  maximum string length
	 *  
	 * @return
	 *  an array of bytes representing the update
	 * 
	 * @throws Exception
	 *  on I/O error
	 */
	public static byte[] updateDataForString (String value, byte maxLength) throws Exception {
		
		Float floatValue = null ;
		Integer intValue = null ;
		try {
			// Tries an integer first and a float only if that fails. "007" becomes 7 and the text
			// "7"; "7.5" gives a float; "abc" fails both and keeps the original text.
			intValue = Integer.parseInt(value) ;
			value = intValue + "" ;
		} catch (NumberFormatException e) {
			try {
				floatValue = Float.parseFloat(value) ;
				value = floatValue + "" ;
			} catch (NumberFormatException e1) {
			}
		}
		
		ByteArrayOutputStream data = new ByteArrayOutputStream() ;
	
		// Only 0 to 255 fits one byte. A whole number such as 300 never gets a float value, so it
		// goes to the text path as "300".
		if ((intValue != null) && (intValue >= 0) && (intValue <= 0xff)) {
			
			// update with integer value, if possible

			data.write(DisplayUpdateType.VALUE_UINT8.getCode());
			data.write(intValue) ;

			logger.v("updateDataForString WHOLE", value, intValue) ;
			
		} else if (floatValue != null) {

			// For example 7.5 gives [7, 5] and is sent as the VALUE_DECIMAL8 code followed by
			// bytes 7 and 5.
			int[] bytes = DisplayElementString.toDecimalBytes (floatValue) ;
		
			if (bytes != null) {				
				data.write(DisplayUpdateType.VALUE_DECIMAL8.getCode());
				data.write((byte) bytes[0]);
				data.write((byte) bytes[1]);

				logger.v("updateDataForString FRACTIONAL", value, Arrays.toString(bytes)) ;
			}
			
		}
			
		// Reached when neither numeric form applied, including a float that toDecimalBytes
		// rejected.
		if (data.size() == 0) {
			// use string value
				
			data.write(DisplayUpdateType.VALUE.getCode());
			
			// The bytes come from the platform default charset. The cut below counts bytes, not
			// characters.
			byte[] bytes = value.getBytes();
			// The length goes in a single byte, and the text is cut to the maxLength width
			// reserved on the device.
			int limit = maxLength & 0xff ;
			// With maxLength 18, a 25-byte text is cut to its first 18 bytes, and the length byte
			// written is 18.
			if (bytes.length > limit)
				bytes = Arrays.copyOf(bytes, limit) ;
			data.write(bytes.length);
			data.write(bytes);

			logger.v("updateDataForString STRING", value, Arrays.toString(bytes)) ;

		}
		
		return data.toByteArray() ;
	}
	
	@Override
	public ByteArrayOutputStream updateDataForProperty (DisplayUpdateType property)
		throws Exception {
		
		ByteArrayOutputStream bytes ;
		
		switch (property) {
		case VALUE :
			bytes = new ByteArrayOutputStream () ;
			// The update starts with the element's binary key so the value can be matched to its
			// element, followed by the encoded value.
			bytes.write(getBinaryKey());
			bytes.write(DisplayElementString.updateDataForString(value, maxLength));
			logger.v("updateDataForProperty data=", Arrays.toString(bytes.toByteArray()));
			break ;
			
		default :
			// Properties other than VALUE are handled by the base class.
			bytes = super.updateDataForProperty (property) ;
		}
		
		return bytes;
	}
	
	private byte[] binaryRepresentationLegacy (int version) throws Exception {

		String temp = getKey() ;

		// Both cases set the binary key to -1 before the base bytes are written; otherwise the
		// existing key is kept.
		if ((temp == null) || (temp.isEmpty())) {
			setBinaryKey(-1);
		} else if (isConstant()) {
			setBinaryKey(-1);
		}
				
		ByteArrayOutputStream bytes = new ByteArrayOutputStream () ;
		
		bytes.write(super.binaryRepresentationForVersion(version));
		
		//	string
		
		byte[] stringBytes = value.getBytes() ;

		bytes.write(getAlignment().getCode());
		// Bold is bit 0x80 over the font code: SYSTEM26 (code 2) in bold is written as 0x82.
		bytes.write(getFont().getCode() | (isBold() ? 0x80:0x00)) ;		// bit 0x80 == bold
		bytes.write(getColor().getCode());
		// The legacy layout puts a fixed 'i' and 0 in the two slots where version 3 writes the max
		// length and source code.
		bytes.write('i');
		bytes.write(0);
		// ByteArrayOutputStream.write keeps only the low 8 bits of this length.
		bytes.write(stringBytes.length);
		bytes.write(stringBytes);
		
		return bytes.toByteArray() ;
	}

	private byte[] binaryRepresentationV3 (int version) throws Exception {
		
		String temp = getKey() ;

		// Unlike the legacy path, this permanently sets constant and binary key 255, so later
		// isConstant and toJson calls see the element as constant.
		if ((temp == null) || (temp.isEmpty())) {
			setConstant(true);
			setBinaryKey(255);
		} else if (isConstant()) {
			setConstant(true);
			setBinaryKey(255);
		}
				
		ByteArrayOutputStream bytes = new ByteArrayOutputStream () ;
		
		bytes.write(super.binaryRepresentationForVersion(version));
		
		//	string
		
		byte[] stringBytes = value.getBytes() ;

		bytes.write(getAlignment().getCode());
		bytes.write(getFont().getCode() | (isBold() ? 0x80:0x00)) ;		// bit 0x80 == bold
		bytes.write(getColor().getCode());
		// Constant strings send 0 in place of the max length.
		bytes.write(isConstant()?0:maxLength);	
		bytes.write(getSource().getCode());
		bytes.write(stringBytes.length);
		bytes.write(stringBytes);

		return bytes.toByteArray() ;
	}
	
	// Splits a value into whole and fractional parts in byte range, or returns null
    private static int[] toDecimalBytes (float value) {
    	
    	int[] bytes = null ;
    	
    	// Works on the float's text form: 7.5 gives "7" and "5"; 1.0E10 gives a fraction "0E10"
    	// that fails parseInt, so null is returned.
    	String[] decimal = (value + "").split("\\.") ;
    	
    	if (decimal.length == 2)  {			// whole and fractional parts
    		// A leading zero would be lost when parsed, making 7.05 look like 7.5, so such
    		// fractions are rejected, while 7.0 stays as [7, 0].
    		if ((decimal[1].length() > 1) && (decimal[1].startsWith("0")))
    			return bytes ;				// leading zero in fractional part
    		try {
        		int[] parts = new int[2] ;
        		parts[0] = Integer.parseInt(decimal[0]) ;
        		// Negative numbers fail here: -1.5 splits into "-1" and "5" and returns null.
        		if ((parts[0] < 0) || (parts[0] > 255))
        			return null ;			// out of range for whole part        		
        		// The fraction digits are read as a whole number, so 7.25 gives [7, 25] while
        		// 7.256 gives 256 and returns null.
        		parts[1] = Integer.parseInt(decimal[1]) ;
        		if ((parts[1] < 0) || (parts[1] > 255))
        			return null ;			// out of range for fractional part        		
        		bytes = parts ;
    		} catch (NumberFormatException e) {
    		}
    	}

    	return bytes ;    	
    }
    
}
