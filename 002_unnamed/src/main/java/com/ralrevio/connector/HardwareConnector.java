package com.ralrevio.connector;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Handler;

import com.ralrevio.common.android.AppEnv;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorEnums.HardwareConnectorState;
import com.ralrevio.connector.HardwareConnectorTypes.NetworkType;
import com.ralrevio.connector.HardwareConnectorTypes.SensorType;
import com.ralrevio.connector.conn.connections.SensorConnection;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.conn.stacks.SIMStack;
import com.ralrevio.connector.conn.stacks.Stack;
import com.ralrevio.connector.conn.stacks.ant.ANTStack;
import com.ralrevio.connector.conn.stacks.btle.BTLEStack;
import com.ralrevio.connector.listeners.discovery.DiscoveryListener;
import com.ralrevio.connector.listeners.discovery.DiscoveryResult;
import com.ralrevio.connector.listeners.discovery.DiscoveryResult.DiscoveryResultCode;
import com.ralrevio.connector.util.Features;
import com.ralrevio.connector.util.ant.ANTChecker;
import com.ralrevio.connector.util.ant.AppInstallStatus;
import com.ralrevio.connector.util.btle.BTLEChecker;
import com.ralrevio.connector.util.btle.BTLEChecker.BTLEStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * HardwareConnector is the main API for discovering and managing connections to sensors.
 * <p>
 * The work for each NetworkType (BTLE, ANT, SIM) is delegated to a separate {@link Stack}. The
 * BTLE stack is only created when BTLE is supported on the device.
 * <p>
 * Stack callbacks are forwarded to the {@link Listener} through an android Handler.
 * <p>
 * Once {@link #shutdown()} has been called, the HardwareConnector cannot be used any more.
 */
public class HardwareConnector {

    private static final Logger logger = new Logger("HardwareConnector");

    private static class InitState {

        // True unless shutdown() has been called
        boolean initialized = true;
    }

    private final Context context;

    private final Listener listener;

    /**
     * Bound to the constructing thread's looper; shutdown() clears every pending message on it.
     */
    private final Handler handler = new Handler();

    /**
     * Guards the one-way initialized flag; all reads and writes happen under this lock.
     */
    private final InitState initLock = new InitState();

    private final Stack btleStack;

    private final Stack antStack;

    private final Stack simStack;

    /**
     * Single observer shared by all three stacks, so every callback carries the stack that raised
     * it.
     */
    private final Stack.Observer stackObserver = new Stack.Observer() {

        // Created while the connector is being constructed, so callbacks run on the looper of the
        // constructing thread, and that thread must have a Looper. This is a separate handler from
        // the one cleared in shutdown(), so already-posted callbacks can still reach the listener
        // after shutdown.
        private final Handler callbackHandler = new Handler();

        // Connecting and disconnecting events are only logged; the listener sees only the final
        // connected or disconnected state.
        @Override
        public void onDeviceConnecting(Stack stack, final SensorConnection sensorConnection) {
            logger.d("<< onDeviceConnecting", sensorConnection);
        }

        @Override
        public void onDeviceConnected(Stack stack, final SensorConnection sensorConnection) {
            logger.d("<< onDeviceConnected", sensorConnection);

            callbackHandler.post(new Runnable() {

                @Override
                public void run() {
                    listener.connectedSensor(sensorConnection);
                }
            });
        }

        @Override
        public void onDeviceDisconnecting(Stack btleStack,
                                          final SensorConnection sensorConnection) {
            logger.d("<< onDeviceDisconnecting", sensorConnection);
        }

        @Override
        public void onDeviceDisconnected(Stack stack, final SensorConnection sensorConnection) {
            logger.d("<< onDeviceDisconnected", sensorConnection);

            callbackHandler.post(new Runnable() {

                @Override
                public void run() {
                    listener.disconnectedSensor(sensorConnection);
                }
            });
        }

        @Override
        public void onHardwareStateChanged(final Stack stack,
                                           final HardwareConnectorState hardwareState) {
            logger.d("<< onHardwareStateChanged", stack.getNetworkType(), hardwareState);

            callbackHandler.post(new Runnable() {

                @Override
                public void run() {
                    listener.connectorStateChanged(stack.getNetworkType(), hardwareState);
                }
            });
        }

        @Override
        public void onFirmwareUpdateRequired(Stack stack,
                                             final SensorConnection sensorConnection,
                                             final String currentVersion,
                                             final String recommendedVersion) {
            logger.d("<< onFirmwareUpdateRequired", currentVersion, recommendedVersion);

            callbackHandler.post(new Runnable() {

                @Override
                public void run() {
                    listener.onFirmwareUpdateRequired(sensorConnection, currentVersion, recommendedVersion);
                }
            });
        }
    };

    /**
     * Interface for host to define core HardwareConnector listeners. The implementation is
     * registered in the HardwareConnector constructor.
     */
    public interface Listener {

        /**
         * A sensor connection has become active
         */
        void connectedSensor(SensorConnection sensorConnection);

        /**
         * A sensor was disconnected
         */
        void disconnectedSensor(SensorConnection sensorConnection);

        /**
         * The hardware state of a network has changed.
         * <p>
         * The ready() method on the HardwareConnectorState enum will indicate if you would be able
         * to:
         * - Connect to Sensors
         * - Start Sensor Discovery
         */
        void connectorStateChanged(NetworkType networkType, HardwareConnectorState ready);

        /**
         * Notify observers that a sensor connection requires a firmware update.
         */
        void onFirmwareUpdateRequired(SensorConnection sensorConnection, String currentVersion, String recommendedVersion);

    }

    /**
     * HardwareConnector constructor.
     * <p>
     * Logs the environment, checks permissions (debug builds only) and creates the stacks for
     * BTLE (if supported), ANT and SIM.
     */
    @SuppressWarnings("all") // to remove the deprecation warnings...
    public HardwareConnector(Context context, Listener listener) {
        // Environment details are logged once per construction to make field logs self-describing.
        logger.i("construct Build.VERSION.SDK_INT", Build.VERSION.SDK_INT);
        logger.i("construct Build.MANUFACTURER", Build.MANUFACTURER);
        logger.i("construct Build.MODEL", Build.MODEL);

        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();

            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            logger.i("construct VERSION.NAME", packageInfo.versionName);
            logger.i("construct VERSION.CODE", packageInfo.versionCode);

        } catch (NameNotFoundException e) {
            logger.e("construct NameNotFoundException", e.getMessage());
            e.printStackTrace();
        }

        // The package info above is read before this check, so a null context throws
        // NullPointerException there rather than IllegalArgumentException here; a null listener
        // still reaches this check.
        if (context == null || listener == null) {
            throw new IllegalArgumentException();
        }

        // Runs before any stack is created, so a debug build missing a permission fails in the
        // constructor with an AssertionError.
        checkPermissions(context);

        // Only the application context is kept, so the stacks never hold on to a caller's Activity
        // after it is gone.
        this.context = context.getApplicationContext();
        this.listener = listener;

        BTLEStatus status = BTLEChecker.checkStatus(this.context);
        //noinspection deprecation
        logger.i("construct BTLE Status", status);
        logger.i("construct ANT+ Status", ANTChecker.checkStatus(this.context));

        logger.v("construct ANT Library", "4.9.0");
        logger.v("construct ANT+ Library", "3.4.0");

        for (AppInstallStatus appInstallStatus : ANTChecker.getRequiredServicesStatus(this.context)) {
            logger.i("construct Required:", appInstallStatus.getName(this.context), appInstallStatus.getStoreId(), appInstallStatus.getVersion(this.context));
        }
        for (AppInstallStatus appInstallStatus : ANTChecker.getAddOnServicesStatus(this.context)) {
            logger.i("construct Optional Add-on:", appInstallStatus.getName(this.context), appInstallStatus.getStoreId(), appInstallStatus.getVersion(this.context));
        }

        //
        // Create the individual NetworkType stacks
        //

        if (status.isSupported()) {
            this.btleStack = new BTLEStack(this.context, this.stackObserver);
        } else {
            this.btleStack = null;
        }

        this.antStack = new ANTStack(this.context, this.stackObserver);

        this.simStack = new SIMStack(this.context, this.stackObserver);
    }

    /**
     * Shutdown any connection and discovery resources for all devices and discovery sessions.
     * <p>
     * Note: Once shutdown a HC object cannot be restarted.
     */
    @SuppressWarnings("deprecation") // to remove the btleStack deprecation warning
    public void shutdown() {
        // The flag is flipped under the lock, but the stacks are shut down outside it, so a second
        // concurrent call only logs a warning and never shuts the stacks down twice.
        boolean ok = false;

        synchronized (initLock) {
            if (initLock.initialized) {
                initLock.initialized = false;
                ok = true;
            }
        }

        if (ok) {
            logger.i("shutdown");

            // A null token removes every callback and message posted to this handler.
            handler.removeCallbacksAndMessages(null);

            if (this.btleStack != null) {
                this.btleStack.shutdown();
            }

            this.antStack.shutdown();

            this.simStack.shutdown();

        } else {
            logger.w("shutdown: already shutdown");
        }
    }

    /**
     * Is the HC ready (not shutdown).
     * <p>
     * Always returns false after shutdown() has been called.
     *
     * @return true if the HC is ready to discover and connect.
     */
    public boolean isInitialized() {
        synchronized (initLock) {
            return initLock.initialized;
        }
    }

    /**
     * Get all currently connected sensor connections.
     *
     * @param sensorType no longer used.
     */
    @Deprecated
    public Collection<SensorConnection> getSensorConnections(SensorType sensorType) {
        return getSensorConnections();
    }

    /**
     * Get all currently connected sensor connections.
     *
     * @return a collection of connected SensorConnections.
     */
    public Collection<SensorConnection> getSensorConnections() {
        // A list, not a set: the stacks' collections are concatenated as they are.
        Collection<SensorConnection> result = new ArrayList<>();

        if (this.btleStack != null) {
            result.addAll(this.btleStack.getSensorConnections());
        }
        result.addAll(this.antStack.getSensorConnections());
        result.addAll(this.simStack.getSensorConnections());

        return result;
    }

    /**
     * Start discovery of Bluetooth LE and / or ANT sensors.
     *
     * @param sensorType  no longer used.
     * @param networkType no longer used.
     * @deprecated No longer used, all sensors will be discovered.
     */
    @Deprecated
    public DiscoveryResult startDiscovery(SensorType sensorType, NetworkType networkType, DiscoveryListener discoveryListener) {
        return startDiscovery(discoveryListener);
    }

    /**
     * Start discovery of Bluetooth LE and / or ANT sensors (and SIM sensors if enabled).
     * <p>
     * NOTE: ANT and BTLE Discovery will be started simultaneously.
     */
    public DiscoveryResult startDiscovery(DiscoveryListener discoveryListener) {
        logger.i("startDiscovery");

        ensureInitialized();

        // Without a BTLE stack the BTLE part of the result reports HARDWARE_NOT_SUPPORTED instead
        // of being skipped.
        DiscoveryResultCode btleResult = (this.btleStack != null) ? this.btleStack
                .startDiscovery(discoveryListener) : DiscoveryResultCode.HARDWARE_NOT_SUPPORTED;
        DiscoveryResultCode antResult = this.antStack.startDiscovery(discoveryListener);

        // SIM discovery runs only when the feature is enabled, and its result is not part of the
        // returned DiscoveryResult.
        if (Features.isEnabled(Features.Type.ENABLE_SIM_STACK)) {
            this.simStack.startDiscovery(discoveryListener);
        }

        return new DiscoveryResult(btleResult, antResult);
    }

    /**
     * Are the stacks of the given network currently discovering.
     *
     * @param networkType a specific NetworkType, or null for all networks.
     * @deprecated This call is deprecated, no switching on NetworkType for discovery now
     */
    @Deprecated
    public boolean isDiscovering(NetworkType networkType) {
        boolean result = false;

        // A null networkType means all networks; the result is true if any selected stack is
        // discovering.
        if ((networkType == null || networkType == NetworkType.BTLE) && this.btleStack != null) {
            result |= this.btleStack.isDiscovering();
        }
        if (networkType == null || networkType == NetworkType.ANT) {
            result |= this.antStack.isDiscovering();
        }
        if (networkType == null || networkType == NetworkType.SIM) {
            result |= this.simStack.isDiscovering();
        }

        return result;
    }

    /**
     * Are any of the stacks currently discovering.
     */
    public boolean isDiscovering() {
        boolean result = false;

        // Unlike getDiscoveredConnectionParams, SIM is counted here whether or not the SIM feature
        // is enabled.
        if (this.btleStack != null) {
            result |= this.btleStack.isDiscovering();
        }
        result |= this.antStack.isDiscovering();
        result |= this.simStack.isDiscovering();

        return result;
    }

    /**
     * Request a connection for the given params.
     */
    public SensorConnection requestSensorConnection(final ConnectionParams connectionParams, final SensorConnection.Listener listener) {
        logger.i("requestSensorConnection", connectionParams);

        ensureInitialized();

        if (connectionParams == null) {
            throw new IllegalArgumentException();
        }

        // Stays null for a BTLE request when BTLE is unsupported, so callers must handle a null
        // return.
        SensorConnection sensorConnection = null;

        NetworkType networkType = connectionParams.getNetworkType();
        // A null network type in the params throws NullPointerException at this switch.
        switch (networkType) {
            case BTLE:
                if (this.btleStack != null) {
                    sensorConnection = this.btleStack.requestSensorConnection(connectionParams, listener);
                }
                break;
            case ANT:
                sensorConnection = this.antStack.requestSensorConnection(connectionParams, listener);
                break;
            case SIM:
                sensorConnection = this.simStack.requestSensorConnection(connectionParams, listener);
                break;
            default:
                // Only reachable if a NetworkType constant is added without a case here.
                throw new AssertionError("Unexpected NetworkType " + networkType.toString());
        }

        return sensorConnection;
    }

    /**
     * Request the disconnection of the given SensorConnection.
     *
     * @deprecated call disconnect directly on the sensor connection instead.
     */
    @Deprecated
    public void requestSensorDisconnection(final SensorConnection sensorConnection) {
        logger.i("requestSensorDisconnection", sensorConnection);

        ensureInitialized();

        if (sensorConnection == null) {
            throw new IllegalArgumentException();
        }


        // A BTLE connection is silently ignored when no BTLE stack exists.
        NetworkType networkType = sensorConnection.getNetworkType();
        switch (networkType) {
            case BTLE:
                if (this.btleStack != null) {
                    this.btleStack.requestSensorDisconnection(sensorConnection);
                }
                break;

            case ANT:
                this.antStack.requestSensorDisconnection(sensorConnection);
                break;

            case SIM:
                this.simStack.requestSensorDisconnection(sensorConnection);
                break;

            default:
                throw new AssertionError("Unexpected NetworkType " + networkType.toString());
        }
    }

    /**
     * Disconnect all existing sensor connections.
     */
    @Deprecated
    public void resetConnections() {
        logger.i("resetConnections");

        disconnectAllSensors();
    }

    /**
     * Disconnect all existing sensor connections.
     */

    public void disconnectAllSensors() {
        logger.i("disconnectAll");

        ensureInitialized();

        if (this.btleStack != null) {
            this.btleStack.disconnectAll();
        }

        this.antStack.disconnectAll();

        this.simStack.disconnectAll();
    }

    /**
     * Stop any discovery currently in progress.
     *
     * @param networkType a specific NetworkType, or null for all networks.
     */
    @SuppressWarnings("all") // to remove the debug deprecation warnings
    @Deprecated
    public void stopDiscovery(NetworkType networkType) {
        logger.i("stopDiscovery", networkType);

        ensureInitialized();

        // A null networkType stops discovery on every network.
        if (networkType == NetworkType.BTLE || networkType == null) {
            if (this.btleStack != null) {
                this.btleStack.stopDiscovery();
            }
        }

        if (networkType == NetworkType.ANT || networkType == null) {
            this.antStack.stopDiscovery();
        }

        if (networkType == NetworkType.SIM || networkType == null) {
            this.simStack.stopDiscovery();
        }

    }

    /**
     * Stop any discovery currently in progress.
     */
    @SuppressWarnings("all") // to remove the debug deprecation warnings
    public void stopDiscovery() {
        logger.i("stopDiscovery");

        ensureInitialized();

        if (this.btleStack != null) {
            this.btleStack.stopDiscovery();
        }

        this.antStack.stopDiscovery();

        this.simStack.stopDiscovery();
    }


    /**
     * Return the current connection state for the given ANT, BTLE or SIM network
     *
     * @return the current network state.
     */
    public HardwareConnectorState getHardwareConnectorState(NetworkType networkType) {
        // Unlike the other lookups, this one does not call ensureInitialized, so it can still be
        // called after shutdown.
        if (networkType == null)
            throw new IllegalArgumentException();

        HardwareConnectorState networkState;
        switch (networkType) {
            case ANT:
                networkState = this.antStack.getHardwareState();
                break;
            case BTLE:
                // Reports HARDWARE_NOT_SUPPORTED for BTLE when the stack was never created.
                networkState = (this.btleStack != null) ? this.btleStack.getHardwareState() : HardwareConnectorState.HARDWARE_NOT_SUPPORTED;
                break;
            case SIM:
                // When the SIM feature is disabled, the result is HARDWARE_NOT_ENABLED whatever
                // the SIM stack's own state.
                networkState = Features.isEnabled(Features.Type.ENABLE_SIM_STACK) ? this.simStack.getHardwareState() : HardwareConnectorState.HARDWARE_NOT_ENABLED;
                break;
            default:
                throw new AssertionError("Unexpected enum constant " + networkType.toString());
        }

        return networkState;
    }

    /**
     * Does not throw an exception; in case of error returns null.
     *
     * @return the using application's version name string
     */
    public String getApiVersion() {
        // Returns the host application's version name; it is null if the package lookup fails.
        String version = null;
        try {
            PackageInfo pInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * Every discovery and connection entry point starts with this check, so calls after shutdown()
     * throw IllegalStateException.
     */
    private void ensureInitialized() {
        if (!this.isInitialized()) {
            throw new IllegalStateException("HardwareConnector is shutdown");
        }
    }

    /**
     * Returns all discovered ConnectionParams.
     *
     * @param networkType no longer used.
     * @param sensorType  no longer used.
     * @deprecated use getDiscoveredConnectionParams without params instead.
     */
    @Deprecated
    public Collection<ConnectionParams> getDiscoveredConnectionParams(NetworkType networkType, SensorType sensorType) {
        return getDiscoveredConnectionParams();
    }

    /**
     * Returns all discovered ConnectionParams (SIM only if enabled).
     */
    public Collection<ConnectionParams> getDiscoveredConnectionParams() {

        // A set, so params reported by more than one stack appear only once, according to
        // ConnectionParams equality.
        Set<ConnectionParams> result = new HashSet<>();

        if (this.btleStack != null) {
            result.addAll(this.btleStack.getDiscoveredConnectionParams());
        }

        result.addAll(this.antStack.getDiscoveredConnectionParams());

        if (Features.isEnabled(Features.Type.ENABLE_SIM_STACK)) {
            result.addAll(this.simStack.getDiscoveredConnectionParams());
        }

        return result;
    }

    /**
     * Get the sensor connection for a given ConnectionParams (or null if none available).
     */
    public SensorConnection getSensorConnection(ConnectionParams connectionParams) {
        // Like getHardwareConnectorState, this lookup skips ensureInitialized.
        if (connectionParams == null) {
            throw new IllegalArgumentException();
        }

        SensorConnection sensorConnection;
        NetworkType networkType = connectionParams.getNetworkType();
        switch (networkType) {
            case ANT:
                sensorConnection = this.antStack.getSensorConnection(connectionParams);
                break;
            case BTLE:
                // Returns null for BTLE params when BTLE is unsupported.
                sensorConnection = (this.btleStack != null) ? this.btleStack.getSensorConnection(connectionParams) : null;
                break;
            case SIM:
                sensorConnection = this.simStack.getSensorConnection(connectionParams);
                break;
            default:
                throw new AssertionError("Unexpected enum type " + networkType);
        }
        return sensorConnection;
    }

    /**
     * Check that we have permissions to do HC activities (debug builds only)
     */
    private static void checkPermissions(Context context) {
        // On release builds no permissions are checked at all.
        if (AppEnv.isDebug(context)) {
            final String[] permissions = new String[]{
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.WAKE_LOCK,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION};
            boolean allFound = true;
            // Every missing permission is logged before throwing, so a single run lists them all.
            for (final String aPermission : permissions) {
                if (!AppEnv.hasPermission(context, aPermission)) {
                    allFound = false;
                    logger.e("checkPermissions missing permission", aPermission);
                }
            }
            if (!allFound) {
                throw new AssertionError("Missing permsions, check log");
            }
        }
    }

}
