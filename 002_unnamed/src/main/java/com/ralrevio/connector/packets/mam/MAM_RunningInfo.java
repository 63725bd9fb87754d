/*
 * Decodes the running section of a MAM_Packet: a flags byte, then optional accumulated squared
 * jerk per axis, ground contact time and vertical oscillation, read in that order. Absent numeric
 * fields hold -1. The has methods return the stored flag bits rather than testing the values.
 */
package com.ralrevio.connector.packets.mam;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.connector.capabilities.ActivityType;

public class MAM_RunningInfo extends MAM_ActivityInfo {

	private final boolean running;
	private final boolean accumJerkPresent;
	private final int accumSquaredJerkX;
	private final int accumSquaredJerkY;
	private final int accumSquaredJerkZ;
	private final boolean accumGroundContactTimePresent;
	private final int accumGroundContactTimeMs;
	private final boolean accumVerticalOscillationPresent;
	private final int accumVerticalOscillationMm;

	public MAM_RunningInfo(ActivityType activityType, Decoder decoder) {
		super(activityType);

		// Bit 0 is jerk, bit 1 ground contact, bit 2 vertical oscillation and bit 7 the running
		// state; bits 3 to 6 are ignored. Flags 0x83, for instance, reads nine jerk bytes, then
		// two contact-time bytes, and sets running.
		final int flags = decoder.uint8();

		accumJerkPresent = (flags & 1) > 0;
		accumGroundContactTimePresent = (flags & 2) > 0;
		accumVerticalOscillationPresent = (flags & 4) > 0;
		running = (flags & 128) > 0;

		// All three axes share one flag and are read in the order X, Y, Z, three bytes each, so
		// each value is at most 16777215.
		if (accumJerkPresent) {
			accumSquaredJerkX = decoder.uint24();
			accumSquaredJerkY = decoder.uint24();
			accumSquaredJerkZ = decoder.uint24();
		} else {
			accumSquaredJerkX = -1;
			accumSquaredJerkY = -1;
			accumSquaredJerkZ = -1;
		}

		// An unsigned 16-bit reading tops out at 65535 and is never negative, so the -1 marker
		// cannot collide with a real value.
		if (accumGroundContactTimePresent) {
			accumGroundContactTimeMs = decoder.uint16();
		} else {
			accumGroundContactTimeMs = -1;
		}

		if (accumVerticalOscillationPresent) {
			accumVerticalOscillationMm = decoder.uint16();
		} else {
			accumVerticalOscillationMm = -1;
		}
	}

	public boolean hasAccumJerk() {
		return accumJerkPresent;
	}

	public boolean hasAccumGroundContactTimeMs() {
		return accumGroundContactTimePresent;
	}

	public boolean hasAccumVerticalOscillation() {
		return accumVerticalOscillationPresent;
	}

	public boolean isRunning() {
		return running;
	}

	public int getAccumSquaredJerkX() {
		return accumSquaredJerkX;
	}

	public int getAccumSquaredJerkY() {
		return accumSquaredJerkY;
	}

	public int getAccumSquaredJerkZ() {
		return accumSquaredJerkZ;
	}

	public int getAccumGroundContactTimeMs() {
		return accumGroundContactTimeMs;
	}

	public int getAccumVerticalOscillationMm() {
		return accumVerticalOscillationMm;
	}

	@Override
	public String toString() {
		return "MAM_RunningInfo [isRunning=" + running + ", accumSquaredJerkX=" + accumSquaredJerkX + ", accumSquaredJerkY=" + accumSquaredJerkY + ", accumSquaredJerkZ=" + accumSquaredJerkZ + ", accumGroundContactTimeMs=" + accumGroundContactTimeMs + ", accumVerticalOscillationMm=" + accumVerticalOscillationMm + "]";
	}

}
