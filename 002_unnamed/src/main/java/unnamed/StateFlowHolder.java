/*
 * Wraps a source flow with a StatePresenter and exposes two mutable state values: an item snapshot
 * that gives the count, and the combined load states. The constructor seeds both from the
 * presenter, which runs on the default context from ContextProvider. collectAll then collects the
 * presenter's value flow through a mapper that reports back to this holder, returning either a
 * suspension marker or Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;

public final class StateFlowHolder {

    public final Flow2 source;
    public final CoroutineContext context;
    public final StatePresenter presenter;
    public final MutableStateValue countState;
    public final MutableStateValue currentState;

    public StateFlowHolder(Flow2 source) {
        this.source = source;
        CoroutineContext coroutineContext = (CoroutineContext) ContextProvider.DEFAULT_CONTEXT.getValue();
        this.context = coroutineContext;
        // When the source is a Flow3, its first item, if any, becomes the presenter's initial
        // screen state; otherwise that state is null.
        ScreenState screenState = source instanceof Flow3 ? (ScreenState) CollectionsKt.firstOrNull(((Flow3) source).getItems()) : null;
        this.presenter = new StatePresenter(this, coroutineContext, screenState);
        this.countState = ComposeStateFactory.createState(this.presenter.getInitialState());
        // If the presenter holds no load states yet, refresh, prepend and append start from
        // LoadStatesDefaults.initial. The same defaults also fill the source slot, and the last
        // argument is null.
        CombinedLoadStates loadStates = (CombinedLoadStates) this.presenter.valueFlow.delegate.getValue();
        if (loadStates == null) {
            LoadStates initial = LoadStatesDefaults.initial;
            loadStates = new CombinedLoadStates(initial.refresh, initial.prepend, initial.append, initial, null);
        }
        this.currentState = ComposeStateFactory.createState(loadStates);
    }

    public final Object collectAll(CollectContinuation continuation) {
        FlowWrapper flowWrapper = this.presenter.valueFlow;
        // Emitted values pass through a FlowMapper wrapping an EmitDispatcher bound to this
        // holder.
        EmitDispatcher emitDispatcher = new EmitDispatcher((byte) 10, this);
        FlowMapper flowMapper = new FlowMapper(emitDispatcher, (byte) 7);
        Object object = flowWrapper.delegate.collect(flowMapper, continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A suspended result is handed back so that the caller suspends; any other result becomes
        // Unit.
        if (object != suspended) {
            object = Unit.INSTANCE;
        }
        if (object == suspended) {
            return object;
        }
        return Unit.INSTANCE;
    }

    public final int getSize() {
        // The state is read on each call, so the size follows every update to countState.
        return ((ItemSnapshotList) this.countState.getValue()).getSize();
    }

    public final CombinedLoadStates getCurrentState() {
        return (CombinedLoadStates) this.currentState.getValue();
    }
}
