/*
 * Moves images between the network, the app cache and the shared gallery, with all work on the IO
 * dispatcher. download streams a URL into a cache file and returns that file's FileProvider URI.
 * saveToGallery copies the bytes behind such a URI into a new MediaStore image row. Both wrap
 * their work in runCatching, and only saveToGallery logs its failures.
 */
package com.pelritor.workout.share.data.service

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.net.URL
import kotlinx.coroutines.withContext

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import unnamed.DispatcherProvider
import unnamed.FeatureLogger
import unnamed.ShareDownloader

@Singleton
class ShareDownloaderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
    private val featureLogger: FeatureLogger,
) : ShareDownloader {

    override suspend fun download(url: String): Result<String> = withContext(dispatcherProvider.io) {
        runCatching {
            val dir = File(context.cacheDir, "images").apply { mkdirs() }
            // The .jpg name is fixed whatever bytes the server sends.
            val file = File(dir, "download_${System.currentTimeMillis()}.jpg")
            // The nested use blocks close both the network stream and the file stream, even when
            // the copy throws partway.
            URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file).toString()
        }
    }

    override suspend fun saveToGallery(uri: String): Result<Unit> = withContext(dispatcherProvider.io) {
        runCatching {
            val resolver = context.contentResolver
            val values = ContentValues().apply {
                // The display name and MIME type are fixed to JPEG for every source URI.
                put(MediaStore.Images.Media.DISPLAY_NAME, "workout_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            // insert returns null when the provider refuses the row, and checkNotNull turns that
            // into a failure.
            val target = checkNotNull(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))
            // If opening or copying fails after the row was inserted, the empty row is deleted and
            // then the error is rethrown. This keeps a half-written entry out of the gallery.
            try {
                checkNotNull(resolver.openInputStream(Uri.parse(uri))).use { input ->
                    checkNotNull(resolver.openOutputStream(target)).use { input.copyTo(it) }
                }
            } catch (e: Throwable) {
                resolver.delete(target, null, null)
                throw e
            }
            // Unit is the value of the block, so the result type is Result<Unit>.
            Unit
        }.onFailure { featureLogger.error("ShareDownloader", "save to gallery failed", it) }
    }
}
