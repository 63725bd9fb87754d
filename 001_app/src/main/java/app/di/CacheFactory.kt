/*
 * Resolves the context provider on each get and returns the Wearable data client AppModule obtains
 * for it.
 */
package app.di

import android.content.Context
import com.google.android.gms.wearable.DataClient
import javax.inject.Provider

/**
 * Provides the Wearable data client.
 */
class CacheFactory(private val module: AppModule, private val context: Provider<Context>) : Provider<DataClient> {
    override fun get(): DataClient = module.provideDataClient(context.get())
}
