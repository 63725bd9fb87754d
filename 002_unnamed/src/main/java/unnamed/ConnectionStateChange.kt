/*
 * Mutable record of one named connection's state change; toString prints the name, current and
 * previous state, and status.
 */
package unnamed

data class ConnectionStateChange(
    val name: String,
    var currentState: Int = 0,
    var previousState: Int = 0,
    var status: Int = 0
) {
    override fun toString(): String {
        return "$name connection state -> current state: $currentState | previous state: $previousState | status: $status"
    }
}
