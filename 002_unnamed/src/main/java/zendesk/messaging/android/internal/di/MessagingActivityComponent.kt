/*
 * Dagger subcomponent that injects MessagingActivity from the messaging screen and navigator
 * modules. Its factory binds the action bar host, saved-state owner and argument bundle, which
 * MessagingScreenModule consumes to build the activity's view model factory.
 */
package zendesk.messaging.android.internal.di

import android.os.Bundle
import dagger.BindsInstance
import dagger.Subcomponent
import unnamed.ComponentHost
import unnamed.SupportActionBarHost
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import zendesk.messaging.android.internal.messagingscreen.di.MessagingNavigatorModule

@Subcomponent(
    modules = [
        MessagingScreenModule::class,
        MessagingNavigatorModule::class
    ]
)
internal interface MessagingActivityComponent {

    fun inject(messagingActivity: MessagingActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance activity: SupportActionBarHost,
            @BindsInstance savedStateRegistryOwner: ComponentHost,
            @BindsInstance defaultArgs: Bundle
        ): MessagingActivityComponent
    }
}
