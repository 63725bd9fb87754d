/*
 * Saves a rendered card Bitmap as a new file in the app's cache images folder and returns a
 * content URI string that can be handed to other apps. The work runs on the IO dispatcher inside
 * runCatching, so compression and I/O errors come back as Result.failure.
 */
package com.pelritor.workout.share.data.service

import android.content.Context
import android.graphics.Bitmap

import androidx.core.content.FileProvider

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.withContext

import unnamed.DispatcherProvider
import unnamed.ShareCardWriter

@Singleton
class ShareCardWriterImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
) : ShareCardWriter {

    override suspend fun writeCard(bitmap: Bitmap, overlay: Boolean): Result<String> {
        return withContext(dispatcherProvider.io) {
            runCatching {
                // Overlay cards keep their transparency, so they are written as PNG.
                val format = if (overlay) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                val extension = if (overlay) "png" else "jpg"
                // The result of mkdirs is ignored because it is also false when the folder already
                // exists.
                val dir = File(context.cacheDir, "images").apply { mkdirs() }
                // A random UUID file name keeps repeated calls from overwriting an earlier card.
                val file = File(dir, "${UUID.randomUUID()}.$extension")
                // compress reports failure by returning false rather than throwing, so check turns
                // that into an exception. Quality 100 has no effect for PNG, which is lossless.
                FileOutputStream(file).use { out ->
                    check(bitmap.compress(format, 100, out)) { "Bitmap compression failed" }
                    out.flush()
                }
                // The authority must match a FileProvider declared as this package name plus
                // .fileprovider that exposes the cache images path. Otherwise getUriForFile
                // throws.
                FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    file
                ).toString()
            }
        }
    }
}
