/*
 * Unpacks a ScopedAction into typed fields, casting its action to Function2 and its scope to
 * ChannelScope.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FunctionPair {
    public final Function2 action;
    public final ChannelScope scope;

    public FunctionPair(ScopedAction pair) {
        this.action = (Function2) pair.action;
        this.scope = (ChannelScope) pair.scope;
    }
}
