package com.ralrevio.common.display;

import android.util.SparseArray;

import com.ralrevio.common.log.Logger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum DisplayFont {

	/**
	 * The codes are the device's wire values and are not in name order; add new fonts without
	 * reusing codes, and keep every code at or below 0x7f so it does not collide with the bold
	 * bit.
	 */
	SYSTEM10		   (0x00, "System10"),
	SYSTEM19		   (0x01, "System19"),
	SYSTEM26		   (0x02, "System26"),
	SYSTEM33		   (0x03, "System33"),
	SYSTEM48		   (0x04, "System48"),

	SYSTEM12		   (0x05, "System12"),
	SYSTEM14		   (0x06, "System14"),
	SYSTEM16		   (0x07, "System16"),
	SYSTEM18		   (0x13, "System18"),
	SYSTEM24		   (0x14, "System24"),
	SYSTEM30		   (0x15, "System30"),
	SYSTEM36		   (0x16, "System36"),
	SYSTEM42		   (0x17, "System42"),
	SYSTEM52		   (0x18, "System52"),
	SYSTEM62		   (0x19, "System62"),
	SYSTEM76		   (0x1a, "System76"),
	SYSTEM94		   (0x1b, "System94"),
	SYSTEM39		   (0x1c, "System39"),

	/**
	 * INVALID has an empty name, so the empty string maps to it in fontsByName, and getHeight
	 * throws for it.
	 */
	INVALID				(0xff, "");
	
	private static final Logger logger = new   Logger("DisplayFont");

	
	private static final SparseArray<DisplayFont> fontsByCode = new SparseArray<DisplayFont>() ;

	private static final Map<String, DisplayFont> fontsByName = new HashMap<String, DisplayFont>() ;

	static {
		// These lookup tables are filled once as the class loads. A duplicate code or name would
		// make a later constant replace an earlier one.
		for (DisplayFont type : DisplayFont.values()) {
			fontsByCode.put(type.getCode(), type);
			fontsByName.put(type.getString().toUpperCase(Locale.US), type) ;
		}
	}

	
	private final int code ;
	
	private final String displayName ;
	
	private DisplayFont (int code, String name) {
		this.code = code;
		this.displayName = name;
	}

	/**
	 * Returns the code
	 * 
	 * @return the code
	 */
	public int getCode() {
		return code;
	}
		
	/**
	 * Returns the string value
	 * 
	 * @return the value
	 */
	public String getString () {
		return displayName ;
	}
	
	/**
	 * Creates a display font from a coded byte value
	 * 
	 * @param code
	 *  the code
	 *  
	 * @return
	 *  the display font
	 */
	public static DisplayFont fromCode (int code) {
		
		DisplayFont font = fontsByCode.get(code) ;
		
		if (font == null) {
			logger.e("fromCode unrecognized font code", code);
			font = DisplayFont.INVALID;
		}
		
		return font;
	}
	
	/**
	 * Creates a display font from string value
	 * 
	 * @param fontString
	 *  the font name
	 * @return
	 * 	the display font
	 */
	public static DisplayFont fromString (String fontString) {
		
		// Names are matched without regard to case. A numeric string such as "3" is then tried as
		// a code. A null argument throws here before either lookup.
		DisplayFont font = fontsByName.get(fontString.toUpperCase(Locale.US));
			
		if (font == null) {
			try {
				font = fromCode(Integer.parseInt(fontString));
			} catch (Exception e) {
				logger.e("fromString unrecognized font string", fontString);
				font = DisplayFont.INVALID;
			}
		}
		
		return font;
	}
	
	/**
	 * Returns the height parsed from the font name
	 * 
	 * @return the height
	 */
	public int getHeight() {
		// The height comes from the digits after "SYSTEM" in the name. Example: "System48" gives
		// 48.
		return Integer.parseInt(displayName.toUpperCase(Locale.US).replace ("SYSTEM", ""));
	}

}
