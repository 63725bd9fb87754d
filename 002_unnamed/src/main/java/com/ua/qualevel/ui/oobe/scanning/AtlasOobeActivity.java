/*
 * Hosts the shoe pairing flow as a series of fragments swapped into one container, driven by
 * AtlasOobeFlowManager through the listener callbacks. A found device is cached in
 * AtlasOobePairingCache, its scan record is parsed, a gear lookup fills in model details, and then
 * the shoe-found screen is launched; its result, or a gear-failure result, decides whether the
 * flow restarts or ends. oobeState moves from PRE_OOBE to SEARCHING or TROUBLESHOOTING and
 * survives recreation through the saved instance state. A Bluetooth state receiver is registered
 * between onStart and onStop, and turning Bluetooth off stops the flow and shows an error
 * fragment.
 */
package com.ua.qualevel.ui.oobe.scanning;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ua.qualevel.control.scan.AtlasScanManager;
import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.qualevel.core.scan.data.AtlasScanData;
import com.ua.qualevel.ui.AtlasOobeFlowListener;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.oobe.AtlasOobePairingCache;
import com.ua.qualevel.ui.oobe.AtlasV2ShoeFoundActivity;
import com.ua.qualevel.ui.oobe.gear.AtlasOobeGearCreationFailedActivity;
import com.ua.qualevel.ui.oobe.gear.callbacks.AtlasOobeGearLookupCallback;
import com.ua.qualevel.ui.oobe.scanning.fragment.AtlasOobeActivateFragment;
import com.ua.qualevel.ui.oobe.scanning.fragment.AtlasOobeBluetoothErrorFragment;
import com.ua.qualevel.ui.oobe.scanning.fragment.AtlasOobeSetupFragment;
import com.ua.qualevel.ui.oobe.troubleshooting.AtlasOobeFinalTroubleShootingFragment;
import com.ua.qualevel.ui.oobe.troubleshooting.AtlasOobePreTroubleShootingFragment;
import com.ua.qualevel.ui.oobe.troubleshooting.AtlasOobeTroubleShootingFragment;
import com.ua.qualevel.ui.oobe.util.AtlasOobeAlertDialogUtil;
import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DeviceManager;
import com.ua.dalnelia.DiscoveryResult;
import com.ua.dalnelia.analytics.UaDeviceAnalyticsManager;
import com.ua.dalnelia.ble.BleUtil;
import com.ua.logging.tags.UaLogTags;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This class handles the UI lifecycle and will start the proper fragments as defined by
 * the AtlasOobeFlowManager. It monitors the fragments that have been swapped in and out so that the
 * view contents appropriately matches the progression of the fragments.
 */

public class AtlasOobeActivity extends AppCompatActivity implements AtlasOobeActivateFragment.ActivateListener,
        AtlasOobeFlowListener, AtlasOobeTroubleShootingFragment.Callback,
        AtlasOobeGearLookupCallback {

    /**
     * Bundle key under which oobeState is saved in onSaveInstanceState and read back in
     * onRestoreInstanceState.
     */
    public static final String ATLAS_OOBE_STATE = "atlasOobeState";
    private static final String TAG = AtlasOobeActivity.class.getSimpleName();
    /**
     * PRE_OOBE makes onResume show the setup screen; SEARCHING is set once setup is pressed with
     * Bluetooth on; TROUBLESHOOTING selects the troubleshooting path in onTryAgain and the screen
     * name used by the dismiss analytic.
     */
    private static final int PRE_OOBE = -1;
    private static final int SEARCHING = 0;
    private static final int TROUBLESHOOTING = 1;
    /**
     * Passed as the format argument of the startup log message in onCreate.
     */
    public static final String UPSELL_SCREEN_ENTRY_NAME = "Upsell";
    /***
     * Intent extra holding the address of the device to scan for
     */
    public static final String PARAM_SCAN_TARGET_BDA = "scan_target_bda" ;

    /**
     * Lets unregisterBluetooth skip receivers that are not registered, since unregisterReceiver
     * throws IllegalArgumentException for a receiver that is not registered.
     */
    private boolean bluetoothRegistered = false;
    /**
     * True while the Bluetooth error fragment is shown; set in showBleErrorFragment and cleared in
     * onTryAgain, and it makes the dismiss analytic report "shoe_bluetooth_off".
     */
    private boolean showingBtFragment;
    /**
     * Read from the launching intent; when non-null, every onResume presses the setup button
     * automatically.
     */
    private String targetBda;
    private int oobeState;
    /**
     * Created on first use and reused, so repeated taps show the same dialog instead of building a
     * new one.
     */
    private AlertDialog cancelOobeAlertDialog;
    private AlertDialog backOobeAlertDialog;
    private String troubleshootingEntryPoint;
    private String troubleshootingScreenName;

    private DeviceManager deviceManager;
    private AtlasOobeFlowManager atlasOobeFlowManager;
    private AtlasScanManager atlasScanManager;

    /**
     * The dismiss analytic is sent first so it reads the current screen name before the flow
     * manager is paused and cleaned up; back uses result 86 and the cancel button uses
     * RESULT_CANCELED.
     */
    private void cancelAtlasOobe(int resultCode) {
        sendDismissAnalytic();
        AtlasUiManager.setOobeInProgress(false);
        atlasOobeFlowManager.pause();
        atlasOobeFlowManager.cleanUp();
        setResult(resultCode);
        finish();
    }

    /**
     * Unlike cancelAtlasOobe, this sends no analytic and leaves flow manager cleanup to the
     * caller; the zero transition removes the exit animation.
     */
    private void exitOobe(int resultCode) {
        DeviceLog.info(TAG + "- exitOobe");
        AtlasUiManager.setOobeInProgress(false);
        setResult(resultCode);

        finish();
        overridePendingTransition(0, 0);
    }

    private void processDevice(Device device) {
        // A null device or parse skips the gear lookup and goes straight to the shoe-found screen
        // with whatever is cached.
        AtlasScanData scanData = device == null ? null : atlasScanManager.readScanData(device.getScanRecord());
        if (scanData == null) {
            startShoeFoundActivity(device);
        } else {
            // When parsing succeeds, the scan data is cached, and the lookup's result comes back
            // through onGearLookup, which launches the shoe-found screen whether or not a match
            // was found.
            AtlasOobePairingCache.setAtlasScanData(scanData);

            // load the cache with what we've got, but interim
            // go look up and override the model info
            AtlasUiManager.getAtlasOobeGearCallback().lookUpGearModel(scanData.getModel(), scanData.getColor(), this);
        }
    }

    /**
     * Only STATE_OFF is acted on; other Bluetooth states fall through the switch and leave the
     * flow running.
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action == null) {
                DeviceLog.warn(Collections.singletonList(UaLogTags.GENERAL), TAG, "bluetooth receiver action was null");
                return;
            }

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra defaults to BluetoothAdapter.ERROR, which matches no case and is
                // ignored.
                int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (bluetoothState) {
                    case BluetoothAdapter.STATE_OFF:
                        atlasOobeFlowManager.pause();
                        atlasOobeFlowManager.cleanUp();
                        showBleErrorFragment();
                        break;
                }
            }
        }
    };

    /**
     * Synchronized together with unregisterBluetooth, since both change bluetoothRegistered.
     */
    private synchronized void registerBluetooth() {
        IntentFilter bluetoothFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothStateReceiver, bluetoothFilter);
        bluetoothRegistered = true;
    }

    private void sendContactSupportAnalytic() {
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("screen_name", troubleshootingScreenName);
        UaDeviceAnalyticsManager.trackEvent("contact_support_tapped", eventMap);
    }

    private void sendDismissAnalytic() {
        Map<String, Object> dismissEventMap = new HashMap<>();
        // For example, with the Bluetooth fragment showing the id is "shoe_bluetooth_off";
        // otherwise in TROUBLESHOOTING it is the last troubleshooting screen name, and in any
        // other state it is the flow manager's current screen.
        String dismissScreenId =  !showingBtFragment
                ? oobeState == TROUBLESHOOTING ? troubleshootingScreenName : atlasOobeFlowManager.getCurrentScreenName()
                : "shoe_bluetooth_off";
        dismissEventMap.put("screen_name", dismissScreenId);
        UaDeviceAnalyticsManager.trackEvent("shoe_pairing_dismissed", dismissEventMap);
    }

    private void sendTroubleShootingClickedAnalytic() {
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("screen_name", troubleshootingScreenName);
        UaDeviceAnalyticsManager.trackEvent("shoe_troubleshooting_tapped", eventMap);
    }

    private void sendTroubleshootingStartedAnalytic() {
        Map<String, Object>  eventMap = new HashMap<>();
        eventMap.put("entry_point", troubleshootingEntryPoint);
        UaDeviceAnalyticsManager.trackEvent("shoe_troubleshooting_started", eventMap);
    }

    /**
     * commitNow replaces the container synchronously, so the setup fragment is attached before
     * this returns; called on first resume, after a gear-failure retry and from onTryAgain outside
     * troubleshooting.
     */
    private void startOobe() {
        // Shows the setup screen
        DeviceLog.info(TAG + "- startOobe");
        AtlasOobeSetupFragment frag = new AtlasOobeSetupFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, frag, "Setup").commitNow();
    }

    /**
     * Launch AtlasV2ShoeFoundActivity
     */
    private void startShoeFoundActivity(Device device) {

        Intent intent = new Intent(AtlasOobeActivity.this, AtlasV2ShoeFoundActivity.class);
        // Request code 7777 is handled by the generic branch of onActivityResult: a cancelled
        // result keeps this screen, any other result ends the flow.
        startActivityForResult(intent, 7777);

        overridePendingTransition(0, 0);
    }

    private synchronized void unregisterBluetooth() {
        // Lets onStop run safely after onStartFinalTroubleShooting has already removed the
        // receiver.
        if (bluetoothRegistered) {
            unregisterReceiver(bluetoothStateReceiver);
            bluetoothRegistered = false;
        }
    }

    boolean isBleEnabled() {
        // Bluetooth counts as enabled only when an adapter exists and reports enabled; no adapter
        // gives false.
        return BleUtil.getBluetoothAdapter(AtlasOobeActivity.this) != null
                && BleUtil.getBluetoothAdapter(AtlasOobeActivity.this).isEnabled();
    }

    @Override
    public void onActivateTransition() {

        // Discovery is stopped before the found device is processed, as in onShowConnectedScreen.
        this.deviceManager.stopDiscovery();

        Device device = atlasOobeFlowManager.getFoundDevice().getDevice();

        // The cache is only overwritten with a real device, so a null result keeps any device
        // cached earlier.
        if (device != null) {
            AtlasOobePairingCache.setDevice(device);
        }

        // Processed even when the device is null; processDevice then skips the scan record read.
        processDevice(atlasOobeFlowManager.getFoundDevice().getDevice());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 9323 comes from onShowErrorScreen; any result other than 100 clears the flow and
        // cache and shows setup again.
        super.onActivityResult(requestCode, resultCode, data);

        // this requestCode is used when starting AtlasOobeGearCreationFailedActivity
        if (requestCode == 9323) {
            // unless contact support was chosen, restart the OOBE
            if (resultCode != 100) {
                atlasOobeFlowManager.pause();
                atlasOobeFlowManager.cleanUp();
                AtlasOobePairingCache.clearAll();
                startOobe();
                return;
            } else {
                // This branch does not return, so it also reaches the check below: 100 is neither
                // RESULT_CANCELED nor RESULT_OK, so cleanUp and exitOobe(100) follow.
                AtlasUiManager.setOobeInProgress(false);
                setResult(resultCode);
                finish();
            }
        }

        // For other requests such as the shoe-found screen, a cancelled result keeps the user
        // here, RESULT_OK exits without cleanup, and any other code cleans up first and then exits
        // with that code.
        if (resultCode != RESULT_CANCELED) {
            if (resultCode != RESULT_OK) {
                atlasOobeFlowManager.cleanUp();
            }

            exitOobe(resultCode);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only closes the flow after the user confirms, which then
        // finishes with result 86.
        if (backOobeAlertDialog == null) {
            backOobeAlertDialog = AtlasOobeAlertDialogUtil.createOobeConfirmCancelDialog(this, () -> cancelAtlasOobe(86));
        }
        backOobeAlertDialog.show();
    }

    /**
     * Cancel Button will cancel the OOBE flow.
     *
     * @param view The calling view
     */
    public void onCancelPressed(@Nullable View view) {
        // View may be null so the method can be called from code as well as from a layout click
        // handler.
        if (cancelOobeAlertDialog == null) {
            cancelOobeAlertDialog = AtlasOobeAlertDialogUtil.createOobeConfirmCancelDialog(this, () -> cancelAtlasOobe(RESULT_CANCELED));
        }
        cancelOobeAlertDialog.show();
    }

    public void onContactSupportClicked(View view) {
        AtlasUiManager.setOobeInProgress(false);
        sendContactSupportAnalytic();

        // Result 100 is the same code that onActivityResult treats as contact support after
        // request 9323.
        setResult(100);

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_atlas_oobe);

        this.targetBda = getIntent().getStringExtra(PARAM_SCAN_TARGET_BDA);
        // Set before any saved state is restored; onRestoreInstanceState runs after onCreate and
        // before onResume, so a recreated activity keeps its saved state and does not restart the
        // setup screen.
        oobeState = PRE_OOBE;
        deviceManager = AtlasUiManager.getDeviceManager();

        // The flow manager receives this activity as its listener and the optional target address,
        // and must exist before onResume calls resume on it.
        atlasOobeFlowManager = new AtlasOobeFlowManager(this, deviceManager, getApplicationContext(), targetBda);
        atlasScanManager = new AtlasScanManager();

        String oobeStartupMsg = getString(R.string.oobe_entrance, UPSELL_SCREEN_ENTRY_NAME);
        DeviceLog.info(Arrays.asList(new UaLogTags[]{UaLogTags.ATLAS, UaLogTags.OOBE}), TAG, oobeStartupMsg);

    }

    @Override
    public void onGearLookup(AtlasShoeData atlasShoeData) {

        // see if we got a hit.  If so, load the cache
        if ( atlasShoeData != null ) {
            // A non-null result is a match; its details replace what the scan data supplied, while
            // a null result leaves only the earlier cached values.
            atlasShoeData.setDevice( AtlasOobePairingCache.getDevice() );

            AtlasOobePairingCache.setModelName(atlasShoeData.getHumanReadableModelName());
            AtlasOobePairingCache.setModelColor(atlasShoeData.getHumanReadableColorWay());
            AtlasOobePairingCache.setModelImageUrls(atlasShoeData.getImageUrls());
            AtlasOobePairingCache.setGearId(atlasShoeData.getGearId());
            AtlasOobePairingCache.setGradient(atlasShoeData.getGradient());
            AtlasOobePairingCache.setEndingFwVersion(atlasShoeData.getEndingFwLevel());
        }

        // show final screen
        startShoeFoundActivity( AtlasOobePairingCache.getDevice() );
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with resume in onResume, so the flow runs only while this activity is in the
        // foreground.
        atlasOobeFlowManager.pause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        oobeState = savedInstanceState.getInt(ATLAS_OOBE_STATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DeviceLog.info(TAG + "- onResume Oobe state: " + oobeState);

        // Setup is shown before the flow manager resumes, and only while no search or
        // troubleshooting has started.
        if (oobeState == PRE_OOBE) {
            AtlasUiManager.setOobeInProgress(true);
            startOobe();
        }

        atlasOobeFlowManager.resume();

        // With a target address, setup is pressed on each resume, which shows the Bluetooth error
        // fragment whenever Bluetooth is off.
        if (targetBda != null) {
            onSetupButtonPressed(findViewById(R.id.bottom_button));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ATLAS_OOBE_STATE, oobeState);
    }

    public void onSetupButtonPressed(View view) {
        // With Bluetooth off the state stays unchanged; otherwise the flow manager is told that
        // searching began.
        if (!isBleEnabled()) {
            showBleErrorFragment();
        } else {
            oobeState = SEARCHING;
            atlasOobeFlowManager.onInteractionOccurred(SEARCHING);
        }
    }

    @Override
    public void onShowConnectedScreen(DiscoveryResult discoveryResult, String currentScreenName) {
        // no matter what, we're going to stop discovery
        this.deviceManager.stopDiscovery();

        Device device = discoveryResult.getDevice();

        if (device != null) {
            AtlasOobePairingCache.setDevice(device);
        }

        processDevice(discoveryResult.getDevice());
    }

    @Override
    public void onShowErrorScreen(String errorMsg) {
        atlasOobeFlowManager.pause();
        atlasOobeFlowManager.cleanUp();

        Intent gearErrorIntent = new Intent(this, AtlasOobeGearCreationFailedActivity.class);
        // The error code 2 and message go to the failure screen, whose result returns under
        // request 9323 in onActivityResult.
        gearErrorIntent.putExtra("error", 2);
        gearErrorIntent.putExtra("errorMsg", errorMsg);
        startActivityForResult(gearErrorIntent, 9323);
    }

    @Override
    public void onShowNewScreen(Fragment frag, String fragName) {
        // fragName may be null, as showBleErrorFragment passes; the tag is only used to find
        // fragments later.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, frag, fragName).commitNow();
    }

    @Override
    public void onShowTroubleShooting() {
        DeviceLog.info(TAG + "- onShowTroubleShooting");

        // The flow is paused and the entry point captured from the flow manager before
        // startTroubleShootingFlow runs, so the started analytic names the screen the user came
        // from.
        oobeState = TROUBLESHOOTING;
        atlasOobeFlowManager.pause();

        troubleshootingEntryPoint = atlasOobeFlowManager.getCurrentScreenName();
        atlasOobeFlowManager.startTroubleShootingFlow();
        troubleshootingScreenName = "shoe_troubleshooting_start";
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new AtlasOobePreTroubleShootingFragment(), "Pre-TroubleShooting").commitNow();
        sendTroubleShootingClickedAnalytic();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver lives from onStart to onStop, so Bluetooth changes while the activity is
        // hidden are not handled.
        registerBluetooth();
    }

    @Override
    public void onStartFinalTroubleShooting() {

        DeviceLog.info(TAG + "- onStartFinalTroubleShooting");
        troubleshootingScreenName = "shoe_troubleshooting_bluetooth";
        // With the receiver removed, turning Bluetooth off on the final troubleshooting screen no
        // longer swaps in the error fragment; onTryAgain registers it again in troubleshooting.
        unregisterBluetooth();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new AtlasOobeFinalTroubleShootingFragment(), "Final Troubleshooting").commitNow();
    }

    public void onStartTroubleshooting(View view) {
        DeviceLog.info(TAG + "- onStartTroubleshooting");
        sendTroubleshootingStartedAnalytic();
        // Resumes the flow that onShowTroubleShooting paused before the troubleshooting fragment
        // is shown.
        atlasOobeFlowManager.resume();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new AtlasOobeTroubleShootingFragment(), "Troubleshooting").commitNow();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterBluetooth();
    }

    public void onTroubleshootingPressed(View view) {
        onShowTroubleShooting();
    }

    @Override
    public void onTroubleshootingScreenChange(String screenName) {
        troubleshootingScreenName = screenName;
    }

    public void onTryAgain(View view) {
        showingBtFragment = false;
        atlasOobeFlowManager.pause();
        // In troubleshooting, the receiver is registered again and troubleshooting restarts, but
        // the error fragment returns at once if Bluetooth is still off; otherwise the flow resumes
        // and setup is shown again.
        if (oobeState == TROUBLESHOOTING) {
            registerBluetooth();
            onStartTroubleshooting(view);
            if (!isBleEnabled()) {
                showBleErrorFragment();
            }
        } else {
            atlasOobeFlowManager.resume();
            startOobe();
        }
    }

    void showBleErrorFragment() {
        // Set before the fragment swap so any dismiss while it is shown reports the Bluetooth-off
        // screen.
        showingBtFragment = true;
        onShowNewScreen(new AtlasOobeBluetoothErrorFragment(), null);
    }
}
