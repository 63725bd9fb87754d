/*
 * Decodes a power-measurement payload whose flags word says which optional fields follow, or
 * builds the same packet in code from a timestamp and a power value plus chained setters. Parsed
 * or set values live in one PacketState object, and its getters and setters lock on it;
 * instantaneous power is final and is read without the lock. Absent fields read as zero and their
 * has-flags as false, so callers should check the has-flag before using a value. Tick clocks are
 * reported as 2048 per second with a 32000 ms rollover.
 */
package com.ralrevio.connector.packets;

import com.ralrevio.common.codecs.Decode;
import com.ralrevio.connector.capabilities.BikeTorque;

public class CPMMW_Packet extends CPMM_Packet {

	/**
	 * Storage and monitor for the optional fields; the setters can change it after construction,
	 * which is why the getters synchronize on it.
	 */
	private final PacketState state = new PacketState();

	private final int instantaneousPowerWatts;

	/**
	 * Reads fields in flag order with one cursor, and Java evaluates arguments left to right, so
	 * each Decode call consumes its bytes in sequence. Example: flags 0x0D (balance, wheel, crank)
	 * needs 2+2+1+6+4 = 15 bytes; a shorter array throws ArrayIndexOutOfBoundsException, which
	 * Packet.create turns into null.
	 */
	public CPMMW_Packet(byte[] data) {
		super(Type.CPMM_WahooPacket);

		// {Flags}-{InstantaneousPower}-{PedalPowerBalance}?-{AccumulatedTorque}?-{WheelRevs}{WheelTicks}?-{CrankRevs}{CrankTicks}?

		int pos = 0;

		int flags = Decode.uint16(data[pos++], data[pos++]);
		state.hasPedalPowerBalance = (flags & 0x1) > 0;
		state.hasAccumulatedTorque = (flags & 0x2) > 0;
		state.hasWheelRevs = (flags & 0x4) > 0;
		state.hasCrankRevs = (flags & 0x8) > 0;

		instantaneousPowerWatts = Decode.sint16(data[pos++], data[pos++]);

		if (state.hasPedalPowerBalance) {
			// The byte holds half percents, so raw 101 gives 50.5.
			state.pedalPowerBalancePercent = (Decode.uint8(data[pos++]) / 2.0f);
		}
		else {
			state.pedalPowerBalancePercent = 0.0f;
		}

		if (state.hasAccumulatedTorque) {
			state.accumulatedTorque_1_32Nm = Decode.uint16(data[pos++], data[pos++]);
		}
		else {
			state.accumulatedTorque_1_32Nm = 0;
		}

		if (state.hasWheelRevs) {
			state.wheelRevs = Decode.uint32(data[pos++], data[pos++], data[pos++], data[pos++]);
			state.wheelRevsTicks_1_1024Sec = Decode.uint16(data[pos++], data[pos++]);
		}
		else {
			state.wheelRevs = 0L;
			state.wheelRevsTicks_1_1024Sec = 0;
		}

		if (state.hasCrankRevs) {
			state.crankRevs = Decode.uint16(data[pos++], data[pos++]);
			state.crankRevsTicks_1_1024Sec = Decode.uint16(data[pos++], data[pos++]);
		}
		else {
			state.crankRevs = 0;
			state.crankRevsTicks_1_1024Sec = 0;
		}

	}

	/**
	 * Starts with every has-flag false and every optional value zero from field defaults; the
	 * setters add fields afterwards.
	 */
	public CPMMW_Packet(long receptionTimeMsSinceRef, int instantaniousPowerWatts) {
		super(Type.CPMM_WahooPacket, receptionTimeMsSinceRef);
		this.instantaneousPowerWatts = instantaniousPowerWatts;
	}

	@Override
	public int getAccumulatedTorque_1_32Nm() {
		synchronized (state) {
			return state.accumulatedTorque_1_32Nm;
		}
	}

	@Override
	public BikeTorque.TorqueSource getAccumulatedTorqueSource() {
		return BikeTorque.TorqueSource.UNKNOWN;
	}

	@Override
	public int getCrankRevs() {
		synchronized (state) {
			return state.crankRevs;
		}
	}

	@Override
	public int getCrankRevsTickRolloverMs() {
		// 65536 ticks at 2048 per second wrap after 32 s.
		return 32000;
	}

	@Override
	public int getCrankRevsTicks() {
		synchronized (state) {
			return state.crankRevsTicks_1_1024Sec;
		}
	}

	@Override
	public int getCrankRevsTicksPerSecond() {
		return 2048;
	}

	@Override
	public int getInstantaneousPowerWatts() {
		return instantaneousPowerWatts;
	}

	@Override
	public float getPedalPowerBalancePercent() {
		synchronized (state) {
			return state.pedalPowerBalancePercent;
		}
	}

	@Override
	public long getWheelRevs() {
		synchronized (state) {
			return state.wheelRevs;
		}
	}

	@Override
	public int getWheelRevsTickRolloverMs() {
		return 32000;
	}

	@Override
	public int getWheelRevsTicks() {
		synchronized (state) {
			return state.wheelRevsTicks_1_1024Sec;
		}
	}

	@Override
	public int getWheelRevsTicksPerSecond() {
		return 2048;
	}

	@Override
	public boolean hasAccumulatedTorque() {
		synchronized (state) {
			return state.hasAccumulatedTorque;
		}
	}

	@Override
	public boolean hasCrankRevs() {
		synchronized (state) {
			return state.hasCrankRevs;
		}
	}

	@Override
	public boolean hasPedalPowerBalance() {
		synchronized (state) {
			return state.hasPedalPowerBalance;
		}
	}

	@Override
	public boolean hasWheelRevs() {
		synchronized (state) {
			return state.hasWheelRevs;
		}
	}

	@Override
	public boolean isPowerBalanceKnownLeft() {
		synchronized (state) {
			return state.hasPedalPowerBalance;
		}
	}

	public CPMMW_Packet setAccumulatedTorque(int accumulatedTorque_1_32Nm) {
		synchronized (state) {
			state.hasAccumulatedTorque = true;
			// Keeps only the low 16 bits: 65537 stores 1 and -1 stores 65535.
			state.accumulatedTorque_1_32Nm = ROLLOVER_ACCUMULATED_TORQUE & accumulatedTorque_1_32Nm;
			return this;
		}
	}

	/**
	 * Unlike setAccumulatedTorque, the revolution setters store their arguments without masking.
	 */
	public CPMMW_Packet setCrankRevs(int crankRevs, int crankRevsTicks_1_1024Sec) {
		synchronized (state) {
			state.hasCrankRevs = true;
			state.crankRevs = crankRevs;
			state.crankRevsTicks_1_1024Sec = crankRevsTicks_1_1024Sec;
			return this;
		}
	}

	public CPMMW_Packet setPedalPowerBalance(float percent) {
		synchronized (state) {
			state.hasPedalPowerBalance = true;
			state.pedalPowerBalancePercent = percent;
			return this;
		}
	}

	public CPMMW_Packet setWheelRevs(long wheelRevs, int wheelRevsTicks_1_1024Sec) {
		synchronized (state) {
			state.hasWheelRevs = true;
			state.wheelRevs = wheelRevs;
			state.wheelRevsTicks_1_1024Sec = wheelRevsTicks_1_1024Sec;
			return this;
		}
	}

	@Override
	public String toString() {
		synchronized (state) {
			// Takes the lock so the nested state dump is a consistent snapshot of flags and
			// values.
			return "CPMMW_Packet [instantaneousPowerWatts=" + instantaneousPowerWatts + ", mMustLock=" + state + "]";
		}
	}

	/**
	 * Holds the flag-controlled fields; each has-flag says whether its companion values came from
	 * the payload or from a setter.
	 */
	private static class PacketState {
		// Mask 0x0001 (decimal 1) Pedal Power Balance, 1byte Unsigned integer, expressed in half percent
		boolean hasPedalPowerBalance;
		float pedalPowerBalancePercent;

		// Mask 0x0002 (decimal 2) Accumulated Torque, 2bytes Unsigned Integer, expressed in 1/32 Nm
		boolean hasAccumulatedTorque;
		int accumulatedTorque_1_32Nm;

		// Mask 0x0004 (decimal 4) Wheel Revolution Data, 6bytes Structure, containing: (Uint32 Cumulative Wheel
		// Revolutions, Uint16 Last Wheel Event Time expressed as a 2048 Hz clock)
		boolean hasWheelRevs;
		long wheelRevs;
		int wheelRevsTicks_1_1024Sec;

		// Mask 0x0008 (decimal 8) Crank Revolution Data, 4bytes Structure, containing: (Uint16 Cumulative Crank
		// Revolutions, Uint16 Last Crank Event Time expressed as a 2048 Hz clock)
		boolean hasCrankRevs;
		int crankRevs;
		int crankRevsTicks_1_1024Sec;

		@Override
		public String toString() {
			return "MustLock [hasPedalPowerBalance=" + hasPedalPowerBalance + ", pedalPowerBalancePercent="
					+ pedalPowerBalancePercent + ", hasAccumulatedTorque=" + hasAccumulatedTorque
					+ ", accumulatedTorque_1_32Nm=" + accumulatedTorque_1_32Nm + ", hasWheelRevs=" + hasWheelRevs
					+ ", wheelRevs=" + wheelRevs + ", wheelRevsTicks_1_1024Sec=" + wheelRevsTicks_1_1024Sec
					+ ", hasCrankRevs=" + hasCrankRevs + ", crankRevs=" + crankRevs + ", crankRevsTicks_1_1024Sec="
					+ crankRevsTicks_1_1024Sec + "]";
		}

	}

}
