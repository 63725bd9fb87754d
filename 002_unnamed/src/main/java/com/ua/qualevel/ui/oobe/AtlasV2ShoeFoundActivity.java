/*
 * Confirmation screen shown once a shoe is found, before pairing continues. It fills the image,
 * model name and color from AtlasOobePairingCache, and adjusts its buttons and text based on the
 * integer FROM_AUTO_DETECT extra. Continue sends a connection analytic and opens the firmware
 * screen or gear creation, depending on the cache's firmware flag. Dismiss and back both show a
 * confirm dialog. Its callback sends a dismiss analytic, sets result 86, disconnects the shoe and
 * clears the cache. When launched with FROM_AUTO_DETECT, the screen sets AtlasUiManager's
 * in-progress flag and clears it on cancel or on a forwarded result.
 */
package com.ua.qualevel.ui.oobe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ua.qualevel.control.autoDetect.AtlasAutoDetectManager;
import com.ua.qualevel.core.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.oobe.gear.AtlasOobeGearCreationActivity;
import com.ua.qualevel.ui.oobe.util.AtlasOobeAlertDialogUtil;
import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceConnection;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.analytics.UaDeviceAnalyticsManager;
import com.ua.dalnelia.ble.BleDevice;
import com.ua.logging.tags.UaLogTags;
import com.velvadex.android.device.ShoeImageUtil;
import com.velvadex.android.device.fota.ShoeFirmwareActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtlasV2ShoeFoundActivity extends AppCompatActivity {

    public static final String TAG = AtlasV2ShoeFoundActivity.class.getSimpleName();
    public static final int SHOE_FOUND_REQUEST_CODE = 7777;
    /**
     * Values of the FROM_AUTO_DETECT extra. ONBOARDING makes isFromRegistration true, which swaps
     * the cancel icon for the dismiss button and changes the analytic screen name. PRERECORD
     * changes the title and instruction text.
     */
    public static final int ONBOARDING = 1;
    public static final int PRERECORD = 2;
    public static final String FROM_AUTO_DETECT = "fromAutoDetect";
    public static final String AUTO_DETECT = "Auto_Detect";

    /**
     * Created on the first dismiss and reused for later dismisses.
     */
    private AlertDialog cancelOobeShoeFoundAlertDialog;
    /**
     * Stays null when the intent has no extras, so every read of it checks for null first.
     */
    private Bundle extras;
    private AtlasAutoDetectManager autoDetectManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas_v2_shoe_found);

        final Bundle intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            extras = intentExtras;
        }
        if (extras != null && extras.containsKey(FROM_AUTO_DETECT)) {
            // The entrance log formats AUTO_DETECT into the oobe_entrance string.
            final String logMessage = getString(R.string.oobe_entrance, AUTO_DETECT);
            DeviceLog.info(Arrays.asList(UaLogTags.ATLAS, UaLogTags.OOBE), TAG, logMessage);
            // Set only for auto-detect entry. It is cleared again on a non-cancelled activity result
            // or on cancel, so other entry points never touch this flag.
            AtlasUiManager.setOobeInProgress(true);
        }

        // Used only by resetAndDisconnect, for auto-detect BLE devices.
        autoDetectManager = new AtlasAutoDetectManager(AtlasUiManager.getDeviceManager());

        setupShoeImage();
        setupShoeModel();
        setupShoeColor();
        setUpDismissButton();
        setupConnectShoesLabel();
        setupInstructionText();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; it shows the same confirmation as the dismiss controls.
        onDismissClicked(null);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As on the naming screen, a cancelled child screen leaves this screen open, and any other
        // result is forwarded before finishing.
        if (resultCode != RESULT_CANCELED) {
            setResult(resultCode);
            finish();
        }
        if (resultCode != RESULT_CANCELED && extras != null && extras.containsKey(FROM_AUTO_DETECT)) {
            // Runs only when this screen finishes. After a cancelled result the screen stays open
            // and the in-progress flag stays set while the user can still continue from here.
            AtlasUiManager.setOobeInProgress(false);
        }
    }

    public void onDismissClicked(@Nullable final View view) {
        if (cancelOobeShoeFoundAlertDialog == null) {
            // cancelOobeShoeFound is handed to the dialog as its callback, so the cancel path runs
            // through the dialog rather than directly from the button.
            cancelOobeShoeFoundAlertDialog =
                    AtlasOobeAlertDialogUtil.createOobeConfirmCancelDialog(this, this::cancelOobeShoeFound);
        }
        cancelOobeShoeFoundAlertDialog.show();
    }

    public void onContinueClicked(final View view) {
        // The analytic is sent before navigation, while the cache still holds the scan data,
        // battery and device values it reads.
        sendConnectionAnalytic();
        if (AtlasOobePairingCache.hasFwAvailable()) {
            startFirmwareActivity();
        } else {
            startGearActivity();
        }
    }

    private void setUpDismissButton() {
        final Button dismissButton = findViewById(R.id.atlas_dismiss_button);
        final ImageView cancelButton = findViewById(R.id.atlas_found_cancel_button);
        // Only the ONBOARDING entry changes visibility; every other entry keeps the layout's
        // default visibility for both controls.
        if (isFromRegistration()) {
            dismissButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
        }
    }

    private void setupConnectShoesLabel() {
        final TextView connectShoesLabel = findViewById(R.id.connect_shoes_label);
        // Needs the key to be present and equal to PRERECORD; any other entry keeps the layout's
        // default label.
        if (extras != null && extras.containsKey(FROM_AUTO_DETECT) && extras.getInt(FROM_AUTO_DETECT) == PRERECORD) {
            connectShoesLabel.setText(R.string.ua_devices_atlas_oobe_carousel_shoe_connected_title);
        }
    }

    private void setupInstructionText() {
        final TextView instructionText = findViewById(R.id.connect_shoes_instruction_text);
        if (extras != null && extras.containsKey(FROM_AUTO_DETECT) && extras.getInt(FROM_AUTO_DETECT) == PRERECORD) {
            instructionText.setText(R.string.ua_devices_atlas_oobe_carousel_shoe_connected_description);
        }
    }

    private void setupShoeModel() {
        final TextView shoeModelText = findViewById(R.id.shoe_model_text);
        // When no name is cached, the layout's default text remains.
        if (AtlasOobePairingCache.getModelName() != null) {
            shoeModelText.setText(AtlasOobePairingCache.getModelName());
        }
    }

    private void setupShoeColor() {
        final TextView shoeModelText = findViewById(R.id.shoe_color_text);
        if (AtlasOobePairingCache.getModelColor() != null) {
            // The color view is made visible only when a color is cached.
            shoeModelText.setVisibility(View.VISIBLE);
            shoeModelText.setText(AtlasOobePairingCache.getModelColor());
        }
    }

    private void setupShoeImage() {
        final ImageView shoeImage = findViewById(R.id.shoe_image);
        final List<String> shoeImageUrls= AtlasOobePairingCache.getModelImageUrls();
        // Takes the first URL, or an empty string when the list is null or empty; the placeholder
        // drawable is passed to ShoeImageUtil in both cases.
        final String shoeImageUrl = shoeImageUrls != null && !shoeImageUrls.isEmpty() ? shoeImageUrls.get(0) : "";
        ShoeImageUtil.loadShoeImage(getApplicationContext(), shoeImageUrl, shoeImage, R.drawable.shoe_placeholder);
    }

    private void cancelOobeShoeFound() {
        // The analytic runs before resetAndDisconnect because that method clears the cache the
        // analytic reads the shoe model from.
        sendDismissAnalytic();
        setResult(86);
        resetAndDisconnect();
        finish();
    }

    private boolean isFromRegistration() {
        // getInt defaults to 0 when the key is missing, so only an explicit value of 1 counts as
        // registration.
        return extras != null && extras.getInt(FROM_AUTO_DETECT, 0) == ONBOARDING;
    }

    private void resetAndDisconnect() {
        final Device device = AtlasOobePairingCache.getDevice();
        // The known connection is looked up before branching, even though only the non-auto-detect
        // path uses it.
        final DeviceConnection connection =
                AtlasUiManager.getDeviceManager().fetchKnownConnection(device);

        // An auto-detect entry with a BLE device resets through the auto-detect manager and clears
        // the in-progress flag. Otherwise any known connection is disconnected and closed. The
        // cache is cleared in every case, even when no device or connection exists.
        if (extras != null && extras.containsKey(FROM_AUTO_DETECT) && device instanceof BleDevice) {
            autoDetectManager.resetAndDisconnectDevice((BleDevice) device);
            AtlasUiManager.setOobeInProgress(false);
        } else if (connection != null) {
            connection.disconnect();
            connection.close();
        }
        AtlasOobePairingCache.clearAll();
    }

    private void sendDismissAnalytic() {
        // Sized for its two possible entries: screen_name and, when scan data exists, shoe_model.
        final Map<String, Object> analyticParameters = new HashMap<>(2);
        final String eventLocation = isFromRegistration() ? "reg_shoe_found" : "shoe_pairing_found";
        analyticParameters.put("screen_name", eventLocation);
        if (AtlasOobePairingCache.getAtlasScanData() != null) {
            analyticParameters.put("shoe_model", AtlasOobePairingCache.getAtlasScanData().getModel());
        }
        UaDeviceAnalyticsManager.trackEvent("incorrect_shoe_connected", analyticParameters);
    }

    private void sendConnectionAnalytic() {
        // Nullable boxed values let the map omit shoe_model and battery_level when the cache lacks
        // them. firmware_version is added even when it is null.
        Integer shoeModelNumber = AtlasOobePairingCache.getAtlasScanData() != null
                ? AtlasOobePairingCache.getAtlasScanData().getModel()
                : null;
        Integer batteryLevel = AtlasOobePairingCache.getBatteryMeasurement() != null
                ? AtlasOobePairingCache.getBatteryMeasurement().getBatteryLevel()
                : null;
        final Map<String, Object> analyticParameters = new HashMap<>();
        if (shoeModelNumber != null) {
            analyticParameters.put("shoe_model", shoeModelNumber);
        }
        analyticParameters.put("firmware_version", AtlasOobePairingCache.getFirmwareVersion());
        String eventLocation = isFromRegistration() ? "reg_shoe_found" : "shoe_pairing_found";
        analyticParameters.put("screen_name", eventLocation);
        final Device device = AtlasOobePairingCache.getDevice();
        // The literal string "null" is sent as bda when no device is cached.
        String bda = device != null ? device.getAddress() : "null";
        analyticParameters.put("bda", bda);
        if (batteryLevel != null) {
            analyticParameters.put("battery_level", batteryLevel);
        }
        AtlasAnalyticsUtil.trackAnalytics("atlasGeneric", "new_shoe_connected", analyticParameters);
    }

    private void startFirmwareActivity() {
        final Intent fwIntent = new Intent(this, ShoeFirmwareActivity.class);
        fwIntent.putExtra("firmwareDevice", AtlasOobePairingCache.getDevice());
        // Unlike the naming screen's launch, this one also passes an entryPoint extra.
        fwIntent.putExtra("entryPoint", "shoe_pairing_found");
        fwIntent.putExtra("startingFwVersion", AtlasOobePairingCache.getFirmwareVersion());
        fwIntent.putExtra("endingFwVersion", AtlasOobePairingCache.getEndingFwVersion());
        fwIntent.putExtra("hardwareVersion", AtlasOobePairingCache.getHardwareVersion());
        fwIntent.putExtra("shoeModel", AtlasOobePairingCache.getModelName());
        startActivityForResult(fwIntent, 1022);
    }

    private void startGearActivity() {
        final Intent oobeGearCreationIntent =
                new Intent(AtlasV2ShoeFoundActivity.this, AtlasOobeGearCreationActivity.class);
        startActivityForResult(oobeGearCreationIntent, 1024);
    }
}
