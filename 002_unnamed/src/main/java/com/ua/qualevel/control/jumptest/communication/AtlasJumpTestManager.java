package com.ua.qualevel.control.jumptest.communication;

import com.ua.qualevel.control.jumptest.AtlasJumpTestResult;

import io.uacf.dataseries.sdk.datapoint.generated.Jump;
import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps the jumps the shoe reports for the current jump test and the jump tests finalized so far.
 */
public class AtlasJumpTestManager {

    private static AtlasJumpTestManager instance;

    private final List<Jump> jumps = new ArrayList<>();
    private final List<JumpTest> jumpTests = new ArrayList<>();

    public static synchronized AtlasJumpTestManager getInstance() {
        if (instance == null) {
            instance = new AtlasJumpTestManager();
        }
        return instance;
    }

    public synchronized void addJump(Jump jump) {
        jumps.add(jump);
    }

    public synchronized List<Jump> getJumps() {
        return new ArrayList<>(jumps);
    }

    /**
     * Keeps the finalized jump test and starts the next test with no jumps.
     */
    public synchronized void saveJumpTest(JumpTest jumpTest) {
        jumpTests.add(jumpTest);
        jumps.clear();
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
