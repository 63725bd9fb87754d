/*
 * Declares receive, receiveWith and poll operations, iteration, access to a source, and cancel
 * with a cause; it also exposes a ChannelDefaults companion.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface Subscriber extends CoroutineAware {

    public static final ChannelDefaults Companion = ChannelDefaults.INSTANCE;

    void cancel(CancellationException cause);

    Object receive(Continuation2 continuation);

    Object receiveWith(CombineFlowsCoroutine combineFlowsCoroutine);

    DataHolder getSource();

    FlowHolder iterator();

    Object poll();
}
