/*
 * Builds a SuspendBlock around a two-argument function and stores as its continuation what
 * CoroutineStarter.create returns, with the block passed twice.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public class ChannelFlowBuilder {

    public ChannelFlowBuilder() {}

    public static SuspendBlock createFlow(Function2 function2) {
        SuspendBlock block = new SuspendBlock(0);
        block.continuation = CoroutineStarter.create(block, block, function2);
        return block;
    }

    public ChannelFlowBuilder(int i) {}
}
