/*
 * Screen for one paired shoe device that shows its name, connection state, lifetime distance,
 * duration, steps, battery, last import time and mileage alerts. onCreateSafe reads the arguments,
 * resolves the device address (falling back to a lookup by the gear's serial number), starts a
 * firmware check and sets up the static jump test state in AtlasUiManager. onStartSafe registers
 * on the event bus, connects to the remembered device and starts a background mileage check. Sync,
 * connection, firmware and stats events from the bus then refresh the views. Nearly every UI
 * update re-fetches the remembered device by deviceAddress, and a null deviceAddress leads the
 * screen to offer re-pairing.
 */
package com.velvadex.android.activity.device.atlas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.activity.WebViewFragment;
import com.velvadex.android.activity.dashboard.DashboardFragment;
import com.velvadex.android.activity.dashboard.TabView;
import com.velvadex.android.activity.device.atlas.gettingstarted.AtlasGettingStartedTourFragment;
import com.velvadex.android.activity.dialog.AtlasConnectionErrorDialog;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.RecordTimer;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.AtlasDeviceWrapper;
import com.velvadex.android.device.atlas.AtlasFirmwareUpdateManager;
import com.velvadex.android.device.atlas.AtlasWorkoutImportIntentService;
import com.velvadex.android.event.type.AtlasFirmwareCheckRequiredEvent;
import com.velvadex.android.event.type.AtlasLifetimeStatsFetchEvent;
import com.velvadex.android.event.type.DeviceDiscoveredEvent;
import com.velvadex.android.event.type.DeviceStateConnectionChangedEvent;
import com.velvadex.android.event.type.DeviceSyncFailEvent;
import com.velvadex.android.event.type.DeviceSyncSuccessEvent;
import com.velvadex.android.event.type.DeviceWorkoutsReadEvent;
import com.velvadex.android.gear.UserGearUtil;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sensor.HwSensorEnum;
import com.velvadex.android.support.ZendeskCreateTicketFragment;
import com.velvadex.android.ui.widget.RaisedButton;
import com.velvadex.android.ui.widget.TextView;
import com.squareup.otto.Subscribe;
import com.ua.qualevel.control.jumptest.AtlasJumpTestController;
import com.ua.qualevel.control.jumptest.AtlasJumpTestControllerImpl;
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager;
import com.ua.qualevel.fota.AtlasFirmwareUtil;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.qualevel.ui.oobe.AtlasUpsellActivity;
import com.ua.qualevel.ui.oobe.gear.AtlasOobeGearCallback;
import com.ua.dalnelia.Provider;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.gear.user.UserGear;
import com.ua.zenvenix.premium.user.UserManager;

import java.util.Date;

import javax.inject.Inject;

public class AtlasDetailFragment extends BaseFragment {

    @Override
    public String getAnalyticsKey() {
        return "atlas_stats";
    }

    /**
     * Request code for the settings screen opened by MyOnSettingsListener; onActivityResultSafe
     * matches on it.
     */
    public static final int ATLAS_SETTINGS = 0;
    private static final String DEVICE_ADDRESS = "device_address";
    public static final String USER_GEAR = "userGear";
    /**
     * Bundle key for the flag that selects the latest-firmware check over the required-firmware
     * check.
     */
    private static final String LATEST_FIRMWARE_UPDATE = "forceLatestFirmware";
    /**
     * Compared against the device's cached firmware in firmwareSupportsJumpTest.
     */
    private static final String MINIMUM_JUMP_TEST_FIRMWARE_LEVEL = "1.3.10";

    @Inject DurationFormat durationFormat;
    @Inject DistanceFormat distanceFormat;
    @Inject UserManager userManager;
    @Inject ImageCache imageCache;
    @Inject RecordTimer recordTimer;
    @Inject DeviceManagerWrapper deviceManagerWrapper;
    @Inject AtlasFirmwareUpdateManager atlasFirmwareUpdateManager;
    @Inject AtlasJumpTestManager jumpTestManager;
    @Inject RolloutManager rolloutManager;
    @Inject AtlasOobeGearCallback atlasOobeGearCallback;
    @Inject AtlasFirmwareIntegrationCallback atlasFirmwareIntegrationCallback;

    /**
     * Starts as the gear passed in the arguments and is replaced when the settings screen returns
     * result 14.
     */
    private UserGear userGear;
    /**
     * Null when neither the arguments nor the serial-number lookup yield an address; most code
     * paths test it first.
     */
    private String deviceAddress;
    /**
     * Set by the serial-number fallback in onCreateSafe or by connectAtlas, and stays null if no
     * remembered device is found.
     */
    private AtlasDeviceWrapper currentDevice;
    private boolean latestFirmwareUpdate = false;

    private TextView shoeName;
    private TextView connectionStatus;
    private ImageView shoeImage;
    private RaisedButton syncButton;
    private ImageView syncSpinner;
    private TextView distance;
    private TextView distanceLabel;
    private TextView distanceUnit;
    private ProgressBar mileageProgressBar;
    private TextView mileageMax;
    private TextView duration;
    private TextView steps;
    private TextView lastImport;
    private View importRow;
    private View settingsRow;
    private TextView updateText;
    private TextView batteryLevel;
    private RelativeLayout alertView;
    private TextView alertViewTitle;
    /**
     * Per-device preferences, opened inside CheckMileageTask from a file named after
     * deviceAddress, holding the two one-shot mileage alert flags.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Non-null while a mileage check is pending, which stops onStartSafe from starting a second
     * one; it is cleared in onStopSafe and in the task's onFinally.
     */
    private CheckMileageTask checkMileageTask;

    /**
     * Without the firmware flag, onCreateSafe reads it back as false, so the required-firmware
     * check is used.
     */
    public static Bundle createArgs(String deviceAddress, UserGear userGear) {
        final Bundle args = new Bundle();

        args.putString(DEVICE_ADDRESS, deviceAddress);
        args.putParcelable(USER_GEAR, userGear);

        return args;
    }

    public static Bundle createArgs(String deviceAddress, UserGear userGear, boolean latestFirmwareUpdate) {
        final Bundle args = createArgs(deviceAddress, userGear);
        args.putBoolean(LATEST_FIRMWARE_UPDATE, latestFirmwareUpdate);
        return args;
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        // Assumes the fragment was created with arguments from one of the createArgs overloads.
        Bundle args = getArguments();
        userGear = args.getParcelable(USER_GEAR);
        deviceAddress = args.getString(DEVICE_ADDRESS, null);
        latestFirmwareUpdate = args.getBoolean(LATEST_FIRMWARE_UPDATE);

        // When only the gear is known, the address is recovered from a remembered device with the
        // same serial number, and currentDevice is set early for setUpAtlasUiManager.
        if (deviceAddress == null && userGear != null){
            // check our list of remembered devices to see if we can find this one
            AtlasDeviceWrapper rememberedDevice = deviceManagerWrapper.getRememberedAtlasDeviceBySerialNumber(userGear.getSerialNumber());

            if (rememberedDevice != null){
                currentDevice = rememberedDevice;
                deviceAddress = rememberedDevice.getDeviceAddress();
            }
        }

        // With no address, no firmware check runs and no jump test controller is set up;
        // connectAtlas later shows the reconnect dialog instead.
        if (deviceAddress != null){
            // The check result arrives as AtlasFirmwareCheckRequiredEvent, which is handled only
            // while the fragment is registered on the bus between start and stop.
            if (latestFirmwareUpdate){
                atlasFirmwareUpdateManager.checkForLatestFirmware(deviceAddress);
            } else {
                atlasFirmwareUpdateManager.checkForRequiredFirmware(deviceAddress);
            }

            setUpAtlasUiManager();
        }
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getHostActivity().setContentTitle(R.string.shoe_details);

        View rootView = inflater.inflate(R.layout.fragment_atlas_detail, container, false);

        shoeName = (TextView) rootView.findViewById(R.id.shoeName);
        // With no gear, the name view keeps its layout default.
        if (userGear != null){
            shoeName.setText(UserGearUtil.buildName(userGear));
        }

        connectionStatus = (TextView) rootView.findViewById(R.id.connectionStatus);
        mileageProgressBar = (ProgressBar) rootView.findViewById(R.id.mileageProgress);
        mileageMax = (TextView) rootView.findViewById(R.id.mileageMax);
        distanceLabel = (TextView) rootView.findViewById(R.id.distanceLabel);
        distance = (TextView) rootView.findViewById(R.id.distance);
        distanceUnit = (TextView) rootView.findViewById(R.id.distanceUnit);
        duration = (TextView) rootView.findViewById(R.id.duration);
        steps = (TextView) rootView.findViewById(R.id.steps);

        lastImport = (TextView) rootView.findViewById(R.id.last_import_date);
        updateText = (TextView) rootView.findViewById(R.id.updateText);

        shoeImage = (ImageView) rootView.findViewById(R.id.shoeImage);
        {
            UserGearUtil.loadImage(imageCache, userGear, shoeImage);
        }

        syncButton = (RaisedButton) rootView.findViewById(R.id.syncButton);
        syncButton.setOnClickListener(new MyOnSyncClickListener());
        syncSpinner = (ImageView) rootView.findViewById(R.id.syncSpinner);

        importRow = rootView.findViewById(R.id.import_row);
        importRow.setOnClickListener(new MyOnImportListener());
        settingsRow = rootView.findViewById(R.id.settings);
        settingsRow.setOnClickListener(new MyOnSettingsListener());

        alertView = (RelativeLayout) rootView.findViewById(R.id.alert_view);
        View closeButton = rootView.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new AlertViewListener());

        alertViewTitle = (TextView) rootView.findViewById(R.id.alert_title);
        batteryLevel = (TextView) rootView.findViewById(R.id.battery_level);

        // Label and unit follow DistanceFormat's imperial setting, and updateAtlasLifetimeStatsUi
        // formats the values with the same formatter.
        distanceLabel.setText(distanceFormat.useImperialForDistance() ? R.string.mileText : R.string.kmText);
        distanceUnit.setText(distanceFormat.getUnits());

        return rootView;
    }

    @Override
    public void onViewCreatedSafe(View view, Bundle savedInstanceState){
        // Cached stats are shown at once, while the last sync time is read off the main thread.
        updateAtlasLifetimeStatsUi();
        new MyGetLastSyncTask().execute();
    }

    @Override
    public void onStartSafe(){
        // Registering before connecting makes sure the connection state events that connect
        // triggers reach this fragment.
        eventBus.register(this);
        connectAtlas();
        // A check still pending from an earlier start is not restarted.
        if (checkMileageTask == null) {
            checkMileageTask = new CheckMileageTask();
            checkMileageTask.execute();
        }
    }

    @Override
    public void onStopSafe(){
        // Unregistering stops bus events from touching views while the fragment is stopped, and
        // cancelling the mileage task lets the next start run a new check.
        eventBus.unregister(this);
        if (checkMileageTask != null) {
            checkMileageTask.cancel();
            checkMileageTask = null;
        }
    }

    @Override
    public void onActivityResultSafe(int requestCode, int resultCode, Intent data) {
        super.onActivityResultSafe(requestCode, resultCode, data);

        // Check which request we're responding to
        if (requestCode == 1020) {
            // Request 1020 is the activity started by MyPairDialogListener; result 401 opens a web
            // page, 100 opens a support ticket screen, and RESULT_OK opens the getting-started
            // tour, with the last two also closing this screen.
            if (resultCode == 401){
                WebViewFragment.showLearnMoreAtlasShoes(getHostActivity());
            } else if (resultCode == 100) {
                getHostActivity().show(ZendeskCreateTicketFragment.class,
                        ZendeskCreateTicketFragment.createArgs(new String[]{"android_atlas"}));
                finish();
            } else if (resultCode == Activity.RESULT_OK){
                getHostActivity().show(AtlasGettingStartedTourFragment.class, null);
                finish();
            }
        }

        // Check which request we're responding to
        if (requestCode == ATLAS_SETTINGS) {
            // Result 11 closes this screen, and 14 carries the updated gear under USER_GEAR, whose
            // name is shown at once.
            if (resultCode == 11){
                finish();
            } else if  (resultCode == 14){
                userGear = data.getParcelableExtra(USER_GEAR);
                shoeName.setText(UserGearUtil.buildName(userGear));
            }
        }
    }

    // EVENT BUS METHODS

    @Subscribe
    public void onAtlasSyncSuccessEvent(DeviceSyncSuccessEvent event) {
        // Restores the sync button, then refreshes status, stats and last sync time, since a sync
        // can change all of them.
        stopSyncButton();
        updateConnectionStatusText();
        updateAtlasLifetimeStatsUi();
        new MyGetLastSyncTask().execute();
    }

    @Subscribe
    public void onAtlasSyncFailedEvent(DeviceSyncFailEvent deviceSyncFailEvent) {
        // The message names the shoe by the same built name as the header, and the button is
        // restored so the user can retry.
        Toast.makeText(getContext(), getString(R.string.we_werent_able_to_sync_workouts, UserGearUtil.buildName(userGear)), Toast.LENGTH_SHORT).show();
        stopSyncButton();
    }

    @Subscribe
    public void onDeviceWorkoutsReadEvent(DeviceWorkoutsReadEvent deviceWorkoutsReadEvent) {
        updateAtlasLifetimeStatsUi();
    }

    @Subscribe
    public void onDeviceDiscovered(DeviceDiscoveredEvent deviceDiscoveredEvent) {
        if (deviceAddress != null) {
            AtlasDeviceWrapper rememberedDevice = deviceManagerWrapper.getRememberedAtlasDevice(deviceAddress);

            // Only the remembered device for this screen is connected; discoveries of any other
            // address are ignored.
            if (rememberedDevice != null && deviceDiscoveredEvent.getDiscoveryResult().getDevice().getAddress().equals(rememberedDevice.getDevice().getAddress())) {
                deviceManagerWrapper.connect(HwSensorEnum.ATLAS, deviceDiscoveredEvent.getDiscoveryResult().getDevice());
            }
        }
    }

    @Subscribe
    public void onAtlasLifetimeStatsFetchEvent(AtlasLifetimeStatsFetchEvent atlasLifetimeStatsFetchEvent) {
        updateAtlasLifetimeStatsUi();
    }

    @Subscribe
    public void onAtlasFirmwareCheckRequiredUpdateEvent(AtlasFirmwareCheckRequiredEvent atlasFirmwareCheckRequiredEvent) {
        // A failed check changes nothing, and a successful one always updates the banner text
        // before the recording guard runs.
        if (atlasFirmwareCheckRequiredEvent.isSuccess()) {
            updateText.setText(getString(R.string.update_available));

            if (recordTimer.isRecordingWorkout()){
                MmfLogger.warn("Fota AtlasFirmwareCheckRequiredEvent ignored during recording.");
                //Ignore any attempt to update the device while a workout is recording.
                return;
            }

            // The update screen opens either when the latest-firmware mode was requested or when
            // the device reports the update as required, and it receives that required flag.
            if (latestFirmwareUpdate || atlasFirmwareCheckRequiredEvent.getDeviceFirmwareVersion().isRequired())
            {
                getHostActivity().show(AtlasFirmwareUpdateRequiredFragment.class,
                        AtlasFirmwareUpdateRequiredFragment.createArgs(
                                atlasFirmwareCheckRequiredEvent.getDeviceAddress(),
                                atlasFirmwareCheckRequiredEvent.getDeviceFirmwareVersion().isRequired()));
            }
        }
    }

    // Listen for change in connection
    @Subscribe
    public void onDeviceConnectionStateChanged(DeviceStateConnectionChangedEvent event) {
        MmfLogger.info("atlas DeviceStateConnectionChangedEvent: " + event.getStatus());

        // 2 = connected, 1 = connecting
        if (event.getStatus() == 2) {
            showConnected();
        } else if (event.getStatus() == 1) {
            connectionStatus.setText(R.string.connecting);
        } else {
            showAtlasConnectionErrorDialog();
            showDisconnected();
        }
    }


    // PRIVATE METHODS

    private void connectAtlas() {
        if (deviceAddress != null) {
            connectionStatus.setText(R.string.connecting);
            AtlasDeviceWrapper rememberedDevice = deviceManagerWrapper.getRememberedAtlasDevice(deviceAddress);
            if (rememberedDevice != null) {
                currentDevice = rememberedDevice;
                // Keeps the static jump test device in step with the device found here, since
                // onCreateSafe may not have known it.
                AtlasUiManager.setJumpTestDevice(currentDevice.getDevice());
                if (rememberedDevice.isConnected()) {
                    showConnected();
                } else {
                    batteryLevel.setText(R.string.device_must_be_connected);
                    deviceManagerWrapper.connect(HwSensorEnum.ATLAS, rememberedDevice.getDevice());
                }
            } else {
                showDisconnected();
            }
        } else {
            showDisconnected();
            showReconnectDialog();
        }

    }

    /**
     * Starts the import by broadcast, and its outcome comes back as DeviceSyncSuccessEvent or
     * DeviceSyncFailEvent, which restore the button.
     */
    private void syncWorkouts() {
        connectionStatus.setText(R.string.atlas_syncing);
        final Intent intent = AtlasWorkoutImportIntentService.createImportIntent(getContext());
        getHostActivity().sendBroadcast(intent);
        analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_SETTINGS, "Sync Auto Start Runs", null);
    }

    private void startSyncButton() {
        syncButton.setVisibility(View.GONE);
        syncSpinner.setVisibility(View.VISIBLE);
        // Checking for an existing animation keeps repeated taps from restarting the spin.
        if (syncSpinner.getAnimation() == null)
        {
            // Rotates from 0 to -360 degrees about the view's centre, one turn per 1000 ms,
            // repeating until stopSyncButton clears it.
            RotateAnimation rotateAnimation = new RotateAnimation(0, -360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(1000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            syncSpinner.startAnimation(rotateAnimation);
        }
    }

    private void stopSyncButton() {
        syncButton.setVisibility(View.VISIBLE);
        syncSpinner.setVisibility(View.GONE);
        syncSpinner.clearAnimation();
    }

    /**
     * AtlasUiManager holds static state, so the controller and device set here are shared beyond
     * this fragment; the controller uses a main-thread executor.
     */
    private void setUpAtlasUiManager(){

        AtlasJumpTestController jumpTestController = new AtlasJumpTestControllerImpl(deviceManagerWrapper.getBaseDeviceManager(), new Provider.MainThreadExecutor());
        AtlasUiManager.setJumpTestController(jumpTestController);


        // currentDevice is set at this point only when the serial-number fallback found a device;
        // otherwise connectAtlas sets the jump test device later.
        if (currentDevice != null){
            AtlasUiManager.setJumpTestDevice(currentDevice.getDevice());
        }
    }

    /**
     * Re-reads the remembered device on each call and shows an en dash for any missing cached
     * value.
     */
    private void updateAtlasLifetimeStatsUi(){
            AtlasDeviceWrapper rememberedDevice = null;
            if (deviceAddress != null) {
                rememberedDevice = deviceManagerWrapper.getRememberedAtlasDevice(deviceAddress);
            }

            if (rememberedDevice != null && rememberedDevice.getCurrentDistanceCache() != null) {
                distance.setText(distanceFormat.format(rememberedDevice.getCurrentDistanceCache()));
            } else {
                distance.setText(R.string.enDash);
            }

            // Max and progress come from the same cached units, truncated by intValue, so for
            // example a target of 804672.9 and a current value of 402336.4 give max 804672 and
            // progress 402336, which is half.
            if (rememberedDevice != null && rememberedDevice.getTargetDistanceCache() != null && rememberedDevice.getCurrentDistanceCache() != null){
                mileageProgressBar.setMax(rememberedDevice.getTargetDistanceCache().intValue());
                mileageProgressBar.setProgress(rememberedDevice.getCurrentDistanceCache().intValue());
                mileageMax.setText(distanceFormat.formatNoDecimal(rememberedDevice.getTargetDistanceCache().intValue(), true));
            } else {
                // A max of 1 with progress 0 shows an empty bar when either value is missing.
                mileageProgressBar.setMax(1);
                mileageProgressBar.setProgress(0);
                mileageMax.setText(null);
            }

            if (rememberedDevice != null && rememberedDevice.getWorkoutDurationCache() != null) {
                duration.setText(durationFormat.formatDayHourMin(rememberedDevice.getWorkoutDurationCache().intValue()));
            } else {
                duration.setText(R.string.enDash);
            }

            if (rememberedDevice != null && rememberedDevice.getLifetimeStepsCache() != null) {
                // Grouping separators make, for example, 123456 display as "123,456" in the
                // default locale.
                steps.setText(String.format("%,d", rememberedDevice.getLifetimeStepsCache()));
            } else {
                steps.setText(R.string.enDash);
            }

            // When no battery value is cached, the battery text is left as it was, for example the
            // message set by connectAtlas.
            if (rememberedDevice != null && rememberedDevice.getBatteryCache() != null) {
                Integer batteryLvl = rememberedDevice.getBatteryCache();
                batteryLevel.setText(String.valueOf(batteryLvl));
                // A level of 49 shows the banner and 50 does not; only the close button hides it
                // again.
                if (batteryLvl < 50) {
                    alertView.setVisibility(View.VISIBLE);
                    alertViewTitle.setText(getString(R.string.battery_less_than_50));
                }
            }
        }


    /**
     * Get Last Import task
     */
    private class MyGetLastSyncTask extends ExecutorTask<Void, Void, Long> {

        @Override
        protected Long onExecute(Void... params) {
            // get the last import success time
            final SharedPreferences preferences = AtlasWorkoutImportIntentService.getPreferences(userManager.getCurrentUserRef(), appContext);
            // A stored value of 0, which is also the default when no import has succeeded, is
            // shown as "never".
            return preferences.getLong("lastImportSuccess", 0);
        }

        @Override
        protected void onPostExecute(Long timestamp) {
            // we check isAdded() to ensure the fragment is still added to the activity
            // when the import finishes, if(!isAdded) then code below will not execute
            if (isAdded()) {

                String lastSync;
                if (timestamp == 0) {
                    lastSync = getString(R.string.device_connect_last_sync_never);
                } else {
                    // The stored value is read as epoch milliseconds and turned into a relative
                    // "how long ago" string.
                    Date lastImportDate = new Date(timestamp);
                    DateTime dateTime = new DateTime(lastImportDate);

                    lastSync = dateTime.howLongAgoToday(getContext());
                }
                lastImport.setText(lastSync);
            }
        }
    }

    private void updateConnectionStatusText() {
        AtlasDeviceWrapper rememberedDevice = null;
        if (deviceAddress != null) {
            rememberedDevice = deviceManagerWrapper.getRememberedAtlasDevice(deviceAddress);
        }

        if (rememberedDevice != null && rememberedDevice.getDevice() != null) {
            // Connecting is tested before connected, so a device in both states shows
            // "connecting".
            if (rememberedDevice.isConnecting()) {
                connectionStatus.setText(getString(R.string.connecting));
            } else if (rememberedDevice.isConnected()) {
                connectionStatus.setText(getString(R.string.connected));
            } else {
                connectionStatus.setText(getString(R.string.disconnected));
            }
        } else {
            connectionStatus.setText(getString(R.string.disconnected));
        }

    }

    /**
     * Both showConnected and showDisconnected stop the spinner first; the button label is
     * cosmetic, because MyOnSyncClickListener decides between syncing and connecting from the live
     * device state.
     */
    private void showConnected() {
        stopSyncButton();
        connectionStatus.setText(R.string.connected);
        syncButton.setText(R.string.sync);
        syncButton.setImageResource(R.drawable.sync);
        updateAtlasLifetimeStatsUi();
    }
    
    private void showDisconnected() {
        stopSyncButton();
        connectionStatus.setText(R.string.disconnected);
        syncButton.setText(R.string.connect);
        syncButton.setImageResource(0); // 0 removes the image
        updateAtlasLifetimeStatsUi();
    }

    private void showAtlasConnectionErrorDialog(){
        // Connection events can arrive when the fragment is not added, and showing the dialog
        // needs an attached fragment manager.
        if(isAdded()) {
            AtlasConnectionErrorDialog connectionErrorDialog = AtlasConnectionErrorDialog.newInstance();
            connectionErrorDialog.show(getFragmentManager(), "Connection Error Dialog");
        }
    }


    private void showReconnectDialog() {
        DialogInterface.OnClickListener listener = new MyPairDialogListener();

        final AlertDialog dialogDiscard = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.reconnectAtlasShoeTitle))
                .setMessage(getString(R.string.reconnectAtlasShoeMessage))
                .setPositiveButton(R.string.reconnect, listener)
                .setNegativeButton(R.string.cancel, listener)
                .create();

        // The host shows the dialog either right away or when the activity resumes.
        getHostActivity().showDialogNowOrOnResume(dialogDiscard);
    }

    private class MyPairDialogListener implements DialogInterface.OnClickListener {

        // User pressed the positive/negative button of the dialog
        public void onClick(DialogInterface dialog, int whichButton) {
            // Both dialog buttons share this listener, and only the positive one acts.
            if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                // The new flow configures the static AtlasUiManager before launching its activity,
                // and its result comes back under request 1020; the old flow replaces this screen
                // with the intro fragment.
                if (rolloutManager.shouldShowNewPairingFlow()){
                    AtlasUiManager.setDeviceManager(deviceManagerWrapper.getBaseDeviceManager());
                    AtlasUiManager.setAtlasOobeGearCallback(atlasOobeGearCallback);
                    AtlasUiManager.setAtlasOobeFirmwareIntegrationCallback(atlasFirmwareIntegrationCallback);
                    Intent intent = new Intent(getContext(), AtlasUpsellActivity.class);
                    startActivityForResult(intent, 1020);
                } else {
                    getHostActivity().show(AtlasConnectIntroFragment.class, AtlasConnectIntroFragment.createArgs());
                    finish();
                }
            }
        }
    }

    // Click listener for the sync button.
    private class MyOnSyncClickListener implements View.OnClickListener {
        public void onClick(View view) {
            // A connected device syncs, a known but disconnected device is reconnected, and a
            // missing address offers re-pairing.
            if (deviceAddress != null){
                AtlasDeviceWrapper rememberedDevice = deviceManagerWrapper.getRememberedAtlasDevice(deviceAddress);
                if(rememberedDevice != null && rememberedDevice.isConnected()){
                    startSyncButton();
                    syncWorkouts();
                } else {
                    connectAtlas();
                }
            } else {
                showReconnectDialog();
            }
        }
    }

    // Click listener for the import row.
    private class MyOnImportListener implements View.OnClickListener {
        public void onClick(View view) {
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_SETTINGS, "View Workouts", null);
            getHostActivity().show(DashboardFragment.class, DashboardFragment.createArgs(TabView.Type.WORKOUTS), false);
        }
    }

    // Click listener for the settings row.
    private class MyOnSettingsListener implements View.OnClickListener {
        public void onClick(View view) {
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_SETTINGS, "Edit Shoe Settings", null);
            // This fragment is passed as the target with ATLAS_SETTINGS so the settings result
            // returns to onActivityResultSafe.
            getHostActivity().show(AtlasSettingsFragment.class, AtlasSettingsFragment.createArgs(deviceAddress, userGear), AtlasDetailFragment.this, ATLAS_SETTINGS);
        }
    }

    private class AlertViewListener implements View.OnClickListener {
        public void onClick(View view) {
            // The banner is shared by the battery warning and the mileage alerts, so closing it
            // hides whichever is shown.
            alertView.setVisibility(View.GONE);
        }
    }

    // Private class for handling the lifetime mileage checks on the atlas
    private class CheckMileageTask extends ExecutorTask<Void, Void, String> {

        private static final String FIFTY_MILES_LEFT_DISTANCE_ALERT = "fiftyMilesLeftDistanceAlert";
        private static final String ONE_HUNDRED_PERCENT_DISTANCE_ALERT = "oneHundredPercentDistanceAlert";

        @Override
        protected String onExecute(Void... params) {
            String dialogMessage = null;

            if (deviceAddress != null) {

                sharedPreferences = appContext.getSharedPreferences(deviceAddress, Context.MODE_PRIVATE);

                AtlasDeviceWrapper device = deviceManagerWrapper.getRememberedAtlasDevice(deviceAddress);
                if (device != null && device.getCurrentDistanceCache() != null && userGear != null) {

                    boolean isImperial = false;
                    if (userManager.getCurrentUser().getDisplayMeasurementSystem() == MeasurementSystem.IMPERIAL) {
                        isImperial = true;
                    }

                    Double currentMileageInMeters = device.getCurrentDistanceCache();

                    // check if device is over mileage alert threshold OR straight up over limit
                    if (currentMileageInMeters >= userGear.getTargetDistance() && !mileageCompletedDialogHasBeenShown()) {
                        if (isImperial) {
                            dialogMessage = getString(R.string.lifetime_distance_is_over, Math.round(Utils.metersToMiles(userGear.getTargetDistance())), getString(R.string.mileText).toLowerCase());
                        } else {
                            dialogMessage = getString(R.string.lifetime_distance_is_over, Math.round(Utils.metersToKM(userGear.getTargetDistance())), getString(R.string.kmText).toLowerCase());
                        }
                        setDialogHasBeenShown(ONE_HUNDRED_PERCENT_DISTANCE_ALERT);
                    } else if (currentMileageInMeters >= ((userGear.getTargetDistance() - Utils.milesToMeters(50))) && !fiftyMilesLeftDialogHasBeenShown()) {
                        if (isImperial) {
                            dialogMessage = getString(R.string.lifetime_distance_is_over, Math.round(Utils.metersToMiles(userGear.getTargetDistance() - Utils.milesToMeters(50))), getString(R.string.mileText).toLowerCase());
                        } else {
                            // The 50-mile offset is applied in both unit systems, so metric users
                            // see the target minus about 80 km.
                            dialogMessage = getString(R.string.lifetime_distance_is_over, Math.round(Utils.metersToKM(userGear.getTargetDistance() - Utils.milesToMeters(50))), getString(R.string.kmText).toLowerCase());
                        }
                        setDialogHasBeenShown(FIFTY_MILES_LEFT_DISTANCE_ALERT);
                    }
                }
            }

            return dialogMessage;
        }

        @Override
        protected void onPostExecute(String dialogMessage){
            // A null message means no threshold was newly crossed, so the banner is left
            // unchanged.
            if (dialogMessage != null){
                alertViewTitle.setText(dialogMessage);
                alertView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onFinally() {
            // Clearing the field lets the next onStartSafe start a new check.
            checkMileageTask = null;
        }

        // convenience method for updating sharedPreferences
        private void setDialogHasBeenShown(String alertConstant) {
            // apply writes the flag asynchronously, and the in-memory value is updated at once for
            // later reads.
            sharedPreferences.edit().putBoolean(alertConstant, true).apply();
        }

        // convenience method for checking mileage-left dialog status
        private boolean fiftyMilesLeftDialogHasBeenShown(){
            return sharedPreferences.getBoolean(FIFTY_MILES_LEFT_DISTANCE_ALERT, false);
        }

        // convenience method for checking 100-percent-claimed dialog status
        private boolean mileageCompletedDialogHasBeenShown(){
            return sharedPreferences.getBoolean(ONE_HUNDRED_PERCENT_DISTANCE_ALERT, false);
        }
    }

    private boolean firmwareSupportsJumpTest(){
        // A result of zero or more means the cached firmware is equal to or newer than the
        // minimum, so "1.3.10" itself passes; currentDevice must be non-null here.
        int comparison = AtlasFirmwareUtil.compareVersions(currentDevice.getFirmwareCache(), MINIMUM_JUMP_TEST_FIRMWARE_LEVEL);
        return comparison >= 0;
    }

    private void displayBadFirmwareDialog(){
        // The dialog cannot be cancelled, so the OK button is its only way to close.
        new AlertDialog.Builder(getActivity()).setCancelable(false).setTitle("Cannot Perform Jump Test").
                setMessage("Your Firmware needs to be 1.3.10 or higher in order to perform Jump Test. Please upgrade your firmware")
                .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
