/*
 * Merges several flows into one MergedFlow and holds the default merge concurrency, read from the
 * kotlinx.coroutines.flow.defaultConcurrency system property.
 */
package unnamed;

public abstract class FlowMergeKt {
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = (int) PainterFactory.systemProp(16L, 1L, 2147483647L, "kotlinx.coroutines.flow.defaultConcurrency");
    }

    public static final MergedFlow merge(Flow2... flow2Arr) {
        // With no arguments the flows are an empty list instead of an array wrapper.
        Object flows = flow2Arr.length == 0 ? kotlin.collections.d.emptyList() : new FlowArray((byte) 0, flow2Arr);
        return new MergedFlow(flows, kotlin.coroutines.g.a, -2, BufferOverflow.SUSPEND, (byte) 1);
    }
}
