/*
 * Static helpers for the results screen. One finds the previous jump test by taking the start of a
 * given test, moving it to 23:59:59 of the day before in the device zone, and asking the jump test
 * manager for the value as of that moment. The result is delivered through
 * AtlasJumpTestResultsHelperCallback. Other helpers format a test's end time with a date pattern,
 * and the class also holds shared display and ordering constants.
 */
package com.ua.qualevel.ui.jumptest;

import com.ua.qualevel.control.jumptest.AtlasJumpTestCalculator;
import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationValueAsOfCallback;
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager;
import com.ua.dalnelia.DeviceLog;

import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;
import io.uacf.userday.sdk.Time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class AtlasJumpTestResultsHelper {

    // Centralize the constants and format of the date used on this screen.

    public static final String MONTH_DATE_FORMAT = "M/d";
    public static final String TIME_FORMAT = "h:mm a";
    public static final String DAY_OF_WEEK_FORMAT = "EEE";

    /**
     * The result comes back asynchronously through callback. The boundary is the end of the day
     * before jumpTest started, so the lookup does not use the same day as the new test.
     */
    public static void getPreviouslyPerformedJumpTestFromJumpTest(JumpTest jumpTest,
                                                                  final AtlasJumpTestResultsHelperCallback callback) {

        // This returns without invoking the callback, so the caller gets no update at all rather
        // than a null result.
        if (jumpTest == null || callback == null) {
            DeviceLog.error("JumpTest or callback is null, cannot retrieve previous jump test");
            return;
        }

        Date previousDayEndDate = getPreviousDayEndDateForDate(jumpTest.getStart());

        AtlasJumpTestManager.getInstance().readJumpTestValueAsOf(previousDayEndDate,
                new AtlasCommunicationValueAsOfCallback<JumpTest>() {

                    @Override
                    public void onValueAsOf(Integer statusCode, JumpTest jumpTest) {

                        JumpTest previousJumpTest = null;
                        if (jumpTest != null) {
                            previousJumpTest = jumpTest;
                        }
                        callback.onPreviousJumpTestFetched(previousJumpTest);
                    }
        });


    }

    /**
     * Returns null if either argument is null. Otherwise it formats the test's end time, not its
     * start, using the default locale.
     */
    public static String getJumpTestDateWithFormat(JumpTest jumpTest, String format) {
        String dateString = null;

        if (jumpTest != null && format != null) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());

            Date endDate = AtlasJumpTestCalculator.timeToDate(jumpTest.getEnd());
            dateString = simpleDateFormat.format(endDate);
        }

        return dateString;
    }

    /**
     * Example: a test starting at 14:30 on any day gives 23:59:59.000 of the previous calendar day
     * in the device's default zone. A null time is logged and returns null.
     */
    static Date getPreviousDayEndDateForDate(Time incomingStartTime) {
        if ( incomingStartTime == null ) {
            DeviceLog.error("Incoming date is null, cannot create date for end of previous day.");
            return null;
        }

        // The timestamp is divided by 1000000 and passed to Joda's DateTime(long) constructor,
        // which reads it as epoch milliseconds.
        return new DateTime(incomingStartTime.asTimestamp() / 1000000)
                .withZone(DateTimeZone.getDefault())
                .minusDays(1)
                .withTime(23,59,59,0)
                .toDate();
    }

    public static final int COMPARATOR_LHS_GREATER_THAN_RHS = 1;
    public static final int COMPARATOR_LHS_SMALLER_THAN_RHS = -1;
    public static final int COMPARATOR_LHS_RHS_EQUAL = 0;
    public static final int DESCENDING_SORT_ORDER = -1;

    /**
     * Shown in place of air time, ground contact time and the score when the result is not valid
     * or there is no previous test.
     */
    public static final String JUMP_TEST_FAILED_DISPLAY_STRING = "--";

}
