/*
 * Runs one of seven suspending bodies chosen by kind. Every branch except kind 4 casts payload to
 * the owner type it expects, so a payload of the wrong type throws ClassCastException. Branches
 * that finish return Unit. Kind 3 loops until its coroutine is cancelled.
 */
package unnamed

import android.widget.Magnifier
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.SerializationException
import retrofit2.HttpException
import zendesk.guidekit.android.internal.data.GuideKitRepository
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Coroutine bodies for several owners; [kind] selects the body and [payload] is its owner.
 * Kind 4 takes its flow collector from the invocation argument instead.
 */
class SuspendLambdaTask(
    val kind: Byte,
    val payload: Any?
) : suspend (Any?) -> Any? {

    /**
     * Yields kind 4, the only branch that reads its argument instead of payload.
     */
    constructor() : this(4, null)

    override suspend fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 5 falls to the else branch, which treats payload as a
        // SuspendingPointerInputNode.
        when (kind.toInt()) {
            0 -> {
                val connection = payload as RealtimeConnection
                val events = connection.eventDispatcher
                val state = connection.connectionState
                val client = connection.client
                // A null delay ends the branch before any message is sent or the state changes.
                val reconnectDelay = connection.getReconnectDelay() ?: return Unit
                // Converts the amount through its own unit; for example, 2 seconds waits 2000 ms.
                delay(reconnectDelay.timeUnit.toMillis(reconnectDelay.amount))
                client.send(RealtimeStateUpdate(emptyList(), OptionalValue(null), OptionalValue(null)))
                // Retries the compare-and-set until it wins, so the status becomes
                // CONNECTING_REALTIME whatever it was before, and the event is dispatched only
                // once.
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, ConnectionStatus.CONNECTING_REALTIME)) {
                        events.dispatch(ConnectionStatusChanged(ConnectionStatus.CONNECTING_REALTIME))
                        break
                    }
                }
                // Moves on to CONNECTED_REALTIME only if the socket is already open; otherwise the
                // state stays CONNECTING_REALTIME.
                if ((client.socketOpen as AtomicBoolean).get()) {
                    while (true) {
                        val current = state.value
                        if (state.compareAndSet(current, ConnectionStatus.CONNECTED_REALTIME)) {
                            break
                        }
                    }
                    events.dispatch(ConnectionStatusChanged(ConnectionStatus.CONNECTED_REALTIME))
                }
            }
            1 -> {
                val repository = payload as GuideKitRepository
                val brandKey = repository.e.b
                try {
                    // Only the first brand is stored, and an empty list leaves d untouched;
                    // exceptions not caught below propagate to the caller.
                    val brand = repository.b.getBrands(brandKey).brands.firstOrNull()
                    if (brand != null) {
                        repository.d.b(brand.toDomain())
                    }
                } catch (e: HttpException) {
                    // Fetch failures are ignored.
                    Logging.level
                } catch (e: SerializationException) {
                    Logging.level
                } catch (e: IOException) {
                    Logging.level
                }
            }
            2 -> {
                val scheduler = payload as DelayedRefreshScheduler
                val refreshScheduled = scheduler.refreshScheduled
                // If a refresh is already pending, this call returns at once, so overlapping calls
                // collapse into one delayed refresh.
                if (!refreshScheduled.compareAndSet(false, true)) {
                    return Unit
                }
                delay(scheduler.settings.refreshDelayMillis)
                scheduler.refresh()
                // Clearing the flag after the refresh lets the next call schedule again.
                refreshScheduled.getAndSet(false)
            }
            3 -> {
                val node = payload as MagnifierUpdateNode
                while (true) {
                    // Suspends until the next draw signal, so each signal triggers at most one
                    // update.
                    node.drawSignals?.receive()
                    if (node.platformMagnifier != null) {
                        // Waits for a frame before updating the platform magnifier.
                        withFrameMillis { }
                        node.platformMagnifier?.let { (it.magnifier as Magnifier).update() }
                    }
                }
            }
            4 -> {
                val collector = p1 as FlowCollector<Boolean>
                // No initializer is present, so the comparison never matches.
                val initializeAction: StartupRefreshAction? = null
                collector.emit(initializeAction == StartupRefreshAction.LAUNCH_INITIAL_REFRESH)
            }
            5 -> {
                val node = payload as StateToggleNode
                // Flips the node's state on each invocation.
                if (!node.isToggled) {
                    node.toggleOn()
                } else {
                    node.toggleOff()
                }
            }
            else -> {
                val node = payload as SuspendingPointerInputNode
                val handler: PointerInputEventHandler = node.pointerInputHandler
                // Runs the handler with the node as its receiver scope.
                with(handler) { node.invoke() }
            }
        }
        return Unit
    }
}
