/*
 * Decodes a one-byte Bluetooth LE battery power state into four two-bit fields, each mapped to its
 * own enum. Each enum's fromCode returns the constant whose code matches, falling back to UNKNOWN.
 * Objects are immutable once built, and the no-argument constructor gives an all-UNKNOWN state.
 */
package com.ralrevio.connector.data;

public class BTLEBatteryPowerState {

	public enum Present {
		UNKNOWN(0),
		NOT_SUPPORTED(1),
		NOT_PRESENT(2),
		PRESENT(3);
		private final int code;
		private Present(int code) {
			this.code = code;
		}
		public int getCode() {
			return code;
		}
		/**
		 * Linear search over values(); any code outside 0..3 yields UNKNOWN.
		 */
		public static Present fromCode(int code) {
			for (Present present : values()) {
				if (present.getCode() == code)
					return present;
			}
			return UNKNOWN;
		}
	}

	public enum Charging {
		UNKNOWN(0),
		NOT_CHARGEABLE(1),
		NOT_CHARGING(2),
		CHARGING(3);
		private final int code;
		private Charging(int code) {
			this.code = code;
		}
		public int getCode() {
			return code;
		}
		public static Charging fromCode(int code) {
			for (Charging charging : values()) {
				if (charging.getCode() == code)
					return charging;
			}
			return UNKNOWN;
		}
	}

	public enum Discharging {
		UNKNOWN(0),
		NOT_SUPPORTED(1),
		NOT_DISCHARGING(2),
		DISCHARGING(3);
		private final int code;
		private Discharging(int code) {
			this.code = code;
		}
		public int getCode() {
			return code;
		}
		public static Discharging fromCode(int code) {
			for (Discharging discharging : values()) {
				if (discharging.getCode() == code)
					return discharging;
			}
			return UNKNOWN;
		}
	}

	public enum Critical {
		UNKNOWN(0),
		NOT_SUPPORTED(1),
		GOOD_LEVEL(2),
		CRITICALLY_LOW_LEVEL(3);
		private final int code;
		private Critical(int code) {
			this.code = code;
		}
		public int getCode() {
			return code;
		}
		public static Critical fromCode(int code) {
			for (Critical critical : values()) {
				if (critical.getCode() == code)
					return critical;
			}
			return UNKNOWN;
		}
	}

	protected final Present mPresent;
	protected final Discharging mDischarging;
	protected final Charging mCharging;
	protected final Critical mCritical;

	/**
	 * Data format is least significant bit on right as follows:
	 *  Bits 0-1 Present
	 *  Bits 2-3 Discharging
	 *  Bits 4-5 Charging
	 *  Bits 6-7 Critical
	 */
	public BTLEBatteryPowerState(byte data) {
		// The & 3 keeps two bits and discards the sign bits Java copies in when a negative byte is
		// shifted. For data 0xBB (binary 10111011, the byte -69): bits 0-1 give 3 PRESENT, bits
		// 2-3 give 2 NOT_DISCHARGING, bits 4-5 give 3 CHARGING, and bits 6-7 give 2 GOOD_LEVEL.
		mPresent = Present.fromCode((data >> 0) & 3);
		mDischarging = Discharging.fromCode((data >> 2) & 3);
		mCharging = Charging.fromCode((data >> 4) & 3);
		mCritical = Critical.fromCode((data >> 6) & 3);
	}

	protected BTLEBatteryPowerState(
			Present present, Discharging discharging, Charging charging, Critical critical) {
		mPresent = present;
		mDischarging = discharging;
		mCharging = charging;
		mCritical = critical;
	}

	public BTLEBatteryPowerState() {
		this(Present.UNKNOWN, Discharging.UNKNOWN, Charging.UNKNOWN, Critical.UNKNOWN);
	}

	public Present getPresent() {
		return mPresent;
	}

	public Charging getCharging() {
		return mCharging;
	}

	public Discharging getDischarging() {
		return mDischarging;
	}

	public Critical getCritical() {
		return mCritical;
	}

	@Override
	public String toString() {
		return "BTLEBatteryPowerState [" + 
				"present=" + mPresent + 
				", charging=" + mCharging + 
				", discharging=" + mDischarging + 
				", critical=" + mCritical + "]";
	}
}
