package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog.details;

import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationReadCallback;
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager;

import io.uacf.dataseries.sdk.datapoint.generated.Jump;
import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;
import io.uacf.dataseries.sdk.datapoint.generated.SelfAssessment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads what the jump log details screen shows of one jump test, found by its start and end: the
 * test, its jumps, the self-assessment given with it, and the previous test when its dates are given.
 */
public class AtlasJumpLogDetailsHelper {

    private final Date startDate;
    private final Date endDate;
    private final Date previousStartDate;
    private final Date previousEndDate;

    private JumpTest jumpTest;
    private JumpTest previousJumpTest;
    private List<Jump> jumpsList = new ArrayList<>();
    private SelfAssessment selfAssessment;

    public AtlasJumpLogDetailsHelper(Date startDate, Date endDate, Date previousStartDate, Date previousEndDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.previousStartDate = previousStartDate;
        this.previousEndDate = previousEndDate;
    }

    public void retrieveData(final AtlasJumpLogDetailsHelperCallback callback) {
        final AtlasJumpTestManager manager = AtlasJumpTestManager.getInstance();
        manager.readJumpTests(startDate, endDate, new AtlasCommunicationReadCallback<JumpTest>() {
            @Override
            public void onRead(int resultCode, List<JumpTest> dataPoints) {
                jumpTest = lastOf(resultCode, dataPoints);
            }
        });
        if (previousStartDate != null && previousEndDate != null) {
            manager.readJumpTests(previousStartDate, previousEndDate, new AtlasCommunicationReadCallback<JumpTest>() {
                @Override
                public void onRead(int resultCode, List<JumpTest> dataPoints) {
                    previousJumpTest = lastOf(resultCode, dataPoints);
                }
            });
        }
        manager.readJumps(startDate, endDate, new AtlasCommunicationReadCallback<Jump>() {
            @Override
            public void onRead(int resultCode, List<Jump> dataPoints) {
                if (resultCode == 0 && dataPoints != null) {
                    jumpsList = dataPoints;
                }
            }
        });
        manager.readSelfAssessment(startDate, endDate, new AtlasCommunicationReadCallback<SelfAssessment>() {
            @Override
            public void onRead(int resultCode, List<SelfAssessment> dataPoints) {
                selfAssessment = lastOf(resultCode, dataPoints);
            }
        });
        callback.onDataRetrievalCompleted(jumpTest != null);
    }

    private static <T> T lastOf(int resultCode, List<T> dataPoints) {
        return resultCode == 0 && dataPoints != null && !dataPoints.isEmpty() ? dataPoints.get(dataPoints.size() - 1) : null;
    }

    public JumpTest getJumpTest() {
        return jumpTest;
    }

    public JumpTest getPreviousJumpTest() {
        return previousJumpTest;
    }

    public List<Jump> getJumpsList() {
        return jumpsList;
    }

    public SelfAssessment getSelfAssessment() {
        return selfAssessment;
    }
}
