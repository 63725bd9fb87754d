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
