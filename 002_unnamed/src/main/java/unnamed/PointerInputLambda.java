/*
 * A pointer input handler that, for each drawable holder it receives, runs one SuspendTask. The
 * task combines a flow collector over the captured scope, key holder and emitter with a state
 * lambda over the event holder. It runs through CommonUtils.runBlockingSuspend with the caller's
 * continuation, so invoke returns either the suspension marker or Unit once the task is done.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class PointerInputLambda implements PointerInputEventHandler {
    public final CoroutineScope gestureState;
    public final ScrollStateHolder key;
    public final EventEmitter2 layout;
    public final ScrollStateHolder onEvent;

    public PointerInputLambda(CoroutineScope coroutineScope, ScrollStateHolder keyHolder, EventEmitter2 predicate, ScrollStateHolder eventHolder) {
        this.gestureState = coroutineScope;
        this.key = keyHolder;
        this.layout = predicate;
        this.onEvent = eventHolder;
    }

    @Override
    public final Object invoke(DrawableHolder drawableHolder, Continuation2 continuation2) {
        EventEmitter2 eventEmitter2 = this.layout;
        CoroutineScope coroutineScope = this.gestureState;
        ScrollStateHolder keyHolder = this.key;
        VariantFlowCollector collector = new VariantFlowCollector(coroutineScope, keyHolder, eventEmitter2, null);
        ScrollStateHolder eventHolder = this.onEvent;
        StateLambda stateLambda = new StateLambda(eventHolder, (byte) 17);
        SuspendLambda3 noOpPress = GestureDefaults.NO_OP_PRESS;
        // PausableDensity wraps the same drawable holder and is passed to the task alongside it.
        PausableDensity pausableDensity = new PausableDensity(drawableHolder);
        Object runBlockingSuspend = CommonUtils.runBlockingSuspend(new SuspendTask(drawableHolder, collector, stateLambda, pausableDensity, null, (byte) 13), continuation2);
        if (runBlockingSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return runBlockingSuspend;
        }
        return Unit.INSTANCE;
    }
}
