/*
 * Takes snapshots of a Google map and hands them back with route points turned into fractions of
 * the map size. Map, readiness, handled flag and size are read from shared holders, and the
 * handled flag is set whenever a result or failure is reported. When it waits for imagery, it
 * polls snapshots until the picture has enough detail or six seconds pass. It judges detail by
 * comparing neighbouring pixels of a 64x64 downscale.
 */
package unnamed

import android.graphics.Bitmap
import android.os.SystemClock
import androidx.compose.ui.unit.IntSize
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.pelritor.workout.share.domain.usecase.DetectSatelliteImageryUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.abs

internal suspend fun detectSatelliteImagery(
    waitForTimeout: Boolean,
    detectUseCase: DetectSatelliteImageryUseCase,
    mapState: ScrollStateHolder,
    readyState: ScrollStateHolder,
    handledState: ScrollStateHolder,
    sizeState: ScrollStateHolder,
    onFailure: () -> Unit,
    points: List<LatLng>,
    onSuccess: (Bitmap, List<NormalizedPoint>) -> Unit
) {
    // Returns without reporting anything while the map, readiness or size is missing, or after a
    // result was already handled.
    val currentMap = mapState.value as GoogleMap? ?: return
    if (!(readyState.value as Boolean) || handledState.value as Boolean) {
        return
    }
    val size = sizeState.value as IntSize
    if (size.width <= 0 || size.height <= 0) {
        return
    }
    // Without waiting, the first snapshot is used as it is, with no detail check.
    if (!waitForTimeout) {
        val bitmap = suspendCancellableCoroutine<Bitmap?> { cont ->
            currentMap.snapshot { snapshot -> cont.resume(snapshot) }
        }
        if (bitmap == null) {
            handledState.value = true
            onFailure()
        } else {
            projectPoints(currentMap, points, onSuccess, handledState, sizeState, bitmap)
        }
        return
    }
    // The six-second limit counts from here, so it includes the first 400 ms pause.
    val deadline = SystemClock.elapsedRealtime() + 6000L
    delay(400L)
    while (!(handledState.value as Boolean)) {
        val bitmap = suspendCancellableCoroutine<Bitmap?> { cont ->
            currentMap.snapshot { snapshot -> cont.resume(snapshot) }
        }
        if (bitmap == null) {
            handledState.value = true
            onFailure()
            return
        }

        // Each retry compares a 64x64 copy, so 64 rows of 63 pairs give 4032 comparisons per
        // snapshot.
        val scaled = Bitmap.createScaledBitmap(bitmap, 64, 64, true)
        val pixels = IntArray(4096)
        scaled.getPixels(pixels, 0, 64, 0, 0, 64, 64)
        // createScaledBitmap may return the same instance when no scaling is needed, and recycling
        // it would destroy the snapshot still needed below.
        if (scaled !== bitmap) {
            scaled.recycle()
        }

        // Compares every pixel of the 64x64 downscale with its right-hand neighbour.
        var differenceSum = 0L
        var pairCount = 0
        var identicalCount = 0
        for (row in 0 until 64) {
            val rowStart = row * 64
            for (column in 0 until 63) {
                val index = rowStart + column
                val left = pixels[index]
                val leftRgb = left and 0xFFFFFF
                val right = pixels[index + 1]
                val rightRgb = right and 0xFFFFFF
                pairCount++
                if (leftRgb == rightRgb) {
                    identicalCount++
                }
                // The sum adds red, green and blue differences, with blue taken from the low byte
                // of the raw pixels, so each pair adds 0 to 765.
                val redDifference = abs((leftRgb shr 16 and 0xFF) - (rightRgb shr 16 and 0xFF))
                val redGreenDifference = abs((leftRgb shr 8 and 0xFF) - (rightRgb shr 8 and 0xFF)) + redDifference
                differenceSum += (abs((left and 0xFF) - (right and 0xFF)) + redGreenDifference).toLong()
            }
        }
        val result = if (pairCount == 0) {
            DetectSatelliteImageryUseCase.EMPTY_RESULT
        } else {
            // First value is the share of identical pairs, for example 3000 of 4032 gives about
            // 0.74, and second is the mean per-channel difference, the sum divided by 12096.
            ImageryDetectionResult(
                identicalCount.toFloat() / pairCount,
                differenceSum.toFloat() / (pairCount * 3)
            )
        }
        // Fewer than 20% identical pairs, at most 806 of 4032, counts as detailed imagery, and the
        // snapshot is passed on without being recycled.
        if (result.identicalRatio < 0.2f) {
            projectPoints(currentMap, points, onSuccess, handledState, sizeState, bitmap)
            return
        }
        // Too uniform: this snapshot is freed before the next try.
        bitmap.recycle()

        if (SystemClock.elapsedRealtime() >= deadline) {
            handledState.value = true
            onFailure()
            return
        }
        // Polls again every 500 ms until accepted, the limit passes or another caller sets the
        // handled flag.
        delay(500L)
    }
}

private fun projectPoints(
    map: GoogleMap,
    points: List<LatLng>,
    onSuccess: (Bitmap, List<NormalizedPoint>) -> Unit,
    handledState: ScrollStateHolder,
    sizeState: ScrollStateHolder,
    bitmap: Bitmap
) {
    // The flag is set before the callback so no later pass reports again.
    handledState.value = true
    val projection = map.projection
    val size = sizeState.value as IntSize
    val mapped = ArrayList<NormalizedPoint>(points.size)
    points.forEach { location ->
        val point = projection.toScreenLocation(location)
        mapped.add(
            NormalizedPoint(
                point.x.toFloat() / size.width,
                point.y.toFloat() / size.height
            )
        )
    }
    onSuccess(bitmap, mapped)
}
