/*
 * Runs as a state machine whose label picks where invokeSuspend resumes: state 0 starts a producer
 * that feeds upstream into a channel, then a loop alternates between holding the latest value in a
 * shared cell and a select that waits for either the next channel element or the timeout. Locals
 * that must outlive a suspension are written into the fields before each suspending call and read
 * back on resume. invoke must come first, since state 0 reads the scope and collector that invoke
 * stores.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Suspending body of a debounce operator: upstream values are produced into a channel and a value is
// passed downstream only when no newer one arrives within the fixed timeout of 300.
class DebounceCoroutine(
    val delayPolicy: DelayPolicy,
    val upstream: ValueFlow,
    completion: ResumeHandle<*>?
) : CoroutineLambda(3, completion), (Any?, Any?, Any?) -> Any? {
    /**
     * Current-value cell shared with the timeout and receive blocks; kept here so it survives
     * suspension.
     */
    var lastValue: ValueRef? = null
    /**
     * Timeout cell saved only across the emit suspension of state 1; it is set to null before the
     * select suspension.
     */
    var timeout: LongRef? = null
    /**
     * Resume point: 0 before start, 1 after a suspended immediate emit, 2 after a suspended
     * select; any other value raises an error.
     */
    var label: Byte = 0
    /**
     * In state 0 this holds the task scope from invoke; once the loop has suspended it holds the
     * downstream sink instead.
     */
    var spilledFirst: Any? = null
    /**
     * In state 0 this holds the collector; once the loop has suspended it holds the producer that
     * the loop receives from.
     */
    var spilledSecond: Any? = null

    override fun invoke(scope: Any?, collector: Any?, completion: Any?): Any? {
        val taskScope = scope as TaskScope
        val sink = collector as FlowSink
        val handle = completion as ResumeHandle<*>
        // Each call builds a new instance so separate calls never share the state fields; the
        // receiver only supplies delayPolicy and upstream.
        val coroutine = DebounceCoroutine(delayPolicy, upstream, handle)
        coroutine.spilledFirst = taskScope
        coroutine.spilledSecond = sink
        return coroutine.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        var current: ValueRef
        var values: ValueSource
        var downstream: FlowSink
        var afterEmit = false
        var pendingTimeout: LongRef? = null
        when (label.toInt()) {
            0 -> {
                // State 0 reads scope and collector from the fields set by invoke, then starts the
                // producer under the scope's context combined with the empty context.
                ResultChecks.throwOnFailure(result)
                val scope = spilledFirst as TaskScope
                downstream = spilledSecond as FlowSink
                val producerBlock = ProduceBlock(16.toByte(), null, upstream)
                val emptyContext = EmptyCoroutineContext
                val overflow = OverflowPolicy.SUSPEND
                val startMode = StartMode.DEFAULT
                val channel = ChannelFactory.create(0, 4, overflow)
                val producerContext: CoroutineContext = ContextUtils.combine(scope, emptyContext)
                val producer = ProducerTask(producerContext, channel)
                producer.start(startMode, producer, producerBlock)
                current = ValueRef(0)
                values = producer
            }
            1 -> {
                // Resuming after an emit that suspended: the saved locals come back with the
                // swapped field roles, and afterEmit makes the loop first clear the value just
                // sent.
                pendingTimeout = timeout
                current = lastValue as ValueRef
                values = spilledSecond as ValueSource
                downstream = spilledFirst as FlowSink
                ResultChecks.throwOnFailure(result)
                afterEmit = true
            }
            2 -> {
                // Resuming after the select carries no timeout over, so the loop recomputes it
                // from the current value.
                current = lastValue as ValueRef
                values = spilledSecond as ValueSource
                downstream = spilledFirst as FlowSink
                ResultChecks.throwOnFailure(result)
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }

        // Each pass either finishes on the done marker or registers a select and suspends; under
        // the debounce rule, value A at 0 ms followed by B at 200 ms leaves only B, which goes
        // downstream at 500 ms if nothing newer arrives.
        while (true) {
            val timeoutRef: LongRef?
            if (afterEmit) {
                afterEmit = false
                current.value = null
                timeoutRef = pendingTimeout
            } else {
                val value = current.value
                // The done marker in the cell ends the collection with Unit.
                if (value === FlowMarkers.done) {
                    return Unit
                }
                timeoutRef = LongRef()
                // A timeout is computed only while a value is pending; with no value the select
                // waits on the channel alone.
                if (value != null) {
                    val nullMarker = FlowMarkers.nullValue
                    timeoutRef.value = 300L
                    val millis = timeoutRef.value
                    require(millis >= 0L) { "Debounce timeout should not be negative" }
                    // With a zero timeout the value is sent at once: the null marker is mapped
                    // back to null, and the locals are saved with label 1 before emit so a
                    // suspended emit resumes in state 1.
                    if (millis == 0L) {
                        var pending = current.value
                        if (pending === nullMarker) {
                            pending = null
                        }
                        spilledFirst = downstream
                        spilledSecond = values
                        lastValue = current
                        timeout = timeoutRef
                        label = 1
                        if (downstream.emit(pending, this) === suspended) {
                            return suspended
                        }
                        // Clearing the cell keeps the following select from also arming a timeout
                        // for the value just sent.
                        current.value = null
                    }
                }
            }

            val select = SelectBuilder(context)
            // A timeout clause is armed only while a value is waiting; its block emits that value
            // when the timer fires first.
            if (current.value != null) {
                val millis = timeoutRef!!.value
                val onTimeout = TimeoutEmitBlock(downstream, current, null, 5.toByte())
                val timeoutSource = TimeoutSource(millis)
                val registrar = TimeoutRegistrar.instance
                val processor = TimeoutProcessor.instance
                select.register(
                    SelectClause(select, timeoutSource, registrar, processor, SelectParams.none, onTimeout, null),
                    false
                )
            }
            // The receive clause is always registered, so a newer element can win the select
            // before the timer.
            val receive = values.receiveClause()
            val onReceive = ReceiveBlock(current, downstream, null, 10.toByte())
            select.register(
                SelectClause(
                    select,
                    receive.source as MessageChannel,
                    ReceiveRegistrar.instance,
                    ReceiveProcessor.instance,
                    null,
                    onReceive,
                    receive.onCancel as Function3<Any?, Any?, Any?, Any?>
                ),
                false
            )
            // Locals are saved and label set to 2 before suspending; timeout is cleared because
            // state 2 does not read it.
            spilledFirst = downstream
            spilledSecond = values
            lastValue = current
            timeout = null
            label = 2
            val outcome = if (UnsafeAccess.unsafe.getObjectVolatile(select, SelectBuilder.stateOffset) is SelectClause) {
                select.awaitSelection(this)
            } else {
                select.completeSelection(this)
            }
            // A select that completes without suspending lets the loop continue at once with the
            // updated cell.
            if (outcome === suspended) {
                return suspended
            }
        }
    }
}
