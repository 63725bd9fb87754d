/*
 * Suspendable pointer-input block with two behaviours chosen by kind. Kind 0 follows one tracked
 * pointer through pairs of Main-pass and Final-pass events. When that pointer lifts it switches to
 * another pressed pointer and writes the change it found into a result holder. It stops once all
 * pointers are up, a change is consumed or out of bounds, or an event of type 2 raises the
 * cancelled flag. Kind 1 is a zoom-and-pan gesture: after the first down it cancels the job held
 * in trackedRef, applies clamped scale and pivot-anchored offsets to a ZoomState while two or more
 * pointers are pressed, and launches a follow-up job when the gesture ends. Callers go through
 * invoke, which copies the captured values via create; each instance keeps its locals in fields
 * across suspensions and resumes by stage.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class ObserveRoutesSuspend : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * Keeps the loop flag across suspension: in kind 0 it is the done flag, in kind 1 whether a
     * transform has started.
     */
    @JvmField
    var savedFlag: Int = 0

    /**
     * Resume point: 0 before the first run, 1 after the first await, 2 after the second; any other
     * value is rejected on resume.
     */
    @JvmField
    var stage: Byte = 0

    /**
     * Pointer scope passed to create, restored from here after each resume.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * 0 selects the tracking loop and 1 the zoom gesture, fixed by which constructor ran.
     */
    @JvmField
    val kind: Byte

    /**
     * Kind 0 holds the tracked pointer change, whose id is matched in each event; kind 1 holds the
     * job launched when the last gesture ended, which is cancelled at the next first down.
     */
    @JvmField
    val trackedRef: Holder

    /**
     * Kind 0 saves the Main-pass event here before the Final-pass await, so step 2 can still read
     * it after resuming; kind 1 keeps the ZoomState here.
     */
    @JvmField
    var current: Any? = null

    /**
     * Kind 0 stores the cancellation flag holder here and kind 1 the start/end callback; secondary
     * is the result holder in kind 0 and the launch scope in kind 1.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    constructor(cancelled: BooleanHolder, tracked: Holder, result: Holder, continuation: ContinuationFrame?) : super(2, continuation) {
        kind = 0
        primary = cancelled
        trackedRef = tracked
        secondary = result
    }

    constructor(
        tracked: Holder,
        state: ZoomState,
        callback: Function1<*, *>,
        scope: LaunchScope,
        continuation: ContinuationFrame?,
    ) : super(2, continuation) {
        kind = 1
        trackedRef = tracked
        current = state
        primary = callback
        secondary = scope
    }

    /**
     * Builds a fresh instance with the same captured values and the given continuation, so each
     * run starts at stage 0 with value as its receiver.
     */
    override fun create(value: Any?, continuation: ContinuationFrame): ContinuationFrame {
        val kind = this.kind
        val secondary = this.secondary
        val primary = this.primary
        when (kind.toInt()) {
            0 -> {
                val block = ObserveRoutesSuspend(primary as BooleanHolder, trackedRef, secondary as Holder, continuation)
                block.receiver = value
                return block
            }
            else -> {
                val state = this.current as ZoomState
                val callback = primary as Function1<*, *>
                val scope = secondary as LaunchScope
                val block = ObserveRoutesSuspend(trackedRef, state, callback, scope, continuation)
                block.receiver = value
                return block
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val scope = p1 as PointerScope
        val continuation = p2 as ContinuationFrame
        when (kind.toInt()) {
            // Both kinds run the same way: a new instance from create starts the state machine
            // with Unit.
            0 -> return (create(scope, continuation) as ObserveRoutesSuspend).invokeSuspend(Unit)
            else -> return (create(scope, continuation) as ObserveRoutesSuspend).invokeSuspend(Unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(outcome: Any?): Any? {
        val kind = this.kind
        when (kind.toInt()) {
            0 -> {
                val result = secondary as Holder
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val stage = this.stage
                var done: Int
                lateinit var scope: PointerScope
                lateinit var event: InputEvent
                var awaited: Any?
                var step: Int
                // Locals are restored by stage: stage 1 resumes after the Main await with the
                // event in outcome, and stage 2 resumes after the Final await with the Main event
                // taken back from current; throwOnFailure rethrows a failed result first.
                if (stage.toInt() != 0) {
                    if (stage.toInt() != 1) {
                        if (stage.toInt() != 2) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        done = savedFlag
                        event = current as InputEvent
                        scope = receiver as PointerScope
                        Results.throwOnFailure(outcome)
                        awaited = outcome
                        step = 2
                    } else {
                        done = savedFlag
                        scope = receiver as PointerScope
                        Results.throwOnFailure(outcome)
                        awaited = outcome
                        step = 1
                    }
                } else {
                    Results.throwOnFailure(outcome)
                    scope = receiver as PointerScope
                    done = 0
                    awaited = null
                    step = 0
                }
                // Each round goes step 0 (check done, await Main), step 1 (inspect the Main event,
                // await Final), step 2 (inspect the Final event, update the tracked pointer) and
                // back to step 0, so the loop only ends at step 0 once done is set.
                while (true) {
                    when (step) {
                        0 -> {
                            if (done != 0) {
                                return Unit
                            }
                            // Locals are written to fields before each await because a suspended
                            // call returns at once and the next resume rebuilds them from these
                            // fields.
                            receiver = scope
                            current = null
                            savedFlag = done
                            this.stage = 1
                            awaited = scope.awaitEvent(EventPass.Main, this)
                            if (awaited === suspended) {
                                return suspended
                            }
                            step = 1
                        }
                        1 -> {
                            event = awaited as InputEvent
                            val changes = event.changes
                            var index = 0
                            // done is set only if every change has gone up, and the first change
                            // still down stops the scan; an event with no changes also sets done.
                            while (true) {
                                if (index >= changes.size) {
                                    done = 1
                                    break
                                }
                                if (!PointerChecks.changedToUp(changes[index] as PointerChange)) {
                                    break
                                }
                                index++
                            }
                            val currentChanges = event.changes
                            for (position in 0 until currentChanges.size) {
                                val change = currentChanges[position] as PointerChange
                                // Any consumed change, or one outside the node's size widened by
                                // the touch padding, ends tracking after this round.
                                if (change.isConsumed() || PointerChecks.isOutOfBounds(change, scope.node.size, scope.touchPadding())) {
                                    done = 1
                                    break
                                }
                            }
                            // Type 2 also raises the cancelled flag for the caller before ending.
                            if (event.type == 2) {
                                (primary as BooleanHolder).value = true
                                done = 1
                            }
                            receiver = scope
                            current = event
                            savedFlag = done
                            this.stage = 2
                            awaited = scope.awaitEvent(EventPass.Final, this)
                            if (awaited === suspended) {
                                return suspended
                            }
                            step = 2
                        }
                        else -> {
                            // A change consumed during the Final pass also ends tracking.
                            val finalChanges = (awaited as InputEvent).changes
                            for (position in 0 until finalChanges.size) {
                                if ((finalChanges[position] as PointerChange).isConsumed()) {
                                    done = 1
                                    break
                                }
                            }
                            // Release is checked on the saved Main-pass event, not on the
                            // Final-pass one.
                            val released = PointerTracking.isPointerReleased(event, (trackedRef.value as PointerChange).id)
                            val changes = event.changes
                            if (released) {
                                // When the tracked pointer lifts, the first still-pressed change
                                // takes over tracking and becomes the result; with none pressed
                                // the loop ends.
                                var pressedChange: Any? = null
                                for (position in 0 until changes.size) {
                                    val candidate = changes[position]
                                    if ((candidate as PointerChange).pressed) {
                                        pressedChange = candidate
                                        break
                                    }
                                }
                                val next = pressedChange as PointerChange?
                                if (next != null) {
                                    trackedRef.value = next
                                    result.value = next
                                } else {
                                    done = 1
                                }
                            } else {
                                // Otherwise the result is the change carrying the tracked id, or
                                // null if this event has none.
                                var match: Any? = null
                                for (position in 0 until changes.size) {
                                    val candidate = changes[position]
                                    if (PointerIds.same((candidate as PointerChange).id, (trackedRef.value as PointerChange).id)) {
                                        match = candidate
                                        break
                                    }
                                }
                                result.value = match
                            }
                            step = 0
                        }
                    }
                }
            }
            else -> {
                // Scale, offsets and the transforming flag are read once from the ZoomState and
                // updated in place through their setters.
                val callback = primary as Function1<Any?, Any?>
                val state = this.current as ZoomState
                val offsetY = state.offsetY
                val offsetX = state.offsetX
                val scale = state.scale
                val transforming = state.isTransforming
                val scope = this.receiver as PointerScope
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val stage = this.stage
                var awaited: Any? = null
                var started: Int
                var step: Int
                // Stage 2 resumes with an event from the Initial-pass await. Stage 0 reaches the
                // job cancellation below when awaitFirstDown returns without suspending, and stage
                // 1 reaches it when that call resumes.
                if (stage.toInt() == 2) {
                    started = savedFlag
                    Results.throwOnFailure(outcome)
                    awaited = outcome
                    step = 1
                } else {
                    if (stage.toInt() == 1) {
                        Results.throwOnFailure(outcome)
                    } else if (stage.toInt() == 0) {
                        Results.throwOnFailure(outcome)
                        receiver = scope
                        this.stage = 1
                        if (DownDetector.awaitFirstDown(scope, this, 2) === suspended) {
                            return suspended
                        }
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A new first down cancels the job launched when the previous gesture ended,
                    // even if this gesture never transforms.
                    val job = trackedRef.value as RunningJob?
                    if (job != null) {
                        job.cancel(null)
                    }
                    started = 0
                    step = 0
                }
                // step 0 awaits the next Initial-pass event and step 1 processes it; a suspended
                // await breaks out and returns the marker.
                while (true) {
                    if (step != 0) {
                        val event = awaited as InputEvent
                        val changes = event.changes
                        val pressedCount = changes.count { (it as PointerChange).pressed }
                        // Only two or more pressed pointers transform; with one, the event is left
                        // unconsumed and the loop waits for the next.
                        if (pressedCount >= 2) {
                            // The first transforming event sets both flags and calls the callback
                            // with true, once per gesture.
                            if (started == 0) {
                                transforming.setValue(true)
                                state.hasTransformed.setValue(true)
                                callback.invoke(true)
                                started = 1
                            }
                            val currentSize = TransformMath.centroidSize(event, true)
                            val previousSize = TransformMath.centroidSize(event, false)
                            // Zoom is the ratio of the current to the previous centroid size, e.g.
                            // 150 over 100 gives 1.5; a zero size on either side gives 1, so no
                            // division by zero or collapse to zero scale happens.
                            val zoom = if (currentSize == 0.0f || previousSize == 0.0f) 1.0f else currentSize / previousSize
                            val centroid = TransformMath.centroid(event, true)
                            // both halves NaN: the offset is unspecified
                            val pan = if (Offsets.same(centroid, 9205357640488583168L)) {
                                0L
                            } else {
                                Offsets.minus(centroid, TransformMath.centroid(event, false))
                            }
                            val pivot = TransformMath.centroid(event, true)
                            // Every change is consumed once a transform step is applied.
                            for (change in changes) {
                                (change as PointerChange).consume()
                            }
                            val oldScale = scale.getFloat()
                            // Scale stays within 1 to 4, and ratio is the step actually applied:
                            // old 3 with zoom 2 gives 6, clamped to 4, so ratio is 4/3.
                            val newScale = Ranges.clamp(oldScale * zoom, 1.0f, 4.0f)
                            val ratio = newScale / oldScale
                            val oldX = offsetX.getFloat()
                            // Offsets are packed as two float bit patterns, x in the high 32 bits
                            // and y in the low. The point under the pivot stays fixed: newX = panX
                            // + pivotX + (oldX − pivotX) × ratio; oldX 40, pivotX 100, ratio 1.5
                            // and panX 10 give 100 − 90 + 10 = 20.
                            val pivotX = (pivot shr 32).toInt()
                            val scaledX = (oldX - Float.fromBits(pivotX)) * ratio
                            val anchoredX = Float.fromBits(pivotX) + scaledX
                            val newX = Float.fromBits((pan shr 32).toInt()) + anchoredX
                            val oldY = offsetY.getFloat()
                            val pivotY = (pivot and 0xffffffffL).toInt()
                            val scaledY = (oldY - Float.fromBits(pivotY)) * ratio
                            val anchoredY = Float.fromBits(pivotY) + scaledY
                            val newY = Float.fromBits((pan and 0xffffffffL).toInt()) + anchoredY
                            scale.setFloat(newScale)
                            offsetX.setFloat(newX)
                            offsetY.setFloat(newY)
                        }
                        // While any pointer stays pressed the gesture continues, so lifting one of
                        // two fingers does not end it.
                        if (changes.any { (it as PointerChange).pressed }) {
                            step = 0
                            continue
                        }
                        // On release, a started gesture clears the transforming flag, calls the
                        // callback with false and stores the launched job so the next first down
                        // can cancel it; a gesture that never used two fingers returns without
                        // launching anything.
                        if (started != 0) {
                            transforming.setValue(false)
                            callback.invoke(false)
                            trackedRef.value = Launcher.launch(secondary as LaunchScope, null, null, StateBlock(23.toByte(), null, state), 3)
                        }
                        return Unit
                    }
                    receiver = scope
                    savedFlag = started
                    this.stage = 2
                    awaited = scope.awaitEvent(EventPass.Initial, this)
                    if (awaited === suspended) {
                        break
                    }
                    step = 1
                }
                return suspended
            }
        }
    }
}
