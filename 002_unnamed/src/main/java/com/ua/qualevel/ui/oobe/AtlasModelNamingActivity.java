/*
 * Lets the user name the paired shoe model, or skip naming, and then continues pairing. A default
 * name comes from a string resource id, taken from saved state, then from the launching intent,
 * then from a fallback. That default is shown as the field hint. Done or Next stores the trimmed
 * typed text, or the default if the text is blank, in AtlasOobePairingCache. Skip always stores
 * the default. The screen then opens the firmware screen if the cache reports firmware available,
 * otherwise gear creation, and forwards any non-cancelled result from that screen before
 * finishing.
 */
package com.ua.qualevel.ui.oobe;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AppCompatActivity;

import com.ua.qualevel.ui.AtlasTextUtil;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.oobe.gear.AtlasOobeGearCreationActivity;
import com.ua.dalnelia.DeviceLog;
import com.velvadex.android.device.fota.ShoeFirmwareActivity;

public class AtlasModelNamingActivity extends AppCompatActivity {

    /**
     * Bundle key used for both the incoming intent extra and the saved instance state; its value
     * is a string resource id, not the name text itself.
     */
    public static final String ATLAS_MODEL_NAME_KEY = "atlasModelName";

    public static final int PAIRING_MODEL_NAMING_CODE = 1025;

    private static final String TAG = AtlasModelNamingActivity.class.getSimpleName();
    private TextView skipButton;
    private Button nextButton;
    @VisibleForTesting
    protected EditText nameEditField;
    /**
     * Resource id of the default model name, resolved in retrieveModelName and read by
     * setNameEditField and setModelName.
     */
    private int modelNameRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas_model_naming);
        // Must run before setNameEditField, because the hint is built from modelNameRes.
        retrieveModelName(savedInstanceState);
        setNameEditField();
        setNextButton();
        setBackButton();
        setSkipButton();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs when this screen becomes visible again after a cancelled child screen,
        // so a name already written to the cache by setModelName refills the field.
        String existingModelName = AtlasOobePairingCache.getModelName();
        if (existingModelName != null) {
            nameEditField.setText(existingModelName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves this screen open so the user can rename or skip again;
        // any other result is passed up and this screen closes.
        if (resultCode != RESULT_CANCELED) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the default name id across recreation, so retrieveModelName does not need the
        // intent again.
        outState.putInt(ATLAS_MODEL_NAME_KEY, modelNameRes);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onCancelled();
    }

    /**
     * Shared by the system back press and the on-screen back icon, so both report RESULT_CANCELED
     * to the caller.
     */
    private void onCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void setBackButton() {
        ImageView backButton = findViewById(R.id.atlas_model_naming_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelled();
            }
        });
    }

    /**
     * Fallback used only when neither saved state nor intent extras carry ATLAS_MODEL_NAME_KEY; it
     * is logged as an error.
     */
    private void setDefaultResource() {
        modelNameRes = R.string.ua_devices_atlas_oobe_model_velociti;
        DeviceLog.error(TAG + ": Model not passed with intent");
    }

    private void setModelName(boolean isFetchedFromEditText) {
        String nameEdit = nameEditField.getText().toString().trim();
        // For example, typed "  Trail One " with Next stores "Trail One"; blank or whitespace-only
        // text, or any Skip, stores getString(modelNameRes).
        String modelName = isFetchedFromEditText && !nameEdit.isEmpty()
                ? nameEdit
                : getString(modelNameRes);
        DeviceLog.info(TAG + modelName);
        AtlasOobePairingCache.setModelName(modelName);
    }

    private void setNameEditField() {
        // The hint is the default name passed through AtlasTextUtil.addLineBreak and then
        // upper-cased.
        String nameHint = AtlasTextUtil.addLineBreak(getString(modelNameRes), 2);
        nameEditField = findViewById(R.id.atlas_model_naming_edit_field);
        nameEditField.setHint(nameHint.toUpperCase());
        nameEditField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action is consumed; other editor actions return false so the
                // keyboard keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    finalizeModelName(true);
                    handled = true;
                }
                return handled;
            }
        });

    }

    private void setNextButton() {
        nextButton = findViewById(R.id.atlas_model_naming_next_button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalizeModelName(true);
            }
        });
    }

    private void setSkipButton() {
        skipButton = findViewById(R.id.atlas_model_naming_skip_button);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalizeModelName(false);
            }
        });
    }

    private void startFirmwareActivity() {
        Intent fwIntent = new Intent(this, ShoeFirmwareActivity.class);
        fwIntent.putExtra("firmwareDevice", AtlasOobePairingCache.getDevice());
        fwIntent.putExtra("startingFwVersion", AtlasOobePairingCache.getFirmwareVersion());
        fwIntent.putExtra("endingFwVersion", AtlasOobePairingCache.getEndingFwVersion());
        fwIntent.putExtra("hardwareVersion", AtlasOobePairingCache.getHardwareVersion());
        // Reads the name that finalizeModelName stored just before this call.
        fwIntent.putExtra("shoeModel", AtlasOobePairingCache.getModelName());
        startActivityForResult(fwIntent, 1022);
    }

    private void startGearCreationActivity() {
        final Intent oobeGearCreationIntent =
                new Intent(AtlasModelNamingActivity.this, AtlasOobeGearCreationActivity.class);
        startActivityForResult(oobeGearCreationIntent, 1024);
    }

    private void retrieveModelName(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            modelNameRes = savedInstanceState.getInt(ATLAS_MODEL_NAME_KEY);
        } else if (getIntent().getExtras() != null
                && getIntent().getExtras().containsKey(ATLAS_MODEL_NAME_KEY)) {
            // Extras without this key fall through to the default resource below.
            modelNameRes = getIntent().getExtras().getInt(ATLAS_MODEL_NAME_KEY);
        } else {
            setDefaultResource();
        }
    }

    @VisibleForTesting
    protected void finalizeModelName(boolean isFetchedFromEditText) {
        setModelName(isFetchedFromEditText);
        if (AtlasOobePairingCache.hasFwAvailable()) {
            startFirmwareActivity();
        } else {
            startGearCreationActivity();
        }
    }
}
