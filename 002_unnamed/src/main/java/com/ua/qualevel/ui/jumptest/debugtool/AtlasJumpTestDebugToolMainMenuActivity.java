/*
 * Main menu of the jump test debug tool. It toggles a stored flag for same-day jump test
 * verification, opens the add-test-result and set-state screens, and clears all jump data after
 * the user confirms. The switch reads the stored flag once during setup and writes it back on
 * every change. To clear data, the screen registers the debug tool helper with the jump test
 * manager, disables all three buttons while helper.nukeItAll runs, and enables them again in the
 * helper's callback. When the add-test-result screen returns, this activity passes its result code
 * up to its own caller and closes.
 */
package com.ua.qualevel.ui.jumptest.debugtool;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.ua.qualevel.control.jumptest.AtlasJumpTestDebugToolPreferenceManager;
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestDebugToolHelper;
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestDebugToolHelperCallback;
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager;
import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;
import com.ua.dalnelia.ui.common.util.AlertDialogUtil;

/**
 * Atlas Jump Test Debug Tool - Main Menu Activity
 */
public class AtlasJumpTestDebugToolMainMenuActivity extends AppCompatActivity {

    // Constants
    private static final int ADD_TEST_RESULT_REQUEST = 1337;

    // Views
    private Switch jumpTestVerificationSwitch;
    /**
     * The buttons are kept as fields so disableAllButtons and enableAllButtons can switch them
     * together while a clear is running.
     */
    private Button addTestResultButton;
    private Button setStateButton;
    private Button clearAllJumpDataButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setUpToolbar and setUpUIElements, because both look up
        // views inside it.
        setContentView(R.layout.activity_atlas_jump_test_debug_tool_main_menu);
        setUpToolbar();
        setUpUIElements();
    }

    // ----------------
    // View Setup
    // ----------------

    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.devices_toolbar);
        setSupportActionBar(toolbar);

        // This runs after setSupportActionBar, so these settings apply to the toolbar found above.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The up indicator is drawn with the clear icon, and tapping it reaches the
        // android.R.id.home case in onOptionsItemSelected, which closes the screen.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.atlas_clear);

        FrameLayout actionBarCenterFrame = (FrameLayout) toolbar.findViewById(com.ua.dalnelia.ui.R.id.toolbar_center_frame);
        // The title is inflated with attachToRoot false, so it is added only once the center frame
        // has been emptied below.
        LinearLayout toolbarTitle = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.toolbar_atlas_title, actionBarCenterFrame, false);
        TextView toolbarTextView = (TextView) toolbarTitle.findViewById(R.id.title);

        Typeface titleTypeFace = AtlasFontHelper.getInstance().getTitleTypeface(getApplicationContext());
        toolbarTextView.setTypeface(titleTypeFace);
        toolbarTextView.setText("Debug Tool - Main Menu");

        // The default title is hidden so that only the centered custom title shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        actionBarCenterFrame.removeAllViews();
        actionBarCenterFrame.addView(toolbarTitle);
    }

    private void setUpUIElements() {
        setUpSwitch();
        setUpButtons();
    }

    private void setUpSwitch() {
        jumpTestVerificationSwitch = (Switch) findViewById(R.id.jumpTestVerificationSwitch);
        // The listener is attached before setChecked below. If the stored value is true, restoring
        // it fires this listener, which writes the same value back.
        jumpTestVerificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AtlasJumpTestDebugToolPreferenceManager.sharedInstance()
                        .setShouldPerformSameDayJumpTestVerification(isChecked);
            }
        });

        // Update switch status
        boolean verification = AtlasJumpTestDebugToolPreferenceManager.sharedInstance()
                .getShouldPerformSameDayJumpTestVerification();
        jumpTestVerificationSwitch.setChecked(verification);
    }

    private void setUpButtons() {
        // addTestResultButton
        addTestResultButton = (Button) findViewById(R.id.addTestResultButton);
        addTestResultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AtlasJumpTestDebugToolMainMenuActivity.this,
                        AtlasJumpTestDebugToolAddTestResultActivity.class);
                // The screen is started for a result so that onActivityResult can recognise its
                // return by ADD_TEST_RESULT_REQUEST.
                startActivityForResult(intent, ADD_TEST_RESULT_REQUEST);
            }
        });

        // setStateButton
        setStateButton = (Button) findViewById(R.id.setStateButton);
        setStateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AtlasJumpTestDebugToolMainMenuActivity.this,
                        AtlasJumpTestDebugToolSetStateActivity.class);
                // This screen is started without a request code, so its return triggers nothing
                // here.
                startActivity(intent);
            }
        });

        // clearAllJumpDataButton
        clearAllJumpDataButton = (Button) findViewById(R.id.clearAllJumpDataButton);
        clearAllJumpDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearButtonDialog();
            }
        });
    }

    // ----------------
    // Clear Button Press
    // ----------------

    private void showClearButtonDialog() {
        DialogInterface.OnClickListener listener = getClearDataButtonDialogClickListener();
        // The dialog cannot be cancelled, so it closes only through one of its two buttons, and
        // both buttons share one listener that tells them apart by which.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("Clear All Data?")
                .setMessage("Are you sure you want to clear all data? This operation cannot be undone.")
                .setPositiveButton(R.string.ua_devices_atlas_jumpTest_cancelDialog_button_positive, listener)
                .setNegativeButton(R.string.ua_devices_atlas_jumpTest_cancelDialog_button_negative, listener);
        AlertDialogUtil util = new AlertDialogUtil(builder);
        util.show();
    }

    /**
     * The listener clears all data on the positive button and only dismisses the dialog for any
     * other button.
     */
    protected DialogInterface.OnClickListener getClearDataButtonDialogClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // User confirmed. Clear data
                    case DialogInterface.BUTTON_POSITIVE:
                        AtlasJumpTestDebugToolHelper helper = AtlasJumpTestDebugToolHelper.getInstance();
                        // The manager is pointed at the helper before clearing, the same step the
                        // set-state screen takes before it clears.
                        AtlasJumpTestManager.getInstance().setStoreInDebugToolHelper(helper);
                        // The buttons stay disabled until onDataCleared runs, which keeps the user
                        // from starting another action during the clear.
                        disableAllButtons();
                        helper.nukeItAll(new AtlasJumpTestDebugToolHelperCallback() {
                            @Override
                            public void onDataCleared() {
                                enableAllButtons();
                                Toast.makeText(AtlasJumpTestDebugToolMainMenuActivity.this,
                                        "All Data cleared", Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;

                    // Nothing to do
                    default:
                        // This covers the negative button, which leaves all data untouched.
                        dialog.dismiss();
                        break;
                }
            }
        };
    }

    private void disableAllButtons() {
        addTestResultButton.setEnabled(false);
        setStateButton.setEnabled(false);
        clearAllJumpDataButton.setEnabled(false);
    }

    private void enableAllButtons() {
        addTestResultButton.setEnabled(true);
        setStateButton.setEnabled(true);
        clearAllJumpDataButton.setEnabled(true);
    }

    // ---------------
    // OnClick
    // ---------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            // The home item is the clear-icon up indicator, and finishing here sets no result.
            case android.R.id.home:
                finish();
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    // ----------------
    // Activity Callback
    // ----------------

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add-test-result request is handled. Its result code is forwarded unchanged, so
        // RESULT_OK from that screen becomes this menu's result, and the menu then closes so its
        // caller sees that result straight away.
        if (requestCode == ADD_TEST_RESULT_REQUEST) {
            setResult(resultCode);
            finish();
        }
    }
}
