/*
 * Runs the device setup sequence as one host activity. It shows the setup and troubleshooting
 * fragments in a single container, then chains child activities through startActivityForResult,
 * and onActivityResult routes each returned request code and result code to the next step.
 * AtlasOobeFlowManager and the current AtlasOobeFlow report discovery and connection events back
 * through the listener callbacks, which open the found-device screen. Pairing data such as the
 * device, firmware version and chosen model moves between steps through the static
 * AtlasOobePairingCache, while oobeState and selectedModel survive recreation so that onResume
 * shows the setup fragment once. The firmware step goes out to an integration callback from
 * AtlasUiManager and comes back through onShouldDeviceBeUpdated and onFirmwareRetrieved.
 */
package com.ua.qualevel.ui.oobe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.ua.qualevel.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.ui.AtlasOobeFlow;
import com.ua.qualevel.ui.AtlasOobeFlowListener;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.oobe.firmware.AtlasFirmwareActivity;
import com.ua.qualevel.ui.oobe.firmware.AtlasOobeFirmwareRetrievalCallback;
import com.ua.qualevel.ui.oobe.fragment.AtlasOobeActivateFragment;
import com.ua.qualevel.ui.oobe.fragment.AtlasOobeSetupFragment;
import com.ua.qualevel.ui.oobe.gear.AtlasOobeGearActivity;
import com.ua.qualevel.ui.oobe.modelselect.AtlasModel;
import com.ua.qualevel.ui.oobe.modelselect.AtlasModelSelectActivity;
import com.ua.qualevel.ui.oobe.troubleshooting.AtlasOobeFinalTroubleShootingFragment;
import com.ua.qualevel.ui.oobe.troubleshooting.AtlasOobePreTroubleShootingFragment;
import com.ua.qualevel.ui.oobe.troubleshooting.AtlasOobeTroubleShootingFragment;
import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceManager;

public class AtlasOobeActivity extends AppCompatActivity implements AtlasOobeActivateFragment.ActivateListener,
                                                                    AtlasOobeFirmwareRetrievalCallback,
                                                                    AtlasOobeFlowListener,
                                                                    AtlasOobeTroubleShootingFragment.Callback {

    // <editor-fold desc="Activity Request Codes">
    public static final int COMPLETION_REQUEST = 3421;
    /**
     * Step markers held in oobeState; each start helper records its own marker before launching
     * its screen.
     */
    private static final int OOBE = 0;
    private static final int MODEL_SELECT = OOBE + 1;
    private static final int FW_UPDATE = MODEL_SELECT + 1;
    private static final int FW_RECONNECT = FW_UPDATE + 1;
    private static final int GEAR_CREATION = FW_RECONNECT + 1;
    private static final int MODEL_NAMING = GEAR_CREATION + 1;
    /**
     * Marker for a fresh launch; onResume takes it as the cue to call startOobe and show the setup
     * fragment.
     */
    private static final int PRE_OOBE = -1;

    // </editor-fold>

    // <editor-fold desc="Request Codes">
    public static final int PAIRING_OOBE_REQUEST_CODE = 1020;
    /**
     * Each code names the child activity whose result onActivityResult is handling;
     * startDeviceReconnect reuses the caller's code, so the reconnect screen's result is routed as
     * if it came from that step.
     */
    public static final int PAIRING_MODEL_SELECT_CODE = 1021;
    public static final int PAIRING_UPDATE_FIRMWARE_REQUEST_CODE = 1022;
    public static final int PAIRING_UPDATE_FIRMWARE_RECONNECT_CODE = 1023;
    public static final int PAIRING_GEAR_CREATION_CODE = 1024;
    public static final int PAIRING_MODEL_NAMING_CODE = 1025;
    // </editor-fold>

    // <editor-fold desc="Result codes">
    // End OOBE completely
    public static final int RESET_RESULT = 86;
    // Firmware update was skipped
    public static final int RESULT_SKIP = 1348;
    // Customer is exiting OOBE to get support
    public static final int SUPPORT_RESULT = 100;

    // </editor-fold>

    // <editor-fold desc="Extras">
    public static final String ATLAS_OOBE_STATE = "atlasOobeState";

    /**
     * Use to store the name of the model.
     */
    public static final String ATLAS_MODEL_NAME_KEY = "atlasModelName";

    /**
     * Use to store a AtlasModel Object.
     */
    public static final String ATLAS_MODEL_KEY = "atlasModel";

    // </editor-fold>

    private int oobeState;

    /**
     * Owns the device connection; its cleanUp disconnects and is called on the cancel and reset
     * exits in onActivityResult and on back press.
     */
    private AtlasOobeFlowManager atlasOobeFlowManager;
    /**
     * Receives pause, resume and setup-button interactions; replaced by the troubleshooting flow
     * when troubleshooting starts.
     */
    private AtlasOobeFlow currentOobeFlow;
    private DeviceManager deviceManager;

    /**
     * Taken from AtlasOobePairingCache when model select returns RESULT_OK, and kept in the saved
     * state; it must be non-null before startModelNaming runs, because that method calls
     * getModelName on it.
     */
    private AtlasModel selectedModel;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas_oobe);
        // Restoring the step after recreation keeps onResume from restarting setup; only a fresh
        // launch begins at PRE_OOBE.
        if (savedInstanceState != null) {
            oobeState = savedInstanceState.getInt(ATLAS_OOBE_STATE);
            selectedModel = (AtlasModel) savedInstanceState.getSerializable(ATLAS_MODEL_KEY);
        }
        else {
            oobeState = PRE_OOBE;
        }
        deviceManager = AtlasUiManager.getDeviceManager();
        // A new flow manager and starting flow are built on every creation, including after
        // rotation; the restored oobeState, not these objects, is what stops setup from starting
        // again.
        atlasOobeFlowManager = new AtlasOobeFlowManager(this, deviceManager);
        currentOobeFlow = atlasOobeFlowManager.getStartingFlow();

        final FragmentManager fragmentManager = getSupportFragmentManager();

        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
            }
        });
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState, final PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same keys that onCreate reads back; selectedModel is stored as a Serializable.
        outState.putInt(ATLAS_OOBE_STATE, oobeState);
        outState.putSerializable(ATLAS_MODEL_KEY, selectedModel);
    }

    /**
     * Starts OOBE when on resume is called and oobeState is PRE_OOBE.
     * This prevents OOBE from being started after screen rotation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (oobeState == PRE_OOBE) {
            startOobe();
        }
        // Forwarded on every resume, not only the first, to whichever flow is current at the time.
        currentOobeFlow.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume, so the current flow gets pause and resume in matching pairs.
        currentOobeFlow.pause();
    }

    /**
     * Main loop for flow management between AtlasOobe screens.
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If AtlasOobeFlowUtil flags the returning request code for a reconnect check and the
        // cached device is not connected, the reconnect screen opens instead of the next step,
        // unless the user cancelled or chose support. The reconnect screen is started under the
        // same request code, so its result comes back here to that step's case. Example: naming
        // returns RESULT_OK after the device dropped; if that code is flagged, reconnect opens
        // under PAIRING_MODEL_NAMING_CODE and its result later reaches the naming case.
        if (AtlasOobeFlowUtil.shouldCheckForReconnect(requestCode) && !isDeviceConnected() && resultCode != RESULT_CANCELED && resultCode != SUPPORT_RESULT) {
            startDeviceReconnect(requestCode, resultCode);
        }
        else {
            switch (requestCode) {
                // Found-device screen: unless AtlasOobeFlowUtil reports this result as a cancel,
                // setup moves on to model selection.
                case PAIRING_OOBE_REQUEST_CODE:
                    if (AtlasOobeFlowUtil.shouldCancelScreen(requestCode , resultCode)) {
                        atlasOobeFlowManager.cleanUp();
                        exitOobe(resultCode);
                    }
                    else {
                        startModelSelect();
                    }
                    break;
                case PAIRING_MODEL_SELECT_CODE:
                    // The chosen model is read from the cache before naming, because
                    // startModelNaming reads selectedModel.
                    if (resultCode == Activity.RESULT_OK) {
                        selectedModel = AtlasOobePairingCache.getModel();
                        startModelNaming();
                    }
                    else if (resultCode == Activity.RESULT_CANCELED) {
                        atlasOobeFlowManager.cleanUp();
                        exitOobe(resultCode);
                    }
                    else {
                        // Any result other than OK or cancel steps back to the found-device screen
                        // without animation, under its own request code, so its result re-enters
                        // the first case.
                        oobeState = OOBE;
                        final Intent intent = new Intent(this, AtlasOobeFoundActivity.class);
                        startActivityForResult(intent, PAIRING_OOBE_REQUEST_CODE);
                        overridePendingTransition(0, 0);
                    }
                    break;
                case PAIRING_UPDATE_FIRMWARE_REQUEST_CODE:
                    // Branch order matters: skip, cancel and OK are tested before the
                    // shouldCancelScreen check, so those three never reach it, and cancel here
                    // returns to naming instead of leaving setup. A result matching no branch
                    // starts no child.
                    if (resultCode == RESULT_SKIP) {
                        startGearCreation();
                    }
                    else if (resultCode == RESULT_CANCELED) {
                        startModelNaming();
                    }
                    else if (resultCode == Activity.RESULT_OK) {
                        // After a finished update the device is reconnected before gear creation.
                        startFwReconnect();
                    }
                    else if (AtlasOobeFlowUtil.shouldCancelScreen(requestCode , resultCode)) {
                        atlasOobeFlowManager.cleanUp();
                        exitOobe(resultCode);
                    }
                    else if (resultCode == SUPPORT_RESULT) {
                        setResult(SUPPORT_RESULT);
                        finish();
                    }
                    break;
                case PAIRING_UPDATE_FIRMWARE_RECONNECT_CODE:
                    // Cancelling the post-update reconnect disconnects and leaves with
                    // RESULT_CANCELED; any other result goes on to gear creation.
                    if (resultCode == RESULT_CANCELED) {
                        atlasOobeFlowManager.cleanUp();
                        setResult(resultCode);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                    else {
                        startGearCreation();
                    }
                    break;
                case PAIRING_MODEL_NAMING_CODE:
                    // OK starts the firmware check, whose answer arrives asynchronously in
                    // onShouldDeviceBeUpdated; a result other than OK or cancel returns to model
                    // selection.
                    if (resultCode == RESULT_OK) {
                        startFwUpdate();
                    }
                    else if (resultCode == RESULT_CANCELED) {
                        atlasOobeFlowManager.cleanUp();
                        exitOobe(resultCode);
                    }
                    else {
                        startModelSelect();
                    }
                    break;
                case PAIRING_GEAR_CREATION_CODE:
                    // Success opens the completion screen; cancel and reset both disconnect and
                    // pass the same code up; any other result does nothing.
                    if (resultCode == Activity.RESULT_OK) {
                        final Intent intent = new Intent(this, AtlasOobeCompleteActivity.class);
                        startActivityForResult(intent, COMPLETION_REQUEST);
                    }
                    else if (resultCode == RESULT_CANCELED) {
                        atlasOobeFlowManager.cleanUp();
                        exitOobe(RESULT_CANCELED);
                    }
                    else if (resultCode == RESET_RESULT) {
                        atlasOobeFlowManager.cleanUp();
                        exitOobe(RESET_RESULT);
                    }
                    break;
                case COMPLETION_REQUEST:
                    // OK from the completion screen ends setup with RESULT_OK through
                    // startEducation; anything else leaves as cancelled.
                    if (resultCode == Activity.RESULT_OK) {
                        startEducation();
                    }
                    else {
                        exitOobe(RESULT_CANCELED);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void onSetupButtonPressed(final View view) {
        // Passes 0 as the interaction value to the current flow.
        currentOobeFlow.onInteractionOccurred(0);
    }

    public void onCancelPressed(final View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onStartTroubleShooting(final View view) {

        // Resumes the current flow, which is the troubleshooting flow once
        // onTroubleshootingPressed or onShowTroubleShooting has swapped it in. It then shows the
        // troubleshooting fragment synchronously with commitNow.
        currentOobeFlow.resume();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final AtlasOobeTroubleShootingFragment troubleShooting = new AtlasOobeTroubleShootingFragment();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, troubleShooting, "TroubleShooting").commitNow();
    }
    public void onTroubleshootingPressed(final View view) {
        // The outgoing flow is paused before the field is overwritten, because it cannot be
        // reached afterwards; the troubleshooting flow stays unresumed until
        // onStartTroubleShooting or the next onResume.
        currentOobeFlow.pause();
        currentOobeFlow = atlasOobeFlowManager.getTroubleShootingFlow();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final AtlasOobePreTroubleShootingFragment troubleShooting = new AtlasOobePreTroubleShootingFragment();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, troubleShooting, "Pre-TroubleShooting").commitNow();
    }

    public void onTryAgain(final View view) {
        // Pause followed by the resume inside onStartTroubleShooting restarts the current flow
        // before the troubleshooting fragment is shown again.
        currentOobeFlow.pause();
        onStartTroubleShooting(view);
    }

    public void onContactSupportClicked(final android.view.View view) {
        // Reports SUPPORT_RESULT to the caller; when a child returns this code, onActivityResult
        // also lets it bypass the reconnect check.
        setResult(SUPPORT_RESULT);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed, which can finish the activity, so the
        // caller receives RESET_RESULT; cleanUp then disconnects the device.
        setResult(RESET_RESULT);
        super.onBackPressed();
        atlasOobeFlowManager.cleanUp();
    }

    @Override
    public void onShowConnectedScreen(final Device device, final String firmwareVersion) {
        // Discovery stops before the screen changes; the device and firmware version go into
        // AtlasOobePairingCache, which later steps read instead of intent extras.
        deviceManager.stopDiscovery();
        AtlasOobePairingCache.setDevice(device);
        AtlasOobePairingCache.setVersion(firmwareVersion);
        final Intent intent = new Intent(this, AtlasOobeFoundActivity.class);
        startActivityForResult(intent, PAIRING_OOBE_REQUEST_CODE);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onShowNewScreen(final Fragment fragment, final String tag) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Every fragment change here is a replace in R.id.container committed with commitNow, so
        // the new screen is in place when the method returns and nothing goes on the back stack.
        fragmentTransaction.replace(R.id.container, fragment, tag).commitNow();
    }

    @Override
    public void onActivateTransition() {
        // Unlike onShowConnectedScreen, no firmware version is cached here, and the device comes
        // from the flow manager, so onDeviceFound must already have stored a result.
        deviceManager.stopDiscovery();
        AtlasOobePairingCache.setDevice(atlasOobeFlowManager.getFoundDevice().getDevice());
        final Intent intent = new Intent(this, AtlasOobeFoundActivity.class);
        startActivityForResult(intent, PAIRING_OOBE_REQUEST_CODE);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStartFinalTroubleShooting() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final AtlasOobeFinalTroubleShootingFragment troubleShooting = new AtlasOobeFinalTroubleShootingFragment();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, troubleShooting, "Final Troubleshooting").commitNow();
    }

    @Override
    public void onShowTroubleShooting() {
        // The same swap as onTroubleshootingPressed, triggered by a flow callback instead of a
        // button.
        currentOobeFlow.pause();
        currentOobeFlow = atlasOobeFlowManager.getTroubleShootingFlow();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final AtlasOobePreTroubleShootingFragment troubleShooting = new AtlasOobePreTroubleShootingFragment();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, troubleShooting, "Pre-TroubleShooting").commitNow();
    }

    @Override
    public void onShouldDeviceBeUpdated(final boolean update) {
        // True asks the integration callback to fetch firmware, which answers through
        // onFirmwareRetrieved; false skips the update and goes straight to gear creation.
        if (update){
            AtlasUiManager.getAtlasOobeFirmwareIntegrationCallback().onRetrieveFirmwareData(this);
        }
        else {
            startGearCreation();
        }
    }

    @Override
    public void onFirmwareRetrieved(@NonNull final byte[] firmware) {
        final Intent firmwareIntent = new Intent(this, AtlasFirmwareActivity.class);
        // The firmware bytes go to the update screen as the "Firmware" extra, and its result
        // returns under PAIRING_UPDATE_FIRMWARE_REQUEST_CODE.
        firmwareIntent.putExtra("Firmware", firmware);
        startActivityForResult(firmwareIntent, PAIRING_UPDATE_FIRMWARE_REQUEST_CODE);
    }

    // <editor-fold desc="Internal Helpers">
    private void startOobe() {
        // order of the flow:
        // setup fragment -> model selection -> naming model - > fw check -> fw update/reconnect -> gear creation -> congrats!
        oobeState = OOBE;
        // Called only from onResume while in PRE_OOBE; since oobeState is already OOBE, later
        // resumes do not show the setup fragment again.
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final AtlasOobeSetupFragment setupFragment = new AtlasOobeSetupFragment();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, setupFragment, "Setup").commitNow();
    }

    private void exitOobe(final int resultCode) {
        // overridePendingTransition(0, 0) after finish suppresses the closing animation.
        setResult(resultCode);
        finish();
        overridePendingTransition(0, 0);
    }

    private boolean isDeviceConnected() {
        // Connection is checked for the device in AtlasOobePairingCache, which is set when the
        // found-device screen is launched.
        final Device device = AtlasOobePairingCache.getDevice();
        return deviceManager.isConnected(device);
    }

    private void startDeviceReconnect(final int requestCode, final int resultCode) {
        // Sends the returning step's result code as "state" and reuses its request code, so the
        // reconnect result is handled as that step's result.
        final Intent intent = new Intent(this, AtlasDeviceReconnectActivity.class);
        intent.putExtra("device", AtlasOobePairingCache.getDevice());
        intent.putExtra("state", resultCode);
        startActivityForResult(intent, requestCode);
    }

    private void startModelSelect() {
        // Each start helper records its step before launching, so the saved oobeState matches the
        // screen in front.
        oobeState = MODEL_SELECT;
        final Intent intent = new Intent(this, AtlasModelSelectActivity.class);
        startActivityForResult(intent, AtlasOobeActivity.PAIRING_MODEL_SELECT_CODE);
    }

    private void startModelNaming() {
        oobeState = MODEL_NAMING;
        //param selectedModel
        final Intent intent = new Intent(this, AtlasModelNamingActivity.class);
        // selectedModel was set when model select returned OK, or restored from the saved state.
        intent.putExtra(AtlasOobeActivity.ATLAS_MODEL_NAME_KEY, selectedModel.getModelName());
        startActivityForResult(intent, AtlasOobeActivity.PAIRING_MODEL_NAMING_CODE);
    }

    private void startFwUpdate() {
        oobeState = FW_UPDATE;

        // Logs the cached firmware version, then asks the integration callback whether to update;
        // the reply comes through onShouldDeviceBeUpdated.
        AtlasAnalyticsUtil.trackActionAnalytics(this, "firmware_check", "atlas_oobe",
                                                AtlasOobePairingCache.getVersion());

        AtlasUiManager.getAtlasOobeFirmwareIntegrationCallback().onCheckIfDeviceShouldBeUpdated(AtlasOobePairingCache.getVersion(), this);
    }

    private void startFwReconnect() {
        // Unlike startDeviceReconnect, this sends no "state" extra and always uses the firmware
        // reconnect code.
        oobeState = FW_RECONNECT;
        //param pairedDevice
        final Intent intent = new Intent(this, AtlasDeviceReconnectActivity.class);
        intent.putExtra("device", AtlasOobePairingCache.getDevice());
        startActivityForResult(intent, AtlasOobeActivity.PAIRING_UPDATE_FIRMWARE_RECONNECT_CODE);
    }

    private void startGearCreation() {
        oobeState = GEAR_CREATION;
        final Intent intent = new Intent(this, AtlasOobeGearActivity.class);
        oobeState = GEAR_CREATION;
        startActivityForResult(intent, AtlasOobeActivity.PAIRING_GEAR_CREATION_CODE);
    }

    private void startEducation() {
        // Ends setup with RESULT_OK for the caller.
        setResult(Activity.RESULT_OK);
        finish();
    }
    // </editor-fold>
}
