/*
 * Each get returns component.WorkoutActivityFactory(null), typed only as Any.
 */
package app.di

import javax.inject.Provider

class WkoConfirmationFragmentFactoryProvider(private val component: AppComponent) : Provider<Any> {
    override fun get(): Any = component.WorkoutActivityFactory(null)
}
