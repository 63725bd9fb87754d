/*
 * A single callback class in which kind selects one of three mappings from a TransitionPhase to a
 * value. Each mapping is computed from the packed size startOffset and the owner's enter and exit
 * transitions. Kind 1 returns the alignment offset used when an exit changeSize resizes content
 * whose alignment differs from the target. Any other non-zero kind returns the slide offset for
 * the phase, and kind zero returns the size for the phase. Ordinal 0 uses the enter transition,
 * ordinal 2 uses the exit transition and ordinal 1 uses neither. Any other ordinal calls
 * Branches.unmatched and returns null.
 */
package unnamed

class OffsetMappingLambda(
    val owner: AnimatedSizeModifier2,
    val startOffset: Long,
    val kind: Byte
) : (Any?) -> Any? {

    override fun invoke(phase: Any?): Any? {
        val phaseEnum = phase as TransitionPhase
        val currentOffset = startOffset
        if (kind.toInt() == 1) {
            var offsetValue = 0L
            // The offset can only be non-zero when both alignments exist and differ; otherwise 0
            // is returned for every known phase.
            if (owner.alignment != null && owner.targetAlignment() != null &&
                owner.alignment != owner.targetAlignment()
            ) {
                // Only the exit phase (ordinal 2) computes an offset; phases 0 and 1 keep 0.
                when (phaseEnum.ordinal) {
                    0 -> offsetValue = 0L
                    1 -> offsetValue = 0L
                    2 -> {
                        val scaled = owner.exitTransition.data.changeSize
                        // Without an exit changeSize, the offset stays 0 even in phase 2.
                        if (scaled != null) {
                            // sizeTransform is asserted non-null here, so an exit changeSize
                            // without one throws.
                            val finalSize = scaled.sizeTransform!!(
                                PackedSize(currentOffset)
                            ) as PackedSize
                            val container = owner.targetAlignment()!!
                            val fullSize = currentOffset
                            val packedFinal = finalSize.packedSize
                            val direction = LayoutDir.Ltr
                            val align = container.align(fullSize, packedFinal, direction)
                            val extra = owner.alignment!!
                            // The result is where the target alignment places the final size
                            // inside startOffset, minus where the current alignment places it,
                            // both computed left to right. The difference is the shift that keeps
                            // the content in place.
                            offsetValue = LongValue.minus(
                                align,
                                extra.align(
                                    currentOffset,
                                    finalSize.packedSize,
                                    direction
                                )
                            )
                        }
                    }
                    else -> {
                        Branches.unmatched()
                        return null
                    }
                }
            }
            return LongValue(offsetValue)
        }
        if (kind.toInt() != 0) {
            // slide offsets of the enter and exit transitions for the given size
            val slideIn = owner.enterTransition.data.slide
            // A missing slide gives that direction an offset of 0.
            val enterOffset = if (slideIn != null) {
                (slideIn.slideOffset(PackedSize(currentOffset)) as LongValue).value
            } else {
                0L
            }
            val slideOut = owner.exitTransition.data.slide
            val exitOffset = if (slideOut != null) {
                (slideOut.slideOffset(PackedSize(currentOffset)) as LongValue).value
            } else {
                0L
            }
            var offsetValue = 0L
            // Phase 1 never slides, whatever the transitions hold.
            when (phaseEnum.ordinal) {
                0 -> offsetValue = enterOffset
                1 -> offsetValue = 0L
                2 -> offsetValue = exitOffset
                else -> {
                    Branches.unmatched()
                    return null
                }
            }
            return LongValue(offsetValue)
        }
        // Kind zero maps the phase to a packed size instead of an offset.
        when (phaseEnum.ordinal) {
            0 -> {
                var width = currentOffset
                val scaled = owner.enterTransition.data.changeSize
                if (scaled != null) {
                    val converter = scaled.sizeTransform
                    if (converter != null) {
                        // If the enter transition has a changeSize with a sizeTransform, the
                        // transform maps startOffset to the size used in phase 0; otherwise
                        // startOffset is returned unchanged.
                        width = (converter(
                            PackedSize(width)
                        ) as PackedSize).packedSize
                    }
                }
                return PackedSize(width)
            }
            // Phase 1 always returns the full size.
            1 -> return PackedSize(currentOffset)
            2 -> {
                var width = currentOffset
                val scaled = owner.exitTransition.data.changeSize
                if (scaled != null) {
                    val converter = scaled.sizeTransform
                    if (converter != null) {
                        // Phase 2 mirrors phase 0 but uses the exit transition's sizeTransform.
                        width = (converter(
                            PackedSize(width)
                        ) as PackedSize).packedSize
                    }
                }
                return PackedSize(width)
            }
            else -> {
                Branches.unmatched()
                return null
            }
        }
    }
}
