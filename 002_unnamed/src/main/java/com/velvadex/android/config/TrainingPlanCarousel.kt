/*
 * Holds a carousel's optional resource title, optional server title, and its training plan
 * offerings.
 */
package com.velvadex.android.config

import unnamed.TrainingPlanOffering

data class TrainingPlanCarousel(
    val titleRes: Int?,
    val serverTitle: String?,
    val offerings: List<TrainingPlanOffering>
)
