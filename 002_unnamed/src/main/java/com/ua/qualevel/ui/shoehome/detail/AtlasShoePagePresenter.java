/*
 * Presenter for a single shoe's detail page. onCreate stores the view weakly and stores the
 * managers and the device address; each later action uses that address to look the shoe up through
 * the shoe manager. Results are pushed to the view: shoe data, steps, stats, the latest workout
 * and connection and sync states. It also opens other screens and records analytics events.
 * Shoe-manager connection and Bluetooth events, firmware events and workout-manager results come
 * in through the callback interfaces. A sync starts in syncShoeData. The stats and workout
 * callbacks each mark their own part complete, and whichever one sees both parts done shows the
 * synced state. After onDestroy clears every field, the methods that check for a view or a manager
 * do nothing.
 */
package com.ua.qualevel.ui.shoehome.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.qualevel.control.shoehome.AtlasShoeWorkout;
import com.ua.qualevel.control.shoehome.callbacks.AtlasBluetoothStateCallback;
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeFirmwareUpdateCallback;
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeWorkoutCallback;
import com.ua.qualevel.control.shoehome.contracts.AtlasShoeHomeUserManager;
import com.ua.qualevel.control.shoehome.contracts.AtlasShoeManager;
import com.ua.qualevel.control.shoehome.contracts.AtlasShoeWorkoutManager;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.oobe.AtlasOobePairingCache;
import com.ua.qualevel.ui.oobe.firmware.AtlasFirmwareActivity;
import com.ua.qualevel.ui.oobe.firmware.AtlasFirmwareUpdateData;
import com.ua.qualevel.ui.oobe.firmware.AtlasOobeFirmwareIntegrationCallback;
import com.ua.qualevel.ui.oobe.firmware.AtlasOobeFirmwareRetrievalCallback;
import com.ua.qualevel.ui.settings.AtlasDetailActivity;
import com.ua.qualevel.ui.shoehome.attributeCards.AtlasShoeAttributeCardContract;
import com.ua.qualevel.ui.shoehome.attributeCards.shoeGuide.AtlasShoeGuideWebActivity;
import com.ua.qualevel.ui.shoehome.detail.AtlasShoePageContract.View;
import com.ua.qualevel.ui.versioning.AtlasDeviceVersion;
import com.ua.qualevel.ui.versioning.AtlasShoeDevicePodVersionUtil;
import com.ua.dalnelia.ConnectionState;
import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.analytics.UaDeviceAnalyticsManager;
import com.ua.logging.tags.UaLogTags;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AtlasShoePagePresenter implements AtlasShoePageContract.Presenter,
                                               AtlasShoeFirmwareUpdateCallback,
                                               AtlasBluetoothStateCallback,
                                               AtlasShoeWorkoutCallback,
                                               AtlasShoeAttributeCardContract.ShoeGuideCardPresenter,
                                               AtlasShoeAttributeCardContract.WorkoutCardPresenter,
                                               AtlasShoeAttributeCardContract.LifeStatsCardPresenter {

    private static final String TAG = "AtlasShoePagePresenter";

    @VisibleForTesting
    protected boolean isMetric;

    @VisibleForTesting
    protected AtlasShoeManager shoeManager;

    @VisibleForTesting
    protected AtlasShoeHomeUserManager userManager;

    @VisibleForTesting
    protected AtlasShoeWorkoutManager workoutManager;

    @VisibleForTesting
    protected AtlasShoeWorkout lastAtlasShoeWorkout;

    @VisibleForTesting
    protected AtlasDeviceVersion devicePodVersion = AtlasDeviceVersion.ATLAS_DEVICE_VERSION_UNKNOWN;

    /**
     * A weak reference, so the presenter does not keep the page's view alive. getView returns null
     * once the view has been collected or after onDestroy.
     */
    private WeakReference<AtlasShoePageContract.View> viewRef;

    @VisibleForTesting
    protected String deviceAddress;

    @VisibleForTesting
    protected String entryPoint;

    /**
     * Set by connectShoe and cleared by the first failed connection state, so a failure after an
     * explicit connect is shown only once.
     */
    private boolean showConnectFailure;

    @Override
    public void connectShoe() {
        // Nothing happens unless both the view and the shoe exist. Only then is the connection
        // started, the view switched to connecting, and failure reporting turned on.
        View internalView = getView();
        AtlasShoeData atlasShoe = shoeManager != null ? shoeManager.getAtlasShoe(deviceAddress) : null;
        if (internalView != null && atlasShoe != null) {
            shoeManager.connectShoe(atlasShoe, 15000L);
            internalView.showConnecting();
            showConnectFailure = true;
        }
    }

    @Override
    @Nullable
    public List<String> getShoeImageUrls() {
        AtlasShoeData atlasShoe = shoeManager != null ? shoeManager.getAtlasShoe(deviceAddress) : null;
        return atlasShoe != null ? atlasShoe.getImageUrls() : null;
    }

    @VisibleForTesting
    protected int getTodaysSteps(@NonNull AtlasShoeData shoe){
        boolean isActive = !shoe.isRetired();
        int todaysStepsInt = 0;

        if(isActive){
            int todaysSteps = shoe.getTodaysSteps();
            Date stepsDate = shoe.getTodaysStepsSyncDate();

            if(todaysSteps > 0 && stepsDate != null){
                //Checking if todays steps are valid
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                Calendar stepsCalendar = Calendar.getInstance(Locale.getDefault());
                stepsCalendar.setTime(stepsDate);
                // The year is compared as well, because the same day of year in a different year
                // would otherwise count as today.
                boolean isToday = calendar.get(Calendar.YEAR) == stepsCalendar.get(Calendar.YEAR) &&
                                  calendar.get(Calendar.DAY_OF_YEAR) == stepsCalendar.get(Calendar.DAY_OF_YEAR);

                if(isToday){
                    todaysStepsInt = todaysSteps;
                }
            }
        }

        return todaysStepsInt;
    }

    @VisibleForTesting
    protected AtlasShoePageContract.View getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    @Override
    public boolean hasOnboadingQuestion() {
        String questionVariant = AtlasUiManager.getAtlasRolloutManager().getVariant("mmf-and-coaching-ss21-onboarding");
        return questionVariant != null && questionVariant.equals("question");
    }

    @VisibleForTesting
    protected boolean isShoeConnected(@NonNull AtlasShoeData shoe){
        return shoeManager != null && shoeManager.isConnected(shoe);
    }

    @VisibleForTesting
    protected boolean isSyncDone(@NonNull AtlasShoeData shoe){
        return shoe.isSyncing() && shoe.isWorkoutSyncComplete() && shoe.isStatsSyncComplete();
    }

    @Override
    public void loadShoeData() {
        View internalView = getView();

        if(internalView != null){
            AtlasShoeData atlasShoe = shoeManager != null ? shoeManager.getAtlasShoe(deviceAddress) : null;
            if (atlasShoe != null) {
                // The version must be computed before shouldShowTodaysSteps runs, because that
                // method reads this field.
                devicePodVersion = AtlasShoeDevicePodVersionUtil.getAtlasDeviceVersion(atlasShoe);
                internalView.updateAtlasShoe(atlasShoe, devicePodVersion, isMetric);

                boolean showTodaysSteps = shouldShowTodaysSteps();
                // V2X pods show today's steps, using the same-day check in getTodaysSteps. Every
                // other version shows the lifetime total, and showTodaysSteps tells the view which
                // one it received.
                int todaySteps = showTodaysSteps ? getTodaysSteps(atlasShoe) : atlasShoe.getTotalSteps();
                internalView.updateAtlasShoeSteps(todaySteps, showTodaysSteps);

                internalView.updateAtlasShoeStats(atlasShoe, isMetric);
                internalView.updateBackgroundBlurRender(false);
            }
        }
    }

    @Override
    public void onBluetoothStateChanged(int state) {
        View internalView = getView();
        if(internalView != null){
            // The new state is not inspected; any Bluetooth change puts the view back to the
            // connect state.
            internalView.showConnect();
        }
    }

    @Override
    public void onConnectionStateChange(ConnectionState connectionState) {
        View internalView = getView();
        if (internalView == null) {
            return;
        }

        // A non-zero status shows the failure only while showConnectFailure is set, and clears
        // that flag at the same time. Later non-zero statuses fall through to the switch and are
        // shown from their current state.
        if (connectionState.getStatus() != 0 && showConnectFailure) {
            showConnectFailure = false;
            internalView.showConnectFailure();
        } else {
            // Current state 1 shows connecting and 2 shows connected; any other value shows
            // connect.
            switch (connectionState.getCurrentState()) {
                case 1:
                    internalView.showConnecting();
                    break;
                case 2:
                    internalView.showConnected();
                    break;
                default:
                    internalView.showConnect();
                    break;
            }
        }

        internalView.updateBackgroundBlurRender(true);
    }

    @Override
    public void onCreate(@NonNull AtlasShoePageContract.View view,
                         @NonNull String deviceAddress,
                         @NonNull String entryPoint,
                         @NonNull AtlasShoeManager shoeManager,
                         @NonNull AtlasShoeWorkoutManager workoutManager,
                         @NonNull AtlasShoeHomeUserManager userManager) {
        this.viewRef = new WeakReference<>(view);
        this.deviceAddress = deviceAddress;
        this.entryPoint = entryPoint;
        this.shoeManager = shoeManager;
        this.workoutManager = workoutManager;
        this.userManager = userManager;
        // The unit setting is read once here, so a later change to it is not picked up until the
        // presenter is created again.
        isMetric = userManager.isMetric();
    }

    @Override
    public void onDestroy() {
        // Every field goes back to its initial value. Methods that guard on the view or the
        // managers then return early, and getShoeImageUrls returns null.
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }

        deviceAddress = null;
        entryPoint = null;
        shoeManager = null;
        workoutManager = null;
        userManager = null;
        lastAtlasShoeWorkout = null;
        isMetric = false;
        devicePodVersion = AtlasDeviceVersion.ATLAS_DEVICE_VERSION_UNKNOWN;
    }

    @Override
    public void onFirmwareUpdate(@NonNull AtlasShoeData atlasShoeData) {
        View internalView = getView();
        if(internalView != null){
            // The view is refreshed first, so the page reflects the new firmware even when no
            // update page is launched.
            devicePodVersion = AtlasShoeDevicePodVersionUtil.getAtlasDeviceVersion(atlasShoeData);
            //Make sure that the asset view is updated that there is a new firmware update
            internalView.updateAtlasShoe(atlasShoeData, devicePodVersion, isMetric);

            //Check whether a firmware update is required and launch it if allowed
            AtlasOobeFirmwareIntegrationCallback callback = AtlasUiManager.getAtlasOobeFirmwareIntegrationCallback();
            final Device device = atlasShoeData.getDevice();
            final String startingFwVersion = atlasShoeData.getFirmwareVersion();
            final String hwVersion = atlasShoeData.getHardwareVersion();

            // The integration callback is asked whether an update is required only when the
            // device, the firmware version, the hardware version and the callback are all present.
            if (device != null && startingFwVersion != null && hwVersion != null && callback != null) {
                final AtlasOobeFirmwareIntegrationCallback integrationCallback = callback;
                callback.onIsDeviceFirmwareUpdateRequired(device, startingFwVersion, hwVersion,
                        new AtlasOobeFirmwareRetrievalCallback() {
                        @Override
                        public void onDeviceFirmwareRequired(boolean firmwareUpdateRequired, Exception retrievalFailedException) {
                            // The page opens only when an update is required, retrieval succeeded
                            // and launching is allowed.
                            if (firmwareUpdateRequired && retrievalFailedException == null
                                    && integrationCallback.onCanLaunchRequiredFirmwareUpdate()) {
                                // The target version comes from the integration callback and is
                                // passed, with the starting and hardware versions, to the firmware
                                // activity.
                                String finalVersion = integrationCallback.onReturnEndingFirmwareLevel(device, startingFwVersion, hwVersion);
                                openFirmwareUpdatePage(device, startingFwVersion, finalVersion, hwVersion, atlasShoeData.getHumanReadableModelName());
                            }
                        }

                        @Override
                        public void onDeviceFirmwareAvailable(boolean firmwareUpdateAvailable, Exception retrievalFailedException) {

                        }

                        @Override
                        public void onFirmwareUpdateDataRetrieved(@NonNull AtlasFirmwareUpdateData data, @Nullable Exception retrievalFailedException) {
                            //do nothing
                        }
                    });
            }
        }

    }

    @Override
    public void onLifeStatsClicked() {
        AtlasShoeData shoe = shoeManager != null ? shoeManager.getAtlasShoe(deviceAddress) : null;
        // The event is recorded even after onDestroy. The model is then sent as the string "null",
        // and the pod version as "unknown" because the version has been reset.
        Map<String, Object> properties = new HashMap<>(3);
        properties.put("screen_name", "shoe_home");
        properties.put("shoe_device", getPodVersionAnalyticString(devicePodVersion));
        properties.put("shoe_model", shoe == null ? "null" : shoe.getHumanReadableModelName());
        UaDeviceAnalyticsManager.trackEvent("lifetime_stats_tapped", properties);
    }

    @Override
    public void onRequestRepeatAssessment() {
        View internalView = getView();
        // The activity is null when the view is not a Fragment or is detached; the dialog is then
        // skipped.
        Activity activity = (internalView instanceof Fragment ? ((Fragment) internalView).getActivity() : null);
        if (activity == null) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setTitle(R.string.ua_devices_shoe_home_shoe_guide_fc_assessment_alert_title)
                .setMessage(R.string.ua_devices_shoe_home_shoe_guide_fc_assessment_alert_body)
                .setPositiveButton(R.string.ua_devices_shoe_home_shoe_guide_fc_assessment_alert_action_agree, (dialog, btn) -> {
                    //Launch the onboarding assessment
                    Intent onLaunchOnboarding = AtlasUiManager.getOnboardingCoachingIntent();
                    onLaunchOnboarding.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                    if (activity != null) {
                        // The image urls are cached only when the manager and the shoe are
                        // still available.
                        AtlasShoeData shoe = shoeManager != null ? shoeManager.getAtlasShoe(deviceAddress) : null;
                        if (shoe != null) {
                            AtlasOobePairingCache.setModelImageUrls(shoe.getImageUrls());
                        }
                        // Request code 2004 is returned to this activity's onActivityResult, not
                        // to the presenter.
                        activity.startActivityForResult(onLaunchOnboarding, 2004);
                    }
                })
                .setNegativeButton(R.string.ua_devices_shoe_home_shoe_guide_fc_assessment_alert_action_cancel, (dialog, btn) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    @Override
    public void onRequestShowShoeGuide() {
        View internalView = getView();
        Activity activity = (internalView instanceof Fragment ? ((Fragment) internalView).getActivity() : null);

        // The guide opens only when an activity is available, but the analytics event below is
        // recorded either way.
        if(activity != null){
            activity.startActivity(new Intent(activity, AtlasShoeGuideWebActivity.class));
        }

        AtlasShoeData atlasShoe = shoeManager != null ? shoeManager.getAtlasShoe(deviceAddress) : null;
        Map<String, Object> properties = new HashMap<>(3);
        properties.put("screen_name", "shoe_home");
        properties.put("shoe_device", getPodVersionAnalyticString(devicePodVersion));
        properties.put("shoe_model", atlasShoe == null ? "null" : atlasShoe.getHumanReadableModelName());
        UaDeviceAnalyticsManager.trackEvent("shoe_guide_tapped", properties);
    }

    @Override
    public void onRequestShowWorkoutDetails() {
        View internalView = getView();
        Context context = internalView != null && internalView instanceof Fragment
                          ? ((Fragment) internalView).getContext()
                          : null;

        // The workout passed is whatever the last workout retrieval stored, and it can be null if
        // that retrieval returned no workouts.
        if(context != null && shoeManager != null){
            //Open the workout detail page
            shoeManager.openWorkoutDetailPage(context, lastAtlasShoeWorkout);

            AtlasShoeData shoe = shoeManager.getAtlasShoe(deviceAddress);
            Map<String, Object> properties = new HashMap<>(3);
            properties.put("screen_name", "shoe_home");
            properties.put("shoe_device", getPodVersionAnalyticString(devicePodVersion));
            properties.put("shoe_model", shoe == null ? "null" : shoe.getHumanReadableModelName());
            UaDeviceAnalyticsManager.trackEvent("shoe_workout_tapped", properties);
        }
    }

    @Override
    public void onShoeStatsRetrieved(@Nullable AtlasShoeData shoe, @Nullable Exception exception) {
        View internalView = getView();
        // Stats are marked complete even when an exception was reported, so a failed stats sync
        // still lets the overall sync finish.
        if(internalView != null && shoe != null && shoeManager != null){
            //Update the stats sync state
            shoe.setStatsSyncComplete(true);
            shoeManager.updateAtlasShoe(shoe);

            // The done check runs before the error branch, so the sync can be shown as finished
            // and as failed in the same call.
            if(isSyncDone(shoe)){
                shoe.resetSyncing();
                internalView.showSync();
            }

            // On error only the failure state is shown; the steps and stats on screen are left as
            // they were.
            if(exception != null){
                DeviceLog.error(Collections.singletonList(UaLogTags.GENERAL), TAG,"Error occurred syncing shoe stats- " + exception.getMessage());
                internalView.showSyncFailed(isMetric);
            }
            else {
                boolean showTodaysSteps = shouldShowTodaysSteps();
                int todaySteps = showTodaysSteps ? getTodaysSteps(shoe) : shoe.getTotalSteps();
                internalView.updateAtlasShoeSteps(todaySteps, showTodaysSteps);

                internalView.updateAtlasShoeStats(shoe, isMetric);
                internalView.updateBackgroundBlurRender(false);
            }
        }
    }

    @Override
    public void onShoeWorkoutsRetrieved(@Nullable AtlasShoeData shoe,
                                        @Nullable List<AtlasShoeWorkout> workouts,
                                        @Nullable Exception exception) {
        View internalView = getView();
        // Workouts are marked complete even when an exception was reported. The exception is only
        // logged, and any workouts supplied are still used.
        if(internalView != null && shoe != null && shoeManager != null){
            //Update the workout sync state
            shoe.setWorkoutSyncComplete(true);
            shoeManager.updateAtlasShoe(shoe);

            if(exception != null){
                DeviceLog.error(Collections.singletonList(UaLogTags.GENERAL), TAG,"Error occurred syncing workouts- " + exception.getMessage());
            }

            if(workouts != null && !workouts.isEmpty()){
                // The first element of the list is kept as the workout shown on the page and
                // opened by onRequestShowWorkoutDetails.
                lastAtlasShoeWorkout = workouts.get(0);
            }
            else{
                lastAtlasShoeWorkout = null;
                DeviceLog.info(Collections.singletonList(UaLogTags.GENERAL), TAG, "No stored workouts");
            }

            // The view is updated even when no workout was found, with null, so it can clear any
            // previous workout.
            internalView.updateLatestAtlasWorkout(lastAtlasShoeWorkout, isMetric);

            //Update sync state
            if(isSyncDone(shoe)){
                shoe.resetSyncing();
                internalView.showSync();
            }
        }
    }

    @VisibleForTesting
    protected void openFirmwareUpdatePage(@NonNull Device device,
                                          @NonNull String startingFwVersion,
                                          @NonNull String endingFwVersion,
                                          @NonNull String hardwareVersion,
                                          String shoeModel){
        View internalView = getView();
        Context context = internalView != null && internalView instanceof Fragment
                ? ((Fragment) internalView).getContext()
                : null;

        // Without a Fragment context the update page is not opened. firmwareUpdateRequired is
        // always true here, because this path is reached only from the required-update check.
        if(context != null){
            //Build an Intent to launch the firmware update
            Intent onLaunchFwUpdate = new Intent(context, AtlasFirmwareActivity.class);
            onLaunchFwUpdate.putExtra("firmwareDevice", device);
            onLaunchFwUpdate.putExtra("startingFwVersion", startingFwVersion);
            onLaunchFwUpdate.putExtra("endingFwVersion", endingFwVersion);
            onLaunchFwUpdate.putExtra("hardwareVersion", hardwareVersion);
            onLaunchFwUpdate.putExtra("firmwareUpdateRequired", true);
            onLaunchFwUpdate.putExtra("shoeModel", shoeModel);

            context.startActivity(onLaunchFwUpdate);
        }
    }

    @Override
    public void openShoeSettings() {
        View internalView = getView();
        FragmentActivity activity = internalView != null && internalView instanceof Fragment
                          ? ((Fragment) internalView).getActivity()
                          : null;
        AtlasShoeData shoe = shoeManager != null ? shoeManager.getAtlasShoe(deviceAddress) : null;

        // Both the activity and the shoe are needed. The result comes back to the activity with
        // request code 1001.
        if(activity != null && shoe != null){
            Intent onOpenSettings = new Intent(activity, AtlasDetailActivity.class);
            onOpenSettings.putExtra("atlasShoeData", shoe);
            onOpenSettings.putExtra("entryPoint", entryPoint);
            onOpenSettings.putExtra("userUnits", isMetric);
            activity.startActivityForResult(onOpenSettings, 1001);
        }
    }

    @Override
    public void registerBluetoothStateCallback() {
        if(shoeManager != null){
            shoeManager.registerBluetoothStateCallback(this);
        }
    }

    @Override
    public void registerWorkoutCallback() {
        if(workoutManager != null && deviceAddress != null){
            // Registration is keyed by the device address, so this needs onCreate to have run.
            workoutManager.registerAtlasShoeWorkoutCallback(deviceAddress, this);
        }
    }

    @Override
    public void syncShoeData() {
        View internalView = getView();

        if(internalView != null){
            AtlasShoeData atlasShoe = shoeManager != null ? shoeManager.getAtlasShoe(deviceAddress) : null;

            if(atlasShoe != null && workoutManager != null){
                //Update the initial sync state
                if(isShoeConnected(atlasShoe)){
                    // The shoe is reset and then marked as syncing, which isSyncDone requires
                    // before a sync can count as done.
                    atlasShoe.resetSyncing();
                    atlasShoe.setSyncing(true);
                    internalView.showSyncing();
                }

                // Stats and workouts are requested separately. Their results come back through
                // onShoeStatsRetrieved and onShoeWorkoutsRetrieved, in either order.
                workoutManager.syncStatsForAtlasShoe(atlasShoe);
                workoutManager.syncWorkoutsForAtlasShoe(atlasShoe, true);
            }
        }
    }

    @Override
    public void unregisterBluetoothStateCallback() {
        if(shoeManager != null){
            shoeManager.unregisterBluetoothStateCallback(this);
        }
    }

    @Override
    public void unregisterWorkoutCallback() {
        if(workoutManager != null && deviceAddress != null){
            // Both sync tasks for this address are cancelled before the callback is removed.
            workoutManager.cancelWorkoutSyncTask(deviceAddress);
            workoutManager.cancelShoeStatSyncTask(deviceAddress);
            workoutManager.unregisterAtlasShoeWorkoutCallback(deviceAddress);
        }
    }

    @VisibleForTesting
    protected boolean shouldShowTodaysSteps(){
        // Only V2X pods show today's steps; V1, V2 and unknown versions show the total.
        return devicePodVersion == AtlasDeviceVersion.ATLAS_DEVICE_VERSION_V2X;
    }

    /**
     * Maps the version to the label used in analytics: V1 to "V1", V2 to "V2", V2X to "V2.5". Any
     * other value, including unknown, stays "unknown".
     */
    private String getPodVersionAnalyticString(AtlasDeviceVersion podVersion){

        String podVersionInt = "unknown";
        switch (podVersion) {
            case ATLAS_DEVICE_VERSION_V1:
                podVersionInt = "V1";
                break;
            case ATLAS_DEVICE_VERSION_V2:
                podVersionInt = "V2";
                break;
            case ATLAS_DEVICE_VERSION_V2X:
                podVersionInt = "V2.5";
                break;
        }
        return  podVersionInt;
    }

}
