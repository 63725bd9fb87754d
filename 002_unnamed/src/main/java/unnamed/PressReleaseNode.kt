package unnamed

import kotlinx.coroutines.launch

/**
 * Emits a [Press] into [scope] when a pointer event of type 4 arrives on the
 * main pass, and the matching [ProviderHolder] when one of type 5 arrives or
 * when the node is detached or its pointer input is cancelled.
 */
class PressReleaseNode : ModifierNode(), PointerInputModifier {

    lateinit var scope: EventEmitter2
    var pendingPress: Press? = null

    override fun onDetach() {
        cancelPending()
    }

    suspend fun handlePendingPress() {
        // At most one press is pending; another type-4 event before release emits nothing.
        if (pendingPress != null) return
        val press = Press()
        scope.emit(press)
        // The press is recorded only after emit returns.
        pendingPress = press
    }

    suspend fun releaseAfterDelay() {
        pendingPress?.let {
            scope.emit(ProviderHolder(it))
            pendingPress = null
        }
    }

    /** Cancel the pending press, if any, without suspending. */
    public fun cancelPending() {
        pendingPress?.let {
            // tryEmit is used because these callbacks cannot suspend; the pending press is cleared
            // whether or not the emit succeeds.
            scope.tryEmit(ProviderHolder(it))
            pendingPress = null
        }
    }

    override fun onCancelPointerInput() {
        cancelPending()
    }

    override fun onPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: Long,
    ) {
        if (pass == PointerEventPass.Main) {
            val type = pointerEvent.type
            if (type == 4) {
                coroutineScope.launch { handlePendingPress() }
                return
            }
            if (type == 5) {
                coroutineScope.launch { releaseAfterDelay() }
            }
        }
    }
}
