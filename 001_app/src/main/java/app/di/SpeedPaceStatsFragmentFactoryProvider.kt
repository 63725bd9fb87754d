/*
 * Each get returns component.ProfileActivityFactory(null), typed only as Any.
 */
package app.di

import javax.inject.Provider

class SpeedPaceStatsFragmentFactoryProvider(private val component: AppComponent) : Provider<Any> {
    override fun get(): Any = component.ProfileActivityFactory(null)
}
