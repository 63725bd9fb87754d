/*
 * Runs the suspending block with the input in the caller's coroutine, returning when it completes.
 */
package unnamed

suspend fun ScopedSuspendBlock(block: suspend (String) -> Unit, input: String) {
    block(input)
}
