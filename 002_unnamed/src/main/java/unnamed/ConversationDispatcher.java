/*
 * Adapts the coordinator's static callbacks to a single Function1, with the byte kind choosing the
 * callback. invoke casts its argument to the type that kind expects: a String for 0 and 1, a
 * Boolean for 2 and 3, an UploadFile for 4, a List for 5 and a ConversationState for 6.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationscreen.ConversationScreenCoordinator;
import zendesk.messaging.android.internal.model.UploadFile;

public final class ConversationDispatcher implements Function1 {
    public final ConversationScreenCoordinator coordinator;
    public final byte kind;

    public ConversationDispatcher(ConversationScreenCoordinator coordinator, byte kind) {
        this.kind = kind;
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke(Object obj) {
        byte item = this.kind;
        ConversationScreenCoordinator coordinator = this.coordinator;
        // Kind is fixed at construction, so each instance always routes to the same callback. Any
        // value outside 0 to 6 falls through to f and needs a ScreenUpdate; an argument of the
        // wrong type for its kind throws ClassCastException.
        switch (item) {
            case 0: {
                return ConversationScreenCoordinator.t((String) obj, coordinator);
            }
            case 1: {
                return ConversationScreenCoordinator.n((String) obj, coordinator);
            }
            case 2: {
                return ConversationScreenCoordinator.e(coordinator, (Boolean) obj);
            }
            case 3: {
                return ConversationScreenCoordinator.C(coordinator, (Boolean) obj);
            }
            case 4: {
                return ConversationScreenCoordinator.k(coordinator, (UploadFile) obj);
            }
            case 5: {
                return ConversationScreenCoordinator.s(coordinator, (List) obj);
            }
            case 6: {
                return ConversationScreenCoordinator.F(coordinator, (ConversationState) obj);
            }
            default: {
                return ConversationScreenCoordinator.f(coordinator, (ScreenUpdate) obj);
            }
        }
    }
}
