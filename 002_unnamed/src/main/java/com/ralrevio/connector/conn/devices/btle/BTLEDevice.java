/*
 * Wraps a BLE GATT link as a GenericDevice. A BTLEGatt built in the constructor reports connection
 * events, discovered characteristics, packets, RSSI and write results to gattObserver, which
 * passes each event to the registered CharacteristicHelper map and then to the device observer.
 * Each service discovery disables every helper except Conn_Helper, then re-enables or creates
 * helpers for each recognised characteristic group. Helpers call back through one shared
 * HelperObserver, which forwards capability and firmware events outward and gives them the gatt,
 * the connection state and the product type. Disconnecting is delayed when a firmware helper
 * exists or a shutdown write was sent.
 */
package com.ralrevio.connector.conn.devices.btle;

import android.content.Context;
import android.os.Handler;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.characteristics.ActivityControl_Helper;
import com.ralrevio.connector.conn.characteristics.ActivityDownload_Helper;
import com.ralrevio.connector.conn.characteristics.Batt_Helper;
import com.ralrevio.connector.conn.characteristics.CPMCPS_Helper;
import com.ralrevio.connector.conn.characteristics.CPMCPW_Helper;
import com.ralrevio.connector.conn.characteristics.CPMM_Helper;
import com.ralrevio.connector.conn.characteristics.CSCM_Helper;
import com.ralrevio.connector.conn.characteristics.CharacteristicHelper;
import com.ralrevio.connector.conn.characteristics.Conn_Helper;
import com.ralrevio.connector.conn.characteristics.DT_Helper;
import com.ralrevio.connector.conn.characteristics.DWE_Helper;
import com.ralrevio.connector.conn.characteristics.DeviceInfo_Helper;
import com.ralrevio.connector.conn.characteristics.FCP_HelperManager;
import com.ralrevio.connector.conn.characteristics.FD_Helper;
import com.ralrevio.connector.conn.characteristics.HRM_Helper;
import com.ralrevio.connector.conn.characteristics.MAM_Helper;
import com.ralrevio.connector.conn.characteristics.RFLKT_Helper;
import com.ralrevio.connector.conn.characteristics.RSCM_Helper;
import com.ralrevio.connector.conn.characteristics.RunCalib_Helper;
import com.ralrevio.connector.conn.characteristics.WCCP_Helper;
import com.ralrevio.connector.conn.characteristics.XMotion_Helper;
import com.ralrevio.connector.conn.connections.params.BTLEConnectionParams;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.conn.devices.GenericDevice;
import com.ralrevio.connector.firmware.FirmwareChecker;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.util.log.GoogleAnalytics;

import java.util.Map;

/**
 * Sets up the characteristic helpers in response to onDeviceServicesDiscovered and forwards
 * the GATT connection events to the helpers and the device observer.
 */
public final class BTLEDevice extends GenericDevice {

	/**
	 * Tagged with the connection name at construction, so log lines from several devices can be
	 * told apart.
	 */
	private final Logger logger;

	/**
	 * Created once in the constructor with gattObserver; passed to Batt_Helper and
	 * DeviceInfo_Helper and handed to other helpers through getBlteGatt.
	 */
	private final BTLEGatt gatt;

	/**
	 * One instance is the observer of every helper this class creates, including the Conn_Helper
	 * registered in the constructor.
	 */
	private final HelperObserver helperObserver = new HelperObserver();

	/**
	 * Adapter through which helpers reach the device: event methods forward to the device observer
	 * with this device as the source, and query methods delegate to the enclosing BTLEDevice.
	 */
	private class HelperObserver implements CharacteristicHelper.Observer, FCP_HelperManager.Observer {

		@Override
		public void onNewCapabilityDetected(Capability.CapabilityType capabilityType) {
			// Helpers report only the capability type; the device observer is also told which
			// device it came from.
			getObserver().onNewCapabilityDetected(BTLEDevice.this, capabilityType);
		}

		//
		// FCP_HelperManager.Observer
		//

		@Override
		public void onFirmwareUpgradeRequired(String currentVersion, String recommendedVersion) {
			// The two version strings are passed on unchanged; note that the observer method is
			// named onFirmwareUpdateRequired.
			getObserver().onFirmwareUpdateRequired(BTLEDevice.this, currentVersion, recommendedVersion);
		}

		@Override
		public boolean isConnected() {
			return BTLEDevice.this.isConnected();
		}

		@Override
		public void interupt(boolean cleanDiscovery) {
			BTLEDevice.this.interupt(cleanDiscovery);
		}

		@Override
		public BTLEGatt getBlteGatt() {
			return BTLEDevice.this.getBlteGatt();
		}

		@Override
		public Capability getCurrentCapability(Capability.CapabilityType capabilityType) {
			return BTLEDevice.this.getCurrentCapability(capabilityType);
		}

		@Override
		public ProductType getProductType() {
			return BTLEDevice.this.getProductType();
		}
	}

	//
	// BTLEGatt.Observer
	//

	private final BTLEGatt.Observer gattObserver = new BTLEGatt.Observer() {

		@Override
		public void onDeviceConnecting() {
			logger.d("<< onDeviceConnecting");

			// Helpers are told first and the device observer last, so by the time the observer
			// hears of the event every helper has already reacted to it; the other connection
			// events below keep the same order.
			for (CharacteristicHelper helper : mHelpers.values()) {
				helper.onDeviceConnecting();
			}

			getObserver().onDeviceConnecting(BTLEDevice.this);
		}

		@Override
		public void onDeviceConnected() {
			logger.d("<< onDeviceConnected");

			for (CharacteristicHelper helper : mHelpers.values()) {
				helper.onDeviceConnected();
			}

			// Records the connection through GoogleAnalytics, tagged with the product type, before
			// the observer is notified.
			GoogleAnalytics.btConnected(getContext(), getProductType());

			getObserver().onDeviceConnected(BTLEDevice.this);
		}

		@Override
		public void onDeviceDisconnecting() {
			logger.d("<< onDeviceDisconnecting");

			for (CharacteristicHelper helper : mHelpers.values()) {
				helper.onDeviceDisconnecting();
			}

			getObserver().onDeviceDisconnecting(BTLEDevice.this);
		}

		@Override
		public void onDeviceDisconnected() {
			logger.d("<< onDeviceDisconnected");

			for (CharacteristicHelper helper : mHelpers.values()) {
				helper.onDeviceDisconnected();
			}

			getObserver().onDeviceDisconnected(BTLEDevice.this);
		}

		@Override
		public void onDeviceServicesDiscovered(Map<BTLECharacteristic.Type, BTLECharacteristic> characteristics) {

			// Logs the number of characteristics, then each type on its own line.
			logger.d("<< onDeviceServicesDiscovered", characteristics.size());

			for (BTLECharacteristic.Type type : characteristics.keySet()) {
				logger.d("<< onDeviceServicesDiscovered", type);
			}

			// Lookups below go through this map returned by copyHelpers, not through mHelpers
			// directly.
			Map<Class<? extends CharacteristicHelper>, CharacteristicHelper> existingHelpers = copyHelpers();

			final Context context = getContext();

			// Every helper except Conn_Helper is disabled first; the blocks below re-enable those
			// whose characteristics were found again. A helper whose characteristic is no longer
			// reported stays disabled but is not unregistered here.
			for (CharacteristicHelper helper : existingHelpers.values()) {
				if (!(helper instanceof Conn_Helper)) {
					helper.disable();
				}
			}

			//
			// Special helper handling first
			//

			// RFLKT
			{
				// Both characteristics are needed. A pair consumed here is removed from
				// characteristics, so neither the loop below nor DeviceInfo_Helper sees it. With
				// only one present, a warning is logged, no helper is made and the single entry
				// stays in the map, where the loop ignores it.
				BTLECharacteristic rfik_dcp = characteristics.get(BTLECharacteristic.Type.DISPLAY_CONTROL_POINT);
				BTLECharacteristic rfik_dtcp = characteristics.get(BTLECharacteristic.Type.DATA_TRANSFER_CONTROL_POINT);

				if (rfik_dcp != null && rfik_dtcp != null) {
					characteristics.remove(BTLECharacteristic.Type.DISPLAY_CONTROL_POINT);
					characteristics.remove(BTLECharacteristic.Type.DATA_TRANSFER_CONTROL_POINT);

					CharacteristicHelper existing = existingHelpers.get(RFLKT_Helper.class);

					if (existing != null) {
						logger.i("onDeviceServicesDiscovered special RFLKT helper already exists");
						// enable takes no characteristics, so an existing helper is not handed the
						// newly discovered objects; only a newly constructed one receives them.
						existing.enable();
					} else {
						logger.i("onDeviceServicesDiscovered special RFLKT helper created");
						RFLKT_Helper helper = new RFLKT_Helper(helperObserver, rfik_dcp, rfik_dtcp, context);
						registerHelper(helper);
					}
				} else if (rfik_dcp != null || rfik_dtcp != null) {
					logger.w("onDeviceServicesDiscovered insufficient characteristics for RFLKT");
				}
			}

			// Batt
			{
				BTLECharacteristic batteryLevel = characteristics.get(BTLECharacteristic.Type.BATTERY_LEVEL);
				BTLECharacteristic batteryLevelState = characteristics.get(BTLECharacteristic.Type.BATTERY_LEVEL_STATE);
				BTLECharacteristic batteryPowerState = characteristics.get(BTLECharacteristic.Type.BATTERY_POWER_STATE);

				// Any one of the three battery characteristics is enough; missing ones go to
				// Batt_Helper as null. For example, a device exposing only BATTERY_LEVEL gets
				// Batt_Helper(observer, level, null, null, gatt), and all three types are removed
				// from the map.
				if (batteryLevel != null || batteryLevelState != null || batteryPowerState != null) {
					characteristics.remove(BTLECharacteristic.Type.BATTERY_LEVEL);
					characteristics.remove(BTLECharacteristic.Type.BATTERY_LEVEL_STATE);
					characteristics.remove(BTLECharacteristic.Type.BATTERY_POWER_STATE);

					CharacteristicHelper existing = existingHelpers.get(Batt_Helper.class);

					if (existing != null) {
						logger.i("onDeviceServicesDiscovered special battery helper already exists");
						existing.enable();
					} else {
						logger.i("onDeviceServicesDiscovered special battery helper created");
						Batt_Helper helper = new Batt_Helper(helperObserver, batteryLevel, batteryLevelState, batteryPowerState, gatt);
						registerHelper(helper);
					}
				}
			}

			// DeviceInfo
			{
				// Unlike the other blocks, this one needs no characteristic: a DeviceInfo_Helper
				// is created or enabled on every discovery, built with the connection id and the
				// map as it stands after the RFLKT and battery entries were removed.
				CharacteristicHelper existing = existingHelpers.get(DeviceInfo_Helper.class);

				if (existing != null) {
					logger.i("onDeviceServicesDiscovered special device info helper already exists");
					existing.enable();
				} else {
					logger.i("onDeviceServicesDiscovered special device info helper created");
					String id = getConnectionParams().getId();
					DeviceInfo_Helper helper = new DeviceInfo_Helper(gatt.getContext(), id, helperObserver, characteristics, gatt);
					registerHelper(helper);
				}
			}

			// Nordic DFU
			{
				BTLECharacteristic nordicDfuControlPoint = characteristics.get(BTLECharacteristic.Type.NORDIC_DFU_CONTROL_POINT);
				BTLECharacteristic nordicDfuPacket = characteristics.get(BTLECharacteristic.Type.NORDIC_DFU_PACKET);

				// Both DFU characteristics are needed. They go to whatever FCP_HelperManager is
				// registered at this point; this block runs before the loop below, which is where
				// one is created in this class. If none is found, the device observer receives
				// BTLE_UNEXPECTED_DFU_DEVICE.
				if (nordicDfuControlPoint != null && nordicDfuPacket != null) {
					characteristics.remove(BTLECharacteristic.Type.NORDIC_DFU_CONTROL_POINT);
					characteristics.remove(BTLECharacteristic.Type.NORDIC_DFU_PACKET);

					FCP_HelperManager helper = getFirmwareControlPointHelper();

					if (helper != null) {
						helper.setNordicDfuCharacteristic(nordicDfuControlPoint, nordicDfuPacket);
					} else {
						logger.e("onDeviceServicesDiscovered nordic dfu characteristics recieved, but no firmware helper found");
						getObserver().onDeviceError(BTLEDevice.this, HardwareConnectorEnums.SensorConnectionError.BTLE_UNEXPECTED_DFU_DEVICE);
					}
				} else if (nordicDfuControlPoint != null || nordicDfuPacket != null) {
					// With only one of the pair, both values are logged, one of them null, and
					// neither entry is removed from the map.
					logger.e("onDeviceServicesDiscovered only one nordic dfu characteristic received",
							nordicDfuControlPoint, nordicDfuPacket);
				}
				
			}

			// FD
			{
				BTLECharacteristic fcp = characteristics.get(BTLECharacteristic.Type.FIRMWARE_CONTROL_POINT);
				BTLECharacteristic fd = characteristics.get(BTLECharacteristic.Type.FIRMWARE_DEBUG);
				// Both characteristics are required. Unlike the blocks above, nothing is removed,
				// so FIRMWARE_CONTROL_POINT still reaches the loop and also gets an
				// FCP_HelperManager.
				if (fcp != null && fd != null) {
					CharacteristicHelper existing = existingHelpers.get(FD_Helper.class);
					if (existing != null) {
						logger.i("onDeviceServicesDiscovered special FD_Helper already exists");
						existing.enable();
					} else {
						logger.i("onDeviceServicesDiscovered special FD_Helper created");
						FD_Helper fdHelper = new FD_Helper(helperObserver, fcp, fd);
						registerHelper(fdHelper);
					}
				}
			}

			//
			// Helpers for single characteristics next
			//

			for (BTLECharacteristic characteristic : characteristics.values()) {
				// Each remaining characteristic picks helpers by its type. Types with no case,
				// including single entries left by the blocks above, fall to default and create
				// nothing. Every case follows one pattern: enable the helper of that class found
				// in existingHelpers, else construct and register a new one.
				final BTLECharacteristic.Type type = characteristic.getType();

				switch (type) {
				case CYC_POWER_METER_CONTROL_POINT: {
					CharacteristicHelper existing = existingHelpers.get(CPMCPS_Helper.class);
					if (existing != null) {
						existing.enable();
					} else {
						CPMCPS_Helper helper = new CPMCPS_Helper(helperObserver, characteristic);
						registerHelper(helper);
					}
				}
					break;
				case CYC_POWER_METER_MEASUREMENT: {
					CharacteristicHelper existing = existingHelpers.get(CPMM_Helper.class);
					if (existing != null) {
						existing.enable();
					} else {
						// Several helpers are built without the characteristic object:
						// CPMM_Helper, CSCM_Helper, HRM_Helper, RSCM_Helper, MAM_Helper,
						// DT_Helper, XMotion_Helper and DWE_Helper take only the observer, some
						// also the context.
						CPMM_Helper helper = new CPMM_Helper(helperObserver);
						registerHelper(helper);
					}
				}
					break;
				case CYC_SPEED_CADENCE_MEASUREMENT: {
					CharacteristicHelper existing = existingHelpers.get(CSCM_Helper.class);
					if (existing != null) {
						existing.enable();
					} else {
						CSCM_Helper helper = new CSCM_Helper(helperObserver);
						registerHelper(helper);
					}
				}
					break;
				case FIRMWARE_CONTROL_POINT: {
					CharacteristicHelper existing = existingHelpers.get(FCP_HelperManager.class);
					if (existing != null) {
						existing.enable();
					} else {
						// The FCP_HelperManager created here is what
						// getFirmwareControlPointHelper, disconnect and getFirmwareChecker later
						// find.
						FCP_HelperManager fcpHelperManager = new FCP_HelperManager(helperObserver, characteristic, context);
						registerHelper(fcpHelperManager);
					}
				}
					break;
				case CYC_POWER_METER_WAHOO_CONTROL_POINT: {
					CharacteristicHelper existing = existingHelpers.get(CPMCPW_Helper.class);
					if (existing != null) {
						existing.enable();
					} else {
						CPMCPW_Helper helper = new CPMCPW_Helper(helperObserver, characteristic, context);
						registerHelper(helper);
					}
				}
					break;
				case HEARTRATE_MEASUREMENT: {
					CharacteristicHelper existing = existingHelpers.get(HRM_Helper.class);
					if (existing != null) {
						existing.enable();
					} else {
						HRM_Helper helper = new HRM_Helper(helperObserver);
						registerHelper(helper);
					}
				}
					break;
				case WAHOO_CONNECTION_CONTROL_POINT: {
					CharacteristicHelper existing = existingHelpers.get(WCCP_Helper.class);
					if (existing != null) {
						existing.enable();
					} else {
						WCCP_Helper helper = new WCCP_Helper(helperObserver, characteristic);
						registerHelper(helper);
					}
				}
					break;
				case RUN_SPEED_CADENCE_MEASUREMENT: {
					CharacteristicHelper existing = existingHelpers.get(RSCM_Helper.class);
					if (existing != null) {
						existing.enable();
					} else {
						RSCM_Helper helper = new RSCM_Helper(helperObserver);
						registerHelper(helper);
					}
				}
					break;
				// Either motion type yields the same three helpers, MAM_Helper, DT_Helper and
				// XMotion_Helper, each looked up and enabled or created on its own.
				case MOTION_ANALYSIS_MEASUREMENT:
				case TICKRX_MOTION_ANALYSIS_CUMULATIVE: {

					CharacteristicHelper existingMAM = existingHelpers.get(MAM_Helper.class);
					if (existingMAM != null) {
						existingMAM.enable();
					} else {
						MAM_Helper helper = new MAM_Helper(context, helperObserver);
						registerHelper(helper);
					}

					CharacteristicHelper existingDT = existingHelpers.get(DT_Helper.class);
					if (existingDT != null) {
						existingDT.enable();
					} else {
						DT_Helper helper = new DT_Helper(helperObserver);
						registerHelper(helper);
					}

					CharacteristicHelper existingXM = existingHelpers.get(XMotion_Helper.class);
					if (existingXM != null) {
						existingXM.enable();
					} else {
						XMotion_Helper helper = new XMotion_Helper(helperObserver);
						registerHelper(helper);
					}
				}
					break;
				case TICKRX_CONTROL_POINT: {
					// One control point characteristic is shared by three helpers, each
					// constructed with the same characteristic object.
					CharacteristicHelper existingAD = existingHelpers.get(ActivityDownload_Helper.class);
					if (existingAD != null) {
						existingAD.enable();
					} else {
						ActivityDownload_Helper helper = new ActivityDownload_Helper(helperObserver, characteristic);
						registerHelper(helper);
					}

					CharacteristicHelper existingRC = existingHelpers.get(RunCalib_Helper.class);
					if (existingRC != null) {
						existingRC.enable();
					} else {
						RunCalib_Helper helper = new RunCalib_Helper(context, helperObserver, characteristic);
						registerHelper(helper);
					}

					CharacteristicHelper existingAC = existingHelpers.get(ActivityControl_Helper.class);
					if (existingAC != null) {
						existingAC.enable();
					} else {
						ActivityControl_Helper helper = new ActivityControl_Helper(helperObserver, characteristic);
						registerHelper(helper);
					}
				}
					break;
				case DISPLAY_WAHOO_ENVIRONMENTAL: {
					CharacteristicHelper existing = existingHelpers.get(DWE_Helper.class);
					if (existing != null) {
						existing.enable();
					} else {
						DWE_Helper helper = new DWE_Helper(context, helperObserver);
						registerHelper(helper);
					}
				}
					break;
				default:
					break;
				}
			}
		}

		@Override
		public void onDeviceError(HardwareConnectorEnums.SensorConnectionError sensorConnectionError) {
			// Errors go straight to the device observer; helpers are not told.
			logger.w("<< onDeviceError", sensorConnectionError);
			getObserver().onDeviceError(BTLEDevice.this, sensorConnectionError);
		}

		@Override
		public void onPacketReceived(Packet packet) {
			// Packets go to processPacket, inherited from GenericDevice, rather than directly to
			// the helpers.
			processPacket(packet);
		}

		@Override
		public void onReadRemoteRssi(int rssi) {
			logger.d("<< onReadRemoteRssi", rssi);
			// The latest reading overwrites the RSSI stored in the connection params; no observer
			// is notified here.
			getConnectionParams().setRssi(rssi);
		}

		@Override
		public void onCharacteristicWriteComplete(BTLEWriteCommand cmd, boolean isOk) {

			// Notify all helpers of this event.

			for (CharacteristicHelper helper : mHelpers.values()) {
				// Each helper receives only the packet type of the finished command and whether
				// the write succeeded, not the command itself.
				helper.onCharacteristicWriteComplete(cmd.getPacketType(), isOk);
			}
		}

	}; // gattObserver
	
	//--------------------------------------------------------------------------------------------

	public BTLEDevice(Context context, BTLEConnectionParams connectionParams, GenericDevice.Observer observe) {
		// The logger and gatt are built after super, and gatt receives gattObserver, which reads
		// logger and mHelpers when events arrive.
		super(context, connectionParams, observe);

		logger = new Logger("BTLEDevice-" + connectionParams.getName());
		gatt = new BTLEGatt(context, connectionParams, gattObserver);

		// Registered before any discovery; it is the one helper the discovery step never disables.
		registerHelper(new Conn_Helper(helperObserver));
	}

	//--------------------------------------------------------------------------------------------

	@Override
	public void disconnect() {
		logger.i("disconnect");

		// The gatt link is closed either at once or after a delay; the delay applies when a
		// firmware helper exists or a shutdown was sent through WCCP_Helper.
		boolean delayDisconnect = false;
		
		FCP_HelperManager fcpHm = getFirmwareControlPointHelper();
		if (fcpHm != null) {
			// Called whenever an FCP_HelperManager is registered, whether or not an upgrade is
			// running, so any registered firmware helper forces the delayed path.
			fcpHm.cancelFirmwareUpgrade();
			delayDisconnect = true;
		}
		
		RFLKT_Helper rflktHelper = (RFLKT_Helper) getCharacteristicHelper(RFLKT_Helper.class);
		if (rflktHelper != null) {
			// Queued updates are dropped before the link goes down.
			rflktHelper.clearUpdateQueue();
		}
		
		// A shutdown is sent only for this one product type, and only if a WCCP_Helper is
		// registered.
		if (getProductType() == ProductType.TIMEX_M054) {
			WCCP_Helper wccpHelper = (WCCP_Helper) getCharacteristicHelper(WCCP_Helper.class);
			if (wccpHelper != null) { 
				wccpHelper.sendShutdown(); 
				delayDisconnect = true;
			}

		}
		
		logger.i("disconnect delayDisconnect=", delayDisconnect);
		if (delayDisconnect) {
			// The no-argument Handler uses the calling thread's Looper, so disconnect must run on
			// a thread that has one. The runnable calls gatt.disconnect after 10000 ms, that is,
			// 10 seconds.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					logger.i("disconnect delay complete");
					gatt.disconnect();
				}
				
			}, 10000);
		}
		else {
			gatt.disconnect();
		}

	}

	/**
	 * Also reached by helpers through HelperObserver.getBlteGatt.
	 */
	public BTLEGatt getBlteGatt() {
		return gatt;
	}

	@Override
	public String toString() {
		return "BTLEDevice [name=" + getName() + ", addr=" + getConnectionParams().getId() + "]";
	}

	//--------------------------------------------------------------------------------------------

	public void interupt(boolean cleanDiscovery) {
		logger.i("interupt cleanDiscovery=", cleanDiscovery);
		// cleanDiscovery is passed to BTLEGatt unchanged; this method only logs and delegates.
		gatt.interupt(cleanDiscovery);
	}

	public FCP_HelperManager getFirmwareControlPointHelper() {
		// Null when no FCP_HelperManager is registered; in this class one is created only when
		// discovery finds a FIRMWARE_CONTROL_POINT characteristic.
		return (FCP_HelperManager) getCharacteristicHelper(FCP_HelperManager.class);
	}

	public FirmwareChecker getFirmwareChecker() {
		FCP_HelperManager fcpHelper = getFirmwareControlPointHelper();
		// Null when there is no firmware helper, so callers must check before use.
		return fcpHelper != null ? fcpHelper.getFirmwareChecker() : null;
	}
	
	public boolean isConnected() {
		// Connection state comes from the gatt alone, not from any helper.
		return gatt.isConnected();
	}
	
	@Deprecated
	@Override
	public String getDeviceManufacturer() {
		// Returns null for every device.
		return null;
	}

	@Override
	public HardwareConnectorEnums.SensorConnectionState getConnectionState() {
		// Maps the gatt state machine onto SensorConnectionState. NULL counts as CONNECTING, as do
		// discovery, recovery and waiting, so CONNECTED is reported only in CONNECTED_DISCOVERED,
		// after services were discovered, not as soon as the link is up.
		BTLEGattSM.State state = gatt.getState();
		switch (state) {
		case NULL:
			return HardwareConnectorEnums.SensorConnectionState.CONNECTING;
		case DISCOVERING:
		case RECOVERING:
		case CONNECTING:
		case WAIT_CONNECT:
			return HardwareConnectorEnums.SensorConnectionState.CONNECTING;
		case CONNECTED_DISCOVERED:
			return HardwareConnectorEnums.SensorConnectionState.CONNECTED;
		case USER_DISCONNECTING:
			return HardwareConnectorEnums.SensorConnectionState.DISCONNECTING;
		case USER_DISCONNECTED:
			return HardwareConnectorEnums.SensorConnectionState.DISCONNECTED;
		}
		
		// Reached only if State gains a constant this switch does not list; a null state would
		// already have thrown NullPointerException at the switch.
		throw new AssertionError("Unexpected enum constant " + state);
	}
}
