package unnamed

import android.os.Looper

/**
 * Layout callbacks of a popup host; [kind] selects which one this instance runs.
 */
internal class PopupLayoutAction(
    private val positioner: PopupHostLayout,
    private val kind: Byte,
) : (Any?) -> Any? {
    /**
     * Kind 0 applies a config, kind 1 resizes the popup content, and any other kind runs a
     * callback on the handler's thread.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val mr = (p1 as ConfigKey).toConfig()

                positioner.applyConfig(mr)
                return Unit
            }
            1 -> { val od = p1 as PackedSize
                val a = od.packedSize

                // The size is stored before updateLayout so the layout pass sees it.
                positioner.setPopupContentSize(od)
                positioner.updateLayout()
                return Unit }
            else -> { val function = p1 as () -> Unit
                    // Run directly on the handler's thread, otherwise post it there.
                    if (positioner.handler?.looper === Looper.myLooper()) {
                        function()
                    } else {
                        positioner.handler?.post(FunctionRunnable(function, 5))
                    }
                    return Unit }
        }
    }
}
