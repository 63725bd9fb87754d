/*
 * Dagger module that binds the unqualified CoroutineDispatcher to Dispatchers.IO and the
 * AltCoroutineDispatcher one to Dispatchers.Main, so injection sites choose by qualifier.
 */
package io.didomi.sdk

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
internal object DispatcherModule {

    @Provides
    fun provideDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @Provides
    @AltCoroutineDispatcher
    fun provideAltDispatcher(): CoroutineDispatcher {
        return Dispatchers.Main
    }
}
