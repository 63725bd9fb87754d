/*
 * Density wrapper that forwards every metric and conversion to delegate and adds a pause/stop
 * handshake on gate. awaitResumed takes the gate and clears both flags; pause or stop sets its
 * flag and releases the gate if it is held, which lets a waiting awaitPaused return.
 */
package unnamed

class PausableDensity(val delegate: Placeholder) : Placeholder {
    var paused = false
    var stopped = false
    val gate = Mutex2(false)

    override val density: Float get() = delegate.density
    override val fontScale: Float get() = delegate.fontScale
    override fun roundToPx(sp: Float): Int = delegate.roundToPx(sp)

    override fun toDp(sp: Float): Float = delegate.toDp(sp)
    fun pause() {
        paused = true
        if (gate.isLocked) {
            gate.unlock(null)
        }
    }

    suspend fun awaitResumed() {
        gate.lock()
        paused = false
        stopped = false
    }

    /**
     * With neither flag set it waits by locking and at once releasing the gate, returning after
     * pause or stop has freed it; if the gate is free it returns false straight away. The result
     * is true for a pause and false for a stop alone.
     */
    suspend fun awaitPaused(): Boolean {
        if (!paused && !stopped) {
            gate.lock()
            gate.unlock(null)
        }
        return paused
    }

    fun stop() {
        stopped = true
        if (gate.isLocked) {
            gate.unlock(null)
        }
    }

    override fun toDp(sp: Long): Float = delegate.toDp(sp)

    override fun toDp(px: Int): Float = delegate.toDp(px)

    override fun toDpSize(size: Long): Long = delegate.toDpSize(size)

    override fun toPx(dp: Float): Float = delegate.toPx(dp)

    override fun toPx(dp: Long): Float = delegate.toPx(dp)

    override fun toPxSize(dp: Float): Long = delegate.toPxSize(dp)

    override fun toSize(dp: Long): Long = delegate.toSize(dp)

    override fun toSp(dp: Float): Long = delegate.toSp(dp)
}
