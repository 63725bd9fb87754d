/*
 * Supplies the ShareAppAvailability binding as an app-wide singleton that holds the application
 * Context and declares no members of its own.
 */
package com.pelritor.workout.share.data.service

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import unnamed.ShareAppAvailability

@Singleton
class ShareAppAvailabilityImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : ShareAppAvailability
