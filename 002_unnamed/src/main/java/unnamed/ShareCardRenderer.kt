package unnamed

import android.graphics.Bitmap

/** Draws the share cards; a failed drawing comes back as a failed Result. */
interface ShareCardRenderer {
    suspend fun renderChallengeCard(spec: ChallengeCardSpec): Result<Bitmap>

    suspend fun renderWorkoutCard(spec: WorkoutCardSpec): Result<Bitmap>
}
