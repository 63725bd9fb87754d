/*
 * Loads a remote image into a software Bitmap through Coil's shared image loader on the IO
 * dispatcher, and returns a failed Result instead of throwing.
 */
package com.pelritor.workout.share.data.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import coil.imageLoader
import coil.request.ImageRequest

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.withContext

import unnamed.DispatcherProvider
import unnamed.ShareArtworkLoader

@Singleton
class ShareArtworkLoaderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
) : ShareArtworkLoader {
    override suspend fun load(url: String): Result<Bitmap> = withContext(dispatcherProvider.io) {
        // runCatching turns every exception into Result.failure. That includes the error() below,
        // which is raised when Coil's result carries no BitmapDrawable, for example after a failed
        // request.
        runCatching {
            // Hardware bitmaps cannot be drawn onto the card's software Canvas.
            val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
            (context.imageLoader.execute(request).drawable as? BitmapDrawable)?.bitmap
                ?: error("No artwork at $url")
        }
    }
}
