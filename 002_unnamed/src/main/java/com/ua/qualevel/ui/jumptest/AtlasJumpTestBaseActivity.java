package com.ua.qualevel.ui.jumptest;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ua.qualevel.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.control.jumptest.AtlasJumpTestController;
import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationResultsCallback;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.qualevel.ui.R;

import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;

/**
 * The frame of every jump test screen: a toolbar with a cancel action, a body frame that the screen
 * fills with its own layout, and the app's {@link AtlasJumpTestController}, which hands this screen the results.
 */
public abstract class AtlasJumpTestBaseActivity extends AppCompatActivity implements AtlasCommunicationResultsCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas_jump_test_base);

        Toolbar toolbar = (Toolbar) findViewById(R.id.jump_test_toolbar);
        setSupportActionBar(toolbar);
        if (shouldAddStatusBarHeight()) {
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            toolbar.setPadding(0, id != 0 ? getResources().getDimensionPixelSize(id) : 0, 0, 0);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(shouldShowTitle());
        if (shouldShowTitle()) {
            setTitle(R.string.ua_devices_atlas_jumpTest_title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getJumpTestController().setResultsCallback(this);
    }

    /**
     * Inflates the screen's own layout into the body frame below the toolbar.
     */
    protected void setBodyFrameLayout(int layoutId) {
        FrameLayout bodyFrame = (FrameLayout) findViewById(R.id.jump_test_body_frame);
        LayoutInflater.from(this).inflate(layoutId, bodyFrame, true);
    }

    public AtlasJumpTestController getJumpTestController() {
        return AtlasUiManager.getJumpTestController();
    }

    /**
     * Whether cancelling from this screen takes the user back to the start of the jump test.
     */
    abstract boolean restartJumpTestFromHere();

    @Override
    public void onDeviceConnected() {
    }

    @Override
    public void onDeviceDisconnected() {
    }

    @Override
    public void onJumpTestStopped(int status) {
    }

    @Override
    public void onResultsCalculated(JumpTest jumpTest) {
    }

    protected void clearSelfAssessmentData() {
        getJumpTestController().clearSelfAssessmentData();
    }

    /**
     * Whether the toolbar is padded down by the status bar's height.
     */
    public boolean shouldAddStatusBarHeight() {
        return false;
    }

    public boolean shouldShowConnectionErrorDialog() {
        return true;
    }

    public boolean shouldShowTitle() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_atlas_jump_test, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.jump_test_cancel) {
            DialogInterface.OnClickListener listener = getDialogClickListener();
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(R.string.ua_devices_atlas_jumpTest_cancelDialog_title)
                    .setMessage(R.string.ua_devices_atlas_jumpTest_cancelDialog_message)
                    .setPositiveButton(R.string.ua_devices_atlas_jumpTest_cancelDialog_button_positive, listener)
                    .setNegativeButton(R.string.ua_devices_atlas_jumpTest_cancelDialog_button_negative, listener)
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The cancel dialog's listener: a positive answer ends the jump test screen with result 187.
     */
    protected DialogInterface.OnClickListener getDialogClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    setResult(187);
                    finish();
                }
            }
        };
    }

    protected void trackViewAnalytics(String screen) {
        AtlasAnalyticsUtil.trackViewAnalytics(this, screen);
    }

    protected void trackActionAnalytics(String action, String screen, String label) {
        AtlasAnalyticsUtil.trackActionAnalytics(this, action, screen, label);
    }
}
