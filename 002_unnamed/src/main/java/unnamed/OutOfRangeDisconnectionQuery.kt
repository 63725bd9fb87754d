package unnamed

/**
 * Metric query of the shoe's out-of-range disconnections
 * ([GaitCoachingField.OUT_OF_RANGE_DISCONNECTIONS] of [StudioDataType.ATLAS_DISCONNECT]), read as
 * an [Int].
 */
class OutOfRangeDisconnectionQuery(studioId: String) :
    MetricQuery(
        GaitCoachingField.OUT_OF_RANGE_DISCONNECTIONS.id,
        StudioDataType.ATLAS_DISCONNECT.id,
        Int::class.javaObjectType,
        studioId
    )
