package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.combineFlows(
    sources: Array<SourceFlow<Any?>>,
    targetCollector: ValueCollector<Any?>,
    transform: suspend (ValueCollector<Any?>, Array<Any?>) -> Unit,
) {
    val n = sources.size
    // With no sources nothing is launched and nothing is emitted.
    if (n == 0) return

    val empty = ComposeLayoutNode.UNINITIALIZED
    val buffer = Array<Any?>(n) { empty }
    // Counts sources still collecting; the last one to finish closes the channel.
    val uninitializedCount = AtomicInteger(n)

    val channel = FlowFactory.createChannel<IndexedValue<Any?>>(capacity = n)

    // Each entry is the last generation in which this source has contributed
    // to the current batch. A source whose slot already holds the current
    // generation represents a second update within the same batch
    // and so signals the end of the batch.
    val lastContributedGeneration = ByteArray(n)
    // Starts at 1 so it differs from the zero-filled array.
    var generation: Byte = 1
    var remainingEmpty = n

    // Start one coroutine per source. Each forwards (index, value) pairs to
    // the shared channel and closes the channel once every source finishes.
    for (i in 0 until n) {
        launch {
            sources[i].collect { value ->
                channel.send(IndexedValue(i, value))
            }
            if (uninitializedCount.decrementAndGet() == 0) {
                channel.close()
            }
        }
    }

    // Absorb updates into the current batch, and emit a combined value
    // once every source has produced at least one value.
    while (true) {
        // A closed, drained channel gives null and ends the loop.
        var update = channel.receiveCatching().getOrNull() ?: break
        drain@ while (true) {
            val (index, value) = update
            val previous = buffer[index]
            buffer[index] = value
            // Counts down once per slot, on its first value only.
            if (previous === empty) remainingEmpty--
            when (lastContributedGeneration[index]) {
                // Second occurrence in the current batch ends the batch.
                generation -> break@drain
                // First occurrence in this batch: record it and take any
                // update that is already waiting.
                else -> {
                    lastContributedGeneration[index] = generation
                    update = channel.tryReceive().getOrNull() ?: break@drain
                }
            }
        }
        // The live buffer is passed, not a copy; later updates overwrite it. Example: A sends 1
        // then 2 before B sends anything, so the batch ends with A=2 and B still empty, and
        // nothing is emitted.
        if (remainingEmpty == 0) transform(targetCollector, buffer)
        generation++
    }
}
