/*
 * Injectable singleton implementing UploadablePhotoUriResolver. It receives the application
 * context and a dispatcher provider as plain constructor parameters and stores neither.
 */
package com.pelritor.workout.photos.data.service

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import unnamed.DispatcherProvider
import unnamed.UploadablePhotoUriResolver

@Singleton
class UploadablePhotoUriResolverImpl @Inject constructor(
    @ApplicationContext context: Context,
    dispatcherProvider: DispatcherProvider,
) : UploadablePhotoUriResolver
