package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 forwards only values that differ from the last one emitted;
 * any other mode forwards every value and records a downstream failure before rethrowing it.
 */
class FlowWrapper2 : FlowCollector<Any?> {
    @JvmField
    val classId: Byte

    @JvmField
    val _delegate: FlowCollector<Any?>

    @JvmField
    val lastEmittedRef: FilterTheme

    constructor(delegate: FlowCollector<Any?>, lastEmittedRef: FilterTheme) {
        this.classId = 1
        this._delegate = delegate
        this.lastEmittedRef = lastEmittedRef
    }

    /**
     * source is not stored; this constructor only selects mode 0.
     */
    constructor(source: DistinctFlow, lastEmittedRef: FilterTheme, delegate: FlowCollector<Any?>) {
        this.classId = 0
        this.lastEmittedRef = lastEmittedRef
        this._delegate = delegate
    }

    override suspend fun emit(value: Any?) {
        if (this.classId.toInt() != 0) {
            try {
                this._delegate.emit(value)
            } catch (e: Throwable) {
                // The exception is stored in the shared ref before rethrowing.
                this.lastEmittedRef.value = e
                throw e
            }
        } else {
            val lastValue = this.lastEmittedRef.value
            // NO_VALUE means nothing was emitted yet, so the first value always passes; later
            // values are compared with equals.
            if (lastValue === ComposeLayoutNode.NO_VALUE || lastValue != value) {
                // The value is recorded before the downstream emit, so it stays recorded even if
                // that emit throws.
                this.lastEmittedRef.value = value
                this._delegate.emit(value)
            }
        }
    }
}
