/*
 * Drives an external Bluetooth display from the app, pushing formatted workout values into named
 * display fields. connectHardware binds HwSensorService, starts the discovery listener and loads
 * the display layout JSON from assets. Once the service is bound, discovery runs, and each
 * discovered device whose product type the subclass accepts is connected with an
 * ExternalDisplayListener. On CONNECTED a confirm-connection handshake sends the local Bluetooth
 * name, a persistent app UUID and the app name. On acceptance initialize loads the layout into the
 * Rflkt capability and reports the connection to the ExternalDisplayManager. The service reference
 * is static, so every instance shares it, and stop releases it.
 */
package com.velvadex.android.remote;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.qualifier.ForApplication;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.ExternalDisplayConnectedEvent;
import com.velvadex.android.sensor.HwSensorManager;
import com.velvadex.android.sensor.HwSensorService;
import com.velvadex.android.sensor.HwSensorServiceBinder;
import com.velvadex.android.sensor.events.SensorBluetoothErrorEvent;
import com.ralrevio.common.display.DisplayConfiguration;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.ConfirmConnection;
import com.ralrevio.connector.capabilities.Rflkt;
import com.ralrevio.connector.conn.connections.SensorConnection;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.listeners.discovery.DiscoveryResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the accepted product types and the asset name of the display JSON.
 */
public abstract class ExternalDisplay
{

    @Inject
    @ForApplication
    protected Context context;

    @Inject
    protected AppConfig appConfig;
    
    @Inject
    DistanceFormat distanceFormat;

    @Inject
    DurationFormat durationFormat;
    
    @Inject
    PaceSpeedFormat paceSpeedFormat;

    @Inject
    EventBus eventBus;

    private ExternalDisplayServiceBinder binder;
    private SensorConnection sensorConnection;
    private String appName;
    /**
     * Static, so it is shared by every ExternalDisplay. onServiceBound sets it and stop clears it.
     */
    private static HwSensorService hwSensorService;
    /**
     * Created with the object but only registered in connectHardware and unregistered in stop.
     */
    private ExternalDisplayDiscoveryIntentListener externalDisplayDiscoveryIntentListener = new ExternalDisplayDiscoveryIntentListener();
    /**
     * Loaded at most once. It stays null if reading or parsing the asset fails, and later
     * loadConfig calls then receive null.
     */
    private DisplayConfiguration displayConfiguration;
    ExternalDisplayManager externalDisplayManager;

    /**
     * Needs the injected context, so members injection must be done before this is called. The
     * manager and connection are stored first because the service callbacks that follow use them.
     */
    protected void connectHardware(ExternalDisplayManager externalDisplayManager, SensorConnection sensorConnection)
    {
        this.externalDisplayManager = externalDisplayManager;
        this.sensorConnection = sensorConnection;
        binder = new ExternalDisplayServiceBinder(context.getString(R.string.external_display));
        binder.bind(context, HwSensorService.class);
        MmfLogger.debug("Trying to bind to service for Native BLTE external display...");
        externalDisplayDiscoveryIntentListener.start(context);
        loadJsonIntoDisplayConfiguration(context);
    }

    /**
     * The service is stopped and the connection dropped only if a service is bound. The discovery
     * listener is stopped and a DISCONNECTED event posted in every case. onServiceBound also calls
     * this when Bluetooth is off.
     */
    protected void stop()
    {
        if (hwSensorService != null)
        {
            hwSensorService.stopDiscovery();
            if (sensorConnection != null)
            {
                hwSensorService.disconnectSensor(sensorConnection.getConnectionParams());
            }
            hwSensorService.stopSelf();
            sensorConnection = null;
            hwSensorService = null;
        }
        externalDisplayDiscoveryIntentListener.stop();
        eventBus.post(new ExternalDisplayConnectedEvent(HwSensorManager.ConnectionState.DISCONNECTED));
    }

    /**
     * Returns the stored UUID when it parses. If it is missing or unparsable, a random UUID is
     * created and stored, so later calls and later runs return that same value.
     */
    public UUID getAppUuid()
    {
        UUID uuid = null;
        SharedPreferences sp = context.getSharedPreferences("getPersistentAppUuid", Context.MODE_PRIVATE);
        String uuidString = sp.getString("appUuid", null);
        if (uuidString != null)
        {
            try
            {
                uuid = UUID.fromString(uuidString);
            }
            catch (Exception e)
            {
                MmfLogger.reportError("failed to parse uuid", e);
            }
        }

        if (uuid == null)
        {
            uuid = UUID.randomUUID();

            SharedPreferences.Editor editor = sp.edit();
            editor.putString("appUuid", uuid.toString());
            editor.apply();
        }

        return uuid;
    }

    /**
     * Caches the name from the first call where appConfig is set; it returns null while both are
     * unset.
     */
    public String getAppName()
    {
        if (appConfig != null && appName == null)
        {
            appName = appConfig.getAppName();
        }
        return appName;
    }

    private void loadJsonIntoDisplayConfiguration(Context context)
    {
        // Reads the asset only when no configuration is loaded yet, so repeated connectHardware
        // calls reuse the first result.
        if (displayConfiguration == null)
        {
            String json;
            try
            {
                InputStream is = context.getAssets().open(getJsonFile());
                try
                {
                    byte[] buffer = readFully(is);
                    json = new String(buffer, "UTF-8");
                }
                finally
                {
                    // Closed in finally so the asset stream is released even if reading throws.
                    is.close();
                }
            }
            catch (IOException ex)
            {
                MmfLogger.error("failed to read display json config", ex);
                // A read failure leaves the configuration null and skips parsing.
                return;
            }
            
            try
            {
                displayConfiguration = DisplayConfiguration.fromJson(new JSONObject(json));
            }
            catch (JSONException e)
            {
                MmfLogger.warn("Json exception encountered during loading to external display", e);
            }
        }
    }
    
    /**
     * Copies the stream in chunks of up to 1028 bytes until read returns -1. For example, a
     * 3000-byte stream is written as 1028, 1028 and 944 bytes. The stream is not closed here; the
     * caller closes it.
     */
    public static byte[] readFully(InputStream is) throws IOException
    {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int nRead;
        byte[] data = new byte[1028];
        while ((nRead = is.read(data, 0, data.length)) != -1)
        {
            buffer.write(data, 0, nRead);
        }
        buffer.flush();
        return buffer.toByteArray();
    }

    /**
     * Returns null unless a connection exists, is currently connected and reports this capability.
     */
    private ConfirmConnection getConfirmConnectionCapability()
    {
        ConfirmConnection confirmConnection = null;

        if (sensorConnection != null && sensorConnection.isConnected())
        {
            confirmConnection = (ConfirmConnection)sensorConnection.getCurrentCapability(Capability.CapabilityType.ConfirmConnection);
        }

        return confirmConnection;
    }

    private Rflkt getRflktCapability()
    {
        Rflkt rflkt = null;

        if (sensorConnection != null && sensorConnection.isConnected())
        {
            rflkt = (Rflkt)sensorConnection.getCurrentCapability(Capability.CapabilityType.Rflkt);
        }

        return rflkt;
    }

    public void sendDistanceToExternalDisplay(float distanceMeters)
    {
        // DistanceFormat turns the metre value into the display string.
        sendDataToWatch("Distance.ValueString", distanceFormat.format(distanceMeters));
    }
    
    public void sendTimeToExternalDisplay(long time)
    {
        // The time is narrowed to int before formatting.
        sendDataToWatch("Time.ValueString", durationFormat.formatShort((int) time));
    }
    
    /**
     * The first argument is the display field key, such as "Distance.ValueString". The capability
     * is looked up again on each use, not held. If setValue throws IllegalStateException, the
     * layout is reloaded unless a load is already in progress.
     */
    private void sendDataToWatch(String format, String value)
    {
        if (getRflktCapability() != null)
        {
            try
            {
                getRflktCapability().setValue(format, value);
            }
            catch (IllegalStateException e)
            {
                MmfLogger.error("Sending data to external display failed. Most likely lost connection", e);
                Rflkt rflkt = getRflktCapability();
                if (rflkt != null && !rflkt.isLoading())
                {
                    rflkt.loadConfig(displayConfiguration);
                }
            }
        }
    }

    public void sendHeartRateToExternalDisplay(int heartRateBeatsPerMinute)
    {
        sendDataToWatch("Heartrate.ValueString", Integer.toString(heartRateBeatsPerMinute));
    }

    /**
     * Sends nothing when the speed is zero or negative. It also sends nothing when the formatted
     * pace is longer than 5 characters; for example "12:34" is sent but "123:45" is dropped.
     */
    public void sendPaceToExternalDisplay(float milesPerHour)
    {
        if (milesPerHour > 0)
        {
            String pace = paceSpeedFormat.formatPace(milesPerHour, true, true);

            if (pace.length() <= 5)
            {
                if (getRflktCapability() != null)
                {
                    sendDataToWatch("Pace.ValueString", pace);
                }
            }
        }
    }

    public void sendCaloriesToExternalDisplay(int calories)
    {
        sendDataToWatch("Calories.ValueString", Integer.toString(calories));
    }

    public void sendCadenceToExternalDisplay(int cadence)
    {
        sendDataToWatch("Cadence.ValueString", Integer.toString(cadence));
    }

    public void sendPowerToExternalDisplay(int power)
    {
        sendDataToWatch("Power.ValueString", Integer.toString(power));
    }
    
    public boolean isConnected()
    {
        // True only while a connection object exists and reports itself connected.
        return (sensorConnection != null) && (sensorConnection.isConnected());
    }

    protected abstract List<ProductType> getProductTypes();

    protected abstract String getJsonFile();

    /**
     * Acts only when there is no current connection and a service is bound. It adopts the first
     * existing service connection whose product type this subclass accepts, and returns whether it
     * adopted one.
     */
    public boolean reinitialize()
    {
        boolean reinitializeUsed = false;

        if (sensorConnection == null)
        {
            if (hwSensorService != null)
            {
                Collection<SensorConnection> listOfConnections = hwSensorService.getSensorConnections();
                for (SensorConnection sensorConnection : listOfConnections)
                {
                    if (getProductTypes().contains(sensorConnection.getConnectionParams().getProductType()))
                    {
                        this.sensorConnection = sensorConnection;
                        reinitializeUsed = true;
                        break;
                    }
                }
            }
        }

        return reinitializeUsed;
    }

    /**
     * Does nothing if there is no connected Rflkt capability. The manager is told about the
     * connection only if the layout load reports success.
     */
    private void initialize()
    {
        Rflkt rflkt = getRflktCapability();
        if (rflkt == null)
        {
            return;
        }
        Rflkt.LoadConfigResult loadConfigResult = rflkt.loadConfig(displayConfiguration);
        if (loadConfigResult.success())
        {
            externalDisplayManager.externalDisplayConnected(sensorConnection);
        }
    }

    /**
     * Needs both a connection and a bound service. If the display is still connected with an idle
     * Rflkt, only the layout is reloaded; otherwise it reconnects using the same connection
     * parameters.
     */
    private void tryToReconnect()
    {
        if (sensorConnection != null && hwSensorService != null)
        {
            if (sensorConnection.isConnected() && getRflktCapability() != null && !getRflktCapability().isLoading())
            {
                getRflktCapability().loadConfig(displayConfiguration);
            }
            else
            {
                connectToDevice(sensorConnection.getConnectionParams());
            }
        }
    }

    /**
     * Receives connection state changes for a display connected through connectToDevice.
     */
    private class ExternalDisplayListener implements SensorConnection.Listener
    {
        private ExternalDisplayConnectionStateListener externalDisplayConnectionStateListener;
        
        @Override
        public void onSensorConnectionStateChanged(SensorConnection sensor, HardwareConnectorEnums.SensorConnectionState state)
        {

            switch (state)
            {
                case CONNECTING:
                {
                    eventBus.post(new ExternalDisplayConnectedEvent(HwSensorManager.ConnectionState.CONNECTING));
                    break;
                }
                case CONNECTED:
                {
                    // Without a confirm-connection capability the CONNECTED state is ignored.
                    if (getConfirmConnectionCapability() != null)
                    {
                        switch (getConfirmConnectionCapability().getState())
                        {
                            case READY:
                            {
                                // Requests confirmation as MASTER and then registers a new state
                                // listener to follow the handshake.
                                getConfirmConnectionCapability().requestConfirmation(ConfirmConnection.Role.MASTER,
                                    getLocalBluetoothName(), getAppUuid(), getAppName());
                                if (getConfirmConnectionCapability() != null)
                                {
                                    externalDisplayConnectionStateListener = new ExternalDisplayConnectionStateListener();
                                    getConfirmConnectionCapability().addListener(externalDisplayConnectionStateListener);
                                }
                                break;
                            }
                            // Loads the layout only when Rflkt is present and not already loading,
                            // which avoids starting a second load.
                            case ACCEPTED:
                            {
                                Rflkt rflkt = getRflktCapability();
                                if (rflkt != null && !rflkt.isLoading())
                                {
                                    initialize();
                                }
                                break;
                            }
                            case REJECTED:
                            {
                                getConfirmConnectionCapability().requestReconfirmation();
                                break;
                            }
                                
                            default:
                                break;
                        }
                    }
                    break;
                }
                // DISCONNECTING and DISCONNECTED both lead to a reconnect attempt.
                case DISCONNECTING:
                case DISCONNECTED:
                {
                    tryToReconnect();
                    break;
                }
                default:
                {
                    break;
                }

            }
        }

        /**
         * Capability detections and connection errors are ignored.
         */
        @Override
        public void onNewCapabilityDetected(SensorConnection connection, Capability.CapabilityType capabilityType)
        {
        }

        @Override
        public void onSensorConnectionError(SensorConnection sensor, HardwareConnectorEnums.SensorConnectionError errorFlag)
        {
        }
    }

    private class ExternalDisplayServiceBinder extends HwSensorServiceBinder
    {

        public ExternalDisplayServiceBinder(String logTag)
        {
            super(logTag);
        }

        @Override
        public void onServiceBound(Service service)
        {
            // Stores the bound service in the shared static field before discovery starts.
            hwSensorService = (HwSensorService)service;
            if (hwSensorService != null)
            {
                DiscoveryResult discoveryResult = hwSensorService.startDiscovery();
                // If Bluetooth LE hardware is not enabled, a Bluetooth error event is posted and
                // everything is torn down.
                if (discoveryResult.getBtleDiscoveryResultCode() == DiscoveryResult.DiscoveryResultCode.HARDWARE_NOT_ENABLED)
                {
                    eventBus.post(new SensorBluetoothErrorEvent());
                    stop();
                }
            }
        }
    }

    private class ExternalDisplayDiscoveryIntentListener extends HwSensorService.DiscoveryIntentListener
    {

        @Override
        protected void onDeviceDiscovered(String connectionParamsId)
        {
            super.onDeviceDiscovered(connectionParamsId);
            if (hwSensorService != null)
            {
                // Copies the discovered parameters into a new list before iterating.
                ArrayList<ConnectionParams> listOfConnections = new ArrayList<ConnectionParams>(hwSensorService.getDiscoveredConnectionParams());
                for (ConnectionParams currentParams : listOfConnections)
                {
                    if (getProductTypes().contains(currentParams.getProductType()))
                    {
                        // Connects while either capability is still missing, so a display that is
                        // already fully connected is not connected again.
                        if ((getConfirmConnectionCapability() == null) || (getRflktCapability() == null))
                        {
                            connectToDevice(currentParams);
                        }
                    }
                }
            }
        }

        @Override
        protected void onDiscoveredDeviceLost(String connectionParamsId)
        {
            // Reacts only when the lost device is the one currently connected.
            if (sensorConnection != null && sensorConnection.getConnectionParams().getId()
                .equals(connectionParamsId))
            {
                tryToReconnect();
            }
        }

        @Override
        protected void onDiscoveredDeviceRssiChanged(String connectionParamsId)
        {
        }
    }

    /**
     * Calls the static service directly, so a service must be bound; both callers check this
     * first. If connectSensor returns null, the previous connection is kept.
     */
    private void connectToDevice(ConnectionParams connection)
    {
        SensorConnection sensorConnection = hwSensorService.connectSensor(connection, new ExternalDisplayListener());
        if (sensorConnection != null)
        {
            this.sensorConnection = sensorConnection;
        }
    }

    /**
     * Any exception while reading the adapter name, including the case where no adapter exists, is
     * logged. The device model is used when the trimmed name is null or empty.
     */
    private static String getLocalBluetoothName()
    {
        String name = null;
        try
        {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            name = bluetoothAdapter.getName().trim();
        }
        catch (Exception e)
        {
            MmfLogger.error("Error encountered trying to retrieve bluetooth adapter", e);
        }
        if (name == null || name.isEmpty())
        {
            name = Build.MODEL; // no Bluetooth name available, use the device model instead
        }
        return name;
    }

    /**
     * Follows the confirmation handshake. ACCEPTED or READY triggers initialize, and REJECTED or
     * WAITING_USER_CONFIRMATION asks for confirmation again.
     */
    private class ExternalDisplayConnectionStateListener implements ConfirmConnection.Listener
    {
        @Override
        public void onUserAccept()
        {
        }
        
        @Override
        public void onConfirmationProcedureStateChange(ConfirmConnection.State procedureState, ConfirmConnection.Error error)
        {
            switch (procedureState)
            {
                case ACCEPTED:
                case READY:
                {
                    initialize();
                    break;
                }
                case REJECTED:
                case WAITING_USER_CONFIRMATION:
                {
                    // Ask for confirmation again
                    if (getConfirmConnectionCapability() != null)
                    {
                        getConfirmConnectionCapability().requestReconfirmation();
                    }
                    break;
                }
                default:
                {
                    break;
                }
            }
        }
    }
}
