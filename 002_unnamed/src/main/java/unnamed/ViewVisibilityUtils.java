package unnamed;

import android.view.View;

import java.util.Arrays;

public abstract class ViewVisibilityUtils {
	/**
	 * Checks attachment, then visibility, then alpha, and returns the first failing reason. Null
	 * means none was found.
	 */
	public static String getNotVisibleReason(View view) {
		if (!view.isAttachedToWindow()) {
			return "notAttached";
		}
		int visibility = view.getVisibility();
		if (visibility == View.GONE) {
			return "viewGone";
		} else if (visibility == View.INVISIBLE) {
			return "viewInvisible";
		} else if (visibility != View.VISIBLE) {
			return "viewNotVisible";
		}
		// Only an alpha of exactly 0 counts. An alpha of 0.01 passes.
		if (view.getAlpha() == 0) {
			return "viewAlphaZero";
		}
		return null;
	}

	/**
	 * Interpolates the absolute value of x over the mapping specified by the (xn, yn) coordinates
	 * and applies the sign of x to the result.
	 * {@code yn} should have the same length as {@code xn};
	 * @param x the value to interpolate
	 * @param xn x coordinates for the mapping
	 * @param yn y coordinates for the mapping
	 * @return y-value for the x-value interpolated over the mapping.
	 */
	public static float interpolate(float x, float[] xn, float[] yn) {
		// xn must be sorted ascending and non-empty for the binary search, and yn must be at least
		// as long.
		float absX = Math.abs(x);
		float sign = Math.signum(x);

		int index = Arrays.binarySearch(xn, absX);
		// Exact match.
		if (index >= 0) {
			return sign * yn[index];
		}
		int insertionIndex = -(index + 1);
		int lowerIndex = insertionIndex - 1;
		if (lowerIndex >= xn.length - 1) {
			// Past the last point, so scale x by the slope at the top.
			float xHigh = xn[xn.length - 1];
			float yHigh = yn[xn.length - 1];
			// For example, last point (4, 2) and x = -10 give -5. A top x of 0 returns 0 instead
			// of dividing by zero.
			return (xHigh == 0) ? 0 : (x * (yHigh / xHigh));
		}

		// Special case of 0-0 start.
		float xLow;
		float xHigh;
		float yLow;
		float yHigh;
		if (lowerIndex == -1) {
			// For example, first point (2, 4) and x = 1 give 2.
			xLow = 0;
			xHigh = xn[0];
			yLow = 0;
			yHigh = yn[0];
		} else {
			xLow = xn[lowerIndex];
			xHigh = xn[insertionIndex];
			yLow = yn[lowerIndex];
			yHigh = yn[insertionIndex];
		}
		// For example, points (1, 10) and (3, 30) with x = -2 give 0.5 and so -20. Equal x values
		// give 0 instead of dividing by zero.
		float relativeScale = (xLow == xHigh) ? 0 : ((absX - xLow) / (xHigh - xLow));
		relativeScale = Math.max(0, Math.min(1, relativeScale));
		return sign * (yLow + relativeScale * (yHigh - yLow));
	}
}
