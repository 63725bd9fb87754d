/*
 * Builds the MessagingScreenViewModelFactory for the messaging screen. The saved-state owner and
 * argument bundle it takes are the instances bound by MessagingActivityComponent's factory, and
 * the entry point handler and analytics processor come from the enclosing graph.
 */
package zendesk.messaging.android.internal.di

import android.os.Bundle
import dagger.Module
import dagger.Provides
import unnamed.ComponentHost
import zendesk.messaging.android.internal.MessagingEntryPointHandler
import zendesk.messaging.android.internal.analytics.AnalyticsProcessor
import zendesk.messaging.android.internal.messagingscreen.MessagingScreenViewModelFactory

@Module
internal class MessagingScreenModule {

    @Provides
    fun providesMessagingScreenViewModelFactory(
        messagingEntryPointHandler: MessagingEntryPointHandler,
        analyticsProcessor: AnalyticsProcessor,
        savedStateRegistryOwner: ComponentHost,
        defaultArgs: Bundle?
    ): MessagingScreenViewModelFactory {
        return MessagingScreenViewModelFactory(
            messagingEntryPointHandler = messagingEntryPointHandler,
            analyticsProcessor = analyticsProcessor,
            savedStateRegistryOwner = savedStateRegistryOwner,
            defaultArgs = defaultArgs
        )
    }
}
