/*
 * Turns crank and wheel revolution packets into raw counters, rollover-corrected cumulative
 * counts, instantaneous RPM and Data objects for CrankRevs and WheelRevs listeners. processPacket
 * sends each packet to the crank path, the wheel path, or both. The first packet carrying revs
 * creates that channel's CodedValueAccumulator and WFTimestamp and emits zero-speed data. Later
 * packets with a new event time compute rollover-masked deltas and discard implausible rates;
 * otherwise they update the accumulator, timestamp, RPM and Data, register the capability and
 * notify listeners through mCallbackHandler. All channel state lives in one RevsState whose
 * monitor both the packet paths and the getters take.
 */
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.datatypes.AngularSpeed;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.CrankRevs;
import com.ralrevio.connector.capabilities.WheelRevs;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.packets.CrankRevsPacket;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.WheelRevsPacket;
import com.ralrevio.connector.util.WFTimestamp;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * DeviceConnectorBLE crank and/or wheel revs characteristic helper.
 */
public abstract class CrankWheelRevsHelper extends CharacteristicHelper implements CrankRevs, WheelRevs {

	// ///////////////////////////////////////////////////////////////////////////
	// Listeners
	// ///////////////////////////////////////////////////////////////////////////

	@Override
	public void addListener(CrankRevs.Listener listener) {
		// The listener sets are copy-on-write sets, so adding the same listener twice keeps a
		// single entry.
		crankListeners.add(listener);
	}

	@Override
	public void addListener(WheelRevs.Listener listener) {
		wheelListeners.add(listener);
	}

	/**
	 * This returns 0 until the first crank packet with revs has created the accumulator.
	 */
	public long getAccumCrankRevs() {
		synchronized (revsState) {
			return (revsState.crankAccumulator != null) ? revsState.crankAccumulator.getAccumulatedValue() : 0;
		}
	}

	public long getAccumCrankRevsPeriodMs() {
		synchronized (revsState) {
			// This is the device-time period covered by the crank timestamp; it stays 0 before the
			// first crank packet.
			return (revsState.crankTimestamp != null) ? revsState.crankTimestamp.getCurrentDeviceTimePeriodMs() : 0;
		}
	}

	public long getAccumWheelRevs() {
		synchronized (revsState) {
			return (revsState.wheelAccumulator != null) ? revsState.wheelAccumulator.getAccumulatedValue() : 0;
		}
	}

	public long getAccumWheelRevsPeriodMs() {
		synchronized (revsState) {
			return (revsState.wheelTimestamp != null) ? revsState.wheelTimestamp.getCurrentDeviceTimePeriodMs() : 0;
		}
	}

	public int getCrankRevs() {
		synchronized (revsState) {
			// This is the last raw two-byte counter reported by the device, not the accumulated
			// total, so the cast to int cannot lose digits.
			return (revsState.crankAccumulator != null) ? (int) revsState.crankAccumulator.getLastValue() : 0;
		}
	}

	@Override
	public CrankRevs.Data getCrankRevsData() {
		synchronized (revsState) {
			return revsState.crankData;
		}
	}

	public long getCrankRevsTimeMs() {
		synchronized (revsState) {
			return (revsState.crankTimestamp != null) ? revsState.crankTimestamp.getCurrentDeviceTimeMs() : 0;
		}
	}

	/**
	 * The field defaults to 0 and is only set by a second accepted crank packet, so it reads 0
	 * after first capture.
	 */
	public int getInstantCrankRpm() {
		synchronized (revsState) {
			return revsState.instantCrankRpm;
		}
	}

	public int getInstantWheelRPM() {
		synchronized (revsState) {
			return revsState.instantWheelRpm;
		}
	}

	public long getWheelRevs() {
		synchronized (revsState) {
			// The value is kept as a long, so wheel revs above Integer.MAX_VALUE are not truncated.
			return (revsState.wheelAccumulator != null) ? revsState.wheelAccumulator.getLastValue() : 0;
		}
	}

	@Override
	public WheelRevs.Data getWheelRevsData() {
		synchronized (revsState) {
			return revsState.wheelData;
		}
	}

	public long getWheelRevsTimeMs() {
		synchronized (revsState) {
			return (revsState.wheelTimestamp != null) ? revsState.wheelTimestamp.getCurrentDeviceTimeMs() : 0;
		}
	}

	/**
	 * This becomes true with the first crank packet carrying revs, which is also when the
	 * CrankRevs capability is first registered.
	 */
	public boolean hasCrankRevs() {
		synchronized (revsState) {
			return revsState.crankAccumulator != null;
		}
	}

	public boolean hasWheelRevs() {
		synchronized (revsState) {
			return revsState.wheelAccumulator != null;
		}
	}

	// ///////////////////////////////////////////////////////////////////////
	// Packets
	// ///////////////////////////////////////////////////////////////////////

	@Override
	public void processPacket(Packet packet) {
		// The two checks are independent rather than else-if, so a packet of both types updates
		// both channels.
		if (packet instanceof CrankRevsPacket)
			processCrankRevsPacket((CrankRevsPacket) packet);

		if (packet instanceof WheelRevsPacket)
			processWheelRevsPacket((WheelRevsPacket) packet);
	}

	@Override
	public void removeListener(CrankRevs.Listener listener) {
		crankListeners.remove(listener);
	}

	@Override
	public void removeListener(WheelRevs.Listener listener) {
		wheelListeners.remove(listener);
	}

	/**
	 * @param observer
	 */
	public CrankWheelRevsHelper(Observer observer) {
		super(observer);
	}

	// ///////////////////////////////////////////////////////////////////////////
	// PRIVATE
	// ///////////////////////////////////////////////////////////////////////////

	private static final Logger LOG = new Logger("CrankWheelRevsHelper");

	private final CopyOnWriteArraySet<CrankRevs.Listener> crankListeners = new CopyOnWriteArraySet<CrankRevs.Listener>();

	private final CopyOnWriteArraySet<WheelRevs.Listener> wheelListeners = new CopyOnWriteArraySet<WheelRevs.Listener>();

	@Override
	protected void clearListeners() {
		crankListeners.clear();
		wheelListeners.clear();
	}

	/**
	 * The crank accumulator and crank timestamp are assigned together on first capture, and
	 * likewise the wheel pair. A non-null timestamp therefore implies a non-null accumulator,
	 * which the update paths rely on.
	 */
	private static class RevsState {
		CodedValueAccumulator crankAccumulator;
		CrankRevs.Data crankData;
		int instantCrankRpm;
		WFTimestamp crankTimestamp;
		CodedValueAccumulator wheelAccumulator;
		WheelRevs.Data wheelData;
		int instantWheelRpm;
		WFTimestamp wheelTimestamp;
	}

	private final RevsState revsState = new RevsState();

	/**
	 * Listeners run later in the posted task. They receive the Data object captured here, not
	 * whatever revsState holds when the task runs.
	 */
	private void notifyCrankRevsData(final CrankRevs.Data data) {
		LOG.v("notifyCrankRevsData", data);
		if (!crankListeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (CrankRevs.Listener listener : crankListeners) {
						listener.onCrankRevsData(data);
					}
				}
			});
		}
	}

	private void notifyWheelRevsData(final WheelRevs.Data data) {
		LOG.v("notifyWheelRevsData", data);
		if (!wheelListeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (WheelRevs.Listener listener : wheelListeners) {
						listener.onWheelRevsData(data);
					}
				}
			});
		}
	}

	private void processCrankRevsPacket(CrankRevsPacket packet) {
		synchronized (revsState) {
			// The reception time drives the accumulator times and becomes the Data's reception
			// instant, separate from the device event time carried in ticks.
			final long timeMs = ((Packet) packet).getReceptionTimeMsSinceRef();
			final TimeInstant timestamp = TimeInstant.fromMillisecondsSinceRef(timeMs);

			if (packet.hasCrankRevs()) {
				final int crankRevs = packet.getCrankRevs();
				final int crankRevsTimeTicks = packet.getCrankRevsTicks();

				// A null timestamp marks that no crank packet has yet been seen, so the else
				// branch seeds the channel instead.
				if (revsState.crankTimestamp != null) {
					// normal updates
					if (revsState.crankTimestamp.getLastDeviceTimeTicks() != crankRevsTimeTicks) {
						// Masking with 0xFFFF handles counter wrap. For example, last 65530 and
						// now 4 gives (4 - 65530) & 0xFFFF = 10 revs.
						final int deltaCrankRevs = (crankRevs - (int) revsState.crankAccumulator.getLastValue())
								& CodedValueAccumulator.ROLLOVER_TWO_BYTES;
						// Subtraction binds tighter than &, so the whole difference is masked.
						// Last 65000 and now 1000 gives 1536 ticks, which is 1.5 s at 1024 ticks
						// per second.
						final int deltTicks = packet.getCrankRevsTicks() - revsState.crankTimestamp.getLastDeviceTimeTicks()
								& CodedValueAccumulator.ROLLOVER_TWO_BYTES;
						final float deltaTimeSec = ((float) deltTicks) / packet.getCrankRevsTicksPerSecond();

						final float crankRevsPerSec = deltaCrankRevs / deltaTimeSec;

						// Rates of 10 rev/s (600 rpm) or more are discarded. The else branch then
						// moves the accumulator's last value without adding to the total and
						// leaves the timestamp's last tick unchanged.
						if (crankRevsPerSec < 10) {
							revsState.crankAccumulator.registerValue(crankRevs, timeMs);
							revsState.crankTimestamp.updateTimestampMurraySpecialEdition(crankRevsTimeTicks, timeMs);

							// linear correction of the cadence reported by KINETIC_IN_RIDE
							if (getObserver().getProductType().equals(ProductType.KINETIC_IN_RIDE)) {
								// Multiplying by 60L keeps the arithmetic in long, and the final
								// division truncates. For example, 2 revs over 1536 ticks at 1024
								// ticks per second gives 2*60*1024/1536 = 80 rpm.
								revsState.instantCrankRpm = (int) (deltaCrankRevs * 60L * packet.getCrankRevsTicksPerSecond() / deltTicks);
								LOG.w("process_CrankRevsPacket hack for KINETIC_IN_RIDE");
								float slope = 0.8652f;
								float intercept = 5.2617f;

								// This linear mapping applies only to that product type. For
								// example, 80 rpm becomes 80*0.8652 + 5.2617 = 74.48, which rounds
								// to 74.
								float hackedRPM = revsState.instantCrankRpm * slope + intercept;

								revsState.instantCrankRpm = Math.round(hackedRPM);
							}
							else {
								revsState.instantCrankRpm = (int) (deltaCrankRevs * 60L * packet.getCrankRevsTicksPerSecond() / deltTicks);
							}
							AngularSpeed crankAngularSpeed = AngularSpeed.fromRevolutionsPerMinute(revsState.instantCrankRpm);

							long accumulatedRevs = revsState.crankAccumulator.getAccumulatedValue();
							TimePeriod measurementPeriod = TimePeriod.fromMilliseconds(revsState.crankTimestamp
									.getCurrentDeviceTimePeriodMs());

							// The Data pairs the reception instant with the device-derived event
							// instant, the raw counter, the speed, the accumulated total and its
							// measurement period.
							revsState.crankData = new CrankRevs.Data(timestamp, TimeInstant.fromMillisecondsSinceRef(revsState.crankTimestamp
									.getCurrentDeviceTimeMs()), crankRevs, crankAngularSpeed, accumulatedRevs, measurementPeriod);

							registerCapability(Capability.CapabilityType.CrankRevs);
							notifyCrankRevsData(revsState.crankData);
						} else {
							LOG.w("process_CrankRevsPacket invalid crankRevsPerSec=", crankRevsPerSec, "crankRevsPerSec=", crankRevsPerSec,
									"deltaTimeSec=", deltaTimeSec, ", resetting");
							revsState.crankAccumulator.adjust(crankRevs, timeMs);
						}
					}
				} else {
					// first data capture
					revsState.crankAccumulator = new CodedValueAccumulator(crankRevs, timeMs, CodedValueAccumulator.ROLLOVER_TWO_BYTES);

					// The timestamp is built from the packet's own tick rollover and tick rate.
					// The following update seeds the last device ticks that the next packet is
					// compared against.
					revsState.crankTimestamp = new WFTimestamp(packet.getCrankRevsTickRolloverMs(), packet.getCrankRevsTicksPerSecond(), "crankRevs");
					revsState.crankTimestamp.updateTimestampMurraySpecialEdition(crankRevsTimeTicks, timeMs);
					// No earlier event exists to compare against, so the first sample reports zero
					// speed, zero accumulated revs and a zero period.
					revsState.crankData = new CrankRevs.Data(timestamp, TimeInstant.fromMillisecondsSinceRef(revsState.crankTimestamp
							.getCurrentDeviceTimeMs()), crankRevs, AngularSpeed.ZERO, 0, TimePeriod.ZERO);

					registerCapability(Capability.CapabilityType.CrankRevs);
					notifyCrankRevsData(revsState.crankData);
				}
			}
		}
	}

	private void processWheelRevsPacket(WheelRevsPacket packet) {
		synchronized (revsState) {
			final long timeMs = ((Packet) packet).getReceptionTimeMsSinceRef();
			final TimeInstant timestamp = TimeInstant.fromMillisecondsSinceRef(timeMs);

			if (packet.hasWheelRevs()) {
				// Wheel revs are read as a long because the wheel counter rolls over at four bytes
				// rather than two.
				final long wheelRevs = packet.getWheelRevs();
				final int wheelTimeTicks = packet.getWheelRevsTicks();

				if (revsState.wheelTimestamp != null) {
					// normal updates
					if (revsState.wheelTimestamp.getLastDeviceTimeTicks() != wheelTimeTicks) {
						// The wheel delta is masked at 32 bits. For example, last 4294967290 and
						// now 5 gives 11 revs.
						final long deltaWheelRevs = (wheelRevs - revsState.wheelAccumulator.getLastValue())
								& CodedValueAccumulator.ROLLOVER_FOUR_BYTES;
						// Wheel event time is still a 16-bit tick counter, so it uses the two-byte
						// mask just like the crank path.
						final int deltTicks = packet.getWheelRevsTicks() - revsState.wheelTimestamp.getLastDeviceTimeTicks()
								& CodedValueAccumulator.ROLLOVER_TWO_BYTES;
						final float deltaTimeSec = ((float) deltTicks) / packet.getWheelRevsTicksPerSecond();

						final float wheelRevsPerSec = deltaWheelRevs / deltaTimeSec;

						// Wheel rates of 50 rev/s (3000 rpm) or more are discarded, with the same
						// adjust-only handling as the crank path.
						if (wheelRevsPerSec < 50) {
							revsState.wheelAccumulator.registerValue(wheelRevs, timeMs);
							revsState.wheelTimestamp.updateTimestampMurraySpecialEdition(wheelTimeTicks, timeMs);

							// deltaWheelRevs is a long, so the product is computed in long before
							// the division truncates to whole rpm.
							revsState.instantWheelRpm = (int) (60 * deltaWheelRevs * packet.getWheelRevsTicksPerSecond() / deltTicks);
							AngularSpeed wheelAngularSpeed = AngularSpeed.fromRevolutionsPerMinute(revsState.instantWheelRpm);

							long accumulatedRevs = revsState.wheelAccumulator.getAccumulatedValue();
							TimePeriod measurementPeriod = TimePeriod.fromMilliseconds(revsState.wheelTimestamp.getCurrentDeviceTimePeriodMs());

							revsState.wheelData = new WheelRevs.Data(timestamp, TimeInstant.fromMillisecondsSinceRef(revsState.wheelTimestamp
									.getCurrentDeviceTimeMs()), wheelRevs, wheelAngularSpeed, accumulatedRevs, measurementPeriod);
							registerCapability(Capability.CapabilityType.WheelRevs);
							notifyWheelRevsData(revsState.wheelData);
						} else {
							LOG.w("process_WheelRevsPacket invalid wheelRevsPerSec=", wheelRevsPerSec, "deltaWheelRevs=", deltaWheelRevs,
									"deltaTimeSec=", deltaTimeSec, ", resetting");
							revsState.wheelAccumulator.adjust(wheelRevs, timeMs);
						}
					}
				} else {
					// first data capture
					revsState.wheelAccumulator = new CodedValueAccumulator(wheelRevs, timeMs, CodedValueAccumulator.ROLLOVER_FOUR_BYTES);

					revsState.wheelTimestamp = new WFTimestamp(packet.getWheelRevsTickRolloverMs(), packet.getWheelRevsTicksPerSecond(), "wheelRevs");
					revsState.wheelTimestamp.updateTimestampMurraySpecialEdition(wheelTimeTicks, timeMs);

					// As on the crank path, the first wheel sample carries zero speed, zero
					// accumulated revs and a zero period.
					revsState.wheelData = new WheelRevs.Data(timestamp, TimeInstant.fromMillisecondsSinceRef(revsState.wheelTimestamp
							.getCurrentDeviceTimeMs()), wheelRevs, AngularSpeed.ZERO, 0, TimePeriod.ZERO);

					registerCapability(Capability.CapabilityType.WheelRevs);
					notifyWheelRevsData(revsState.wheelData);
				}
			}
		}
	}
}
