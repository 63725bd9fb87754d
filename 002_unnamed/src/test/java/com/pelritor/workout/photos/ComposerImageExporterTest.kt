/*
 * Checks that composing a card from one filled and one empty slot records exactly one insert into
 * the media store's external images table, with a PNG type and a timestamped name. The exporter
 * comes from its factory with the test context and dispatchers, and composeImage runs to
 * completion inside runBlocking before the resolver's recorded inserts are read.
 */
package com.pelritor.workout.photos

import android.content.Context
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.pelritor.workout.photos.data.service.ComposerImageExporterImpl_Factory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.DispatcherProvider
import unnamed.PhotoSlot
import unnamed.SlotState

/** The composed workout photo card is saved to the gallery as a PNG named after the workout and the time. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposerImageExporterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun composedCardIsSavedToTheGallery() {
        // All three dispatchers are Unconfined, so composeImage does its work on the runBlocking
        // thread and its insert is recorded before the call returns.
        val exporter = ComposerImageExporterImpl_Factory.create({ context }, {
            object : DispatcherProvider {
                override val main = Dispatchers.Unconfined
                override val io = Dispatchers.Unconfined
                override val default = Dispatchers.Unconfined
            }
        }).get()!!
        val slots = listOf(PhotoSlot("5.0", "km", SlotState.FILLED), PhotoSlot("", "", SlotState.EMPTY))

        val result = runBlocking { exporter.composeImage(null, slots, "BRAND", 0) }

        // getOrThrow rethrows any failure held in the result, so a failed compose fails the test
        // here rather than at the insert checks.
        result.getOrThrow()
        val insert = shadowOf(context.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        // The name must be Workout_, eight digits, an underscore and six digits, with no
        // extension.
        assertTrue(insert.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches(Regex("Workout_\\d{8}_\\d{6}")))
    }
}
