/*
 * Adapts two ConversationScreenCoordinator static methods to a two-argument Kotlin function, with
 * id choosing which one runs.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import zendesk.messaging.android.internal.conversationscreen.ConversationScreenCoordinator;
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenViewModel;

public final class CoordinatorInvoker implements Function2 {

    public final byte id;
    public final ConversationScreenCoordinator coordinator;

    public CoordinatorInvoker(ConversationScreenCoordinator conversationScreenCoordinator, byte id) {
        this.id = id;
        this.coordinator = conversationScreenCoordinator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Id 0 calls h with a view model and a string. Any other id calls q with two strings. The
        // casts throw ClassCastException if the arguments have other types.
        switch (this.id) {
            case 0:
                return ConversationScreenCoordinator.h(this.coordinator, (ConversationScreenViewModel) obj, (String) obj2);
            default:
                return ConversationScreenCoordinator.q(this.coordinator, (String) obj, (String) obj2);
        }
    }
}
