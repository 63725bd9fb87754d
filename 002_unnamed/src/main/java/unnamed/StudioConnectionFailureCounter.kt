/*
 * A metric query counting connection failure disconnections, keyed by studio id, whose result is a
 * boxed Int.
 */
package unnamed

class StudioConnectionFailureCounter(studioId: String) : MetricQuery<Int>(
    fieldId = GaitCoachingField.CONNECTION_ATTEMPT_FAILURE_DISCONNECTIONS.id,
    valueType = StudioDataType.ATLAS_DISCONNECT.id,
    resultClass = Int::class.javaObjectType,
    statTypeName = studioId
)
