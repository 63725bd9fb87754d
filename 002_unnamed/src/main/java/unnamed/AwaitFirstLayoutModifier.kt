package unnamed

/**
 * A modifier element that lets a coroutine wait for the first layout
 * with [awaitFirstLayout].
 */
class AwaitFirstLayoutModifier : ModifierNodeElement() {
    var node: SampleMetadata? = null
    /**
     * Created by the first awaitFirstLayout call and shared by every later caller.
     */
    var firstLayoutSignal: CompletionSignal? = null

    suspend fun awaitFirstLayout() {
        // Create the signal if needed.
        val signal = firstLayoutSignal ?: run {
            val deferredSignal = createCompletionSignal()
            firstLayoutSignal = deferredSignal
            // An attached node is invalidated so that a new layout pass is requested for the
            // waiting caller.
            if (node?.isAttached == true) node?.invalidateLayout()
            deferredSignal
        }

        // Suspend until signaled.
        signal.await()
    }

    override fun create(): ModifierNode {
        return SampleMetadata(this)
    }

    override fun update(node: ModifierNode) {
        // Nothing to update.
    }

    override fun inspectableProperties(inspectorInfo: InspectorInfo) {
        inspectorInfo.name = "AwaitFirstLayoutModifier"
    }

    override fun equals(other: Any?): Boolean {
        // Equality is by identity and the hash is a constant, so every instance counts as
        // distinct.
        return this === other
    }

    override fun hashCode(): Int {
        return 234
    }
}
