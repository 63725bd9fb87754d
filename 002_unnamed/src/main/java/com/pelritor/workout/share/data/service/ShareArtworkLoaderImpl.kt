package com.pelritor.workout.share.data.service

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import unnamed.DispatcherProvider
import unnamed.ShareArtworkLoader

/**
 * Singleton on the application context; the dispatcher provider lets work leave the caller's
 * thread.
 */
@Singleton
class ShareArtworkLoaderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
) : ShareArtworkLoader
