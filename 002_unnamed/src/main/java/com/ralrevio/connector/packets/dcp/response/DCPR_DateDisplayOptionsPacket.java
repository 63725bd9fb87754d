/*
 * Turns the device's reply to a date display options request into four enum values, and builds the
 * matching GET and SET request bytes. Each enum maps its one-byte wire code to a constant through
 * a lookup table filled once from values(), and fromCode gives null for any code with no constant.
 * The constructor reads the four codes only when the response code is SUCCESS, in the same order
 * that encodeSetRequest writes them.
 */
package com.ralrevio.connector.packets.dcp.response;

import android.util.SparseArray;

import com.ralrevio.common.codecs.Decode;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.dcp.DCP_Packet;

/**
 * Device sent in direct response to a SET_DATE_DISPLAY_OPTIONS or GET_DATE_DISPLAY_OPTIONS request.
 * 
 * @see DCP_OpCode#SET_DATE_DISPLAY_OPTIONS
 * @see DCP_OpCode#GET_DATE_DISPLAY_OPTIONS
 */
public class DCPR_DateDisplayOptionsPacket extends DCPR_Packet {

	private static final Logger logger = new Logger("DCPR_DateDisplayOptionsPacket");

	/**
	 * Date format.
	 */
	public static enum DisplayDateFormat {
		DD_MM_YYYY(2),
		DD_MM_YYYY_2(3),
		MM_DD_YYYY(1),
		YYYY_MM_DD(0);

		/**
		 * Keyed by each constant's code, so the declaration order of the constants does not
		 * matter; a code such as 4 has no entry and fromCode returns null for it.
		 */
		private final static SparseArray<DisplayDateFormat> byCode = new SparseArray<>();

		static {
			for (DisplayDateFormat format : values()) {
				byCode.put(format.getCode(), format);
			}
		}

		private final byte code;

		private DisplayDateFormat(int code) {
			// The declared codes run from 0 to 3, so the narrowing cast keeps them unchanged.
			this.code = (byte) code;
		}

		public byte getCode() {
			return code;
		}

		public static DisplayDateFormat fromCode(int code) {
			return byCode.get(code);
		}
	};

	/**
	 * Time format.
	 */
	public static enum DisplayTimeFormat {
		TWELVE_HOUR(0),
		TWENTY_FOUR_HOUR(1);

		/**
		 * The same lookup scheme is used for time format codes 0 and 1; any other code yields
		 * null.
		 */
		private final static SparseArray<DisplayTimeFormat> byCode = new SparseArray<>();

		static {
			for (DisplayTimeFormat format : values()) {
				byCode.put(format.getCode(), format);
			}
		}

		private final byte code;

		private DisplayTimeFormat(int code) {
			this.code = (byte) code;
		}

		public byte getCode() {
			return code;
		}

		public static DisplayTimeFormat fromCode(int code) {
			return byCode.get(code);
		}
	}

	public static enum DisplayDayOfWeek {
		FRIDAY(5),
		MONDAY(1),
		SATURDAY(6),
		SUNDAY(0),
		THURSDAY(4),
		TUESDAY(2),
		WEDNESDAY(3);

		/**
		 * Sunday is 0 and Saturday is 6, so a code of 7 or more looks up to null.
		 */
		private final static SparseArray<DisplayDayOfWeek> byCode = new SparseArray<>();

		static {
			for (DisplayDayOfWeek week : values()) {
				byCode.put(week.getCode(), week);
			}
		}

		private final byte code;

		private DisplayDayOfWeek(int code) {
			this.code = (byte) code;
		}

		public byte getCode() {
			return code;
		}

		public static DisplayDayOfWeek fromCode(int code) {
			return byCode.get(code);
		}
	}

	/**
	 * Watch face style.
	 */
	public static enum DisplayWatchFaceStyle {
		ANALOG(1),
		DIGITAL(0),
		TRADITIONAL(2);

		/**
		 * Codes 0 to 2 map to a style; anything else yields null.
		 */
		private final static SparseArray<DisplayWatchFaceStyle> byCode = new SparseArray<>();

		static {
			for (DisplayWatchFaceStyle style : values()) {
				byCode.put(style.getCode(), style);
			}
		}

		private final byte code;

		private DisplayWatchFaceStyle(int code) {
			this.code = (byte) code;
		}

		public byte getCode() {
			return code;
		}

		public static DisplayWatchFaceStyle fromCode(int code) {
			return byCode.get(code);
		}
	}

	private final DisplayDateFormat dateFormat;

	private final DisplayTimeFormat timeFormat;

	private final DisplayDayOfWeek startDayOfWeek;

	private final DisplayWatchFaceStyle watchfaceStyle;

	/**
	 * Constructor.
	 * 
	 * @param pData
	 *            Java Packet raw data.
	 * 
	 * @param rspCode
	 *            Java Packet response code.
	 * 
	 */
	public DCPR_DateDisplayOptionsPacket(byte[] pData, DCPR_RspCode rspCode) {
		super(Packet.Type.DCPR_DateDisplayOptionsPacket, rspCode);

		if (successfull()) {
			// -1 marks a code that could not be read: it matches no constant, so fromCode turns it
			// into null instead of throwing.
			int dateFormatCode = -1;
			int timeFormatCode = -1;
			int dayOfWeekCode = -1;
			int watchFaceStyleCode = -1;
			
			// Decoding stops at the first missing byte, and the codes read before it are kept;
			// with only two parameter bytes, the date and time formats are set while the day and
			// style stay null.
			try {
				int offset = RESPONSE_PARAMS_OFFSET;
				dateFormatCode = Decode.uint8(pData[offset++]);
				timeFormatCode = Decode.uint8(pData[offset++]);
				dayOfWeekCode = Decode.uint8(pData[offset++]);
				watchFaceStyleCode = Decode.uint8(pData[offset++]);
			} catch (ArrayIndexOutOfBoundsException e) {
				// The exception is logged and not rethrown, so a short payload still gives a
				// packet.
				logger.e(e.getMessage());
			}

			// Each of these can be null, either from a short payload or from a code the enum does
			// not list.
			dateFormat = DisplayDateFormat.fromCode(dateFormatCode);
			timeFormat = DisplayTimeFormat.fromCode(timeFormatCode);
			startDayOfWeek = DisplayDayOfWeek.fromCode(dayOfWeekCode);
			watchfaceStyle = DisplayWatchFaceStyle.fromCode(watchFaceStyleCode);
		} else {
			// On any non-success response all four getters return null, so callers should check
			// successfull() first.
			dateFormat = null;
			timeFormat = null;
			startDayOfWeek = null;
			watchfaceStyle = null;
		}
	}

	public DisplayDateFormat getDateFormat() {
		return dateFormat;
	}

	public DisplayDayOfWeek getStartDayOfWeek() {
		return startDayOfWeek;
	}

	public DisplayTimeFormat getTimeFormat() {
		return timeFormat;
	}

	public DisplayWatchFaceStyle getWatchfaceStyle() {
		return watchfaceStyle;
	}

	@Override
	public String toString() {
		return "DCPR_DateDisplayOptionsPacket [dateFormat=" + dateFormat + ", startDayOfWeek=" + startDayOfWeek
				+ ", timeFormat=" + timeFormat + ", watchfaceStyle=" + watchfaceStyle + ", getRspCode()=" + getRspCode()
				+ "]";
	}

	/**
	 * Java Packet Encoder for request GET_DATE_DISPLAY_OPTIONS.
	 * 
	 * @return encoded packet.
	 */
	public static byte[] encodeGetRequest() {
		return new byte[] { DCP_Packet.DCP_OpCode.GET_DATE_DISPLAY_OPTIONS.getCode() };
	}

	/**
	 * Java Packet Encoder for request SET_DATE_DISPLAY_OPTIONS.
	 * 
	 * @return encoded packet.
	 */
	public static byte[] encodeSetRequest(DisplayDateFormat dateFormat, DisplayTimeFormat timeFormat,
			DisplayDayOfWeek startDayOfWeek, DisplayWatchFaceStyle watchfaceStyle) {
		// Bytes go out as the opcode, then date, time, start day and style, which is the order the
		// constructor reads them back; a null argument throws NullPointerException here.
		return new byte[] { DCP_Packet.DCP_OpCode.SET_DATE_DISPLAY_OPTIONS.getCode(), dateFormat.getCode(), timeFormat.getCode(),
				startDayOfWeek.getCode(), watchfaceStyle.getCode() };
	}

}
