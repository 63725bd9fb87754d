/*
 * invokeSuspend stores the resumed value in result, sets the sign bit of label and calls perform
 * again with seven null arguments and this frame.
 */
package unnamed;

// Continuation: holds the state of ThirdOwner.perform across suspensions
public final class ThirdOwnerContinuation extends ContinuationFrame {
    public String key;
    public Object result;
    public int label;
    public final ThirdOwner service;

    public ThirdOwnerContinuation(ThirdOwner service, ContinuationFrame completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.service.perform(null, null, null, null, null, null, null, this);
    }
}
