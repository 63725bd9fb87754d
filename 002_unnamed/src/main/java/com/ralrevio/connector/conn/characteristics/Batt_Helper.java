/*
 * Provides the battery capability. Up to three BLE characteristics can be queued for reading, and
 * incoming level packets become Battery.Data with a coarse BatteryLevel. The latest value is
 * cached in State and posted to listeners. For the product type detected by isStagesPower, that
 * check is done once and cached, and it changes both which characteristics are read and which
 * level mapping applies.
 */
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Battery;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.conn.devices.btle.BTLEGatt;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.batt.BatteryLevelPacket;
import com.ralrevio.connector.packets.batt.LevelStatePacket;

import java.util.concurrent.CopyOnWriteArraySet;

public class Batt_Helper extends CharacteristicHelper implements Battery {

	private static final Logger log = new Logger("Batt_Helper");

	public static final int LEVEL_UNKNOWN = -1;
	public static final int MIN_LEVEL_CRITICAL = 1;
	public static final int MIN_LEVEL_LOW = 11;
	public static final int MIN_LEVEL_GOOD = 51;

	/**
	 * Maps a numeric level to a band. For example, 51 and above gives GOOD, 11 to 50 gives LOW,
	 * and 1 to 10 gives CRITICAL. Zero or anything negative, including LEVEL_UNKNOWN (-1), gives
	 * UNKNOWN.
	 */
	private static BatteryLevel toBatteryLevel(int level) {
		if (level >= MIN_LEVEL_GOOD) {
			return BatteryLevel.GOOD;
		} else if (level >= MIN_LEVEL_LOW) {
			return BatteryLevel.LOW;
		} else if (level >= MIN_LEVEL_CRITICAL) {
			return BatteryLevel.CRITICAL;
		} else {
			return BatteryLevel.UNKNOWN;
		}
	}

	/**
	 * Coarser bands used for the detected product type. For example, 16 gives GOOD, 6 to 15 gives
	 * LOW, and 1 to 5 gives CRITICAL. Zero or below gives UNKNOWN.
	 */
	private static BatteryLevel toCoarseBatteryLevel(int level) {
		if (level > 15) {
			return BatteryLevel.GOOD;
		} else if (level > 5) {
			return BatteryLevel.LOW;
		} else if (level > 0) {
			return BatteryLevel.CRITICAL;
		} else {
			return BatteryLevel.UNKNOWN;
		}
	}

	private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<Listener>();

	private final BTLECharacteristic levelCharacteristic;
	private final BTLECharacteristic levelStateCharacteristic;
	private final BTLECharacteristic powerStateCharacteristic;
	private final BTLEGatt gatt;

	private final State state = new State();

	/**
	 * With no characteristics and no gatt, sendReadBatteryData always returns false, and data only
	 * changes through packets passed to processPacket.
	 */
	public Batt_Helper(Observer observer) {
		this(observer, null, null, null, null);
	}

	public Batt_Helper(Observer observer, 
			BTLECharacteristic battLevCharacteristic,
			BTLECharacteristic levelStateCharacteristic, 
			BTLECharacteristic powerStateCharacteristic,
			BTLEGatt gatt) {
		super(observer);
		this.levelCharacteristic = battLevCharacteristic;
		this.levelStateCharacteristic = levelStateCharacteristic;
		this.powerStateCharacteristic = powerStateCharacteristic;
		this.gatt = gatt;
	}

	@Override
	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	@Override
	public Battery.Data getBatteryData() {
		synchronized (state) {
			return state.data;
		}
	}

	@Override
	public void processPacket(Packet packet) {
		// PowerStatePacket passes this filter but has no case below, so it leaves the cached data
		// unchanged.
		if (packet.isType(Packet.Type.BatteryLevelPacket)
				|| packet.isType(Packet.Type.PowerStatePacket)
				|| packet.isType(Packet.Type.LevelStatePacket)) {

			final boolean isStagesPower = isStagesPower();
			BatteryLevel newBatteryLevel = null;

			synchronized (state) {
				switch (packet.getType()) {
				case BatteryLevelPacket:
					// For the detected product type, BatteryLevelPacket is ignored, and only
					// LevelStatePacket updates the data.
					if (!isStagesPower) {
						BatteryLevelPacket levelPacket = (BatteryLevelPacket) packet;
						newBatteryLevel = toBatteryLevel(levelPacket.getBatteryLevel());
						// The timestamp comes from the packet's reception time, not from when it
						// is processed.
						state.data = new Battery.Data(TimeInstant.fromMillisecondsSinceRef(packet.getReceptionTimeMsSinceRef()), newBatteryLevel);
						notifyBatteryData(state.data);
					}
					break;

				case LevelStatePacket:
					LevelStatePacket levelStatePacket = (LevelStatePacket) packet;
					if (isStagesPower) {
						newBatteryLevel = toCoarseBatteryLevel(levelStatePacket.getBatteryLevel());
					} else {
						newBatteryLevel = toBatteryLevel(levelStatePacket.getBatteryLevel());
					}
					state.data = new Battery.Data(TimeInstant.fromMillisecondsSinceRef(packet.getReceptionTimeMsSinceRef()), newBatteryLevel);
					notifyBatteryData(state.data);
					break;

				default:
					break;
				}
			}
		}
	}

	@Override
	public void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	@Override
	public boolean sendReadBatteryData() {
		// Returns true whenever a gatt is present, even if no read was queued. True means reads
		// were queued, not that they completed. Their values arrive later as packets through
		// processPacket.
		boolean discoverSuccess = false;
		if (gatt != null) {
			BTLECharacteristic levCharacteristic = levelCharacteristic;
			BTLECharacteristic levStateCharacteristic = levelStateCharacteristic;
			BTLECharacteristic powerStateCharacteristic = null;

			// A Stages power meter is read only through its level state characteristic.
			if (isStagesPower()) {
				levCharacteristic = null;
			} else {
				powerStateCharacteristic = this.powerStateCharacteristic;
			}
			if (levCharacteristic != null) {
				gatt.queueCommand(levCharacteristic.createRead());
			}
			if (levStateCharacteristic != null) {
				gatt.queueCommand(levStateCharacteristic.createRead());
			}
			if (powerStateCharacteristic != null) {
				gatt.queueCommand(powerStateCharacteristic.createRead());
			}

			// This starts the queued reads after all of them are enqueued.
			gatt.executeCurrentCommandAndCheckNext();

			discoverSuccess = true;
		}
		return discoverSuccess;
	}

	/**
	 * @return true if the connected device is a Stages power meter.
	 */
	private boolean isStagesPower() {
		synchronized (state) {
			// Decided on the first call from the product type at that moment, then kept for the
			// helper's lifetime.
			if (state.stagesPower == null) {
				if (getObserver().getProductType() == ProductType.STAGES_POWER) {
					state.stagesPower = true;
				} else {
					state.stagesPower = false;
				}
			}
			return state.stagesPower != null ? state.stagesPower : false;
		}
	}

	private void notifyBatteryData(final Battery.Data data) {
		log.d("notifyBatteryData", data);
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Listener l : listeners) {
						l.onBatteryData(data);
					}
				}
			});
		}
	}

	@Override
	protected void clearListeners() {
		listeners.clear();
	}

	private static class State {
		Battery.Data data;
		Boolean stagesPower;
	}

	@Override
	public void onDeviceConnected() {
		super.onDeviceConnected();

		// Battery is registered on every connection, unconditionally.
		registerCapability(Capability.CapabilityType.Battery);
	}

}
