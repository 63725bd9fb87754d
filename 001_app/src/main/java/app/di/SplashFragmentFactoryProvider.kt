/*
 * Each get returns component.SplashActivityFactory(null), typed only as Any.
 */
package app.di

import javax.inject.Provider

class SplashFragmentFactoryProvider(private val component: AppComponent) : Provider<Any> {
    override fun get(): Any = component.SplashActivityFactory(null)
}
