/*
 * Adapts a list callback to one of two static view holder helpers, passing the captured function
 * and form container along with the list.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import zendesk.messaging.android.internal.conversationscreen.delegates.FormMessageContainerAdapterDelegate;
import zendesk.messaging.android.internal.model.MessageLogEntry;

public final class FormMessageLambda implements Function1 {
    public final byte type;
    public final Function2 function;
    public final MessageLogEntry.FormMessageContainer container;

    public FormMessageLambda(Function2 function, MessageLogEntry.FormMessageContainer container, byte type) {
        this.type = type;
        this.function = function;
        this.container = container;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a List, or the cast throws ClassCastException.
        List list = (List) o;
        // A type of 0 selects b; every other byte value, not just 1, selects a.
        switch (type) {
            case 0:
                return FormMessageContainerAdapterDelegate.ViewHolder.b(function, container, list);
            default:
                return FormMessageContainerAdapterDelegate.ViewHolder.a(function, container, list);
        }
    }
}
