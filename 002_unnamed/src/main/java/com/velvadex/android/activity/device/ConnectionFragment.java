/*
 * Shows a list of connectable apps, remote services and hardware sensors, and sends a tap on each
 * entry to the matching setup screen or to an error dialog. Each resume shows a progress bar and
 * starts a background task that loads the remote connection types and the user's existing
 * connections. When that task finishes, the list is revealed and the data is handed to the
 * adapter. The adapter reports taps back through an inner listener, which checks location
 * permission, Bluetooth state and BTLE support before choosing a screen. Between resume and pause
 * the fragment is registered on the event bus, so sensor connection changes refresh the matching
 * rows, and pause cancels any running fetch.
 */
package com.velvadex.android.activity.device;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.activity.SensorConnectFragment;
import com.velvadex.android.activity.device.atlas.AtlasFirmwareIntegrationCallback;
import com.velvadex.android.activity.device.healthbox.HealthboxIntroFragment;
import com.velvadex.android.activity.device.shealth.SHealthIntroFragment;
import com.velvadex.android.activity.mfp.MyFitnessPalConnectFragment;
import com.velvadex.android.activity.navigationdrawer.ShopNavigationHelper;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.AtlasShoe;
import com.velvadex.android.event.type.DeviceStateConnectionChangedEvent;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.sensor.HwSensorEnum;
import com.velvadex.android.support.SupportManager;
import com.velvadex.android.ui.widget.ItemDividerDecoration;
import com.squareup.otto.Subscribe;
import com.ua.qualevel.core.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.qualevel.ui.oobe.gear.callbacks.AtlasOobeGearCallback;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.gear.user.UserGear;
import com.ua.zenvenix.remoteconnection.RemoteConnection;
import com.ua.zenvenix.remoteconnection.RemoteConnectionManager;
import com.ua.zenvenix.remoteconnection.RemoteConnectionType;
import com.ua.zenvenix.remoteconnection.RemoteConnectionTypeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Displays the list of apps, remote connections and sensors the user can connect.
 */
public class ConnectionFragment extends BaseFragment {

    /**
     * Menu item id added in onCreateOptionsMenuSafe and matched in onOptionsItemSelectedSafe. It
     * only needs to be unique within this fragment's menu, so sharing the value 1 with
     * REQUEST_BLUETOOTH_SETTINGS does not clash.
     */
    private static final int MENU_ITEM_MANAGE_DEVICES_ID = 1;

    /**
     * Request code used to start an Activity for result.<br>
     * Related to Bluetooth settings & errors
     */
    public static final int REQUEST_BLUETOOTH_SETTINGS = 1;

    /**
     * Obtained fresh from the provider each time the view is built, so a recreated view gets its
     * own adapter instance.
     */
    private ConnectionAdapter connectionAdapter;

    @Inject
    Provider<ConnectionAdapter> connectionAdapterProvider;

    @Inject
    SystemSettings systemSettings;

    @Inject
    ShopNavigationHelper shopNavigationHelper;

    @Inject
    SystemFeatures systemFeatures;

    @Inject
    HwSensorController hwSensorController;

    @Inject
    SupportManager supportManager;

    @ForApplication
    @Inject
    protected RemoteConnectionTypeManager remoteConnectionTypeManager;

    @ForApplication
    @Inject
    protected RemoteConnectionManager remoteConnectionManager;

    @Inject
    DeviceManagerWrapper deviceManagerWrapper;

    @Inject
    UaExceptionHandler exceptionHandler;

    @Inject
    Provider<AtlasOobeGearCallback> atlasOobeGearCallbackProvider;

    @Inject
    AtlasFirmwareIntegrationCallback atlasFirmwareIntegrationCallback;

    @Inject
    PermissionsManager permissionsManager;

    @Inject
    AnalyticsManager analytics;

    /**
     * Holds the fetch in progress, or null when none runs. fetchRemoteConnections uses the null
     * check to keep at most one task alive, and both onPauseSafe and the task's onFinally reset
     * it.
     */
    private MyFetchRemoteConnectionsTask fetchRemoteConnectionsTask;

    private RecyclerView recyclerView;

    /**
     * True until the first onResumeSafe, so the location permission rationale is checked once per
     * fragment instance rather than on every return to the screen.
     */
    private boolean firstResume = true;

    private ProgressBar progressBar;

    /**
     * Returns an empty bundle, because the fragment reads no arguments.
     */
    public static Bundle createArgs() {
        Bundle args = new Bundle();
        return args;
    }

    @Override
    public String getAnalyticsKey() {
        return "apps_and_devices";
    }

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected boolean showNotificationsMenuIcon() {
        return true;
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getHostActivity().setContentTitle(R.string
                .connect_apps);

        // The theme is applied to the context before inflating, so the inflated views resolve
        // their attributes against it.
        getContext().setTheme(R.style.Mmf);
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_connections, container, false);

        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView = view.findViewById(R.id.connections);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable
                .divider_grey);
        recyclerView.addItemDecoration(new ItemDividerDecoration(divider));
        // The adapter receives its listener before it is attached, because taps on its rows reach
        // this fragment only through that listener.
        connectionAdapter = connectionAdapterProvider.get();
        connectionAdapter.init(new MyAdapterListener());
        recyclerView.setAdapter(connectionAdapter);

        return view;
    }

    @Override
    public void onActivityResultSafe(int requestCode, int resultCode, Intent data) {
        super.onActivityResultSafe(requestCode, resultCode, data);
        // Acts only on the result of the flow started by atlasSelected with request code 1020, and
        // only when it returns result code 100. Every other result, including the Bluetooth
        // settings request, gets no handling here beyond the base class.
        if (requestCode == 1020
                && resultCode == 100) {
            supportManager.showSupportScreen(getHostActivity(), "android_atlas");
        }
    }

    @Override
    public void onCreateOptionsMenuSafe(Menu menu, MenuInflater inflater) {

        MenuItem accountItem = menu.add(Menu.NONE, MENU_ITEM_MANAGE_DEVICES_ID, 1, getString(R
                .string.device_connect_manage_devices));
        accountItem.setIcon(R.drawable.ic_settings_black);
        accountItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelectedSafe(MenuItem item) {
        // Opens the priorities screen for the manage-devices item. False is returned for every
        // item, including that one.
        if (item.getItemId() == MENU_ITEM_MANAGE_DEVICES_ID) {
            getHostActivity().show(ConnectionPrioritiesFragment.class, ConnectionPrioritiesFragment.createArgs());
        }
        return false;
    }

    @Override
    public void onStartSafe() {
        super.onStartSafe();
    }

    @Override
    public void onPauseSafe() {
        // Cancelling here stops a fetch from running on after the screen is paused. Because the
        // field is cleared, the next onResumeSafe starts a new fetch.
        if (fetchRemoteConnectionsTask != null) {
            fetchRemoteConnectionsTask.cancel();
            fetchRemoteConnectionsTask = null;
        }
        // Paired with the register call in onResumeSafe, so connection events are delivered only
        // while the fragment is resumed.
        eventBus.unregister(this);
    }

    @Override
    public void onResumeSafe() {
        // The list is hidden on every resume and shown again only when the fetch task reaches
        // onPostExecute, so the list stays hidden while the remote connection data reloads.
        showProgressBar();
        fetchRemoteConnections();
        eventBus.register(this);
        getHostActivity().setAds(getAnalyticsKey(), null, null);

        if (firstResume) {
            firstResume = false;
            checkLocationPermissionsGranted();
        }
    }

    /**
     * Logs the tap and tags the shoe-creation analytics payload with this screen as its entry
     * point. It then launches the upsell flow through the host activity with request code 1020,
     * which onActivityResultSafe checks when that flow returns.
     */
    private void atlasSelected(boolean recent, UserGear userGear, AtlasShoe atlasShoe) {
        analytics.trackGenericEvent(AnalyticsManager.EventCategory.SENSOR,
                "tap_app_device", "ua_atlas");
        AtlasAnalyticsUtil.getPayload("shoe_created")
                .addProperty("entry_point",
                        "apps_and_devices");
        getHostActivity().startActivityForResult(AtlasUiManager.getOobeUpsellIntent(), 1020);
    }

    /**
     * Show the healthbox intro screen for the desired sensor.
     *
     * @param sensorEnum the desired sensor
     */
    private void healthboxSelected(HwSensorEnum sensorEnum) {
        getHostActivity().show(HealthboxIntroFragment.class,
                HealthboxIntroFragment.createArgs(sensorEnum));
    }

    /**
     * Start the remote connection screen for the desired service
     *
     * @param remoteConnectionType the remote connection service description
     * @param remoteConnection     the remote connection receipt
     */
    private void remoteConnectionSelected(RemoteConnectionType remoteConnectionType, RemoteConnection remoteConnection) {
        // Only the connection type whose type string equals this literal gets its own connect
        // screen, which receives the type, the connection and false. Every other type goes to the
        // generic device connection screen.
        if (remoteConnectionType.getType().equals("myfitnesspal")) {
            getHostActivity().show(MyFitnessPalConnectFragment.class,
                    MyFitnessPalConnectFragment.createArgs(remoteConnectionType, remoteConnection, false));
        } else {
            getHostActivity().show(DeviceConnectionFragment.class,
                    DeviceConnectionFragment.createArgs(remoteConnection, remoteConnectionType));
        }
    }

    /**
     * Show the SHealth intro screen
     */
    private void sHealthSelected() {
        getHostActivity().show(SHealthIntroFragment.class, SHealthIntroFragment.createArgs());
    }

    /**
     * Start the desired sensor screen
     *
     * @param sensorId identifier of the desired sensor
     */
    private void sensorSelected(int sensorId) {
        getHostActivity().show(SensorConnectFragment.class,
                SensorConnectFragment.createArgs(sensorId));
    }

    /**
     * Show a bluetooth warning dialog.<br />
     * User can open the bluetooth settings directly from the dialog.
     */
    private void showBluetoothError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.error);
        builder.setMessage(R.string.bluetoothErrorBluetoothNotOn);
        // One listener serves both buttons, and onBluetoothErrorClicked tells them apart by the
        // button code.
        DialogInterface.OnClickListener onClickListener = (dialog, which)
                -> onBluetoothErrorClicked(dialog, which);
        builder.setNegativeButton(getString(R.string.ok), onClickListener);
        builder.setPositiveButton(R.string.editSettings, onClickListener);
        builder.setCancelable(true);
        builder.setOnCancelListener(DialogInterface::dismiss);

        AlertDialog dialog = builder.create();
        // The dialog is handed to the host activity rather than shown directly, unlike
        // showSensorNotSupportedDialog, which calls show itself.
        getHostActivity().showDialogNowOrOnResume(dialog);
    }

    /**
     * Handle the click event of Positive and Negative buttons on the Bluetooth error dialog
     *
     * @param dialog the dialog shown
     * @param which  the button different code
     */
    public void onBluetoothErrorClicked(DialogInterface dialog, int which) {
        switch (which) {
            // Bluetooth not enabled: lets the user go to the Bluetooth settings directly from this screen
            case AlertDialog.BUTTON_POSITIVE:
                // The settings screen is started from this fragment with
                // REQUEST_BLUETOOTH_SETTINGS. onActivityResultSafe takes no action for that code,
                // so the screen picks up again through onResumeSafe, which reloads the list.
                startActivityForResult(new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS),
                        REQUEST_BLUETOOTH_SETTINGS);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Show the location permission rationale when location permissions are not granted.
     */
    private void checkLocationPermissionsGranted() {
        // Runs only on the first resume. Sensor taps check the same permission again in
        // onHwSensorSelected.
        if (!permissionsManager.areLocationPermissionsGranted()) {
            permissionsManager.showLocationPermissionDialogRationale(getHostActivity());
        }
    }

    /**
     * Show an error dialog when the selected sensor is not supported by the Device
     *
     * @param sensorName string of the sensor name
     * @param message    string of the error message
     */
    private void showSensorNotSupportedDialog(String sensorName, String message) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setTitle(getString(R.string.sensorDialogTitle));
        // The sensor name and the formatted message are joined by a space. For a sensor name N and
        // a message M, the text is N, a space, then the sensorDialogMessage string with M
        // substituted as its argument.
        dialog.setMessage(String.format("%1$s %2$s", sensorName, getString(R.string.sensorDialogMessage, message)));
        dialog.setCancelable(true);
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), (dialog1, i) -> dialog1.dismiss());
        dialog.setOnCancelListener(DialogInterface::dismiss);
        dialog.show();
    }

    /**
     * Display this Fragment in a loading state
     */
    private void showProgressBar() {
        // showProgressBar and showRecyclerView set opposite visibilities, so only one of the two
        // views is visible at a time.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Display this Fragment populated.  No more loading
     */
    private void showRecyclerView() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Start task to fetch all the remote connections information.<br/>
     * When the task finishes the list is shown to the user.
     */
    private void fetchRemoteConnections() {
        // A fetch that is already running is left alone, so repeated resumes don't start parallel
        // tasks that write into the adapter.
        if (fetchRemoteConnectionsTask == null) {
            fetchRemoteConnectionsTask = new MyFetchRemoteConnectionsTask();
            fetchRemoteConnectionsTask.execute();
        }

    }

    /**
     * Refreshes the list when the connection state of a sensor changes
     */
    @Subscribe
    public void onDeviceStateConnectionChangedEvent(DeviceStateConnectionChangedEvent event) {
        // Only rows for the event's sensor type are refreshed, and the remote connection data is
        // not fetched again.
        connectionAdapter.notifyConnectionChangedForSensorType(event.getSensorType());
    }

    /**
     * Handles the selections made in the connection list.
     */
    private class MyAdapterListener implements ConnectionAdapter.Listener {

        @Override
        public void onSHealthSelected() {
            sHealthSelected();
        }

        @Override
        public void onRemoteConnectionTypeSelected(RemoteConnectionType remoteConnectionType, RemoteConnection remoteConnection) {
            remoteConnectionSelected(remoteConnectionType, remoteConnection);
        }

        @Override
        public void onHwSensorSelected(ConnectionAdapter.HwSensorItem hwSensorItem) {
            // Both values are read on every tap, before the permission check decides whether
            // either is used.
            boolean isBluetoothEnabled = systemSettings.isBluetoothEnabled();
            boolean hasBTLESupport = hwSensorController.hasBTLESupport();

            HwSensorEnum sensorEnum = hwSensorItem.getHwSensorEnum();
            // Every sensor except ATLAS needs location permission first. Without it, only the
            // rationale is shown and the tap goes no further. ATLAS skips this check and depends
            // only on BTLE support.
            if (sensorEnum != HwSensorEnum.ATLAS && !permissionsManager.areLocationPermissionsGranted()) {
                permissionsManager.showLocationPermissionDialogRationale(getActivity());
            } else {
                switch (sensorEnum) {
                    // Plain heart rate needs BTLE support, but the Bluetooth-enabled flag is not
                    // checked for it. Without BTLE, a not-supported dialog is shown.
                    case HEART_RATE:
                        //check for bluetooth BTLE support: only 4.0+
                        if (hasBTLESupport) {
                            sensorSelected(HwSensorEnum.HEART_RATE.getId());
                        } else {
                            showSensorNotSupportedDialog(sensorEnum.getName(appContext),
                                    getString(R.string.sensorDialogBTLESensor));
                        }
                        break;
                    // Requires Bluetooth to be on first, then BTLE support. For example, with
                    // Bluetooth off the Bluetooth error dialog appears whatever the BTLE support.
                    // With both present, an inactive sensor goes to the healthbox intro and an
                    // active one goes straight to its connect screen.
                    case UA_HEARTRATE:
                        if (isBluetoothEnabled) {
                            if (hasBTLESupport) {

                                if (!hwSensorController.isSensorActive(sensorEnum.getId())) {
                                    healthboxSelected(sensorEnum);
                                } else {
                                    sensorSelected(sensorEnum.getId());
                                }

                            } else {
                                showSensorNotSupportedDialog(sensorEnum.getName(appContext),
                                        getString(R.string.sensorDialogBTLESensor));
                            }

                        } else {

                            showBluetoothError();
                        }
                        break;
                    case ATLAS:
                        if (hasBTLESupport) {
                            // The cast assumes the adapter builds every ATLAS row as an
                            // AtlasSensorItem. Any other item type carrying this enum would throw
                            // ClassCastException here.
                            ConnectionAdapter.AtlasSensorItem atlasSensorItem = (ConnectionAdapter.AtlasSensorItem) hwSensorItem;
                            atlasSelected(hwSensorItem.isRecent(), atlasSensorItem.getUserGear(), atlasSensorItem.getDeviceWrapper());
                        } else {
                            showSensorNotSupportedDialog(sensorEnum.getName(appContext),
                                    getString(R.string.sensorDialogBTLESensor));
                        }
                        break;
                    // Any other sensor type that passed the permission check is ignored.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Background task to fetch the remote connection types and the user's remote connections
     */
    private class MyFetchRemoteConnectionsTask extends ExecutorTask<Void, Void, Void> {
        /**
         * Both collections start empty, so if a fetch fails, onPostExecute still hands the adapter
         * empty or partial data rather than null.
         */
        List<RemoteConnectionType> remoteConnectionTypes = new ArrayList<>();
        Map<String, RemoteConnection> remoteConnectionMap = new HashMap<>();

        @Override
        protected Void onExecute(Void... params) {
            try {
                // The types are fetched before the user's connections, and an exception from
                // either call skips the rest of the block. A failure in the second call therefore
                // leaves the types loaded but the map empty.
                remoteConnectionTypes = remoteConnectionTypeManager.fetchRemoteConnectionTypeList().getAll();

                for (RemoteConnection rc : remoteConnectionManager.fetchRemoteConnectionList().getAll()) {
                    // Connections are keyed by their type string. If two share a type, the later
                    // one in the list replaces the earlier.
                    remoteConnectionMap.put(rc.getType(), rc);
                }

            } catch (UaException e) {
                // The error is passed to the handler and not rethrown, so the task still completes
                // and onPostExecute runs with whatever was collected.
                exceptionHandler.handleException("Error fetching remote connections", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The isAdded check stops the views and adapter from being updated after the fragment
            // has been detached from its activity.
            if (isAdded()) {
                showRecyclerView();
                connectionAdapter.addConnectionDevices(remoteConnectionTypes, remoteConnectionMap);
            }
        }

        @Override
        protected void onFinally() {
            // Clearing the field when the task ends lets the next resume start a fresh fetch.
            fetchRemoteConnectionsTask = null;
        }

    }
}
