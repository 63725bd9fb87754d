/*
 * Flow collector that either numbers each value with a running index or passes on only indexed
 * values newer than the last one seen, keeping its place in a shared IndexCounter; the
 * constructor's parameter order picks the mode.
 */
package unnamed

class IndexedFlowCollector : FlowCollector<Any?> {



    private val collector: FlowCollector<Any?>

    private val kind: Byte

    private val index: IndexCounter

    constructor(index: IndexCounter, collector: FlowCollector<Any?>) {
        this.kind = 0
        this.collector = collector
        this.index = index
    }

    constructor(collector: FlowCollector<Any?>, index: IndexCounter) {
        this.kind = 1
        this.collector = collector
        this.index = index
    }

    suspend fun emitIndexed(indexedValue: IndexedValue<Any?>) {
        val index = indexedValue.index
        // The test is strictly greater, so a repeated or older index is dropped: with the counter
        // at 3, index 3 is skipped and index 4 passes.
        if (index > this.index.value) {
            collector.emit(indexedValue.value)
            this.index.value = index
        }
    }

    override suspend fun emit(value: Any?) = when (kind) {
        0.toByte() -> emitIndexed(value as IndexedValue<Any?>)
        else -> {
            val i = index.value
            index.value = i + 1
            // The counter wraps from Int.MAX_VALUE to a negative number, so the next emit throws
            // after it has already bumped the counter.
            if (i < 0) {
                throw ArithmeticException("Index overflow has happened")
            }
            collector.emit(IndexedValue(i, value))
        }
    }
}
