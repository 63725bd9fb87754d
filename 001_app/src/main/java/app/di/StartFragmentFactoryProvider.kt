/*
 * Each get returns component.ActivityInjectorFactory(null), typed only as Any.
 */
package app.di

import javax.inject.Provider

class StartFragmentFactoryProvider(private val component: AppComponent) : Provider<Any> {
    override fun get(): Any = component.ActivityInjectorFactory(null)
}
