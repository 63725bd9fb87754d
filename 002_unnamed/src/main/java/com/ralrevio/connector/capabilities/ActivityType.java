/*
 * Maps activity kinds to one-byte codes and back.
 */
package com.ralrevio.connector.capabilities;

import android.util.SparseArray;

public enum ActivityType {

	NONE(0), RUNNING(1), INDOOR_CYCLING(2), CYCLING(3), SWIMMING(4), X_COUNTING(5), INVALID(255);
	
	private static final SparseArray<ActivityType> typeByCode = new SparseArray<ActivityType>();
	static {
		for (ActivityType reason : ActivityType.values()) {
			typeByCode.put(reason.getCode(), reason);
		}
	}
	
	private final byte code;
	
	private ActivityType(int code) {
		this.code = (byte) code; 
	}
	
	public byte getCode() {
		return code;
	}
	
	/**
	 * Casts to byte before the lookup because INVALID's 255 is stored as (byte) 255, which is -1.
	 * So fromCode(255) finds INVALID, and fromCode(-1) does too.
	 */
	public static ActivityType fromCode(int code) {
		return typeByCode.get((byte) code);
	}
	
	/**
	 * Like fromCode, but throws AssertionError instead of returning null for an unmapped code such
	 * as 6.
	 */
	public static ActivityType fromCodeOrThrow(int code) {
		ActivityType type = fromCode(code);
		if (type == null) {
			throw new AssertionError("Invalid ActivityType code " + code);
		}
		return type;
	}
	
}
