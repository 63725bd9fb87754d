/*
 * Decodes the cycling section of a MAM_Packet: a flags byte followed by up to four optional
 * fields, read in a fixed order that the bit tests must match. Absent fields are kept as null, or
 * as NOT_AVAILABLE for rider position, and the has methods test for those markers rather than
 * keeping the flag bits.
 */
package com.ralrevio.connector.packets.mam;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.datatypes.Angle;
import com.ralrevio.connector.capabilities.ActivityType;
import com.ralrevio.connector.capabilities.CycleMotion.RiderPosition;

public class MAM_CyclingInfo extends MAM_ActivityInfo {

	private final Integer accumSittingTimeSec;
	private final Integer accumStandingTimeSec;
	private final RiderPosition riderPosition;
	private final Angle trunkAngle;

	public MAM_CyclingInfo(ActivityType activityType, Decoder decoder) {
		super(activityType);

		// Bit 0 is trunk angle, bit 1 rider position, bit 2 sitting time and bit 3 standing time;
		// higher bits are ignored. With flags 0x05, only the angle (two bytes) and then the
		// sitting time (one byte) are read.
		final int flags = decoder.uint8();

		final boolean trunkAnglePresent = (flags & 1) > 0;
		final boolean riderPositionPresent = (flags & 2) > 0;
		final boolean accumSittingPresent = (flags & 4) > 0;
		final boolean accumStandingPresent = (flags & 8) > 0;

		trunkAngle = trunkAnglePresent ? Angle.fromDegrees(decoder.uint16()) : null;
		// Absence is stored as NOT_AVAILABLE rather than null, so hasInstantRiderPosition compares
		// against that constant.
		riderPosition = (riderPositionPresent) ? RiderPosition.fromCode(decoder.uint8()) : RiderPosition.NOT_AVAILABLE;
		// Both accumulated times are single bytes, so each ranges from 0 to 255 seconds.
		accumSittingTimeSec = accumSittingPresent ? decoder.uint8() : null;
		accumStandingTimeSec = accumStandingPresent ? decoder.uint8() : null;
	}
	
	public Integer getAccumSittingTimeSec() {
		return accumSittingTimeSec;
	}

	public Integer getAccumStandingTimeSec() {
		return accumStandingTimeSec;
	}

	public RiderPosition getInstantRiderPosition() {
		return riderPosition;
	}

	public Angle getInstantTrunkAngle() {
		return trunkAngle;
	}

	public boolean hasAccumSittingTime() {
		return accumSittingTimeSec != null;
	}

	public boolean hasAccumStandingTime() {
		return accumStandingTimeSec != null;
	}

	public boolean hasInstantRiderPosition() {
		return riderPosition != RiderPosition.NOT_AVAILABLE;
	}

	public boolean hasInstantTrunkAngle() {
		return trunkAngle != null;
	}

	@Override
	public String toString() {
		return "MAM_CyclingInfo [instantTrunkAngle=" + trunkAngle + ", instantRiderPosition=" + riderPosition + ", accumSittingTimeSec=" + accumSittingTimeSec + ", accumStandingTimeSec=" + accumStandingTimeSec + "]";
	}
	
}
