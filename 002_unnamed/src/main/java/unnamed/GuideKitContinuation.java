/*
 * Holds the resume state for a suspending call on DefaultGuideKit. tag and label persist across
 * suspensions, result receives the resumed value, and invokeSuspend re-enters guideKit.b with this
 * continuation.
 */
package unnamed;

import zendesk.guidekit.android.internal.DefaultGuideKit;

public final class GuideKitContinuation extends SuspendContinuation {
    public String tag;
    public Object result;
    public int label;
    public final DefaultGuideKit guideKit;

    public GuideKitContinuation(DefaultGuideKit defaultKit, SuspendContinuation completion) {
        this.guideKit = defaultKit;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sets only the sign bit of label and leaves its other bits as they were before calling
        // back in.
        this.label |= 0x80000000;
        return this.guideKit.b(null, this);
    }
}
