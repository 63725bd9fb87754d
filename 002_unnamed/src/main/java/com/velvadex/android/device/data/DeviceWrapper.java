/*
 * Wraps one Bluetooth LE device so callers can connect to it, disconnect from it and check its
 * state, and publishes each connection state as a SensorReading through the injected
 * deviceDataEmitter. init stores the manager and the device. connect then asks the manager for a
 * DeviceConnection built from the current strategy and the subclass's callback. deviceConnection
 * is the shared state: null means there is no connection, and every method that uses it checks for
 * null before casting it to BleDeviceConnection. Subclasses supply the sensor type, the callback
 * and the way to detach it, and connect assumes that init and injection have already run.
 */
package com.velvadex.android.device.data;

import android.content.Context;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.sensor.HwSensorEnum;
import com.ua.dalnelia.Device;

import javax.inject.Inject;

import unnamed.BaseDeviceManager;
import unnamed.BleDeviceConnection;
import unnamed.ConnectStrategy;
import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceConnection;
import unnamed.DeviceDataEmitter;
import com.ua.dalnelia.exception.DeviceCallbackException;
import unnamed.SensorReading;

public abstract class DeviceWrapper
{
    public static final ConnectStrategy WORKOUT_CONNECT_STRATEGY = ConnectStrategy.DEFAULT;
    public static final ConnectStrategy NON_WORKOUT_CONNECT_STRATEGY = new ConnectStrategy(1, 1);
    public Device device;
    public DeviceConnection deviceConnection;
    /**
     * Set by connect and cleared by disconnect or by subclass status handling; isConnecting reads
     * it only while isConnected is false.
     */
    public boolean waitingConnectStatusResponse = false;
    public BaseDeviceManager baseDeviceManager;
    /**
     * Starts as the non-workout strategy and is replaced by setConnectStrategy; connect reads it,
     * and setConnectStrategy also pushes it to an existing connection.
     */
    private ConnectStrategy connectStrategy = NON_WORKOUT_CONNECT_STRATEGY;
    private DeviceCallback deviceCallback;

    /**
     * Null until DeviceWrapper_MembersInjector or a subclass factory fills it; both connect and
     * the disconnect callback emit through it.
     */
    @Inject
    DeviceDataEmitter deviceDataEmitter;

    @Inject
    Context appContext;

    public void init(BaseDeviceManager baseDeviceManager, Device device)
    {
        this.baseDeviceManager = baseDeviceManager;
        this.device = device;
    }

    public Device getDevice()
    {
        return device;
    }

    public void setDevice(Device device)
    {
        this.device = device;
    }

    /**
     * Throws NullPointerException if called before init or setDevice has supplied a device.
     */
    public String getDeviceAddress()
    {
        return device.getAddress();
    }

    public String getSerialNumber()
    {
        return device.getSerialNumber();
    }

    public abstract HwSensorEnum getType();

    public abstract DeviceCallback getDeviceCallback();


    public DeviceConnection getDeviceConnection()
    {
        return deviceConnection;
    }
    public abstract void resetDeviceConnectionCallbacks();

    public boolean isConnected()
    {
        if (deviceConnection == null)
        {
            return false;
        }

        return ((BleDeviceConnection) deviceConnection).isConnected();
    }

    /**
     * A live connection overrides the waiting flag, so a leftover true value is never reported
     * once the device is connected.
     */
    public boolean isConnecting()
    {
        if (isConnected())
        {
            return false;
        }

        return waitingConnectStatusResponse;
    }



    /**
     * Set the connectStrategy to be used for connecting to the device.
     */
    public void setConnectStrategy(ConnectStrategy strategy)
    {
        this.connectStrategy = (strategy == null) ? NON_WORKOUT_CONNECT_STRATEGY : strategy;

        // update the existing device connection if there is one
        if (deviceConnection != null)
        {
            ((BleDeviceConnection) deviceConnection).setConnectStrategy(connectStrategy);
        }
    }

    public void connect(long statusTimeout)
    {
        MmfLogger.info("DeviceWrapper connect" + "  deviceAddress=" + device.getAddress());

        if (deviceConnection != null)
        {
            MmfLogger.error("DeviceWrapper.connect() called but deviceCallback is not null");
        }

        // Runs before getDeviceCallback so the previous callback is detached first; in
        // HeartRateDeviceWrapper this cancels and clears the cached callback, so getDeviceCallback
        // builds a fresh one.
        resetDeviceConnectionCallbacks();

        waitingConnectStatusResponse = true;
        deviceCallback = getDeviceCallback();

        deviceConnection = baseDeviceManager.connect(device, connectStrategy, deviceCallback, statusTimeout);

        // If the manager returns a connection that is not yet connected, a reading is emitted at
        // once with status 1 (labelled STATE_CONNECTING by convertDeviceStatusToDebug) and error
        // 0.
        if (!((BleDeviceConnection) deviceConnection).isConnected())
        {
            SensorReading reading = new SensorReading(1, getType().getId(), getDeviceAddress(), getSerialNumber(), 0);
            deviceDataEmitter.emit(reading);
        }
    }

    /**
     * Request a connection using the default status timeout of 60 seconds.
     */
    public void connect()
    {
        connect(60000L);
    }

    /**
     * Maps a status code to a label for log lines; for example, 4 gives STATE_TIMED_OUT, and an
     * unlisted 7 gives the fallback text followed by 7.
     */
    public String convertDeviceStatusToDebug(int status)
    {
        String errorStatus;

        switch (status)
        {
            case 2:
                errorStatus = "STATE_CONNECTED";
                break;
            case 1:
                errorStatus = "STATE_CONNECTING";
                break;
            case 0:
                errorStatus = "STATE_DISCONNECTED";
                break;
            case 3:
                errorStatus = " STATE_DISCONNECTING";
                break;
            case 4:
                errorStatus = "STATE_TIMED_OUT";
                break;
            case -1:
                errorStatus = "CONNECTION_ERROR";
                break;
            default:
                errorStatus = "WTF " + status;
                break;
        }

        return errorStatus;
    }

    /**
     * Shuts down the current connection and drops the reference, so isConnected then returns
     * false; does nothing when there is no connection.
     */
    public void resetDeviceConnection()
    {
        if (deviceConnection != null)
        {
            ((BleDeviceConnection) deviceConnection).queueConnect();
            ((BleDeviceConnection)deviceConnection).shutdown();
            deviceConnection = null;
        }
    }

    /**
     * Does nothing when there is no connection. Otherwise it adds a callback that, once status 0
     * arrives, finishes the teardown and emits the disconnected reading.
     */
    public void disconnect()
    {
        if (deviceConnection == null)
        {
            return;
        }

        DeviceCallback disconnectCallback = new DeviceCallback()
        {

            @Override
            public void onFeaturesDiscovered(DeviceConnection deviceConnection, DeviceCallbackException e)
            {

            }

            @Override
            public void onStatusChanged(DeviceConnection connection, int status, DeviceCallbackException e)
            {

                if (status == 0)
                {
                    // Callbacks are detached before the connection is dropped, because the
                    // subclass removal step needs deviceConnection to still be set.
                    resetDeviceConnectionCallbacks();
                    resetDeviceConnection();
                    // Status 0 is STATE_DISCONNECTED in convertDeviceStatusToDebug; the reading
                    // carries that status with error 0.
                    deviceDataEmitter.emit(
                            new SensorReading(0, getType().getId(),
                                    getDeviceAddress(), getSerialNumber(), 0)
                    );
                }
            }
        };

        ((BleDeviceConnection) deviceConnection).addCallback(disconnectCallback);
        ((BleDeviceConnection) deviceConnection).queueConnect();
        // Cleared at once, so isConnecting reports false while the disconnect is still pending.
        waitingConnectStatusResponse = false;
    }

    /**
     * Detaches the callbacks and forgets the connection without calling shutdown, unlike
     * resetDeviceConnection. Callbacks go first for the same reason as in the disconnect callback.
     */
    public void unregisterConnection()
    {
        if (deviceConnection != null)
        {
            resetDeviceConnectionCallbacks();
            deviceConnection = null;
        }
    }
}
