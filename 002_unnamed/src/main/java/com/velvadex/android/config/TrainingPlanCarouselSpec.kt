/*
 * Describes a titled carousel by slug list, with unknown and sponsored acceptance flags defaulting
 * off.
 */
package com.velvadex.android.config

import androidx.annotation.StringRes

data class TrainingPlanCarouselSpec(
    @StringRes val titleRes: Int,
    val slugs: List<String>,
    val acceptsUnknown: Boolean = false,
    val acceptsSponsored: Boolean = false
)
