package unnamed

/**
 * Yields every value in this set: the extra values first, then the set bits of the
 * low mask and then of the high mask, each offset by the base.
 */
public fun LongIdSet.BitmaskFlowCollector(): Sequence<Long> = sequence {
  // The names are crossed: lower holds highMask and upper holds base.
  val lower = this@BitmaskFlowCollector.highMask
  val upper = this@BitmaskFlowCollector.base
  val maskModelPks = this@BitmaskFlowCollector.lowMask
  this@BitmaskFlowCollector.extra?.forEach { yield(it) }
  if (maskModelPks != 0L) {
    (0 until 64).forEach { b ->
      if (maskModelPks and (1L shl b) != 0L) {
        // Low mask bit b maps to base + b; for example base 100 with bits 0 and 3 yields 100 and
        // 103.
        yield(upper + b)
      }
    }
  }
  if (lower == 0L) return@sequence
  (0 until 64).forEach { b ->
    if ((1L shl b) and lower != 0L) {
      // High mask bits sit 64 above, so bit 0 yields base + 64.
      yield(upper + 64 + b)
    }
  }
}
