/*
 * Each get returns component.ActivityScopeFactory(null), typed only as Any.
 */
package app.di

import javax.inject.Provider

class ErrorFragmentFactoryProvider(private val component: AppComponent) : Provider<Any> {
    override fun get(): Any = component.ActivityScopeFactory(null)
}
