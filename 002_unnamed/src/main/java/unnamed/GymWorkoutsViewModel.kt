package unnamed

import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import javax.inject.Inject

/**
 * The tabs screen's view model: it carries the analytics the tabs report to and the brand
 * routine the host hands to the screen.
 */
class GymWorkoutsViewModel : BaseViewModel() {

    @Inject
    lateinit var gymWorkoutsCurrentUserPreferences: UserPreferences

    @Inject
    lateinit var eventsCallback: AnalyticsBridge

    @Inject
    lateinit var gymWorkoutsUiSdkCallback: GymWorkoutsUiSdkCallback

    @Inject
    lateinit var userProvider: UserProvider

    @Inject
    lateinit var fitnessSessionSdk: FitnessSessionServiceSdk

    val gymWorkouts = DefaultWrapper<UacfBrandFitnessSessionTemplate>()

    fun populateBrandRoutine(routine: UacfBrandFitnessSessionTemplate) {
        gymWorkouts.value = routine
    }
}
