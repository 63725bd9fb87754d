package io.uacf.dataseries.internal;

import com.google.gson.annotations.Expose;

import io.uacf.dataseries.sdk.datapoint.generated.Jump;
import io.uacf.dataseries.sdk.datapoint.generated.JumpBaseline;
import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;
import io.uacf.dataseries.sdk.datapoint.generated.SelfAssessment;

import java.util.List;

/**
 * The data points of one sync read, by type (the jump test debug tool's state files: jump_tests, jumps,
 * self_assessments, jump_baselines); a type the read did not hold is null.
 */
public class SyncReadDataTable {

    @Expose
    private List<JumpTest> jumpTests;
    @Expose
    private List<Jump> jumps;
    @Expose
    private List<SelfAssessment> selfAssessments;
    @Expose
    private List<JumpBaseline> jumpBaselines;

    public List<JumpTest> getJumpTests() {
        return jumpTests;
    }

    public List<Jump> getJumps() {
        return jumps;
    }

    public List<SelfAssessment> getSelfAssessments() {
        return selfAssessments;
    }

    public List<JumpBaseline> getJumpBaselines() {
        return jumpBaselines;
    }
}
