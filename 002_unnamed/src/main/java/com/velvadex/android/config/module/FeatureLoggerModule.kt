/*
 * Adapts the FeatureLogger interface to the static MmfLogger by folding the tag into the message
 * text, so tag "Sync" with message "done" is logged as "Sync: done". The adapter is a stateless
 * singleton object.
 */
package com.velvadex.android.config.module

import com.velvadex.android.common.MmfLogger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import unnamed.FeatureLogger

/** Binds [FeatureLogger] to the app's [MmfLogger] helper. */
@Module
object FeatureLoggerModule {

    @Provides
    @Singleton
    fun provideFeatureLogger(): FeatureLogger = object : FeatureLogger {
        // The caller's tag is prefixed onto the message.
        override fun debug(tag: String, message: String) = MmfLogger.debug("$tag: $message")
        override fun info(tag: String, message: String) = MmfLogger.info("$tag: $message")
        // A null throwable selects the MmfLogger overload that takes only a message.
        override fun warn(tag: String, message: String, throwable: Throwable?) {
            if (throwable != null) MmfLogger.warn("$tag: $message", throwable) else MmfLogger.warn("$tag: $message")
        }
        override fun error(tag: String, message: String, throwable: Throwable?) {
            if (throwable != null) MmfLogger.error("$tag: $message", throwable) else MmfLogger.error("$tag: $message")
        }
        // Unlike warn and error, the throwable is passed on even when it is null, and
        // FeatureLogger's class is given as the source.
        override fun reportError(tag: String, message: String, throwable: Throwable?) =
            MmfLogger.reportError(FeatureLogger::class.java, "$tag: $message", throwable)
    }
}
