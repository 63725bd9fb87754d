/*
 * Each get returns component.ReceiverFactory(null), typed only as Any.
 */
package app.di

import javax.inject.Provider

class DistanceStatsFragmentFactoryProvider(private val component: AppComponent) : Provider<Any> {
    override fun get(): Any = component.ReceiverFactory(null)
}
