/*
 * One-argument function whose kind byte picks the action on target. Kind 0 passes the offset's
 * packed value and EmptySlotMarker.DEFAULT to applyOffset. Any other kind maps the event with
 * false, dispatches the result and then consumes the event. Each branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TypedLambda implements Function1 {
    public final byte kind;
    public final CallbackHolder2 target;

    public TypedLambda(CallbackHolder2 target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        CallbackHolder2 threadUtil = this.target;
        switch (this.kind) {
            case 0:
                threadUtil.applyOffset(((PackedOffset)arg).packed, EmptySlotMarker.DEFAULT);
                return Unit.INSTANCE;
            case 1:
                ConsumableEvent rootAttachStatus = (ConsumableEvent)arg;
                threadUtil.dispatch(EventMapper.map(rootAttachStatus, false));
                // The event is consumed only after the dispatch returns.
                rootAttachStatus.consume();
                return Unit.INSTANCE;
            default:
                ConsumableEvent rootAttachStatus2 = (ConsumableEvent)arg;
                threadUtil.dispatch(EventMapper.map(rootAttachStatus2, false));
                rootAttachStatus2.consume();
                return Unit.INSTANCE;
        }
    }
}
