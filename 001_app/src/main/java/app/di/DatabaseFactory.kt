/*
 * Resolves the context on every get and returns the Wearable capability client AppModule obtains
 * for it.
 */
package app.di

import android.content.Context
import com.google.android.gms.wearable.CapabilityClient
import javax.inject.Provider

/**
 * Provides the Wearable capability client.
 */
class DatabaseFactory(private val module: AppModule, private val context: Provider<Context>) : Provider<CapabilityClient> {
    override fun get(): CapabilityClient = module.provideCapabilityClient(context.get())
}
