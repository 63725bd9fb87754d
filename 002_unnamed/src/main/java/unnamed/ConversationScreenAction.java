/*
 * Acts as a no-argument callback that calls one of five static ConversationScreenCoordinator
 * methods and returns its result. The method is chosen by a kind code fixed at construction, so
 * one class can serve as several distinct callbacks over the same coordinator.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import zendesk.messaging.android.internal.conversationscreen.ConversationScreenCoordinator;

public final class ConversationScreenAction implements Function0 {
    public final byte kind;
    public final ConversationScreenCoordinator coordinator;

    public ConversationScreenAction(ConversationScreenCoordinator coordinator, byte kind) {
        this.kind = kind;
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        ConversationScreenCoordinator coordinator = this.coordinator;
        // Kinds 0 to 3 select their own methods. Any other byte value, including a negative one,
        // falls through to b.
        switch (kind) {
            case 0:
                return ConversationScreenCoordinator.w(coordinator);
            case 1:
                return ConversationScreenCoordinator.A(coordinator);
            case 2:
                return ConversationScreenCoordinator.o(coordinator);
            case 3:
                return ConversationScreenCoordinator.p(coordinator);
            default:
                return ConversationScreenCoordinator.b(coordinator);
        }
    }
}
