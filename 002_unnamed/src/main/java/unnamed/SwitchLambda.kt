/*
 * Packs two captured values and a kind byte into a one-argument lambda. invoke switches on kind,
 * casts the argument and the captures to the types that branch uses, and performs one step:
 * closing pending connections, removing frame callbacks, placing a layout item, completing a
 * future, building a disposable handle or setting up navigation. Kinds 0 through 18 have their own
 * branch, and every other value runs the else branch, which places an item by z-index. Results
 * differ by kind: Unit, a handle, resolved attributes, a back-stack entry or null.
 */
package unnamed

import android.os.Looper
import android.view.MotionEvent

import java.util.concurrent.CancellationException

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SwitchLambda(
    val first: Any?,
    val second: Any?,
    val kind: Byte,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the kind-9 style resolver lambda over two attribute sets; the resolver argument is
     * not stored.
     */
    constructor(resolver: StyleResolver, s: TextAttributes, s1: TextAttributes) : this(s, s1, 9)


    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            (0).toByte() -> {
                // Kind 0 ignores the scope and builds a ConnectionRegistry whose callback is a
                // kind-1 ConnectionCallback over the owner.
                val scope = p1 as CoroutineScope?
                ConnectionRegistry(first as ConnectionSource, ConnectionCallback(1, second as ConnectionOwner))
            }
            (1).toByte() -> {
                val e = p1 as Throwable?
                val registry = first as ConnectionRegistry
                // Kind 1 ignores the Throwable. Under the registry lock it marks the registry
                // started, closes every live connection among the pending handles, and empties
                // pending.
                synchronized(registry.lock) {
                    registry.started = true
                    val entries = registry.pending
                    val items = entries.content
                    val count = entries.size
                    for (i in 0 until count) {
                        // Handles are reached through ReferenceHolder, so entries whose get
                        // returns null are skipped, as are handles with no connection.
                        val handle = (items[i] as ReferenceHolder).get() as ConnectionHandle?
                        if (handle != null) {
                            val connection = handle.connection
                            if (connection != null) {
                                connection.closeConnection()
                                handle.connection = null
                            }
                        }
                    }
                    registry.pending.clear()
                }
                val tracker = (second as ConnectionOwner).tracker
                // These tracker steps run after the lock is released.
                tracker.currentRef.set(null)
                tracker.listener.onCleared()
                Unit
            }
            (2).toByte() -> {
                val scope = p1 as DisposableScope?
                val popup = first as PopupLayout
                // Kind 2 sets the provider before updatePosition so the recalculation uses it,
                // then returns a kind-0 DisposeHandle.
                popup.setPositionProvider(second as PositionProvider)
                popup.updatePosition()
                DisposeHandle(0)
            }
            (3).toByte() -> {
                val e = p1 as Throwable?
                val clock = first as FrameAwaiterClock
                val callback = second as FrameCallbackWrapper
                // Kind 3 removes the callback from the awaiter list under clock.lock, whatever
                // Throwable it is given.
                synchronized(clock.lock) {
                    clock.awaiters.remove(callback)
                }
                Unit
            }
            (4).toByte() -> {
                val e = p1 as Throwable?
                val clock = first as ChoreographerClock
                val callback = second as FrameCallbackWrapper
                // Kind 4 does the same for the choreographer-backed clock by unregistering the
                // frame callback.
                clock.choreographer.removeFrameCallback(callback)
                Unit
            }
            (5).toByte() -> {
                val insets = p1 as Insets
                val consumer = first as InsetsConsumer
                val other = second as Insets
                // Kind 5 combines the incoming insets with the captured ones and passes the result
                // to the consumer.
                consumer.update(insets.combine(other))
                Unit
            }
            (6).toByte() -> {
                val BinaryToString = p1 as LayoutScope
                val LayoutItem = first as LayoutItem
                val ShapeState = second as ShapeState
                // Kind 6 places the item at 0, 0, with the shape width's float value as the fourth
                // argument.
                BinaryToString.place(LayoutItem, 0, 0, ShapeState.width.floatValue())
                Unit
            }
            (7).toByte() -> {
                val BinaryToString = p1 as LayoutScope
                val LayoutItem = first as LayoutItem
                val layerNode = second as GraphicsLayerNode
                // Kinds 7 and 16 both place the item at 0, 0 with the node's layerBlock.
                LayoutScope.placeWithLayerDefaults(
                    BinaryToString,
                    LayoutItem,
                    0,
                    0,
                    layerNode.layerBlock,
                    4
                )
                Unit
            }
            (8).toByte() -> {
                val e = p1 as Throwable?
                val completer = first as FutureCompleter
                // Kind 8 completes the future from the outcome. A CancellationException cancels
                // it, any other Throwable becomes its exception, and a null Throwable sets the
                // value from getCompleted.
                if (e != null) {
                    if (e is CancellationException) {
                        // attempted is set on every path before the delegate is touched. tag,
                        // future and cancellationFuture are cleared only when the delegate call
                        // returns true.
                        completer.attempted = true
                        var holder = completer.future
                        if (holder != null && holder.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.attempted = true
                        var holder = completer.future
                        if (holder != null && holder.delegate.setException(e)) {
                            completer.tag = null
                            completer.future =
                                null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    val result = (second as DeferredValue).getCompleted()
                    completer.attempted = true
                    var holder = completer.future
                    if (holder != null && holder.delegate.set(result)) {
                        completer.tag = null
                        completer.future =
                            null
                        completer.cancellationFuture = null
                    }
                }
                Unit
            }
            (9).toByte() -> StyleResolver.resolve(
                p1 as StyledBlock?,
                first as TextAttributes?,
                second as TextAttributes?
            )
            (10).toByte() -> {
                val block = p1 as StyledBlock?
                val mode = first as AttributeMode
                // Kind 10 starts from the block's primary attributes, or DEFAULT when the block or
                // its primary is null. It then applies level 6, 5 or 3 for mode ordinals 0, 1 and
                // 2.
                val base: TextAttributes = block?.primary ?: TextAttributes.DEFAULT
                val secondary = block?.secondary
                val resolved: TextAttributes? = when (mode.ordinal) {
                    0 -> TextAttributes.withLevel(base, 6)
                    1 -> TextAttributes.withLevel(base, 5)
                    2 -> TextAttributes.withLevel(base, 3)
                    else -> {
                        // Ordinals outside 0..2 call noWhenBranchMatched.
                        Errors.noWhenBranchMatched()
                        null
                    }
                }
                // second is only checked by the cast; resolve is called on StyleResolver itself.
                second as StyleResolver
                StyleResolver.resolve(block, resolved, secondary)
            }
            (11).toByte() -> {
                val builder = p1 as PopOptionsBuilder
                val controller = second as NavigationController
                // Kind 11 sets enter and exit animations to 0 and the pop animations to -1.
                builder.options.enterAnim = 0
                builder.options.exitAnim = 0
                builder.options.popEnterAnim = -1
                builder.options.popExitAnim = -1
                val destination = first as Destination
                // For a graph destination, nothing more is done if the current entry's destination
                // is the graph or one of its PARENT_STEP ancestors. Otherwise popUpTo is set to
                // the id of the last node reached from the controller graph by START_STEP.
                if (destination is DestinationGraph) {
                    for (parent in SequenceBuilders.generate(destination, NavDefaults.PARENT_STEP)) {
                        if (parent == controller.getCurrentEntry()?.destination) return Unit
                    }
                    val graph = controller.graph
                    if (graph != null) {
                        val startId = (SequenceOps.last(SequenceBuilders.generate(graph, NavDefaults.START_STEP)) as Destination).id
                        builder.popUpToId = startId
                        builder.popUpToSet = true
                    } else {
                        // With no graph set, the check fails and the lambda returns null instead
                        // of Unit.
                        Checks.fail("You must call setGraph() before calling getGraph()")
                        return null
                    }
                }
                Unit
            }
            (12).toByte() -> {
                val scope = p1 as DisposableScope?
                val controller = first as ConsentRepository
                // Kind 12 gives the lifecycle owner to the repository and returns a kind-2
                // DisposeHandle.
                controller.setLifecycleOwner(second as LifecycleOwner)
                DisposeHandle(2)
            }
            (13).toByte() -> {
                val scope = p1 as DisposableScope?
                val flow = first as ElevationStateFlow
                val callback = second as EffectCallback
                // Kind 13 ignores the scope and only builds a kind-4 EffectDisposer over the flow
                // and callback.
                EffectDisposer(flow, callback, 4)
            }
            (14).toByte() -> {
                val controller = first as ConnectionController
                val entry = p1 as ConnectionId
                // Kind 14 returns null when the entry has no destination or navigate returns null,
                // and the same entry when navigate lands on that destination. Otherwise it creates
                // a new entry for the target, with merged arguments and the host's lifecycle state
                // and view-model store.
                val destination = entry.destination
                if (destination != null) {
                    val target = controller.navigate(destination, entry.getArguments(), second as NavOptions?)
                    if (target != null) {
                        if (target == destination) entry else {
                            val state = controller.getState()
                            val bundle = target.mergeArguments(entry.getArguments())
                            val navController = state.controller
                            EntryFactory.create(
                                navController.context,
                                target,
                                bundle,
                                navController.getHostLifecycleState(),
                                navController.viewModelStore
                            )
                        }
                    } else null
                } else null
            }
            (15).toByte() -> {
                val event = p1 as MotionEvent
                val interceptor = second as TouchInterceptor
                // actionMasked 0 is ACTION_DOWN. Only then does the handler's Boolean set
                // dispatchState to Dispatching or NotDispatching; for later events the handler
                // runs and its result is ignored.
                if (event.actionMasked == 0) {
                    val filterState = first as PointerFilterState
                    // A null onTouchEvent throws the same exception a lateinit read would.
                    val handler = interceptor.onTouchEvent
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    filterState.dispatchState =
                        if (handler.invoke(event) as Boolean) DispatchMode.Dispatching else DispatchMode.NotDispatching
                } else {
                    val handler = interceptor.onTouchEvent
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    handler.invoke(event)
                }
                Unit
            }
            (16).toByte() -> {
                val BinaryToString = p1 as LayoutScope
                val LayoutItem = first as LayoutItem
                val layerNode = second as SimpleLayerNode
                LayoutScope.placeWithLayerDefaults(
                    BinaryToString,
                    LayoutItem,
                    0,
                    0,
                    layerNode.layerBlock,
                    4
                )
                Unit
            }
            (17).toByte() -> {
                p1 as Fireable
                val eventName = first as String?
                val trackerUrl = second as String?
                Logger4.log(5, "Error firing " + eventName + " event tracker [" + trackerUrl + "]")
                Unit
            }
            (18).toByte() -> {
                val owners = p1 as ViewTreeOwners
                val content = second as Config2
                val state = first as WrappedCompositionState
                // Kind 18 does nothing once disposed; otherwise it records the new content before
                // either path below.
                if (!state.disposed) {
                    val lifecycleOwner = owners.lifecycleOwner
                    val view = owners.view
                    val lifecycle = lifecycleOwner.lifecycle
                    state.lastContent = content
                    if (state.addedLifecycle == null) {
                        // The observer is added only on the view handler's looper. From another
                        // thread the step is posted as a kind-5 DispatchTask2 instead.
                        if (Looper.myLooper() != view.handler.looper) {
                            view.post(DispatchTask2(state, lifecycle, 5))
                        } else {
                            state.addedLifecycle = lifecycle
                            lifecycle.addObserver(state)
                        }
                    } else if (lifecycle.getCurrentState().isAtLeast(LifecycleState.CREATED)) {
                        val original = state.original
                        val wrapped = WrappedContentLambda(state, owners, content, 3)
                        // The wrapped lambda captures state, owners and content, so the original
                        // composition renders through it.
                        original.setContent(Config2(-1723985096, true, wrapped))
                    }
                }
                Unit
            }
            else -> {
                val BinaryToString = p1 as LayoutScope
                val LayoutItem = first as LayoutItem
                val zIndexNode = second as ZIndexNode
                // Any kind above 18 places the item at 0, 0 with the node's zIndex.
                BinaryToString.place(LayoutItem, 0, 0, zIndexNode.zIndex)
                Unit
            }
        }
    }
}
