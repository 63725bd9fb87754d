/*
 * Binds each photos-data interface to its concrete implementation, so code injecting
 * WorkoutPhotosRepository, UploadablePhotoUriResolver, StoryRefreshGateway, PhotoSlotConfig or
 * ComposerImageExporter receives the matching Impl class. The abstract @Binds methods are never
 * called; Dagger supplies each implementation from its own bindings.
 */
package com.pelritor.workout.photos.data.di

import com.pelritor.workout.photos.data.repository.StoryRefreshGatewayImpl
import com.pelritor.workout.photos.data.repository.WorkoutPhotosRepositoryImpl
import com.pelritor.workout.photos.data.service.ComposerImageExporterImpl
import com.pelritor.workout.photos.data.service.PhotoSlotConfigImpl
import com.pelritor.workout.photos.data.service.UploadablePhotoUriResolverImpl
import dagger.Binds
import dagger.Module
import unnamed.ComposerImageExporter
import unnamed.PhotoSlotConfig
import unnamed.StoryRefreshGateway
import unnamed.UploadablePhotoUriResolver
import unnamed.WorkoutPhotosRepository

@Module
abstract class WorkoutPhotosDataModule {

    /**
     * This binding also satisfies StoryRefreshGatewayImpl, which injects WorkoutPhotosRepository.
     */
    @Binds
    abstract fun bindWorkoutPhotosRepository(
        impl: WorkoutPhotosRepositoryImpl,
    ): WorkoutPhotosRepository

    @Binds
    abstract fun bindUriResolver(
        impl: UploadablePhotoUriResolverImpl,
    ): UploadablePhotoUriResolver

    @Binds
    abstract fun bindStoryRefreshGateway(
        impl: StoryRefreshGatewayImpl,
    ): StoryRefreshGateway

    @Binds
    abstract fun bindSlotConfig(
        impl: PhotoSlotConfigImpl,
    ): PhotoSlotConfig

    @Binds
    abstract fun bindComposerImageExporter(
        impl: ComposerImageExporterImpl,
    ): ComposerImageExporter
}
