/*
 * Holds the saved locals of MenuPopupBuilder.process across a suspension. invokeSuspend stores the
 * resumed result, sets the top bit of label and re-enters process with this same object.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ContinuationState2 extends SuspendContinuation {
    public int label;
    public Object result;
    public PendingState state;
    public final MenuPopupBuilder builder;
    public Iterator value;
    public Map owner;
    public MenuPopupBuilder currentBuilder;
    public Object current;

    public ContinuationState2(final MenuPopupBuilder builder, SuspendContinuation continuation) {
        super(continuation);
        this.builder = builder;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.builder.process(this);
    }
}
