package unnamed

import android.graphics.Bitmap

/** Draws one challenge share card over the downloaded artwork. */
interface CardRenderer {
    fun render(spec: ChallengeShareCard, artwork: Bitmap): Bitmap
}
