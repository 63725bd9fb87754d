package io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate

import android.os.Parcelable

/**
 * Style applied to a range of characters in a text.
 */
sealed interface UacfBrandTextStyle : Parcelable {
    /**
     * Covers characters from rangeStart through rangeStart + rangeLength.
     */
    val rangeLength: Int
    val rangeStart: Int
}
