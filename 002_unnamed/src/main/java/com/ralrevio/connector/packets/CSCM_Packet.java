/*
 * Holds crank and wheel revolution counts and their event times, either decoded from bytes whose
 * first byte flags which blocks follow or passed in directly. Absent blocks are stored as null and
 * show up as -1 from the getters and false from the has-methods. Ticks run at 1024 per second with
 * a 64000 ms rollover.
 */
package com.ralrevio.connector.packets;

import com.ralrevio.common.codecs.Decode;

public class CSCM_Packet extends Packet implements CrankRevsPacket, WheelRevsPacket {

	private final Integer crankRevs;

	private final Integer crankRevsTicks_1_1024Sec;

	private final Long wheelRevs;

	private final Integer wheelRevsTicks_1_1024Sec;

	/**
	 * Any argument may be null to mark its block absent; hasCrankRevs and hasWheelRevs look only
	 * at the counts, not at the tick values.
	 */
	public CSCM_Packet(long receptionTimeMsSinceRef, Integer crankRevs, Integer crankRevsTicks_1_1024Sec,
			Long wheelRevs, Integer wheelRevsTicks_1_1024Sec) {
		super(Type.CSCM_Packet, receptionTimeMsSinceRef);
		this.crankRevs = crankRevs;
		this.crankRevsTicks_1_1024Sec = crankRevsTicks_1_1024Sec;
		this.wheelRevs = wheelRevs;
		this.wheelRevsTicks_1_1024Sec = wheelRevsTicks_1_1024Sec;
	}

	public CSCM_Packet(byte[] data) {
		super(Type.CSCM_Packet);
		int pos = 0;
		boolean hasWheelRevs;
		boolean hasCrankRevs;

		// Bit 0x1 adds a 6-byte wheel block and bit 0x2 adds a 4-byte crank block, wheel first, so
		// flags 0x03 needs 11 bytes.
		int flags = Decode.uint8(data[pos++]);
		hasWheelRevs = (flags & 0x1) > 0;
		hasCrankRevs = (flags & 0x2) > 0;

		if (hasWheelRevs) {
			wheelRevs = Decode.uint32(data[pos++], data[pos++], data[pos++], data[pos++]);
			wheelRevsTicks_1_1024Sec = Decode.uint16(data[pos++], data[pos++]);
		}
		else {
			wheelRevs = null;
			wheelRevsTicks_1_1024Sec = null;
		}

		if (hasCrankRevs) {
			crankRevs = Decode.uint16(data[pos++], data[pos++]);
			crankRevsTicks_1_1024Sec = Decode.uint16(data[pos++], data[pos++]);
		}
		else {
			crankRevs = null;
			crankRevsTicks_1_1024Sec = null;
		}
	}

	@Override
	/**
	 * @return number of crank revs (-1 if !hasCrankRevs)
	 */
	public int getCrankRevs() {
		// The mask keeps the count within 16 bits, so 65537 given to the other constructor reads
		// as 1.
		return (crankRevs != null) ? (0xFFFF & crankRevs) : -1;
	}

	@Override
	public int getCrankRevsTickRolloverMs() {
		// 65536 ticks at 1024 per second wrap after 64 s.
		return 64000;
	}

	@Override
	/**
	 * @return last crank revs event time in 1/1024ths of a second (-1 if !hasCrankRevs)
	 */
	public int getCrankRevsTicks() {
		return (crankRevsTicks_1_1024Sec != null) ? crankRevsTicks_1_1024Sec : -1;
	}

	@Override
	public int getCrankRevsTicksPerSecond() {
		return 1024;
	}

	@Override
	/**
	 * @return number of wheel revs (-1 if !hasWheelRevs)
	 */
	public long getWheelRevs() {
		// The long mask turns a negative Long into its unsigned 32-bit value, so -2 reads as
		// 4294967294.
		return (wheelRevs != null) ? (0xFFFFFFFFL & wheelRevs) : -1;
	}

	@Override
	public int getWheelRevsTickRolloverMs() {
		return 64000;
	}

	@Override
	/**
	 * @return last wheel revs event time in 1/1024ths of a second (-1 if !hasWheelRevs)
	 */
	public int getWheelRevsTicks() {
		return (wheelRevsTicks_1_1024Sec != null) ? wheelRevsTicks_1_1024Sec : -1;
	}

	@Override
	public int getWheelRevsTicksPerSecond() {
		return 1024;
	}

	@Override
	public boolean hasCrankRevs() {
		return crankRevs != null;
	}

	@Override
	public boolean hasWheelRevs() {
		return wheelRevs != null;
	}

	@Override
	public String toString() {
		return "CSCM_Packet [crankRevs=" + crankRevs + ", crankRevsTicks_1_1024Sec=" + crankRevsTicks_1_1024Sec
				+ ", wheelRevs=" + wheelRevs + ", wheelRevsTicks_1_1024Sec=" + wheelRevsTicks_1_1024Sec + "]";
	}

}
