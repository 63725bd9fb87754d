/*
 * Exports a rendered share bitmap through the view model's exporter and reports the outcome: a
 * returned path goes to onImageExported with the target, and an exception goes to onExportFailed.
 */
package unnamed

import android.graphics.Bitmap
import com.pelritor.workout.share.data.service.ShareImageExporterImpl
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel

internal suspend fun WorkoutShareViewModel.exportShareImage(
    bitmap: Bitmap,
    includeStats: Boolean,
    data: WorkoutShareUiState.Ready,
    target: ShareTarget
) {
    // The exporter is cast to ShareImageExporterImpl, so any other implementation throws
    // ClassCastException here.
    val result =
        (this.shareImageExporter as ShareImageExporterImpl).exportImage(
            bitmap,
            includeStats,
            data.stats,
            this.formatSourceName(data.garminSourceName),
            this.imageVariant
        )
    val resultingPath: String? = result.getOrNull()
    if (resultingPath != null) {
        this.onImageExported(target, resultingPath)
    }
    val throwable = result.exceptionOrNull()
    if (throwable != null) {
        this.onExportFailed(throwable)
    }
}
