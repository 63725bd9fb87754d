/*
 * Supplies the Context as the Application itself; the static provideContext lets callers get it
 * from a module and application without a factory instance.
 */
package app.di

import android.app.Application
import android.content.Context
import javax.inject.Provider

class ContextFactory(private val module: AppModule, private val application: Provider<Application>) : Provider<Context> {
    override fun get(): Context = provideContext(module, application.get())

    companion object {
        @JvmStatic
        fun provideContext(module: AppModule, application: Application): Context = module.provideContext(application)
    }
}
