/*
 * ConversationState subclass that adds nothing and forwards all four arguments to the base
 * constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DefaultConversationState extends ConversationState {


    public DefaultConversationState(String id, String name, Function1 function, boolean paused) {
        super(id, name, function, paused);
    }
}
