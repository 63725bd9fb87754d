/*
 * Builds the shoe conversion promotion item and keeps it hidden for the rest of this module's life
 * once it is dismissed. getModel asks the attribution helper whether the workout qualifies, and
 * only then fills in the configured header, button text and image. The dismissed flag set in
 * onInteraction is read on the next getModel call.
 */
package com.velvadex.android.workout.adapter.module

import com.velvadex.android.R
import com.velvadex.android.configuration.ConfigurationManager
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.workout.WorkoutAttributionHelper
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsHovrConversionModel
import javax.inject.Inject
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

/**
 * Handles showing a HOVR Shoes Conversion module
 */
class WorkoutDetailsHovrConversionModule @Inject constructor(
        private val moduleParams: WorkoutDetailsModuleParams,
        private val workoutAttributionHelper: WorkoutAttributionHelper,
        private val configurationManager: ConfigurationManager,
        private val premiumManager: PremiumManager) : WorkoutDetailsModule {

    /**
     * Starts as false and becomes true once the user dismisses the conversion module.
     */
    private var dismissed = false

    override val position: WorkoutDetailsModulePosition
        get() = WorkoutDetailsModulePosition.HOVR_CONVERSION

    override fun clear() {
        //no-op
    }

    override fun getModel(): WorkoutDetailsItem {
        val model = WorkoutDetailsHovrConversionModel(position, moduleParams.isCurrentUser)
        // When the helper says no, the model keeps its constructor defaults for title, button
        // text, visibility and image.
        if(workoutAttributionHelper.shouldShowWorkoutDetailHovrConversion(moduleParams.workout,
                        moduleParams.activityType, moduleParams.isCurrentUser, premiumManager.isPremiumFeatureEnabled)){
            model.title = configurationManager.hovrConversionHeader
            model.buttonText = configurationManager.hovrConversionCta
            // A workout that is eligible but dismissed yields a filled model with shouldShow
            // false.
            model.shouldShow = !dismissed
            model.hovrConversionShoeImageResource = R.drawable.ss21_hovr_shoe
        }

        return model
    }

    override fun onInteraction(command: String, params: Any?, callback: WorkoutDetailsDataUpdateCallback) {
        // Only "dismissHovrConversion" is recognized. No update is posted to the callback, so the
        // hidden state shows up only when getModel is next called.
        when(command){
            "dismissHovrConversion" -> {
                dismissed = true
            }
        }
    }

}
