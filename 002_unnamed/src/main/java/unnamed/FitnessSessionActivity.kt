/*
 * Holds one fitness activity as read from JSON, with each property bound to an exposed serialized
 * key. Only id is declared non-null, so a missing list or media stays null.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.fitnesssession.internal.model.activity.ActivityMedia
import io.uacf.fitnesssession.internal.model.activity.ActivityName

data class FitnessSessionActivity(
    @field:SerializedName("id") @field:Expose val id: String,
    @field:SerializedName("rank") @field:Expose val rank: String?,
    @field:SerializedName("names") @field:Expose val activityNames: List<ActivityName>?,
    @field:SerializedName("related_activities") @field:Expose val relatedActivities: List<RelatedActivity>?,
    @field:SerializedName("fields") @field:Expose val fields: List<ActivityField>?,
    @field:SerializedName("muscle_groups") @field:Expose val muscleGroups: List<MuscleGroup>?,
    @field:SerializedName("media") @field:Expose val media: ActivityMedia?
) {
    /**
     * Builds the model from a stored entity by passing each of its seven properties straight
     * through, one to one.
     */
    internal constructor(fitnessSessionActivityEntity: FitnessSessionActivityEntity) : this(
        id = fitnessSessionActivityEntity.id,
        rank = fitnessSessionActivityEntity.rank,
        activityNames = fitnessSessionActivityEntity.activityNames,
        relatedActivities = fitnessSessionActivityEntity.relatedActivities,
        fields = fitnessSessionActivityEntity.fields,
        muscleGroups = fitnessSessionActivityEntity.muscleGroups,
        media = fitnessSessionActivityEntity.media
    )
}
