package com.pelritor.workout.share.data.service

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import unnamed.DispatcherProvider
import unnamed.FeatureLogger
import unnamed.ShareDownloader

/**
 * Singleton built from the application context, dispatcher provider and feature logger.
 */
@Singleton
class ShareDownloaderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
    private val featureLogger: FeatureLogger,
) : ShareDownloader
