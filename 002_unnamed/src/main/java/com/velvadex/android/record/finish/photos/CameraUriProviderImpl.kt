/*
 * Binds the capture-Uri source to CameraManager, so photo capture code depends only on the
 * interface.
 */
package com.velvadex.android.record.finish.photos

import android.net.Uri
import com.velvadex.android.record.CameraManager
import javax.inject.Inject
import unnamed.CameraUriProvider

/**
 * Production binding for [CameraUriProvider] — delegates to
 * `CameraManager.createPhotoCaptureUri()`.
 */
class CameraUriProviderImpl @Inject constructor(
    private val cameraManager: CameraManager
) : CameraUriProvider {

    /**
     * No caching: every call reaches CameraManager.
     */
    override fun createCaptureUri(): Uri = cameraManager.createPhotoCaptureUri()
}
