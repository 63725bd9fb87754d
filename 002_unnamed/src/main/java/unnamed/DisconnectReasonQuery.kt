package unnamed

/**
 * Represents a metric query for [GaitCoachingField.UNKNOWN_REASON_DISCONNECTIONS] of the
 * [StudioDataType.ATLAS_DISCONNECT] coaching type, read as an [Int].
 * @param studioId The ID of the studio associated with the metric query.
 */
class DisconnectReasonQuery(
    studioId: String
) : MetricQuery(
    field = GaitCoachingField.UNKNOWN_REASON_DISCONNECTIONS.getId(),
    dataType = StudioDataType.ATLAS_DISCONNECT.id,
    klass = Int::class.javaObjectType,
    aggregatorStudioId = studioId
)
