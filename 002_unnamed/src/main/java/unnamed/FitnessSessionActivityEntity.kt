/*
 * Holds an activity as seven mutable properties. They are set either one by one or by copying
 * every property from a FitnessSessionActivity. Equality, hashing and the text form are written by
 * hand over the same seven properties, so two entities match only when all of them match.
 */
package unnamed

import io.uacf.fitnesssession.internal.model.activity.ActivityMedia
import io.uacf.fitnesssession.internal.model.activity.ActivityName

internal class FitnessSessionActivityEntity(
    var id: String = "",
    var rank: String?,
    var activityNames: List<ActivityName>?,
    var relatedActivities: List<RelatedActivity>?,
    var fields: List<ActivityField>?,
    var muscleGroups: List<MuscleGroup>?,
    var media: ActivityMedia?
) {
    /**
     * Only id is non-null here, and the other six values may arrive as null and stay null.
     */
    constructor(fitnessSessionActivity: FitnessSessionActivity
    ) : this(
        fitnessSessionActivity.id,
        fitnessSessionActivity.rank,
        fitnessSessionActivity.activityNames,
        fitnessSessionActivity.relatedActivities,
        fitnessSessionActivity.fields,
        fitnessSessionActivity.muscleGroups,
        fitnessSessionActivity.media
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FitnessSessionActivityEntity) return false

        if (id != other.id) return false
        if (rank != other.rank) return false
        // List equality is element by element and order-sensitive, so the same activity names in a
        // different order make the entities unequal.
        if (activityNames != other.activityNames) return false
        if (relatedActivities != other.relatedActivities) return false
        if (fields != other.fields) return false
        if (muscleGroups != other.muscleGroups) return false
        return media == other.media
    }

    override fun hashCode(): Int {
        // Starts from the id hash and, for each later property, multiplies by 31 and adds that
        // property's hash, using 0 for null. For example, an id hash of 1 and a rank hash of 2
        // give 31 * 1 + 2 = 33.
        var result = id.hashCode()
        result = 31 * result + (rank?.hashCode() ?: 0)
        result = 31 * result + (activityNames?.hashCode() ?: 0)
        result = 31 * result + (relatedActivities?.hashCode() ?: 0)
        result = 31 * result + (fields?.hashCode() ?: 0)
        result = 31 * result + (muscleGroups?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FitnessSessionActivityEntity(id=$id, rank=$rank, " +
                "activityNames=$activityNames, relatedActivities=$relatedActivities, fields=$fields, " +
                "muscleGroups=$muscleGroups, media=$media)"
    }
}
