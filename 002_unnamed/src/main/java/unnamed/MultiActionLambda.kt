/*
 * Bundles many unrelated one-argument actions into one callable: kind, fixed at construction,
 * picks a branch, and each branch casts target and the argument p1 to the types it needs, so a
 * wrong pairing of kind and target fails with ClassCastException. Kinds 0 to 28 each have their
 * own branch, and any other kind cancels target as a CancelableFuture. Kinds 1, 3, 4, 6, 12, 14,
 * 16, 18, 20 and 22 return a computed value; every other branch returns Unit.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Rect
import android.os.CancellationSignal
import android.os.Handler
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda

class MultiActionLambda(val kind: Byte, val target: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        when (kind.toInt()) {
        0 -> {
            val source = p1 as AlignmentOwner
            val output = target as AlignmentCollector
            // Kind 0 merges alignment lines: a source whose place order is Int.MAX_VALUE adds
            // nothing; otherwise its children are laid out first when the state is dirty, so the
            // copied map is current.
            if (source.placeOrder() != Int.MAX_VALUE) {
                if (source.alignmentState().dirty) {
                    source.layoutChildren()
                }
                for ((key, value) in source.alignmentState().lineMap) {
                    output.addLine(key as AlignmentLine, (value as Number).toInt(), source.innerCoordinator())
                }
                // Then it walks outward through wrappedBy from the source's inner coordinator up
                // to, but not including, the owner's inner coordinator, adding each wrapper's
                // lines at the position output reports; a null link throws.
                var child = source.innerCoordinator().wrappedBy!!
                while (child != output.owner.innerCoordinator()) {
                    val scanner = output.linesOf(child)
                    for (key in scanner.keys as Set<AlignmentLine>) {
                        output.addLine(key, output.positionOf(child, key), child)
                    }
                    child = child.wrappedBy!!
                }
            }
            return Unit
        }
        // Kind 1 hands the holder's value to the consumer and returns whatever the consumer
        // returns.
        1 -> return (p1 as ValueConsumer).consume((target as ValueHolder).value)
        2 -> {
            val receiver = p1 as RulerScope
            val context = (target as InsetsHost).view
            // Kind 2 publishes inset rulers, and does nothing while the insets listener has no
            // observers.
            if (context.getInsetsListener().observers.count() > 0) {
                val j = InsetsRulers.defaultRulers
                receiver.active = true

                val visible = receiver.node.coordinates()

                // Position and size are taken from the window only when position equals this
                // packed constant.
                if (PackedOffsets.equal(receiver.position, 9223372034707292159L)) {
                    receiver.position = NodeTraversal.round(visible.localToWindow(0L))
                    receiver.size = visible.size()
                }

                receiver.node.requireOwner().rulerTracker.invalidate()

                val packed = visible.size()
                val unpacked = context.getInsetsListener().insetsByType
                // The size is packed into one Long: the high 32 bits become visibleLeft and the
                // low 32 bits visibleRight; for example (1080 shl 32) or 2400 gives 1080 and 2400.
                val visibleLeft = (packed shr 32).toInt()
                val visibleRight = (packed and 0xffffffffL).toInt()
                // For each inset type the current insets are provided, then source and target
                // insets only while animating, then the maximum insets; lookup must find every
                // type or !! throws.
                for (pair in InsetsRulers.types) {
                    val entry = unpacked.lookup(pair)!!
                    val insets = entry as InsetsState
                    InsetsRulers.provideInsets(receiver, (pair as RulerPair).rulers, insets.insets, visibleLeft, visibleRight)
                    if (insets.animating.value as Boolean) {
                        InsetsRulers.provideInsets(receiver, insets.sourceRulers, insets.sourceInsets, visibleLeft, visibleRight)
                        InsetsRulers.provideInsets(receiver, insets.targetRulers, insets.targetInsets, visibleLeft, visibleRight)
                    }
                    InsetsRulers.provideInsets(receiver, (pair as RulerPair).maxRulers, insets.maxInsets, visibleLeft, visibleRight)
                }
                val nullable = context.getInsetsListener().rectStates
                if (nullable.isNotEmpty()) {
                    val paddings = context.getInsetsListener().rectRulers
                    val content = nullable.content
                    val size = nullable.size
                    // Rect states and rect rulers are paired by index, so both lists must stay in
                    // the same order and rectRulers needs at least as many entries.
                    for (index in 0 until size) {
                        val state = content[index] as RectState
                        val edges = paddings.get(index) as EdgeRulers
                        val paddingValues = state.value as Rect

                        receiver.provide(edges.left(), paddingValues.left);
                        receiver.provide(edges.top(), paddingValues.top);
                        receiver.provide(edges.right(), paddingValues.right);
                        receiver.provide(edges.bottom(), paddingValues.bottom);
                    }
                }
            }
            return Unit
        }
        3 -> {
            val source = p1 as TextSource
            return (target as TextResolver).resolve(source.key)
        }
        4 -> return TextLoader.load(p1 as TextSource, target as Resources)
        5 -> {
            (target as HandleSink).accept(p1 as Handle)
            return Unit
        }
        // Kind 6 tests p1 against target with equals, so a null target matches only a null
        // argument.
        6 -> return p1 == target
        7 -> {
            val value = p1 as FrameEvent;
            val dispatcher = target as FrameDispatcher;
            // Kind 7 calls every listener on the calling thread unless postToHandler is true; then
            // the queued dispatch task is removed, given the newest event and posted again, so
            // events arriving before it runs collapse into the last one.
            if (!((dispatcher.postToHandler).value as Boolean)) {
                for (action in dispatcher.listeners as CopyOnWriteArrayList<(Any?) -> Any?>) {
                    action.invoke(value);
                }
            } else {
                val mHandler = (dispatcher.handler).value as Handler;
                val action2 = dispatcher.dispatchTask;
                mHandler.removeCallbacks(action2);
                (action2.pending as AtomicReference<Any?>).set(value);
                mHandler.post(action2);
            }
            return Unit
        }
        8 -> {
            val value = p1 as InputEvent;
            val node = target as InputNode;
            // Kind 8 launches handling only while the node is attached; events for a detached node
            // are dropped.
            if (node.isAttached) {
                val scope = node.coroutineScope();
                val block = LaunchBlock(node, value, null, 24.toByte());
                Launchers.launch(scope, null, null, block, 3);
            }
            return Unit
        }
        9 -> {
            val scope = p1 as BuildScope;
            (target as BuildAction).invoke(scope);
            scope.finish();
            return Unit
        }
        10 -> {
            (((target as CompletionHolder).target) as Completable).complete(null);
            return Unit
        };
        11 -> {
            (target as Releasable).release(null);
            return Unit
        };
        12 -> {
            val color = p1 as LabColor
            // Kind 12 clamps each Lab component before building the color, e.g. lightness 1.3
            // becomes 1.0 and greenRed -0.8 becomes -0.5; the result is converted into the target
            // color space and wrapped.
            val lightness = color.lightness.coerceIn(0.0f, 1.0f)
            val greenRed = color.greenRed.coerceIn(-0.5f, 0.5f)
            val blueYellow = color.blueYellow.coerceIn(-0.5f, 0.5f)
            val alpha = color.alpha.coerceIn(0.0f, 1.0f)
            val packed = PackedColor.convert(
                ColorFactory.create(lightness, greenRed, blueYellow, alpha, ColorSpaces.lab),
                target as ColorSpaceRef
            )
            return PackedColor(packed)
        }
        13 -> {
            // Kind 13 cancels only for a non-null argument; null leaves the signal untouched.
            if (p1 != null) {
                (target as CancellationSignal).cancel();
            }
            return Unit
        };
        14 -> {
            // Kind 14 ignores p1 and wraps target in a new MultiAction of kind 6.
            return MultiAction(6.toByte(), target as PendingOperation)
        };
        15 -> {
            val config = p1 as TrackingConfig
            val settings = target as TrackingSettings
            // Kind 15 builds a fresh set that replaces the old one; LinkedHashSet keeps the order
            // sessions, app lifecycles, deep links, screen views, and all flags false yields an
            // empty set.
            val types = LinkedHashSet<TrackingType>()
            if (config.sessions) {
                types.add(TrackingType.SESSIONS)
            }
            if (config.appLifecycles) {
                types.add(TrackingType.APP_LIFECYCLES)
            }
            if (config.deepLinks) {
                types.add(TrackingType.DEEP_LINKS)
            }
            if (config.screenViews) {
                types.add(TrackingType.SCREEN_VIEWS)
            }
            settings.enabledTypes = types
            return Unit
        };
        // Kind 16 is true when p1 differs from the current selection value.
        16 -> return p1 != (target as SelectionState).current.value;
        17 -> {
            (p1 as LayerProperties).update(((target as ObservableValue).value as Number).toFloat());
            return Unit
        };
        // Kind 18 is true when both keys are equal, including when both are null.
        18 -> return (p1 as ItemKey?) == (target as ItemKey?);
        19 -> {
            (target as WriteMonitor).hasErrors = true;
            return Unit
        };
        20 -> {
            val current = p1 as TraversalNode
            // Kind 20 skips the subtree of a detached node; for an attached one it visits a
            // pending child with a fresh kind-20 action, descends into it only when that visit
            // continues, then clears the pending child and data so they are handled once.
            if (!current.node.isAttached) {
                return TraversalAction.SkipSubtreeAndContinueTraversal;
            }

            val child = current.pendingChild
            if (child != null) {
                val action = MultiActionLambda(20.toByte(), target as TraversalOwner)
                if (action.invoke(child) == TraversalAction.ContinueTraversal) {
                    NodeTraversal.visitDescendants(child, action)
                }
            }
            current.pendingChild = null
            current.pendingData = null
            return TraversalAction.ContinueTraversal
        };
        21 -> {
            // Kind 21 navigates to one of two fixed fragments chosen by the boolean argument.
            val scheme = if (p1 as Boolean) "#!upload" else "#!maxRetryAttemptReached"
            (target as UploadController).router.navigate(scheme)
            return Unit
        };
        22 -> {
            val state = p1 as ItemState
            return PairAction(target as ItemFactory, state, 1.toByte())
        };
        23 -> {
            // Kind 23 offers Unit only on the call that flips the shared flag from false to true;
            // while the flag stays true, later calls send nothing.
            if (SignalGuard.fired.compareAndSet(false, true)) {
                (target as MessageChannel).offer(Unit)
            }
            return Unit
        };
        24 -> {
            val scope = p1 as DrawingScope
            val action = target as DrawLayer
            val value = action.clipPath
            // Kind 24 clips only when clipping is enabled, a clip exists and the path is non-null;
            // the canvas is saved first and restored in finally, so a throwing draw still restores
            // it.
            if (action.clipEnabled && action.hasClip && value != null) {
                val state = scope.drawContext()
                val observer = state.size()
                state.canvas().save()
                try {
                    ((state.transform as TransformHolder).context as DrawContextState).canvas().clip(value)
                    action.drawContent(scope)
                } finally {
                    CanvasRestorer.restore(state, observer)
                }
            } else {
                action.drawContent(scope)
            }
            return Unit
        };
        25 -> {
            val scope = p1 as DrawingScope
            val painter = target as LayerPainter
            val canvas = scope.drawContext().canvas()
            val onDraw = painter.onDraw
            // Kind 25 draws only when onDraw is set.
            if (onDraw != null) {
                onDraw.invoke(canvas, scope.drawContext().layer as DrawLayer)
            }
            return Unit
        };
        26 -> {
            val value = p1 as Outcome;
            val handler = target as OutcomeHandler;
            // Kind 26 runs the handler before the optional listener, so the listener sees the
            // outcome after it has been handled.
            handler.handle(value);
            val callback = handler.listener;
            if (callback != null) {
                callback.invoke(value);
            }
            return Unit
        };
        27 -> {
            val connection = p1 as TrackedSession;
            val connection2 = connection.connection;
            if (connection2 != null) {
                // Kind 27 closes and detaches the session's connection, then removes the first
                // pool entry equal to it; onEmpty fires whenever the pool ends empty, even if
                // nothing was removed.
                connection2.closeConnection()
                connection.connection = null
            }

            val registry = target as SessionRegistry
            val connectionPool = registry.sessions
            var index = -1;
            for (i in 0 until connectionPool.count) {
                if ((connectionPool.items[i] as Session) == connection) {
                    index = i;
                    break
                }
            }

            if (index >= 0) {
                connectionPool.removeAt(index);
            }

            if (connectionPool.count == 0) {
                registry.onEmpty.invoke()
            }
            return Unit
        };
        28 -> {
            val cause = p1 as Throwable?;
            val future = (target as FutureBridge).future
            // Kind 28 treats a null cause as normal completion and requires the future to be done
            // already, throwing IllegalArgumentException otherwise.
            if (cause == null) {
                require(future.isDone());
                return Unit;
            }

            // A CancellationException cancels the future with interruption; any other error fails
            // it with its wrapped cause when present, e.g. a RuntimeException wrapping an
            // IOException fails it with the IOException.
            if (cause is CancellationException) {
                future.cancel(true);
            } else {
                future.setFailure(cause.cause ?: cause);
            }
            return Unit;
        };
        else -> {
            (target as CancelableFuture).cancel(false);
            return Unit;
        }
        }
    }
}
