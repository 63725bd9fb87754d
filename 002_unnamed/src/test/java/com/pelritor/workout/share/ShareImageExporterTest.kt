/*
 * Exercises the share image exporter, built from its generated factory with every dispatcher set
 * to Unconfined, so each suspend export finishes inside the test's runBlocking call. Each test
 * exports a list of stats, then `written` turns the returned URI back into the file under the
 * cache's images folder, decodes the PNG, and checks its size and a few pixels. The @Before step
 * empties FileProvider's static root cache so that URIs resolve against the current test's data
 * folder and not a folder from an earlier test.
 */
package com.pelritor.workout.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.pelritor.workout.share.data.service.ShareImageExporterImpl_Factory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.core.content.FileProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.DispatcherProvider
import unnamed.ShareComposerStat
import unnamed.ShareStatType

/** The exported share image: the stats over the photo (or plain grey) written as a PNG that the FileProvider hands out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareImageExporterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * All three dispatcher slots are Unconfined, so the export's work runs on the calling thread
     * and not on a pool thread, and runBlocking returns with the file already written.
     */
    private val exporter = ShareImageExporterImpl_Factory.create({ context }, {
        object : DispatcherProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val default = Dispatchers.Unconfined
        }
    }).get()
    private val stats = listOf(
        ShareComposerStat(ShareStatType.DISTANCE, "5.0", "km", null),
        ShareComposerStat(ShareStatType.EMPTY, "", "", null),
    )

    // FileProvider keeps each authority's roots in a static cache; every test has a data folder of its own.
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Maps an exported URI back to disk. The first assertion fixes the provider authority, and the
     * last path segment is used as the file name inside cacheDir/images, where the exporter is
     * expected to have written the PNG.
     */
    private fun written(uri: String): Bitmap {
        val parsed = Uri.parse(uri)
        assertEquals("com.velvadex.android.fileprovider", parsed.authority)
        val file = File(File(context.cacheDir, "images"), parsed.lastPathSegment!!)
        assertTrue(file.name.endsWith(".png"))
        val bytes = file.readBytes()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    @Test
    fun exportsTheStatsOverAGreyCardWithoutAPhoto() {
        // The test passes an empty first argument, which it treats as "no photo". The result must
        // be 1080 pixels wide with opaque 0xFF444444 grey in the top-left corner.
        val image = written(runBlocking { exporter.exportImage("", stats, "Ana", 0) }.getOrThrow())
        assertEquals(1080, image.width)
        assertEquals(0xFF444444.toInt(), image.getPixel(10, 10))
        // The bottom is darkened towards 70% black.
        assertTrue(Color.red(image.getPixel(10, 1075)) < 0x20)
    }

    @Test
    fun overlaysAPictureWithoutTouchingTheCallersBitmap() {
        val picture = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // The 600x400 red bitmap sets the output size, so the exported width stays 600. Row 398 is
        // near the bottom, where the export darkens the image, while the top stays red. The last
        // assertion reads the same pixel in the caller's bitmap to show that the darkening went
        // into a separate image.
        val image = written(runBlocking { exporter.exportBitmap(picture, true, stats, null, 0) }.getOrThrow())
        assertEquals(600, image.width)
        assertEquals(Color.RED, image.getPixel(5, 5))
        assertTrue(Color.red(image.getPixel(5, 398)) < 0x60)
        assertEquals(Color.RED, picture.getPixel(5, 398))
    }
}
