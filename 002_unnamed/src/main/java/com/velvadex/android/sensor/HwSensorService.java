/*
 * Android bound service that owns one HardwareConnector, created in onCreate and shut down in
 * onDestroy. Clients reach the service object through the binder's getService and call its public
 * methods. Those methods delegate to the connector and return null, an empty list or false
 * whenever the connector does not exist. Discovery events and firmware-update-required events
 * coming from the connector become named actions with string arguments, sent through the static
 * notify helpers of the two nested listener classes. Subclasses of those listeners override the
 * protected hooks to receive them.
 */
package com.velvadex.android.sensor;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import com.ralrevio.connector.HardwareConnector;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.conn.connections.SensorConnection;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.listeners.discovery.DiscoveryListener;
import com.ralrevio.connector.listeners.discovery.DiscoveryResult;
import com.ralrevio.connector.util.Features;

import java.util.ArrayList;
import java.util.Collection;

public class HwSensorService extends Service {

	static{
		// Runs once when the class is first loaded, so the feature is enabled before any instance
		// builds its HardwareConnector in onCreate.
		Features.enable("YOUR_FEATURE_KEY");
	}
	
	/**
	 * One binder is shared by every bind; its getService hands each client this same service
	 * instance.
	 */
	private final IBinder hwSensorServiceBinder = new HwSensorServiceBinder();
	
	/**
	 * Set in onCreate and cleared in onDestroy; each public delegating method checks it for null,
	 * so calls outside that window return a fallback instead of throwing.
	 */
	private HardwareConnector hardwareConnector;
	
	/**
	 * Incremented in onBind and decremented in onUnbind.
	 */
	private int bindCount;
	
	/**
	 * Returns the connection the connector creates for these params with the listener attached, or
	 * null when there is no connector.
	 */
	public SensorConnection connectSensor(ConnectionParams connectionParams, SensorConnection.Listener sl) {
		
		SensorConnection sc = null;
		if (hardwareConnector != null) {
			sc = hardwareConnector.requestSensorConnection(connectionParams, sl);
		}
		
		return sc;
	}
	
	/**
	 * Looks the connection up through getSensorConnection; params with no matching connection, or
	 * a missing connector, do nothing.
	 */
	public void disconnectSensor(ConnectionParams connectionParams) {
		SensorConnection sc = getSensorConnection(connectionParams);
		if (sc != null) sc.disconnect();
	}
	
	public Collection<ConnectionParams> getDiscoveredConnectionParams() {
		if (hardwareConnector != null) {
			return hardwareConnector.getDiscoveredConnectionParams();
		}
		// A fresh empty list rather than null, so the id lookup below can loop without a null
		// check.
		return new ArrayList<ConnectionParams>(); 
	}
	
	/**
	 * Linear scan comparing each stored id with equals; returns the first match, or null when
	 * nothing matches or nothing was discovered.
	 */
	public ConnectionParams getDiscoveredConnectionParams(String id) {
		for (ConnectionParams dr : getDiscoveredConnectionParams()) {
			if (dr.getId().equals(id)) return dr;
		}
		return null;
	}
	
	public SensorConnection getSensorConnection(ConnectionParams connectionParams) {
		if (hardwareConnector != null) {
			return hardwareConnector.getSensorConnection(connectionParams);
		}
		return null;
	}
	
	public Collection<SensorConnection> getSensorConnections() {
		if (hardwareConnector != null) {
			return hardwareConnector.getSensorConnections();
		}
		return new ArrayList<SensorConnection>(); 
	}
	
	public boolean isDiscovering() {
		if (hardwareConnector != null) {
			return hardwareConnector.isDiscovering();
		}
		return false;
	}
	
	//////////////////////////////////////////////////////////
	// Overriden Methods
	//////////////////////////////////////////////////////////
	@Override
	public IBinder onBind(Intent intent) {
		bindCount++;
		return hwSensorServiceBinder;
	}
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// The listener is a final field set during construction, so it already holds its value
		// when Android calls onCreate.
		if (hardwareConnectorListener != null) {
			hardwareConnector = new HardwareConnector(this, hardwareConnectorListener);
		}
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Discovery is stopped before shutdown, and the field is then nulled so later calls fall
		// into the null branches.
		hardwareConnector.stopDiscovery();
		hardwareConnector.shutdown();
		hardwareConnector = null;
	}
	
	
	@Override
	public boolean onUnbind(Intent intent) {
		bindCount--;
		// Returning the base Service result, which is false, means Android will not call onRebind
		// when clients bind again.
		return super.onUnbind(intent);
	}

	/**
	 * Clients cast the IBinder they receive to this type and call getService to reach the service
	 * object directly, which works only within the same process.
	 */
	public class HwSensorServiceBinder extends Binder {
		public HwSensorService getService() {
			return HwSensorService.this;
		}
	}
	
	//////////////////////////////////////////////////////////
	// Discovery
	//////////////////////////////////////////////////////////
	private final DiscoveryListener discoveryListener = new DiscoveryListener() {
		
		@Override
		public void onDeviceDiscovered(ConnectionParams connectionParams) {
			
			// Each discovery callback forwards only the device id; receivers can get the params
			// again via getDiscoveredConnectionParams(String).
			DiscoveryIntentListener.notifyDeviceDiscovered(HwSensorService.this, connectionParams.getId()); 
		}
		
		
		@Override
		public void onDiscoveredDeviceLost(ConnectionParams connectionParams) {
			
			DiscoveryIntentListener.notifyDiscoveredDeviceLost(HwSensorService.this, connectionParams.getId());
			
		}


		@Override
		public void onDiscoveredDeviceRssiChanged(ConnectionParams connectionParams, int rssi) {
			
			DiscoveryIntentListener.notifyDiscoveredDeviceRssiChanged(HwSensorService.this, connectionParams.getId());
		}
	};
	
	/**
	 * Starts discovery with the listener above, so found, lost and RSSI-changed devices are
	 * relayed as named actions; returns the connector's result, or null without a connector.
	 */
	public DiscoveryResult startDiscovery() {
		DiscoveryResult discoveryResult = null;
		
		if (hardwareConnector != null) {
			discoveryResult = hardwareConnector.startDiscovery(discoveryListener);
		}
		
		return discoveryResult;
	}
	
	public void stopDiscovery() {
		if (hardwareConnector != null) hardwareConnector.stopDiscovery();
	}
	
	
	public void disconnectAllSensors() {
		if (hardwareConnector != null) hardwareConnector.disconnectAllSensors();
	}
	
	/**
	 * Gives subclasses the live connector, which is null before onCreate and after onDestroy.
	 */
	protected HardwareConnector getHardwareConnector(){
		return hardwareConnector;
	}
	
	/**
	 * populateFilter registers the three action names, and onReceive routes each action to one
	 * overridable hook with the single id string its notify helper packed.
	 */
	public static class DiscoveryIntentListener extends HwSensorIntentListener {
		
		public static final String DEVICE_DISCOVERED = "DeviceDiscovered";
		public static final String DISCOVERED_DEVICE_LOST = "DiscoveredDeviceLost";
		public static final String DISCOVERED_DEVICE_RSSI_CHANGED = "DiscoveredDeviceRssiChanged";
		
		@Override
		protected final void onReceive(String action, Intent intent) {
			if (action.equals(DEVICE_DISCOVERED)) {
				// Index 0 holds the id that the matching notify helper put in a one-element array.
				onDeviceDiscovered(extractStrings(intent)[0]);
			}
			else if (action.equals(DISCOVERED_DEVICE_LOST)) {
				onDiscoveredDeviceLost(extractStrings(intent)[0]);
			}
			else if (action.equals(DISCOVERED_DEVICE_RSSI_CHANGED)) {
				onDiscoveredDeviceRssiChanged(extractStrings(intent)[0]);
			}
		}
		
		@Override
		protected final void populateFilter(IntentFilter filter) {
			filter.addAction(DEVICE_DISCOVERED);
			filter.addAction(DISCOVERED_DEVICE_LOST);
			filter.addAction(DISCOVERED_DEVICE_RSSI_CHANGED);
		}
		
		/**
		 * Private, so only code inside HwSensorService can raise these actions.
		 */
		private static void notifyDeviceDiscovered(Context context, String condId) {
			notifyString(context, DEVICE_DISCOVERED, new String[]{condId});
		}
		
		private static void notifyDiscoveredDeviceLost(Context context, String condId) {
			notifyString(context, DISCOVERED_DEVICE_LOST, new String[]{condId});
		}
		
		
		private static void notifyDiscoveredDeviceRssiChanged(Context context, String condId) {
			notifyString(context, DISCOVERED_DEVICE_RSSI_CHANGED, new String[]{condId});
		}


		// Overridable messages
		protected void onDeviceDiscovered(String condId) {}
		protected void onDiscoveredDeviceLost(String condId) {}
		protected void onDiscoveredDeviceRssiChanged(String condId) {}
	}
	
	
	//////////////////////////////////////////////////////////
	// Hardware Events
	//////////////////////////////////////////////////////////
	private final HardwareConnector.Listener hardwareConnectorListener = new HardwareConnector.Listener() {
		
		// The connector-state and connect/disconnect callbacks are no-ops; only firmware-update
		// events are relayed.
		@Override
		public void connectorStateChanged(HardwareConnectorTypes.NetworkType networkType, HardwareConnectorEnums.HardwareConnectorState hardwareConnectorState) {
			// Ignore
		}
		
		@Override
		public void disconnectedSensor(SensorConnection sensorConnection) {
			// Ignore
		}
		
		@Override
		public void connectedSensor(SensorConnection sensorConnection) {
			// Ignore
		}
		
		@Override
		public void onFirmwareUpdateRequired(SensorConnection sensorConnection, String currentVersion, String recommendedVersion) {
			// Relays the connection id and both version strings, in that order, as a three-element
			// array.
			FirmwareUpgradeIntentListener.notifyFirmwareUpgradeRequired(HwSensorService.this, sensorConnection.getId(), currentVersion, recommendedVersion);
		}

	};
	
	public static class FirmwareUpgradeIntentListener extends HwSensorIntentListener {
		
		private static final String FIRMWARE_UPGRADE_REQUIRED = "FirmwareUpgradeRequired";
		
		@Override
		protected final void onReceive(String action, Intent intent) {
			if (action.equals(FIRMWARE_UPGRADE_REQUIRED)) {
				String args[] = extractStrings(intent);
				// Positions 0, 1 and 2 are the connection id, the current version and the
				// recommended version, the order in which notifyFirmwareUpgradeRequired packs
				// them.
				onFirmwareUpgradeRequired(args[0], args[1], args[2]);
			}
		}
		
		@Override
		protected final void populateFilter(IntentFilter filter) {
			filter.addAction(FIRMWARE_UPGRADE_REQUIRED);
		}
		private static void notifyFirmwareUpgradeRequired(Context context, String sesnorConnecitonId, String currentVersion, String recommendedVersion) {
			notifyString(context, FIRMWARE_UPGRADE_REQUIRED, new String[]{sesnorConnecitonId, currentVersion, recommendedVersion});
		}
		// Overridable messages
		protected void onFirmwareUpgradeRequired(String sesnorConnectionId, String currentVersion, String recommendedVersion){}
	
	}
}
