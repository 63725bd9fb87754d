/*
 * Turns motion packets from a running sensor into per-interval run-motion metrics and, when a
 * speed source is set, a smoothness score. Packets enter through processPacket. Running MAM
 * packets are rebuilt as TXMAC packets, so a single path, processTxmacPacket, diffs each packet
 * against the previous one kept in state. All mutable data sits in one MotionState object, which
 * is also the lock for the getters, resets and speed-provider switches. Results are stored for
 * polling and posted to listeners through mCallbackHandler, and smoothness is recomputed right
 * after every motion update.
 */
package com.ralrevio.connector.conn.characteristics;

import android.content.Context;

import com.ralrevio.common.datatypes.Distance;
import com.ralrevio.common.datatypes.Rate;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.GpsConnector;
import com.ralrevio.connector.capabilities.ActivityType;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.RunMotion;
import com.ralrevio.connector.capabilities.RunSmoothness;
import com.ralrevio.connector.capabilities.SpeedProvider;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.mam.MAM_Packet;
import com.ralrevio.connector.packets.mam.MAM_RunningInfo;
import com.ralrevio.connector.packets.txmac.TXMAC_Packet;
import com.ralrevio.connector.util.WFTimestamp;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keep track of MAM_Packet / TXMAC_Packet and is a source of RunMotion & RunSmoothness data.
 */
public class MAM_Helper extends CharacteristicHelper implements RunMotion, RunSmoothness {

	private static final Logger logger = new Logger("MAM_Helper");

	/**
	 * Used as its own lock: every read or write of its fields, getters included, happens inside
	 * synchronized (state).
	 */
	private final MAM_Helper.MotionState state = new MAM_Helper.MotionState();

	/**
	 * Copy-on-write sets let the posted Runnables iterate while listeners are added or removed on
	 * other threads; adding the same listener twice keeps one entry.
	 */
	private final CopyOnWriteArraySet<RunMotion.Listener> motionListeners = new CopyOnWriteArraySet<RunMotion.Listener>();

	private final CopyOnWriteArraySet<RunSmoothness.Listener> smoothnessListeners = new CopyOnWriteArraySet<RunSmoothness.Listener>();

	/**
	 * Used only to start the internal GpsConnector in enableSmoothness.
	 */
	private final Context context;

	public MAM_Helper(Context context, Observer observer) {
		super(observer);
		this.context = context;
	}

	//********************************************************************
	// RunMotion & RunSmoothness Implementation

	@Override
	public void addListener(RunMotion.Listener listener) {
		motionListeners.add(listener);
	}

	@Override
	public void addListener(RunSmoothness.Listener listener) {
		smoothnessListeners.add(listener);
	}

	/**
	 * Stops the GPS connector only if this helper created it; a caller-supplied provider is
	 * dropped without being stopped. Afterwards isSmoothnessEnables returns false and
	 * processSmoothness produces nothing, but the last smoothnessData stays readable.
	 */
	@Override
	public void disableSmoothness() {
		logger.i("disableSmoothness");
		stopSpeedProvider();
		synchronized (state) {
			state.speedProvider = null;
			state.ownsSpeedProvider = false;
		}
	}

	/**
	 * If an owned GPS connector is already set, it is kept running. If a caller-supplied provider
	 * is set, or none is set, it is replaced by a newly started internal one.
	 */
	@Override
	public void enableSmoothness() {
		synchronized (state) {
			if (state.speedProvider != null && state.ownsSpeedProvider) {
				logger.i("enableSmoothness internal gpsSpeedProvider already setup");
			} else {
				enableSmoothness(null);
			}
		}
	}

	/**
	 * Any owned connector is stopped before the field is overwritten, so switching providers does
	 * not leave the old GPS connector running. Null creates, starts and owns a GpsConnector. A
	 * non-null provider is stored as is and not started here, so the caller controls its
	 * lifecycle.
	 */
	@Override
	public void enableSmoothness(SpeedProvider speedProvider) {
		logger.i("enableSmoothness", speedProvider != null ? "custom" : "internal");
		synchronized (state) {
			stopSpeedProvider();
			if (speedProvider == null) {
				GpsConnector gpsConnector = new GpsConnector();
				gpsConnector.start(context);
				state.speedProvider = gpsConnector;
				state.ownsSpeedProvider = true;
			} else {
				state.speedProvider = speedProvider;
				state.ownsSpeedProvider = false;
			}
		}
	}

	/**
	 * Null until the second TXMAC packet after construction or resetRunMotionData, because the
	 * first one only seeds the timestamp and lastPacket.
	 */
	@Override
	public RunMotion.Data getRunMotionData() {
		synchronized (state) {
			return state.motionData;
		}
	}

	/**
	 * Null until a smoothness above zero has been computed; neither resetRunMotionData nor
	 * disableSmoothness clears it.
	 */
	@Override
	public RunSmoothness.Data getRunSmoothnessData() {
		synchronized (state) {
			return state.smoothnessData;
		}
	}

	@Override
	public boolean isSmoothnessEnables() {
		synchronized (state) {
			return state.speedProvider != null;
		}
	}

	/**
	 * Packets of other types are ignored, so every packet of a connection can be fed here.
	 */
	@Override
	public void processPacket(Packet packet) {
		switch (packet.getType()) {
		case TXMAC_Packet:
			processTxmacPacket((TXMAC_Packet) packet);
			break;
		case MAM_Packet:
			processMamPacket((MAM_Packet) packet);
			break;
		default:
			break;
		}
	}

	@Override
	public void removeListener(RunMotion.Listener listener) {
		motionListeners.remove(listener);
	}

	@Override
	public void removeListener(RunSmoothness.Listener listener) {
		smoothnessListeners.remove(listener);
	}

	/**
	 * Clearing lastPacket makes the next TXMAC packet restart the timestamp and emit nothing, and
	 * accumMotionCount counts again from zero. The reset callback is posted only when motion
	 * listeners exist.
	 */
	@Override
	public void resetRunMotionData() {
		synchronized (state) {
			state.accumMotionCount = 0;
			state.timestamp = null;
			state.lastPacket = null;
			state.motionData = null;
		}
		
		if (!motionListeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override public void run() {
					for (RunMotion.Listener listener : motionListeners) {
						listener.onRunMotionDataReset();
					}
				}
			});
		}
	}
	
	//********************************************************************
	// Notifiers

	private void notifyRunMotionData(final RunMotion.Data data) {
		// Callbacks are posted on mCallbackHandler rather than called inline from the synchronized
		// block that produced the data; the data object is captured when posted.
		logger.d("notifyRunMotionData", data);
		if (!motionListeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override public void run() {
					for (RunMotion.Listener listener : motionListeners) {
						listener.onRunMotionData(data);
					}
				}
			});
		}
	}

	private void notifyRunSmoothnessData(final RunSmoothness.Data data) {
		logger.d("notifyRunSmoothnessData", data);
		if (!smoothnessListeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override public void run() {
					for (RunSmoothness.Listener listener : smoothnessListeners) {
						listener.onRunSmoothnessData(data);
					}
				}
			});
		}
	}

	//********************************************************************
	// Packet processors

	private final class MotionState {
		/**
		 * Sum of per-packet motion-count deltas since the last reset. Unlike a single diff8
		 * result, it is not limited to 8 bits.
		 */
		int accumMotionCount;
		/**
		 * Created on the first TXMAC packet after a reset and fed each packet's
		 * getMotionCountTime1024 and reception time. It supplies the device time and the time
		 * delta used for the step rate.
		 */
		WFTimestamp timestamp;
		/**
		 * Previous packet, the base for every wrap-around difference; null means the next packet
		 * only seeds state.
		 */
		TXMAC_Packet lastPacket;
		RunMotion.Data motionData;
		RunSmoothness.Data smoothnessData;
		/**
		 * Gps provided speed. Uses the supplied SpeedProvider, or creates an internal GpsConnector if null.
		 */
		SpeedProvider speedProvider;
		/**
		 * true if the speedProvider is owned internally (and started/stopped)
		 */
		boolean ownsSpeedProvider;
	}

	/**
	 * Non-running MAM packets are dropped silently. Running ones without motion count or jerk info
	 * are logged as errors and dropped. Ground contact time and vertical oscillation are optional
	 * and passed as null when absent, and swingingLegGct is always null.
	 */
	private void processMamPacket(MAM_Packet packet) {
		// Running MAM packets are converted to TXMAC packets
		if (packet.getActivityType() == ActivityType.RUNNING) {

			if (!packet.hasMotionCountInfo()) {
				logger.e("process_MAM_Packet no motion count info");
				return;
			}

			MAM_RunningInfo activityInfo = (MAM_RunningInfo) packet.getActivityInfo();
			
			if (!activityInfo.hasAccumJerk()) {
				logger.e("process_MAM_Packet no jerk info");
				return;
			}
			
			long receptionTimeMsSinceRef = packet.getReceptionTimeMsSinceRef();
			
			int ma_x = activityInfo.getAccumSquaredJerkX();
			int ma_y = activityInfo.getAccumSquaredJerkY();
			int ma_z = activityInfo.getAccumSquaredJerkZ();
			
			int motionCount = packet.getMotionCount();
			int lastMotionEventTime_1024s = packet.getLastMotionEventTime_1024s();
			
			Integer gctMs = activityInfo.hasAccumGroundContactTimeMs() ? activityInfo.getAccumGroundContactTimeMs() : null;
			Integer swingingLegGct = null;
			Integer vertOscMm = activityInfo.hasAccumVerticalOscillation() ? activityInfo.getAccumVerticalOscillationMm() : null;
			
			// The rebuilt packet keeps the MAM reception time, so both packet kinds share one time
			// base in processTxmacPacket.
			TXMAC_Packet pkt = new TXMAC_Packet(receptionTimeMsSinceRef,
					ma_x, ma_y, ma_z,
					motionCount, lastMotionEventTime_1024s,
					gctMs, swingingLegGct, vertOscMm);
			
			processTxmacPacket(pkt);
		}
	}
	
	/**
	 * Runs only from processTxmacPacket, which already holds the state lock; Java monitors are
	 * reentrant. It needs motion data, a speed provider, and speed data no more than 10000 ms from
	 * the motion time. Without a provider it returns quietly; every other miss logs a warning.
	 */
	private void processSmoothness() {
		synchronized (state) {
			if (state.motionData == null) {
				logger.w("process_smoothness cannot calculate smoothness, no runMotionData");
			} else if (state.speedProvider != null) {
				SpeedProvider.Data speedData = state.speedProvider.getSpeedData();
				if (speedData == null) {
					logger.w("process_smoothness cannot calculate smoothness, no speedData");
				} else {
					TimePeriod timeDiff = TimePeriod.between(state.motionData.getTime(), speedData.getTime());
					if (timeDiff.asMilliseconds() > 10000) {
						// Make sure the RunMotionData & SpeedData are < 10s apart
						logger.w("process_smoothness cannot calculate smoothness, runMotionData & speedData are too far apart. " +
								"run=",state.motionData.getTime(), "speedData=",speedData.getTime(), "delta=",timeDiff);
					} else {
						double smoothness = RunSmoothnessCalculator.calculateSmoothness(
								state.motionData.getMotionPowerX(),
								state.motionData.getMotionPowerY(),
								state.motionData.getMotionPowerZ(), 
								speedData.getSpeed().asMetersPerSecond());

						// Only results above zero are stored and sent; otherwise the previous
						// smoothnessData remains.
						if (smoothness > 0) { 
							state.smoothnessData = new RunSmoothness.Data(
									state.motionData.getTime(), 
									smoothness,
									RunSmoothnessCalculator.colorForSmoothness(smoothness), 
									state.motionData);

							notifyRunSmoothnessData(state.smoothnessData);
						}
					}
				}
			}
		}
	}

	/**
	 * The first packet after construction or reset only creates the timestamp and becomes
	 * lastPacket. Each later packet is diffed against lastPacket, with wrap-around at 8 bits for
	 * motion count, 24 bits for the three jerk sums and 16 bits for ground contact and vertical
	 * oscillation. Every per-step value is divided by the motion-count delta.
	 */
	private void processTxmacPacket(TXMAC_Packet packet) {
		synchronized (state) {
			long receptionTimeMsSinceRef = packet.getReceptionTimeMsSinceRef();

			if (state.lastPacket == null) {
				// A new instance on every restart means no timing carries over from before a
				// reset.
				state.timestamp = new WFTimestamp(64000, 1024, "TXMAC_Helper");
				state.timestamp.updateTimestampMurraySpecialEdition(packet.getMotionCountTime1024(),receptionTimeMsSinceRef);
				
			} else {
				state.timestamp.updateTimestampMurraySpecialEdition(packet.getMotionCountTime1024(),receptionTimeMsSinceRef);
				TimeInstant timestamp = TimeInstant.fromMillisecondsSinceRef(state.timestamp.getCurrentDeviceTimeMs());

				int mDeltaMotionCount = diff8(packet.getMotionCount(), state.lastPacket.getMotionCount());

				int mDeltaMax = diff24(packet.getMa_x(), state.lastPacket.getMa_x());
				int mDeltaMay = diff24(packet.getMa_y(), state.lastPacket.getMa_y());
				int mDeltaMaz = diff24(packet.getMa_z(), state.lastPacket.getMa_z());

				state.accumMotionCount += mDeltaMotionCount;

				// Comes from the timestamp update above. The guard below leaves the rate at zero
				// for a zero or negative delta. Example: 3 motions over 1000 ms give 3 * 60000 /
				// 1000 = 180 per minute.
				double deltaTimeMs = state.timestamp.getLastDeviceTimeDeltaMs();

				Rate steps = Rate.ZERO;
				if (deltaTimeMs > 0) {
					double motionPerMin = (mDeltaMotionCount * 60000.0) / deltaTimeMs; 
					steps = Rate.fromEventsPerMinute(motionPerMin); 
				}

				// -1 marks direction, spring and sway as unavailable when no motion occurred
				// between packets, which also avoids dividing by zero. Example: a jerk X delta of
				// 900 over 3 motions gives direction 300.
				double direction = -1;
				double spring = -1;
				double sway = -1;

				if (mDeltaMotionCount > 0) {
					direction = (double) mDeltaMax / mDeltaMotionCount; 
					spring = (double) mDeltaMay / mDeltaMotionCount;
					sway = (double) mDeltaMaz / mDeltaMotionCount;
				}

				// Needs gct in both packets. Example: totals 65530 then 10 give diff16 = 16; over
				// 2 motions that is a per-step gct of 8 ms, truncated by the long cast.
				TimePeriod gct = null;
				if (mDeltaMotionCount > 0 && packet.hasGct() && state.lastPacket.hasGct()) {
					// Per step gct
					 gct = TimePeriod.fromMilliseconds((long) ((double) diff16(packet.getGctMs(), state.lastPacket.getGctMs()) / mDeltaMotionCount));
				}

				Distance bounce = null;
				if (mDeltaMotionCount > 0 && packet.hasVerticalOsc() && state.lastPacket.hasVerticalOsc()) {
					// Per step bounce
					bounce = Distance.fromMillimeters((double) diff16(packet.getVerticalOsc(),state.lastPacket.getVerticalOsc()) / mDeltaMotionCount);
				}

				// Both this reception-based time and the device time from the timestamp go into
				// the data object.
				TimeInstant timestampRef = TimeInstant.fromMillisecondsSinceRef(receptionTimeMsSinceRef);
				
				state.motionData = new RunMotion.Data(timestampRef, timestamp,
						state.accumMotionCount, steps, direction, spring, sway, gct, bounce);
				
				// Both capabilities are registered on every motion update, whether or not a speed
				// provider is set.
				registerCapability(Capability.CapabilityType.RunMotion);
				registerCapability(Capability.CapabilityType.RunSmoothness);
				
				notifyRunMotionData(state.motionData);
				// Called after motionData is replaced, so smoothness uses the newest motion
				// powers.
				processSmoothness();
			}

			// Updated for every packet, the seeding one included, so deltas are always against the
			// immediately previous packet.
			state.lastPacket = packet;
		}
	}

	/**
	 * The cast holds because ownsSpeedProvider is set true only where the field receives a new
	 * GpsConnector. This stops the connector but leaves the field set; callers reset it.
	 */
	private void stopSpeedProvider() {
		synchronized (state) {
			if (state.speedProvider != null && state.ownsSpeedProvider) {
				((GpsConnector)state.speedProvider).stop();
			}
		}
	}
	
	//********************************************************************
	// CharacteristicHelper OVERRIDEs

	@Override
	protected void clearListeners() {
		motionListeners.clear();
		smoothnessListeners.clear();
		// Listener cleanup also stops an owned GPS connector and clears it, so a later
		// enableSmoothness starts a new one. A caller-supplied provider stays set.
		synchronized (state) {
			stopSpeedProvider();
			if (state.ownsSpeedProvider) {
				state.speedProvider = null;
				state.ownsSpeedProvider = false;
			}
		}
	}

	//********************************************************************
	// Helpers

	private static int diff16(int thisVal, int lastVal) {
		// Masking the two's-complement difference gives the forward distance on a 16-bit wrapping
		// counter: 10 after 65530 gives 16.
		int diff = (thisVal - lastVal) & 0xFFFF;
		return diff;
	}

	private static int diff24(int thisVal, int lastVal) {
		// Same for 24-bit counters: 5 after 16777214 gives 7.
		int diff = (thisVal - lastVal) & 0xFFFFFF;
		return diff;
	}

	private static int diff8(int thisVal, int lastVal) {
		// Same for 8-bit counters: 3 after 250 gives 9; only differences below 256 can be
		// represented.
		int diff = (thisVal - lastVal) & 0xFF;
		return diff;
	}
}
