/*
 * Function2 that, when invoked with a Composer and an Integer, passes its captured timestamp,
 * scope and content to SerializationErrors.updateScope and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopeUpdateLambda implements Function2 {
    public final long timestamp;
    public final Scope scope;
    public final Function2 content;
    public final short flags;

    public ScopeUpdateLambda(long timestamp, Scope scope, Function2 content, int flags) {
        this.timestamp = timestamp;
        this.scope = scope;
        this.content = content;
        this.flags = (short) flags;
    }

    @Override
    public final Object invoke(Object composer, Object action) {
        Composer currentComposer = (Composer) composer;
        ((Integer) action).getClass();
        // Sets the low bit of the stored flags before passing them to interleaveBits.
        int changed = UiUtils.interleaveBits(this.flags | 1);
        SerializationErrors.updateScope(this.timestamp, this.scope, this.content, currentComposer, changed);
        return Unit.INSTANCE;
    }
}
