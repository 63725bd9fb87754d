/*
 * Caches and reports device identity strings such as name, revisions, model, serial number and
 * system ID. Device-info packets reach processPacket, which maps each packet type to a
 * DeviceInfo.Type. It stores the string in per-device SharedPreferences and posts it to listeners.
 * getDeviceInfo reads only from those preferences, so values from earlier sessions stay available.
 * BTLE devices can also request a fresh value: the constructor maps the supplied GATT
 * characteristics to DeviceInfo types, and sendReadDeviceInfo queues a read on the matching one.
 */
package com.ralrevio.connector.conn.characteristics;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.DeviceInfo;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.conn.devices.btle.BTLEGatt;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.device.FirmwareRevisionPacket;
import com.ralrevio.connector.packets.device.HardwareRevisionPacket;
import com.ralrevio.connector.packets.device.ManufacturerNamePacket;
import com.ralrevio.connector.packets.device.ModelNumberPacket;
import com.ralrevio.connector.packets.device.SerialNumberPacket;
import com.ralrevio.connector.packets.device.SoftwareRevisionPacket;
import com.ralrevio.connector.packets.device.SystemIdPacket;
import com.ralrevio.connector.packets.general.DeviceNamePacket;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Helper class responsible for decoding device info characteristics and vending the the information to listeners.
 * 
 */
public class DeviceInfo_Helper extends CharacteristicHelper implements DeviceInfo {

	private final static Logger LOG = new Logger("DeviceInfo_Helper");

	/**
	 * Package-private and copy-on-write, so the posted runnable can iterate while listeners
	 * change.
	 */
	final CopyOnWriteArraySet<DeviceInfo.Listener> listeners = new CopyOnWriteArraySet<DeviceInfo.Listener>();

	/**
	 * Holds only the characteristics the device actually offered; types left out make
	 * sendReadDeviceInfo return false.
	 */
	private final Map<Type, BTLECharacteristic> characteristics = new HashMap<Type, BTLECharacteristic>();

	private final BTLEGatt gatt;

	private final SharedPreferences prefs;
	/**
	 * One editor is created up front and reused for every write in processPacket.
	 */
	private final SharedPreferences.Editor prefsEditor;

	/**
	 * Simple constructor used by non BTLE devices. They will not be able to read from a characteristic and will therefore make some data inaccessible
	 * 
	 * @param context
	 * @param deviceId
	 * @param observer
	 */
	public DeviceInfo_Helper(Context context, String deviceId, Observer observer) {
		// With no characteristics and no gatt, every sendReadDeviceInfo call returns false, and
		// values come only from packets or earlier saved preferences.
		this(context, deviceId, observer, null, null);
	}

	/**
	 * Constructor for BTLE devices, allowing device info to be read from the given characteristics
	 * 
	 * @param context
	 * @param deviceId
	 * @param observer
	 * @param characteristics
	 * @param gatt
	 */
	public DeviceInfo_Helper(Context context, String deviceId, Observer observer, Map<BTLECharacteristic.Type, BTLECharacteristic> characteristics, BTLEGatt gatt) {
		super(observer);

		// The preference file name includes deviceId, so each device keeps its own cached strings.
		this.prefs = context.getSharedPreferences("DeviceInfo_Helper-" + deviceId, Context.MODE_PRIVATE);
		this.prefsEditor = prefs.edit();

		// A null map leaves the characteristic table empty; each lookup below translates a
		// BTLECharacteristic.Type into the matching DeviceInfo.Type.
		if (characteristics != null) {

			BTLECharacteristic deviceName = characteristics.get(BTLECharacteristic.Type.GENERAL_DEVICE_NAME);

			if (deviceName != null) {
				this.characteristics.put(Type.DEVICE_NAME, deviceName);
			}

			BTLECharacteristic firmwareRevision = characteristics.get(BTLECharacteristic.Type.DEVICE_FIRMWARE_REV);

			if (firmwareRevision != null) {
				this.characteristics.put(Type.FIRMWARE_REVISION, firmwareRevision);
			}

			BTLECharacteristic hardwareRevision = characteristics.get(BTLECharacteristic.Type.DEVICE_HARDWARE_REV);

			if (hardwareRevision != null) {
				this.characteristics.put(Type.HARDWARE_REVISION, hardwareRevision);
			}

			BTLECharacteristic manufacturerName = characteristics.get(BTLECharacteristic.Type.DEVICE_MANUFACTURER_NAME);

			if (manufacturerName != null) {
				this.characteristics.put(Type.MANUFACTURER_NAME, manufacturerName);
			}

			BTLECharacteristic modelNumber = characteristics.get(BTLECharacteristic.Type.DEVICE_MODEL_NUMBER);

			if (modelNumber != null) {
				this.characteristics.put(Type.MODEL_NUMBER, modelNumber);
			}

			BTLECharacteristic softwareRevision = characteristics.get(BTLECharacteristic.Type.DEVICE_SOFTWARE_REV);

			if (softwareRevision != null) {
				this.characteristics.put(Type.SOFTWARE_REVISION, softwareRevision);
			}

			// This looks up DEVICE_SYSTEM_ID and stores it under SYSTEM_ID, so
			// sendReadDeviceInfo(SYSTEM_ID) can read it.
			BTLECharacteristic systemID = characteristics.get(BTLECharacteristic.Type.DEVICE_SYSTEM_ID);

			if (systemID != null) {
				this.characteristics.put(Type.SYSTEM_ID, systemID);
			}

			BTLECharacteristic serialNumber = characteristics.get(BTLECharacteristic.Type.DEVICE_SERIAL_NUMBER);

			if (serialNumber != null) {
				this.characteristics.put(Type.SERIAL_NUMBER, serialNumber);
			}
		}

		// May be null even when characteristics were given; sendReadDeviceInfo checks gatt first.
		this.gatt = gatt;
	}

	// ///////////////////////////////////////////////////////////////
	// DeviceInfo methods
	// //////////////////////////////////////////////////////////////

	@Override
	public void addListener(DeviceInfo.Listener listener) {
		listeners.add(listener);
	}

	@Override
	public String getDeviceInfo(Type type) {
		// Keyed by the enum constant name, matching the key processPacket writes; returns null if
		// that type was never received.
		return prefs.getString(type.name(), null);
	}

	@Override
	public boolean sendReadDeviceInfo(Type type) {
		if (gatt != null) {
			BTLECharacteristic characteristic = characteristics.get(type);
			if (characteristic != null) {
				// The read is queued and then the gatt is asked to run its current command. True
				// means only that the request was queued, not that a value has arrived.
				gatt.queueCommand(characteristic.createRead());
				gatt.executeCurrentCommandAndCheckNext();
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public void removeListener(DeviceInfo.Listener listener) {
		listeners.remove(listener);
	}

	@Override
	public void onDeviceConnected() {
		super.onDeviceConnected();
		// The capability is registered on each connection.
		registerCapability(Capability.CapabilityType.DeviceInfo);
	}

	// ///////////////////////////////////////////////////////////////
	// Process packets
	// //////////////////////////////////////////////////////////////

	@Override
	public void processPacket(Packet packet) {

		// Both stay null for unrelated packet types, which the final check then skips.
		Type type = null;
		String value = null;

		switch (packet.getType()) {
		case DeviceNamePacket: {
			DeviceNamePacket dnp = (DeviceNamePacket) packet;
			type = Type.DEVICE_NAME;
			value = dnp.getDeviceName();
			break;
		}
		case FirmwareRevisionPacket: {
			FirmwareRevisionPacket frp = (FirmwareRevisionPacket) packet;
			type = Type.FIRMWARE_REVISION;
			value = frp.getFirmwareRevisionNumber();
			break;
		}
		case HardwareRevisionPacket: {
			HardwareRevisionPacket hrp = (HardwareRevisionPacket) packet;
			type = Type.HARDWARE_REVISION;
			value = hrp.getHardwareRevision();
			break;
		}
		case ManufacturerNamePacket: {
			ManufacturerNamePacket mnp = (ManufacturerNamePacket) packet;
			type = Type.MANUFACTURER_NAME;
			value = mnp.getManufacturerName();
			break;
		}
		case ModelNumberPacket: {
			ModelNumberPacket mnp = (ModelNumberPacket) packet;
			type = Type.MODEL_NUMBER;
			value = mnp.getModelNumber();
			break;
		}
		case SerialNumberPacket: {
			SerialNumberPacket snp = (SerialNumberPacket) packet;
			type = Type.SERIAL_NUMBER;
			value = snp.getSerialNumber();
			break;
		}
		case SoftwareRevisionPacket: {
			SoftwareRevisionPacket srp = (SoftwareRevisionPacket) packet;
			type = Type.SOFTWARE_REVISION;
			value = srp.getSoftwareRevision();
			break;
		}
		case SystemIdPacket: {
			SystemIdPacket sip = (SystemIdPacket) packet;
			type = Type.SYSTEM_ID;
			// The system ID bytes are turned into a string with the platform default charset.
			value = new String(sip.getSystemId());
			break;
		}
		default:
			break;
		}

		// A null value is neither cached nor sent, so an older cached value is kept. apply writes
		// the preferences asynchronously, but the in-memory value is visible to getDeviceInfo at
		// once.
		if (type != null && value != null) {
			prefsEditor.putString(type.name(), value).apply();
			notifyDeviceInfoData(type, value);
		}
	}

	// /////////////////////////////////////////////////////////////////
	// Private Methods
	// ////////////////////////////////////////////////////////////////

	/**
	 * Signal DeviceInfo data is available
	 * 
	 * @param type
	 * @param value
	 */
	private void notifyDeviceInfoData(final DeviceInfo.Type type, final String value) {
		LOG.v("notifyDeviceInfoData", type, value);

		// The type and value are final captures, so the runnable delivers exactly this reading
		// even if later packets arrive first.
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (DeviceInfo.Listener l : listeners) {
						l.onDeviceInfo(type, value);
					}
				}
			});
		}
	}

	@Override
	protected void clearListeners() {
		listeners.clear();
	}

}
