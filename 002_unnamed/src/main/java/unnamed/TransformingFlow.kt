/*
 * Exposes the delegate's items unchanged. On collect, it wraps the collector with the mapper in a
 * SafeFlowCollector before collecting the delegate.
 */
package unnamed

class TransformingFlow<T, R>(
    val delegate: SourceFlow<T>,
    val mapper: TransformFunction
) : Flow2<R> {
    override fun getItems(): List<Any?> {
        return this.delegate.getItems()
    }

    override suspend fun collect(flowCollector: ValueCollector<R>): Nothing {
        this.delegate.collect(SafeFlowCollector(flowCollector, this.mapper))
    }
}
