/*
 * Loads the data behind the training plan empty state and exposes it as LiveData. initialize()
 * launches one coroutine on viewModelScope. It first fetches the offering categories and publishes
 * a composed layout. Then, only if the rollout check allows workouts, it picks the routines theme
 * and publishes the template collection summaries. A failed fetch is logged and replaced by null,
 * so observers receive null rather than an error.
 */
package com.velvadex.android.activity.trainingplan.emptystate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.AppFlavorProvider
import com.velvadex.android.config.CollectionTheme
import com.velvadex.android.config.ComposedTrainingPlanLayout
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.trainingplan.TrainingPlanRepository
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollectionSummary
import kotlinx.coroutines.launch
import javax.inject.Inject

class TrainingPlanEmptyStateViewModel @Inject constructor(
        private val trainingPlanRepository: TrainingPlanRepository,
        private val rolloutManager: RolloutManager,
        private val appFlavorProvider: AppFlavorProvider) : ViewModel() {

    /**
     * Stays RUNNING unless initialize() reaches the workouts branch, and only this class can
     * change it.
     */
    var routinesTheme = CollectionTheme.RUNNING
        private set

    private val mutableComposedLayout = MutableLiveData<ComposedTrainingPlanLayout?>()
    val composedLayout: LiveData<ComposedTrainingPlanLayout?> = mutableComposedLayout

    private val mutableFitnessTemplates = MutableLiveData<List<UacfBrandFitnessSessionTemplateCollectionSummary>?>()
    val fitnessTemplates: LiveData<List<UacfBrandFitnessSessionTemplateCollectionSummary>?> = mutableFitnessTemplates

    fun initialize() {

        viewModelScope.launch {
            val trainingPlanOfferingCategories = try {
                trainingPlanRepository.fetchTrainingPlanOfferingCategories()
            } catch (e: Exception) {
                MmfLogger.error(TrainingPlanEmptyStateViewModel::class.java, "Error loading training plan categories")
                null
            }
            // This line runs even when the fetch failed, so compose then receives null categories
            // and composedLayout is still set.
            mutableComposedLayout.value = appFlavorProvider.getTrainingPlansLayout().compose(trainingPlanOfferingCategories)

            // only load templates if the gym workouts are visible
            if (!rolloutManager.shouldShowWorkouts()) {
                // When workouts are hidden, this call never sets fitnessTemplates and
                // routinesTheme keeps its previous value.
                return@launch
            }
            // The theme is set before the fetch, so observers that read routinesTheme after
            // fitnessTemplates changes see the theme that was used for the request.
            routinesTheme = appFlavorProvider.getWorkoutRoutinesTheme()
            val collectionSummary = try {
                trainingPlanRepository.getFitnessSessionBrandTemplatesCollectionSummary(routinesTheme)
            } catch (e: Exception) {
                MmfLogger.error(TrainingPlanEmptyStateViewModel::class.java, "Error loading ")
                null
            }
            mutableFitnessTemplates.value = collectionSummary
        }
    }
}
