/*
 * Runs the gear-creation step of pairing. It reads the paired device, model, firmware version,
 * serial number, model name and lifetime steps from AtlasOobePairingCache, shows a rotating radar,
 * and on each start hands those values to the AtlasOobeGearCallback obtained from AtlasUiManager.
 * The callback reports back through onSuccess or onFailure: success finishes with RESULT_OK, while
 * failure opens AtlasOobeGearFailedActivity, whose result decides what happens next. A back press
 * finishes with result code 86.
 */
package com.ua.qualevel.ui.oobe.gear;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.ua.qualevel.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.oobe.AtlasGearCreationBundle;
import com.ua.qualevel.ui.oobe.AtlasOobeAnimationUtil;
import com.ua.qualevel.ui.oobe.AtlasOobePairingCache;
import com.ua.qualevel.ui.oobe.modelselect.AtlasModel;
import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceLog;

public class AtlasOobeGearActivity extends AppCompatActivity implements AtlasOobeGearCompletionCallback {


    public static final String DEVICE = "Device";
    public static final String MODEL = "Model";
    public static final String FIRMWARE_VERSION = "firmware_version";
    public static final String SERIAL_NUMBER = "serial_number";
    public static final String MODEL_NAME = "model_name";
    public static final String LIFE_TIME_STEPS = "life_time_steps";
    /**
     * Request code that marks results coming back from the failure screen in onActivityResult.
     */
    public static final int GEAR_FAILED_REQUEST_CODE = 9323;

    private ImageView radarImage;
    private AtlasOobeGearCallback atlasOobeGearCallback;

    private Device device;
    private AtlasModel atlasModel;
    private String firmwareVersion;
    private String serialNumber;
    private String modelName;
    private int lifeTimeSteps;

    private ValueAnimator.AnimatorUpdateListener radarAnimationListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (radarImage != null) {
                Float animatedValue = (Float) animation.getAnimatedValue();
                radarImage.setRotation(animatedValue);
            }
        }
    };

    private ValueAnimator rotationAnimation = AtlasOobeAnimationUtil.getRotationAnimation();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values come from the static pairing cache rather than the intent, so the cache must be
        // filled before this activity starts. A missing device or model makes onStart report
        // failure.
        device = AtlasOobePairingCache.getDevice();
        atlasModel = AtlasOobePairingCache.getModel();
        firmwareVersion = AtlasOobePairingCache.getVersion();
        serialNumber = AtlasOobePairingCache.getSerialNumber();
        modelName = AtlasOobePairingCache.getModelName();
        lifeTimeSteps = AtlasOobePairingCache.getLifeTimeSteps();

        DeviceLog.info("AtlasOobeGearActivity-> " + "DeviceAddress: " + (device != null ? device.getAddress() : null) +
                " Model: " + atlasModel + " FirmWare Version: " + firmwareVersion +
                " Serial Number: " + serialNumber + "Model Name: " + modelName +
                " Lifetime Steps: " + lifeTimeSteps);
        setContentView(R.layout.activity_atlas_oobe_gear);

        radarImage = (ImageView) findViewById(R.id.animation_radar);

        TextView title = (TextView) findViewById(R.id.title);
        title.setTypeface(AtlasFontHelper.getInstance().getXlTypeface(this));

        // May be null when AtlasUiManager holds no callback; onStart then goes straight to
        // onFailure.
        atlasOobeGearCallback = AtlasUiManager.getAtlasOobeGearCallback();
    }

    @Override
    public void onStart() {
        super.onStart();
        rotationAnimation.addUpdateListener(radarAnimationListener);
        rotationAnimation.start();
        // Creation needs the callback plus a device and a model. Serial number, firmware version
        // and model name are passed through even when they are null.
        if (atlasOobeGearCallback != null && device != null && atlasModel != null) {
            // register is paired with unRegister in onStop, and it happens on every start, so
            // each return restarts creation.
            atlasOobeGearCallback.register();
            AtlasAnalyticsUtil.trackActionAnalytics(this, "gear_create_start", "atlas_oobe",null);
            AtlasGearCreationBundle atlasGearCreationBundle = new AtlasGearCreationBundle(serialNumber, device, firmwareVersion, lifeTimeSteps, atlasModel, modelName);
            atlasOobeGearCallback.startGearCreation(atlasGearCreationBundle, this);

        } else {
            DeviceLog.error("Atlas OOBE Gear Callbacks or the Device is Null and shouldn't be");
            // Failing here, inside onStart, opens the failure screen at once instead of leaving
            // the radar spinning with no creation running.
            onFailure();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (atlasOobeGearCallback != null) {
            atlasOobeGearCallback.unRegister();
        }
        rotationAnimation.cancel();
        rotationAnimation.removeUpdateListener(radarAnimationListener);
    }

    @Override
    public void onSuccess() {
        // Called by the creation callback when creation succeeds; RESULT_OK is what the caller of
        // this activity receives.
        AtlasAnalyticsUtil.trackActionAnalytics(this, "gear_create_success", "atlas_oobe",null);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure() {
        AtlasAnalyticsUtil.trackActionAnalytics(this, "gear_create_failed", "atlas_oobe",null);
        Intent intent = new Intent(this, AtlasOobeGearFailedActivity.class);
        // The failure screen's result decides whether this activity finishes or, on retry, stays
        // so that onStart starts creation again.
        startActivityForResult(intent, GEAR_FAILED_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Maps the failure screen's result codes. 86, sent by its back press, is passed on
        // unchanged, and RESULT_CANCELED, sent by its cancel button, is passed on as a cancel;
        // both finish this activity. RESULT_OK from retry matches neither branch.
        if (requestCode == GEAR_FAILED_REQUEST_CODE && resultCode == 86) {
            setResult(86);
            finish();
        } else if (requestCode == GEAR_FAILED_REQUEST_CODE && resultCode == RESULT_CANCELED) {
            setResult(RESULT_CANCELED);
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Sets result code 86 before the default back handling finishes the activity; this is the
        // same code the failure screen sends on back.
        setResult(86);
        super.onBackPressed();
    }
}
