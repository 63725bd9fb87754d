package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import kotlin.coroutines.cancellation.CancellationException
import com.pelritor.workout.share.data.service.ShareImageExporterImpl

/**
 * Genera una imagen de 1080x1080 para compartir con [ShareImageExporterImpl]
 * y devuelve el resultado de exportarla.
 */
 class ShareImageCoroutine (
    private val exporter: ShareImageExporterImpl,
    private val text: String,
    private val items: List<Any>,
    private val totalXp: String,
    private val currentPage: Int
) {
    /**
     * runCatching turns any exception from drawing or saving, other than cancellation, into a
     * failed Result instead of throwing it.
     */
    suspend fun run(): Result<Any?> = kotlin.runCatching {
            val width = 1080
            val height = 1080
            // ARGB_8888 uses 4 bytes per pixel, so this takes 1080 × 1080 × 4 = 4,665,600 bytes.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // 1. Dibujar fondo
            exporter.drawBackgroundImage(canvas, text)

            // 2. Dibujar la superposición
            exporter.drawCardOverlay(canvas, bitmap.width, bitmap.height, items, totalXp, currentPage)
            // 3. Exportar el bitmap
            exporter.saveBitmapToCache(bitmap)
        }.onFailure { if (it is CancellationException) throw it }
}
