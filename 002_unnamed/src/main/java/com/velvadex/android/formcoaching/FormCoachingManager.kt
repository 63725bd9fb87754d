package com.velvadex.android.formcoaching

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import com.velvadex.android.user.UserHeightWeightStorage
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.cos
import kotlin.math.sin
import unnamed.CadenceRange
import unnamed.GaugeTransformation

/**
 * Handles form coaching specific logic.
 */
class FormCoachingManager @Inject constructor() {

	@Inject
	@ApplicationContext
	lateinit var context: Context

	@Inject
	internal lateinit var resources: Resources

	@Inject
	internal lateinit var userHeightWeightStorage: UserHeightWeightStorage

	private fun getGaugeRadiusInPx(radius: Float): Float {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, resources.displayMetrics)
	}

	/**
	 * Calculate gauge position (0.0 to 1.0) based on current cadence and personalized target range
	 */
	fun calculateGaugePosition(
		cadence: Double,
		targetRangeMin: Double,
		targetRangeMax: Double,
	): Double {
		val cadenceMin = CadenceRange.lowerBound()
		val cadenceMax = CadenceRange.upperBound()

		// Without a target range the needle stays centered
		if (targetRangeMin == 0.0) {
			return 0.5
		}
		if (targetRangeMax == 0.0) {
			return 0.5
		}

		val cadenceRedLeftZoneSize = targetRangeMin - cadenceMin
		val cadenceGreenZoneRange = targetRangeMax - targetRangeMin
		val cadenceRedRightZoneRange = cadenceMax - targetRangeMax

		// Determine which zone the cadence falls into and calculate position
		return when {
			// Each zone maps linearly onto its band; cadence values outside the lower and upper
			// bounds match no zone and fall back to centre.
			cadence >= cadenceMin && cadence < targetRangeMin -> {
				// Below target range - 0.0 to 0.14 of the gauge
				val relativePosition = (cadence - cadenceMin) / cadenceRedLeftZoneSize
				// Example: with a lower bound of 140 and a target minimum of 160, a cadence of 150
				// gives 0.5 × 0.14 = 0.07.
				relativePosition * 14.0 / 100.0
			}

			// A target range with equal min and max divides by zero here, giving NaN when cadence
			// equals it.
			cadence >= targetRangeMin && cadence <= targetRangeMax -> {
				// Within target range - 0.18 to 0.82 of the gauge
				val relativePosition = (cadence - targetRangeMin) / cadenceGreenZoneRange
				// The green band starts at 0.18, leaving 0.14 to 0.18 as a visual gap after the
				// left red band.
				relativePosition * 64.0 / 100.0 + 0.18
			}

			cadence > targetRangeMax && cadence <= cadenceMax -> {
				// Above target range - 0.86 to 1.0 of the gauge
				val relativePosition = (cadence - targetRangeMax) / cadenceRedRightZoneRange
				// Example: at the upper bound the result is 1.0 × 0.14 + 0.86 = 1.0, the far right
				// of the gauge.
				relativePosition * 14.0 / 100.0 + 0.86
			}

			else -> 0.5
		}
	}

	/**
	 * Creates a GaugeTransformation based on a gauge position (0.0 to 1.0)
	 */
	fun createGaugeTransformation(
		position: Double,
		radius: Float = getGaugeRadiusInPx(900f),
	): GaugeTransformation {
		// Convert gauge position (0.0-1.0) to a needle angle of ±9.5°
		val degrees = (position - 0.5) * 19.0

		// The angle is shifted by 90° so that position 0.5 points straight up (cos 0, sin 1)
		// before the offsets are computed.
		val rotation = degrees.toFloat() + 90f

		val radianAngle = rotation * Math.PI / 180f
		val offsetX = (radius * cos(radianAngle)).toFloat()
		// At centre the sine is 1, so the vertical offset is zero; it grows as the needle swings
		// either way.
		val offsetY = (radius - sin(radianAngle).toFloat() * radius) * 2f

		// The 90° added above is removed again so the returned rotation is the plain needle angle.
		return GaugeTransformation(-offsetX, offsetY, rotation - 90f)
	}

	fun hasRequiredFormCoachingAttributes(currentUser: User?): Boolean {
		if (currentUser == null) {
			return false
		} else {
			// Any non-null user must be a UserImpl, or this cast throws.
			val userImpl = currentUser as UserImpl
			// A value entered on this device wins over the profile's, as in the height and weight dialog.
			val weight = if (userHeightWeightStorage.isWeightUpdated) userHeightWeightStorage.weight else userImpl.weight ?: 0.0
			val height = if (userHeightWeightStorage.isHeightUpdated) userHeightWeightStorage.height else userImpl.height ?: 0.0

			// Both a non-zero weight and a non-zero height are required.
			return weight != 0.0 && height != 0.0
		}
	}
}
