package com.ua.qualevel.control.jumptest.communication;

import com.ua.qualevel.control.jumptest.AtlasJumpTestResult;
import com.ua.qualevel.control.jumptest.baseline.AtlasBaselineContext;

import io.uacf.dataseries.internal.SyncReadDataTable;
import io.uacf.dataseries.sdk.datapoint.generated.Jump;
import io.uacf.dataseries.sdk.datapoint.generated.JumpBaseline;
import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;
import io.uacf.dataseries.sdk.datapoint.generated.SelfAssessment;
import io.uacf.userday.sdk.Time;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the jump tests finalized so far, with their jumps and self-assessments, and reads them back.
 */
public class AtlasJumpTestManager {

    private static AtlasJumpTestManager instance;

    private final List<JumpTest> jumpTests = new ArrayList<>();
    private final List<Jump> jumps = new ArrayList<>();
    private final List<SelfAssessment> selfAssessments = new ArrayList<>();
    private final List<JumpBaseline> jumpBaselines = new ArrayList<>();

    public static synchronized AtlasJumpTestManager getInstance() {
        if (instance == null) {
            instance = new AtlasJumpTestManager();
        }
        return instance;
    }

    public synchronized void saveJumpTest(JumpTest jumpTest) {
        jumpTests.add(jumpTest);
    }

    public synchronized void saveJumps(List<Jump> jumpList) {
        jumps.addAll(jumpList);
    }

    public synchronized void saveSelfAssessment(SelfAssessment selfAssessment) {
        selfAssessments.add(selfAssessment);
    }

    /**
     * Points the jump test debug tool at the data this manager keeps, so that it can clear and fill it.
     */
    public void setStoreInDebugToolHelper(AtlasJumpTestDebugToolHelper helper) {
        helper.setStore(this);
    }

    synchronized void clear() {
        jumpTests.clear();
        jumps.clear();
        selfAssessments.clear();
        jumpBaselines.clear();
    }

    /**
     * Keeps the data points of a sync read (the debug tool's state files); {@code time} is when it was read.
     */
    synchronized void saveSyncReadDataTable(SyncReadDataTable table, Time time) {
        if (table.getJumpTests() != null) {
            jumpTests.addAll(table.getJumpTests());
        }
        if (table.getJumps() != null) {
            jumps.addAll(table.getJumps());
        }
        if (table.getSelfAssessments() != null) {
            selfAssessments.addAll(table.getSelfAssessments());
        }
        if (table.getJumpBaselines() != null) {
            jumpBaselines.addAll(table.getJumpBaselines());
        }
    }

    /**
     * Hands the baseline that ended last to the callback, or null when there is none.
     */
    public void readLatestJumpBaseline(AtlasCommunicationValueAsOfCallback<JumpBaseline> callback) {
        JumpBaseline latest = null;
        synchronized (this) {
            for (JumpBaseline jumpBaseline : jumpBaselines) {
                if (latest == null || jumpBaseline.getEnd().asTimestamp() > latest.getEnd().asTimestamp()) {
                    latest = jumpBaseline;
                }
            }
        }
        callback.onValueAsOf(latest != null ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_NOT_FOUND, latest);
    }

    /**
     * Hands the baseline context as of {@code date} (now when null) to the callback: the latest
     * baseline is active with the whole days left until its end, or expired once it has ended;
     * null with 404 while there is no baseline.
     */
    public void getBaselineContext(Date date, final AtlasCommunicationBaselineContextCallback callback) {
        final long asOf = (date != null ? date : new Date()).getTime();
        readLatestJumpBaseline(new AtlasCommunicationValueAsOfCallback<JumpBaseline>() {
            @Override
            public void onValueAsOf(Integer statusCode, JumpBaseline jumpBaseline) {
                if (jumpBaseline == null) {
                    callback.onGetBaselineContext(statusCode, null);
                    return;
                }
                long millisLeft = jumpBaseline.getEnd().asDate().getTime() - asOf;
                long dayMillis = TimeUnit.DAYS.toMillis(1);
                AtlasBaselineContext context = millisLeft > 0
                        ? new AtlasBaselineContext(AtlasBaselineContext.STATE_ACTIVE, (millisLeft + dayMillis - 1) / dayMillis)
                        : new AtlasBaselineContext(AtlasBaselineContext.STATE_EXPIRED, 0);
                callback.onGetBaselineContext(statusCode, context);
            }
        });
    }

    /**
     * Hands the latest valid jump test that has ended to the callback, or null.
     */
    public void readLatestJumpTest(AtlasCommunicationValueAsOfCallback<JumpTest> callback) {
        readJumpTestValueAsOf(new Date(), callback);
    }

    /**
     * Hands the jump tests that ended between {@code start} and {@code end} (both included) to the
     * callback, oldest first.
     */
    public void readJumpTests(Date start, Date end, AtlasCommunicationReadCallback<JumpTest> callback) {
        List<JumpTest> found = new ArrayList<>();
        synchronized (this) {
            for (JumpTest jumpTest : jumpTests) {
                if (isWithin(jumpTest.getEnd(), start, end)) {
                    found.add(jumpTest);
                }
            }
        }
        sortByTime(found, new TimeOf<JumpTest>() {
            @Override
            public Time of(JumpTest jumpTest) {
                return jumpTest.getEnd();
            }
        });
        callback.onRead(0, found);
    }

    /**
     * Hands the jumps that started between {@code start} and {@code end} to the callback, oldest first.
     */
    public void readJumps(Date start, Date end, AtlasCommunicationReadCallback<Jump> callback) {
        List<Jump> found = new ArrayList<>();
        synchronized (this) {
            for (Jump jump : jumps) {
                if (isWithin(jump.getStart(), start, end)) {
                    found.add(jump);
                }
            }
        }
        sortByTime(found, new TimeOf<Jump>() {
            @Override
            public Time of(Jump jump) {
                return jump.getStart();
            }
        });
        callback.onRead(0, found);
    }

    /**
     * Hands the self-assessments given between {@code start} and {@code end} to the callback, oldest first.
     */
    public void readSelfAssessment(Date start, Date end, AtlasCommunicationReadCallback<SelfAssessment> callback) {
        List<SelfAssessment> found = new ArrayList<>();
        synchronized (this) {
            for (SelfAssessment selfAssessment : selfAssessments) {
                if (isWithin(selfAssessment.getStart(), start, end)) {
                    found.add(selfAssessment);
                }
            }
        }
        sortByTime(found, new TimeOf<SelfAssessment>() {
            @Override
            public Time of(SelfAssessment selfAssessment) {
                return selfAssessment.getStart();
            }
        });
        callback.onRead(0, found);
    }

    private static boolean isWithin(Time time, Date start, Date end) {
        return time != null && !time.asDate().before(start) && !time.asDate().after(end);
    }

    private interface TimeOf<T> {
        Time of(T dataPoint);
    }

    private static <T> void sortByTime(List<T> dataPoints, final TimeOf<T> timeOf) {
        Collections.sort(dataPoints, new Comparator<T>() {
            @Override
            public int compare(T lhs, T rhs) {
                return Long.compare(timeOf.of(lhs).asTimestamp(), timeOf.of(rhs).asTimestamp());
            }
        });
    }

    /**
     * Hands the latest valid jump test that ended at or before {@code date} to the callback, or null.
     */
    public void readJumpTestValueAsOf(Date date, AtlasCommunicationValueAsOfCallback<JumpTest> callback) {
        JumpTest latest = null;
        synchronized (this) {
            for (JumpTest jumpTest : jumpTests) {
                if (date == null || jumpTest.getResult() != AtlasJumpTestResult.VALID.value
                        || jumpTest.getEnd().asDate().after(date)) {
                    continue;
                }
                if (latest == null || jumpTest.getEnd().asTimestamp() > latest.getEnd().asTimestamp()) {
                    latest = jumpTest;
                }
            }
        }
        callback.onValueAsOf(latest != null ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_NOT_FOUND, latest);
    }
}
