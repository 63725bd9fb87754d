/*
 * Adapts a ConversationScreenView to Function1: the index byte fixed at construction picks which
 * of eight static view handlers receives each invoke argument, cast to the type that handler
 * expects. One class thus stands in for several distinct callbacks.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView;
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogRendering;
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogState;

// Listener: passes the value to one of ConversationScreenView's handlers, chosen by index
public final class ConversationScreenCallback implements Function1 {
    /**
     * Values 0 to 6 select specific handlers; 7 and every value outside 0..6, including negatives,
     * reach handleTarget.
     */
    public final byte index;
    public final ConversationScreenView view;

    public ConversationScreenCallback(ConversationScreenView conversationScreenView, byte b) {
        this.index = b;
        this.view = conversationScreenView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        byte b = this.index;
        ConversationScreenView conversationScreenView = this.view;
        // Each cast is checked only at run time, so an argument of the wrong type for this index
        // throws ClassCastException; the handler's return value is passed back as is.
        switch (b) {
            case 0:
                return ConversationScreenView.handleScreenEvent(conversationScreenView, (ScreenEvent) obj);
            case 1:
                return ConversationScreenView.handleMessageLogState(conversationScreenView, (MessageLogState) obj);
            case 2:
                return ConversationScreenView.handleFlag(conversationScreenView, (Boolean) obj);
            case 3:
                return ConversationScreenView.handleToggleConfig(conversationScreenView, (ToggleConfig) obj);
            case 4:
                return ConversationScreenView.handleMessageLogRendering(conversationScreenView, (MessageLogRendering) obj);
            case 5:
                return ConversationScreenView.handleScreenStatus(conversationScreenView, (ScreenStatus) obj);
            case 6:
                return ConversationScreenView.handlePayload(conversationScreenView, (PayloadHolder) obj);
            default:
                return ConversationScreenView.handleTarget(conversationScreenView, (TargetHolder) obj);
        }
    }
}
