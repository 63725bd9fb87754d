/*
 * Declares an injectable coroutine scope that runs its work on the main dispatcher, with its
 * dependencies supplied by field injection after construction.
 */
package com.velvadex.android.social

import com.velvadex.android.config.AppConfig
import com.velvadex.android.config.BaseApplication
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import unnamed.DispatcherProvider

class DownloadBitmapProcess @Inject constructor() : CoroutineScope {

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var context: BaseApplication

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * This is read on each access, so launching before injection finishes fails because
     * dispatcherProvider is still uninitialized.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcherProvider.main

    private companion object
}
