/*
 * Packs many different coroutine bodies into one suspend-lambda class, chosen by a numeric kind
 * tag: 0 to 28, with every other value sent to a shared else branch. Each instance holds two
 * operands, receiver and captured, and their real types depend on the kind. A call goes invoke →
 * create → invokeSuspend: create builds a fresh instance bound to the caller's continuation, and
 * invokeSuspend runs that kind's branch. The invoked flag is the only saved step. The first pass
 * reads the operands, sets the flag and makes one suspending call; a resumed pass skips to the
 * code after that call.
 */
package unnamed

import android.net.Uri
import com.pelritor.notificationinbox.presentation.bell.InboxBellViewModel
import com.pelritor.privacy.domain.usecase.UpdateCountryRegionUseCase
import com.pelritor.privacy.presentation.viewmodel.DataConsentsViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Used as a two-argument function whose second argument must be a Continuation. The first argument
 * matters only for the kinds whose create takes the receiver from its argument.
 */
class DispatchingSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in create, invoke and invokeSuspend. create rebuilds any unknown tag as
     * 29; for example, a tag of 40 gives a new instance of kind 29, which invokeSuspend still runs
     * through its else branch.
     */
    val kind: Byte
    /**
     * Fixed operand that each branch casts to its own type, such as a Runnable for kind 3, a
     * TaskDispatcher for kind 14 and a ScopedContext for kind 27; a value of the wrong type fails
     * with ClassCastException at that cast.
     */
    val captured: Any?

    constructor(kind: Byte, completion: Continuation, captured: Any?) : super(2, completion) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * create uses this form for the kinds that keep their existing receiver; the kind comes last
     * here but first in the other byte-tagged constructor.
     */
    constructor(receiver: Any?, captured: Any?, completion: Continuation, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.captured = captured
    }

    /**
     * Fixes the kind at 27 and stores the context in captured; branch 27 and create both cast
     * captured back to ScopedContext.
     */
    constructor(context: ScopedContext, receiver: Any?, completion: Continuation) : super(2, completion) {
        this.kind = 27
        this.captured = context
        this.receiver = receiver
    }

    /**
     * Per-run operand. For kinds 0, 1, 6, 14, 16, 17, 18, 23 and 24, create takes it from its
     * argument, which is invoke's first parameter. Every other kind copies this instance's
     * receiver into the new one and ignores that argument.
     */
    var receiver: Any? = null
    /**
     * Starts false on every instance create builds, and is set just before the branch's suspending
     * call. When that call returns the suspension marker and later resumes, invokeSuspend sees
     * true and goes straight to the tail with the delivered result.
     */
    var invoked: Boolean = false

    /**
     * Builds the instance that actually runs, so the template's invoked flag and receiver are not
     * changed by a run. For example, a kind-5 template with receiver R, given create(X, c), yields
     * a kind-5 instance with receiver R and completion c; X is dropped.
     */
    override fun create(receiver: Any?, completion: Continuation): Continuation {
        return when (kind.toInt()) {
            // The lambda inside also reads create's receiver parameter, not the property, so the
            // new instance receives the argument.
            0 -> DispatchingSuspendLambda(0.toByte(), completion, captured).also { it.receiver = receiver }
            1 -> DispatchingSuspendLambda(1.toByte(), completion, captured).also { it.receiver = receiver }
            // this.receiver here is the template's own field, so whatever receiver create was
            // given is not used for this kind.
            2 -> DispatchingSuspendLambda(this.receiver, captured, completion, 2.toByte())
            3 -> DispatchingSuspendLambda(this.receiver, captured, completion, 3.toByte())
            4 -> DispatchingSuspendLambda(this.receiver, captured, completion, 4.toByte())
            5 -> DispatchingSuspendLambda(this.receiver, captured, completion, 5.toByte())
            6 -> DispatchingSuspendLambda(6.toByte(), completion, captured).also { it.receiver = receiver }
            7 -> DispatchingSuspendLambda(this.receiver, captured, completion, 7.toByte())
            8 -> DispatchingSuspendLambda(this.receiver, captured, completion, 8.toByte())
            9 -> DispatchingSuspendLambda(this.receiver, captured, completion, 9.toByte())
            10 -> DispatchingSuspendLambda(this.receiver, captured, completion, 10.toByte())
            11 -> DispatchingSuspendLambda(this.receiver, captured, completion, 11.toByte())
            12 -> DispatchingSuspendLambda(this.receiver, captured, completion, 12.toByte())
            13 -> DispatchingSuspendLambda(this.receiver, captured, completion, 13.toByte())
            14 -> DispatchingSuspendLambda(14.toByte(), completion, captured).also { it.receiver = receiver }
            15 -> DispatchingSuspendLambda(this.receiver, captured, completion, 15.toByte())
            16 -> DispatchingSuspendLambda(16.toByte(), completion, captured).also { it.receiver = receiver }
            17 -> DispatchingSuspendLambda(17.toByte(), completion, captured).also { it.receiver = receiver }
            18 -> DispatchingSuspendLambda(18.toByte(), completion, captured).also { it.receiver = receiver }
            19 -> DispatchingSuspendLambda(this.receiver, captured, completion, 19.toByte())
            20 -> DispatchingSuspendLambda(this.receiver, captured, completion, 20.toByte())
            21 -> DispatchingSuspendLambda(this.receiver, captured, completion, 21.toByte())
            22 -> DispatchingSuspendLambda(this.receiver, captured, completion, 22.toByte())
            23 -> DispatchingSuspendLambda(23.toByte(), completion, captured).also { it.receiver = receiver }
            24 -> DispatchingSuspendLambda(24.toByte(), completion, captured).also { it.receiver = receiver }
            25 -> DispatchingSuspendLambda(this.receiver, captured, completion, 25.toByte())
            26 -> DispatchingSuspendLambda(this.receiver, captured, completion, 26.toByte())
            // Goes through the three-argument constructor, which sets kind 27 itself; captured
            // must still be a ScopedContext or this cast throws.
            27 -> DispatchingSuspendLambda(captured as ScopedContext, this.receiver, completion)
            28 -> DispatchingSuspendLambda(this.receiver, captured, completion, 28.toByte())
            else -> DispatchingSuspendLambda(this.receiver, captured, completion, 29.toByte())
        }
    }

    /**
     * Each call makes a new instance through create, so repeated or overlapping calls do not share
     * the invoked flag. p2 must be a Continuation or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            0 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            1 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            2 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            3 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            4 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            5 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            6 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            7 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            8 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            9 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            10 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            11 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            12 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            13 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            14 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            15 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            16 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            17 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            18 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            19 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            // For kinds 20, 25 and the else branch, let drops what invokeSuspend returned, so
            // invoke always hands back COROUTINE_SUSPENDED even when the body finished without
            // suspending.
            20 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit).let { CoroutineSingletons.COROUTINE_SUSPENDED }
            21 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            22 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            23 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            24 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            25 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit).let { CoroutineSingletons.COROUTINE_SUSPENDED }
            26 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            27 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            28 -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit)
            else -> (create(p1, p2 as Continuation) as DispatchingSuspendLambda).invokeSuspend(Unit).let { CoroutineSingletons.COROUTINE_SUSPENDED }
        }
    }

    /**
     * Each branch runs once with invoked false and then, if its call suspended, once more with
     * invoked true and the resumed value. Code placed after the if/else, such as the tails of
     * kinds 3, 9, 11, 14 and 27, runs on both routes: directly when the call did not suspend, or
     * after resuming.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    // The scope and source are read only on the first pass, because a resumed pass
                    // needs nothing from them.
                    val scope = receiver as ProducerScope
                    val source = captured as bl1
                    invoked = true
                    // The identity check against the marker tells an actual suspension from a call
                    // that completed at once; in the latter case the branch falls through to
                    // return Unit in the same pass.
                    if (source.f(scope, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
            1 -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val collector = receiver as FlowCollector
                    val producer = captured as dl1
                    invoked = true
                    if (producer.j(collector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
            2 -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val flow = receiver as Flow
                    val collector = captured as ForwardingCollector
                    invoked = true
                    // Collects the receiver flow into the captured ForwardingCollector, and the
                    // branch ends with Unit once collection finishes.
                    if (flow.collect(collector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
            3 -> {
                // The callback is read before the split because the tail after the animation needs
                // it on both routes.
                val callback = receiver as ShareCardCallback
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    // The delta is 0 minus the current value; with a value of 40 the call is
                    // animateBy(-40).
                    val offset = callback.offset
                    invoked = true
                    // animates the current offset back to zero
                    val animateResult = offset.animateBy(0.0f - offset.value, this)
                    if (animateResult === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                (callback.uiState.visibleState as wy8).setValue(false)
                (captured as Runnable).run()
                return Unit
            }
            4 -> {
                if (invoked) {
                    ha5.d0(result)
                    // Returns the resumed value as is, so the lambda's result is whatever the
                    // block produced rather than Unit.
                    return result
                }
                ha5.d0(result)
                val block = receiver as Function2<Any?, Any?, Any?>
                invoked = true
                // captured is passed as the block's first argument and this instance as its
                // continuation, so a suspending block resumes into the invoked branch above.
                return block.invoke(captured, this)
            }
            5 -> {
                if (invoked) {
                    ha5.d0(result)
                    return result
                }
                ha5.d0(result)
                val block = receiver as Function2<Any?, Any?, Any?>
                // Unlike kind 4, this passes the ValueHolder's value, read at the start, rather
                // than the holder itself.
                val value = (captured as ValueHolder).value
                invoked = true
                return block.invoke(value, this)
            }
            6 -> {
                // The data source is read before the split but is used only on the first pass.
                val dataSource = captured as ConversationDataSource
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val scope = receiver as ProducerScope
                    val handler = MessagingEventHandler(0.toByte(), scope)
                    // The handler is added before the suspending call. ConversationPayloadAction
                    // with tag 12 gets the same handler instance, so it refers to the exact object
                    // that was added.
                    dataSource.addHandler(handler)
                    val onClose = ConversationPayloadAction(dataSource, handler, 12.toByte())
                    invoked = true
                    if (cd5.f(scope, onClose, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
            7 -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val body = receiver as SuspendBody
                    val request = captured as Request
                    invoked = true
                    // Passes the captured Request to the receiver body; the lambda then yields
                    // Unit whatever handle returns.
                    if (body.handle(request, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
            8 -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val holder = receiver as DrawableHolder
                    // Wraps the captured TextFieldManager with tag 1 before handing it, with the
                    // holder, to StateMachineHelper.runHandler.
                    val wrapper = ViewModelHolderWrapper(captured as TextFieldManager, 1.toByte())
                    invoked = true
                    if (StateMachineHelper.runHandler(holder, wrapper, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
            9 -> {
                val binder = captured as LifecycleBinder
                val task = receiver as LaunchTask
                // id is read before the split so the tail can use it after a resume, when none of
                // the first-pass locals exist.
                val id = task.id
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val delayMillis = task.delayMillis
                    invoked = true
                    // Passes task.delayMillis to i11.C and suspends on it when the call returns
                    // the marker.
                    if (i11.C(delayMillis, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                // Runs after the i11.C call completes. zc5.p is given the binder's coroutine
                // context before any store work.
                zc5.p((binder.scopeHolder as CoroutineScopeHolder).coroutineContext)
                val store = binder.store as DelegatingStore
                // The store callback is called with code 0 and the task id before the id is
                // removed, so during the callback the id is still present in pendingTasks.
                store.callback.handle(store, 0, id)
                (binder.pendingTasks as LinkedHashMap<Any?, Any?>).remove(id)
                return Unit
            }
            10 -> {
                if (invoked) {
                    ha5.d0(result)
                    return result
                }
                ha5.d0(result)
                val database = receiver as rca
                val block = captured as Function1<Any?, Any?>
                // The Function1 block is wrapped, together with the database and a null second
                // argument, in a RoomConnectionHolder with tag 1.
                val connectionBlock = RoomConnectionHolder(database, null, block, 1.toByte())
                invoked = true
                // The connection call's value is returned directly on the first pass, and the
                // resumed value on the second, so the lambda's result is that call's result.
                return database.`useConnection$room_runtime_release`(false, connectionBlock, this)
            }
            11 -> {
                val viewModel = receiver as DataConsentsViewModel
                val outcome: Any?
                if (invoked) {
                    ha5.d0(result)
                    // On resume, the value is taken from the w9a wrapper's field before the same
                    // checks run as on the direct route.
                    outcome = (result as w9a).a
                } else {
                    ha5.d0(result)
                    // State is updated with DispatchingFunction tag 13 before the use case runs,
                    // so this update is applied even if the call later fails.
                    DataConsentsViewModel.updateState(viewModel, DispatchingFunction(13.toByte()))
                    val useCase: UpdateCountryRegionUseCase = DataConsentsViewModel.getUpdateCountryRegionUseCase(viewModel)
                    // The captured CountryCode is sent with false as the second field of
                    // CountryRegion.
                    val request = CountryRegion(captured as CountryCode, false)
                    invoked = true
                    outcome = useCase.updateCountryRegion(request, this)
                    if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                // CountryRollbackSucceeded is dispatched only when the outcome is not a t9a.
                if (outcome !is t9a) {
                    val changeResult = outcome as CountryChangeResult
                    DataConsentsViewModel.dispatchTerminal(viewModel, CountryRollbackSucceeded)
                }
                // Separately, when w9a.a yields a non-null error, the branch logs it, applies
                // state tag 14 and forwards a NavigateBackEffect; these two checks do not exclude
                // each other in the code.
                val error = w9a.a(outcome)
                if (error != null) {
                    DataConsentsViewModel.getLogger(viewModel).error("DataConsentsViewModel", "rollbackCountryAndNavigateBack() - Failed to restore previous country/region", error)
                    DataConsentsViewModel.updateState(viewModel, DispatchingFunction(14.toByte()))
                    DataConsentsViewModel.forwardEffect(viewModel, NavigateBackEffect())
                }
                return Unit
            }
            12 -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val effectChannel = DataConsentsViewModel.getEffectChannel(receiver as DataConsentsViewModel)
                    val effect = captured as FlingSuspendLambda
                    invoked = true
                    // This send takes the continuation first and the effect second, the reverse of
                    // the channel.send call in kind 13.
                    if (effectChannel.send(this, effect) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
            13 -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val channel = (receiver as RealtimeSocket).channel
                    // The captured OutgoingPayload is wrapped in Uri2 before it goes onto the
                    // socket's channel.
                    val message = Uri2(captured as OutgoingPayload)
                    invoked = true
                    if (channel.send(message, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
            14 -> {
                val dispatcher = captured as TaskDispatcher
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    // Both guards return Unit without setting invoked and without posting an
                    // event: the run stops if p28.A rejects the scope, if the dispatcher is
                    // disabled, or if a run is already under way.
                    if (!p28.A(receiver as CoroutineScope)) return Unit
                    if (!dispatcher.enabled || dispatcher.running) return Unit
                    // running is set before the wait, so a second run that starts during the wait
                    // sees it and leaves at the guard above.
                    dispatcher.running = true
                    // Example: enabled true and running false gives running true, then the wait,
                    // then one TaskEvent(2, null) is posted, then running goes back to false.
                    val delayMillis = dispatcher.config.timing.delayMillis
                    invoked = true
                    if (i11.C(delayMillis, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                // Posted only after the wait completes; running is cleared afterwards, so it stays
                // true until the event has gone out.
                dispatcher.events.post(TaskEvent(2, null))
                dispatcher.running = false
                return Unit
            }
            15 -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    // A null index ends the branch with Unit: nothing is scrolled and invoked
                    // stays false.
                    val index = receiver as Int?
                    if (index != null) {
                        val holder = captured as ScrollStateHolder
                        invoked = true
                        // Scrolls the captured holder to the given index; index.toInt() turns the
                        // nullable Int, known here to be non-null, into a plain Int.
                        if (ScrollStateHolder.scrollToItem(holder, index.toInt(), this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            16 -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val scope = receiver as ProducerScope
                    val flow = captured as WindowedFlow
                    // The producer scope is wrapped as a SinkCollector with tag 0, and the
                    // WindowedFlow is collected into it.
                    val collector = SinkCollector(scope, 0.toByte())
                    invoked = true
                    if (flow.collect(collector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
            17 -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val context = receiver as ScopedContext
                    val flow = captured as Flow
                    // The collector is an EmitDispatcher with tag 9 that wraps the scoped context;
                    // the else branch builds the same type with tag 11.
                    val collector = EmitDispatcher(9.toByte(), context)
                    invoked = true
                    if (flow.collect(collector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
            18 -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val scope = receiver as ProducerScope
                    val handler = captured as SuspendableHandler
                    // The scope is wrapped in a ScopedResource with tag 0 and handed to the
                    // captured handler.
                    val resource = ScopedResource(0.toByte(), scope)
                    invoked = true
                    if (handler.handle(resource, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
            19 -> {
                if (invoked) {
                    ha5.d0(result)
                    return Unit
                }
                // The list is built from the incoming result. Collection starts, and the marker is
                // returned without checking what collect returned, so a resume is expected to
                // complete this lambda with Unit.
                val list = FragmentTransactions.listFrom(result)
                val flow = (receiver as FlowHolder).flow
                val collector = Collector2(list, captured as StateHolder, 4.toByte())
                invoked = true
                flow.collect(collector, this)
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            20 -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val bellFlow = (receiver as InboxBellViewModel).observeBellState()
                    val collector = MutableStateHolderCollector(captured as StateHolder, 1.toByte())
                    invoked = true
                    if (bellFlow.collect(collector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                // Follows collection of the bell state flow: once collect returns,
                // CoroutineYield.unreachable is called and null is returned.
                CoroutineYield.unreachable()
                return null
            }
            21 -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val holder = receiver as ScrollStateHolder
                    // The flow is built from a MatchListSupplier with tag 1 over the holder,
                    // passed through kx4.e0 and then zf6.Y, and its values go to a StateHolder
                    // collector with tag 2.
                    val flow = zf6.Y(kx4.e0(MatchListSupplier(holder, 1.toByte())))
                    val collector = MutableStateHolderCollector(captured as StateHolder, 2.toByte())
                    invoked = true
                    if (flow.collect(collector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
            22 -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val holder = receiver as DrawableHolder
                    // The captured ProviderContext is wrapped in an IconUpdate with tag 0 and a
                    // null middle field, then passed to AuthValidator.runHandler with the holder.
                    val update = IconUpdate(0.toByte(), null, captured as ProviderContext)
                    invoked = true
                    if (AuthValidator.runHandler(holder, update, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
            23 -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val itemSource = receiver as ListItemSource
                    val holder = captured as ScrollStateHolder
                    val switchedSource = SwitchedSource(itemSource, holder, 0.toByte())
                    // itemInfo is read once from the layout state's current value, cast to
                    // PagerLayout, on the first pass; later changes to that state do not reach
                    // this call.
                    val itemInfo = (holder.layoutState.value as PagerLayout).itemInfo
                    invoked = true
                    // The switched source, the number 100 and that itemInfo are passed to
                    // Validators.execute.
                    if (Validators.execute(switchedSource, 100, itemInfo, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
            24 -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val state = receiver as ScreenState
                    // Gets the handler from the captured StateFlowHolder and passes it the
                    // receiver ScreenState.
                    val handler = (captured as StateFlowHolder).handler
                    invoked = true
                    if (handler.handle(state, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
            25 -> {
                if (invoked) {
                    ha5.d0(result)
                    // After a resume, this kind calls CoroutineYield.unreachable and returns null
                    // rather than Unit.
                    CoroutineYield.unreachable()
                    return null
                }
                ha5.d0(result)
                val target = receiver as PayloadTarget
                val task = captured as SuspendTaskLambda
                invoked = true
                // The dispatch result is not inspected; the branch always returns the suspension
                // marker after it.
                PayloadDispatcher.dispatch(target, task, this)
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            26 -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    // The lifecycle is taken from the receiver's field a; the captured Function2
                    // is the block handed on with it.
                    val lifecycle = (receiver as mx6).a
                    val block = captured as Function2<Any?, Any?, Any?>
                    invoked = true
                    val destroyed = ix6.DESTROYED
                    val dispatcher = xd3.a
                    val mainDispatcher = vb7.a.e
                    // An e88 built from the lifecycle, the block and null is passed to l55.K
                    // together with vb7.a.e and this continuation.
                    if (l55.K(e88(lifecycle, block, null), mainDispatcher, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
            27 -> {
                // The context is read before the split because the tail delivers through its
                // signal after the wait.
                val context = captured as ScopedContext
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val signal = context.signal
                    invoked = true
                    if (signal.await(this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                // The receiver is delivered to the same signal only after await has completed,
                // either directly or on resume.
                context.signal.deliver(receiver)
                return Unit
            }
            28 -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val handler = (receiver as MessagingEventHandler2).handler
                    // The cast to Uri? accepts null, so handleUri may receive a null uri.
                    val uri = captured as Uri?
                    invoked = true
                    if (handler.handleUri(uri, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                if (invoked) {
                    ha5.d0(result)
                } else {
                    ha5.d0(result)
                    val flow = receiver as Flow
                    // The captured ErrorSink is wrapped in an EmitDispatcher with tag 11, and the
                    // receiver flow is collected into it.
                    val collector = EmitDispatcher(11.toByte(), captured as ErrorSink)
                    invoked = true
                    if (flow.collect(collector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                // Once collection returns, CoroutineYield.unreachable is called and null is
                // returned. invoke never passes this null to its caller, because it replaces the
                // value with the suspension marker.
                CoroutineYield.unreachable()
                return null
            }
        }
    }
}
