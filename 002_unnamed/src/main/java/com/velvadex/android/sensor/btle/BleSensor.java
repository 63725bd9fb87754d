/*
 * Base for Bluetooth LE sensors. It binds a local BleService and registers a GATT broadcast
 * receiver that subclasses supply. It moves sensorState through pairing, connecting, disconnected
 * and disconnecting, and reports each change through notifyConnectionStateChange. start() checks
 * Bluetooth and the device's bond state and then calls connect(), which asks the bound service to
 * connect by device address. Failures in start() and connect(), and a lost bond while recording,
 * reschedule delayStart one second later and share the connectionErrors count; in start() and
 * connect(), running out of retries raises a sensor error.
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

import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.sensor.HwSensor;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.sensor.HwSensorData;
import com.velvadex.android.sensor.HwSensorError;
import com.velvadex.android.thread.NotificationThread;

import javax.inject.Inject;

public abstract class BleSensor extends HwSensor
{
    @Inject
    Context context;

    @Inject
    SystemSettings systemSettings;

    @Inject
    RecordTimer recordTimer;

    /**
     * Set through setBluetoothDevice; while it is null, start() counts a failure, stop() reports a
     * not-paired error and connectHardware() does nothing.
     */
    protected BluetoothDevice bluetoothDevice = null;
    /**
     * Assigned only in onServiceConnected and cleared in onServiceDisconnected, so connect() and
     * disconnect() do nothing while no binding is live.
     */
    protected BleService bluetoothService;

    protected BroadcastReceiver gattUpdateReceiver;

    private boolean gattReceiverRegistered = false;

    /**
     * Retry counter shared by connect(), start() and the BOND_NONE case of handleBondStateChange;
     * only a BOND_BONDED event sets it back to 0.
     */
    protected int connectionErrors = 0;

    /**
     * Posted with a 1000 ms delay to retry start(); start() and stop() cancel a pending copy
     * first, so an earlier scheduled retry does not also run.
     */
    protected Runnable delayStart = new Runnable()
    {
        @Override
        public void run()
        {
            start();
        }
    };

    /**
     * Cancelled in stop() alongside delayStart; it reruns only connect() rather than the full
     * start() path with its Bluetooth and bond checks.
     */
    protected Runnable delayConnection = new Runnable()
    {
        @Override
        public void run()
        {
            connect();
        }
    };

    public BleSensor()
    {
    }

    /**
     * Combines the five custom GATT actions with the system bond-state broadcast; connectHardware
     * registers gattUpdateReceiver with this filter.
     */
    public static IntentFilter makeGattUpdateIntentFilter()
    {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.velvadex.android.sensor.btle.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.velvadex.android.sensor.btle.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.velvadex.android.sensor.btle.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.velvadex.android.sensor.btle.ACTION_DATA_AVAILABLE");
        intentFilter.addAction("com.velvadex.android.sensor.btle.ACTION_DATA_WRITTEN");
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        return intentFilter;
    }

    protected final ServiceConnection serviceConnection = new ServiceConnection()
    {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service)
        {
            // The binder is cast to BleService.LocalBinder, so the bound service must return that
            // binder type. The field is assigned before initialize() is checked, so it stays set
            // even when initialization fails and only a debug line records that.
            bluetoothService = ((BleService.LocalBinder) service).getService();
            if (!bluetoothService.initialize())
            {
                MmfLogger.debug("Bluetooth service init failed");
                return;
            }
            MmfLogger.debug("bluetooth service is now bound");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName)
        {
            // Clearing the reference after the state change means later connect() and disconnect()
            // calls are skipped until the service binds again.
            sensorState = HwSensorController.SensorState.SENSOR_DISCONNECTING;
            notifyConnectionStateChange(false);
            bluetoothService = null;
        }
    };


    /**
     * Worked count: starting with connectionErrors at 0, failed requests at counts 0, 1 and 2 each
     * schedule a retry of start() one second later and raise the count to 3; the fourth failure
     * reports GENERIC_FAILURE instead. A successful request leaves the count unchanged.
     */
    public void connect()
    {
        if (bluetoothService != null)
        {
            final boolean isConnecting = bluetoothService.connect(getDeviceId());
            MmfLogger.debug("BleSensorHeartRate Connect request result=" + isConnecting);

            if (isConnecting)
            {
                sensorState = HwSensorController.SensorState.SENSOR_CONNECTING;
                notifyConnectionStateChange(false);
            }
            else
            {
                sensorState = HwSensorController.SensorState.SENSOR_DISCONNECTED;
                notifyConnectionStateChange(false);
                if (connectionErrors < 3)
                {
                    connectionErrors ++;
                    NotificationThread.getInstance().executeTaskDelay(delayStart, 1000);
                }
                else
                {
                    notifyOnSensorError(new HwSensorError(HwSensorError.Code.GENERIC_FAILURE, context.getString(R.string.sensorErrorGeneric)));
                }
            }
        }
    }

    @Override
    public void connectHardware()
    {
        if (bluetoothDevice != null)
        {
            final Intent bindIntent = new Intent(context, BleService.class);
            // Binding is asynchronous: bluetoothService is filled in later by onServiceConnected,
            // so on a first call the connect below runs only if an earlier binding already
            // delivered the service.
            context.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            MmfLogger.debug("Trying to bind to service for Native BLE HRM (and init new callback class)...");

            // The receiver is registered only on the first call, with nothing shown to unregister
            // it, so repeated calls do not register it again.
            if (!gattReceiverRegistered)
            {
                context.registerReceiver(gattUpdateReceiver, makeGattUpdateIntentFilter());
                gattReceiverRegistered = true;
            }

            if (bluetoothService != null)
            {
                // Unlike connect(), this call's result is ignored and sensorState is not changed
                // here.
                bluetoothService.connect(getDeviceId());
            }
        }
    }

    public void disconnect()
    {
        if (bluetoothService != null)
        {
            bluetoothService.disconnect();
        }
    }

    @Override
    public void installSupportingService()
    {
        // no supporting service needed
    }

    @Override
    public String getSignalStrength()
    {
        // No radio strength is read; the result is the string 100 or 0, depending only on whether
        // the state is connected.
        if (sensorState == HwSensorController.SensorState.SENSOR_CONNECTED)
        {
            return "100";
        }
        return "0";
    }

    @Override
    public String getDeviceManufacturer()
    {
        return null;
    }

    @Override
    public String getDeviceId()
    {
        // Returns the device's address, or an empty string when no device is set; connect() hands
        // this value to the service.
        String id = "";
        if (bluetoothDevice != null)
        {
            id = bluetoothDevice.getAddress();
        }
        return id;
    }

    public void handleBondStateChange(int bondState, BluetoothDevice device)
    {
        MmfLogger.error("handleBondStateChange: " + device.getName() + " (" + device.getAddress() + ") " + bondState);
        // Events for other devices are ignored; the address match is case-insensitive against the
        // current device.
        if (device.getAddress().equalsIgnoreCase(bluetoothDevice.getAddress()))
        {
            switch (bondState)
            {
                case BluetoothDevice.BOND_BONDING:
                {
                    // bonding has started
                    if (sensorState != HwSensorController.SensorState.SENSOR_PAIRING)
                    {
                        sensorState = HwSensorController.SensorState.SENSOR_PAIRING;
                        notifyConnectionStateChange(false);
                    }
                    break;
                }
                case BluetoothDevice.BOND_BONDED:
                {
                    // bonding has completed, reset the retry count
                    MmfLogger.debug("Reset connectionErrors to 0");
                    connectionErrors = 0;

                    sensorState = HwSensorController.SensorState.SENSOR_DISCONNECTED;
                    notifyConnectionStateChange(false);
                    break;
                }
                case BluetoothDevice.BOND_NONE:
                {
                    // A lost bond schedules a retry only while a workout is recording and the
                    // count is below 3; past that no error is raised here, unlike in connect() and
                    // start().
                    if (recordTimer.isRecordingWorkout())
                    {
                        if (connectionErrors < 3)
                        {
                            connectionErrors ++;
                            NotificationThread.getInstance().executeTaskDelay(delayStart, 1000);
                        }
                    }
                    sensorState = HwSensorController.SensorState.SENSOR_DISCONNECTED;
                    notifyConnectionStateChange(false);
                    break;
                }
            }
        }
    }

    @Override
    public void reset()
    {
        // Only the average, min and max readings of each data entry are set to naText; other
        // reading types are left as they are.
        for (HwSensorData data : this.data)
        {
            data.setReading(HwSensorData.DataType.AVERAGE, naText);
            data.setReading(HwSensorData.DataType.MIN, naText);
            data.setReading(HwSensorData.DataType.MAX, naText);
        }

        notifyDataUpdate(false);
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice)
    {
        this.bluetoothDevice = bluetoothDevice;
    }

    @Override
    public void start()
    {
        MmfLogger.debug("Start Service");

        // Cancelling first keeps an already scheduled retry from running start() a second time
        // when start() is called directly.
        NotificationThread.getInstance().cancelPendingTask(delayStart);

        boolean bluetoothEnabled = systemSettings.isBluetoothEnabled();

        // bluetooth must be enabled and a device must be set
        if ((bluetoothDevice != null) && bluetoothEnabled)
        {
            // BOND_BONDING only moves to pairing and waits for bond events, while both bonded and
            // unbonded devices go straight to connect().
            int bondState = bluetoothDevice.getBondState();

            MmfLogger.debug("- Device: " + bluetoothDevice.getName() + " (" + bluetoothDevice.getAddress() + ")");
            MmfLogger.debug("- Device State: " + bondState);

            switch (bondState)
            {
                case BluetoothDevice.BOND_BONDING:
                {
                    // bonding has started
                    if (sensorState != HwSensorController.SensorState.SENSOR_PAIRING)
                    {
                        sensorState = HwSensorController.SensorState.SENSOR_PAIRING;
                        notifyConnectionStateChange(false);
                    }
                    break;
                }
                case BluetoothDevice.BOND_BONDED:
                case BluetoothDevice.BOND_NONE:
                {
                    // connect now
                    MmfLogger.debug("- Calling connect");
                    connect();
                    break;
                }
            }
        }
        else
        {
            // Here the count rises before the check: from 0, failures 1 and 2 schedule a retry and
            // the third reports BT_NOT_PAIRED, one fewer retry than connect() allows.
            connectionErrors ++;
            if (connectionErrors < 3)
            {
                NotificationThread.getInstance().executeTaskDelay(delayStart, 1000);
            }
            else
            {
                notifyOnSensorError(new HwSensorError(HwSensorError.Code.BT_NOT_PAIRED, context.getString(R.string.sensorErrorNotPaired)));
            }
        }
    }

    @Override
    public void stop()
    {
        if (bluetoothDevice != null)
        {
            // Both pending retries are cancelled before disconnecting, so a delayed start() or
            // connect() cannot reconnect after stop.
            NotificationThread.getInstance().cancelPendingTask(delayStart);
            NotificationThread.getInstance().cancelPendingTask(delayConnection);

            MmfLogger.debug("Device disconnected");

            sensorState = HwSensorController.SensorState.SENSOR_DISCONNECTING;
            notifyConnectionStateChange(false);

            disconnect();
        }
        else
        {
            notifyOnSensorError(new HwSensorError(HwSensorError.Code.BT_NOT_PAIRED, context.getString(R.string.sensorErrorNotPaired)));
        }
    }
}
