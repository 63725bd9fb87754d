/*
 * Pairs a flavor's training plan layout with the carousels shown in it.
 */
package com.velvadex.android.config

data class ComposedTrainingPlanLayout(
        val layout: TrainingPlanFlavorLayout,
        val carousels: List<TrainingPlanCarousel>
)
