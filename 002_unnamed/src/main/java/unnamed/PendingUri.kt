/*
 * Holds a URI string as a ResultBase, printed as Pending(uri=…).
 */
package unnamed

internal data class PendingUri(val uri: String) : ResultBase() {
    override fun toString() = "Pending(uri=$uri)"
}
