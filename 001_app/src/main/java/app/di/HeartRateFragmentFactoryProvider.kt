/*
 * Each get returns component.SettingsActivityFactory(null), typed only as Any.
 */
package app.di

import javax.inject.Provider

class HeartRateFragmentFactoryProvider(private val component: AppComponent) : Provider<Any> {
    override fun get(): Any = component.SettingsActivityFactory(null)
}
