/*
 * Makes an Int-valued metric query pairing the asleep-disconnections field with disconnect data.
 */
package unnamed

class AsleepDisconnectionsQuery(studioId: String) :
    MetricQuery(
        GaitCoachingField.DEVICE_ASLEEP_DISCONNECTIONS.id,
        StudioDataType.ATLAS_DISCONNECT.id,
        Int::class.javaObjectType,
        studioId
    )
