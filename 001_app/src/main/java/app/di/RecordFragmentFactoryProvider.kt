/*
 * Each get returns component.LoginActivityFactory(null), typed only as Any.
 */
package app.di

import javax.inject.Provider

class RecordFragmentFactoryProvider(private val component: AppComponent) : Provider<Any> {
    override fun get(): Any = component.LoginActivityFactory(null)
}
