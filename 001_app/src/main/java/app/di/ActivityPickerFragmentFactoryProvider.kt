/*
 * Each get returns component.MainActivitySubcomponentFactory(null), typed only as Any.
 */
package app.di

import javax.inject.Provider

class ActivityPickerFragmentFactoryProvider(private val component: AppComponent) : Provider<Any> {
    override fun get(): Any = component.MainActivitySubcomponentFactory(null)
}
