/*
 * Tracks the device's tap counter and reports DOUBLE tap totals to listeners. processPacket takes
 * the counter and reception time from MAM and TXMAC packets and passes them to recordTap.
 * recordTap keeps one CodedValueAccumulator per TapType in TapState. The first reading creates the
 * accumulator and registers the DeviceTap capability. Later readings update the stored Data and
 * post it to listeners. All reads and writes of TapState happen under its own monitor, while
 * listener callbacks are posted to mCallbackHandler and run later.
 */
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.DeviceTap;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.mam.MAM_Packet;
import com.ralrevio.connector.packets.txmac.TXMAC_Packet;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Helper class responsible for decoding external tap characteristics and vending the the information to listeners.
 * <p>
 * Creates DOUBLE tap types
 * 
 */
public class DT_Helper extends CharacteristicHelper implements DeviceTap {

	private final static Logger LOG = new Logger("DT_Helper");

	/**
	 * Copy-on-write set, so the posted runnables can iterate it while other threads add or remove
	 * listeners.
	 */
	private final CopyOnWriteArraySet<DeviceTap.Listener> listeners = new CopyOnWriteArraySet<DeviceTap.Listener>();

	/**
	 * Used both as the lock and as the holder of the per-type maps; every access to its maps below
	 * synchronizes on it.
	 */
	private final TapState state = new TapState();

	public DT_Helper(Observer observer) {
		super(observer);
	}

	// ///////////////////////////////////////////////////////////////
	// DeviceTap methods
	// //////////////////////////////////////////////////////////////

	@Override
	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	@Override
	public DeviceTap.Data getDeviceTapData(TapType type) {
		// Returns null for a type until recordTap has stored a value, and again after
		// resetDeviceTapData removes it.
		synchronized (state) {
			return state.tapData.get(type);
		}
	}

	@Override
	public void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	@Override
	public void resetDeviceTapData(final TapType type) {
		LOG.i("resetDeviceTapData", type);

		// Resetting the accumulator and dropping the cached Data happen under the same lock, so
		// recordTap cannot store a value from before the reset.
		synchronized (state) {
			CodedValueAccumulator accumulator = state.accumulators.get(type);
			if (accumulator != null) {
				accumulator.reset();
				state.tapData.remove(type);
			} else {
				LOG.w("resetDeviceTapData", type, "accumulator not found");
			}
		}

		// Listeners hear of the reset even when no accumulator exists for the type, because this
		// runs outside the null check.
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (DeviceTap.Listener l : listeners) {
						l.onDeviceTapDataReset(type);
					}
				}
			});
		}
	}

	// ///////////////////////////////////////////////////////////////
	// Handle packets
	// //////////////////////////////////////////////////////////////

	@Override
	public void processPacket(Packet packet) {
		// Both packet kinds feed the same DOUBLE accumulator; other packet types are ignored.
		switch (packet.getType()) {
		case MAM_Packet: {
			MAM_Packet mpkt = (MAM_Packet) packet;
			if (mpkt.hasTapDetectEventCounter()) {
				long tapCtr = mpkt.getTapDetectEventCounter();
				long msSinceRef = mpkt.getReceptionTimeMsSinceRef();
				recordTap(TapType.DOUBLE, tapCtr, msSinceRef);
			}
			return;
		}
		case TXMAC_Packet: {
			TXMAC_Packet tpkt = (TXMAC_Packet) packet;
			if (tpkt.hasTapCount()) {
				long tapCtr = tpkt.getTapCount();
				long msSinceRef = tpkt.getReceptionTimeMsSinceRef();
				recordTap(TapType.DOUBLE, tapCtr, msSinceRef);
			}
			return;
		}
		default:
			return;
		}
	}

	// /////////////////////////////////////////////////////////////////
	// Private Methods
	// ////////////////////////////////////////////////////////////////

	/**
	 * Handle the tap accumulation and signal new value events if needed
	 * 
	 * @param type
	 * @param tapCount
	 * @param msSinceReffered
	 */
	private void recordTap(TapType type, long tapCount, long msSinceReffered) {
		// The lock covers the accumulator update and the map write, so getDeviceTapData never sees
		// a half-applied change.
		synchronized (state) {
			CodedValueAccumulator acc = state.accumulators.get(type);
			// The first reading only seeds the accumulator with the raw count and time; no Data is
			// stored or sent until a later packet is registered.
			if (acc == null) {
				// First packet ever lets start the sessiosn
				acc = new CodedValueAccumulator(tapCount, msSinceReffered, 255L);
				state.accumulators.put(type, acc);
				registerCapability(Capability.CapabilityType.DeviceTap);
			} else {
				// Data is rebuilt and pushed only when registerValue returns true; otherwise the
				// packet leaves the stored state unchanged.
				if (acc.registerValue(tapCount, msSinceReffered)) {
					DeviceTap.Data data = new DeviceTap.Data(TimeInstant.fromMillisecondsSinceRef(msSinceReffered), type, acc.getAccumulatedValue());
					state.tapData.put(type, data);
					notifyDeviceTapData(data);
				}
			}
		}
	}

	/**
	 * Notifies listeners a new DeviceTap Data is available
	 * 
	 * @param data
	 */
	private void notifyDeviceTapData(final DeviceTap.Data data) {
		LOG.d("notifyDeviceTapData", data);

		// No runnable is posted when nobody is listening; listeners added after the check miss
		// this value.
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (DeviceTap.Listener l : listeners) {
						l.onDeviceTapData(data);
					}
				}
			});
		}
	}

	@Override
	protected void clearListeners() {
		listeners.clear();
	}

	/**
	 * Both maps are keyed by TapType, and tapData holds an entry only for types whose accumulator
	 * has reported a value.
	 */
	private static class TapState {

		final Map<TapType, DeviceTap.Data> tapData = new HashMap<TapType, DeviceTap.Data>();
		final Map<TapType, CodedValueAccumulator> accumulators = new HashMap<TapType, CodedValueAccumulator>();

	}

}
