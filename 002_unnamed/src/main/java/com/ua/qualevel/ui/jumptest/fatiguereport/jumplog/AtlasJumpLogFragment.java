/*
 * Shows every stored jump test, newest first, in a list split into today, last seven days and
 * previous jumps sections, each led by a header row. On view creation it reads all tests from the
 * epoch to now, and the read callback sorts them by end time while also placing each test into a
 * bucket keyed by section. The bucket sizes then give contiguous index ranges in the sorted list,
 * and these ranges become header and row items for the adapter. Clicking a row fetches the test
 * performed before it and opens the details screen with both tests' start and end timestamps.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ua.qualevel.analytics.AnalyticsViewPayload;
import com.ua.qualevel.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.control.jumptest.AtlasJumpTestCalculator;
import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationReadCallback;
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.jumptest.AtlasJumpTestResultsHelper;
import com.ua.qualevel.ui.jumptest.AtlasJumpTestResultsHelperCallback;
import com.ua.qualevel.ui.jumptest.fatiguereport.jumplog.details.AtlasJumpLogDetailsActivity;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DeviceManager;

import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.danlew.android.joda.JodaTimeAndroid;

public class AtlasJumpLogFragment extends Fragment {

    /**
     * Map keys for the three section buckets filled by updateMapForJumpTest.
     */
    private static final String TODAY_ITEMS_KEY = "todayItems";
    private static final String LAST_SEVEN_DAYS_ITEMS_KEY = "lastSevenDaysItems";
    private static final String PREVIOUS_ITEMS_KEY = "previousItems";

    private RecyclerView recyclerView;
    private AtlasJumpLogRecyclerAdapter adapter;
    /**
     * Flat list of header and jump test items in display order, rebuilt on each setUpAdapter call.
     */
    private List<AtlasJumpLogAdapterListItem> adapterData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_atlas_fatigue_report_jump_log, container, false);

        setUpRecyclerView(v);
        setUpJumpTests();
        trackViewAnalytics("Jump Log");
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Joda Time is initialized here because onCreate runs before onCreateView, whose read
        // callback builds Joda DateTime values through the duration helper.
        JodaTimeAndroid.init(getContext());
    }

    private void setUpRecyclerView(@NonNull View parent) {
        this.recyclerView = (RecyclerView) parent.findViewById(R.id.jump_log_recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setUpJumpTests() {
        AtlasCommunicationReadCallback<JumpTest> callback = new AtlasCommunicationReadCallback<JumpTest>() {
            @Override
            public void onRead(int error, List<JumpTest> items) {
                if ((error == 0) && (items != null)) {
                    setUpAdapter(items);
                }
            }
        };

        // Date(0) to the current time covers every test from the epoch up to now; a failed read or
        // a null list leaves the list without an adapter.
        AtlasJumpTestManager.getInstance().readJumpTests(new Date(0), new Date(), callback);
    }

    private void setUpAdapter(@Nullable List<JumpTest> dataFromServer) {
        if ((dataFromServer == null) || (dataFromServer.size() == 0)) {
            DeviceLog.warn("No jump tests performed, nothing to show");
            return;
        }
        final Date todayDate = new Date();

        // The comparator also sorts every jump test into its today / last seven days / previous bucket
        final HashMap<String, Set<JumpTest>> map = new HashMap<>();
        // With one test the comparator would never run, so that test is bucketed directly.
        if (dataFromServer.size() == 1) {
            updateMapForJumpTest(map, dataFromServer.get(0), todayDate);
        } else {
            Collections.sort(dataFromServer, new Comparator<JumpTest>() {
                @Override
                public int compare(JumpTest lhs, JumpTest rhs) {
                    // A test can take part in several comparisons; the buckets are sets, so
                    // repeated additions of the same test count once.
                    updateMapForJumpTest(map, lhs, todayDate);
                    updateMapForJumpTest(map, rhs, todayDate);

                    // Orders by end timestamp descending: ends of 200 and 100 return -1, putting
                    // 200 first. Newest-first order is what lets the today, last seven days and
                    // previous sections occupy consecutive ranges of the list.
                    int returnValue = 1;
                    if (lhs.getEnd().asTimestamp() > rhs.getEnd().asTimestamp()) {
                        returnValue = -1;
                    } else if (lhs.getEnd().asTimestamp() == rhs.getEnd().asTimestamp()) {
                        returnValue = 0;
                    }
                    return returnValue;
                }
            });
        }

        adapterData = new ArrayList<>();
        int todayItemsCount = 0;
        int lastSevenDaysItemsCount = 0;

        // Section ranges follow from the bucket sizes: with 2 today, 3 last seven days and 4
        // previous tests, the ranges are [0,2), [2,5) and [5,9). A missing bucket adds no header
        // and shifts the later ranges down.
        Set<JumpTest> todayItems = map.get(TODAY_ITEMS_KEY);
        if (todayItems != null) {
            todayItemsCount = todayItems.size();
            final String todayStr = getResources().getString(R.string.ua_devices_atlas_jumpLog_table_header_today);
            updateAdapterDataFromServerData(adapterData, dataFromServer, 0, todayItemsCount, todayStr, true, false);
        }
        Set<JumpTest> lastSevenDaysItems = map.get(LAST_SEVEN_DAYS_ITEMS_KEY);
        if (lastSevenDaysItems != null) {
            lastSevenDaysItemsCount = lastSevenDaysItems.size();
            final String thisWeekStr = getResources().getString(R.string.ua_devices_atlas_jumpLog_table_header_lastSevenDays);
            updateAdapterDataFromServerData(adapterData, dataFromServer, todayItemsCount, todayItemsCount + lastSevenDaysItemsCount, thisWeekStr, false, true);
        }
        Set<JumpTest> previousItems = map.get(PREVIOUS_ITEMS_KEY);
        if (previousItems != null) {
            int previousItemsCount = previousItems.size();
            final String previousJumpsStr = getResources().getString(R.string.ua_devices_atlas_jumpLog_table_header_previousJumps);
            updateAdapterDataFromServerData(adapterData, dataFromServer, todayItemsCount + lastSevenDaysItemsCount, todayItemsCount + lastSevenDaysItemsCount + previousItemsCount, previousJumpsStr, false, false);
        }

        this.adapter = new AtlasJumpLogRecyclerAdapter(adapterData, new AtlasJumpLogAdapterCallback() {
            @Override
            public void onItemClick(AtlasJumpLogAdapterJumpTestItem item, int position) {
                // Clicks with no bound item are ignored.
                if (item != null) {
                    startJumpLogDetailsActivity(item);
                }
            }
        });
        this.recyclerView.setAdapter(this.adapter);
    }

    private void startJumpLogDetailsActivity(AtlasJumpLogAdapterJumpTestItem jumpTestItem) {
        final JumpTest jumpTest = jumpTestItem.getJumpTest();
        if (jumpTest == null) {
            DeviceLog.error("Jump Test item is null, cannot start jump log results activity");
            return;
        }
        // The action is tracked before the previous test is looked up, so it is recorded whatever
        // the lookup's outcome.
        AtlasAnalyticsUtil.trackActionAnalytics(this, "Jump Details", "Jump Log", null);
        final AtlasJumpTestResultsHelperCallback callback = new AtlasJumpTestResultsHelperCallback() {
            @Override
            public void onPreviousJumpTestFetched(@Nullable JumpTest previousTest) {
                // Zero stands for no previous test in the extras passed to the details screen.
                long previousJumpTestStartDate = 0;
                long previousJumpTestEndDate = 0;

                final Bundle bundle = new Bundle();
                bundle.putLong("jumpTestStartDate", jumpTest.getStart().asTimestamp());
                bundle.putLong("jumpTestEndDate", jumpTest.getEnd().asTimestamp());

                if (previousTest != null) {
                    previousJumpTestStartDate = previousTest.getStart().asTimestamp();
                    previousJumpTestEndDate = previousTest.getEnd().asTimestamp();
                }

                bundle.putLong("previousJumpTestStartDate", previousJumpTestStartDate);
                bundle.putLong("previousJumpTestEndDate", previousJumpTestEndDate);

                final Intent intent = new Intent(getActivity(), AtlasJumpLogDetailsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        };
        // The details screen is started only from this callback, once the previous test lookup has
        // delivered its result.
        AtlasJumpTestResultsHelper.getPreviouslyPerformedJumpTestFromJumpTest(jumpTest, callback);
    }

    private void updateMapForJumpTest(@NonNull HashMap<String, Set<JumpTest>> map, JumpTest jumpTest, @NonNull Date todayDate) {
        final Date jumpTestEndDate = AtlasJumpTestCalculator.timeToDate(jumpTest.getEnd());

        // Both windows are rebuilt from todayDate on every call. For todayDate on the 15th at
        // 10:00, today is [15th 00:00, 16th 00:00) and the last seven days are [9th 00:00, 15th
        // 00:00), so a test ending on the 12th goes to the seven-day bucket and one ending on the
        // 8th goes to previous.
        final AtlasJumpLogDuration jumpLogTodayDuration = AtlasJumpLogDurationHelper.createOneDayDurationForDate(todayDate);
        final AtlasJumpLogDuration jumpLogLastSevenDaysDuration = AtlasJumpLogDurationHelper.createLastSevenDaysDurationForDate(todayDate);

        // Today is checked first, and anything outside both windows lands in previous.
        if (jumpLogTodayDuration.dateLiesWithinDuration(jumpTestEndDate)) {
            Set<JumpTest> todayItems = map.get(TODAY_ITEMS_KEY);
            if (todayItems == null) {
                // A bucket is created on first use, so a key is absent from the map when no test
                // falls into its section.
                todayItems = new HashSet<>();
            }
            todayItems.add(jumpTest);

            map.put(TODAY_ITEMS_KEY, todayItems);
        } else if (jumpLogLastSevenDaysDuration.dateLiesWithinDuration(jumpTestEndDate)) {
            Set<JumpTest> lastSevenDaysItems = map.get(LAST_SEVEN_DAYS_ITEMS_KEY);
            if (lastSevenDaysItems == null) {
                lastSevenDaysItems = new HashSet<>();
            }
            lastSevenDaysItems.add(jumpTest);

            map.put(LAST_SEVEN_DAYS_ITEMS_KEY, lastSevenDaysItems);
        } else {
            Set<JumpTest> previousItems = map.get(PREVIOUS_ITEMS_KEY);
            if (previousItems == null) {
                previousItems = new HashSet<>();
            }
            previousItems.add(jumpTest);

            map.put(PREVIOUS_ITEMS_KEY, previousItems);
        }
    }

    private void updateAdapterDataFromServerData(@Nullable List<AtlasJumpLogAdapterListItem> adapterData,
                                                 @Nullable List<JumpTest> databaseData,
                                                 int startIndex, int endIndex,
                                                 @Nullable String headerString,
                                                 boolean isToday, boolean isLastSevenDays) {
        if (databaseData == null) {
            DeviceLog.error("Incoming data is null, cannot update Adapter Data");
            return;
        }

        // The range must be non-empty and inside the list; an invalid one adds nothing, not even
        // the header.
        if ((startIndex < 0) || (startIndex >= databaseData.size()) ||
                (endIndex < 0) || (endIndex > databaseData.size()) ||
                (startIndex >= endIndex)) {
            DeviceLog.error("Start/end index is invalid, cannot update Adapter Data");
            return;
        }

        // The header goes in before its rows, so each section renders as a title followed by its
        // tests.
        final AtlasJumpLogAdapterHeaderItem headerItem = new AtlasJumpLogAdapterHeaderItem(headerString);
        adapterData.add(headerItem);

        for (int i = startIndex; i < endIndex; i++) {
            final JumpTest jumpTest = databaseData.get(i);

            // The two flags choose the row's day label: none for today, a weekday pattern for the
            // last seven days, and a month/day pattern for previous jumps.
            final AtlasJumpLogAdapterJumpTestItem jumpTestItem = new AtlasJumpLogAdapterJumpTestItem(jumpTest, isToday, isLastSevenDays);
            adapterData.add(jumpTestItem);
        }
    }

    protected void trackViewAnalytics(@NonNull String view) {
        // The payload carries the given view name and the runtime class name, and is reported
        // under the Atlas Views event name.
        AnalyticsViewPayload analyticsPayload = new AnalyticsViewPayload.Builder()
                .setViewName(view)
                .setClassName(this.getClass().getName())
                .build();

        DeviceManager.getUacfClientEventsCallback().reportEvent("Atlas Views", analyticsPayload);
    }
}
