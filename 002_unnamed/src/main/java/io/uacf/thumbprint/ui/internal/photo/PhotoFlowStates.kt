package io.uacf.thumbprint.ui.internal.photo

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import io.uacf.thumbprint.ui.sdk.config.screen.UacfPhotoFlowConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import unnamed.ImageSource

/**
 * The photo flow's screen states, kept by [PhotoFlowViewModel] and saved with the activity.
 */
internal object PhotoFlowStates {

    /**
     * The camera screen: which camera, the flash, autofocus and the last tapped focus point.
     */
    @Parcelize
    class CameraState(
        var facing: Facing = Facing.REAR,
        var flashMode: FlashMode = FlashMode.OFF,
        var autoFocus: AutoFocusMode = AutoFocusMode.ON,
        var focusPoint: Pair<Int, Int>? = null
    ) : Parcelable {
        enum class Facing { FRONT, REAR }

        enum class FlashMode { OFF, AUTO, ON }

        enum class AutoFocusMode { ON, OFF }
    }

    /**
     * The crop screen: the image, where it came from and the cutout shape. The decoded bitmap is
     * not saved; it is decoded again from [uri] on restore.
     */
    @Parcelize
    class CropImageState(
        var uri: Uri? = null,
        var source: ImageSource? = null,
        var profileImageShape: UacfPhotoFlowConfig.ProfileImageShape? = null
    ) : Parcelable {
        @IgnoredOnParcel
        var bitmap: Bitmap? = null
    }
}
