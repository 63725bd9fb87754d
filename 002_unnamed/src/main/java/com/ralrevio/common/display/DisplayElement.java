/*
 * Base for page elements: holds a frame, a hidden flag and the page and group links that hydrate
 * sets, on top of DisplayObject's fields. It reads and writes these in JSON and encodes them as
 * bytes, either as a full element record or as a single-property update. fromJson picks the
 * subclass from the "type" string and lets it populate itself. The nested Type enum maps type
 * names to byte codes.
 */
package com.ralrevio.common.display;

import com.ralrevio.common.log.Logger;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DisplayElement extends DisplayObject {
	
	private final static Logger log = new Logger("DisplayElement");
	
	/**
	 * Running index over the whole configuration, set by hydrate; it is separate from the binary
	 * key.
	 */
	private int cfgIndex;
	private boolean hidden;			// True if the element is hidden
	private DisplayFrame frame;		// The location and size of the element
	/**
	 * Both links stay null until the owning configuration runs hydrate; parentGroup stays null for
	 * top-level elements.
	 */
	private DisplayElementGroup parentGroup = null;
	private DisplayPage parentPage = null;
	
	protected abstract DisplayElementType getDisplayElementType();
	public abstract String getType();
	
	public int getCfgIndex() {
		return cfgIndex;
	}
	
	@Override
	public byte[] binaryRepresentationForVersion(int version) throws Exception {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		os.write(getDisplayElementType().getCode()); 	// byte elementType
		os.write(getBinaryKey());				// byte binaryKey

		int hiddenInt = hidden ? 1 : 0;
		os.write(hiddenInt);							// bool isHidden

		for (Integer frameEntry : frame.asList()) {
			os.write(frameEntry.byteValue());	// byte frameX
		}
		return os.toByteArray();
	}

	/**
	 * Delegates to the frame, which must be set.
	 */
	public boolean contains(int x, int y) {
		return getDisplayFrame().contains(x, y);
	}
	
	public DisplayFrame getDisplayFrame() {
		return frame;
	}
	
	public List<Integer> getFrame() {
		return frame.asList();
	}
	
	public DisplayElementGroup getParentGroup() {
		return parentGroup;
	}
	
	public DisplayPage getParentPage() {
		return parentPage;
	}
	
	/**
	 * Group children are keyed "group.element", e.g. group "hr" with element "value" gives
	 * "hr.value"; top-level elements use their own key.
	 */
	public String getUpdateKey() {
		if (parentGroup != null) {
			return parentGroup.getKey() + "." + getKey();
		} else {
			return getKey();
		}
	}
	
	public boolean isVisible() {
		return !hidden;
	}
	
	public boolean isHidden() {
		return hidden;
	}
	
	@Override
	public void populateFromJson(JSONObject json) {
		super.populateFromJson(json);
		try {
			if (json.has("frame")) {
				this.frame = DisplayFrame.fromJson(json.getJSONArray("frame"));
			}
			this.hidden = DisplayJsonHelper.readBoolean(json, "hidden", false);
		} catch (JSONException e) {
			log.e("populateFromJson " + e.getMessage());
			e.printStackTrace();
		}
	}
	
	public void setFrame(List<Integer> frame) {
		this.frame = new DisplayFrame(frame);
	}
	
	public DisplayElement setVisible(boolean visible) {
		this.hidden = !visible;
		return this;
	}
	
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = null;
		try {
			json = super.toJson();

			if (this.frame != null) {
				json.put("frame", this.frame.toJson());
			}
			json.put("hidden", this.hidden);
			json.put("type", getType());
		} catch (JSONException e) {
			log.e("fromJson " + e.getMessage());
			e.printStackTrace();
			json = null;
		}
		return json;
	}
	
	/**
	 * Builds a single-property update: binary key, property code, then the frame bytes or a 0/1
	 * hidden byte. Example: hidden element with key 3 gives [3, HIDDEN code, 1]. Other properties
	 * return null, so callers must check.
	 */
	public ByteArrayOutputStream updateDataForProperty(DisplayUpdateType property) throws Exception {
		ByteArrayOutputStream bos = null;
		switch (property) {
		case FRAME:
			log.i("updateDataForProperty", property);
			bos = new ByteArrayOutputStream();
			bos.write(getBinaryKey()); 	// byte elementIndex
			bos.write(property.getCode());
			
			for (Integer frameEntry : frame.asList()) {
				bos.write(frameEntry.byteValue());
			}
			break;
		case HIDDEN:
			log.i("updateDataForProperty", property);
			bos = new ByteArrayOutputStream();
			bos.write(getBinaryKey()); 	// byte elementIndex
			bos.write(property.getCode());
			int hiddenInt = hidden ? 1 : 0;
			bos.write(hiddenInt);
			break;
		default:
			break;
		}
		return bos;
	}

	/**
	 * Called by DisplayConfiguration.hydrate with the running index, the page and, for group
	 * children, the group.
	 */
	protected void hydrate(int index, DisplayPage page, DisplayElementGroup group) {
		this.cfgIndex = index;
		this.parentPage = page;
		this.parentGroup = group;
	}
	
	/**
	 * "type" is required and compared case-sensitively; a missing or unknown type is logged and
	 * gives null.
	 */
	public static DisplayElement fromJson(JSONObject json) {
		DisplayElement element = null;
		try {
			String type = json.getString("type");
			
			if (type.equals("bitmap")) {
				element = new DisplayElementBitmap();
			} else if (type.equals("group")) {
				element = new DisplayElementGroup();
			} else if (type.equals("rect")) {
				element = new DisplayElementRect();
			} else if (type.equals("string")){
				element = new DisplayElementString();
			}else {
				throw new JSONException("fromJson unexpected class " + type);
			}
			element.populateFromJson(json);
		} catch (JSONException e) {
			log.e("fromJson " + e.getMessage());
			e.printStackTrace();
			element = null;
		}
		
		return element;
	}
	
	/**
	 * Byte codes for element kinds; the int constructor narrows to byte, so 0xff is stored as -1.
	 * fromString ignores case but maps only "rect", "string" and "bitmap"; anything else,
	 * including null, "page" and "timer", gives INVALID.
	 */
	public enum Type {

		BITMAP((byte) 0x06),
		INVALID((byte) 0xff),
		PAGE((byte) 0x01),
		RECT((byte) 0x03),
		STRING((byte) 0x04),
		TIMER((byte) 0x05);
		
		private final byte code;

	    private Type(int code) {
	        this.code = (byte)code;
	    }

	    public byte getCode() {
	        return code;
	    }
	    
		public static Type fromString(String value) {
			Type type = INVALID;
			if (value != null) {
				if (value.equalsIgnoreCase("rect")) { 
					type = RECT;
				} else if (value.equalsIgnoreCase("string")) {
					type = STRING;
				} else if (value.equalsIgnoreCase("bitmap")) {
					type = BITMAP;
				}
			}
			return type;
		}
	}
}
