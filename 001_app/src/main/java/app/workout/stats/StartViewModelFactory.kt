package app.workout.stats

import wear.units.ActivityTypeManager
import wear.units.UserManager
import javax.inject.Provider

class StartViewModelFactory(private val activityTypeManager: Provider<ActivityTypeManager>, private val userManager: Provider<UserManager>) : Provider<StartViewModel> {
    override fun get(): StartViewModel = StartViewModel()
}
