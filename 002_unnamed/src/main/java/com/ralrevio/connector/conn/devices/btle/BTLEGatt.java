/*
 * Connects one Bluetooth LE device to the hardware connector. A BTLEGattSM state machine reports
 * link events and characteristic values, which this class turns into Packet objects for the
 * Observer. GATT reads, writes and subscription changes go through a BTLEGattCommandQueue. The
 * queue is enabled on connection and on service discovery, and disabled on every other link
 * transition. After discovery, characteristics are indexed by type and the default notify or
 * indicate types are subscribed, while exclusive mode lets one client id at a time swap that
 * notifying set for its own list. A broadcast receiver, registered only while connected, injects
 * test packets and suppresses real packets of the same class.
 */
package com.ralrevio.connector.conn.devices.btle;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.conn.connections.params.BTLEConnectionParams;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.txmac.TXMAC_Packet;
import com.ralrevio.connector.util.log.GoogleAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BTLEGatt {

	private final Logger log;

    /**
     * Receives everything this class reports: link events and packets come from the state machine
     * callbacks, errors also come from the command queue, and injected packets come from the test
     * receiver.
     */
    public interface Observer {

        public void onPacketReceived(Packet packet);
        
        public void onDeviceServicesDiscovered(Map<BTLECharacteristic.Type, BTLECharacteristic> characteristics);

        public void onDeviceConnecting();

        public void onDeviceConnected();

        public void onDeviceError(HardwareConnectorEnums.SensorConnectionError error);

        public void onDeviceDisconnecting();

        public void onDeviceDisconnected();

        public void onReadRemoteRssi(int rssi);

        /**
         * Called only for completed commands whose type is WRITE; read completions are not
         * reported through this callback.
         */
        public void onCharacteristicWriteComplete(final BTLEWriteCommand command, boolean success);
    }

    private final BTLEGattSM stateMachine;

    private final BTLEGattCommandQueue commandQueue;

	private final Observer observer;

    /**
     * Gives the command queue access to the current BluetoothGatt, which it gets from the state
     * machine, and forwards queue errors straight to the observer.
     */
    private final BTLEGattCommandQueue.CommandQueueCallback commandQueueObserver = new BTLEGattCommandQueue.CommandQueueCallback() {
        
        @Override
        public void onDeviceError(HardwareConnectorEnums.SensorConnectionError error) {
            log.d("onDeviceError", error);
            observer.onDeviceError(error);
        }

        @Override
        public BluetoothGatt getBluetoothGatt() {
            return BTLEGatt.this.getBluetoothGatt();
        }
    };

    private final BTLEGattSM.Observer stateMachineObserver = new BTLEGattSM.Observer() {

        /**
         * <p>
         * Called when a characteristic has changed value and notifications have
         * been enabled for this characteristic.
         */
        @Override
        public void onCharacteristicChanged(BTLECharacteristic characteristic) {
            // Packet.create returns null for characteristics it cannot convert; that case is only
            // logged and nothing reaches the observer.
            Packet packet = Packet.create(characteristic); // Convert BTLE characteristic into hardware connector Packet
            
            if (packet != null) {
                // Real packets whose class name was injected by the test receiver are dropped
                // here, so the test packet is not overwritten by live data.
                if (packetIsTestBlocked(packet)) { // Support Connector unit tests
                    log.w("Packet.create BLOCKED", characteristic.getType(), packet, characteristic.getValueHumanReadable());
                } else {
                    log.v("Packet.create", characteristic.getType(), packet, characteristic.getValueHumanReadable());
                    observer.onPacketReceived(packet);
                }
            } else {
                log.e("Packet.create FAILED", characteristic.getType());
            }
        }

        /**
         * <p>
         * Called when the implementation has completed the read characteristic
         * operation.
         */
        @Override
        public void onCharacteristicRead(BTLECharacteristic chara, boolean success) {
            // The queue is told the read is complete before success is checked, so a failed read
            // still finishes its command.
            commandQueue.onCharacteristicCommandComplete(chara, BTLECommand.CommandType.READ);

            if (success) {
                Packet packet = Packet.create(chara); // Convert BTLE characteristic into hardware connector Packet
                if (packet != null) {
                    if (packetIsTestBlocked(packet)) { // Support Connector unit tests
                        log.w("Packet.create BLOCKED", chara.getType(), packet, chara.getValueHumanReadable());
                    } else {
                        log.v("Packet.create", chara.getType(), packet, chara.getValueHumanReadable());
                        observer.onPacketReceived(packet);
                    }
                } else {
                    log.e("Packet.create FAILED", chara.getType());
                }
            }
        }

        /**
         * <p>
         * Callback invoked after the characteristics value has been written.
         */
        @Override
        public void onCharacteristicWrite(BTLECharacteristic chara, boolean success) {
            // The queue returns the command it matched to this completion, which may be null or
            // may not be a WRITE command.
            BTLECommand cmd = commandQueue.onCharacteristicCommandComplete(chara, BTLECommand.CommandType.WRITE);
			// The cast to BTLEWriteCommand is made only after the WRITE type check.
			if (cmd != null && cmd.getCommandType() == BTLECommand.CommandType.WRITE) {
                // Only report completed WRITE commands
				observer.onCharacteristicWriteComplete((BTLEWriteCommand)cmd, success);
			}
		}

        @Override
        public void onConnectedPoll(long connectedTimeSec) {
            // The equality test means this runs only on the poll that reports exactly 5 seconds of
            // connection, not on every later poll.
            if (connectedTimeSec == 5) { // Queue reads of all readable characteristics shortly after connecting
                log.v("onConnectedPoll", connectedTimeSec, "queue auto read commands");
                for (BTLECharacteristic btleCharac : characteristics.values()) {
                    if (btleCharac.isReadable()) {
                        queueCommand(btleCharac.createRead());
                    }
                }
                executeCurrentCommandAndCheckNext();
            }

            // With a 20-second period this fires at 1, 21, 41 and so on seconds after connecting.
            if (connectedTimeSec % READ_RSSI_PERIOD_SEC == 1) {
                // Will result onReadRemoteRssi callback
                stateMachine.requestRssiMeasurement();
            }
        }

        @Override
        public void onDescriptorRead(BTLEDescriptor descriptor, boolean success) {
            log.de(success, "<< onDescriptorRead", success ? "SUCCESS" : "FAILED", descriptor);
            // Completion is reported to the queue whether or not the descriptor read succeeded, so
            // the queue is not left waiting.
            commandQueue.onDescriptorCommandComplete(descriptor);
        }

        @Override
        public void onDescriptorWrite(BTLEDescriptor descriptor, boolean success) {
            log.de(success, "<< onDescriptorWrite", success ? "SUCCESS" : "FAILED", descriptor);
            commandQueue.onDescriptorCommandComplete(descriptor);
        }

        @Override
        public void onDeviceConnected() {
    		log.d("<< onDeviceConnected");
			// The queue is enabled before the observer hears of the connection. Commands the
			// observer queues from its callback are therefore not refused as QUEUE_DISABLED.
			commandQueue.enable();
            observer.onDeviceConnected();
			// The test receiver is registered only while connected. Every other transition
			// unregisters it.
			setTestReceiverEnabled(true);
        }

        @Override
        public void onDeviceConnecting() {
    		log.d("<< onDeviceConnecting");
			// Commands are refused while the link is being set up, until onDeviceConnected or
			// onServicesDiscovered enables the queue again.
			commandQueue.disable();
            observer.onDeviceConnecting();
			setTestReceiverEnabled(false);
        }

        @Override
        public void onDeviceDisconnected() {
    		log.d("<< onDeviceDisconnected");
			commandQueue.disable();
            observer.onDeviceDisconnected();
			setTestReceiverEnabled(false);
        }

        @Override
        public void onDeviceDisconnecting() {
    		log.d("<< onDeviceDisconnecting");
			commandQueue.disable();
            observer.onDeviceDisconnecting();
			setTestReceiverEnabled(false);
        }

        @Override
        public void onDeviceError(HardwareConnectorEnums.SensorConnectionError error) {
    		log.w("<< onDeviceError", error);
            observer.onDeviceError(error);
        }

        @Override
        public void onReadRemoteRssi(int rssi) {
    		log.d("<< onReadRemoteRssi", rssi);
            observer.onReadRemoteRssi(rssi);
        }
        
        @Override
        public void onServicesDiscovered(List<BTLEService> services, boolean success) {
            log.de(success, 	"<< onServicesDiscovered", success ? "SUCCESS" : "FAILED", services.size());
			// The queue is enabled even when discovery failed, and the service list is still
			// walked.
			commandQueue.enable();

			// Clearing first removes characteristics from an earlier discovery on this connection,
			// so the map holds only what this discovery found.
			characteristics.clear();

            for (BTLEService service : services) {
                for (BTLECharacteristic btleCharac : service.getCharacteristics()) {
                    BTLECharacteristic.Type charType = btleCharac.getType();
                    
                    // When two characteristics share a type, the later one replaces the earlier
                    // one in the map. Both are still subscribed below.
                    if (characteristics.containsKey(charType)) {
                        log.e("onServicesDiscovered duplicate characteristic found", btleCharac);
                    }

                    characteristics.put(charType, btleCharac);
                    btleCharac.logInfo();

                    // Indication takes precedence: a type in indicateTypes is never also given a
                    // plain notification here.
                    if (indicateTypes.contains(charType)) {
                        queueSetIndicate(btleCharac, true);
                    } else if (getNotifyTypes().contains(charType)) {
                        queueSetNotification(btleCharac, true);
                    }
                }
            }

            // All subscription commands from the loop above are queued first. This single call
            // then starts the queue.
            executeCurrentCommandAndCheckNext();
            // The observer receives this class's own map, which is cleared and refilled on the
            // next discovery.
            observer.onDeviceServicesDiscovered(characteristics);
        }

    };

    /**
     * At most one characteristic per type. It is filled only by onServicesDiscovered and read by
     * the auto-read, exclusive mode and release loops.
     */
    private final Map<BTLECharacteristic.Type, BTLECharacteristic>  characteristics = new HashMap<BTLECharacteristic.Type, BTLECharacteristic>();

	/**
	 * Control points that are subscribed with indications rather than notifications after
	 * discovery.
	 */
	private final static List<BTLECharacteristic.Type>  indicateTypes = Arrays.asList(BTLECharacteristic.Type.CYC_POWER_METER_WAHOO_CONTROL_POINT,
                                                                                      BTLECharacteristic.Type.CYC_POWER_METER_CONTROL_POINT);
	
	/**
	 * Built on first use by getNotifyTypes; other code reads it through that method, never
	 * directly.
	 */
	private List<BTLECharacteristic.Type> notifyTypes = null;

	/**
	 * stateMachineObserver and commandQueueObserver are field initializers, so they already exist
	 * when the constructor body passes them on.
	 */
	public BTLEGatt(Context context, BTLEConnectionParams connectionParams, Observer observer) {
		log = new Logger("BTLEGatt-" + connectionParams.getName());
		this.observer = observer;
		stateMachine = new BTLEGattSM(context, connectionParams, stateMachineObserver);
		commandQueue = new BTLEGattCommandQueue(commandQueueObserver);
	}
	
    /**
     * The queue is disabled before the state machine disconnects, so no queued command runs
     * against a closing link.
     */
    public void disconnect() {
		log.d("disconnect");
        commandQueue.disable();
        stateMachine.disconnect();
		setTestReceiverEnabled(false);
	}

    /**
     * Within this class, every queueCommand or queueSet call is followed by this call to start the
     * queued work.
     */
    public void executeCurrentCommandAndCheckNext() {
        commandQueue.executeCurrentCommandAndCheckNext();
    }
    
    public boolean existsInQueue(final Packet.Type packetType) {
        return commandQueue.existsInQueue(packetType);
	}
	
	public BluetoothDevice getBluetoothDevice() {
        return stateMachine.getBluetoothDevice(); 
	}

    public Context getContext() {
        return stateMachine.getContext();
	}

    public BTLEGattSM.State getState() {
        return stateMachine.getState(); 
	}

    /**
     * Disables the queue before interrupting the state machine. Unlike disconnect, this does not
     * touch the test receiver itself.
     */
    public void interupt(boolean cleanDiscovery) {
        log.i("interupt cleanDiscovery=", cleanDiscovery);
        commandQueue.disable();
        stateMachine.interrupt(cleanDiscovery);
	}

    public boolean isConnected() {
        if (stateMachine.isConnected()) {
            return true;
        }
        
        return false;
    }
	
	/**
	 * The result tells whether the command was added, replaced an older one, or was refused
	 * because the queue is disabled.
	 */
	public BTLEQueueResult queueCommand(BTLECommand cmd) {
        return commandQueue.queueCommand(cmd);
	}

    /**
     * <p>
     * Enable/disable notifications on the given characteristic and
     * register/unregister for remote notifications regarding it.
     */
    public boolean queueSetNotification(BTLECharacteristic characteristic, boolean enable) {
        synchronized (exclusiveState) {
            // Disabling a type that was never recorded as notifying is treated as already done.
            // The method returns true without queueing anything.
            if (!enable && !exclusiveState.notifyingTypes.contains(characteristic.getType())) {
                log.i("queueSetNotification already disabled", characteristic);
                return true;
            }
		}

        // May return null, in which case nothing is queued and notifyingTypes is left unchanged.
        BTLECommand cmd = characteristic.createSetNotification(enable);

        if (cmd != null) {
            log.v("queueSetNotification", characteristic, enable);
            // The queue result is not checked, so the type is recorded as notifying or not even if
            // the queue refused the command.
            commandQueue.queueCommand(cmd);

            synchronized (exclusiveState) {
                if (enable) {
                    exclusiveState.notifyingTypes.add(characteristic.getType());
                } else {
                    exclusiveState.notifyingTypes.remove(characteristic.getType());
                }
            }
        } else {
            log.e("queueSetNotification createSetNotification FAILED", characteristic);
        }
        
        // An enable also queues a read, so the current value arrives without waiting for the first
        // notification. This happens even when the subscription command could not be created.
        if (enable && characteristic.supportsRead()) { // Kind of like auto-update 
            queueCommand(characteristic.createRead());
        }

        executeCurrentCommandAndCheckNext();

        // Always returns true, including when the subscription command could not be created.
        return true;
	}

	/**
	 * The client calling this method must also previously been granted exclusive mode.
	 * 
	 * @param clientId unique token for checking client has access
	 * @return false if the incorrect clientId was specified
	 */
	public boolean releaseExclusiveMode(String clientId) {
        synchronized (exclusiveState) {
            // A null current owner or a different id is rejected with an analytics error. Nothing
            // is changed in that case.
            if ((exclusiveState.clientId == null) || !exclusiveState.clientId.equals(clientId)) {
                GoogleAnalytics.error(getContext(), "BTLEGatt", "releaseExclusiveMode", "Invalid client: existing", exclusiveState.clientId, ", requesting", clientId);
                return false;
            }
            log.i("releaseExclusiveMode", clientId);
            // The owner is cleared inside the lock, but re-subscribing happens after the lock is
            // released.
            exclusiveState.clientId = null;
        }
        
		// Every notifying characteristic outside the default list is disabled first. For example,
		// one a client added while exclusive is unsubscribed here.
		for (BTLECharacteristic chara : characteristics.values()) { // Disable non-default characteristics that support notifications
			if (!getNotifyTypes().contains(chara.getType()) && chara.supportsNotification()) {
				log.v("releaseExclusiveMode", chara, "DISABLE");  
				queueSetNotification(chara, false);
			}
		}

		// The default notify set is then re-enabled. Types that were already notifying are queued
		// again.
		for (BTLECharacteristic chara : characteristics.values()) { // Enable default notifying characteristics
			if (getNotifyTypes().contains(chara.getType())) {
                if (chara.supportsNotification()) {
                    log.v("releaseExclusiveMode", chara, "ENABLE");  
                    queueSetNotification(chara, true);
                } else {
                    log.e("releaseExclusiveMode characteristic dosn't support notification", chara);
                }
			}
		}

		return true;
	}

	/**
	 * 
	 * @param clientId unique token for changing device exclusive mode
	 * @param types characteristics to acquire
     * @return true if exclusive mode successfully entered
	 */
	public boolean requestExclusiveMode(String clientId, BTLECharacteristic.Type... types) {
        synchronized (exclusiveState) {
            if (exclusiveState.clientId != null) {
                // A repeat request by the current owner returns true without changing
                // subscriptions, so a different types list from that client is ignored.
                if (exclusiveState.clientId.equals(clientId)) {
                    log.w("requestExclusiveMode", clientId, "already exclusive");
                    return true;
                } else {
                    log.e("requestExclusiveMode cannot enter", clientId, "busy with", exclusiveState.clientId);
                    return false;
                }
            }
            
            log.i("requestExclusiveMode", clientId);
            // The owner is set under the lock, so a second client calling at the same time gets
            // false.
            exclusiveState.clientId = clientId;
		}
        
		// With no types given, every notifying characteristic is disabled and nothing is enabled.
		List<BTLECharacteristic.Type> inclusionList = Arrays.asList(types); 

		// Disabling runs before enabling, so the queue holds the unsubscribes ahead of the
		// requested subscribes.
		for (BTLECharacteristic characteristic : characteristics.values()) { // Disable characteristics that support notifications and exclusive mode does not want
			if ((!inclusionList.contains(characteristic.getType()) && characteristic.supportsNotification())) {
				log.v("requestExclusiveMode", characteristic, "DISABLE");  
				queueSetNotification(characteristic, false); 
			}
		}

		for (BTLECharacteristic characteristic : characteristics.values()) { // Enable requested characteristics
			if (inclusionList.contains(characteristic.getType())) {
                if (characteristic.supportsNotification()) {
                    log.v("requestExclusiveMode", characteristic, "ENABLE");  
                    queueSetNotification(characteristic, true);
                } else {
                    log.e("requestExclusiveMode characteristic dosn't support notification", characteristic);
                }
			}
		}

		return true;
	}


	// ******************************************************************************************
	// Implementation
	// ******************************************************************************************

	protected static final long READ_RSSI_PERIOD_SEC = 20;

    /**
     * Holds the exclusive-mode owner together with the subscription record; both are read and
     * written only while holding the lock on this object.
     */
    private class ExclusiveState {

        String clientId = null;

        /**
         * Types whose enable command was queued and not since disabled. queueSetNotification uses
         * it to skip needless disables.
         */
        final Set<BTLECharacteristic.Type> notifyingTypes = new HashSet<BTLECharacteristic.Type>();

	}
	
	/**
	 * Also serves as the lock object for exclusive mode and notifyingTypes.
	 */
	private final ExclusiveState exclusiveState = new ExclusiveState();

	// ******************************************************************************************
	// Test Support
	// ******************************************************************************************

	private Set<String> blockedPacketNames = new HashSet<String>();
	
	/**
	 * Matches by simple class name. Names are added by the test receiver and never removed here,
	 * so once a class is injected, its real packets stay blocked for the life of this object.
	 */
	protected boolean packetIsTestBlocked(Packet packet) {
		if (blockedPacketNames != null) {
			String simpleName = packet.getClass().getSimpleName();
			return blockedPacketNames.contains(simpleName);
		}
		return false;
	}
	
	/* package */BTLEConnectionParams getConnectionParams() {
		return stateMachine.getConnectionParams(); 
	}

	/**
	 * Called on every link transition, so the same receiver is registered on connect and
	 * unregistered otherwise.
	 */
	private void setTestReceiverEnabled(boolean enable) {
		log.d("connectTestBroadcastListener", enable);

        if (enable) {
            IntentFilter intentFilter = TestPacketMaker.createFilter();
            // From API 33, runtime-registered receivers must declare whether they are exported;
            // this one is not.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getContext().registerReceiver(connectTestReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getContext().registerReceiver(connectTestReceiver, intentFilter);
            }
		} else {
            // unregisterReceiver throws if the receiver is not registered, which happens on
            // repeated disconnect-type transitions. The exception is ignored.
            try {
                getContext().unregisterReceiver(connectTestReceiver);
            } catch (Exception e) {
			}
		}
	}

	private final BroadcastReceiver connectTestReceiver = new BroadcastReceiver() {
		@Override
        public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
            final String btAddress = intent.getStringExtra("btAddress");
			
            log.i("onReceive", action, btAddress);

            BluetoothGatt gatt = getBluetoothGatt();
            // Only intents naming this connection's device address are handled. With no gatt, or
            // with a missing address, nothing happens.
            if ((gatt != null) && (gatt.getDevice().getAddress().equals(btAddress))) { // Test Support

                Packet packet = TestPacketMaker.createPacketFromIntent(intent); 
                if (packet != null) {
                    // The injected packet's class is blocked, so real packets of that class no
                    // longer replace the injected value.
                    blockedPacketNames.add(packet.getClass().getSimpleName());
                    if (packet instanceof TXMAC_Packet) {
                        // Injecting a TXMAC_Packet also blocks real MAM_Packet deliveries.
                        blockedPacketNames.add("MAM_Packet"); // Block MAM_Packet too
                    }
					// Delivered directly, bypassing packetIsTestBlocked, so the injected packet
					// always reaches the observer.
					observer.onPacketReceived(packet);
				}
			}
		}
	};

    /**
     * Comes from the state machine and may be null, which queueSetIndicate and the test receiver
     * check for.
     */
    private BluetoothGatt getBluetoothGatt() {
        return stateMachine.getGatt();
    }

    /**
     * Built once and then cached, so the SDK check and the product type read from the connection
     * params apply only at first use.
     */
    private final List<BTLECharacteristic.Type> getNotifyTypes() {
        if (notifyTypes == null) {
            notifyTypes = new ArrayList<BTLECharacteristic.Type>();
            notifyTypes.addAll(Arrays.asList(BTLECharacteristic.Type.DATA_TRANSFER_CONTROL_POINT,
                                             BTLECharacteristic.Type.FIRMWARE_CONTROL_POINT,
                                             BTLECharacteristic.Type.NORDIC_DFU_CONTROL_POINT,
                                             BTLECharacteristic.Type.NORDIC_DFU_PACKET,
                                             BTLECharacteristic.Type.HEARTRATE_MEASUREMENT,
                                             BTLECharacteristic.Type.DISPLAY_CONTROL_POINT,
                                             BTLECharacteristic.Type.CYC_POWER_METER_MEASUREMENT,
                                             BTLECharacteristic.Type.CYC_POWER_METER_MEASUREMENT_DEPRECATED,
                                             BTLECharacteristic.Type.CYC_SPEED_CADENCE_MEASUREMENT,
                                             BTLECharacteristic.Type.TICKRX_MOTION_ANALYSIS_CUMULATIVE,
                                             BTLECharacteristic.Type.TICKRX_CONTROL_POINT,
                                             BTLECharacteristic.Type.RUN_SPEED_CADENCE_MEASUREMENT,
                                             BTLECharacteristic.Type.MOTION_ANALYSIS_MEASUREMENT,
                                             BTLECharacteristic.Type.DISPLAY_WAHOO_ENVIRONMENTAL));


			// JELLY_BEAN_MR2 is API 18, so FIRMWARE_CONTROL_POINT is left out on API 18 and
			// earlier.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				log.w("getNotifChars removing FIRMWARE_CONTROL_POINT for preSdk18");
                notifyTypes.remove(BTLECharacteristic.Type.FIRMWARE_CONTROL_POINT);
			}

			// Only this product type gets the extra connection control point.
			if (getConnectionParams().getProductType() == ProductType.TIMEX_M054) {
				log.i("getNotifChars adding WAHOO_CONNECTION_CONTROL_POINT for TIMEX_M054");
                notifyTypes.add(BTLECharacteristic.Type.WAHOO_CONNECTION_CONTROL_POINT);
			}
		}
		
		return notifyTypes;
	}

    /**
     * Enables local delivery with setCharacteristicNotification, then queues the descriptor
     * command, records the type in notifyingTypes, and optionally queues a read.
     */
    private boolean queueSetIndicate(BTLECharacteristic characteristic, boolean enable) {
		log.v("queueSetIndicate", characteristic, enable);

		BluetoothGatt gatt = getBluetoothGatt();
		// Without a gatt, false is returned and nothing is queued or recorded.
		if (gatt == null) {
			log.e("queueSetIndicate BluetoothGatt is null");
            return false;
		}

        // Android delivers characteristic changes to the app only after this local registration;
        // the descriptor write queued below enables them on the device.
        if (!gatt.setCharacteristicNotification(characteristic.getRawCharacteristic(), true)) {
            log.e("queueSetIndicate setCharacteristicNotification FAILED");
            return false;
        }


        BTLECommand cmd = characteristic.createSetIndicate(enable);

        if (cmd != null) {
            commandQueue.queueCommand(cmd);
            // Indicated types are recorded like notifications, so exclusive mode and release can
            // later disable them through queueSetNotification.
            synchronized (exclusiveState) {
                if (enable) {
                    exclusiveState.notifyingTypes.add(characteristic.getType());
                } else {
                    exclusiveState.notifyingTypes.remove(characteristic.getType());
                }
            }
        } else {
            log.e("queueSetIndicate createSetIndicate FAILED", characteristic);
        }

        // As in queueSetNotification, an enable also queues a read, so the current value is
        // fetched once.
        if (enable && characteristic.supportsRead()) { // Kind of like auto-update 
            queueCommand(characteristic.createRead());
        }

        executeCurrentCommandAndCheckNext();

        return true;
	}
}
