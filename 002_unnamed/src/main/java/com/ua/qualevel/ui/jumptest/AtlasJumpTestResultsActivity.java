/*
 * Shows the outcome of a finished jump test and lets the user save it, redo it, or open more info.
 * onCreate finds the views, sets fonts and builds a chart from the controller's jumps, and
 * onResume asks the controller for results. onResultsCalculated stores the result, switches the
 * screen between its valid and failed layouts, and then asks the results helper for the previous
 * test to fill in the score and date. The finish button's listener depends on validity. Both save
 * and redo set a result code, register the finalized callback, start finalizing and disable the
 * buttons until that callback closes the screen. The fields jumpTestResult and previousJumpTest
 * are shared by the score display, the discard logic and the analytics labels.
 */
package com.ua.qualevel.ui.jumptest;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ua.qualevel.control.jumptest.AtlasJumpTestResult;
import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationFinalizedCallback;
import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.jumptest.fatiguereport.report.ReportHelper;
import com.ua.qualevel.ui.jumptest.results.AtlasJumpTestResultsChart;
import com.ua.qualevel.ui.jumptest.results.AtlasJumpTestResultsChartData;
import com.ua.dalnelia.ui.ResourceUtil;
import com.ua.dalnelia.ui.common.util.AlertDialogUtil;

import io.uacf.dataseries.sdk.datapoint.generated.Jump;
import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;

import java.util.Collections;
import java.util.List;

/**
 * Displays the results from the most recently completed Jump Test. {@link AtlasJumpTestResultsActivity#onResultsCalculated(JumpTest)} will be called when
 * results are ready to be displayed to the User. For jump tests where the results are not valid,
 * the values displayed will show "--" to indicate invalid metrics.
 */

public class AtlasJumpTestResultsActivity extends AtlasJumpTestBaseActivity {

    /**
     * Built lazily by getRedoButtonDialog and then reused, so every tap of the redo button refers
     * to the same dialog and its isShowing check can prevent a second copy.
     */
    private AlertDialogUtil alertDialogUtil;

    private Button redoJumpsButton;
    private Button finishButton;

    private TextView resultStatusTextView;
    private TextView airTimeValueTextView;
    private TextView groundContactTimeValueTextView;
    private TextView previousDateTextView;
    private TextView resultsMessageTextView;
    private TextView jumpScorecardTextView;
    private TextView scoreValueTextView;
    private TextView resultsFailedReasonTextView;
    private TextView airTimeUnitsTextView;
    private TextView groundContactTimeUnitsTextView;
    private ImageView headerImageView;
    private ImageView scoreImageView;

    private Button infoButton;

    /**
     * Null until onResultsCalculated runs. discardValidJumpTest changes its result code in place,
     * and the analytics label and score logic read it afterwards.
     */
    JumpTest jumpTestResult;
    /**
     * Set only when the helper's callback fires. It stays null both before that and when no
     * earlier test was found, and in either case the label reads "Baseline".
     */
    JumpTest previousJumpTest;

    /**
     * Registered just before each finalizeJumpTest call in the save and redo paths. When
     * finalizing completes it closes the screen and re-enables the buttons, and the int result is
     * not examined.
     */
    private AtlasCommunicationFinalizedCallback atlasCommunicationFinalizedCallback = new AtlasCommunicationFinalizedCallback() {

        @Override
        public void onJumpTestFinalized(int result) {
            AtlasJumpTestResultsActivity.this.finish();
            enableButtons();
        }
    };

    /**
     * Attached to the finish button only by updateUIForInvalidJumpTestResults. This way the
     * primary button of a failed result starts a redo, while the separate redo button is hidden.
     */
    private View.OnClickListener redoOnClickListenerForFinishButton = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            trackActionAnalytics("Redo Jumps",
                                 "Jump Test Results",
                                 getAnalyticsLabelForCurrentState());

            // Only a VALID result is changed, so on the failed screen this listener serves, the
            // result code normally stays as it is.
            discardValidJumpTest();

            // 86 is the same code used by the redo dialog and by back, while the save path uses
            // 42, so the caller can tell saving apart from every other exit.
            setResult(86);

            // The callback must be set before finalizeJumpTest so that completion reaches
            // atlasCommunicationFinalizedCallback and closes the screen.
            getJumpTestController().setFinalizedCallback(atlasCommunicationFinalizedCallback);

            getJumpTestController().finalizeJumpTest();

            // The buttons are disabled after finalizing starts and stay disabled until the
            // finalized callback runs, which blocks a second save or redo while one is in
            // progress.
            disableButtons();
        }
    };

    /**
     * Attached only by updateUIForValidJumpTestResults, so saving is offered only for a VALID
     * result.
     */
    private View.OnClickListener finalizeJumpTestOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            trackActionAnalytics("Save",
                                 "Jump Test Results",
                                 getAnalyticsLabelForCurrentState());

            // 42 is set only on this save path.
            setResult(42);

            getJumpTestController().setFinalizedCallback(atlasCommunicationFinalizedCallback);

            getJumpTestController().finalizeJumpTest();

            disableButtons();
        }
    };

    /**
     * Its only caller is the finalized callback, which undoes disableButtons.
     */
    private void enableButtons() {
        infoButton.setEnabled(true);
        redoJumpsButton.setEnabled(true);
        finishButton.setEnabled(true);
    }

    private void disableButtons() {
        infoButton.setEnabled(false);
        redoJumpsButton.setEnabled(false);
        finishButton.setEnabled(false);
    }

    /**
     * The order matters: the layout must be set before any findViewById, and setUpFonts
     * dereferences fields that setUpTextViews and setUpButtons fill, so it must run after both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBodyFrameLayout(R.layout.activity_atlas_jump_test_results);

        setUpTextViews();
        setUpImageView();
        setUpButtons();
        setUpFonts();

        // The chart is built once here from the controller's current jumps and is not rebuilt when
        // results arrive later.
        setUpResultsChart();

        trackViewAnalytics("Jump Test Results");
    }

    private void setUpImageView() {
        scoreImageView = (ImageView) findViewById(R.id.atlas_score_image_view);
        headerImageView = (ImageView) findViewById(R.id.jump_test_results_header_image);
    }

    private void setUpTextViews() {
        // Save references for dynamic style changes when valid/invalid.

        resultStatusTextView = (TextView) findViewById(R.id.jump_test_header_title_text_view);
        resultsMessageTextView = (TextView) findViewById(R.id.jump_test_header_subtitle_text_view);
        resultsFailedReasonTextView = (TextView) findViewById(R.id.jump_test_failed_reason_text_view);

        jumpScorecardTextView = (TextView) findViewById(R.id.jump_results_scorecard_text_view);
        scoreValueTextView = (TextView) findViewById(R.id.score_value_text_view);
        previousDateTextView = (TextView) findViewById(R.id.previous_date_text_view);

        airTimeValueTextView = (TextView) findViewById(R.id.air_time_value_text_view);
        airTimeUnitsTextView = (TextView) findViewById(R.id.air_time_units_text_view);
        groundContactTimeValueTextView = (TextView) findViewById(R.id.ground_contact_time_value_text_view);
        groundContactTimeUnitsTextView = (TextView) findViewById(R.id.ground_contact_time_units_text_view);
    }

    /**
     * The finish button gets no listener here. One is attached only when results arrive, so
     * tapping it earlier does nothing.
     */
    private void setUpButtons() {
        // Save references for dynamic style changes when valid/invalid.

        finishButton = (Button) findViewById(R.id.finish_button);

        redoJumpsButton = (Button) findViewById(R.id.redo_jumps_button);
        redoJumpsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Display dialog screen.

                trackViewAnalytics("Redo Jumps");

                trackActionAnalytics("Redo Jumps",
                                     "Jump Test Results",
                                     getAnalyticsLabelForCurrentState());

                // The dialog is cached and shown only if not already visible, so rapid taps do not
                // stack dialogs.
                AlertDialogUtil alertDialog = getRedoButtonDialog();

                if (!alertDialog.isShowing())
                    alertDialog.show();
            }
        });

        infoButton = (Button) findViewById(R.id.jump_results_info_button);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                trackActionAnalytics("Jump Score Info",
                                     "Jump Test Results",
                                     getAnalyticsLabelForCurrentState());

                // Opens the more-info screen. Returning from it triggers onResume again, which
                // asks for the results once more.
                Intent intent = new Intent(AtlasJumpTestResultsActivity.this, AtlasJumpTestMoreInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Built on first use with setCancelable(false), so the user must press a button. Both buttons
     * share one listener, which tells them apart by button id.
     */
    private AlertDialogUtil getRedoButtonDialog() {
        if (alertDialogUtil == null) {
            DialogInterface.OnClickListener listener = getRedoButtonDialogClickListener();
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
                .setCancelable(false)
                .setTitle(R.string.ua_devices_atlas_jumpTest_rejumpDialog_title)
                .setMessage(R.string.ua_devices_atlas_jumpTest_rejumpDialog_message)
                .setPositiveButton(R.string.ua_devices_atlas_jumpTest_cancelDialog_button_positive, listener)
                .setNegativeButton(R.string.ua_devices_atlas_jumpTest_cancelDialog_button_negative, listener);

            alertDialogUtil = new AlertDialogUtil(alertDialog);
        }

        return alertDialogUtil;
    }

    /**
     * Get the {@link android.content.DialogInterface.OnClickListener} that will be used for the {@link AlertDialog} that
     * is shown when the user selects the "Redo Jumps" button.
     */
    protected DialogInterface.OnClickListener getRedoButtonDialogClickListener() {
        return new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // i is the DialogInterface button constant of the button that was pressed.
                switch (i) {
                    case DialogInterface.BUTTON_POSITIVE:

                        trackActionAnalytics("Yes",
                                    "Redo Jumps",
                                    getAnalyticsLabelForCurrentState());

                        // Marks a VALID held result as user-discarded before finalizing, so it no
                        // longer counts as valid and its analytics label becomes "Failed - GCT".
                        discardValidJumpTest();

                        setResult(86);

                        // As with the Redo button on a failed result, the buttons stay disabled
                        // while finalizing runs.
                        getJumpTestController().setFinalizedCallback(atlasCommunicationFinalizedCallback);

                        getJumpTestController().finalizeJumpTest();

                        disableButtons();

                        break;

                    // There is no break here, so No falls through to default, and both No and any
                    // other button just dismiss the dialog.
                    case DialogInterface.BUTTON_NEGATIVE:
                        trackActionAnalytics("No",
                                "Redo Jumps",
                                getAnalyticsLabelForCurrentState());

                    default:
                        dialogInterface.dismiss();
                        break;
                }
            }
        };
    }

    /**
     * Wraps the base class's dialog listener. On a positive click it first discards a valid result
     * and starts finalizing, then always delegates to the base listener for its own handling.
     * Unlike the save and redo paths, it does not register the finalized callback.
     */
    @Override
    protected DialogInterface.OnClickListener getDialogClickListener() {
        final DialogInterface.OnClickListener oldListener = super.getDialogClickListener();

        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (which == DialogInterface.BUTTON_POSITIVE) {
                    discardValidJumpTest();
                    getJumpTestController().finalizeJumpTest();
                }

                oldListener.onClick(dialog, which);
            }
        };
    }

    /**
     * Leaves null and every non-VALID code untouched, so an existing failure reason such as
     * too-few-jumps keeps its own code.
     */
    private void discardValidJumpTest() {
        if ( jumpTestResult != null &&
             jumpTestResult.getResult() == AtlasJumpTestResult.VALID.value ) {
            jumpTestResult.setResult(AtlasJumpTestResult.INVALID_USER_DISCARDED.value);
        }
    }

    private void setUpFonts() {
        AtlasFontHelper atlasFontHelper = AtlasFontHelper.getInstance();

        resultStatusTextView.setTypeface(atlasFontHelper.getTitleTypeface(getApplicationContext()));

        resultsMessageTextView.setTypeface(atlasFontHelper.getRegularTypeface(getApplicationContext()));
        resultsFailedReasonTextView.setTypeface(atlasFontHelper.getRegularTypeface(getApplicationContext()));
        jumpScorecardTextView.setTypeface(atlasFontHelper.getTitleTypeface(getApplicationContext()));
        scoreValueTextView.setTypeface(atlasFontHelper.getTitleTypeface(getApplicationContext()));
        previousDateTextView.setTypeface(atlasFontHelper.getTitleTypeface(getApplicationContext()));
        airTimeValueTextView.setTypeface(atlasFontHelper.getTitleTypeface(getApplicationContext()));
        airTimeUnitsTextView.setTypeface(atlasFontHelper.getTitleTypeface(getApplicationContext()));
        groundContactTimeValueTextView.setTypeface(atlasFontHelper.getTitleTypeface(getApplicationContext()));
        groundContactTimeUnitsTextView.setTypeface(atlasFontHelper.getTitleTypeface(getApplicationContext()));
        finishButton.setTypeface(atlasFontHelper.getTitleTypeface(getApplicationContext()));
        redoJumpsButton.setTypeface(atlasFontHelper.getTitleTypeface(getApplicationContext()));
    }

    /**
     * A null list from the controller is replaced with an empty list, so the chart data never
     * receives null.
     */
    private void setUpResultsChart() {
        List<Jump> jumps = getJumpTestController().getJumps();
        if (jumps == null) {
            jumps = Collections.emptyList();
        }

        AtlasJumpTestResultsChart atlasJumpTestResultsChart = new AtlasJumpTestResultsChart(this);
        AtlasJumpTestResultsChartData atlasJumpTestResultsChartData = new AtlasJumpTestResultsChartData(this, jumps);

        atlasJumpTestResultsChart.setChartData(atlasJumpTestResultsChartData);

        FrameLayout atlasJumpTestResultsChartLayout = (FrameLayout) findViewById(R.id.atlas_jump_test_results_chart);
        atlasJumpTestResultsChartLayout.addView(atlasJumpTestResultsChart);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Results are requested again on every resume, not only on the first one.
        getJumpTestController().getJumpTestResults();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
    * The jump test is not restarted from the results screen.
    */
    @Override
    boolean restartJumpTestFromHere() {
        return false;
    }

    private boolean isValidResult(JumpTest jumpTest) {
        return jumpTest.getResult() == AtlasJumpTestResult.VALID.value;
    }

    /**
     * Update this screen with the given Jump Test Results. This method is responsible for setting any
     * text or image changes depending on if the jump test results passed.
     *
     * @param jumpTestResults Results for this round of jump test.
     */
    private void updateUIForValidJumpTestResults(JumpTest jumpTestResults) {

        headerImageView.setImageResource(R.drawable.atlas_results_success_header);

        resultsMessageTextView.setVisibility(View.VISIBLE);

        redoJumpsButton.setVisibility(View.VISIBLE);

        resultsFailedReasonTextView.setVisibility(View.INVISIBLE);

        // Valid results use the main text color. The failed layout uses the units color instead,
        // which sets the metric values apart visually.
        int scoreValueTextViewColor = ResourceUtil.getColor(this, R.color.atlas_jump_results_text_color);

        resultStatusTextView.setText(R.string.ua_devices_atlas_jumpTest_results_header_title_success);

        // The averages are formatted by ReportHelper.formatScore, while the failed layout shows
        // "--" in their place.
        airTimeValueTextView.setText(ReportHelper.formatScore(jumpTestResults.getAirTimeAverage()));
        airTimeValueTextView.setTextColor(scoreValueTextViewColor);

        airTimeUnitsTextView.setText(R.string.ua_devices_atlas_jumpTest_results_scorecard_air_time_label);

        groundContactTimeValueTextView.setText(ReportHelper.formatScore(jumpTestResults.getGroundContactTimeAverage()));
        groundContactTimeValueTextView.setTextColor(scoreValueTextViewColor);

        // The save listener is bound here and the redo listener in the failed layout, so the
        // finish button always follows the most recent result.
        finishButton.setOnClickListener(finalizeJumpTestOnClickListener);
        finishButton.setText(R.string.ua_devices_atlas_jumpTest_results_primary_button_success);
    }

    /**
     * Update this screen with the given Jump Test Results. This method is responsible for setting any
     * text or image changes depending on if the jump test results passed.
     *
     * @param jumpTestResult Results for this round of jump test.
     */
    private void updateUIForInvalidJumpTestResults(JumpTest jumpTestResult) {

        headerImageView.setImageResource(R.drawable.atlas_results_failed_header);

        resultsMessageTextView.setVisibility(View.GONE);

        // Hidden because in the failed layout the finish button itself becomes the redo action.
        redoJumpsButton.setVisibility(View.INVISIBLE);

        resultsFailedReasonTextView.setVisibility(View.VISIBLE);

        int scoreValueTextViewColor = ResourceUtil.getColor(this, R.color.atlas_jump_results_units_text_color);

        resultStatusTextView.setText(R.string.ua_devices_atlas_jumpTest_results_header_title_failure);

        int result = jumpTestResult.getResult();

        // Only protocol and too-few-jumps failures set a reason. For a user discard, or any other
        // code, the reason view keeps whatever text it already had.
        if (result == AtlasJumpTestResult.INVALID_INCORRECT_PROTOCOL.value) {
            resultsFailedReasonTextView.setText(R.string.ua_devices_atlas_jumpTest_results_scorecard_rationale_ground_time);
        } else if (result == AtlasJumpTestResult.INVALID_TOO_FEW_JUMPS.value) {
            resultsFailedReasonTextView.setText(R.string.ua_devices_atlas_jumpTest_results_scorecard_rationale_insufficient_jumps);
        } else if (result == AtlasJumpTestResult.INVALID_USER_DISCARDED.value) {
            // Leave text unchanged as is.
        }

        // "--" replaces both metric values, which makes it clear they are not valid.
        airTimeValueTextView.setText(AtlasJumpTestResultsHelper.JUMP_TEST_FAILED_DISPLAY_STRING);
        airTimeValueTextView.setTextColor(scoreValueTextViewColor);

        String airTimeUnitsText = getResources().getString(R.string.ua_devices_atlas_jumpTest_results_scorecard_air_time_label);
        airTimeUnitsTextView.setText(airTimeUnitsText);

        groundContactTimeValueTextView.setText(AtlasJumpTestResultsHelper.JUMP_TEST_FAILED_DISPLAY_STRING);
        groundContactTimeValueTextView.setTextColor(scoreValueTextViewColor);

        finishButton.setOnClickListener(redoOnClickListenerForFinishButton);
        finishButton.setText(R.string.ua_devices_atlas_jumpTest_results_primary_button_failure);

        // The failed background is set only here, and the valid layout does not set a background.
        RelativeLayout jumpingView = (RelativeLayout) findViewById(R.id.jump_test_results_blur_view);
        jumpingView.setBackgroundResource(R.drawable.test_results_background_fail);
    }

    @Override
    public void onBackPressed() {
        // Back uses the same result code 86 as redo, so leaving this way is reported the same as a
        // redo.
        setResult(86);
        super.onBackPressed();
    }

    @Override
    public void onResultsCalculated(final JumpTest jumpTestResults) {

        // The result is stored before the UI update and calculateJumpScore, because the score,
        // discard and analytics code all read this field rather than the parameter.
        jumpTestResult = jumpTestResults;

        if (isValidResult(jumpTestResults)) {
            updateUIForValidJumpTestResults(jumpTestResults);
        } else {
            updateUIForInvalidJumpTestResults(jumpTestResults);
        }

        // The score is filled in later and asynchronously. Until the helper's callback runs, the
        // score and date views keep their layout values.
        calculateJumpScore();
    }

    /**
     * Fetches the jump test performed before the day of the just-calculated jump test and
     * updates the score difference between the two.
     */
    private void calculateJumpScore() {

        // We always show the score, but if we cannot get an old jump test then
        // we assume this was the first jump test and it becomes the baseline.

        // Show jump score if we have previous jump test and latest jump test was successful.
        // Otherwise, just show latest and only baseline date.

       AtlasJumpTestResultsHelper.getPreviouslyPerformedJumpTestFromJumpTest(jumpTestResult, new AtlasJumpTestResultsHelperCallback() {
           // This runs whenever the helper's read completes. The helper skips calling back at all
           // if jumpTestResult is null.
           @Override
           public void onPreviousJumpTestFetched(@Nullable JumpTest previousJumpTest) {
               // Update UI with Jump Score and Previous Date.
               updateJumpScoreUIForPreviousJumpTest(previousJumpTest);
           }
       });

    }

    /**
     * Update the value in the score TextView with the resulting score difference. {@code previousJumpTest}
     * may be null here if it couldn't be found. This method accounts for this case.
     *
     * @param previousJumpTest The (possibly null) jump test performed before the just-completed jump test.
     */
    private void updateJumpScoreUIForPreviousJumpTest(@Nullable JumpTest previousJumpTest) {

        // Stored for getAnalyticsLabelForCurrentState, which labels a VALID result "Successful"
        // only once this is non-null.
        this.previousJumpTest = previousJumpTest;

        // These defaults show "--" in the units color with no arrow image. They apply whenever
        // there is no previous test or the current result is not VALID.
        int scoreValueTextViewColor = ResourceUtil.getColor(this, R.color.atlas_jump_results_units_text_color);
        String scoreValueTextViewString = AtlasJumpTestResultsHelper.JUMP_TEST_FAILED_DISPLAY_STRING;

        String previousDateTextViewString = getPreviousDateString(previousJumpTest);

        int scoreImage = 0;

        // Score must be earned on a valid jump test AND there must be a previous jump test to compare against.
        if ( previousJumpTest != null && isValidResult(jumpTestResult) ) {
            scoreValueTextViewColor = ResourceUtil.getColor(this, R.color.atlas_jump_results_text_color);
            // Example: a current air-time average of 0.75 against a previous 0.5 gives 0.25, which
            // displays as "250" with the up arrow. Reversing the two gives -0.25, which displays
            // as "250" with the down arrow.
            float scoreValueFloat = jumpTestResult.getAirTimeAverage() - previousJumpTest.getAirTimeAverage();
            // The sign is dropped because the arrow shows direction. Casting to int truncates, so
            // a difference of 0.0009 shows "0" but still gets the up arrow, because the comparison
            // below uses the unscaled float.
            int scoreValueInt = (int) Math.abs(scoreValueFloat * 1000);
            scoreValueTextViewString = Integer.toString(scoreValueInt);

            // Equal averages match neither branch, so scoreImage stays 0 and no arrow is shown.
            if (scoreValueFloat > 0) {
                // Up
                scoreImage = R.drawable.atlas_results_score_up;
            } else if (scoreValueFloat < 0) {
                // Down
                scoreImage = R.drawable.atlas_results_score_down;
            }
        }

        // Update Jump score UI.

        // The two TextViews retrieved by these calls are shared by the valid and invalid results cases, but
        // we have to update them differently depending on if the result as a whole was valid.

        scoreValueTextView.setTextColor(scoreValueTextViewColor);
        scoreValueTextView.setText(scoreValueTextViewString);

        previousDateTextView.setText(previousDateTextViewString);

        // On Android, resource id 0 clears the background, which removes any arrow left from an
        // earlier call.
        scoreImageView.setBackgroundResource(scoreImage);
    }

    private String getPreviousDateString(@Nullable JumpTest previousJumpTest) {

        String previousDateTextViewString;

        if (previousJumpTest != null) {
            // The previous test's end time is formatted as "M/d", meaning month and day without
            // leading zeros, and substituted into the difference label's format placeholder.
            String jumpTestResultWithFormat = AtlasJumpTestResultsHelper.getJumpTestDateWithFormat(previousJumpTest, AtlasJumpTestResultsHelper.MONTH_DATE_FORMAT);
            String differenceLabelString = getResources().getString(R.string.ua_devices_atlas_jumpTest_results_scorecard_difference_label);
            previousDateTextViewString = String.format(differenceLabelString, jumpTestResultWithFormat);
        } else {
            // When no previous test exists, this test is shown as the baseline.
            previousDateTextViewString = getResources().getString(R.string.ua_devices_atlas_jumpTest_results_baseline_label);
        }

        return previousDateTextViewString;
    }

    @Override
    public boolean shouldShowConnectionErrorDialog() {
        return false;
    }

    @Override
    public boolean shouldShowTitle() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only analytics are added here, and the cancel action itself is left to the base class.
        if (item.getItemId() == R.id.jump_test_cancel) {
            trackActionAnalytics("Cancel Jump Test",
                                 "Jump Test Results",
                                 getAnalyticsLabelForCurrentState());
        }

        return super.onOptionsItemSelected(item);
    }

    private String getAnalyticsLabelForCurrentState() {
        // Before results have arrived there is no state to label, so an empty label is used.
        // Every non-valid result other than too-few-jumps, including a discard, is labeled "GCT".
        if (jumpTestResult == null) {
            return "";
        }
        if (jumpTestResult.getResult() == AtlasJumpTestResult.VALID.value) {
            // previousJumpTest is also null before the async fetch returns, so an action taken in
            // that window on a valid result is labeled "Baseline".
            return previousJumpTest == null
                    ? "Baseline"
                    : "Successful";
        }
        else if (jumpTestResult.getResult() == AtlasJumpTestResult.INVALID_TOO_FEW_JUMPS.value ) {
            return "Failed - <6 Jumps";
        }

        return "Failed - GCT";
    }
}
