/*
 * Parses a motion-and-activity packet: a flags byte, an activity type byte, optional fixed-size
 * fields in a set order, then an activity-specific section decoded by MAM_CyclingInfo,
 * MAM_RunningInfo or MAM_XCountInfo. Every optional field the flags announce is read even when its
 * value is discarded, so the decoder ends up positioned at the activity section. Skipping any of
 * these reads would shift every later field. Absent numeric fields are stored as -1, and their
 * presence is kept in boolean fields.
 */
package com.ralrevio.connector.packets.mam;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.ActivityType;
import com.ralrevio.connector.packets.Packet;

/**
 * Provides a way to send information about the motions as well as activity specific information.
 */
public class MAM_Packet extends Packet {
	
	private final static Logger LOG = new Logger("MAM_Packet");

	private final ActivityType activityType;
	private final MAM_ActivityInfo activityInfo;
	
	/** Number of 1/1024 second units since last motion event. */
	private final int lastMotionEventTime_1024s;
	/** Number of motion events.  Set to rollover at 2^16 -1, or set to rollover at 2^8 -1  */
	private final boolean motionCountInfo;
	private final int motionCount;
	private final int motionCountRollover;
	/** Tap detection counter */
	private final boolean tapDetectEventCounterPresent;
	private final int tapDetectEventCounter;

	public MAM_Packet(Decoder decoder) {
		super(Type.MAM_Packet);

		// Bit 0 is extension 1, bit 1 motion count info, bit 2 a 16-bit count, bit 3 the tap
		// counter, and bits 4 to 7 are extensions 2 to 5.
		final int flags = decoder.uint8();
		
		final boolean extension_1_present = (flags & 1) > 0;
		motionCountInfo = (flags & 2) > 0;
		final boolean motionCount16bit = (flags & 4) > 0;
		tapDetectEventCounterPresent = (flags & 8) > 0;
		final boolean extension_2_present = (flags & 16) > 0;
		final boolean extension_3_present = (flags & 32) > 0;
		final boolean extension_4_present = (flags & 64) > 0;
		final boolean extension_5_present = (flags & 128) > 0;

		activityType = ActivityType.fromCode(decoder.uint8());
		
		// This extension byte sits between the activity type and the motion count, so it must be
		// consumed here and not with the later extensions.
		if (extension_1_present) {
			decoder.uint8(); // extension read and ignored
		}

		// Motion Count Info
		
		if (motionCountInfo) {
			// Bit 2 matters only when bit 1 is set. With flags 0x06, a two-byte count with
			// rollover 0xffff is read, followed by the two-byte time since the last event. With
			// flags 0x02, a one-byte count with rollover 0xff is read instead.
			if (motionCount16bit) {
				motionCount = decoder.uint16();
				motionCountRollover = 0xffff;
			} else {
				motionCount = decoder.uint8();
				motionCountRollover = 0xff;
			}
			lastMotionEventTime_1024s = decoder.uint16();
		} else {
			// -1 lies outside every unsigned range read above, so it marks absence without
			// clashing with a real value.
			motionCount = -1;
			lastMotionEventTime_1024s = -1;
			motionCountRollover = -1;
		}
		
		if (tapDetectEventCounterPresent) {
			tapDetectEventCounter = decoder.uint8();
		} else {
			tapDetectEventCounter = -1;
		}
		
		// Remaining extensions are read and ignored
		if (extension_2_present) {
			decoder.uint8();
		}
		if (extension_3_present) {
			decoder.uint8();
		}
		// Extensions 4 and 5 take two bytes each, whereas extensions 2 and 3 take one byte each.
		if (extension_4_present) {
			decoder.uint16();
		}
		if (extension_5_present) {
			decoder.uint16();
		}
		
		// NONE, SWIMMING and INVALID log an error and leave activityInfo null, so callers must
		// check getActivityInfo before using it. The default branch throws AssertionError for any
		// constant not listed here.
		switch (activityType) {
		case CYCLING:
		case INDOOR_CYCLING:
			activityInfo = new MAM_CyclingInfo(activityType, decoder);
			break;
		case RUNNING:
			activityInfo = new MAM_RunningInfo(activityType, decoder);
			break;
		case X_COUNTING:
			activityInfo = new MAM_XCountInfo(activityType, decoder);
			break;
		case NONE:
		case SWIMMING:
		case INVALID:
			LOG.e("Unexpected activityType", activityType);
			activityInfo = null;
			break;
		default:
			throw new AssertionError("Unexpected enum contant " + activityType);
		}
	}

	public MAM_ActivityInfo getActivityInfo() {
		return activityInfo;
	}
	
	public int getLastMotionEventTime_1024s() {
		return lastMotionEventTime_1024s;
	}

	public int getMotionCount() {
		return motionCount;
	}

	public int getTapDetectEventCounter() {
		return tapDetectEventCounter;
	}

	public boolean hasMotionCountInfo() {
		return motionCountInfo;
	}
	
	public boolean hasTapDetectEventCounter() {
		return tapDetectEventCounterPresent;
	}

	public ActivityType getActivityType() {
		return activityType;
	}

	public int getMotionCountRollover() {
		return motionCountRollover;
	}

	@Override
	public String toString() {
		return "MAM_Packet [activityInfo=" + activityInfo + ", lastMotionEventTime=" + lastMotionEventTime_1024s + ", motionCount=" + motionCount + ", tapDetectEventCounter=" + tapDetectEventCounter + "]";
	}

}
