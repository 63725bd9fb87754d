package com.velvadex.android.sensor;

import android.content.Context;
import android.os.Handler;

import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.common.Utils;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.prefs.RecordTimerStorage;
import com.velvadex.android.sensor.HwSensorController.HardwareState;
import com.velvadex.android.sensor.HwSensorController.SensorState;
import com.velvadex.android.sensor.HwSensorData.DataType;
import com.velvadex.android.sensor.HwSensorData.DataValue;
import com.velvadex.android.sensor.btle.BleSensor;
import com.velvadex.android.sensor.btle.BleSensorHeartRate;
import com.velvadex.android.sensor.btle.BtleAdapter;
import com.velvadex.android.sensor.btle.BtleDescriptor;
import com.velvadex.android.sensor.btle.BtleDescriptor.BluetoothState;
import com.velvadex.android.sensor.btle.BtleSensorHeartRate;
import com.velvadex.android.storage.UserInfo;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.BtleScanListener;
import unnamed.UserManager2;

/**
 * Manages the sequence of various connect/disconnect actions for hardware
 * sensors.
 */

@Singleton
public class HwSensorManager {

    public enum ConnectionState {
        DISCONNECTED, CONNECTING, CONNECTED
    }

    @Inject
    HwSensorController hwSensorController;
    @Inject
    SensorDataEmitter sensorDataEmitter;
    @Inject
    SystemFeatures systemFeatures;
    @Inject
    RecordTimer recordTimer;
    @Inject
    RecordTimerStorage recordTimerStorage;
    @Inject
    Context context;
    @Inject
    UserManager2 userManager;

    private BtleAdapter btleAdapter = null;

    private short hardwareErrorCounter = 0;
    private HwSensor sensor;
    private List<BtleDescriptor> btleDevices;
    private int sensorId; // last known sensor
    private SensorData sensorData;

    private boolean autoConnect = true;

    /**
     * Saved MAC address of the {@link HwSensor} being (re)connected.
     */
    private String addressToReconnect = null;

    /**
     * Listener for BTLE devices
     */
    private BtleScanListener btleScanListener = new BtleScanListener() {
        @Override
        public void deviceDetected(BtleDescriptor device) {
            // This locks the anonymous listener object, not the manager. Other methods that touch
            // btleDevices do not take this lock.
            synchronized (this) {
                boolean exists = false;
                // check if we already have this device in existing list
                for (int i = 0; i < btleDevices.size(); i++) {
                    BtleDescriptor d = btleDevices.get(i);
                    if (device.equals(d)) {
                        // update state
                        d.setState(device.getState());
                        // update name if necessary
                        if (Utils.isEmpty(d.getName()) || d.getName().contains(":")) {
                            d.setName(device.getName());
                        }
                        exists = true;
                        break;
                    }
                }

                if (!exists) {
                    // New BTLE device
                    if (!checkDeviceType(device)) {
                        return;
                    }

                    String name = device.getName();
                    String address = device.getBluetoothDevice().getAddress();
                    MmfLogger.debug(HwSensorManager.class, "++ deviceDetected() ++ new device detected = " + name + " " + address);
                    btleDevices.add(device);

                    // do we need to automatically connect to a stored device?
                    if (addressToReconnect != null && device.getBluetoothDevice().getAddress().equals(addressToReconnect)) {
                        MmfLogger.debug(HwSensorManager.class, "++ deviceDetected() ++ we are reconnecting a previously saved HR sensor");

                        if (hwSensorController.hasNativeBLESupport()) {
                            // native BTLE
                            MmfLogger.debug(HwSensorManager.class, "++ deviceDetected() ++ native BTLE");
                            // This cast relies on reconnectSensors having created sensor with
                            // HwSensorNetwork.BLE.
                            BleSensor btleSensor = (BleSensor) sensor;
                            btleSensor.setBluetoothDevice(device.getBluetoothDevice());

                        } else {
                            // Moto BTLE
                            MmfLogger.debug(HwSensorManager.class, "++ deviceDetected() ++ MOTO BTLE");
                            BtleSensorHeartRate.HeartRateMonitor.getInstance().setDevice(device.getBluetoothDevice());
                        }

                        sensor.connectHardware();

                    } else {
                        sensorDataEmitter.updateBTLEDeviceFound(device);
                    }
                }
            }
        }

        @Override
        public void scanStarted() {
            MmfLogger.debug(HwSensorManager.class, "++ scanStarted() ++");
            // Each scan starts from an empty list, so devices from earlier scans are not kept.
            // This dereferences btleDevices, which startSensorAdapter creates only for ids 1 and
            // 349.
            btleDevices.clear();

        }

        @Override
        public void scanFinished() {
            MmfLogger.debug(HwSensorManager.class, "++ scanFinished() ++");
        }

    };

    private boolean needToStartSensorAdapter = true;

    // tracks the number of times the user tried to connect (or re-connect)
    private int attemptAtConnect;

    private boolean acceptConnectInput = true;                /** allows for connected button to be pressed **/
    private Runnable blockInputTimer = new Runnable() {
        public void run() {
            acceptConnectInput = true;
        }
    };
    private Handler handler = new Handler();
    private long blockInputInterval = 1000;

    /**
     * Checks the device type for UA heart rate monitors.
     *
     * @param deviceDescriptor the device descriptor
     * @return true, if successful
     */
    private boolean checkDeviceType(BtleDescriptor deviceDescriptor) {
        String deviceName = deviceDescriptor.getName();
        // Only id 349 filters by name. Every other id accepts any device. A null name would throw
        // here.
        if (sensorId == 349) {
            return deviceName.contains("UA HR");
        } else {
            return true;
        }
    }

    /**
     * Creates the saved hardware sensor map
     *
     * @param savedHardwareSensors the saved hardware sensors
     * @return the hash map
     */
    private HashMap<Integer, String> createSavedSensorMap(String savedHardwareSensors) {

        HashMap<Integer, String> savedSensorsMap;
        // Splitting "" yields one empty element, so the length check below is what makes an empty
        // string produce an empty map.
        String[] SavedSensors = savedHardwareSensors.split(",");
        savedSensorsMap = new HashMap<Integer, String>();

        // if string length > 0, it might contain hardware sensors
        if (savedHardwareSensors.length() > 0) {

            // Each element in the array contains a sensor split, e.g.
            // "349|80:00:00:00:00:00"
            for (String sensor : SavedSensors) {

                String d = " sensor = " + sensor;
                MmfLogger.debug(HwSensorManager.class, d);

                // each sensor is split again by a pipe: key is sensor id and MAC is name
                String[] items = sensor.split("\\|");
                int size = items.length;

                // make sure key/value is tokenized
                if (size == 2 && items[0].length() > 0) {

                    // e.g. Key, Value: 349, 80:00:00:00:00:00
                    savedSensorsMap.put(Integer.valueOf(items[0]), items[1]);
                }
            }
        }

        return savedSensorsMap;
    }

    /**
     * Retries the connection in case of bad connection and/or not authorized
     * errors.
     */
    private void retryConnectionAction() {
        MmfLogger.debug(HwSensorManager.class, "++ retryConnectionAction() ++");
        // The counter is bumped both here and in tryConnectionAction each time the device list is
        // still empty. Starting from 0, the values go 1 (wait), 2, 3 (wait), 4, 5 (wait), 6. So
        // after three waits of blockInputInterval (about 3 s at 1000 ms) the attempt is abandoned
        // and the saved sensor is cleared.
        if (++attemptAtConnect > 5) {
            sensor = null;
            clearSavedSensors();
            setConnectButton(null);

        } else {
            tryConnectionAction(sensorId);
        }
    }

    /**
     * Saves a list of connected sensors in a CSV string and stores them in
     * user info.
     *
     * @param connectedSensor the unique id of the sensor being connected
     */
    private void saveSensors(HwSensor connectedSensor) {
        // Only ids 1 and 349 are persisted. The stored string is replaced with this single sensor,
        // not appended to.
        if (sensorId == 1 || sensorId == 349) {
            StringBuilder serializedSensorsUA = new StringBuilder();
            serializedSensorsUA.append(hwSensorController.serializeSensor(connectedSensor));
            MmfLogger.debug(HwSensorManager.class, "++ saveSensors() ++ serialized sensor = " + serializedSensorsUA);
            UserInfo.setUserInfoDataString("connectedHwSensors", serializedSensorsUA.toString());
            setConnectButton(null);
        }
    }

    /**
     * Scans for nearby BTLE devices.
     */
    private void scanForDevices() {
        MmfLogger.debug(HwSensorManager.class, " ++ scanForDevices() ++");
        if (btleAdapter.isConnected()) {
            MmfLogger.debug(HwSensorManager.class, " scanning for devices");
            btleAdapter.scanForDevices(btleScanListener);
        }
    }

    /**
     * Selects a device from a list
     */
    private void selectBluetoothDevice() {
        MmfLogger.debug(HwSensorManager.class, " ++ selectBluetoothDevice() ++");
        if (btleAdapter == null || !btleAdapter.isConnected()) {
            // let user know that BTLE is not available/failing
            sensorDataEmitter.updateSensorBTError();
        } else {
            MmfLogger.debug(HwSensorManager.class, " ++ cancelScanForDevices() ++");
            btleAdapter.cancelScanForDevices();

            MmfLogger.debug(HwSensorManager.class, " before scanForDevices()");
            scanForDevices();

        }
    }

    /**
     * Selects the {@code HwSensor}
     */
    private void selectSensor() {
        // If sensor already exists, check if it's active and activate it
        if (hwSensorController.isSensorActive(sensorId)) {
            MmfLogger.debug(HwSensorManager.class, " ++ selectSensor() ++ sensor is active");
            sensor = hwSensorController.getSensor(sensorId, context);
            sensor.connectHardware();

        } else {
            // sensor isn't active, so scan for BTLE devices

            if (sensorId == 1 || sensorId == 349) {
                if (hwSensorController.hasNativeBLESupport()) {
                    // native BTLE
                    MmfLogger.debug(HwSensorManager.class, " ++ selectSensor() ++ BTLE sensor");
                    selectBluetoothDevice();

                } else if (hwSensorController.hasMotoBTLESupport()) {
                    // Moto BTLE
                    MmfLogger.debug(HwSensorManager.class, " ++ selectSensor() ++ Motorola BTLE sensor");
                    selectBluetoothDevice();
                }
            }
        }
    }

    /**
     * set the on screen connect button as per the appropriate connect screen state
     *
     * @param cs
     */

    private void setConnectButton(ConnectionState cs) {

        if (cs == ConnectionState.DISCONNECTED) {
            String na = context.getString(R.string.NA);
            SensorData sensorData = new SensorData(0,na, na,na,na,na,na,na,null,null);
            sensorDataEmitter.updateSensorData(sensorData);
        }
    }

    private HashMap<Integer, ConnectionState> connectionStates;

    private void setConnectionState(int sensorId, ConnectionState cs) {
        // The map is created lazily, so readers such as getConnectionState and isSensorConnected
        // must handle null.
        if (connectionStates == null) {
            connectionStates = new HashMap<Integer, ConnectionState>();
        }
        connectionStates.put(sensorId, cs);
    }

    /**
     * Try out the appropriate connection action.
     */
    private void tryConnectionAction(int sensorId) {
        MmfLogger.debug(HwSensorManager.class, "++ tryConnectionAction() ++");
        // Waits only when no sensor exists and the list exists but is empty. A null list (adapter
        // not started, or released by disconnectSensor) goes straight to connectionAction.
        if (sensor == null && btleDevices != null && btleDevices.size() == 0) {
            // no devices found yet, wait and retry
            attemptAtConnect++;
            // waitForSensors re-enters through retryConnectionAction, so this loop ends only when
            // devices appear or the attempt limit is passed.
            handler.postDelayed(waitForSensors, blockInputInterval);

        } else {
            MmfLogger.debug(HwSensorManager.class, "++ tryConnectionAction ++ connectionAction");
            connectionAction(sensorId, null);
        }
    }



    /**
     * Updates the sensor connect settings ui.
     *
     * @param sensor the sensor
     */
    private void updateSensorConnectSettingsUi(HwSensor sensor) {
        // sensorData is created only by startSensorAdapter, and only while
        // needToStartSensorAdapter is true. If that flag is false, sensorData can still be null
        // after this call.
        if (sensorData == null) {
            startSensorAdapter(sensorId, true);
        }

        // get current user
        User currentUser = userManager.getCurrentUser();
        if (currentUser == null) {
            MmfLogger.info(HwSensorManager.class, "updateSensorConnectSettingsUi " + "current user is null");
            return;
        }

        // Get user measurement system
        MeasurementSystem measurementSystem = ((UserImpl) currentUser).getDisplayMeasurementSystem();

        // measurement selection based on sensor type
        if (sensor instanceof BleSensorHeartRate) {
            // The sensor type is set to 1 for HEART_RATE and to 349 for any other
            // BleSensorHeartRate.
            if (sensor.getHwSensorType() == HwSensorEnum.HEART_RATE){
                sensorData.setSensorType(1);
            } else {
                sensorData.setSensorType(349);
            }

            // Format and set heart rate data
            for (int i = 0; i < sensor.getCategoryTotal(); i++) {

                DataValue dataValue = sensor.getData(i, DataType.INSTANT);
                if (dataValue != null) {
                    String value = dataValue.getReading(measurementSystem);
                    if (value != null && !value.equals(context.getString(R.string.NA))) {

                        // setting the front and top display
                        if (i == 0) {
                            sensorData.setDataLeftCell(dataValue.getReading(measurementSystem));
                            sensorData.setDataLeftCellUnits(context.getString(dataValue.getUnitsResId(measurementSystem)));
                        }
                    }
                }
            }
        }

        String id = sensor.getDeviceId();
        if (id != null){
            sensorData.setDeviceId(id);
        }

        String manufacturer = sensor.getDeviceManufacturer();
        if (manufacturer != null){
            sensorData.setDeviceManufacturer(manufacturer);
        }

        String signal = sensor.getSignalStrength();
        if (signal != null){
            sensorData.setSignalStrength(signal);
        }

        // The connection type is always reported as BTLE, whatever the sensor.
        sensorData.setConnectionType(context.getString(R.string.sensorDialogBTLESensor));
        String reading1 =  sensorData.getDataLeftCell();
        String reading2 =  sensorData.getDataRightCell();
        String deviceIdentifier = sensorData.getDeviceId();
        String signalStrength = sensorData.getSignalStrength();
        String connnectionType = sensorData.getConnectionType();
        String d = " \n reading left = " + reading1  + "\n reading right = " + reading2 +
                "\n deviceId = " + deviceIdentifier +
                "\n signal strength = " + signalStrength +
                "\n connection type = " + connnectionType;
        MmfLogger.debug(HwSensorManager.class, d);
        sensorDataEmitter.updateSensorData(sensorData);
    }

    /**
     * Clear the current list of BTLE devices.
     */
    public void clearBtleDeviceList() {
        if (btleDevices != null) {
            btleDevices.clear();
        }
    }

    /**
     * Clears the saved hardware sensors and associated data element.
     */
    public void clearSavedSensors() {
        MmfLogger.debug(HwSensorManager.class, "++ clearSavedSensors ++");
        // Saved sensors are erased before the sensor is stopped. After that,
        // disconnectCurrentSensor restarts the adapter with reset=true, which also drops
        // addressToReconnect.
        UserInfo.setUserInfoDataString("connectedHwSensors", "");

        if (sensor != null) {
            sensor.stop();
            sensor = null;
        }
        clearBtleDeviceList();
        disconnectCurrentSensor();
    }

    /**
     * Handles the behavior when the connect button is pressed.
     */
    public void connectButtonPressed(int sensorId) {
        MmfLogger.debug(HwSensorManager.class, "++ connectButtonPressed ++ sensorId = " + sensorId + " connectionState = " + getConnectionState(sensorId));
        if (needToStartSensorAdapter) {
            MmfLogger.debug(HwSensorManager.class, "++ connectButtonPressed ++ starting sensor adapter");
            startSensorAdapter(sensorId, false);
        }
        // Each button press restarts the retry count used by retryConnectionAction.
        attemptAtConnect = 0;
        setConnectionState(sensorId, ConnectionState.CONNECTING);
        // setConnectionState just above guarantees the map is non-null here.
        setConnectButton(connectionStates.get(sensorId));
        tryConnectionAction(sensorId);
    }

    /**
     * Connects to sensor by starting it.
     *
     * @param sensorId   the unique id of the sensor being connected.
     * @param descriptor The description of the specific device that is trying to connect.
     */
    public void connectionAction(int sensorId, BtleDescriptor descriptor) {
        MmfLogger.debug(HwSensorManager.class, "++ connectionAction ++");
        boolean sensorConnected = false;

        // The id is kept in the field because later callbacks such as onSensorConnectStateChanger
        // and saveSensors read the field, not their own argument.
        this.sensorId = sensorId;

        // A descriptor in REFRESH_LIST state never connects. It only triggers a new scan through
        // selectBluetoothDevice.
        if (descriptor == null ||
                descriptor.getState() != BluetoothState.REFRESH_LIST) {

            // A press is taken only when the debounce flag allows it. The flag is cleared below
            // and restored by blockInputTimer after blockInputInterval (1000 ms).
            if (acceptConnectInput && sensor != null) {
                SensorState sensorState = sensor.getSensorState();
                if (sensorState != SensorState.SENSOR_CONNECTED
                        && sensorState != SensorState.SENSOR_CONNECTING) {

                    // we're either trying for the first time or reconnecting
                    MmfLogger.debug(HwSensorManager.class, "sensor.start()");
                    sensor.start();
                    ConnectionState cs = ConnectionState.CONNECTING;
                    setConnectionState(sensor.getId(), cs);
                    setConnectButton(cs);

                } else {
                    sensorConnected = true;
                }
                acceptConnectInput = false;
                handler.postDelayed(blockInputTimer, blockInputInterval);
            }
            // btleAdapter is dereferenced without a null check, so this path needs
            // startSensorAdapter to have run for id 1 or 349 first.
            if (!sensorConnected && sensor == null && btleAdapter.isConnected()) {

                btleAdapter.cancelScanForDevices();

                // With no descriptor given, the first device found in the scan is used.
                if (btleDevices != null && btleDevices.size() > 0) {

                    // no descriptor given, so use the first one in the list.
                    if (descriptor == null) {
                        descriptor = btleDevices.get(0);
                    }
                    BluetoothState state = descriptor.getState();
                    // A NOT_PAIRED descriptor is handled as PAIRED and connected directly. Because
                    // state is local and remapped here, the NOT_PAIRED case below is reached only
                    // under that label.
                    if (state == BluetoothState.NOT_PAIRED) {
                        state = BluetoothState.PAIRED;
                    }
                    switch (state) {
                        case UNKNOWN:
                            MmfLogger.debug(HwSensorManager.class, "case UNKNOWN");
                            break;
                        case NOT_FOUND:
                            MmfLogger.debug(HwSensorManager.class, "case NOT_FOUND");
                            break;
                        case PAIRED:
                            MmfLogger.debug(HwSensorManager.class, "case PAIRED");
                            if (hwSensorController.hasNativeBLESupport()) {
                                // native BTLE
                                MmfLogger.debug(HwSensorManager.class, "native BTLE");
                                // On native BLE the Bluetooth device must be set on the BleSensor
                                // before connectHardware. On the other path it is set on the
                                // shared HeartRateMonitor instance instead.
                                sensor = hwSensorController.getSensor(sensorId, context, HwSensorNetwork.BLE);
                                BleSensor btleSensor = (BleSensor) sensor;
                                btleSensor.setBluetoothDevice(descriptor.getBluetoothDevice());
                                sensor.connectHardware();
                                sensor.start();

                            } else {
                                // Moto BTLE
                                MmfLogger.debug(HwSensorManager.class, "native device BTLE");
                                BtleSensorHeartRate.HeartRateMonitor.getInstance().setDevice(
                                        descriptor.getBluetoothDevice());
                                sensor = hwSensorController.getSensor(sensorId, context, HwSensorNetwork.BLE);
                                sensor.connectHardware();
                            }
                            break;
                        case NOT_PAIRED:
                        case BLUETOOTH_SETTINGS:
                            MmfLogger.debug(HwSensorManager.class, "case NOT_PAIRED or NOT_PAIRED");
                            break;
                        case REFRESH_LIST:
                            MmfLogger.debug(HwSensorManager.class, "case REFRESH_LIST");
                            selectBluetoothDevice();
                            break;
                    }
                }
            }
        } else {
            selectBluetoothDevice();
        }
    }

    /**
     * Disconnects the current sensor and restarts the sensor adapter.
     */
    public void disconnectCurrentSensor() {
        MmfLogger.debug(HwSensorManager.class, "++ disconnectCurrentSensor() ++");
        disconnectSensor();
        startSensorAdapter(sensorId, true);
    }

    /**
     * Stops the sensor and releases the BTLE adapter.
     */
    public void disconnectSensor() {
        MmfLogger.debug(HwSensorManager.class, "++ disconnectSensor() ++");
        attemptAtConnect = 0;
        handler.removeCallbacks(waitForSensors);

        if (sensor != null) {
            sensor.stop();
        }

        // The list is dropped, not cleared, and needToStartSensorAdapter is set so the next
        // startSensorAdapter rebuilds the adapter, list and sensorData.
        btleDevices = null;
        needToStartSensorAdapter = true;
        if (btleAdapter != null && btleAdapter.isConnected()) {
            btleAdapter.cancelScanForDevices();
        }
        btleAdapter = null;
        // The state is recorded under the last known sensorId field.
        setConnectionState(sensorId, ConnectionState.DISCONNECTED);
        setConnectButton(ConnectionState.DISCONNECTED);
    }

    public ConnectionState getConnectionState(int sensorId) {
        if (connectionStates == null) {
            return ConnectionState.DISCONNECTED;
        } else if (connectionStates.get(sensorId) !=null) {
            return connectionStates.get(sensorId);
        } else {
            return ConnectionState.DISCONNECTED;
        }
    }

    public List<Integer> getSavedSensorIds() {
        // get UserInfo string that contains saved sensors in CSV format
        String savedHardwareSensors = UserInfo.getUserInfoDataString("connectedHwSensors");
        // parse it and create map of sensor id's <-> MAC address
        HashMap<Integer, String> savedSensorsMap = createSavedSensorMap(savedHardwareSensors);

        // This returns a new list, so callers can modify it without affecting the parsed map.
        return new ArrayList<Integer>(savedSensorsMap.keySet());
    }

    public boolean hasSavedSensor(int sensorId) {
        // get UserInfo string that contains saved sensors in CSV format
        String savedHardwareSensors = UserInfo.getUserInfoDataString("connectedHwSensors");
        // parse it and create map of sensor id's <-> MAC address
        HashMap<Integer, String> savedSensorsMap = createSavedSensorMap(savedHardwareSensors);
        // check if a sensor with given id exists in saved data
        if (savedSensorsMap.containsKey(sensorId)) {
            return true;
        }
        return false;
    }

    public boolean isSensorConnected() {
        if (connectionStates != null) {
            for (int sensorId : connectionStates.keySet()) {
                if (connectionStates.get(sensorId) == ConnectionState.CONNECTED) return true;
            }
        }
        return false;
    }


    /**
     * On sensor connect state change.
     *
     * @param state  the state
     * @param sensor the sensor
     */
    public void onSensorConnectStateChanger(SensorState state, HwSensor sensor) {
        String d = String.valueOf(state);
        MmfLogger.debug(HwSensorManager.class, " ++ onSensorConnectStateChanger ++ state = " + d);
        if (state == SensorState.SENSOR_DISCONNECTED) {
            needToStartSensorAdapter = true;
            // The state is keyed by the sensorId field, while the retry below uses sensor.getId().
            // The two can differ if the field was changed.
            setConnectionState(sensorId, ConnectionState.DISCONNECTED);

            // reset sensor to change state from SENSOR_DISCONNECTED
            sensor.reset();

            // retry connection in case workout is running and sensor got
            // disconnected
            if (recordTimer.isRecordingWorkout()) {
                // An automatic reconnect happens only while a workout is recording. Otherwise the
                // sensor stays disconnected until the user acts.
                tryConnectionAction(sensor.getId());
            }

        } else if (state == SensorState.SENSOR_CONNECTING) {
            // update sensor related display.
            setConnectionState(sensorId, ConnectionState.CONNECTING);

        } else if (state == SensorState.SENSOR_CONNECTED) {
            if (btleAdapter != null) {
                btleAdapter.cancelScanForDevices();
            }
            // The sensor is persisted on connect only while autoConnect is set. It starts as true
            // and is not changed in this class.
            if (autoConnect) {
                saveSensors(sensor);
            }
            // update sensor related display.
            setConnectionState(sensorId, ConnectionState.CONNECTED);
        }
        // The button and emitter always receive the state stored for the sensorId field after this
        // update.
        setConnectButton(getConnectionState(sensorId));
        sensorDataEmitter.updateSensorConnected(sensorId, getConnectionState(sensorId));
    }

    /**
     * On sensor data update.
     *
     * @param sensor    the sensor
     * @param timestamp the timestamp
     */
    public void onSensorDataUpdate(HwSensor sensor, long timestamp) {
        updateSensorConnectSettingsUi(sensor);
    }

    /**
     * On sensor error.
     *
     * @param ex the exception
     */
    public void onSensorError(HwSensorError ex) {

        switch (ex.getCode()) {
            case RADIO_UNAVAILABLE:
                hardwareErrorCounter = 0;
                break;

            case RADIO_OFF:
            case RADIO_ERROR:
                hardwareErrorCounter++;
                // RADIO_OFF and RADIO_ERROR retry connectHardware after 3000 ms for the first two
                // errors. The third error resets the counter to 0 without retrying, so the next
                // error starts a new cycle of two retries.
                if (hardwareErrorCounter < 3) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // The sensor field is read when the runnable fires, not when it was
                            // posted.
                            if (sensor != null) {
                                sensor.connectHardware();
                            }
                        }
                    }, 3000);
                } else {
                    hardwareErrorCounter = 0;
                }

                break;

            case RADIO_NOT_SUPPORTED:
                hardwareErrorCounter = 0;
                break;

            case MISSING_SUPPORTING_SERVICE:
                sensor.installSupportingService();
                break;

            case OK:
                hardwareErrorCounter = 0;
                break;
            default:
                // could be a connection error.
                String message = ex.getMessage();
                MmfLogger.debug(HwSensorManager.class, " Sensor error - " + message);

                // Any other error code discards the sensor and all saved sensors, so no later
                // reconnect uses them.
                hardwareErrorCounter = 0;
                sensor = null;
                clearSavedSensors();
                break;
        }

        // After the default branch sensor is null, so only the button is reset and the state map
        // keeps its previous entry.
        if (sensor != null) {
            setConnectionState(sensor.getId(), ConnectionState.DISCONNECTED);
        }
        setConnectButton(ConnectionState.DISCONNECTED);
    }

    /**
     * On sensor hardware state change.
     *
     * @param state  the state
     * @param sensor the sensor
     */
    public void onSensorHardwareStateChange(HardwareState state, HwSensor sensor) {
    }


    /**
     * Reconnect/resume sensor/s to be displayed on the resume workout
     */
    public void reconnectSensors() {
        MmfLogger.debug(HwSensorManager.class, " ++ reconnectSensors() ++");
        // get UserInfo string that contains saved sensors in CSV format
        String savedHardwareSensors = UserInfo.getUserInfoDataString("connectedHwSensors");
        // parse it and create map of sensor id's <-> MAC address
        HashMap<Integer, String> savedSensorsMap = createSavedSensorMap(savedHardwareSensors);

        // iterate over all saved sensors and start the adapter
        needToStartSensorAdapter = true;
        for (Integer key : savedSensorsMap.keySet()) {
            String k = String.valueOf(key);
            MmfLogger.debug(HwSensorManager.class, " key = " + k);
            // Only saved id 349 is reconnected. Other saved ids are only logged.
            if (key == 349) {
                // get MAC address
                addressToReconnect = savedSensorsMap.get(key);
                sensor = hwSensorController.getSensor(key, context, HwSensorNetwork.BLE);
                // The sensor and address are set before the adapter starts, so startSensorAdapter
                // takes the reconnect branch and deviceDetected can match the address.
                startSensorAdapter(key, false);
            }
        }
    }

    private Runnable waitForSensors = new Runnable() {
        public void run() {
            retryConnectionAction();
        }
    };

    /**
     * Sets up the bluetooth ability of device
     */
    public void startSensorAdapter(int id, boolean reset) {
        MmfLogger.debug(HwSensorManager.class, " ++ startSensorAdapter ++");
        sensorId = id;

        // Setup runs once per cycle. disconnectSensor,
        // onSensorConnectStateChanger(SENSOR_DISCONNECTED) and reconnectSensors re-arm it.
        if (needToStartSensorAdapter) {
            needToStartSensorAdapter = false;
            String na = context.getString(R.string.NA);
            sensorData = new SensorData(0,na, na,na,na,na,na,na,null,null);


            // start the BTLE adapter to monitor nearby devices
            if (id == 1 || id == 349) {
                MmfLogger.debug(HwSensorManager.class, "++ startSensorAdapter ++ sensor is HR, starting BTLE adapter");
                if (btleAdapter == null) {
                    btleAdapter = new BtleAdapter(context);
                }
                if (btleDevices == null) {
                    btleDevices = new ArrayList<BtleDescriptor>();
                }

            }

            // reset=true forgets the saved address, so a later scan offers devices to the UI
            // instead of auto-connecting.
            if (reset) {
                addressToReconnect = null;
            }

            // if sensor is null, select it
            if (sensor == null) {
                MmfLogger.debug(HwSensorManager.class, "++ startSensorAdapter ++ sensor is null, selecting sensor");
                selectSensor();
                // otherwise, check if MAC is provided. If yes, user had previously connected with a device, so reconnect it here.
            } else if (addressToReconnect != null) {
                MmfLogger.debug(HwSensorManager.class, "++ startSensorAdapter ++ MAC address is not null, reconnecting");
                selectBluetoothDevice();
            }
        }
    }
}
