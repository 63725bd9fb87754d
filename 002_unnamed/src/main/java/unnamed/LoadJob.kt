/*
 * Holds a deferred load or scroll step that the suspending run applies to a target at an index.
 */
package unnamed

class LoadJob(private val target: Any?, private val index: Int, private val kind: Byte) {

    constructor(index: Int, target: ScrollState) : this(target, index, 3)

    // kind selects which operation runs against the target
    suspend fun run() {
        when (this.kind) {
            0 -> (this.target as Loader).load(this.index)
            1 -> (this.target as ScrollSemanticsNode).scrollState.scrollTo(this.index)
            2 -> {
                val provider = this.target as ProviderContext
                provider.awaitReady()
                provider.update(0f, provider.toPosition(this.index), true)
            }
            else -> if (this.index >= 0) {
                ScrollState.scrollTo(this.target as ScrollState, this.index)
            }
        }
    }
}
