/*
 * Resolves the context on each get and returns the Wearable message client AppModule obtains for
 * it.
 */
package app.di

import android.content.Context
import com.google.android.gms.wearable.MessageClient
import javax.inject.Provider

/**
 * Provides the Wearable message client.
 */
class SharedPreferencesFactory(private val module: AppModule, private val context: Provider<Context>) : Provider<MessageClient> {
    override fun get(): MessageClient = module.provideMessageClient(context.get())
}
