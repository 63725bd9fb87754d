/*
 * Dagger subcomponent that injects a ConversationFragment from the conversation screen, message
 * log and navigator modules. Its factory binds the action bar host, saved-state owner and argument
 * bundle as instances, so those modules can ask for them without providing them.
 */
package zendesk.messaging.android.internal.conversationscreen.di

import android.os.Bundle
import dagger.BindsInstance
import dagger.Subcomponent
import unnamed.ComponentHost
import unnamed.SupportActionBarHost
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.messagingscreen.di.MessagingNavigatorModule

@Subcomponent(
    modules = [
        ConversationScreenModule::class,
        MessageLogModule::class,
        MessagingNavigatorModule::class
    ]
)
internal interface ConversationFragmentComponent {

    fun inject(conversationFragment: ConversationFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance activity: SupportActionBarHost,
            @BindsInstance savedStateRegistryOwner: ComponentHost,
            @BindsInstance defaultArgs: Bundle
        ): ConversationFragmentComponent
    }
}
