package unnamed

/** The kinds of stat a share card shows; MAP and EMPTY hold no value. */
enum class ShareStatType {
    DISTANCE,
    DURATION,
    CALORIES,
    AVG_PACE,
    AVG_SPEED,
    AVG_CADENCE,
    AVG_HR,
    INTENSITY,
    MAP,
    EMPTY,
}

/**
 * How much a stat of this type counts toward a card variant. No file gives the weights: each stat counts one, MAP and EMPTY,
 * which hold no value, nothing.
 */
fun ShareStatType.weightOf(): Int = if (this == ShareStatType.MAP || this == ShareStatType.EMPTY) 0 else 1
