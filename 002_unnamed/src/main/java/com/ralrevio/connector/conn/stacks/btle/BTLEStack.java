/*
 * Runs Bluetooth LE discovery for the connector and reports found, updated and lost devices to one
 * DiscoveryListener at a time. Scan callbacks and bond events both go through onDiscoveryResult,
 * which merges results by device address into the shared DiscoveryState. A poller cycles the LE
 * scan off and on and drops devices whose RSSI has gone stale. All discovery state is read and
 * written while holding the discoveryState lock, and a non-null notifier is what marks discovery
 * as running. A broadcast receiver registered in the constructor follows adapter power changes and
 * must be unregistered through destroy.
 */
package com.ralrevio.connector.conn.stacks.btle;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.conn.connections.SensorConnection;
import com.ralrevio.connector.conn.connections.params.BTLEConnectionParams;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.conn.devices.GenericDevice;
import com.ralrevio.connector.conn.devices.btle.BTLEDevice;
import com.ralrevio.connector.conn.stacks.Stack;
import com.ralrevio.connector.listeners.discovery.DiscoveryListener;
import com.ralrevio.connector.listeners.discovery.DiscoveryResult;
import com.ralrevio.connector.util.btle.BTLEChecker;
import com.ralrevio.connector.util.btle.BTLEScanRecord;
import com.ralrevio.connector.util.log.GoogleAnalytics;
import com.ralrevio.connector.util.threading.Poller;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BTLEStack extends Stack {

	private final static Logger LOG = new Logger("BTLEStack");
	
	/**
	 * Guarded by synchronizing on the single discoveryState instance; every method that touches
	 * these fields takes that lock.
	 */
	private static class DiscoveryState {
		
		/**
		 * Set by startDiscovery and cleared by stopDiscovery; isDiscovering and every result path
		 * test it for null.
		 */
		DiscoveryNotifier notifier;
		
		/** Only ever add new devices here iff notifier is not null. */
		Set<BTLEConnectionParams> discoveredParams = new HashSet<BTLEConnectionParams>();
		
		/**
		 * Never cleared in the code shown, so a device counted here stays counted across discovery
		 * sessions; membership relies on BTLEConnectionParams equality.
		 */
		Set<BTLEConnectionParams> analyticsReportedParams = new HashSet<BTLEConnectionParams>();
	}

		
	private class DiscoveryNotifier {
		// All discovery notifications will be posted to this handler
		private final Handler handler = new Handler();
		private final DiscoveryListener listener;
		
		public DiscoveryNotifier(DiscoveryListener listener) {
			this.listener = listener;
		}
		
		public void notifyDeviceDiscovered(final ConnectionParams params) {
			// Rejects null here, on the caller's stack, instead of handing it to the listener
			// later on the handler's thread.
			if (params == null) throw new IllegalArgumentException();
			
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					listener.onDeviceDiscovered(params);
				}
			});
		}
		
		public void notifyRssiChanged(final BTLEConnectionParams params) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					// The RSSI is read when the runnable runs, not when it is posted, so the
					// listener sees the latest value.
					listener.onDiscoveredDeviceRssiChanged(params, 
							params.getRssiMeasurement().getRssi());
				}
			});
		}
		
		public void notifyDeviceLost(final ConnectionParams params) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onDiscoveredDeviceLost(params);
				}
			});
		}
	}

	
	/**
	 * Bonded devices go through the same path as scan hits, with a fixed RSSI of -100, so they are
	 * merged by address with any scan result for the same device.
	 */
	private final BTLEBondMonitor bondMonitor = new BTLEBondMonitor() {
		@Override
		protected void onDeviceBonded(BluetoothDevice btleDevice) {
			onDiscoveryResult(btleDevice, -100, HardwareConnectorTypes.SensorType.DISPLAY); // FIXME DISPLAY
		}
	};
	
	/**
	 * BluetoothAdapter discovery must be stopped before it can be resumed so we implement a 
	 * "ON/OFF" polling as follows.
	 * 
	 * getPollCount()==9  Turn discovery off. 
	 * getPollCount()==10 Turn discovery on. 
	 * otherwise do nothing
	 */
	private final Poller poller = new Poller(500) {
		@Override
		protected void onPoll() {
			pollDiscovery();
		}
	};
	
	private final DiscoveryState discoveryState = new DiscoveryState();

	/**
	 * This same instance must be passed to stopLeScan to end the scan. Scan records that yield no
	 * sensor type are ignored.
	 */
	private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
		
		@Override
		public void onLeScan(android.bluetooth.BluetoothDevice device, int rssi, byte[] scanRecord) {
			HardwareConnectorTypes.SensorType sensorType = BTLEScanRecord.getSensorTypeFromScanRecord(scanRecord);
			
			if (sensorType != null) {
				onDiscoveryResult(device, rssi, sensorType);
			}
		};
	};

	
	/**
	 * Listen for Bluetooth being enabled/disabled
	 */
	private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				
				int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
				
				LOG.i("onReceive " + state);
				
				// Set only for STATE_TURNING_OFF, so work is cancelled while the radio is still
				// going down.
				boolean trasition11_12 = false;
				
				switch (state) {
				case BluetoothAdapter.STATE_OFF:
				case BluetoothAdapter.STATE_TURNING_ON:
				case BluetoothAdapter.STATE_ON:
					break;
				case BluetoothAdapter.STATE_TURNING_OFF:
					trasition11_12 = true;
					break;
				default:
					LOG.e("onReceive UNKNOWN STATE", state);
					break;
				}
				
				if (trasition11_12) {
					stopDiscovery();
					// Interrupts every BTLE device connection as well as stopping the scan.
					interuptAll();
				}
				
				// Runs for every state broadcast, including unknown ones, and re-reads the state
				// through BTLEChecker instead of using the intent's value.
				mObserver.onHardwareStateChanged(BTLEStack.this, getHardwareState());
			}
		}
	};
	
	public BTLEStack(Context ctxt, Stack.Observer observer) {
		super(ctxt, observer);
		
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		// Registration is paired with the unregister in destroy.
		mContext.registerReceiver(stateReceiver, filter);
	}

	/** Called by the poller while discovering: cycles the LE scan off and on, and reports
	 * devices whose RSSI has not been updated for 10s as lost. */
	private void pollDiscovery() {
		if (!isDiscovering()) {
			LOG.e("onDiscoveryPoll unexpected poll while NOT discovering");
		} else {
			long pollCount = poller.getPollCount();
			// Count 9 stops the scan and count 10 restarts it and resets the counter, so the scan
			// is switched off for one poll in each cycle.
			if (pollCount == 9) {
				LOG.v("onDiscoveryPoll discovery sleeping");
				
				try {
					getBluetoothAdapter().stopLeScan(leScanCallback);
					
					
				} catch (Exception e) {
					LOG.e("onDiscoveryPoll stopLeScan", e.getMessage());
					e.printStackTrace();
				}
			} else if (pollCount == 10) {
				boolean success = getBluetoothAdapter().startLeScan(leScanCallback);
				LOG.ve(success, "onDiscoveryPoll discovery active", success ? "OK" : "FAILED");
				// stopDiscovery may have called stopLeScan before this startLeScan, so stopping
				// again keeps a scan from running with no notifier to receive it.
				if (!isDiscovering()) {
					// Discovery was stopped while the scan was being restarted
					try {
						getBluetoothAdapter().stopLeScan(leScanCallback);
					} catch (Exception e) {
						LOG.e("onDiscoveryPoll stopLeScan", e.getMessage());
						e.printStackTrace();
					}
				}
				poller.resetPollCount();
			}
			
			synchronized (discoveryState) {
				// stopDiscovery may have cleared the notifier after the isDiscovering check above.
				if (discoveryState.notifier == null) {
					return;
				}
				// Lost entries are collected first because removing from a HashSet while iterating
				// it with for-each throws ConcurrentModificationException.
				List<BTLEConnectionParams> lostParams = new ArrayList<BTLEConnectionParams>();
				
				for (BTLEConnectionParams params : discoveryState.discoveredParams) {
					
					long rssiAgeMs = params.getRssiMeasurement().getAgeMs();
					if (rssiAgeMs >= 10000) {
						// The listener receives lost devices with an RSSI of 0.
						params.setRssi(0);
						lostParams.add(params);
					}
				}
				
				for (ConnectionParams params : lostParams) {
					LOG.w("onDiscoveryPoll discovered device lost", params);
					
					discoveryState.discoveredParams.remove(params);
					discoveryState.notifier.notifyDeviceLost(params);
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override @Deprecated
	public DiscoveryResult.DiscoveryResultCode startDiscovery(DiscoveryListener listener) {
		LOG.d("discoverDevices");
		
		// Checked first so no scan is attempted while Bluetooth is off or missing.
		HardwareConnectorEnums.HardwareConnectorState state = getHardwareState();
		
		LOG.de(state.ready(), "startDiscovery", state);
		
		switch (state) {
		case HARDWARE_NOT_ENABLED:
			return DiscoveryResult.DiscoveryResultCode.HARDWARE_NOT_ENABLED;
		case HARDWARE_NOT_SUPPORTED:
			return DiscoveryResult.DiscoveryResultCode.HARDWARE_NOT_SUPPORTED;
		case HARDWARE_READY:
			break;
		default:
			throw new AssertionError("startDiscovery unexpected enum constant " + state);
		}
		
		synchronized (discoveryState) {
			if (discoveryState.notifier != null) {
				LOG.e("discoverDevices already discovering");
				return DiscoveryResult.DiscoveryResultCode.DISCOVERY_ALREADY_IN_PROGRESS;
			}
		}
		
		BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
		// The scan starts before the notifier is set, so results that arrive in between are logged
		// as "not discovering" and dropped.
		boolean started = bluetoothAdapter.startLeScan(leScanCallback);
		LOG.de(started, "discoverDevices startLeScan", started ? "OK" : "FAILED");
		if (!started) {
			return DiscoveryResult.DiscoveryResultCode.FAILED;
		}
		
		synchronized (discoveryState) {
			// Only the discovered set is reset per session; analytics reporting persists.
			discoveryState.discoveredParams.clear();
			discoveryState.notifier = new DiscoveryNotifier(listener);
			
			// Devices that are already connected are announced as discovered so the listener sees
			// them too. The cast requires every connection on this stack to carry
			// BTLEConnectionParams. These entries are also aged out by pollDiscovery.
			for (SensorConnection  sensorConnection : getSensorConnections()) {
				if (sensorConnection.isConnected()) {
					ConnectionParams connectionParams = sensorConnection.getConnectionParams();
					discoveryState.notifier.notifyDeviceDiscovered(connectionParams);
					discoveryState.discoveredParams.add((BTLEConnectionParams) connectionParams);
				}
			}
		}
		
		// The poller and bond monitor start only after the scan has started, and both are stopped
		// in stopDiscovery.
		poller.start();
		bondMonitor.start(mContext);
		
		return DiscoveryResult.DiscoveryResultCode.SUCCESS;
	}
	
	protected void onDiscoveryResult(BluetoothDevice btleDevice, int rssi, HardwareConnectorTypes.SensorType sensorType) {
		synchronized (discoveryState) {
			if (discoveryState.notifier != null) {
				BTLEConnectionParams params = null;
				// Linear search matching addresses case-insensitively, so a repeat hit updates the
				// existing entry instead of adding a duplicate.
				for (BTLEConnectionParams p : discoveryState.discoveredParams) {
					if (btleDevice.getAddress().equalsIgnoreCase(p.getBluetoothDevice().getAddress())) {
						params = p;
						break;
					}
				}
				
				if (params != null) {
					// Already found - update RSSI
					LOG.v("onDiscoveryResult device already found", params);
					
					// Refreshes the RSSI measurement whose age pollDiscovery compares against
					// 10000 ms.
					params.setRssi(rssi);
					discoveryState.notifier.notifyRssiChanged(params);
				} else {
					// New device found - update RSSI
					params = new BTLEConnectionParams(btleDevice, sensorType);
					params.setRssi(rssi);
					
					LOG.d("onDiscoveryResult new device found", params);
					
					discoveryState.discoveredParams.add(params);
					discoveryState.notifier.notifyDeviceDiscovered(params);
					
					if (!discoveryState.analyticsReportedParams.contains(params)) {
						// Only report to Google Analytics ONCE
						ProductType productType = params.getProductType();
						GoogleAnalytics.discoveredDevice(mContext, productType);
						discoveryState.analyticsReportedParams.add(params);
					}
				}
			} else {
				LOG.e("onDiscoveryResult not discovering");
			}
		}
	}
	
	/**
	 * Stops discovering new devices.
	 */
	@Override
	public void stopDiscovery() {
		LOG.d("stopDiscovery");
		
		boolean stopScan = false;
		
		synchronized (discoveryState) {
			stopScan = discoveryState.notifier != null;
			// The notifier is cleared under the lock first so concurrent scan callbacks and polls
			// see discovery as stopped. stopLeScan is then called outside the lock.
			discoveryState.notifier = null;
		}
		
		if (stopScan) {
			try {
				getBluetoothAdapter().stopLeScan(leScanCallback);
			} catch (Exception e) {
				LOG.e("stopDiscovery", e.getMessage());
				e.printStackTrace();
			}	
		} else {
			LOG.d("stopDiscovery already stopped");
		}
		
		// Runs even when discovery was already stopped.
		poller.stop();
		bondMonitor.stop();
	}
	
	@Override
	protected void destroy() {
		LOG.d("destroy");
		// Only unregisters the state receiver; it does not stop discovery.
		mContext.unregisterReceiver(stateReceiver);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isEnabled() {
		return getHardwareState().ready();
	}
	
	@Override
	public HardwareConnectorTypes.NetworkType getNetworkType() {
		return HardwareConnectorTypes.NetworkType.BTLE;
	}
	
	@Override
	public HardwareConnectorEnums.HardwareConnectorState getHardwareState() {
		BTLEChecker.BTLEStatus btleStatus = BTLEChecker.checkStatus(mContext);
		
		// Both unsupported cases, no Bluetooth and no LE, map to HARDWARE_NOT_SUPPORTED.
		switch (btleStatus) {
		case BTLE_ENABLED:
			return HardwareConnectorEnums.HardwareConnectorState.HARDWARE_READY;
		case BTLE_NOT_ENABLED:
			return HardwareConnectorEnums.HardwareConnectorState.HARDWARE_NOT_ENABLED;
		case BTLE_NOT_SUPPORTED:
		case BT_NOT_SUPPORTED:
			return HardwareConnectorEnums.HardwareConnectorState.HARDWARE_NOT_SUPPORTED;
		}
		
		throw new AssertionError("Unexpected enum constant " + btleStatus);
	}

	/**
	 * @return the BluetoothAdapter obtained from the BluetoothManager system service
	 */
	private BluetoothAdapter getBluetoothAdapter() {
			// Looked up from the system service on every call rather than cached.
			return ((BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
	}
	
	@Override
	public boolean isDiscovering() {
		synchronized (discoveryState) {
			return discoveryState.notifier != null;
		}
	}

	@Override
	public Set<ConnectionParams> getDiscoveredConnectionParams() {
		synchronized (discoveryState) {
			// A new set is returned so callers can iterate it without the lock; the params objects
			// inside are the same instances the stack keeps updating.
			return new HashSet<ConnectionParams>(discoveryState.discoveredParams);
		}
	}
	
	public void interuptAll() {
		// Only connections whose device is a BTLEDevice are interrupted; others are skipped.
		for (SensorConnection sensorConnection : mConnectionManager.getSensorConnections()) {
			GenericDevice device = sensorConnection.getDevice(); 
			if (device instanceof BTLEDevice) {
				((BTLEDevice) device).interupt(false);
			}
		}
	}

	
}
