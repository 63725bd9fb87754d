/*
 * Shows a scrollable fatigue report of four modules (jump trend, jump results, fatigue zones and
 * body state) for a window of 14 calendar days. onCreateView wires the date picker and adapter and
 * sets the window to end now. onStart and both paging buttons call fetchData, which issues three
 * reads through AtlasJumpTestManager and refreshes the picker title. Each read's callback writes
 * into one of the shared model fields, hands it to its module and notifies the adapter. The trend
 * callback also sends a local broadcast with an analytics label, and adds or removes the trend
 * module. startDate and endDate are mutable state shared by the fetches, the callbacks and the
 * paging buttons.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.report;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ua.qualevel.analytics.AnalyticsViewPayload;
import com.ua.qualevel.control.jumptest.AtlasJumpTestPerformance;
import com.ua.qualevel.control.jumptest.AtlasJumpTestPerformanceDetail;
import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationReadCallback;
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.jumptest.fatiguereport.views.DatePickerView;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DeviceManager;

import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;
import io.uacf.dataseries.sdk.datapoint.generated.SelfAssessment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Displays the user's {@link io.uacf.dataseries.sdk.datapoint.generated.JumpTest} data points trending information.
 *
 */
public class AtlasReportFragment extends Fragment
{

    /**
     * The trend check needs at least this many tests, and it looks at exactly this many: the
     * newest three.
     */
    private static final int MIN_REQUIRED_TEST_SIZE = 3;
    /**
     * Length of the window in days. The start is set 13 days before the end, so both ends count
     * and the window spans 14 calendar days. Paging moves the window by the same 14 days.
     */
    private static final int MAX_JUMP_RESULTS_DAYS = 14;

    /**
     * Action of the local broadcast that the trend callback sends every time it runs, whether or
     * not a trend is shown.
     */
    public static final String FATIGUE_REPORT_BROADCAST = "atlasFatigueReportBroadcast";
    /**
     * Extra key for the label, which is "Empty" or one of the strings from getAnalyticsLabel.
     */
    public static final String JUMP_TREND_STATE_LABEL = "jumpTrendStateLabel";

    private static final int DATE_RANGE = MAX_JUMP_RESULTS_DAYS;

    /**
     * Modules are created once per fragment instance and outlive view recreation. The adapter's
     * remove, contains and addToTop calls depend on these being the same instances.
     */
    private final JumpTrendModule jumpTrendModule = new JumpTrendModule();
    private final JumpResultModule jumpResultModule = new JumpResultModule();
    private final FatigueZoneModule fatigueZoneModule = new FatigueZoneModule();
    private final BodyStateModule bodyStateModule = new BodyStateModule();

    /**
     * Models are changed in place by the read callbacks and passed to their modules again after
     * each fetch, so each fetch overwrites the previous one's data.
     */
    private final ReportModelManager.JumpTrend jumpTrend = new ReportModelManager.JumpTrend();
    private final ReportModelManager.JumpResult jumpResultModel = new ReportModelManager.JumpResult();
    private final ReportModelManager.FatigueZone fatigueZoneModel = new ReportModelManager.FatigueZone();
    private final ReportModelManager.BodyState bodyStateModel = new ReportModelManager.BodyState();

    private final ReportRecyclerAdapter adapter = new ReportRecyclerAdapter();
    private DatePickerView datePickerView;

    /**
     * Window bounds, changed in place by the paging listeners and read by fetches and callbacks
     * when they run.
     */
    private Calendar startDate;
    private Calendar endDate;

    /**
     * Assigned in onCreateView. The trend callback needs it, so it must be set before any trend
     * read is delivered.
     */
    private LocalBroadcastManager localBroadcastManager;

    public AtlasReportFragment()
    {
    }

    //**********************************************************************************************
    // Lifecycle Methods
    //**********************************************************************************************

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View inflatedView = inflater.inflate(R.layout.fragment_atlas_fatigue_report, container, false);

        // The picker's paging listeners change the window and trigger a new fetch.
        datePickerView = (DatePickerView) inflatedView.findViewById(R.id.date_picker);
        datePickerView.setNextWeekClickListener(new MyOnNextWeekClickListener());
        datePickerView.setPreviousWeekClickListener(new MyOnPreviousWeekClickListener());

        // LocalBroadcastManager delivers only within this app's process.
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        RecyclerView moduleList = (RecyclerView) inflatedView.findViewById(R.id.report_recycler_view);
        moduleList.setLayoutManager(layoutManager);
        moduleList.setHasFixedSize(true);
        moduleList.setAdapter(adapter);

        // Removing the modules first stops a module being listed twice when onCreateView runs
        // again for the same fragment instance, because these module fields are kept across view
        // recreation.
        adapter.remove(jumpTrendModule);
        adapter.remove(jumpResultModule);
        adapter.remove(fatigueZoneModule);
        adapter.remove(bodyStateModule);
        // The list order here sets the on-screen order: trend, results, fatigue zones, then body
        // state.
        adapter
                .add(jumpTrendModule) // jump trends module
                .add(jumpResultModule) // jump result module
                .add(fatigueZoneModule) // fatigue zone module
                .add(bodyStateModule); // body state module

        // Both bounds take the current time of day. If the end falls on day 30, the start falls on
        // day 17, and the window covers days 17 to 30 inclusive.
        endDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        startDate.add(Calendar.DAY_OF_MONTH, -(MAX_JUMP_RESULTS_DAYS - 1));

        // Reported each time the view is created, not on each fetch.
        trackViewAnalytics("Fatigue Report");

        return inflatedView;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Fetching in onStart refreshes the report each time the fragment becomes visible again,
        // not only the first time.
        fetchData();
    }

    //**********************************************************************************************
    // Private Methods
    //**********************************************************************************************

    private void fetchData()
    {
        // Each read reports to its own callback, so each module refreshes on its own.
        // updateDatePicker depends only on the dates, so it does not wait for the reads.
        fetchJumpTestTrends();
        fetchJumpTestResults();
        fetchReportedBodyStates();
        updateDatePicker();
    }

    // 1. Jump Trend
    private void fetchJumpTestTrends()
    {
        // Trend and results read the same range of jump tests with separate callbacks, because
        // they build different models from them.
        AtlasJumpTestManager.getInstance().readJumpTests(startDate.getTime(), endDate.getTime(), new MyJumpTestTrendReadCallback());
    }

    // 2. Jump Result + fatigue zones
    private void fetchJumpTestResults()
    {
        // The window end is captured when the request is made, so the result and fatigue-zone
        // models carry that date even if the user pages before the read is delivered.
        AtlasJumpTestManager.getInstance().readJumpTests(startDate.getTime(), endDate.getTime(), new MyJumpTestResultsReadCallback(endDate.getTime()));
    }

    // 3. Body states
    private void fetchReportedBodyStates()
    {
        AtlasJumpTestManager.getInstance().readSelfAssessment(startDate.getTime(), endDate.getTime(), new MySelfAssessmentReadCallback());
    }

    private void updateDatePicker()
    {
        // When the window ends today or later, the next button is hidden, so the user can't page
        // into the future.
        if (ReportHelper.isDateTodayOrFuture(endDate.getTime())) {
            datePickerView.updateNextWeekVisibility(false);
        } else {
            datePickerView.updateNextWeekVisibility(true);
        }

        datePickerView.setDateTitle(ReportHelper.formatDateForDatePicker(getContext(), startDate.getTime(), endDate.getTime()));
    }

    /**
     * Maps the newest test to an analytics label. Under TREND, ABOVE gives "Push", NORMAL gives
     * "Steady", and any other performance gives "Easy". A null test, or a detail that is not one
     * of the three checked, leaves "Empty".
     */
    private String getAnalyticsLabel(JumpTest lastJump)
    {

        String analyticsLabel = "Empty";

        if(lastJump == null) {
            // Empty - not enough data_point available
            analyticsLabel = "Empty";

        } else {

            int performanceDetail = lastJump.getPerformanceDetail();
            if(performanceDetail == AtlasJumpTestPerformanceDetail.TREND.value) {
                int performance = lastJump.getPerformance();
                analyticsLabel = performance == AtlasJumpTestPerformance.ABOVE.value ? "Trend - Push"
                        :performance == AtlasJumpTestPerformance.NORMAL.value ? "Trend - Steady" : "Trend - Easy";

            } else if(performanceDetail == AtlasJumpTestPerformanceDetail.NO_TREND.value) {
                // Tests Captured
                analyticsLabel = "Tests Captured";

            } else if(performanceDetail == AtlasJumpTestPerformanceDetail.NO_BASELINE.value) {
                // Baselining - not enough data_point available
                analyticsLabel = "Baselining";
            }
        }

        return analyticsLabel;

    }

    //**********************************************************************************************
    // Communication Callback Interfaces
    //**********************************************************************************************

    private class MySelfAssessmentReadCallback implements AtlasCommunicationReadCallback<SelfAssessment>
    {
        /**
         * resultCode is not checked. The data points are stored as given.
         */
        @Override
        public void onRead(final int resultCode, final List<SelfAssessment> dataPoints)
        {
            // assign data to models
            bodyStateModel.setDataPoints(dataPoints);
            // The window is read from the shared calendars when the callback runs, not when the
            // request was made. Joda's immutable DateTime fixes these instants, so later paging
            // does not change the model.
            bodyStateModel.setStartDate(new DateTime(startDate));
            bodyStateModel.setEndDate(new DateTime(endDate));

            // update module with new model
            bodyStateModule.updateModel(bodyStateModel);

            // prompt adapter for changes
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the trend module only when the three newest tests share one non-zero performance
     * value. Otherwise the module is removed from the list.
     */
    private class MyJumpTestTrendReadCallback implements AtlasCommunicationReadCallback<JumpTest>
    {
        @Override
        public void onRead(final int resultCode, final List<JumpTest> dataPoints)
        {
            boolean showJumpTrend = false;
            List<JumpTest> latest3JumpsValues = new ArrayList<>();

            // Stays "Empty" when there are fewer than three tests.
            String analyticsJumpTrendState = "Empty";

            // the last entries of dataPoints are treated as the most recent
            if (dataPoints.size() >= MIN_REQUIRED_TEST_SIZE) {

                // subList returns a view backed by dataPoints, and that view is what gets stored
                // in jumpTrend. With 5 points it covers indexes 2, 3 and 4.
                latest3JumpsValues = dataPoints.subList(dataPoints.size() - MIN_REQUIRED_TEST_SIZE, dataPoints.size());

                JumpTest jump1 = latest3JumpsValues.get(0);
                JumpTest jump2 = latest3JumpsValues.get(1);
                JumpTest jump3 = latest3JumpsValues.get(2);

                // A trend means all three performances are equal. Mixed values leave showJumpTrend
                // false.
                if (jump1.getPerformance() == jump2.getPerformance() && jump2.getPerformance() == jump3.getPerformance()) {

                    // A shared performance of 0 is treated as invalid: it is logged and the trend
                    // is hidden.
                    if(jump1.getPerformance() != 0) {
                        jumpTrend.setJumpPerformance(jump1.getPerformance());
                        showJumpTrend = true;
                    } else {
                        DeviceLog.error("Invalid performance type");
                    }
                }

                // The label comes from the newest test, whether or not the trend is shown.
                analyticsJumpTrendState = getAnalyticsLabel(jump3);

            }

            // broadcast message
            Intent intent = new Intent(FATIGUE_REPORT_BROADCAST);
            // Broadcast on every delivery, including when there are fewer than three tests, so
            // listeners always get a current label.
            intent.putExtra(JUMP_TREND_STATE_LABEL, analyticsJumpTrendState);
            localBroadcastManager.sendBroadcast(intent);

            // update UI
            if (showJumpTrend) {

                jumpTrend.setDataPoints(latest3JumpsValues);
                jumpTrendModule.updateModel(jumpTrend);

                // If an earlier delivery removed the module, addToTop puts it back above the
                // others. Otherwise the module is already listed and only needs a refresh.
                if(!adapter.contains(jumpTrendModule)) {
                    adapter.addToTop(jumpTrendModule);
                } else {
                    adapter.notifyDataSetChanged();
                }

            } else {
                adapter.remove(jumpTrendModule);
            }
        }
    }

    /**
     * Fills the jump-result model with the raw tests and the fatigue-zone model with a count of
     * tests per performance level, both stamped with the date captured when the request was made.
     */
    private class MyJumpTestResultsReadCallback implements AtlasCommunicationReadCallback<JumpTest>
    {
        final Date date;

        private MyJumpTestResultsReadCallback(final Date date)
        {
            this.date = date;
        }

        @Override
        public void onRead(final int resultCode, final List<JumpTest> dataPoints)
        {
            // assign data to module model
            jumpResultModel.setDate(date).setJumpTests(dataPoints);

            // Counts of tests per performance level. A test matching none of ABOVE, NORMAL or
            // BELOW is not counted. For example, ABOVE, ABOVE, BELOW gives 2, 0 and 1.
            int timeAbove = 0;
            int timeNormal = 0;
            int timeBelow = 0;

            for (JumpTest jumpTest : dataPoints)
            {
                if (jumpTest.getPerformance() == AtlasJumpTestPerformance.ABOVE.value)
                {
                    timeAbove++;
                }

                if (jumpTest.getPerformance() == AtlasJumpTestPerformance.NORMAL.value) {
                    timeNormal++;
                }

                if (jumpTest.getPerformance() == AtlasJumpTestPerformance.BELOW.value) {
                    timeBelow++;
                }
            }

            // assign data to module model
            fatigueZoneModel.setDate(date).setTimeInAbove((float) timeAbove).setTimeInNormal((float) timeNormal).setTimeInBelow((float) timeBelow);

            // update results model with value
            jumpResultModule.updateModel(jumpResultModel);
            // Both modules are updated before one notifyDataSetChanged, so a single redraw covers
            // both.
            fatigueZoneModule.updateModel(fatigueZoneModel);

            // prompt adapter for changes
            adapter.notifyDataSetChanged();

        }
    }

    //**********************************************************************************************
    // Date Cycle Callback Interfaces
    //**********************************************************************************************

    private class MyOnNextWeekClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // Moves the end forward 14 days, then rebuilds the start from the end, which keeps the
            // window at 14 days. An end on day 30 becomes day 44, and the start becomes day 31.
            endDate.add(Calendar.DAY_OF_MONTH, MAX_JUMP_RESULTS_DAYS);
            startDate.setTime(endDate.getTime());
            startDate.add(Calendar.DAY_OF_MONTH, -(MAX_JUMP_RESULTS_DAYS - 1));

            fetchData();
        }
    }

    private class MyOnPreviousWeekClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // Moves the end back 14 days and rebuilds the start the same way. An end on day 30
            // becomes day 16, and the start becomes day 3.
            endDate.add(Calendar.DAY_OF_MONTH, -MAX_JUMP_RESULTS_DAYS);
            startDate.setTime(endDate.getTime());
            startDate.add(Calendar.DAY_OF_MONTH, -(MAX_JUMP_RESULTS_DAYS - 1));

            fetchData();
        }
    }

    /**
     * Builds a view payload from the given name and the runtime class name, then reports it under
     * the "Atlas Views" event.
     */
    protected void trackViewAnalytics(String view)
    {
        final AnalyticsViewPayload payload = new AnalyticsViewPayload.Builder()
                .setViewName(view)
                .setClassName(getClass().getName())
                .build();

        DeviceManager.getUacfClientEventsCallback().reportEvent("Atlas Views", payload);

    }
}
