/*
 * Tells Dagger which concrete service class to supply for each share interface, so callers depend
 * only on the interfaces. Each @Binds method maps an implementation, which Dagger builds through
 * its @Inject constructor, onto the interface named in its return type. The module is abstract
 * because @Binds methods have no bodies.
 */
package com.pelritor.workout.share.data.di

import com.pelritor.workout.share.data.service.ShareAppAvailabilityImpl
import com.pelritor.workout.share.data.service.ShareArtworkLoaderImpl
import com.pelritor.workout.share.data.service.ShareCardRendererImpl
import com.pelritor.workout.share.data.service.ShareCardWriterImpl
import com.pelritor.workout.share.data.service.ShareDownloaderImpl
import com.pelritor.workout.share.data.service.ShareImageExporterImpl

import dagger.Binds
import dagger.Module

import unnamed.ArtworkLoader
import unnamed.ShareAppAvailability
import unnamed.ShareArtworkLoader
import unnamed.ShareCardRenderer
import unnamed.ShareCardWriter
import unnamed.ShareDownloader
import unnamed.ShareImageExporter

@Module
abstract class WorkoutShareDataModule {

    @Binds
    abstract fun bindShareImageExporter(
        shareImageExporterImpl: ShareImageExporterImpl
    ): ShareImageExporter

    @Binds
    abstract fun bindShareCardWriter(
        shareCardWriterImpl: ShareCardWriterImpl
    ): ShareCardWriter

    @Binds
    abstract fun bindShareCardRenderer(
        shareCardRendererImpl: ShareCardRendererImpl
    ): ShareCardRenderer

    @Binds
    abstract fun bindShareArtworkLoader(
        shareArtworkLoaderImpl: ShareArtworkLoaderImpl
    ): ShareArtworkLoader

    @Binds
    abstract fun bindArtworkLoader(
        shareArtworkLoaderImpl: ShareArtworkLoaderImpl
    ): ArtworkLoader

    @Binds
    abstract fun bindShareAppAvailability(
        shareAppAvailabilityImpl: ShareAppAvailabilityImpl
    ): ShareAppAvailability

    @Binds
    abstract fun bindShareDownloader(
        shareDownloaderImpl: ShareDownloaderImpl
    ): ShareDownloader
}
