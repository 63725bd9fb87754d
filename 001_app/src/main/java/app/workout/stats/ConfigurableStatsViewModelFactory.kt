/*
 * Creates a ConfigurableStatsViewModel per get and sets its userManager from the provider,
 * resolved at that moment.
 */
package app.workout.stats

import wear.units.UserManager
import javax.inject.Provider

class ConfigurableStatsViewModelFactory(private val userManager: Provider<UserManager>) : Provider<ConfigurableStatsViewModel> {
    override fun get(): ConfigurableStatsViewModel = ConfigurableStatsViewModel().apply {
        userManager = this@ConfigurableStatsViewModelFactory.userManager.get()
    }
}
