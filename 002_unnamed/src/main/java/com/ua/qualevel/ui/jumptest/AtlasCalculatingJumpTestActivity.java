/*
 * Shows the calculating stage of a jump test: an animation runs while a 10-second timer waits for
 * the test to stop. A stop event or a timeout moves the animation to JUMP_SUCCESSFUL, and when the
 * animations finish the callback opens the results screen once. Events that arrive while the
 * screen is paused or the cancel dialog is open are kept in flags and replayed in onResume or on
 * dialog dismissal. The paused-event flags and the started flag are saved and restored with
 * instance state.
 */
package com.ua.qualevel.ui.jumptest;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.UaCountDownRing;
import com.ua.qualevel.ui.jumptest.animation.AtlasCalculatingJumpTestAnimationUtility;
import com.ua.dalnelia.ui.ResourceUtil;
import com.ua.dalnelia.ui.TimedEventCallback;
import com.ua.dalnelia.ui.TimedEventController;

public class AtlasCalculatingJumpTestActivity extends AtlasJumpTestBaseActivity {

    /**
     * 1000 * 10 ms, that is 10 seconds before a timeout is acted on.
     */
    public static final long MAXIMUM_WAIT_TIME = 1000 * 10;

    private TimedEventController maximumWaitTimer = new TimedEventController();

    private UaCountDownRing jumpRing;

    private ImageView uaLogo;

    private TextView title;

    private AtlasCalculatingJumpTestAnimationUtility atlasCalculatingJumpTestAnimationUtility;

    /**
     * Set when the timer fires while paused; onResume replays the timeout and clears it.
     */
    private boolean timedOutWhilePaused;

    /**
     * True between onPause and onResume; decides whether events act now or are deferred.
     */
    private boolean screenIsPaused;

    private static final String TIMED_OUT_WHILE_PAUSED = "timedOutWhilePaused";
    private static final String RESULTS_ACTIVITY_STARTED = "resultsActivityStarted";
    private static final String RESULTS_RECEIVED_WHILE_PAUSED = "resultsReceivedWhilePaused";
    private boolean resultsActivityIsStarted;
    private boolean resultsReceivedWhilePaused;
    private boolean resultsReceivedWhileDialogWasShown;

    /**
     * The finished state is ignored: every finish leads to the results screen.
     */
    private AtlasCalculatingJumpTestAnimationUtility.AnimationCallback animationCallback = new AtlasCalculatingJumpTestAnimationUtility.AnimationCallback() {
        @Override
        public void onAnimationsFinished(AtlasCalculatingJumpTestAnimationUtility.State stateWhenFinished) {
            startResultsActivity();
        }
    };

    private boolean isShowingCancelDialog;

    private void startResultsActivity() {
        // The flag makes repeat calls no-ops, so the results screen opens at most once; stopping
        // the timer keeps a later timeout from driving the animation again.
        if (!resultsActivityIsStarted) {
            // Just to make sure we don't double start it.
            resultsActivityIsStarted = true;
            maximumWaitTimer.stopTimer();
            Intent intent = new Intent(this, AtlasJumpTestResultsActivity.class);
            startActivityForResult(intent, 1337);
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBodyFrameLayout(R.layout.activity_atlas_calculating_jump_test);

        title = (TextView) findViewById(R.id.atlas_calculating_title_text);
        jumpRing = (UaCountDownRing) findViewById(R.id.atlas_jump_progress_bar);
        uaLogo = (ImageView) findViewById(R.id.ua_logo_image_view);

        customizeToolbar();
        updateFonts();

        // The callback stops the timer itself; while paused it only records the timeout, since the
        // UI transition must wait for onResume.
        maximumWaitTimer.startTimer(MAXIMUM_WAIT_TIME, new TimedEventCallback() {
            @Override
            public void timerEventTriggered() {
                maximumWaitTimer.stopTimer();
                if (screenIsPaused) {
                    timedOutWhilePaused = true;
                }
                else {
                    performTimeOutProcedures();
                }
            }
        });
        // So that we don't start counting yet
        maximumWaitTimer.pauseTimer();

        atlasCalculatingJumpTestAnimationUtility = new AtlasCalculatingJumpTestAnimationUtility(jumpRing, uaLogo, title);

        trackViewAnalytics("Jump Test Calculating");
    }

    /**
     * A timeout is treated like a stop: the animation goes to JUMP_SUCCESSFUL and the controller
     * is told to stop the test.
     */
    private void performTimeOutProcedures() {
        atlasCalculatingJumpTestAnimationUtility.nextState(AtlasCalculatingJumpTestAnimationUtility.State.JUMP_SUCCESSFUL);
        AtlasUiManager.getJumpTestController().stopJumpTest();
    }

    private void customizeToolbar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        final int backgroundColor = ResourceUtil.getColor(this, R.color.atlas_jump_background_end_color);
        final ColorDrawable backgroundColorDrawable = new ColorDrawable(backgroundColor);
        actionBar.setBackgroundDrawable(backgroundColorDrawable);
        findViewById(R.id.toolbar_shadow).setVisibility(View.GONE);
    }

    private void updateFonts() {
        // Sets a typeface for a specific Text View
        TextView jumpCalculating = (TextView) findViewById(R.id.atlas_calculating_title_text);
        jumpCalculating.setTypeface(AtlasFontHelper.getInstance().getXlTypeface(getApplicationContext()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The callback is registered before any replay below, so animations finished by a replayed
        // event can reach startResultsActivity.
        atlasCalculatingJumpTestAnimationUtility.register(animationCallback);
        atlasCalculatingJumpTestAnimationUtility.start();
        // This is where the timer, paused in onCreate, starts counting; onPause does not pause it,
        // so it keeps running in the background and its callback then only sets
        // timedOutWhilePaused.
        maximumWaitTimer.resumeTimer();
        // Cleared before the replays so that later events act at once.
        screenIsPaused = false;
        // Replays events that arrived while paused. Each flag is cleared once its event is
        // replayed.
        if (timedOutWhilePaused) {
            timedOutWhilePaused = false;
            performTimeOutProcedures();
        }
        if (resultsReceivedWhilePaused) {
            resultsReceivedWhilePaused = false;
            atlasCalculatingJumpTestAnimationUtility.nextState(AtlasCalculatingJumpTestAnimationUtility.State.JUMP_SUCCESSFUL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering means animations can't open the results screen while the activity is in
        // the background.
        atlasCalculatingJumpTestAnimationUtility.unRegister(animationCallback);
        atlasCalculatingJumpTestAnimationUtility.stop();
        screenIsPaused = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these three flags are kept; the timer and the dialog flags start fresh after
        // recreation.
        outState.putBoolean(TIMED_OUT_WHILE_PAUSED, timedOutWhilePaused);
        outState.putBoolean(RESULTS_ACTIVITY_STARTED, resultsActivityIsStarted);
        outState.putBoolean(RESULTS_RECEIVED_WHILE_PAUSED, resultsReceivedWhilePaused);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs before onResume, so restored flags are in place when onResume replays them.
        timedOutWhilePaused = savedInstanceState.getBoolean(TIMED_OUT_WHILE_PAUSED);
        resultsActivityIsStarted = savedInstanceState.getBoolean(RESULTS_ACTIVITY_STARTED);
        resultsReceivedWhilePaused = savedInstanceState.getBoolean(RESULTS_RECEIVED_WHILE_PAUSED);
    }

    @Override
    boolean restartJumpTestFromHere() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The result code is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        setResult(86);
        super.onBackPressed();
    }

    @Override
    protected DialogInterface.OnClickListener getDialogClickListener() {

        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Positive confirms the cancel: stop the timer, clear self-assessment data, return
                // result 187 and finish. Negative resumes the timer and falls through to default;
                // any other button dismisses without resuming it. Both then replay a stop that
                // arrived while the dialog was open.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        maximumWaitTimer.stopTimer();
                        clearSelfAssessmentData();
                        dialog.dismiss();
                        setResult(187);
                        finish();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        maximumWaitTimer.resumeTimer();
                    default:
                        dialog.dismiss();
                        isShowingCancelDialog = false;
                        if (resultsReceivedWhileDialogWasShown) {
                            atlasCalculatingJumpTestAnimationUtility.nextState(AtlasCalculatingJumpTestAnimationUtility.State.JUMP_SUCCESSFUL);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Choosing cancel pauses the timer and sets isShowingCancelDialog, so a stop arriving now
        // is deferred until the dialog listener handles a button.
        if (item.getItemId() == R.id.jump_test_cancel) {
            trackActionAnalytics("Cancel Jump Test", "Jump Test Calculating", null);
            if (!isShowingCancelDialog) {
                isShowingCancelDialog = true;
            }
            maximumWaitTimer.pauseTimer();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onJumpTestStopped(int status) {
        // Stopping the timer first keeps a timeout from also firing. An open cancel dialog takes
        // precedence over a paused screen when deferring the stop.
        maximumWaitTimer.stopTimer();

        if (isShowingCancelDialog) {
            resultsReceivedWhileDialogWasShown = true;
        }
        else if (screenIsPaused) {
            resultsReceivedWhilePaused = true;
        }
        else {
            atlasCalculatingJumpTestAnimationUtility.nextState(AtlasCalculatingJumpTestAnimationUtility.State.JUMP_SUCCESSFUL);
        }
    }

    @Override
    public boolean shouldShowConnectionErrorDialog() {
        return false;
    }

    @Override
    public boolean shouldAddStatusBarHeight() {
        return true;
    }
}
