/*
 * Dagger subcomponent that injects a ConversationListFragment from the list screen, list local
 * storage and navigator modules. Unlike the conversation and activity components, its factory
 * binds only the action bar host, so those modules cannot ask for a saved-state owner or bundle
 * from it.
 */
package zendesk.messaging.android.internal.conversationslistscreen.di

import dagger.BindsInstance
import dagger.Subcomponent
import unnamed.SupportActionBarHost
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment
import zendesk.messaging.android.internal.messagingscreen.di.MessagingNavigatorModule

@Subcomponent(
    modules = [
        ConversationsListScreenModule::class,
        ConversationsListLocalStorageModule::class,
        MessagingNavigatorModule::class
    ]
)
internal interface ConversationListFragmentComponent {

    fun inject(conversationsListFragment: ConversationListFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance activity: SupportActionBarHost
        ): ConversationListFragmentComponent
    }
}
