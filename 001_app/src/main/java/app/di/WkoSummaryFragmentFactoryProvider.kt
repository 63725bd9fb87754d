/*
 * Each get returns component.UserActivityFactory(null), typed only as Any.
 */
package app.di

import javax.inject.Provider

class WkoSummaryFragmentFactoryProvider(private val component: AppComponent) : Provider<Any> {
    override fun get(): Any = component.UserActivityFactory(null)
}
