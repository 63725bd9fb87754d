package unnamed

/**
 * Metric query of the shoe's connection attempt failures
 * ([GaitCoachingField.CONNECTION_ATTEMPT_FAILURE_DISCONNECTIONS] of
 * [StudioDataType.ATLAS_DISCONNECT]), read as an [Int].
 */
class ConnectionAttemptFailureQuery(studioId: String) :
    MetricQuery(
        GaitCoachingField.CONNECTION_ATTEMPT_FAILURE_DISCONNECTIONS.id,
        StudioDataType.ATLAS_DISCONNECT.id,
        Int::class.javaObjectType,
        studioId
    )
