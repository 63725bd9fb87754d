package io.uacf.gymworkouts.ui.internal.routinedetails

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import unnamed.GymWorkoutShareContent

/**
 * Builds the share content for the template and posts it to the view model's session live data
 */
internal suspend fun loadTemplate(
        viewModel: RoutineDetailsFragmentViewModel,
        template: UacfFitnessSessionTemplate
) {
    // postValue allows calls off the main thread. If it is posted several times before the main
    // thread runs, observers see only the latest value.
    viewModel.getSessionLiveData().postValue(GymWorkoutShareContent.createFitnessSessionContent(template, viewModel.gymWorkoutsUiSdkCallback))
}
