/*
 * Flow collector that forwards each emitted item to the owner's handleRequest. For kind 0 it first
 * wraps a SessionPayload in a ConnectedState; for any other kind it passes the item on as an
 * ApiRequest.
 */
package unnamed;

import kotlin.Unit;

public final class MappingCollector implements FlowCollector {

    public final byte kind;
    public final SuspendBody owner;

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        switch (kind) {
            case 0:
                SessionPayload payload = (SessionPayload) obj;
                Object handleRequest = owner.handleRequest(new ConnectedState(payload), continuation);
                // Returns the suspension marker unchanged if handleRequest suspended, and Unit
                // otherwise, as a suspending emit requires.
                return handleRequest == CoroutineSingletons.COROUTINE_SUSPENDED ? handleRequest : Unit.INSTANCE;
            default:
                Object handleRequest2 = owner.handleRequest((ApiRequest) obj, continuation);
                return handleRequest2 == CoroutineSingletons.COROUTINE_SUSPENDED ? handleRequest2 : Unit.INSTANCE;
        }
    }

    public MappingCollector(SuspendBody owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
