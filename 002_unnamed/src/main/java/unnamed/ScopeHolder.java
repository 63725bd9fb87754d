/*
 * Holds two dispatcher keys and hands out a NodeEntry that is created on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class ScopeHolder {
    public static final LifecycleDispatcher scopeKey = new LifecycleDispatcher(
        (byte) 11
    );
    public static final LifecycleDispatcher jobKey = new LifecycleDispatcher(
        (byte) 11
    );

    /**
     * If jobKey holds nothing, an empty NodeEntry is stored there and returned. Later calls get
     * whatever jobKey then holds.
     */
    public static final NodeEntry getScope() {
        NodeEntry entry = (NodeEntry) jobKey.get();
        if (entry == null) {
            entry = new NodeEntry(new NodeItem[0]);
            jobKey.set(entry);
        }
        return entry;
    }

    public static final ValueHolder createLazyJob(Function0 function0) {
        return new ValueHolder(function0, null);
    }
}
