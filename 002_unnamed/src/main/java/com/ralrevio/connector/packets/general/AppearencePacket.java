/*
 * Decodes a 16-bit appearance code from a Decoder into an AppearenceType constant, which the
 * packet exposes through a getter and its string form. The enum builds a code-to-constant table
 * once when the class loads, so fromCode is a single table lookup with no scan over values().
 */
package com.ralrevio.connector.packets.general;

import android.util.SparseArray;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.connector.packets.Packet;

public class AppearencePacket extends Packet {
	
	public enum AppearenceType {
		UNKNOWN(0),
		GEN_PHONE(64),
		GEN_COMPUTER(128),
		GEN_WATCH(192), WAT_SPORTS(193),
		GEN_CLOCK(256),
		GEN_DISP(320),
		GEN_REMOTE(384),
		GEN_EYEGLASS(448),
		GEN_TAG(512),
		GEN_KEYRING(576),
		GEN_MEDIA(640),
		GEN_BARCODE(704),
		GEN_THERMOMETER(768), THERMO_EAR(769),
		GEN_HRM(832), HRM_BELT(833),
		GEN_BLOOD_PRESSURE(896), BLOOD_PRESSUE_ARM(897), BLOOD_PRESSURE_WRITST(898),
		HID(960), KEYBOARD(961), MOUSE(962), JOYSTICK(963), GAMEPAD(964), DIGITIZER_TABLET(965),
		CARD_READER(966), DIGITAL_PEN(967), BARCODE_SCANNER(968),
		GEN_GLUCOSE_METER(1024),
		GEN_RUN_WALK(1088), RUN_WALK_INSHOE(1089), RUN_WALK_ON_SHOE(1090), RUN_WALK_ONHIP(1091),
		GEN_CYC(1152), CYC_COMPUTER(1153), CYC_SPEED(1154), CYC_CADENCE(1155),
		CYC_POWER(1156), CYC_SPEED_CADENCE(1157),
		GEN_PULSE_OXIMETER(3136), FINGERTIP(3137), WRIST_WORN(3138),
		GEN_WEIGHT_SCALE(3200),
		GEN_OUTDOOR_SPORTS(5184), LOCATION_DISP_DEVICE(5185), LOCATION_NAVIGATION_DISP_DEVICE(5186),
		LOCATION_POD(5187), LOCATION_NAVIGATION_POD(5188);

		/**
		 * Filled from the code of every constant by the static block below. A code with no
		 * constant, such as 65, is absent, so fromCode returns null for it.
		 */
		private final static SparseArray<AppearenceType> BY_CODE = new SparseArray<>();
		static {
			final AppearenceType[] types = values();
			for (AppearenceType type : types) BY_CODE.put(type.getCode(), type);
		}

		private final int code;

		private AppearenceType(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}

		public static AppearenceType fromCode(int code) {
			return BY_CODE.get(code);
		}
	}

	private final AppearenceType appearance;

	public AppearencePacket(Decoder decoder) {
		super(Type.AppearencePacket);

		// Reads exactly two bytes. An unlisted code leaves appearance null rather than UNKNOWN,
		// because UNKNOWN matches only code 0.
		appearance = AppearenceType.fromCode(decoder.uint16());
	}

	public AppearenceType getAppearance() {
		return appearance;
	}

	@Override
	public String toString() {
		return "AppearencePacket [appearance=" + appearance + "]";
	}

}
