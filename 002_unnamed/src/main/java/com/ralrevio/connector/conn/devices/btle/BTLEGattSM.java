/*
 * Drives one Bluetooth LE GATT connection through a state machine that connects, discovers
 * services, stays connected, recovers after errors and disconnects on request. User requests, a
 * once-a-second poll and connection or discovery callbacks become GattEvents that handleEvent
 * routes to the handler for the current state. Handlers move between states through setState,
 * which resets the poll counter, reschedules polling and notifies the Observer on the UI handler.
 * Characteristic, descriptor and RSSI callbacks bypass the state machine: each checks that it came
 * from the current BluetoothGatt and reposts its result to the Observer. A static ConnectLock lets
 * only one instance connect at a time, and counted polls give each transitional state its timeout.
 */
package com.ralrevio.connector.conn.devices.btle;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorEnums.SensorConnectionError;
import com.ralrevio.connector.conn.connections.params.BTLEConnectionParams;
import com.ralrevio.connector.util.log.GoogleAnalytics;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

/**
 * One instance manages one device for its whole life; after USER_DISCONNECTED it stops polling and
 * reacts to no further event except by logging, so a new connection needs a new instance.
 */
class BTLEGattSM {
    
    /**
     * Connection states; WAIT_CONNECT retries on each poll until connectGatt can be called, and
     * RECOVERING keeps disconnecting until its recovery time has passed, then falls back to
     * WAIT_CONNECT.
     */
    public enum State {
        NULL,
        WAIT_CONNECT, CONNECTING, DISCOVERING, CONNECTED_DISCOVERED, 
        USER_DISCONNECTING, USER_DISCONNECTED, 
        RECOVERING
    }
    
    /**
     * Inputs to the state machine; only GATT_CONN_NOK carries a payload, the boxed GATT status
     * integer.
     */
    private enum GattEvent {
        USER_CONNECT, // User has asked us to connect
        USER_DISCONNECT, // User has asked us to disconnect
        
        /**
         * Raised about once a second by pollRunnable; handlers count these to measure timeouts.
         */
        POLL,
        
        // GATT state changes
        GATT_CONN_OK,
        GATT_CONN_NOK,
        GATT_DISCONN_OK,
        GATT_DISCONN_NOK,
        GATT_SERVICES_DISCOVERED,
    }
    
    /**
     * All callbacks are delivered through uiHandler, so they run on the thread whose Looper that
     * handler was created on.
     */
    public interface Observer {

        /**
         * Connecting.
         */
        void onDeviceConnecting();

        /**
         * Connected. 
         * Services have been discovered.
         */
        void onDeviceConnected();
        
        /**
         * Disconnecting
         */
        void onDeviceDisconnecting();
        
        /**
         * Disconnected
         */
        void onDeviceDisconnected();
        
        /**
         * Error. 
         */
        void onDeviceError(SensorConnectionError error);
        
        /**
         * Polled while connected.
         */
        void onConnectedPoll(long pollCount);
        
        /**
         * Called only when the RSSI read returned GATT_SUCCESS; failed reads are logged and
         * dropped.
         */
        void onReadRemoteRssi(int rssi);

        /**
         * Receives only the services that BTLEService.create recognises; the flag is false when
         * discovery reported a non-success status.
         */
        void onServicesDiscovered(List<BTLEService> services, boolean success);
        
        /**
         * The characteristic has already been wrapped by BTLECharacteristic.create; unsupported
         * characteristics never reach the observer.
         */
        void onCharacteristicRead(BTLECharacteristic btleCharacteristic, boolean success);

        /**
         * Called after a characteristic write completes; success is true only for GATT_SUCCESS.
         */
        void onCharacteristicWrite(BTLECharacteristic btleCharacteristic, boolean success);

        /**
         * Notification or indication from the device, for supported characteristics only.
         */
        void onCharacteristicChanged(BTLECharacteristic btleCharacteristic);

        /**
         * Descriptors that BTLEDescriptor.create cannot wrap are logged and not reported.
         */
        void onDescriptorRead(BTLEDescriptor btleDescriptor, boolean success);
        
        /**
         * Called after a descriptor write completes; success is true only for GATT_SUCCESS.
         */
        void onDescriptorWrite(BTLEDescriptor btleDescriptor, boolean success);
        
    }
    
    /**
     * Shared mutable state; every read or write of these fields is done while holding the lock on
     * this object.
     */
    private static class GattState {
        /**
         * The current GATT handle, or null when none is open; callbacks from any other handle are
         * discarded.
         */
        BluetoothGatt gatt;
        /**
         * Sticky request to clear the cached service table; it is consumed and reset the next time
         * connectGatt succeeds.
         */
        boolean cleanDiscovery = false;
        /**
         * Number of polls to spend in RECOVERING; 8 by default, cut to 2 by interrupt and reset to
         * 8 when recovery ends.
         */
        int recoveryTimeSec = 8;
        
        State state = State.NULL;
        /**
         * Time the current state began; setState uses it to report how long the previous state
         * lasted.
         */
        long stateSince = System.currentTimeMillis();
        /**
         * Polls counted in the current state; reset to 0 on every real state change.
         */
        long pollCount = 0;
    }
    
    private final Logger logger;
    private final Context context;
    private final BTLEConnectionParams connectionParams;
    private final Observer observer;
    
    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so the constructor
     * must run on a thread that has one.
     */
    private final Handler uiHandler = new Handler();
    /**
     * Held by the connect path and by onConnectionStateChange so a connection callback cannot be
     * checked before the new handle is stored.
     */
    private final Object callbackLock = new Object();
    
    private final GattState gattState = new GattState();

    /**
     * Static, so it is shared by every instance and serialises connection attempts across devices.
     */
    private final static ConnectLock connectLock = new ConnectLock();
    
    /**
     * Holds only pollRunnable, which lets schedulePoll clear it with
     * removeCallbacksAndMessages(null).
     */
    private final Handler pollHandler = new Handler();
    
    /**
     * Self-rescheduling: each run dispatches one POLL, then queues the next one a second later
     * unless the state is USER_DISCONNECTED.
     */
    private final Runnable pollRunnable = new Runnable() {

        @Override
        public void run() {
            // POLL is handled first, so a state change it causes has already rescheduled, and the
            // schedulePoll call that follows simply replaces that entry.
            postEvent(GattEvent.POLL);
            schedulePoll();
        }
        
    };
    
    /**
     * Construction starts the connection: USER_CONNECT moves NULL to WAIT_CONNECT, which schedules
     * the first poll, and the first connectGatt attempt happens on that poll about one second
     * later.
     */
    public BTLEGattSM(final Context context, final BTLEConnectionParams connectionParams, final Observer observer) {
        this.context = context;
        this.connectionParams = connectionParams;
        this.observer = observer;

        this.logger = new Logger("BTLEGattSM-" + connectionParams.getName());
        logger.i("alloc-construct");
        
        postEvent(GattEvent.USER_CONNECT);
    }
    
    @Override
    protected void finalize() throws Throwable {
        // Logs when the garbage collector reclaims the instance, to pair with the construct log.
        logger.i("alloc-finalize");
        super.finalize();
    }
    
    BTLEConnectionParams getConnectionParams() {
        return connectionParams;
    }
    
    /**
     * Handled synchronously on the caller's thread through postEvent; in NULL this throws, and in
     * the two disconnect states it only logs.
     */
    public void disconnect() {
        logger.i(">> disconnect");
        postEvent(GattEvent.USER_DISCONNECT);
    }
    
    public BluetoothDevice getBluetoothDevice() {
        return connectionParams.getBluetoothDevice();
    }
    
    /**
     * May return null, for example before connecting, after close, or while waiting to reconnect.
     */
    public BluetoothGatt getGatt() {
        synchronized (gattState) {
            return gattState.gatt;
        }
    }
    
    public Context getContext() {
        return context;
    }

    public BTLEGattSM.State getState() {
        synchronized (gattState) {
            return gattState.state;
        }
    }
    
    /**
     * Interrupt the connection.
     * 
     * Let it reconnect after a reduced recovery time.
     */
    public void interrupt(boolean cleanDiscovery) {
        logger.i("interupt cleanDiscovery=", cleanDiscovery);

        synchronized (gattState) {
            gattState.recoveryTimeSec = 2;
            logger.i("recoveryTimeSec=", gattState.recoveryTimeSec);
            
            // OR-ing keeps an earlier clean-discovery request alive if this call passes false.
            gattState.cleanDiscovery |= cleanDiscovery;
            logger.i("cleanDiscovery=", gattState.cleanDiscovery);
        }
        
        if (getState() != State.RECOVERING) {
            // Disconnect and close the GATT
            doGattDisconnectClose(true, true);
            recoverWithError(SensorConnectionError.BTLE_INTERUPTED);
        } else {
            logger.es("interupt cannot interrupt in RECOVERING");
        }
    }
    
    public boolean isConnected() {
        return getState() == BTLEGattSM.State.CONNECTED_DISCOVERED;
    }
    
    /**
     * Asynchronous; the value arrives later through onReadRemoteRssi, and nothing happens when no
     * GATT handle is open.
     */
    void requestRssiMeasurement() {
        BluetoothGatt bluetoothGatt = getGatt();
        try {
            if (bluetoothGatt != null) {
                boolean ok = bluetoothGatt.readRemoteRssi();
                logger.de(ok, "requestRssiMeasurement readRemoteRssi", (ok) ? "OK" : "FAILED");
            }
        } catch (Exception e) {
            GoogleAnalytics.error(context, "BTLEGattSM", "requestRssiMeasurement", e.getMessage());
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // State Machine
    //////////////////////////////////////////////////////////////////////////////////////////////
    
    private void unexpectedEvent(GattEvent event) {
        // Used only by the NULL state, where any event other than USER_CONNECT means the instance
        // is being misused; other states just log via logUnexpectedEvent.
        throw new AssertionError("Unexpected event " + event + " in state " + getState());
    }
    
    private void logUnexpectedEvent(GattEvent event) {
        logger.e("Unexpected event", event, "in state", getState());
    }
    
    /**
     * Each step catches its own exception, so a failed disconnect still lets close run; only close
     * clears the stored handle, which setGatt requires before a new handle can be stored.
     */
    private void doGattDisconnectClose(boolean disconnect, boolean close) {
        BluetoothGatt bluetoothGatt = getGatt();
        
        if (bluetoothGatt != null) {
            if (disconnect) {
                logger.i(">> GATT disconnect()");
                try {
                    bluetoothGatt.disconnect(); 
                } catch (Exception e) {
                    logger.e("doGattDisconnectClose disconnect", e.getMessage());
                    e.printStackTrace();
                    GoogleAnalytics.error(context, "BTLEGattSM", "doGattDisconnectClose", "disconnect", e.getMessage());
                }
            }
            if (close) {
                logger.i(">> GATT close()");
                try {
                    bluetoothGatt.close();
                } catch (Exception e) {
                    logger.e("doGattDisconnectClose close", e.getMessage());
                    e.printStackTrace();
                    GoogleAnalytics.error(context, "BTLEGattSM", "doGattDisconnectClose", "close", e.getMessage());
                }
                setGatt(null);
            }
        } else {
            logger.w("doGattDisconnectClose: BluetoothGatt is null");
        }
    }
    
    private void gotoUserDisconnected() {
        // Close is done here, so the handle is released before the terminal state stops polling.
        doGattDisconnectClose(true, true);
        setState(State.USER_DISCONNECTED);
    }

    private void gotoUserDisconnecting() {
        // Disconnects but keeps the handle open so the disconnect callback can still pass the
        // caller check and finish the move to USER_DISCONNECTED.
        doGattDisconnectClose(true, false);
        setState(State.USER_DISCONNECTING);
    }

    /**
     * setState posts its observer notification before this post, so the observer sees
     * onDeviceConnecting and then onDeviceError; the GATT handle stays open until the RECOVERING
     * poll closes it.
     */
    private void recoverWithError(final SensorConnectionError error) {
        setState(State.RECOVERING);
        
        uiHandler.post(new Runnable() {

            @Override
            public void run() {
                observer.onDeviceError(error);
            }

        });
    }
    
    /**
     * Transitions to the same state are not logged or reported, but the poll timer is still
     * restarted and the connect lock still released.
     */
    private void setState(final State newState) {
        long now = System.currentTimeMillis();
        long durationMs = 0;
        final State prevState;
        
        synchronized (gattState) {
            prevState = gattState.state;
            
            // Example: moving from CONNECTING, entered at 10000 ms, to DISCOVERING at 13500 ms
            // gives durationMs 3500, the pollCount restarts at 0 and the log prefix becomes
            // "DISCOVERING 0".
            if (prevState != newState) {
                logger.i("gotoState", prevState, ">>", newState);
                gattState.state = newState;
                gattState.pollCount = 0;
                durationMs = now - gattState.stateSince;
                gattState.stateSince = now;
                logger.setPrefix(getState().toString() + " " + Long.toString(0));
            }
        }
        
        // Restarting the timer means the first poll of every state comes a full second after
        // entry.
        schedulePoll();
        
        // These three states mean no connection attempt is in progress, so the shared lock is
        // freed for other instances; release is a no-op if this instance does not own it.
        if (newState.equals(State.CONNECTED_DISCOVERED) || 
                newState.equals(State.RECOVERING) ||
                newState.equals(State.USER_DISCONNECTING)) {
            logger.d("sConnectLock: release");
            connectLock.release(this);
        }
        
        // Terminal state: polling stops for good, leaving nothing queued on pollHandler.
        if (newState.equals(State.USER_DISCONNECTED)) {
            pollHandler.removeCallbacksAndMessages(null);
            
            // Suggest a garbage collection
            System.gc();
        }
        
        if (prevState != newState) {
            // Observer calls are posted, not made directly, so they run on the UI thread after the
            // current event has finished.
            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    switch (newState) {
                    case NULL:
                        break;
                    case WAIT_CONNECT:
                        observer.onDeviceConnecting();
                        break;
                    case CONNECTING:
                        break;
                    case DISCOVERING:
                        break;
                    case CONNECTED_DISCOVERED:
                        observer.onDeviceConnected();
                        break;
                    case USER_DISCONNECTING:
                        observer.onDeviceDisconnecting();
                        break;
                    case USER_DISCONNECTED:
                        observer.onDeviceDisconnected();
                        break;
                    // Recovery is reported as connecting because the machine will retry on its
                    // own.
                    case RECOVERING:
                        observer.onDeviceConnecting();
                        break;
                    default:
                        throw new AssertionError("Unexpected enum constant " + String.valueOf(newState));
                    }
                }

            });
            
            // Records how long the previous state lasted, keyed by its name.
            GoogleAnalytics.btConnectionStateTimes(context, prevState.toString(), durationMs);
        }
    }
    
    /**
     * Despite its name, this does not queue anything: the handler runs at once on the calling
     * thread.
     */
    private void postEvent(GattEvent gattEvent) {
        handleEvent(gattEvent, null);
    }
    
    //////////////////////////////////////////////////////////////////////////////////////////////
    // Event Dispatches
    //////////////////////////////////////////////////////////////////////////////////////////////

    private void handleEvent(GattEvent gattEvent, Object payload) {
        // The state is read under the lock, but the handler runs without it, so a concurrent
        // setState can change the state while the handler is working.
        State state = getState();
        
        // Polls are left out of the debug log because they arrive every second.
        if (gattEvent != GattEvent.POLL)
            logger.d("handleEvent", gattEvent, "in", state);

        switch (state) {
        case NULL:
            handleNullEvent(gattEvent, payload);
            break;
        case WAIT_CONNECT:
            handleWaitConnectEvent(gattEvent, payload);
            break;
        case CONNECTING:
            handleConnectingEvent(gattEvent, payload);
            break;
        case DISCOVERING:
            handleDiscoveringEvent(gattEvent, payload);
            break;
        case CONNECTED_DISCOVERED:
            handleConnectedEvent(gattEvent, payload);
            break;
        case USER_DISCONNECTING:
            handleUserDisconnectingEvent(gattEvent, payload);
            break;
        case USER_DISCONNECTED:
            handleUserDisconnectedEvent(gattEvent, payload);
            break;
        case RECOVERING:
            handleRecoveringEvent(gattEvent, payload);
            break;
        default:
            throw new AssertionError("Unexpected enum constant " + state);
        }
    }

    /**
     * Only USER_CONNECT, sent by the constructor, is valid here; every other event throws.
     */
    private void handleNullEvent(GattEvent gattEvent, Object payload) {
        switch (gattEvent) {
        case USER_CONNECT: // User has asked us to connect
            setState(State.WAIT_CONNECT);
            break;
        case USER_DISCONNECT: // User has asked us to disconnect
            unexpectedEvent(gattEvent);
            break;
        case POLL:
            // A poll can reach NULL only if one was scheduled before construction finished; it is
            // just counted.
            incrementPollCount();
            break;
        case GATT_CONN_OK:
            unexpectedEvent(gattEvent);
            break;
        case GATT_CONN_NOK:
            unexpectedEvent(gattEvent);
            break;
        case GATT_DISCONN_OK:
            unexpectedEvent(gattEvent);
            break;
        case GATT_DISCONN_NOK:
            unexpectedEvent(gattEvent);
            break;
        case GATT_SERVICES_DISCOVERED:
            unexpectedEvent(gattEvent);
            break;
        default:
            throw new AssertionError("Unexpected enum constant " + gattEvent);
        }
    }
    
    /**
     * Waits for a poll on which both Bluetooth is on and the shared connect lock is free, then
     * opens the GATT connection.
     */
    private void handleWaitConnectEvent(GattEvent gattEvent, Object payload) {
        switch (gattEvent) {
        case USER_CONNECT:
            logUnexpectedEvent(gattEvent);
            break;
        case USER_DISCONNECT:
            gotoUserDisconnecting();
            break;
        case POLL: {
            incrementPollCount();
            
            // Leaving without changing state means the next poll, a second later, tries again.
            if (!isBluetoothEnabled()) {
                logger.e("Bluetooth not enabled");
                break;
            }
            
            // Holding the lock is re-entrant for this instance, and a lock held by another
            // instance for 30 s or more is taken over.
            if (!connectLock.tryAcquire(this)) { // Stay in WAIT_CONNECT
                logger.v("sConnectLock: Cannot connect at this time");
                break;
            }
            
            logger.d("sConnectLock: Allowed to connect");

            try {
                // Ensure GATT connect thread and the onGatt* callback thread
                // do not clash.
                synchronized (callbackLock) {
                    BluetoothDevice bluetoothDevice = getBluetoothDevice();
                    
                    logger.i("calling connectGatt()");
                    // autoConnect is false, so this is a direct connection attempt whose result
                    // arrives through onConnectionStateChange.
                    BluetoothGatt bluetoothGatt = bluetoothDevice.connectGatt(context, false, gattCallback);
                    
                    if (bluetoothGatt != null) {
                        logger.i(">> GATT connectGatt() OK");
                        
                        boolean cleanDiscovery;
                        
                        // The flag is read and cleared only once a handle exists, so a failed
                        // connectGatt keeps the request for the next try.
                        synchronized (gattState) {
                            cleanDiscovery = gattState.cleanDiscovery;
                            gattState.cleanDiscovery = false;
                            logger.i("cleanDiscovery=", gattState.cleanDiscovery);
                        }
                        
                        if (cleanDiscovery) {
                            // Runs before any discovery so the service list is fetched from the
                            // device rather than from the platform cache.
                            boolean ok = refreshGatt(bluetoothGatt);
                            logger.ie(ok, ">> GATT bluetoothGattRefresh()", ok);
                        }
                        
                        // The handle must be stored before the state changes, since the CONNECTING
                        // handlers read it through getGatt.
                        setGatt(bluetoothGatt);
                        setState(State.CONNECTING);
                    } else {
                        logger.e(">> GATT connectGatt() FAILED");
                        // Both failure paths enter RECOVERING while still holding the connect
                        // lock; setState(RECOVERING) releases it.
                        setGatt(null);
                        recoverWithError(SensorConnectionError.BTLE_CONNECT_GATT_FAILURE);
                    }
                }
            } catch (Exception e) {
                logger.e(">> GATT connectGatt() THREW EXCEPTION");
                e.printStackTrace();
                setGatt(null);
                recoverWithError(SensorConnectionError.BTLE_CONNECT_GATT_EXCEPTION);
            }
            
            break;
        }
        case GATT_CONN_OK:
            logUnexpectedEvent(gattEvent);
            break;
        case GATT_CONN_NOK:
            logUnexpectedEvent(gattEvent);
            break;
        case GATT_DISCONN_OK:
            logUnexpectedEvent(gattEvent);
            break;
        case GATT_DISCONN_NOK:
            logUnexpectedEvent(gattEvent);
            break;
        case GATT_SERVICES_DISCOVERED:
            logUnexpectedEvent(gattEvent);
            break;
        default:
            throw new AssertionError("Unexpected enum constant " + gattEvent);
        }
    }
    
    /**
     * Waits for the connection callback; success starts service discovery, and a failure,
     * disconnect or 20 polls without an answer sends the machine to RECOVERING.
     */
    private void handleConnectingEvent(GattEvent gattEvent, Object payload) {
        switch (gattEvent) {
        case USER_CONNECT:
            logUnexpectedEvent(gattEvent);
            break;
        case USER_DISCONNECT:
            gotoUserDisconnecting();
            break;
        case POLL:
            long count = incrementPollCount();
            
            // Polls are one second apart, so this gives about 20 s; counts 5, 10 and 15 log
            // progress and count 20 times out.
            if (count >= 20) {
                logger.e(getState(), "TIMEOUT");
                recoverWithError(SensorConnectionError.BTLE_CONNECT_GATT_TIMEOUT); 
            } else {
                if ((count % 5) == 0) 
                    logger.d("Still connecting...");
            }
            break;
        case GATT_CONN_OK:
            BluetoothGatt bluetoothGatt = getGatt();
            if (bluetoothGatt != null) {
                // discoverServices only starts discovery; the result arrives through
                // onServicesDiscovered as GATT_SERVICES_DISCOVERED.
                if (bluetoothGatt.discoverServices()) {
                    logger.i(">> GATT discoverServices() OK");
                    setState(State.DISCOVERING);
                } else {
                    logger.e(">> GATT discoverServices() FAIL");
                    recoverWithError(SensorConnectionError.BTLE_DISCOVER_SERVICES_FAILURE);
                }
            } else {
                logger.e("Cant discover. Unexpected missing BluetoothGatt");
                recoverWithError(SensorConnectionError.BTLE_DISCOVER_SERVICES_FAILURE);
            }
            break;
        case GATT_CONN_NOK: {
            // The payload is the status boxed by onConnectionStateChange; it is only present for
            // GATT_CONN_NOK, so the cast is only safe here.
            int status = ((Integer)payload).intValue();
            
            // Maps the raw GATT status to the error reported to the observer.
            SensorConnectionError error = BTLEErrorMapper.errorForStatus(status);
            
            recoverWithError(error);
            break;
        }
        case GATT_DISCONN_OK:
            recoverWithError(SensorConnectionError.BTLE_UNEXPECTED_DISCONNECT);
            break;
        case GATT_DISCONN_NOK:
            recoverWithError(SensorConnectionError.BTLE_UNEXPECTED_DISCONNECT);
            break;
        case GATT_SERVICES_DISCOVERED:
            logUnexpectedEvent(gattEvent);
            break;
        default:
            throw new AssertionError("Unexpected enum constant " + gattEvent);
        }
    }
    
    /**
     * Waits for the services result; any connection loss, or 20 polls without a result, sends the
     * machine to RECOVERING.
     */
    private void handleDiscoveringEvent(GattEvent gattEvent, Object payload) {
        switch (gattEvent) {
        case USER_CONNECT:
            logUnexpectedEvent(gattEvent);
            break;
        case USER_DISCONNECT:
            gotoUserDisconnecting();
            break;
        case POLL:
            long count = incrementPollCount();
            if (count >= 20) {
                logger.e(getState(), "TIMEOUT");
                recoverWithError(SensorConnectionError.BTLE_DISCOVER_SERVICES_TIMEOUT); 
            } else {
                if ((count % 5) == 0)
                    logger.d("Still discovering...");
            }
            break;
        case GATT_CONN_OK:
            logUnexpectedEvent(gattEvent);
            break;
        case GATT_CONN_NOK:
            recoverWithError(SensorConnectionError.BTLE_CONNECTION_LOST);
            break;
        case GATT_DISCONN_OK:
            recoverWithError(SensorConnectionError.BTLE_CONNECTION_LOST);
            break;
        case GATT_DISCONN_NOK:
            recoverWithError(SensorConnectionError.BTLE_CONNECTION_LOST);
            break;
        case GATT_SERVICES_DISCOVERED: {
            // Entering CONNECTED_DISCOVERED also releases the connect lock and starts per-second
            // onConnectedPoll reports.
            setState(State.CONNECTED_DISCOVERED);
            break;
        }
        default:
            throw new AssertionError("Unexpected enum constant " + gattEvent);
        }
    }
    
    /**
     * Steady state: each poll is forwarded to the observer and any loss of connection starts
     * recovery.
     */
    private void handleConnectedEvent(GattEvent gattEvent, Object payload) {
        switch (gattEvent) {
        case USER_CONNECT:
            logUnexpectedEvent(gattEvent);
            break;
        case USER_DISCONNECT:
            gotoUserDisconnecting();
            break;
        case POLL:
            // Final local copy so the posted runnable reports the count of this poll even if later
            // polls increment it first.
            final long pollCount = incrementPollCount();
            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    observer.onConnectedPoll(pollCount);
                }

            });
            break;
        case GATT_CONN_OK:
            logUnexpectedEvent(gattEvent);
            break;
        case GATT_CONN_NOK:
            recoverWithError(SensorConnectionError.BTLE_CONNECTION_LOST);
            break;
        case GATT_DISCONN_NOK:
            recoverWithError(SensorConnectionError.BTLE_CONNECTION_LOST);
            break;
        case GATT_DISCONN_OK:
            recoverWithError(SensorConnectionError.BTLE_CONNECTION_LOST);
            break;
        case GATT_SERVICES_DISCOVERED:
            logUnexpectedEvent(gattEvent);
            break;
        default:
            throw new AssertionError("Unexpected enum constant " + gattEvent);
        }
    }
    
    /**
     * Waits for the disconnect callback, giving up after 10 polls (about 10 s); either way the
     * handle is closed and the state becomes USER_DISCONNECTED.
     */
    private void handleUserDisconnectingEvent(GattEvent gattEvent, Object payload) {
        switch (gattEvent) {
        case USER_CONNECT:
            logUnexpectedEvent(gattEvent);
            break;
        case USER_DISCONNECT:
            logUnexpectedEvent(gattEvent);
            break;
        case POLL:
            long count = incrementPollCount();
            if (count >= 10) {
                logger.e(getState(), "TIMEOUT");
                gotoUserDisconnected();
            } else {
                if ((count % 5) == 0)
                    logger.d("Still disconnecting...");
            }
            break;
        case GATT_CONN_OK:
            logUnexpectedEvent(gattEvent);
            break;
        case GATT_CONN_NOK:
            logUnexpectedEvent(gattEvent);
            break;
        case GATT_DISCONN_OK:
            gotoUserDisconnected();
            break;
        case GATT_DISCONN_NOK:
            gotoUserDisconnected();
            break;
        case GATT_SERVICES_DISCOVERED:
            logUnexpectedEvent(gattEvent);
            break;
        default:
            throw new AssertionError("Unexpected enum constant " + gattEvent);
        }
    }
    
    /**
     * Terminal state: every event is only logged; polling has stopped, so POLL arrives here only
     * if one was already running.
     */
    private void handleUserDisconnectedEvent(GattEvent gattEvent, Object payload) {
        switch (gattEvent) {
        case USER_CONNECT:
            logUnexpectedEvent(gattEvent);
            break;
        case USER_DISCONNECT:
            logUnexpectedEvent(gattEvent);
            break;
        case POLL:
            logUnexpectedEvent(gattEvent);
            break;
        case GATT_CONN_OK:
            logUnexpectedEvent(gattEvent);
            break;
        case GATT_CONN_NOK:
            logUnexpectedEvent(gattEvent);
            break;
        case GATT_DISCONN_OK:
            logUnexpectedEvent(gattEvent);
            break;
        case GATT_DISCONN_NOK:
            logUnexpectedEvent(gattEvent);
            break;
        case GATT_SERVICES_DISCOVERED:
            logUnexpectedEvent(gattEvent);
            break;
        default:
            throw new AssertionError("Unexpected enum constant " + gattEvent);
        }
    }

    /**
     * Keeps the old connection down for recoveryTimeSec polls, then closes the handle and returns
     * to WAIT_CONNECT to try again.
     */
    private void handleRecoveringEvent(GattEvent gattEvent, Object payload) {
        switch (gattEvent) {
        case USER_CONNECT:
            logUnexpectedEvent(gattEvent);
            break;
        case USER_DISCONNECT:
            gotoUserDisconnecting();
            break;
        case POLL: {
            long pollCount = incrementPollCount();
            
            boolean timeExpired;
            
            synchronized (gattState) {
                // Example: after interrupt sets 2, poll 1 only disconnects and poll 2 expires,
                // resets the value to 8, closes and restarts.
                timeExpired = (pollCount >= gattState.recoveryTimeSec);
                if (timeExpired) {
                    gattState.recoveryTimeSec = 8;
                    logger.i("recoveryTimeSec=", gattState.recoveryTimeSec);
                }
            }
            
            if (timeExpired) {
                logger.e(getState(), "TIMEOUT");
                
                // Close clears the stored handle, which setGatt requires before the next
                // connectGatt can store a new one.
                doGattDisconnectClose(true, true); // Force close
                setState(State.WAIT_CONNECT);
            } else {                
                // Repeated on each poll; once the handle has been closed this only logs a warning.
                doGattDisconnectClose(true, false); // Just disconnect
            }
            
            break;
        }
        case GATT_CONN_OK:
            logUnexpectedEvent(gattEvent);
            break;
        case GATT_CONN_NOK:
            logUnexpectedEvent(gattEvent);
            break;
        case GATT_DISCONN_OK:
            // Expected result of the disconnects issued while recovering, so it is ignored without
            // logging.
            break;
        case GATT_DISCONN_NOK:
            logUnexpectedEvent(gattEvent);
            break;
        case GATT_SERVICES_DISCOVERED:
            logUnexpectedEvent(gattEvent);
            break;
        default:
            throw new AssertionError("Unexpected enum constant " + gattEvent);
        }
    }
    
    //////////////////////////////////////////////////////////////////////////////////////////////
    // Misc
    //////////////////////////////////////////////////////////////////////////////////////////////
    
    private boolean isBluetoothEnabled() {
        // Returns false when the device has no Bluetooth adapter or it is switched off, which
        // keeps WAIT_CONNECT waiting.
        BluetoothManager bluetoothManager = (BluetoothManager)context.getSystemService(Context.BLUETOOTH_SERVICE);
        final BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();

        return (bluetoothAdapter != null && bluetoothAdapter.isEnabled());
    }
    
    /**
     * Also updates the log prefix, so each log line shows the state and how many polls it has
     * lasted, e.g. "CONNECTING 7".
     */
    private long incrementPollCount() {
        synchronized (gattState) {
            gattState.pollCount++;
            logger.setPrefix(getState().toString() + " " + Long.toString(gattState.pollCount));
            return gattState.pollCount;
        }
    }
    
    private void schedulePoll() {
        // Clearing first ensures at most one poll is pending, even though both setState and
        // pollRunnable call this.
        pollHandler.removeCallbacksAndMessages(null);
        if (!getState().equals(State.USER_DISCONNECTED))
            pollHandler.postDelayed(pollRunnable, 1000);
    }

    /**
     * Clearing to null is always allowed, but storing a new handle while another is still held
     * fails the junit assertion, so the old one must be closed first.
     */
    private void setGatt(BluetoothGatt gatt) {        
        synchronized (gattState) {
            if (gatt != null) Assert.assertNull(gattState.gatt);
            gattState.gatt = gatt;
        }
    }
    
    /**
     * Clears the internal cache and forces a refresh of the services from the
     * remote device.
     */
    private static boolean refreshGatt(BluetoothGatt bluetoothGatt) {
        try {
            Method method = bluetoothGatt.getClass().getMethod("refresh");
            if (method != null) {
                return ((Boolean) method.invoke(bluetoothGatt)).booleanValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
        
    //////////////////////////////////////////////////////////////////////////////////////////////
    // Gatt Callback
    //////////////////////////////////////////////////////////////////////////////////////////////
    
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        
        // Binder-thread callback; the wrapper is built here and only the observer call is posted
        // to the UI thread.
        @Override
        public void onCharacteristicChanged(final BluetoothGatt caller, final BluetoothGattCharacteristic characteristic) {
            // Drops callbacks from a handle that has been closed or replaced.
            if (!caller.equals(getGatt())) {
                logger.e("<< GATT onCharacteristicChanged unexpected GATT");
                return;
            }
            
            final BTLECharacteristic btleCharacteristic = BTLECharacteristic.create(characteristic);
            
            if (btleCharacteristic == null) {
                logger.e("<< GATT onCharacteristicChanged characteristic not supported", characteristic.getUuid());
                return;
            }

            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    logger.v("<< GATT onCharacteristicChanged", btleCharacteristic);
                    observer.onCharacteristicChanged(btleCharacteristic);
                }

            });
        }
        
        // The status is turned into a success flag on the UI thread; a failed read is still
        // reported to the observer.
        @Override
        public void onCharacteristicRead(final BluetoothGatt caller, final BluetoothGattCharacteristic characteristic, final int status) {
            if (!caller.equals(getGatt())) {
                logger.e("<< GATT onCharacteristicRead unexpected GATT");
                return;
            }
            
            final BTLECharacteristic btleCharacteristic = BTLECharacteristic.create(characteristic);
            
            if (btleCharacteristic == null) {
                logger.e("<< GATT onCharacteristicRead characteristic not supported", characteristic.getUuid());
                return;
            }

            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    boolean status_ok = (status == BluetoothGatt.GATT_SUCCESS);
                    
                    if (status_ok)
                        logger.v("<< GATT onCharacteristicRead", btleCharacteristic);
                    else 
                        logger.e("<< GATT onCharacteristicRead", BTLEGattStatus.statusName(status), btleCharacteristic);
                    
                    observer.onCharacteristicRead(btleCharacteristic, status_ok);
                }

            });
        }

        // Same pattern as the read callback: unsupported characteristics are dropped, and failures
        // are logged with the status name and still reported.
        @Override
        public void onCharacteristicWrite(final BluetoothGatt caller, final BluetoothGattCharacteristic characteristic, final int status) {
            if (!caller.equals(getGatt())) {
                logger.e("<< GATT onCharacteristicWrite unexpected GATT");
                return;
            }
            
            final BTLECharacteristic btleCharacteristic = BTLECharacteristic.create(characteristic);
            
            if (btleCharacteristic == null) {
                logger.e("<< GATT onCharacteristicWrite characteristic not supported", characteristic.getUuid());
                return;
            }

            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    boolean status_ok = (status == BluetoothGatt.GATT_SUCCESS);
                    
                    if (status_ok)
                        logger.v("<< GATT onCharacteristicWrite", btleCharacteristic);
                    else 
                        logger.e("<< GATT onCharacteristicWrite", BTLEGattStatus.statusName(status), btleCharacteristic);
                    
                    observer.onCharacteristicWrite(btleCharacteristic, status_ok);
                }

            });
        }

        // The only callback that feeds the state machine from connection changes, and the only one
        // that takes callbackLock, so it cannot run its caller check while the connect path is
        // still storing the handle.
        @Override
        public void onConnectionStateChange(final BluetoothGatt caller, final int status, final int newState) {
            synchronized (callbackLock) {
                if (!caller.equals(getGatt())) {
                    logger.e("<< GATT onConnectionStateChange unexpected GATT", BTLEGattStatus.statusName(status), BTLEGattStatus.stateName(newState));
                    return;
                }
                
                // Events are dispatched from the UI thread, so the state handlers for connection
                // changes run on the same thread as the polls.
                uiHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        logger.i("<< GATT onConnectionStateChange", BTLEGattStatus.statusName(status), BTLEGattStatus.stateName(newState));
                        
                        if (newState == BluetoothGatt.STATE_CONNECTED) {
                            if (status == BluetoothGatt.GATT_SUCCESS)
                                postEvent(GattEvent.GATT_CONN_OK);
                            else 
                                handleEvent(GattEvent.GATT_CONN_NOK, status);
                        } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                            if (status == BluetoothGatt.GATT_SUCCESS) 
                                postEvent(GattEvent.GATT_DISCONN_OK);
                            else
                                postEvent(GattEvent.GATT_DISCONN_NOK);
                        }
                    }

                });
            }
        }

        // Unlike the write callback, the descriptor is wrapped on the UI thread after posting.
        @Override
        public void onDescriptorRead(final BluetoothGatt caller, final BluetoothGattDescriptor descriptor, final int status) {
            if (!caller.equals(getGatt())) {
                logger.e("<< GATT onDescriptorRead unexpected GATT");
                return;
            }
            
            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    final BTLEDescriptor btleDescriptor = BTLEDescriptor.create(descriptor);
                    
                    if (btleDescriptor != null) {
                        boolean status_ok = (status == BluetoothGatt.GATT_SUCCESS);
                        
                        logger.ve(status_ok, "<< GATT onDescriptorRead", btleDescriptor);
                        
                        observer.onDescriptorRead(btleDescriptor, status_ok);
                    } else {
                        logger.e("<< GATT onDescriptorRead descriptor not supported", descriptor.getUuid());
                    }
                }

            });
        }

        // Here the descriptor is wrapped and the outcome logged on the binder thread; only the
        // observer call is posted.
        @Override
        public void onDescriptorWrite(final BluetoothGatt caller, final BluetoothGattDescriptor descriptor, final int status) {
            if (!caller.equals(getGatt())) {
                logger.e("<< GATT onDescriptorWrite unexpected GATT");
                return;
            }
            
            final BTLEDescriptor btleDescriptor = BTLEDescriptor.create(descriptor);
            
            if (btleDescriptor != null) {
                final boolean status_ok = (status == BluetoothGatt.GATT_SUCCESS);
                
                if (status_ok)
                    logger.v("<< GATT onDescriptorWrite OK");
                else
                    logger.e("<< GATT onDescriptorWrite FAILED", BTLEGattStatus.statusName(status));
                
                uiHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        observer.onDescriptorWrite(btleDescriptor, status_ok);
                    }

                });
            } else {
                logger.e("<< GATT onDescriptorWrite descriptor not supported", descriptor.getUuid());
            }
        }

        // Failed reads are logged and not reported to the observer.
        @Override
        public void onReadRemoteRssi(final BluetoothGatt caller, final int rssi, final int status) {
            if (!caller.equals(getGatt())) {
                logger.e("<< GATT onReadRemoteRssi unexpected GATT");
                return;
            }
            
            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    boolean status_ok = (status == BluetoothGatt.GATT_SUCCESS); 
                    
                    logger.ve(status_ok, "<< GATT onReadRemoteRssi", BTLEGattStatus.statusName(status), rssi);
                    
                    if (status_ok) 
                        observer.onReadRemoteRssi(rssi);

                }

            });
            
        }

        // The state advances to CONNECTED_DISCOVERED whatever the status; the status only reaches
        // the observer as the success flag.
        @Override
        public void onServicesDiscovered(final BluetoothGatt caller, final int status) {
            if (!caller.equals(getGatt())) {
                logger.e("<< GATT onServicesDiscovered unexpected GATT");
                return;
            }
            
            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    boolean status_ok = (status == BluetoothGatt.GATT_SUCCESS);
                    
                    logger.ie(status_ok, "<< GATT onServicesDiscovered", BTLEGattStatus.statusName(status), caller.getServices().size(), "services");

                    // The event is handled synchronously here, but the onDeviceConnected it
                    // triggers is posted, so the observer receives onServicesDiscovered first and
                    // onDeviceConnected after.
                    postEvent(GattEvent.GATT_SERVICES_DISCOVERED);
                        
                    List<BTLEService> knownServices = new ArrayList<BTLEService>();
                    
                    // Services that BTLEService.create cannot wrap are logged and left out of the
                    // list given to the observer.
                    for (BluetoothGattService service : caller.getServices()) {
                        BTLEService knownService = BTLEService.create(service);
                        
                        logger.i("Service found ", knownService);
                        
                        if (knownService != null) {
                            knownServices.add(knownService);
                        } else {
                            logger.w("onServicesDiscovered unknown service", service.getUuid());
                        }
                    }
                    
                    observer.onServicesDiscovered(knownServices, status_ok);
                }

            });
        }
        
    };
    
    //////////////////////////////////////////////////////////////////////////////////////////////
    // ConnectLock
    //////////////////////////////////////////////////////////////////////////////////////////////
    
    /**
     * Ensures that only one GattSM at a time is allowed to connect.
     * A lock held for 30 seconds or more is considered stale and can be taken over.
     */
    private static class ConnectLock {
        
        /**
         * Time the current owner took the lock, used for the 30 s staleness check; 0 when free.
         */
        private long ownedSince;
        /**
         * Instance allowed to connect, or null; compared with equals, so a stale owner that later
         * releases does nothing once another instance has taken over.
         */
        private BTLEGattSM owner;
        
        synchronized void release(BTLEGattSM gattSM) {
            if (gattSM.equals(owner)) {
                owner = null;
                ownedSince = 0;
            }
        }
        
        /**
         * Re-entry by the current owner does not refresh ownedSince, so an owner that keeps
         * reacquiring still becomes stale 30 s after first taking the lock.
         */
        synchronized boolean tryAcquire(BTLEGattSM gattSM) {
            if (owner == null) {
                owner = gattSM;
                ownedSince = System.currentTimeMillis();
                return true;
            } else if (owner.equals(gattSM)) {
                // Re-entry is allowed
                return true;
            } else {
                // Allow the new GattSM to acquire this lock if the held lock is stale.
                
                if (System.currentTimeMillis() - ownedSince >= 30 * 1000) {
                    owner = gattSM;
                    ownedSince = System.currentTimeMillis();
                    return true;
                } else {
                    return false;
                }
            }
        }
        
    }
 
}
