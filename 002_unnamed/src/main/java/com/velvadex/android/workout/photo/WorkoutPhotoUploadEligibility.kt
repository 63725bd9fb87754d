/*
 * Holds a photo-limit check's outcome: whether another photo may be added, and the existing,
 * pending and maximum counts behind it. The two factories differ only in isEligible.
 */
package com.velvadex.android.workout.photo

data class WorkoutPhotoUploadEligibility(
    val isEligible: Boolean,
    val existingCount: Int,
    val pendingCount: Int,
    val maxAllowed: Int
) {
    companion object {
        /**
         * The checker picks this when existing plus pending stays below the maximum, e.g. 3 + 1 <
         * 5.
         */
        fun allowed(
            existingCount: Int,
            pendingCount: Int,
            maxAllowed: Int
        ): WorkoutPhotoUploadEligibility {
            return WorkoutPhotoUploadEligibility(
                isEligible = true,
                existingCount = existingCount,
                pendingCount = pendingCount,
                maxAllowed = maxAllowed
            )
        }

        fun blocked(
            existingCount: Int,
            pendingCount: Int,
            maxAllowed: Int
        ): WorkoutPhotoUploadEligibility {
            return WorkoutPhotoUploadEligibility(
                isEligible = false,
                existingCount = existingCount,
                pendingCount = pendingCount,
                maxAllowed = maxAllowed
            )
        }
    }
}
