package app.di

import javax.inject.Provider

/**
 * Hands out the injector factory for MainActivity.
 */
class ActivityBindingModule(private val component: AppComponent) : Provider<Any> {
    override fun get(): Any = component.MainActivityMembersFactory(this)
}
