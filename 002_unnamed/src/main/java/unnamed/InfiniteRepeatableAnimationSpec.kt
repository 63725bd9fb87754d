/*
 * Wraps another animation spec so that it repeats forever in the given repeat mode. It refuses
 * specs with zero duration when constructed and builds a VectorizedInfiniteRepeatable around the
 * converted inner spec.
 */
package unnamed

class InfiniteRepeatableAnimationSpec<T>(
    private val spec: ValueFactory<T>,
    repeatMode: RepeatMode,
) : AnimationSpec<T> {
    private val repeatMode: RepeatMode

    init {
        this.repeatMode = repeatMode
        val spec = this.spec
        // A repeated spec without any duration would loop forever without progressing
        val zeroDuration = if (spec is TweenAnimationSpec<*>) {
            // A tween is rejected only when both its duration and its delay are 0, so a tween with
            // duration 0 and delay 100 is accepted; a spec of any other type is never rejected.
            spec.durationMillis == 0 && spec.delayMillis == 0
        } else if (spec is SnapAnimationSpec<*>) {
            spec.delayMillis == 0
        } else {
            spec is KeyframesAnimationSpec<*> && spec.config.durationMillis == 0
        }
        if (zeroDuration) {
            Checks.fail("Animation to be infinitely repeated cannot have a 0-duration")
        }
    }

    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<T, V>): VectorizedAnimationSpec<V> {
        return VectorizedInfiniteRepeatable(this.spec.create(converter), this.repeatMode)
    }

    override fun equals(other: Any?): Boolean {
        return other is InfiniteRepeatableAnimationSpec<*> && other.spec == this.spec && other.repeatMode == this.repeatMode
    }

    override fun hashCode(): Int {
        // The hash is (spec hash × 31 + repeatMode hash) × 31 + 0, using the same two fields that
        // equals compares.
        return (this.spec.hashCode() * 0x1F + this.repeatMode.hashCode()) * 0x1F + 0L.hashCode()
    }
}
