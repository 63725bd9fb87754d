/*
 * Stateless factory for StringStatsViewModel, with one shared instance held in
 * InstanceHolder.INSTANCE.
 */
package app.workout.stats

import javax.inject.Provider

class StringStatsViewModelFactory : Provider<StringStatsViewModel> {
    override fun get(): StringStatsViewModel = StringStatsViewModel()

    object InstanceHolder {
        @JvmField
        val INSTANCE = StringStatsViewModelFactory()
    }
}
