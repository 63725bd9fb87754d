package unnamed

/**
 * Holds a lazily computed default value and resolves the value record
 * that belongs to a [ValueRequest].
 */
abstract class DeferredValueHolder2(
    computation: () -> Any?
) {
    /**
     * Built once per holder from the constructor's computation and returned by defaultRecord.
     */
    val valueSource2 = ValueSource2<Any?>(computation)

    open fun newRequest(value: Any?) = ValueRequest<Any?>(
            this,
            value,
            value == null,
            null,
            true
        )

    open fun defaultRecord(): ValueRecord<Any?> = valueSource2

    /**
     * Reuses [currentRecord] when it still fits [request], otherwise creates a new record.
     */
    fun resolveRecord(request: ValueRequest<Any?>, currentRecord: ValueRecord<Any?>?): ValueRecord<Any?> {
        val currentRecord = when (currentRecord) {
            is DynamicValueHolder -> {
                // A dynamic record is reused only for stateful requests, and its state is
                // overwritten with the newly computed value.
                if (request.isStateful) {
                    currentRecord.apply {
                        state.setValue(request.computeValue())
                    }
                } else {
                    null
                }
            }
            is StaticValueRecord -> {
                // A static record is reused only for non-stateful requests whose computed value
                // equals the stored one: stored 3 and computed 3 keeps it, computed 4 creates a
                // new StaticValueRecord.
                if ((request.isNull || request.value != null) && !request.isStateful) {
                    if (request.computeValue() == currentRecord.value) currentRecord else null
                } else null
            }
            is ComputedValueHolder -> {
                // A computed holder is reused only while it has no computation function.
                if (currentRecord.computationFunction == null) {
                    currentRecord as ValueRecord<Any?>
                } else null
            }
            else -> null
        }

        // Without a reusable record, stateful requests get a new DynamicValueHolder whose state
        // uses the request's layoutable or ElevenTag by default; others get a StaticValueRecord.
        return currentRecord ?: if (request.isStateful) {
            DynamicValueHolder(ValueState(request.value, request.layoutable ?: TagCodec.ElevenTag))
        } else {
            StaticValueRecord(request.computeValue())
        }
    }
}
