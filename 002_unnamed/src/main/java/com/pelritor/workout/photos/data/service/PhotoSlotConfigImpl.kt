/*
 * Injectable singleton implementing PhotoSlotConfig, with no dependencies or members of its own.
 */
package com.pelritor.workout.photos.data.service

import javax.inject.Inject
import javax.inject.Singleton

import unnamed.PhotoSlotConfig

@Singleton
class PhotoSlotConfigImpl @Inject constructor() : PhotoSlotConfig
