/*
 * Groups the inputs for rendering a challenge share card: its artwork, headline text and resource
 * IDs.
 */
package unnamed

import android.graphics.Bitmap

data class ChallengeCardSpec(
	val card: ChallengeShareCard,
	val artwork: Bitmap,
	val headlineText: String,
	val brandColorRes: Int,
	val lockupIconRes: Int,
	val appNameUpperCase: String,
	val condensedBoldFontRes: Int,
	val boldFontRes: Int,
)
