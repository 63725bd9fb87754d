/*
 * Saved state for a suspended VideoSource2.run call: the target, callback and scale survive
 * suspension, and invokeSuspend stores the result, marks a resume in the sign bit of label and
 * re-enters run.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MeasureContinuation extends ContinuationImpl {
    public SuspendTarget target;
    public Function0 callback;
    public float scale;
    public Object result;
    public int label;
    public final VideoSource2 source;

    public MeasureContinuation(VideoSource2 videoSource2, ContinuationImpl completion) {
        super(completion);
        this.source = videoSource2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.run(null, null, this);
    }
}
