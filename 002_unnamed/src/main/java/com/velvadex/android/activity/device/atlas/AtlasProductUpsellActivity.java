/*
 * Shows the connected-shoe upsell screen and decides when the user may enter the pairing flow. The
 * connect button checks, in turn, the Android 12+ Bluetooth permissions, the minimum footwear
 * version, whether Bluetooth is on and whether location is on. Only then does it report analytics,
 * remove matching bonded devices and start ShoeOobeActivity with request code 1020. Two hidden tap
 * gestures exist: nine quick taps on the QR view take a photo whose QR text starts pairing, and
 * seven taps on the logo open the debug tool. onActivityResult routes the camera result (code 2)
 * to ML Kit and, for some pairing results, passes the code back and closes.
 */
package com.velvadex.android.activity.device.atlas;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.common.util.TextViewDrawableUtil;
import com.velvadex.android.device.ShoeUiManager;
import com.velvadex.android.device.VersionManager;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.ua.qualevel.ui.debugtool.AtlasDebugToolActivity;
import com.ua.qualevel.ui.debugtool.AtlasDebugToolEnabledUtil;
import com.velvadex.android.device.oobe.ShoeOobeActivity;
import com.velvadex.android.device.oobe.ShoeOobePairingCache;
import com.velvadex.android.record.CameraManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.ui.widget.TextView;
import com.ua.dalnelia.DeviceFilter;
import com.ua.dalnelia.DeviceOrFilter;
import com.ua.dalnelia.ble.BleDevice;
import com.fennora.baselayer.component.button.Button;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.location.LocationManagerCompat;

import unnamed.EventTracker;
import unnamed.BluetoothConnectivityUtil;
import unnamed.AtlasDeviceFilter;
import unnamed.FilterCriteria;
import unnamed.DeviceScanUtil;
import unnamed.HeartRateDeviceFilter;
import unnamed.HeartRateFilterPredicate;
import unnamed.Logger3;
import com.ua.logging.tags.UaLogTags;

/**
 * The Atlas Product Upsell Screen
 */
public class AtlasProductUpsellActivity extends AtlasProductUpsellActivityBase {


    // Launcher for asynchronous bluetooth permission requests
    private ActivityResultLauncher<String[]> bluetoothPermissionLauncher;
    /**
     * Shown only while the debug tool is enabled; setupDevicesDebugViews null-checks it before
     * use.
     */
    private TextView devicesDebugToolEnabledTextView;
    private ImageView uaLogoImageView;

    /**
     * Set in onCreate from rollout availability; when false, setupDevicesDebugViews returns early
     * and the logo gets no tap listener.
     */
    private boolean shouldShowDebugTool = false;
    /**
     * When true, DevicesDebugToolClickListener opens the tool on every tap instead of waiting for
     * seven.
     */
    private boolean isDebugToolEnabled = false;

    // version of upsell screen displayed from MVP screen
    private boolean isMvpUpsell = false;

    // dev tool
    private View qrScanToolView;
    /**
     * Set by openQrScan, read by processQrResult, and deleted through the content resolver once
     * the scan completes.
     */
    private Uri qrScanImageUri;

    /**
     * Injected fields are not private so AtlasProductUpsellActivity_MembersInjector, in the same
     * package, can assign them directly.
     */
    @Inject
    AtlasShoeManagerImpl atlasShoeManager;
    @Inject
    RolloutManager rolloutManager;
    /**
     * Built on first need and reused, so repeated taps never stack copies of the dialog.
     */
    private AlertDialog versionDialog;
    @Inject
    VersionManager versionManager;
    private AlertDialog locationServicesDialog;
    /**
     * Clock used to time the gaps between QR-view taps.
     */
    @Inject
    MmfSystemTime mmfSystemTime;
    @Inject
    CameraManager cameraManager;
    /**
     * Created in onCreate; the connect listener uses it both to check Bluetooth and to show its
     * dialog.
     */
    private BluetoothConnectivityUtil bluetoothConnectivityUtil;
    private TextView learnMore;


    /**
     * Order matters: setScreenView must run before the connect button's visibility is decided, and
     * the views and shouldShowDebugTool must be set before setupDevicesDebugViews. The permission
     * launcher is registered here because AndroidX requires registration before the activity
     * starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoe_product_upsell);
        setUpSystemUI();
        setUpWindowInsets(findViewById(R.id.atlas_product_upsell_layout));
        // Reads the MVP flag from the intent so the line below can hide the connect button.
        setScreenView();

        ((ImageView) findViewById(R.id.hovr_conversion_promo_image_crop_center)).setImageResource(R.drawable.atlas_ss21_upsell_shoe);

        learnMore = findViewById(R.id.learn_more);
        TextViewDrawableUtil.baseAlignDrawableEnd(this, learnMore,R.drawable.ic_link, R.string.learnMore);

        learnMore.setOnClickListener(new LearnMoreOnClickListener());

        findViewById(R.id.dismiss_button).setOnClickListener(new DismissButtonOnClickListener());

        devicesDebugToolEnabledTextView = findViewById(R.id.devices_debug_tool_enabled_text_view);
        uaLogoImageView = findViewById(R.id.uaLogoImageView);

        Button btnConnectNow = findViewById(R.id.connect_button);
        btnConnectNow.setOnClickListener(new ConnectNowOnClickListener());
        // The MVP variant shows no connect button, so that pairing entry is hidden.
        btnConnectNow.setVisibility(isMvpUpsell ? View.GONE : View.VISIBLE);

        // Availability comes from the Atlas rollout manager; this only decides whether the debug
        // gesture is wired up.
        shouldShowDebugTool = AtlasDebugToolEnabledUtil.isAtlasDebugToolAvailable(ShoeUiManager.getAtlasRolloutManager());
        bluetoothConnectivityUtil = new BluetoothConnectivityUtil(this);
        qrScanToolView = findViewById(R.id.qr_scan_tool_view);
        qrScanToolView.setOnClickListener(new QrScanOnClickListener());

        setupDevicesDebugViews();

        // Contract for requesting several permissions at once; the connect button is clicked again once all are granted
        bluetoothPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                permissionGrantResults -> clickButtonIfPermissionsGranted(btnConnectNow, permissionGrantResults));
    }



    // Checks permissions, app version, bluetooth and location before starting the pairing flow
    public class ConnectNowOnClickListener implements View.OnClickListener {

        /**
         * Example: on Android 12 with BLUETOOTH_SCAN denied, the tap only requests both
         * permissions and returns. Once both are granted, clickButtonIfPermissionsGranted taps the
         * button again and this method re-runs past the check.
         */
        @Override
        public void onClick(final View view) {
            // Below API S these two permissions are not runtime permissions, so the whole check is
            // skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    (ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.BLUETOOTH_CONNECT) == android.content.pm.PackageManager.PERMISSION_DENIED
                            || ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.BLUETOOTH_SCAN) == android.content.pm.PackageManager.PERMISSION_DENIED)) {
                bluetoothPermissionLauncher.launch(new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN});

                // When permission is granted the requesting view executes its default onClick callback
                // which runs the code at the bottom of the listener logic
                return;
            }
            // An outdated footwear version blocks pairing: the version dialog is shown and a
            // pairing_blocked timed event is started and finished at once.
            if (!atlasShoeManager.hasMinimumFootwearVersion()) {
                showVersionDialog();
                EventTracker.TimedEvent pairingBlockedEvent = EventTracker.startEvent("pairing_blocked");
                pairingBlockedEvent.addAttribute("pairing_entry", "entry_point");
                pairingBlockedEvent.addAttribute("26.10.1", "app_version");
                EventTracker.finishEvent("pairing_blocked");
                return;
            }
            // Bluetooth is checked before location, so each tap shows at most one of the two
            // dialogs.
            if (!bluetoothConnectivityUtil.isBluetoothEnabled(AtlasProductUpsellActivity.this)) {
                bluetoothConnectivityUtil.showBluetoothDialog(AtlasProductUpsellActivity.this);
            } else if (!LocationManagerCompat.isLocationEnabled((android.location.LocationManager) getSystemService(LOCATION_SERVICE))) {
                showLocationServicesDialog();
            } else {
                // Analytics first, then old bonds are removed before the pairing flow starts.
                sendAmplitudePairingEvent();
                removeBondedShoes();
                startOobeActivity();
            }
        }
    }

    private void startOobeActivity() {
        startOobeActivity(/* pairingValue= */null);
    }

    // Nine taps in quick succession open the QR scanner
    public class QrScanOnClickListener implements View.OnClickListener {
        /**
         * Counts consecutive taps, each under 1000 ms after the previous one; clickTime holds the
         * last tap's time.
         */
        private int clickCount = 0;
        private long clickTime = 0;

        @Override
        public void onClick(final View view) {
            long currentTime = mmfSystemTime.currentTimeMillis();
            // Example: taps at 0, 400 and 900 ms give counts 1, 2 and 3, while a next tap at 2000
            // ms resets the count to 1.
            if (currentTime - clickTime < 1000) {
                clickCount++;
            } else {
                clickCount = 1;
            }
            clickTime = currentTime;

            // Only exactly the ninth tap opens the camera; a tenth quick tap makes the count 10
            // and opens nothing until a pause resets it.
            if (clickCount != 9) {
                return;
            }

            openQrScan();
        }
    }

    /**
     * The photo comes back through onActivityResult: request code 2 with RESULT_OK calls
     * processQrResult, which reads the Uri stored here.
     */
    private void openQrScan() {
        // Takes a picture with the camera and save image to the device storage
        // Once the image is saved returns the Uri of the image.
        // This Uri is then passed to the ML Kit SDK/Vision Library
        qrScanImageUri = cameraManager.openCamera();
    }

    /**
     * Scanning is asynchronous; the outcome goes to QrScanCompleteListener. A synchronous failure,
     * such as an unreadable image file, is caught here and logged and toasted instead.
     */
    private void processQrResult() {
        try {
            // 256 selects the QR code format
            BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                    .build();
            // InputImage.fromFilePath throws IOException if the Uri's image cannot be read, which
            // lands in the catch below.
            InputImage image = InputImage.fromFilePath(this, qrScanImageUri);
            BarcodeScanning.getClient(options).process(image).addOnCompleteListener(new QrScanCompleteListener());
        } catch (Exception e) {
            MmfLogger.error(AtlasProductUpsellActivity.class, "qr code scan failed", e);
            Toast.makeText(this, "qr code scan failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * QR Scan complete listener. Traps the callback and gets the hardwareId from the qr code
     */
    public class QrScanCompleteListener implements OnCompleteListener<List<Barcode>> {

        @Override
        public void onComplete(final Task<List<Barcode>> task) {
            // isSuccessful is tested first because Task.getResult throws on a failed task; null
            // and empty results count as a failed scan.
            if (!task.isSuccessful() || task.getResult() == null
                    || task.getResult().isEmpty()) {
                Toast.makeText(AtlasProductUpsellActivity.this, "qr code scan failed", Toast.LENGTH_SHORT).show();
                MmfLogger.error(AtlasProductUpsellActivity.class, "qr code scan failed");
            } else {
                // Only the first code found in the image is used; others are ignored.
                // The code's raw text is the shoe's hardware id (ML Kit's own internals read it
                // either way, by the barcode's kind).
                String hardwareId = task.getResult().get(0).getRawValue();

                // Pairing starts straight from the scan, skipping the permission, version,
                // Bluetooth and location checks done by the connect button.
                startOobeActivity(hardwareId);
                trackEvent("begin_pairing_tapped", Collections.singletonMap("entry_point", "qr_code_pairing"));
                // Starts a shoe_created timed event tagged with the QR entry point and leaves it
                // open; sendAmplitudePairingEvent later reads entry_point from that event.
                EventTracker.startEvent("shoe_created")
                        .addAttribute("qr_code_pairing", "entry_point");
            }

            // Runs on both success and failure, so the captured photo is removed either way.
            getContentResolver().delete(qrScanImageUri, null, null);
        }
    }



    // Seven taps open the debug tool; once it is enabled every tap opens it
    public class DevicesDebugToolClickListener implements View.OnClickListener {
        /**
         * Counts every tap; it is reset to 0 after each opening. Example: with the tool disabled,
         * taps one to six return, the seventh opens the tool, and a next opening needs seven more
         * taps.
         */
        private int numOfClicks = 0;

        @Override
        public void onClick(View v) {
            numOfClicks++;
            if (!isDebugToolEnabled && numOfClicks < 7) {
                return;
            }

            openDevicesDebugToolFeature();
            numOfClicks = 0;
        }
    }

    /**
     * Reports shop_tapped, then hands a fixed web address to whatever app handles ACTION_VIEW.
     */
    public class LearnMoreOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            sendShopEvent();
            Uri uri = Uri.parse("http://store.example");
            Intent launch = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(launch);
        }
    }

    /**
     * Reports dismissed and closes without setting a result.
     */
    public class DismissButtonOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            sendAmplitudeEvent("dismissed");
            finish();
        }
    }
    /**
     * Opens the Devices Debug tool.
     */
    private void openDevicesDebugToolFeature() {
        Intent intent = AtlasDebugToolActivity.getIntent(this);
        startActivity(intent);
    }

    /**
     * The shoe screens' analytics go out through the device library's events callback, which the
     * app hands to DeviceManager (its analytics manager).
     */
    private static void trackEvent(String eventName, Map<String, String> params) {
        io.uacf.core.interfaces.UacfClientEventsCallback callback = com.ua.dalnelia.DeviceManager.getUacfClientEventsCallback();
        // With no events callback registered, the event is dropped with no error.
        if (callback != null) {
            callback.reportEvent(eventName, params);
        }
    }

    /**
     * Shop type and screen name are fixed; only the event name varies.
     */
    private void sendAmplitudeEvent(String eventName) {
        Map<String,String> params = new HashMap<>();
        params.put("shop_type", "connected_shoe");
        params.put("screen_name", "pairing_entry");
        trackEvent(eventName, params);
    }

    /**
     * Records a begin_pairing_tapped event and finishes it at once, carrying the entry point read
     * from the shoe_created event and the screen name.
     */
    private void sendAmplitudePairingEvent() {
        // reuses the entry point recorded on the "shoe_created" event
        EventTracker.TimedEvent shoeCreatedEvent = EventTracker.startEvent("shoe_created");
        String entryPoint = shoeCreatedEvent.attributes.get("entry_point");
        EventTracker.TimedEvent pairingEvent = EventTracker.startEvent("begin_pairing_tapped");
        pairingEvent.addAttribute(entryPoint, "entry_point");
        pairingEvent.addAttribute("pairing_entry", "screen_name");
        EventTracker.finishEvent("begin_pairing_tapped");
    }


    /**
     * Same fixed parameters as sendAmplitudeEvent, with the event name fixed to shop_tapped.
     */
    private void sendShopEvent() {
        Map<String,String> params = new HashMap<>();
        params.put("shop_type", "connected_shoe");
        params.put("screen_name", "pairing_entry");
        trackEvent("shop_tapped", params);
    }


    /**
     * Sets the view for Devices debug tool related views and make its click listener.
     */
    private void setupDevicesDebugViews() {
        // When the tool is not available, the enabled banner keeps its layout state and the logo
        // tap gesture is never installed.
        if (!shouldShowDebugTool)
            return;

        // Decides both the banner's visibility and whether DevicesDebugToolClickListener opens the
        // tool on a single tap.
        isDebugToolEnabled = AtlasDebugToolEnabledUtil.isAtlasDebugToolEnabled();
        if (devicesDebugToolEnabledTextView != null) {
            if (isDebugToolEnabled) {
                final String debugMsg = AtlasDebugToolEnabledUtil.getAtlasDebugToolEnabledMessage(this);
                devicesDebugToolEnabledTextView.setText(debugMsg);
                devicesDebugToolEnabledTextView.setVisibility(View.VISIBLE);
            } else {
                devicesDebugToolEnabledTextView.setVisibility(View.GONE);
            }
        }
        // The listener is attached whether or not the tool is enabled; enabling only removes the
        // seven-tap wait.
        if (uaLogoImageView != null) {
            uaLogoImageView.setOnClickListener(new DevicesDebugToolClickListener());
        }
    }

    /** Draws the screen edge to edge; setUpWindowInsets then keeps its content clear of the system bars. */
    private void setUpSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }

    /**
     * With no extras, or without the key, isMvpUpsell keeps its default of false.
     */
    private void setScreenView() {
        String bundleKeyIsMvpUpsell = "is_mvp_upsell";
        if (getIntent().getExtras() != null)
            isMvpUpsell = getIntent().getExtras().getBoolean(bundleKeyIsMvpUpsell, false);
    }


    /**
     * Handle result from barcode, or oneboarding flow.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // The pairing cache is cleared for every result, whatever its request code, before the
        // switch dispatches it.
        super.onActivityResult(requestCode, resultCode, data);
        ShoeOobePairingCache.clearAll();

        switch (requestCode) {
            case 2:
                // If the result is RESULT_OK
                if (resultCode == RESULT_OK) {
                    // A cancelled photo is not scanned, and its Uri is left unused.
                    processQrResult();
                }
                break;
            // 1020 is the request code used in startOobeActivity. Example: resultCode 100 leads to
            // setResult(100) and finish, while any code not listed keeps this screen open.
            case 1020:
                if (
                        (resultCode == RESULT_CANCELED) ||
                        (resultCode == 100) ||
                        (resultCode == RESULT_OK) ||
                        (resultCode == 1348)
                ) {
                    setResult(resultCode);
                    finish();
                    // Called right after finish so the screen closes without an exit animation.
                    overridePendingTransition(0,0);
                }
                break;
        }
    }


    /**
     * Logs the call, then starts the pairing activity for result, with request code 1020 matched
     * in onActivityResult.
     */
    private void startOobeActivity(String pairingValue) {
        Logger3.info(Collections.singletonList(UaLogTags.GENERAL), "AtlasProductUpsellFragment", "startOobeActivity");
        Intent intent = new Intent(this, ShoeOobeActivity.class);
        startActivityForResult(intent, 1020);
    }

    /**
     * Built once with a settings button and a not-now button; the isShowing check keeps repeated
     * taps from showing it twice.
     */
    private void showLocationServicesDialog() {
        if (locationServicesDialog == null) {
            AlertDialog.Builder locationServicesDialogBuilder = new AlertDialog.Builder(this);
            locationServicesDialogBuilder.setTitle(R.string.conversion_location_services_dialog_title);
            locationServicesDialogBuilder.setMessage(R.string.conversion_location_services_dialog_message);

            locationServicesDialog = locationServicesDialogBuilder
                    .setPositiveButton(R.string.settings, this::openLocationSettingsFrom)
                    .setNegativeButton(R.string.not_now, AtlasProductUpsellActivity::dismissLocationServicesDialog)
                    .create();
        }

        if (!locationServicesDialog.isShowing()) {
            locationServicesDialog.show();
        }
    }

    /**
     * Closes the dialog first, then opens the system location settings screen.
     */
    private void openLocationSettingsFrom(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // This opens the location settings screen.
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    private static void dismissLocationServicesDialog(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    /**
     * Example: {CONNECT=true, SCAN=false} causes no click, while {CONNECT=true, SCAN=true} re-runs
     * ConnectNowOnClickListener. An empty map, as after a cancelled request, also causes no click.
     */
    private static void clickButtonIfPermissionsGranted(final Button button,
                                                        final Map<String, Boolean> permissionGrantResults) {
        // The button is clicked once, and only when every requested permission was granted.
        if (!permissionGrantResults.isEmpty() && !permissionGrantResults.containsValue(false)) {
            button.callOnClick();
        }
    }

    /**
     * The dialog comes from VersionManager on first need and is reused after that.
     */
    private void showVersionDialog() {
        if (versionDialog == null) {
            versionDialog = versionManager.createVersionDialog(this);
        }

        if (!versionDialog.isShowing()) {
            versionDialog.show();
        }
    }


    /**
     * Clear all bonded shoes.
     * Called before onboarding starts.
     */

    private void removeBondedShoes() {
        // Either filter may match: an Atlas filter or a heart-rate filter, combined by
        // DeviceOrFilter.
        DeviceFilter[] deviceFilters = new DeviceFilter[] {new AtlasDeviceFilter(new FilterCriteria(0)), new HeartRateDeviceFilter(true, null, new HeartRateFilterPredicate())};
        DeviceFilter deviceFilter = new DeviceOrFilter(deviceFilters);
        // Only devices already bonded to the phone and matching the filter are returned.
        final List<BleDevice> filteredDevices = DeviceScanUtil.getBondedDevices(getApplicationContext(), deviceFilter);
        if (!filteredDevices.isEmpty()) {
            for (BleDevice bleDevice : filteredDevices) {
                // Null entries are logged and skipped, so one bad entry does not stop the other
                // bonds from being removed.
                if (bleDevice != null) {
                    DeviceScanUtil.removeBond(bleDevice.getBluetoothDevice());
                } else {
                    Logger3.error(Arrays.asList(UaLogTags.BLUETOOTH, UaLogTags.GENERAL), "BleUtil", "Device was null. Could not remove bond");
                }
            }
        }
    }

}
