/*
 * Shows the details of one jump test in a RecyclerView, under a toolbar titled with the test's end
 * time. The test window comes in as nanosecond longs in the launching intent's extras. These are
 * turned into Dates and handed to AtlasJumpLogDetailsHelper, which loads the data and reports back
 * through a callback. Only a successful callback builds the list, from the helper's getters and
 * string resources. A screen-view event is reported on create, and a back action is reported when
 * home is pressed.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog.details;

import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ua.qualevel.analytics.AnalyticsActionPayload;
import com.ua.qualevel.analytics.AnalyticsViewPayload;
import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DeviceManager;

import io.uacf.dataseries.sdk.datapoint.generated.Jump;
import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;
import io.uacf.dataseries.sdk.datapoint.generated.SelfAssessment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AtlasJumpLogDetailsActivity extends AppCompatActivity {
    /**
     * Produces a day name and a 12-hour time, e.g. an end date of Tuesday 15:05 gives "Tuesday -
     * 3:05 PM" in an English locale.
     */
    private static final String TITLE_STRING_FORMAT = "EEEE - h:mm a";

    /**
     * Values under these keys are nanoseconds; a missing key reads as 0 and is treated as absent.
     */
    public static final String JUMP_TEST_START_DATE_KEY = "jumpTestStartDate";
    public static final String JUMP_TEST_END_DATE_KEY = "jumpTestEndDate";
    public static final String PREVIOUS_JUMP_TEST_START_DATE_KEY = "previousJumpTestStartDate";
    public static final String PREVIOUS_JUMP_TEST_END_DATE_KEY = "previousJumpTestEndDate";

    private AtlasJumpLogDetailsHelper jumpLogDetailsHelper;
    private AtlasJumpLogDetailsRecyclerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas_jump_log_details);

        // With no extras, data is never requested, so the list stays empty and the title is null.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            retrieveHelperData(bundle);
        }

        // The toolbar is set up whether or not data retrieval was started.
        trackViewAnalytics();
        setUpToolbar(bundle);
    }

    private void retrieveHelperData(Bundle bundle) {
        if (bundle != null) {
            long startNanoseconds = bundle.getLong(JUMP_TEST_START_DATE_KEY);
            long endNanoSeconds = bundle.getLong(JUMP_TEST_END_DATE_KEY);
            // Both current-test bounds must be positive; otherwise nothing is requested and only
            // an error is logged.
            if (startNanoseconds > 0 && endNanoSeconds > 0) {
                // Integer division by 1,000,000 turns nanoseconds into the milliseconds Date
                // expects, e.g. 1,500,000,000,000,000,000 ns becomes 1,500,000,000,000 ms,
                // dropping any sub-millisecond rest.
                Date startDate = new Date(startNanoseconds / 1000000);
                Date endDate = new Date(endNanoSeconds / 1000000);
                long previousJumpTestStartNanoSeconds = bundle.getLong(PREVIOUS_JUMP_TEST_START_DATE_KEY);
                long previousJumpTestEndNanoSeconds = bundle.getLong(PREVIOUS_JUMP_TEST_END_DATE_KEY);

                Date previousStartDate = null;
                Date previousEndDate = null;
                // The previous test is optional: unless both of its bounds are positive, both
                // previous dates stay null.
                if (previousJumpTestStartNanoSeconds > 0 && previousJumpTestEndNanoSeconds > 0) {
                    previousStartDate = new Date(previousJumpTestStartNanoSeconds / 1000000);
                    previousEndDate = new Date(previousJumpTestEndNanoSeconds / 1000000);
                }

                jumpLogDetailsHelper = new AtlasJumpLogDetailsHelper(startDate, endDate, previousStartDate, previousEndDate);
                // The list is built only inside the callback, so the helper's getters are read
                // after it reports completion.
                jumpLogDetailsHelper.retrieveData(getHelperCallback());
            } else {
                DeviceLog.error("Start and/or end times are invalid, cannot retrieve helper data.");
            }
        }
    }

    private AtlasJumpLogDetailsHelperCallback getHelperCallback() {
        return new AtlasJumpLogDetailsHelperCallback() {
            @Override
            public void onDataRetrievalCompleted(boolean success) {
                if (success) {
                    // Depends on jumpLogDetailsHelper having been assigned before retrieveData was
                    // called.
                    setUpRecyclerView();
                } else {
                    DeviceLog.error("Error retrieving helper data. Nothing to display.");
                }
            }
        };
    }

    private void setUpRecyclerView() {
        JumpTest jumpTest = jumpLogDetailsHelper.getJumpTest();
        JumpTest previousJumpTest = jumpLogDetailsHelper.getPreviousJumpTest();
        List<Jump> jumpsList = jumpLogDetailsHelper.getJumpsList();
        SelfAssessment selfAssessment = jumpLogDetailsHelper.getSelfAssessment();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.jump_log_details_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The three description arrays are passed in the same order as the titles from
        // getSelfAssessmentTypeStringArray: soreness, energy, sleep.
        adapter = new AtlasJumpLogDetailsRecyclerAdapter(jumpTest, previousJumpTest, jumpsList, selfAssessment,
                getSelfAssessmentTypeStringArray(), getMuscleSorenessValueDescriptionsStringArray(),
                getEnergyLevelValueDescriptionsStringArray(), getSleepQualityValueDescriptionsStringArray());
        recyclerView.setAdapter(adapter);
    }

    private String[] getSelfAssessmentTypeStringArray() {
        String muscleSoreness = getResources().getString(R.string.ua_devices_atlas_jumpTest_rateFatigue_ratings_sorenessSlider_title);
        String energyLevel = getResources().getString(R.string.ua_devices_atlas_jumpTest_rateFatigue_ratings_energySlider_title);
        String sleepQuality = getResources().getString(R.string.ua_devices_atlas_jumpTest_rateFatigue_ratings_sleepSlider_title);
        // Order is muscle soreness, energy level, sleep quality, matching the order of the
        // value-description arrays passed beside it.
        return new String[]{muscleSoreness, energyLevel, sleepQuality};
    }

    private String[] getMuscleSorenessValueDescriptionsStringArray() {
        return getResources().getStringArray(R.array.report_fatigue_muscle_soreness_values);
    }

    private String[] getEnergyLevelValueDescriptionsStringArray() {
        return getResources().getStringArray(R.array.report_fatigue_energy_level_values);
    }

    private String[] getSleepQualityValueDescriptionsStringArray() {
        return getResources().getStringArray(R.array.report_fatigue_sleep_quality_values);
    }

    private void setUpToolbar(Bundle bundle) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.devices_toolbar);
        // Must come before addTitleToToolbar, which calls getSupportActionBar and would get null
        // without it.
        setSupportActionBar(toolbar);
        addTitleToToolbar(toolbar, bundle);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void addTitleToToolbar(Toolbar toolbar, Bundle bundle) {
        // The title view is placed in the toolbar's center frame instead of the default action-bar
        // title, which is hidden below.
        FrameLayout actionBarCenterFrame = (FrameLayout) toolbar.findViewById(com.ua.dalnelia.ui.R.id.toolbar_center_frame);
        LinearLayout toolbarTitle = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.toolbar_atlas_title, actionBarCenterFrame, false);
        TextView toolbarTextView = (TextView) toolbarTitle.findViewById(R.id.title);
        Typeface titleTypeFace = AtlasFontHelper.getInstance().getTitleTypeface(getApplicationContext());
        toolbarTextView.setTypeface(titleTypeFace);
        toolbarTextView.setText(getTitleString(bundle));

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Clearing the frame first leaves exactly one title view in it.
        actionBarCenterFrame.removeAllViews();
        actionBarCenterFrame.addView(toolbarTitle);
    }

    private String getTitleString(Bundle bundle) {
        String title = null;
        if (bundle != null) {
            long endNanoSeconds = bundle.getLong(JUMP_TEST_END_DATE_KEY);
            // A missing end key reads as 0 and lands here, so the title stays null and the
            // TextView shows no text.
            if (endNanoSeconds <= 0) {
                DeviceLog.error("End date is invalid, cannot set action bar title.");
            } else {
                // Same nanosecond-to-millisecond conversion as in retrieveHelperData.
                Date endDate = new Date(endNanoSeconds / 1000000);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TITLE_STRING_FORMAT, Locale.getDefault());
                title = simpleDateFormat.format(endDate);
            }
        }
        return title;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            trackActionAnalytics();
            // After handling home, the call still falls through to super and returns its result.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void trackViewAnalytics() {
        AnalyticsViewPayload analyticsPayload = new AnalyticsViewPayload.Builder()
                .setViewName("Jump Details")
                .setClassName(this.getClass().getName())
                .build();
        // The screen view is reported under the "Atlas Views" category.
        DeviceManager.getUacfClientEventsCallback().reportEvent("Atlas Views", analyticsPayload);
    }

    private void trackActionAnalytics() {
        AnalyticsActionPayload analyticsPayload = new AnalyticsActionPayload.Builder()
                .setActionName("Back")
                .setClassName(this.getClass().getName())
                .build();
        // The back action is reported under the "Jump Details" category rather than the views
        // category.
        DeviceManager.getUacfClientEventsCallback().reportEvent("Jump Details", analyticsPayload);
    }
}
