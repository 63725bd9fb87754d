/*
 * Drives a Bluetooth LE heart-rate sensor through a bound system service and exposes its readings
 * as one HwSensorData entry. connectHardware binds the service and registers a broadcast receiver.
 * Once onServiceConnected wraps the binder in mHrmService and marks the hardware ready, start
 * checks the bond state and calls connect, which hands a HeartRateServiceCallback to the service.
 * Connect, disconnect, get, set and bond-change broadcasts come back through the receiver and the
 * static dispatchers into the handle* methods, which update sensorState and notify listeners.
 * Heart-rate notifications reach notificationLeCb, which keeps a running minimum, maximum and
 * average; every retry path shares connectionErrors and reschedules work on NotificationThread.
 */
package com.velvadex.android.sensor.btle;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.common.Utils;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.sensor.HwSensor;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.sensor.HwSensorData;
import com.velvadex.android.sensor.HwSensorEnum;
import com.velvadex.android.sensor.HwSensorError;
import com.velvadex.android.sensor.HwSensorType;
import com.velvadex.android.thread.NotificationThread;
import com.velvadex.android.time.NtpSystemTime;
import com.motorola.bluetoothle.hrm.IBluetoothHrm;
import com.motorola.bluetoothle.hrm.IBluetoothHrmCallback;

import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.BluetoothConnectionListener;

public class BtleSensorHeartRate extends HwSensor {
    /**
     * Types this sensor feeds: registered with the controller when a connect completes with status
     * 0 or 2, and removed again when a disconnect completes with status 0.
     */
    public static final HwSensorType[] DATA_UPDATE_TYPES = {HwSensorType.HEART_RATE};
    /**
     * The injected fields are filled after the no-argument constructor runs, so they are only
     * usable from init onward.
     */
    @Inject Context context;
    @Inject AnalyticsManager analytics;
    @Inject SystemSettings systemSettings;
    @Inject RecordTimer recordTimer;
    @Inject NtpSystemTime ntpSystemTime;


    /**
     * Device captured from the HeartRateMonitor singleton in init; null means no device was
     * paired, and start, stop and connectHardware then take their no-device branches.
     */
    private BluetoothDevice bluetoothDevice;
    private HeartRateServiceCallback dataCallback;
    /**
     * Set from outside through setHwSensorController; connection and disconnection handling
     * dereference it, so it must be set before the first CONNECT_COMPLETE or DISCONNECT_COMPLETE
     * arrives.
     */
    private HwSensorController hwSensorController;

    /**
     * Location state shared by stop, handleDisconnectComplete, handleGetComplete and
     * notificationLeCb. The value 0xFC is the reset value, and while it holds, the next nonzero
     * reading triggers one location query.
     */
    private byte cachedSensorLocation = (byte) 0xFC;

    /**
     * Running statistics over the current session; 0 in bpmMin or bpmMax means no value yet, and
     * reset clears all four.
     */
    private int bpmCount = 0;
    private int bpmMin = 0;
    private int bpmMax = 0;
    /**
     * Mean of all bpmCount readings so far, kept as a double so rounding happens only when it is
     * displayed.
     */
    private double bpmCumulativeAverage = 0.0;


    /**
     * Receives the service's completion broadcasts and bond changes once connectHardware registers
     * it, and routes each action to its handler on this instance; a missing "status" or "length"
     * extra reads as 0.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            final String action = intent.getAction();
            // These action strings must match those added to the IntentFilter in connectHardware,
            // or the branch never fires.
            if ("com.motorola.bluetoothle.bluetoothgatt.CONNECT_COMPLETE".equals(action)) {
                int status = intent.getIntExtra("status", 0);
                dispatchConnectionComplete(BtleSensorHeartRate.this, status);
            } else if ("com.motorola.bluetoothle.bluetoothgatt.DISCONNECT_COMPLETE".equals(action)) {
                int status = intent.getIntExtra("status", 0);
                dispatchDisconnectComplete(BtleSensorHeartRate.this, status);
            } else if ("com.motorola.bluetoothle.bluetoothgatt.SET_COMPLETE".equals(action)) {
                int status = intent.getIntExtra("status", 0);
                int len = intent.getIntExtra("length", 0);
                byte[] opData = intent.getByteArrayExtra("data");
                dispatchSetComplete(BtleSensorHeartRate.this, status, len, opData);
            } else if ("com.motorola.bluetoothle.bluetoothgatt.GET_COMPLETE".equals(action)) {
                int status = intent.getIntExtra("status", 0);
                int len = intent.getIntExtra("length", 0);
                byte[] opData = intent.getByteArrayExtra("data");
                dispatchGetComplete(BtleSensorHeartRate.this, status, len, opData);
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // A missing bond-state extra yields BluetoothDevice.ERROR, which matches none of
                // the cases in handleBondStateChange and is ignored there.
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                dispatchBondStateChange(BtleSensorHeartRate.this, bondState, device);
            } else {
                MmfLogger.warn("BtleSensorHeartRate Received a callback from Btle broadcaster that we didn't expect: " + action);
            }
        }
    };

    /**
     * Starts a connection through the bound service and maps the synchronous return code to a
     * state and, on failure, an error. Requires mHrmService from onServiceConnected and
     * dataCallback from connectHardware. Return codes 0 and 2 mean the request was accepted, and
     * the final result arrives later as CONNECT_COMPLETE.
     */
    private void connect(BluetoothDevice bd) {
        try {
            int status = mHrmService.connect(bd, dataCallback);

            MmfLogger.error("BtleSensorHeartRate connectLe returned " + status);

            // A successful request clears the retry counter so later failures again get the full
            // MAX_ERRORS attempts.
            if (status == 0 || status == 2) {
                connectionErrors = 0;
                sensorState = HwSensorController.SensorState.SENSOR_CONNECTING;
                notifyConnectionStateChange(false);
                return;
            }

            // Every other return code first reports the sensor as disconnected before choosing the
            // error to raise.
            sensorState = HwSensorController.SensorState.SENSOR_DISCONNECTED;
            notifyConnectionStateChange(false);

            MmfLogger.debug("BtleSensorHeartRate connectionErrors is " + connectionErrors);
            MmfLogger.debug("BtleSensorHeartRate MAX_ERRORS is " + MAX_ERRORS);

            switch (status) {
                case 5:
                    notifyOnSensorError(new HwSensorError(HwSensorError.Code.BT_SERVICE_NOT_AVAILABLE, context.getString(R.string.sensorErrorServiceForbidden)));
                    break;

                // Code 6 is retried by rerunning start after one second. With MAX_ERRORS at 3,
                // errors 0, 1 and 2 each schedule a retry, and the fourth consecutive failure
                // raises the missing-service error.
                case 6:
                    if (connectionErrors < MAX_ERRORS) {
                        connectionErrors++;
                        NotificationThread.getInstance().executeTaskDelay(delayStart, 1000L);
                    } else {
                        notifyOnSensorError(new HwSensorError(HwSensorError.Code.BT_SERVICE_NOT_AVAILABLE, context.getString(R.string.sensorErrorMissingService)));
                    }
                    break;

                default:
                    notifyOnSensorError(new HwSensorError(HwSensorError.Code.GENERIC_FAILURE, context.getString(R.string.sensorErrorGeneric)));
            }
        } catch (RemoteException e) {
            MmfLogger.error("BtleSensorHeartRate Failed to connect to HRM BTLE", e);
            sensorState = HwSensorController.SensorState.SENSOR_DISCONNECTED;
            notifyConnectionStateChange(false);
            notifyOnSensorError(new HwSensorError(HwSensorError.Code.GENERIC_FAILURE, context.getString(R.string.sensorErrorGeneric)));
        }
    }



    /**
     * Applies the asynchronous result of a connect request. Status 6 retries the same way connect
     * does; 0 and 2 mark the sensor connected; 1 keeps it connecting; 3, 4, 5 and 7 raise a
     * generic error; any other value leaves sensorState unchanged. Listeners are notified in every
     * case.
     */
    private void handleConnectionComplete(int status) {
        MmfLogger.debug("BtleSensorHeartRate Received CONNECT_COMPLETE action with status: " + status);

        switch (status) {
            case 6:
                if (connectionErrors < MAX_ERRORS) {
                    connectionErrors++;
                    NotificationThread.getInstance().executeTaskDelay(delayStart, 1000L);
                } else {
                    notifyOnSensorError(new HwSensorError(HwSensorError.Code.BT_SERVICE_NOT_AVAILABLE, context.getString(R.string.sensorErrorMissingService)));
                    sensorState = HwSensorController.SensorState.SENSOR_DISCONNECTED;
                }
                break;
            case 0:
            case 2:
                sensorState = HwSensorController.SensorState.SENSOR_CONNECTED;
                // Registration happens before the readings are set, so the controller already
                // expects this sensor's data when the dashes appear.
                hwSensorController.addDataUpdateTypes(getId(), DATA_UPDATE_TYPES);

                for (HwSensorData data : data) {
                    // Show dashes until the first reading arrives
                    data.setReading(HwSensorData.DataType.INSTANT, dashText);
                    data.setReading(HwSensorData.DataType.COUNT, dashText);
                }
                break;
            case 1:
                sensorState = HwSensorController.SensorState.SENSOR_CONNECTING;
                break;
            case 3:
            case 4:
            case 5:
            case 7:
                notifyOnSensorError(new HwSensorError(HwSensorError.Code.GENERIC_FAILURE, context.getString(R.string.sensorErrorGeneric)));
                sensorState = HwSensorController.SensorState.SENSOR_DISCONNECTED;
                break;
            default:
                break;
        }

        notifyConnectionStateChange(false);
    }

    /**
     * Applies the asynchronous result of a disconnect request. Only status 0 fully tears down: it
     * resets the location, marks INSTANT as not available, unregisters the data types and pushes a
     * data update. Status 1 means still disconnecting, and 2 through 7 leave the sensor reported
     * as connected.
     */
    private void handleDisconnectComplete(int status) {
        MmfLogger.debug("BtleSensorHeartRate Received DISCONNECT_COMPLETE with status: " + status);

        switch (status) {
            case 0:
                sensorState = HwSensorController.SensorState.SENSOR_DISCONNECTED;
                // Restoring the reset value makes the next session query the sensor location
                // again.
                cachedSensorLocation = (byte) 0xFC;

                for (HwSensorData data : data) {
                    // Clear the instant reading
                    data.setReading(HwSensorData.DataType.INSTANT, naText);
                }

                hwSensorController.removeDataUpdateTypes(getId(), DATA_UPDATE_TYPES);
                notifyDataUpdate(false);

                break;
            case 1:
                sensorState = HwSensorController.SensorState.SENSOR_DISCONNECTING;
                break;
            case 2:
                sensorState = HwSensorController.SensorState.SENSOR_CONNECTED;
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                sensorState = HwSensorController.SensorState.SENSOR_CONNECTED;
                break;
            default:
                break;

        }

        notifyConnectionStateChange(false);
    }

    /**
     * The payload is only logged (the array reference, not its bytes); the one effect is a
     * connection-state notification to listeners.
     */
    private void handleSetComplete(int status, int length, byte[] data) {
        MmfLogger.debug("BtleSensorHeartRate Received SET_COMPLETE with status: " + status + ", and opData: " + data);

        notifyConnectionStateChange(false);
    }

    /**
     * Stores the answer to the location query issued by getMyLocation. A reply with length 1 and
     * at least one byte stores that byte, so length 1 with data {0x01} stores 0x01. Any other
     * shape, such as length 2 or null data, stores 0xFE, which differs from the 0xFC reset value
     * and so suppresses further queries until a reset.
     */
    private void handleGetComplete(int status, int length, byte[] data) {
        MmfLogger.debug("BtleSensorHeartRate Received GET_COMPLETE with status: " + status + ", and opData: " + data);

        cachedSensorLocation = length == 1 && data != null && data.length >= 1 ? data[0] : (byte) 0xFE;
    }



    /**
     * Reacts to bond changes for the tracked device only; broadcasts for other devices are ignored
     * by comparing addresses case-insensitively. bluetoothDevice must be non-null here, because
     * its address is read for every broadcast the receiver gets.
     */
    private void handleBondStateChange(int bondState, BluetoothDevice device) {
        MmfLogger.error("BtleSensorHeartRate handleBondStateChange: " + device.getName() + " (" + device.getAddress() + ") " + bondState);

        if (device.getAddress().equalsIgnoreCase(bluetoothDevice.getAddress())) {
            switch (bondState) {
                // Not bonded
                case BluetoothDevice.BOND_NONE:
                    // An unbonded device during a recording gets up to three delayed restarts.
                    // start then reports BT_UNABLE_TO_PAIR if the device is still unbonded.
                    if (recordTimer.isRecordingWorkout() && connectionErrors < 3) {
                        connectionErrors++;
                        NotificationThread.getInstance().executeTaskDelay(delayStart, 1000L);
                    }

                    sensorState = HwSensorController.SensorState.SENSOR_DISCONNECTED;
                    notifyConnectionStateChange(false);
                    break;

                // Bonding
                case BluetoothDevice.BOND_BONDING:
                    // The check avoids repeating the pairing notification for successive BONDING
                    // broadcasts.
                    if (sensorState != HwSensorController.SensorState.SENSOR_PAIRING) {
                        sensorState = HwSensorController.SensorState.SENSOR_PAIRING;
                        notifyConnectionStateChange(false);
                    }
                    break;

                // Bonded
                case BluetoothDevice.BOND_BONDED:
                    // After bonding completes, a connect is queued two seconds later.
                    // delayConnection reads the device from the singleton rather than the
                    // bluetoothDevice field.
                    NotificationThread.getInstance().executeTaskDelay(delayConnection, 2000);

                    MmfLogger.debug("BtleSensorHeartRate Reset connectionErrors to 0");
                    connectionErrors = 0;
                    break;
            }
        }
    }



    /**
     * Adapts the binder's IBluetoothHrm interface to BtleHrmProxy, adding the HRM service string
     * to every call and wrapping the app callback in a binder stub.
     */
    public static class BluetoothIcsHrmWrapper extends BtleHrmProxy {
        private IBluetoothHrm hrm = null;
        private IBluetoothHrmCallback callback = null;

        /**
         * Binder stub that forwards both service callbacks unchanged to the app-side
         * HeartRateServiceCallback; it may be invoked on a binder thread.
         */
        public static class HrmCallback extends IBluetoothHrmCallback.Stub {
            private HeartRateServiceCallback hrscb;

            public HrmCallback(HeartRateServiceCallback hrscb) {
                this.hrscb = hrscb;
            }

            @Override
            public void indicationLeCb(BluetoothDevice device,
                                       String service,
                                       int characteristics,
                                       byte[] data) {
                hrscb.indicationLeCb(device, service, characteristics, data);
            }

            @Override
            public void notificationLeCb(BluetoothDevice device,
                                         String service,
                                         int characteristics,
                                         byte[] data) {
                hrscb.notificationLeCb(device, service, characteristics, data);
            }
        }

        public BluetoothIcsHrmWrapper(IBinder binder) {
            hrm = IBluetoothHrm.Stub.asInterface(binder);
        }

        @Override
        public int connect(BluetoothDevice device,
                           HeartRateServiceCallback cb) throws RemoteException {
            // A fresh stub is made per connect and kept in the field, so the wrapper holds a
            // reference to the callback for as long as the connection lasts.
            callback = new HrmCallback(cb);
            return hrm.connectLe(device, HRM.toString(), callback);
        }

        @Override
        public int disconnect(BluetoothDevice device) throws RemoteException {
            return hrm.disconnectLe(device, HRM.toString());
        }

        @Override
        public int getData(BluetoothDevice device,
                           int charId) throws RemoteException {
            // Returns the service's immediate status code; the characteristic value itself arrives
            // later as a GET_COMPLETE broadcast.
            return hrm.getLeData(device, HRM.toString(), charId);
        }

    }

    /**
     * Null until onServiceConnected runs; connect, stop and getMyLocation all call through it.
     */
    private BtleHrmProxy mHrmService = null;

    /**
     * App-side receiver for service data. Indications are only logged, while notifications carry
     * the heart-rate values that update the displayed readings.
     */
    public class HeartRateServiceCallback {
        public void indicationLeCb(BluetoothDevice device,
                                   String service,
                                   int characteristics,
                                   byte[] data) {
            String dataText = " - data: ";

            MmfLogger.error("BtleSensorHeartRate indicationLeCb");
            MmfLogger.error("BtleSensorHeartRate - device: " + device.getName() + " (" + device.getAddress() + ")");
            MmfLogger.error("BtleSensorHeartRate - service: " + service);
            MmfLogger.error("BtleSensorHeartRate - length: " + characteristics);

            // characteristics is used as the byte count, capped by the actual array length, so
            // null data or a short array cannot overrun. Integer.toHexString sign-extends a byte,
            // so (byte) 0x80 logs as 0xffffff80.
            int available = data == null ? 0 : Math.min(characteristics, data.length);
            for (int i = 0; i < available; i ++) {
                if (i == 0) {
                    dataText += "0x" + Integer.toHexString(data[i]);
                } else {
                    dataText += ",0x" + Integer.toHexString(data[i]);
                }
            }

            MmfLogger.error("BtleSensorHeartRate " + dataText);
        }

        /**
         * Parses a heart-rate notification and updates INSTANT, AVERAGE, MIN and MAX on the first
         * HwSensorData entry, which init creates. As in indicationLeCb, characteristics acts as
         * the payload length.
         */
        public void notificationLeCb(BluetoothDevice device,
                                     String service,
                                     int characteristics,
                                     byte[] data) {
            String dataText = "";
            MmfLogger.error("BtleSensorHeartRate notificationLeCb");
            MmfLogger.error("BtleSensorHeartRate - device: " + device.getName() + " (" + device.getAddress() + ")");
            MmfLogger.error("BtleSensorHeartRate - service: " + service);

            dataText = Integer.toString(characteristics);

            int available = data == null ? 0 : Math.min(characteristics, data.length);
            // The hex dump is only appended for payloads longer than one byte.
            if (characteristics > 1) {
                for (int i = 0; i < available; i ++) {
                    if (i == 0) {
                        dataText += " - " + "0x" + Integer.toHexString(data[i]);
                    } else {
                        dataText += ",0x" + Integer.toHexString(data[i]);
                    }
                }
            }

            MmfLogger.error("BtleSensorHeartRate - Received Data: " + dataText);

            if (available >= 1) {
                // One byte gives the rate directly: {0x48} gives 72. With a nonzero second byte
                // the two bytes are combined high-first: {0x01, 0x2C} gives (1 << 8) | 44 = 300.
                int heartRate = Utils.byteToUnsignedInt(data[0]);

                if (available > 1 && data[1] != 0) {
                    heartRate = (heartRate << 8) | (Utils.byteToUnsignedInt(data[1]));
                }

                // The location lookup runs before the pause check, so it still happens while
                // paused. A 0 status from getMyLocation stores 0xFD and anything else stores 0xFB;
                // either way the value is no longer 0xFC, so the query is not repeated.
                if (cachedSensorLocation == (byte) 0xFC && heartRate > 0) {
                    int location = getMyLocation();

                    MmfLogger.error("BtleSensorHeartRate getMyLocation returned " + location);

                    if (location == 0) {
                        cachedSensorLocation = (byte) 0xFD;
                    } else {
                        cachedSensorLocation = (byte) 0xFB;
                    }
                }

                // While paused, readings are dropped entirely: no statistics change and listeners
                // are not notified.
                if (sensorState == HwSensorController.SensorState.SENSOR_PAUSED) {
                    return;
                }

                // Incremental mean that uses the count before it is incremented below. With an
                // average of 70 over 2 readings and a new reading of 76: (70 * 2 + 76) / 3 = 72.
                bpmCumulativeAverage = (bpmCumulativeAverage * bpmCount + heartRate) / (bpmCount + 1);

                // Because 0 means unset, a reading of 0 stores 0 and the next nonzero reading
                // replaces it as the minimum.
                if (bpmMin == 0 || bpmMin > heartRate) {
                    bpmMin = heartRate;
                    BtleSensorHeartRate.this.data.get(0).setReading(HwSensorData.DataType.MIN, Long.toString(bpmMin));
                }

                if (bpmMax == 0 || bpmMax < heartRate) {
                    bpmMax = heartRate;
                    BtleSensorHeartRate.this.data.get(0).setReading(HwSensorData.DataType.MAX, Long.toString(bpmMax));
                }

                bpmCount++;

                // Math.round rounds half up, so an average of 72.5 shows as 73.
                long avgHeartRate = Math.round(bpmCumulativeAverage);

                BtleSensorHeartRate.this.data.get(0).setReading(HwSensorData.DataType.INSTANT, Integer.toString(heartRate));
                BtleSensorHeartRate.this.data.get(0).setReading(HwSensorData.DataType.AVERAGE, Long.toString(avgHeartRate));
                notifyDataUpdate(false);
            }
        }
    }

    /**
     * Asks the service for characteristic 3 of the tracked device and returns the immediate
     * status. It returns 5 when there is no device or the binder call fails; a later GET_COMPLETE
     * replaces the location set by the caller.
     */
    private int getMyLocation() {
        int ret = 5;
        if (bluetoothDevice != null) {

            try {
                MmfLogger.error("BtleSensorHeartRate getLeData CALLED HERE!");
                ret = mHrmService.getData(bluetoothDevice, 3);
            } catch (RemoteException e) {
                ret = 5;
                MmfLogger.error("BtleSensorHeartRate Error finding sensor location", e);
            }
        }
        return ret;
    }

    /**
     * Shared retry counter for connect, handleConnectionComplete, handleBondStateChange and start.
     * It is cleared only by an accepted connect or a BOND_BONDED broadcast.
     */
    private int connectionErrors = 0;
    private static final int MAX_ERRORS = 3;

    /**
     * Queued two seconds after bonding completes and cancelled by stop.
     */
    private Runnable delayConnection = new Runnable() {
        @Override
        public void run() {
            connect(HeartRateMonitor.getInstance().getDevice());
        }
    };

    /**
     * Re-enters start for every retry path. start cancels any pending copy first, so a repeated
     * retry replaces the earlier one instead of stacking.
     */
    private Runnable delayStart = new Runnable() {
        @Override
        public void run() {
            BtleSensorHeartRate.this.start();
        }
    };

    private HwSensorEnum hwSensorType = HwSensorEnum.HEART_RATE;

    @Inject
    public BtleSensorHeartRate() {
        MmfLogger.debug(BtleSensorHeartRate.class, "Create BtleSensorHeartRate");
    }

    /**
     * Must run before any reading arrives: it builds the single HwSensorData entry that
     * notificationLeCb and the handlers write to, and it captures the paired device from the
     * singleton.
     */
    @Override
    public void init() {
        super.init();

        data = new ArrayList<>();

        HwSensorData hsd = new HwSensorData();
        hsd.addDataValue(HwSensorData.DataType.INSTANT, hsd.new DataValue(R.string.sensorNameHeartRate, R.string.instant, HwSensorData.UnitsValue.BEATS_PER_MIN));
        hsd.addDataValue(HwSensorData.DataType.AVERAGE, hsd.new DataValue(R.string.sensorNameHeartRate, R.string.avg, HwSensorData.UnitsValue.BEATS_PER_MIN));
        hsd.addDataValue(HwSensorData.DataType.MIN, hsd.new DataValue(R.string.sensorNameHeartRate, R.string.minimum, HwSensorData.UnitsValue.BEATS_PER_MIN));
        hsd.addDataValue(HwSensorData.DataType.MAX, hsd.new DataValue(R.string.sensorNameHeartRate, R.string.maximum, HwSensorData.UnitsValue.BEATS_PER_MIN));
        // Every reading starts as not available until the first connection replaces INSTANT with
        // dashes.
        hsd.setAllReadings(naText);
        data.add(hsd);

        HeartRateMonitor.getInstance().initialize(context);
        bluetoothDevice = HeartRateMonitor.getInstance().getDevice();
    }

    /**
     * Runs only when a device is known and the hardware is not yet ready; after
     * onServiceDisconnected sets HARDWARE_DISABLED it can bind again. It binds the service, which
     * later calls onServiceConnected, registers the broadcast receiver and creates the callback
     * that connect passes to the service.
     */
    @Override
    public void connectHardware() {
        if (bluetoothDevice != null && hardwareState != HwSensorController.HardwareState.HARDWARE_READY) {
            Intent intent = BtleHrmProxy.getHeartRateIntent();
            context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            MmfLogger.debug("BtleSensorHeartRate Trying to bind to service for BTLE HRM (and init new callback class)...");

            IntentFilter filter = new IntentFilter("com.motorola.bluetoothle.bluetoothgatt.CONNECT_COMPLETE");
            filter.addAction("com.motorola.bluetoothle.bluetoothgatt.DISCONNECT_COMPLETE");
            filter.addAction("com.motorola.bluetoothle.bluetoothgatt.SET_COMPLETE");
            filter.addAction("com.motorola.bluetoothle.bluetoothgatt.GET_COMPLETE");
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            context.registerReceiver(mReceiver, filter);

            dataCallback = new HeartRateServiceCallback();
        }
    }

    /**
     * Decides from the bond state whether to connect, report a pairing failure or show pairing in
     * progress. With no device or Bluetooth off it retries once a second up to three times.
     */
    @Override
    public void start() {
        MmfLogger.error("BtleSensorHeartRateStart Service");
        NotificationThread.getInstance().cancelPendingTask(delayStart);

        if (bluetoothDevice != null && systemSettings.isBluetoothEnabled()) {
            int state = bluetoothDevice.getBondState();

            MmfLogger.error("BtleSensorHeartRate - Device: " + bluetoothDevice.getName() + " (" + bluetoothDevice.getAddress() + ")");
            MmfLogger.error("BtleSensorHeartRate - Device State: " + state);

            if (state == BluetoothDevice.BOND_BONDED) {
                MmfLogger.error("BtleSensorHeartRate - Calling connect()");
                connect(bluetoothDevice);
            } else if (state == BluetoothDevice.BOND_NONE) {
                notifyOnSensorError(new HwSensorError(HwSensorError.Code.BT_UNABLE_TO_PAIR, context.getString(R.string.sensorErrorUnableToPair)));

            } else if (state == BluetoothDevice.BOND_BONDING && sensorState != HwSensorController.SensorState.SENSOR_PAIRING) {
                sensorState = HwSensorController.SensorState.SENSOR_PAIRING;
                notifyConnectionStateChange(false);
            }
        } else {
            // The prefix increment means the first two failures schedule retries (counter 1 and 2)
            // and the third (counter 3) raises BT_NOT_PAIRED.
            if (++connectionErrors < 3) {
                NotificationThread.getInstance().executeTaskDelay(delayStart, 1000L);
            } else {
                notifyOnSensorError(new HwSensorError(HwSensorError.Code.BT_NOT_PAIRED, context.getString(R.string.sensorErrorNotPaired)));
            }
        }
    }

    @Override
    public void reset() {
        // Only the aggregates are reset in the display. INSTANT keeps its last value, and the bpm
        // counters are cleared so the aggregates start over.
        bpmCount = 0;
        bpmMin = 0;
        bpmMax = 0;
        bpmCumulativeAverage = 0.0;
        for (HwSensorData data : data) {
            // Pre-populate average, min and max with NA
            data.setReading(HwSensorData.DataType.AVERAGE, naText);
            data.setReading(HwSensorData.DataType.MIN, naText);
            data.setReading(HwSensorData.DataType.MAX, naText);
        }
        notifyDataUpdate(false);
    }

    /**
     * Requests a disconnect and reports DISCONNECTING; the final state comes from
     * DISCONNECT_COMPLETE. Pending retries and queued connects are cancelled first so they cannot
     * reconnect after the stop. A RemoteException is only logged and leaves sensorState unchanged.
     */
    @Override
    public void stop() {
        if (bluetoothDevice != null) {
            cachedSensorLocation = (byte) 0xFC;

            NotificationThread.getInstance().cancelPendingTask(delayStart);
            NotificationThread.getInstance().cancelPendingTask(delayConnection);

            try {
                int status = mHrmService.disconnect(bluetoothDevice);

                MmfLogger.debug("BtleSensorHeartRate disconnectLe returned " + status);

                sensorState = HwSensorController.SensorState.SENSOR_DISCONNECTING;
                notifyConnectionStateChange(false);
            } catch (RemoteException e) {
                MmfLogger.error("BtleSensorHeartRate Failed to disconnect to HRM BTLE", e);
            }
        } else {
            notifyOnSensorError(new HwSensorError(HwSensorError.Code.BT_NOT_PAIRED, context.getString(R.string.sensorErrorNotPaired)));
        }
    }

    @Override
    public void installSupportingService() {
    }

    /**
     * The device's Bluetooth address, or an empty string when no device is paired.
     */
    @Override
    public String getDeviceId() {
        if (bluetoothDevice != null) {
            return bluetoothDevice.getAddress();
        } else {
            return "";
        }
    }

    @Override
    public String getDeviceManufacturer() {
        return null;
    }

    @Override
    public HwSensorEnum getHwSensorType() {
        return hwSensorType;
    }

    /**
     * No real signal level is reported: "100" while connected and "0" in every other state.
     */
    @Override
    public String getSignalStrength() {
        if (sensorState == HwSensorController.SensorState.SENSOR_CONNECTED) {
            return "100";
        }
        return "0";
    }

    public void setHwSensorType(HwSensorEnum hwSensorType) {
        this.hwSensorType = hwSensorType;
    }

    public void setHwSensorController(HwSensorController hwSensorController) {
        this.hwSensorController = hwSensorController;
    }

    /**
     * Process-wide holder for the paired device and the current service proxy, so the device and
     * the disconnect handling outlive any single sensor instance.
     */
    public static class HeartRateMonitor implements BluetoothConnectionListener {
        private static HeartRateMonitor instance = null;

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        public static synchronized HeartRateMonitor getInstance() {
            if (instance == null) {
                instance = new HeartRateMonitor();
            }
            return instance;
        }

        private BluetoothDevice hrmDevice = null;
        private BtleAdapter btleAdapter = null;
        private BtleHrmProxy hrmService = null;

        private HeartRateMonitor() { }

        /**
         * Each call creates a new BtleAdapter and registers this singleton as its connection
         * listener; init calls it every time a sensor is initialised.
         */
        public void initialize(Context ctx) {
            btleAdapter = new BtleAdapter(ctx);
            btleAdapter.listenerForBluetoothConnectionChanges(this);
        }

        public BluetoothDevice getDevice() {
            return hrmDevice;
        }

        public void setDevice(BluetoothDevice device) {
            hrmDevice = device;
        }

        /**
         * When the Bluetooth connection drops, it asks the service to disconnect the device. This
         * only happens while both a device and a bound proxy are present; a binder failure is
         * logged.
         */
        @Override
        public void connectionChange(boolean connected) {
            if (!connected && hrmDevice != null && hrmService != null) {
                try {
                    hrmService.disconnect(hrmDevice);
                } catch (RemoteException e) {
                    MmfLogger.error("BtleSensorHeartRate Error with unexpected disconnect", e);
                }
            }
        }

        public void setHrmWrapper(BtleHrmProxy md) {
            hrmService = md;
        }

        public void clearHrmWrapper() {
            hrmService = null;
        }
    }


    ////////////////////////////////////////////////////////////////////////
    // Service Binding
    ////////////////////////////////////////////////////////////////////////

    ServiceConnection mConnection = new ServiceConnection() {

        // Wraps the binder, shares it with the singleton so connectionChange can use it, and marks
        // the hardware ready; start can connect only after this has run.
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            mHrmService = new BluetoothIcsHrmWrapper(service);
            HeartRateMonitor.getInstance().setHrmWrapper(mHrmService);

            MmfLogger.debug("BtleSensorHeartRate In onServiceConnected(), just set mHrmService to the IBinder service sent in");

            hardwareState = HwSensorController.HardwareState.HARDWARE_READY;
            notifyHardwareStateChange(false);
        }

        // Undoes connectHardware by unregistering the receiver and unbinding, then drops the
        // shared proxy. Setting HARDWARE_DISABLED lets a later connectHardware bind again.
        @Override
        public void onServiceDisconnected(ComponentName className) {
            MmfLogger.debug("BtleSensorHeartRate In onServiceDisconnected()...");

            context.unregisterReceiver(mReceiver);
            context.unbindService(mConnection);

            HeartRateMonitor.getInstance().clearHrmWrapper();
            hardwareState = HwSensorController.HardwareState.HARDWARE_DISABLED;
            notifyHardwareStateChange(false);
        }
    };



    ////////////////////////////////////////////////////////////////////
    // Forwarders used by the broadcast receiver
    ////////////////////////////////////////////////////////////////////
    private static void dispatchConnectionComplete(BtleSensorHeartRate that, int status) {
        // Each dispatcher only calls the matching handle* method on the given instance; no state
        // is read or changed here.
        that.handleConnectionComplete(status);
    }
    private static void dispatchDisconnectComplete(BtleSensorHeartRate that, int status) {
        that.handleDisconnectComplete(status);
    }
    private static void dispatchSetComplete(BtleSensorHeartRate that, int status, int len, byte[] opData) {
        that.handleSetComplete(status, len, opData);
    }
    private static void dispatchGetComplete(BtleSensorHeartRate that, int status, int len, byte[] opData) {
        that.handleGetComplete(status, len, opData);
    }
    private static void dispatchBondStateChange(BtleSensorHeartRate that, int bondState, BluetoothDevice device) {
        that.handleBondStateChange(bondState, device);
    }
}
