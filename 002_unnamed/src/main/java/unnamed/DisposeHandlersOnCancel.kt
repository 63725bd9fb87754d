/*
 * Disposes the handle of each array entry whenever a is called, ignoring the throwable.
 */
package unnamed

class DisposeHandlersOnCancel(
    val handles: Array<ko0>
) : ie1 {

    override fun a(e: Throwable?) {
        disposeAll()
    }

    fun disposeAll() {
        for (node in handles) node.handle.dispose()
    }

    override fun toString(): String = "DisposeHandlersOnCancel[$handles]"
}
