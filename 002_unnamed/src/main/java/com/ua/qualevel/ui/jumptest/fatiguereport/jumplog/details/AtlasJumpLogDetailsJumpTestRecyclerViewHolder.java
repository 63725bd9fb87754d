/*
 * Fills the jump-test summary row with the test's average air time and ground contact time. The
 * score area shows how the current test's average air time differs from the previous test's. setUp
 * looks up the views and applies the title typeface. bind then stores both tests and writes every
 * field from them. Without a previous test, a placeholder, a baseline label and no arrow are
 * shown.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog.details;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.jumptest.AtlasJumpTestResultsHelper;
import com.ua.qualevel.ui.jumptest.fatiguereport.report.ReportHelper;
import com.ua.dalnelia.ui.ResourceUtil;

import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;

public class AtlasJumpLogDetailsJumpTestRecyclerViewHolder extends AtlasJumpLogDetailsRecyclerViewHolder {

    private TextView jumpScoreValueTextView;
    private ImageView jumpScoreImageView;
    private TextView previousDateTextView;
    private TextView airTimeValueTextView;
    private TextView airTimeUnitsTextView;
    private TextView groundContactTimeValueTextView;
    private TextView groundContactTimeUnitsTextView;

    /**
     * Set by bind and read by the update methods, so bind must run before either of them; jumpTest
     * must not be null.
     */
    private JumpTest jumpTest;
    private JumpTest previousJumpTest;

    public AtlasJumpLogDetailsJumpTestRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void setUp(View itemView) {
        jumpScoreValueTextView = (TextView) itemView.findViewById(R.id.score_value_text_view);
        jumpScoreImageView = (ImageView) itemView.findViewById(R.id.atlas_score_image_view);
        previousDateTextView = (TextView) itemView.findViewById(R.id.previous_date_text_view);
        airTimeValueTextView = (TextView) itemView.findViewById(R.id.air_time_value_text_view);
        airTimeUnitsTextView = (TextView) itemView.findViewById(R.id.air_time_units_text_view);
        groundContactTimeValueTextView = (TextView) itemView.findViewById(R.id.ground_contact_time_value_text_view);
        groundContactTimeUnitsTextView = (TextView) itemView.findViewById(R.id.ground_contact_time_units_text_view);

        Typeface typeface = AtlasFontHelper.getInstance().getTitleTypeface(itemView.getContext());
        jumpScoreValueTextView.setTypeface(typeface);
        previousDateTextView.setTypeface(typeface);
        airTimeValueTextView.setTypeface(typeface);
        airTimeUnitsTextView.setTypeface(typeface);
        groundContactTimeValueTextView.setTypeface(typeface);
        groundContactTimeUnitsTextView.setTypeface(typeface);
    }

    public void bind(JumpTest jumpTest, JumpTest previousJumpTest) {
        this.jumpTest = jumpTest;
        this.previousJumpTest = previousJumpTest;
        updateTextViewsWithJumpTest();
    }

    private void updateTextViewsWithJumpTest() {
        airTimeValueTextView.setText(ReportHelper.formatScore(jumpTest.getAirTimeAverage()));
        groundContactTimeValueTextView.setText(ReportHelper.formatScore(jumpTest.getGroundContactTimeAverage()));

        updateJumpScoreUIWithPreviousJumpTest();
    }

    private void updateJumpScoreUIWithPreviousJumpTest() {
        int drawable;
        String scoreValueText;
        String previousDateString = getPreviousDateString(previousJumpTest);
        // The units color is the default, used for the "--" placeholder when there is no previous
        // test.
        int textColor = ResourceUtil.getColor(jumpScoreValueTextView.getContext(), R.color.atlas_jump_results_units_text_color);
        if (previousJumpTest == null) {
            scoreValueText = "--";
            drawable = 0;
        } else {
            textColor = ResourceUtil.getColor(jumpScoreValueTextView.getContext(), R.color.atlas_jump_results_text_color);
            float rawDifference = jumpTest.getAirTimeAverage() - previousJumpTest.getAirTimeAverage();
            // The difference is scaled by 1000, cast to int (truncating toward zero) and shown
            // without a sign. For example, averages of 0.75 and 0.5 give 0.25, which shows as
            // "250" with the up arrow.
            scoreValueText = Integer.toString(Math.abs((int) (rawDifference * 1000)));
            // The sign picks the arrow: up for a rise, down for a fall, none when the two averages
            // are equal.
            if (rawDifference > 0) {
                drawable = R.drawable.atlas_results_score_up;
            } else if (rawDifference < 0) {
                drawable = R.drawable.atlas_results_score_down;
            } else {
                drawable = 0;
            }
        }

        jumpScoreValueTextView.setTextColor(textColor);
        jumpScoreValueTextView.setText(scoreValueText);
        previousDateTextView.setText(previousDateString);
        // A resource id of 0 clears the background, so no arrow is shown.
        jumpScoreImageView.setBackgroundResource(drawable);
    }

    private String getPreviousDateString(JumpTest previousJumpTest) {
        String dateText;
        if (previousJumpTest != null) {
            // The previous test's date, formatted month/day such as "3/7", is inserted into the
            // localized comparison label.
            String previousDate = AtlasJumpTestResultsHelper.getJumpTestDateWithFormat(previousJumpTest, "M/d");
            String vsString = jumpScoreValueTextView.getContext().getResources().getString(R.string.ua_devices_atlas_jumpTest_results_scorecard_difference_label);
            dateText = String.format(vsString, previousDate);
        } else {
            // Without a previous test, the baseline label is shown instead of a comparison date.
            dateText = jumpScoreValueTextView.getContext().getResources().getString(R.string.ua_devices_atlas_jumpTest_results_baseline_label);
        }

        return dateText;
    }

}
