package unnamed

import io.uacf.fitnesssession.internal.model.activity.ActivityMedia
import io.uacf.fitnesssession.internal.model.activity.ActivityName

/**
 * JSON model of an activity; every field except id may be absent in the payload.
 */
data class FitnessSessionActivity(
    @field:JsonName("id") @field:JsonField val id: String,
    @field:JsonName("rank") @field:JsonField val rank: String?,
    @field:JsonName("names") @field:JsonField val activityNames: List<ActivityName>?,
    @field:JsonName("related_activities") @field:JsonField val relatedActivities: List<RelatedActivity>?,
    @field:JsonName("fields") @field:JsonField val fields: List<ActivityField>?,
    @field:JsonName("muscle_groups") @field:JsonField val muscleGroups: List<MuscleGroup>?,
    @field:JsonName("media") @field:JsonField val media: ActivityMedia?
) {
    /**
     * Copies every field one to one from the stored entity; the list and media fields are shared,
     * not copied.
     */
    constructor(fitnessSessionActivityEntity: FitnessSessionActivityEntity) : this(
        id = fitnessSessionActivityEntity.id,
        rank = fitnessSessionActivityEntity.rank,
        activityNames = fitnessSessionActivityEntity.activityNames,
        relatedActivities = fitnessSessionActivityEntity.relatedActivities,
        fields = fitnessSessionActivityEntity.fields,
        muscleGroups = fitnessSessionActivityEntity.muscleGroups,
        media = fitnessSessionActivityEntity.media
    )
}
