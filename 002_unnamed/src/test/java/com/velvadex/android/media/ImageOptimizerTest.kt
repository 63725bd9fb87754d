/*
 * Writes a small two-colour JPEG with an EXIF orientation tag, runs ImageOptimizer.process on it,
 * and decodes the output to check its size and where each colour ended up. NATIVE graphics mode
 * gives real pixel data, compression and decoding.
 */
package com.velvadex.android.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A portrait camera photo (stored sideways, with an EXIF orientation) is uploaded upright. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageOptimizerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aPhotoWithAnExifOrientationIsWrittenUpright() {
        // Stored 40x20, left half red and right half blue, to be shown turned 90 degrees clockwise.
        val stored = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        for (x in 0 until 40) for (y in 0 until 20) stored.setPixel(x, y, if (x < 20) Color.RED else Color.BLUE)
        val photo = File(context.cacheDir, "camera.jpg")
        // JPEG is lossy even at quality 100, which is why the colour checks below use thresholds.
        photo.outputStream().use { stored.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // saveAttributes rewrites the file with the orientation tag, while the pixels stay stored
        // sideways.
        ExifInterface(photo).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "6"); saveAttributes() }
        val upload = File(context.cacheDir, "upload.jpg")

        // process returns true once it has written the upload file.
        assertTrue(ImageOptimizer(context).process(Uri.fromFile(photo), upload))

        val written = BitmapFactory.decodeFile(upload.path)
        // A 40x20 image turned a quarter turn becomes 20 wide and 40 tall.
        assertEquals(20, written.width)
        assertEquals(40, written.height)
        // The left edge is now the top.
        assertTrue(Color.red(written.getPixel(10, 5)) > 200 && Color.blue(written.getPixel(10, 5)) < 60)
        assertTrue(Color.blue(written.getPixel(10, 35)) > 200 && Color.red(written.getPixel(10, 35)) < 60)
    }
}
