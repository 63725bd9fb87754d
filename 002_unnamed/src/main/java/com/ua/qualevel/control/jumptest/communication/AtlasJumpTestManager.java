package com.ua.qualevel.control.jumptest.communication;

import com.ua.qualevel.control.jumptest.AtlasJumpTestResult;

import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps the jump tests finalized so far and reads them back.
 */
public class AtlasJumpTestManager {

    private static AtlasJumpTestManager instance;

    private final List<JumpTest> jumpTests = new ArrayList<>();

    public static synchronized AtlasJumpTestManager getInstance() {
        if (instance == null) {
            instance = new AtlasJumpTestManager();
        }
        return instance;
    }

    public synchronized void saveJumpTest(JumpTest jumpTest) {
        jumpTests.add(jumpTest);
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
