/*
 * Decodes the event reporting that an activity has ended, turning a fixed payload of a 4-byte
 * start time and two one-byte codes into immutable typed fields read through getters.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.connector.capabilities.ActivityDownload;

public class TXCPE_ActivityEndedPacket extends TXCPE_Packet {
	
	private final TimeInstant startTime;
	private final ActivityDownload.ActivityCloseReason activityCloseReason;
	private final ActivityDownload.ActivitySaveState activitySaveState;
	
	public TXCPE_ActivityEndedPacket(Decoder decoder) {
		super(Type.TXCPE_ActivityEndedPacket);
		
		// Fields are read in wire order: start time as a uint32 count of seconds since the
		// reference date, then close reason, then save state; reordering these reads would shift
		// every later field.
		startTime = TimeInstant.fromSecondsSinceRef(decoder.uint32());
		activityCloseReason = ActivityDownload.ActivityCloseReason.fromCode(decoder.uint8());
		activitySaveState = ActivityDownload.ActivitySaveState.fromCode(decoder.uint8());
	}
	
	public TimeInstant getStartTime() {
		return startTime;
	}

	public ActivityDownload.ActivityCloseReason getActivityCloseReason() {
		return activityCloseReason;
	}

	public ActivityDownload.ActivitySaveState getActivitySaveState() {
		return activitySaveState;
	}

	@Override
	public String toString() {
		return "TXCPE_ActivityEndedPacket [startTime=" + startTime
				+ ", activityCloseReason=" + activityCloseReason
				+ ", activitySaveState=" + activitySaveState + "]";
	}

}
