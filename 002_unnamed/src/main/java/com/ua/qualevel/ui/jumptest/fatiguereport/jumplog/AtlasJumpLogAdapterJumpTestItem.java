/*
 * Precomputes, once at construction, everything a jump test row shows: the day label, the time
 * label and the background color picked from the test's performance values. The day label is left
 * unset for tests performed today. For other tests it uses a weekday pattern if the test is from
 * this week, and a month/day pattern if it is older. The getters then hand these stored values to
 * the row view holder without further work.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ua.qualevel.control.jumptest.AtlasJumpTestPerformance;
import com.ua.qualevel.control.jumptest.AtlasJumpTestPerformanceDetail;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.jumptest.AtlasJumpTestResultsHelper;

import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;

/**
 * Object for storing information that will be used to update a jump test row in the RecyclerView
 */
public class AtlasJumpLogAdapterJumpTestItem extends AtlasJumpLogAdapterListItem {

    private JumpTest jumpTest;
    private boolean jumpTestWasPerformedToday;
    private String performedOnDayDate;
    private String performedAtTime;
    private int backgroundColorRes;

    public AtlasJumpLogAdapterJumpTestItem(@NonNull JumpTest jumpTest, boolean performedToday, boolean performedThisWeek) {
        this.jumpTest = jumpTest;
        this.jumpTestWasPerformedToday = performedToday;

        // Only tests not performed today get a day label, so getJumpTestPerformedOnDay returns
        // null for today's rows and the view holder shows its own today text instead.
        if (!jumpTestWasPerformedToday) {
            calculatePerformedOnDay(performedThisWeek);
        }
        calculatePerformedAtTime();
        calculatePerformanceBackgroundColor();
    }

    private void calculatePerformedOnDay(boolean performedThisWeek) {
        String dateFormat = "EEE";
        if (!performedThisWeek) {
            dateFormat = "M/d";
        }
        this.performedOnDayDate = AtlasJumpTestResultsHelper.getJumpTestDateWithFormat(this.jumpTest, dateFormat);
    }

    private void calculatePerformedAtTime() {
        this.performedAtTime = AtlasJumpTestResultsHelper.getJumpTestDateWithFormat(this.jumpTest, "h:mm a");
    }

    private void calculatePerformanceBackgroundColor() {
        int performance = this.jumpTest.getPerformance();
        int performanceDetail = this.jumpTest.getPerformanceDetail();

        // A repeated test gets the no-performance color whatever its performance value, because
        // this check runs first; a performance value matching none of BELOW, NORMAL or ABOVE also
        // falls back to that color.
        if (performanceDetail == AtlasJumpTestPerformanceDetail.REPEATED_TEST.value) {
            this.backgroundColorRes = R.color.atlas_jump_log_row_score_no_performance;
        } else if (performance == AtlasJumpTestPerformance.BELOW.value) {
            this.backgroundColorRes = R.color.atlas_jump_log_row_score_below_performance;
        } else if (performance == AtlasJumpTestPerformance.NORMAL.value) {
            this.backgroundColorRes = R.color.atlas_jump_log_row_score_normal_performance;
        } else if (performance == AtlasJumpTestPerformance.ABOVE.value) {
            this.backgroundColorRes = R.color.atlas_jump_log_row_score_above_performance;
        } else {
            this.backgroundColorRes = R.color.atlas_jump_log_row_score_no_performance;
        }
    }

    public JumpTest getJumpTest() {
        return this.jumpTest;
    }

    public boolean getJumpTestWasPerformedToday() {
        return this.jumpTestWasPerformedToday;
    }

    @Nullable
    public String getJumpTestPerformedOnDay() {
        return this.performedOnDayDate;
    }

    @Nullable
    public String getPerformedAtTime() {
        return this.performedAtTime;
    }

    @ColorRes
    public int getBackgroundColorRes() { return this.backgroundColorRes; }
}
