package com.pelritor.workout.photos.presentation.composer

import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.UUID
import javax.inject.Inject
import unnamed.FeatureLogger

/**
 * Copies picked photos into the app's own files: the picker's read grant ends with the screen, the
 * copy stays. A photo that cannot be read is logged and left out.
 */
class PickedPhotoPersister @Inject constructor(
    @ApplicationContext private val context: Context,
    private val featureLogger: FeatureLogger,
) {
    fun persist(uris: List<Uri>): List<String> = uris.mapNotNull { uri ->
        runCatching {
            val dir = File(context.filesDir, "workout_photos").apply { mkdirs() }
            val file = File(dir, "${UUID.randomUUID()}.jpg")
            checkNotNull(context.contentResolver.openInputStream(uri)).use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            Uri.fromFile(file).toString()
        }.onFailure { featureLogger.warn("PickedPhotoPersister", "could not copy picked photo", it) }.getOrNull()
    }
}
