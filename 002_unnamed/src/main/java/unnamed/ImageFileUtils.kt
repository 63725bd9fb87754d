package unnamed

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.io.use

object ImageFileUtils {

    private const val ROTATION_0 = 0
    private const val ROTATION_90 = 90
    private const val ROTATION_180 = 180
    private const val ROTATION_270 = 270

    /**
     * Creates an empty image file in the app's files directory.
     *
     * The filename uses the following format: JPEG_yyyyMMdd_HHmmss.jpg
     *
     * @param context Context used to retrieve the files directory for this app.
     * @return The created file.
     */
    fun createImageFile(context: Context): File {
        // Locale.US keeps the timestamp digits ASCII whatever the device locale. Names only
        // resolve to the second, so two calls in the same second share one name.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val imageFileName = "JPEG_$timeStamp.jpg"
        return File(context.filesDir, imageFileName).apply {
            // If the file already exists, createNewFile returns false and that existing file is
            // returned unchanged.
            createNewFile()
        }
    }


    /**
     * Decodes the image behind [uri] and rotates it according to its EXIF orientation.
     */
    @Suppress("ReturnCount")
    fun loadBitmapFromUri(application: Application?, uri: Uri): Bitmap? {
        val context = application ?: return null
        val contentResolver = context.contentResolver ?: return null
        return try {
            val matrix = exifRotation(contentResolver, uri)

            BufferedInputStream(contentResolver.openInputStream(uri)).use { inputStream ->
                val bitmap = BitmapFactory.decodeStream(inputStream)
                    ?: return null
                // A 4000x3000 image with orientation 6 comes out 3000x4000.
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
        } catch (e: FileNotFoundException) {
            AppLog.error("Failed to load image from uri: $uri", e)
            null
        } catch (e: SecurityException) {
            AppLog.error("Missing permission to load image from uri: $uri", e)
            null
        } catch (e: IOException) {
            AppLog.error("Failed to load image from uri: $uri", e)
            null
        }
    }

    /**
     * The rotation that turns the image behind [uri] upright, read from its EXIF orientation (the
     * uploaded photos are turned with it too).
     */
    fun exifRotation(contentResolver: ContentResolver, uri: Uri): Matrix {
        // The stream is read once for EXIF and opened again for decoding, because the EXIF
        // read consumes it.
        val orientation = BufferedInputStream(contentResolver.openInputStream(uri)).use { inputStream ->
            val exifReader = ExifInterface(inputStream)
            exifReader.getAttributeInt("Orientation", 0)
        }

        val matrix = Matrix()
        // EXIF orientations 6, 3 and 8 mean rotate 90, 180 and 270 degrees clockwise. Any
        // other value, mirrored ones included, leaves the image unrotated.
        matrix.preRotate(
            when (orientation) {
                6 -> ROTATION_90.toFloat()
                3 -> ROTATION_180.toFloat()
                8 -> ROTATION_270.toFloat()
                else -> ROTATION_0.toFloat()
            }
        )
        return matrix
    }

    fun saveBitmap(bitmap: Bitmap?, file: File) {
        try {
            // FileOutputStream truncates an existing file, so a null bitmap leaves it empty.
            BufferedOutputStream(FileOutputStream(file)).use { outputStream ->
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
        } catch (e: IOException) {
            AppLog.error("Failed to save image to file", e)
        }
    }
}
