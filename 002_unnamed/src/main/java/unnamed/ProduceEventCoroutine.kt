/*
 * Coroutine body that delivers one event for a tracker. It first awaits the tracker's ready signal
 * when one exists, then sends the event to the tracker's sink when one exists, and returns Unit
 * either way. label records where a resume continues: 1 means after the await, so the send still
 * runs, and 2 means after the send, so the body finishes. Any other nonzero label throws. create
 * builds a fresh copy, so each invoke starts at label 0.
 */
package unnamed

import kotlin.jvm.functions.Function2

@DebugMetadata(
    c = "io.uacf.studio.Producer\$onProduce\$2",
    f = "Producer.kt",
    l = [42, 44],
    m = "invokeSuspend",
    v = 2
)
internal class ProduceEventCoroutine(
    @JvmField val tracker: BaseEventTracker,
    @JvmField val event: ProducedEvent,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return ProduceEventCoroutine(tracker, event, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ProduceEventCoroutine).invokeSuspend(Unit)
    }

    // Waits for the ready signal, if any, then hands the event to the sink
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultKt.throwOnFailure(result)
                    return Unit
                }
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val signal = tracker.getReadySignal()
            // A null signal skips waiting, and the send follows at once.
            if (signal != null) {
                this.label = 1
                if (ReadySignal.await(signal, this) === suspended) {
                    return suspended
                }
            }
        }
        // A null sink drops the event without error; this point is reached both directly and after
        // resuming from the await.
        val sink = BaseEventTracker.getEventSink(tracker)
        if (sink != null) {
            val event = event
            this.label = 2
            if (sink.send(event, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
