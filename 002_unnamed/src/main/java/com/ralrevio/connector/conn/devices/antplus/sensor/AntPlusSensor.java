/*
 * Tracks the connection lifecycle of an ANT+ sensor that talks through one or more plugin access
 * objects (pccs). Access results go into onConnectionResultReceived, and device state callbacks go
 * into the state-change receiver, which turns them into a SensorConnectionState. Each state change
 * is posted to a Handler and, if it differs from the stored state, is passed to every registered
 * characteristic helper and then to the device observer. The sensorState object is the lock for
 * the state, the disconnect flag and the pcc set. Device info, battery and RSSI events from common
 * or legacy pccs become packets or connection-parameter updates.
 */
package com.ralrevio.connector.conn.devices.antplus.sensor;

import android.content.Context;
import android.os.Handler;

import com.dsi.ant.plugins.antplus.pcc.defines.BatteryStatus;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc.IDeviceStateChangeReceiver;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusCommonPcc;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusLegacyCommonPcc;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorEnums.SensorConnectionState;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.Capability.CapabilityType;
import com.ralrevio.connector.conn.characteristics.Batt_Helper;
import com.ralrevio.connector.conn.characteristics.CharacteristicHelper;
import com.ralrevio.connector.conn.characteristics.DeviceInfo_Helper;
import com.ralrevio.connector.conn.connections.params.ANTConnectionParams;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.conn.devices.GenericDevice;
import com.ralrevio.connector.conn.devices.antplus.AntPlusDevice;
import com.ralrevio.connector.conn.devices.antplus.AntPlusManufacturer;
import com.ralrevio.connector.packets.batt.BatteryLevelPacket;
import com.ralrevio.connector.packets.device.FirmwareRevisionPacket;
import com.ralrevio.connector.packets.device.HardwareRevisionPacket;
import com.ralrevio.connector.packets.device.ManufacturerNamePacket;
import com.ralrevio.connector.packets.device.ModelNumberPacket;
import com.ralrevio.connector.packets.device.SerialNumberPacket;

import java.math.BigDecimal;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

public abstract class AntPlusSensor extends AntPlusDevice {
	
	/**
	 * Holds the mutable connection data; the single sensorState instance is also the monitor that
	 * guards pccs and every state check.
	 */
	private class ConnectionState {
		/**
		 * Set by disconnect and cleared by connect, so a later DEAD report can be told apart as a
		 * requested shutdown rather than a loss of the link.
		 */
		boolean disconnectRequested = false;
		SensorConnectionState connectionState = SensorConnectionState.DISCONNECTED;
	}
	
	private final ConnectionState sensorState = new ConnectionState();
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the sensor, so
	 * construction needs a thread with a Looper, and all posted state updates and retries run
	 * there.
	 */
	private final Handler handler = new Handler();
	
	/**
	 * Access objects currently held; filled only on a successful access result, and released and
	 * cleared on disconnect or on an unexpected DEAD.
	 */
	private final Set<AntPluginPcc> pccs = new HashSet<AntPluginPcc>(1);
	
	/**
	 * Gives the helpers read access to this sensor's capabilities, product type and connection
	 * status, and forwards newly found capabilities to the device observer.
	 */
	private final CharacteristicHelper.Observer helperObserver = new CharacteristicHelper.Observer() {

		@Override
		public Capability getCurrentCapability(CapabilityType capabilityType) {
			return AntPlusSensor.this.getCurrentCapability(capabilityType);
		}

		@Override
		public ProductType getProductType() {
			return AntPlusSensor.this.getProductType();
		}

		@Override
		public void onNewCapabilityDetected(CapabilityType capabilityType) {
			AntPlusSensor.this.getObserver().onNewCapabilityDetected(AntPlusSensor.this, capabilityType);
		}

		@Override
		public boolean isConnected() {
			// Reads the stored state, which changes only when a posted update runs, so helpers can
			// see the old value briefly after a transition is requested.
			return AntPlusSensor.this.getConnectionState() == SensorConnectionState.CONNECTED;
		}
	};
	
	private final IDeviceStateChangeReceiver deviceStateChangeReceiver = new IDeviceStateChangeReceiver() {
		// Requests access again after 2000 ms, but only if the sensor is still CONNECTING then; a
		// disconnect or a success in the meantime turns the retry into a no-op.
		private void scheduleReconnect() {
			// try to reconnect after small period of time
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					synchronized (sensorState) {
						// The CONNECTING update was posted with no delay before this 2000 ms
						// runnable, so it has already been applied when this check runs.
						if (SensorConnectionState.CONNECTING == getConnectionState()) {
							requestAccess(getContext());
						}
					}
				}
			}, 2000);
		}

		@Override
		public void onDeviceStateChange(DeviceState newDeviceState) {
			synchronized (sensorState) {
				
				L.d("IDeviceStateChangeReceiver.onDeviceStateChange=" + newDeviceState);
				
				// Starting from the current state means UNRECOGNIZED leaves the state as it is,
				// and the posted update then does nothing.
				SensorConnectionState newState = sensorState.connectionState;
				
				switch(newDeviceState) {
				case DEAD:
					// DEAD after disconnect becomes DISCONNECTED; DEAD without it releases every
					// pcc, empties the set and schedules a retry while reporting CONNECTING.
					if (sensorState.disconnectRequested) {
						// disconnect succeeded
						newState = SensorConnectionState.DISCONNECTED;
					} else {
						// unexpected disconnect, reconnect
						newState = SensorConnectionState.CONNECTING;
						for (AntPluginPcc pcc : pccs)
							pcc.releaseAccess();
						pccs.clear();
						scheduleReconnect();
					}
					break;
				case CLOSED:
					newState = SensorConnectionState.DISCONNECTED;
					break;
				case SEARCHING:
					// Connecting
					newState = SensorConnectionState.CONNECTING;
					break;
				case TRACKING:
					// All systems go, connected
					newState = SensorConnectionState.CONNECTED;
					break;
				case UNRECOGNIZED:
					L.w("Unrecognized device state reported, ignoring");
					break;
				}
				
				// The update is only posted, so sensorState.connectionState still holds the
				// previous value when this method returns.
				updateConnectionState(newState);
			}
		}
	};
	
	/**
	 * Handles getting RSSI from sensors
	 */
	protected final AntPlusCommonPcc.IRssiReceiver mRssiReceiver = new AntPlusCommonPcc.IRssiReceiver() {
		@Override
		public void onRssiData(long estTimestamp, EnumSet<EventFlag> eventFlags, int rssi) {
			// RSSI is only stored in the connection parameters; no packet is produced.
			updateRssi(rssi);			
		}
	};

	/**
	 * Handles getting battery information.
	 */
	protected final AntPlusCommonPcc.IBatteryStatusReceiver mBatteryStatusReceiver = new AntPlusCommonPcc.IBatteryStatusReceiver() {

		@Override
		public void onNewBatteryStatus(long estTimestamp, EnumSet<EventFlag> eventFlags, long cumulativeOperatingTime, BigDecimal batteryVoltage, BatteryStatus batteryStatus, int cumulativeOperatingTimeResolution, int numberOfBatteries, int batteryIdentifier) {
			processBatteryStatus(batteryStatus);
		}
	};

	/**
	 * Handles getting hardware info.
	 */
	protected final AntPlusCommonPcc.IManufacturerIdentificationReceiver mManufacturerIdentificationReceiver = new AntPlusCommonPcc.IManufacturerIdentificationReceiver() {

		@Override
		public void onNewManufacturerIdentification(long estTimestamp, EnumSet<EventFlag> eventFlags, int hardwareRevision, int manufacturerID, int modelNumber) {
			processHardwareRevision(hardwareRevision);
			processManufacturer(manufacturerID);
			processModelNumber(modelNumber);
		}
	};

	/**
	 * Handles getting firmware revision and serial number.
	 */
	protected final AntPlusCommonPcc.IProductInformationReceiver mProductInformationReceiver = new AntPlusCommonPcc.IProductInformationReceiver() {
		
		@Override
		public void onNewProductInformation(long estTimestamp, EnumSet<EventFlag> eventFlags, int mainSoftwareRevision, int supplementalSoftwareRevision, long serialNumber) {
			final StringBuilder builder = new StringBuilder(Integer.toString(mainSoftwareRevision));
			// The supplemental revision is appended only when in 0..254, so main 12 with
			// supplemental 3 gives "12.3", while supplemental 255 or a negative value gives just
			// "12".
			if (supplementalSoftwareRevision >= 0 && supplementalSoftwareRevision < 0xff) {
				builder.append('.');
				builder.append(Integer.toString(supplementalSoftwareRevision));
			}
			processFirmwareRevision(builder.toString());
			processSerialNumber(serialNumber);
		}
	};
	
	/**
	 * Handles getting ANT manufacturer/serial info.
	 */
	protected final AntPlusLegacyCommonPcc.IManufacturerAndSerialReceiver mManufacturerAndSerialReceiver = new AntPlusLegacyCommonPcc.IManufacturerAndSerialReceiver() {

		@Override
		public void onNewManufacturerAndSerial(long estTimestamp, EnumSet<EventFlag> eventFlags, int manufacturerID, int serialNumber) {
			processManufacturer(manufacturerID);
			// Legacy serials arrive as int and are widened so both receiver kinds share
			// processSerialNumber.
			processSerialNumber((long) serialNumber);
		}
	};
	
	/**
	 * Handles getting ANT version/model info.
	 */
	protected final AntPlusLegacyCommonPcc.IVersionAndModelReceiver mVersionAndModelReceiver = new AntPlusLegacyCommonPcc.IVersionAndModelReceiver() {
		@Override
		public void onNewVersionAndModel(long estTimestamp, EnumSet<EventFlag> eventFlags, int hardwareVersion, int softwareVersion, int modelNumber) {
			processHardwareRevision(hardwareVersion);
			// Legacy pages report a single software version, so the firmware string has no
			// supplemental part.
			processFirmwareRevision(Integer.toString(softwareVersion));
			processModelNumber(modelNumber);
		}
	};
	
	protected final Logger L;
	
	/**
	 * Both helpers share helperObserver; subclasses can register more helpers with
	 * getHelperObserver.
	 */
	protected AntPlusSensor(Context context, ANTSensorConnectionParams params, GenericDevice.Observer observer) {
		super(context, params, observer);
		L = new Logger("AntPlusSensor " + params.getName());
		sensorState.connectionState = SensorConnectionState.DISCONNECTED;
		registerHelper(new DeviceInfo_Helper(getContext(), params.getId(), helperObserver));
		registerHelper(new Batt_Helper(helperObserver));
	}
	
	protected CharacteristicHelper.Observer getHelperObserver() {
		return helperObserver;
	}

	/**
	 * Common and legacy pccs expose RSSI through different classes, so each is cast separately;
	 * any other pcc type gets no RSSI subscription.
	 */
	private void subscribeRssiEvent(AntPluginPcc pcc) {
		if (pcc instanceof AntPlusCommonPcc) {
			AntPlusCommonPcc casted = (AntPlusCommonPcc) pcc;
			L.d("Subscribing for (common) RSSI Event");
			casted.subscribeRssiEvent(mRssiReceiver);
		} else if (pcc instanceof AntPlusLegacyCommonPcc) {
			AntPlusLegacyCommonPcc casted = (AntPlusLegacyCommonPcc) pcc;
			L.d("Subscribing for (legacy common) RSSI Event");
			casted.subscribeRssiEvent(mRssiReceiver);
		}
	}

	private void updateRssi(int rssi) {
		getConnectionParams().setRssi(rssi);
	}
	
	/**
	 * Only common pccs get a battery subscription; legacy pccs report no battery status here.
	 */
	private void subscribeBatteryStatusEvent(AntPluginPcc pcc) {
		if (pcc instanceof AntPlusCommonPcc) {
			AntPlusCommonPcc casted = (AntPlusCommonPcc) pcc;
			
			L.d("Subscribing for Battery Status Event");
			casted.subscribeBatteryStatusEvent(mBatteryStatusReceiver);
		}
	}
	
	private void processBatteryStatus(BatteryStatus status) {
		processPacket(new BatteryLevelPacket(toBatteryLevel(status)));
	}

	/**
	 * Maps the coarse battery status to a fixed level: CRITICAL gives 1, LOW gives 11, NEW, GOOD
	 * and OK give 51, and any other status keeps -1.
	 */
	private static int toBatteryLevel(BatteryStatus status) {
		int batteryLevel = -1;
		
		switch (status) {
		case CRITICAL:
			batteryLevel = 1;
			break;
		case LOW:
			batteryLevel = 11;
			break;
		case NEW:
		case GOOD:
		case OK:
			batteryLevel = 51;
		}
		return batteryLevel;
	}
	
	/**
	 * Common pccs deliver identification and product pages, legacy pccs deliver
	 * manufacturer/serial and version/model pages; both paths end in the same process methods.
	 */
	private void subscribeDeviceInfoEvents(AntPluginPcc pcc) {
		if (pcc instanceof AntPlusCommonPcc) {
			AntPlusCommonPcc casted = (AntPlusCommonPcc) pcc;
			
			L.d("Subscribing for Manufacturer Identification Event");
			casted.subscribeManufacturerIdentificationEvent(mManufacturerIdentificationReceiver);
			L.d("Subscribing for Product Information Event");
			casted.subscribeProductInformationEvent(mProductInformationReceiver);
		} else if (pcc instanceof AntPlusLegacyCommonPcc) {
			AntPlusLegacyCommonPcc casted = (AntPlusLegacyCommonPcc) pcc;
			
			L.d("Subscribing for Manufacturer and Serial Event");
			casted.subscribeManufacturerAndSerialEvent(mManufacturerAndSerialReceiver);
			L.d("Subscribing for Version and Model Event");
			casted.subscribeVersionAndModelEvent(mVersionAndModelReceiver);
		}
	}
	
	private void processManufacturer(int manufacturerId) {
		// The manufacturer name is written to the connection parameters and also sent as a packet,
		// so both readers see the same text.
		final String manufacturerName = AntPlusManufacturer.fromId(manufacturerId).toString();
		((ANTConnectionParams) getConnectionParams()).setManufacturer(manufacturerName);
		processPacket(new ManufacturerNamePacket(manufacturerName));
	}
	
	private void processFirmwareRevision(String revision) {
		processPacket(new FirmwareRevisionPacket(revision));
	}
	
	private void processHardwareRevision(int revision) {
		processPacket(new HardwareRevisionPacket(revision));
	}
		
	private void processModelNumber(int modelNumber) {
		((ANTConnectionParams) getConnectionParams()).setModelNumber(modelNumber);
		processPacket(new ModelNumberPacket(modelNumber));
	}
	
	private void processSerialNumber(long serialNumber) {
		processPacket(new SerialNumberPacket(serialNumber));
	}
	
	/**
	 * Applies a new state on the handler thread; if it equals the stored state nothing is
	 * notified, otherwise helpers are told first and the observer second.
	 */
	private void updateConnectionState(final SensorConnectionState newState) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				synchronized (sensorState) {
					L.d("updateConnectionState: " + newState);

					// Duplicate reports are dropped here, so two SEARCHING callbacks in a row give
					// one CONNECTING notification.
					if (newState != sensorState.connectionState) {
						sensorState.connectionState = newState;

						switch (newState) {
						case CONNECTING:
							for (CharacteristicHelper h : mHelpers.values()) {
								h.onDeviceConnecting();
							}
							getObserver().onDeviceConnecting(AntPlusSensor.this);
							break;
						case CONNECTED:
							for (CharacteristicHelper h : mHelpers.values()) {
								h.onDeviceConnected();
							}
							getObserver().onDeviceConnected(AntPlusSensor.this);
							break;
						case DISCONNECTING:
							for (CharacteristicHelper h : mHelpers.values()) {
								h.onDeviceDisconnecting();
							}
							getObserver().onDeviceDisconnecting(AntPlusSensor.this);
							break;
						case DISCONNECTED:
							for (CharacteristicHelper h : mHelpers.values()) {
								h.onDeviceDisconnected();
							}
							getObserver().onDeviceDisconnected(AntPlusSensor.this);
							break;
						}
					}
				}
			}
		});
	}

	/**
	 * Subclasses start the access request here; it is called on connect, on search timeout and by
	 * the delayed retry.
	 */
	protected abstract void requestAccess(Context context);
	
	protected final IDeviceStateChangeReceiver getDeviceStateChangeReceiver() {
		return deviceStateChangeReceiver;
	}
	
	/**
	 * Routes a plugin access result: success stores and subscribes the pcc, a timeout searches
	 * again unless disconnect was requested, and failures or cancellation are reported as DEAD.
	 */
	protected final void onConnectionResultReceived(final AntPluginPcc antPluginPcc, RequestAccessResult resultCode, DeviceState initialDeviceState) {
		
		L.d("onConnectionResultReceived: " + resultCode);
		
		switch (resultCode) {
		case SUCCESS:
			handleConnectionSuccess(antPluginPcc, initialDeviceState);
			break;
		case SEARCH_TIMEOUT:
			synchronized (sensorState) {
				// Monitors are reentrant, so calling the receiver while holding sensorState does
				// not block; without a disconnect request the search repeats with no limit.
				if (sensorState.disconnectRequested) {
					L.i("Not continuing search as disconnect had been requested");
					deviceStateChangeReceiver.onDeviceStateChange(initialDeviceState);
				} else {
					requestAccess(getContext());
				}
			}
			break;
		// No break: after the warning this case falls through to the failure handling below.
		case ALREADY_SUBSCRIBED:
			L.w("Internal error: ANT+ API thinks we were already connected to sensor");
		case ADAPTER_NOT_DETECTED:
		case BAD_PARAMS:
		case CHANNEL_NOT_AVAILABLE:
		case DEPENDENCY_NOT_INSTALLED:
		case DEVICE_ALREADY_IN_USE:
		case OTHER_FAILURE:
		case UNRECOGNIZED:
			handleConnectionFailure(resultCode);
			break;
		case USER_CANCELLED:
			handleConnectionCancelled();
			break;
		}
	}
	
	/**
	 * Reporting DEAD with no disconnect requested makes the receiver release pccs and schedule a
	 * retry, so failures and cancellations lead to another access attempt.
	 */
	private void handleConnectionFailure(final RequestAccessResult result) {
		L.d("Connection Failure: " + result);
		deviceStateChangeReceiver.onDeviceStateChange(DeviceState.DEAD);
	}

	private void handleConnectionCancelled() {
		L.d("Connection cancelled");
		deviceStateChangeReceiver.onDeviceStateChange(DeviceState.DEAD);
	}

	/**
	 * A null pcc leads to disconnect; a pcc arriving after disconnect was requested is released at
	 * once and never added to the set.
	 */
	private void handleConnectionSuccess(final AntPluginPcc resultDevice, final DeviceState state) {
		if (resultDevice != null) {
			synchronized (sensorState) {
				if (sensorState.disconnectRequested) {
					L.d("Disconnecting as disconnect had been requested");
					resultDevice.releaseAccess();
				} else {
					L.i("Connected");
					final AntPluginPcc pcc = resultDevice;
					
					pccs.add(pcc);
					ANTSensorConnectionParams params = (ANTSensorConnectionParams) getConnectionParams();
					final ANTSensorConnectionParams.AntSensorType antSensorType = params.getAntSensorType();
					
					// The initial device state is reported before subscribing, so the posted
					// CONNECTED update is already queued when event subscriptions start.
					deviceStateChangeReceiver.onDeviceStateChange(state);

					subscribeRssiEvent(pcc);

					if (antSensorType.isPossibleCapability(CapabilityType.DeviceInfo)) {
						subscribeDeviceInfoEvents(pcc);
					}

					if (antSensorType.isPossibleCapability(CapabilityType.Battery)) {
						subscribeBatteryStatusEvent(pcc);
					}
				}
			}
		} else {
			disconnect();
		}
	}
	
	/**
	 * Returns a copy taken under the lock so callers can iterate while pccs is changed elsewhere.
	 */
	public final Set<AntPluginPcc> getAntPlusApis() {
		synchronized (sensorState) {
			return new HashSet<AntPluginPcc>(pccs);
		}
	}
	
	/**
	 * Matches the exact runtime class, so a pcc that is only a subclass of pccClass is not
	 * returned; null if no held pcc matches.
	 */
	public final <T extends AntPluginPcc> T getAntPlusApi(Class<T> pccClass) {
		for (AntPluginPcc pcc : getAntPlusApis()) {
			if (pcc.getClass().equals(pccClass)) {
				try {
					final T casted = pccClass.cast(pcc);
					return casted;
				} catch (ClassCastException e1) {
					continue;
				}
			}
		}
		return null;
	}
	
	public final int getDeviceNumber() {
		return ((ANTSensorConnectionParams) getConnectionParams()).getDeviceNumber();
	}
	
	@Override
	public SensorConnectionState getConnectionState() {
		synchronized (sensorState) {
			return sensorState.connectionState;			
		}
	}
	
	/**
	 * Clears the disconnect flag first so later DEAD reports trigger a retry; the state switch
	 * reads the stored value, which can lag updates still queued on the handler.
	 */
	public void connect(Context context) {
		synchronized (sensorState) {
			sensorState.disconnectRequested = false;
			
			switch (getConnectionState()) {
			case DISCONNECTED:
			case DISCONNECTING:
				updateConnectionState(SensorConnectionState.CONNECTING);
				requestAccess(context);
				break;
			case CONNECTED:
			case CONNECTING:
				L.d("Connect request ignored, already connected/connecting");
				break;
			}
		}
	}
	
	/**
	 * Only moves to DISCONNECTING and releases the pccs; DISCONNECTED is set later, when the
	 * receiver gets DEAD or CLOSED.
	 */
	@Override
	public void disconnect() {
		synchronized (sensorState) {
			L.v("disconnect");
			
			switch (getConnectionState()) {
			case DISCONNECTED:
			case DISCONNECTING:
				L.d("Disconnect request ignored, already disconnected/disconnecting");
				break;
			case CONNECTED:
			case CONNECTING:
				updateConnectionState(SensorConnectionState.DISCONNECTING);
				sensorState.disconnectRequested = true;
				
				for (AntPluginPcc pcc : pccs)
					pcc.releaseAccess();

				pccs.clear();
				break;
			}
		}		
	}
	
	/**
	 * Converts seconds to 1/1024-second ticks, cutting off any fraction, so 1.5 s gives 1536.
	 */
	protected static int timestamp1024FromSeconds(BigDecimal sec) {
		return sec.multiply(new BigDecimal(1024)).intValue();
	}	
	
}
