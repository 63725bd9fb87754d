/*
 * Function1 that routes its argument to one of four static ConversationFragment methods, chosen by
 * the byte fixed at construction, with the fragment passed first.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;

public final class FragmentCallback implements Function1 {
    public final byte $r8$classId;
    public final ConversationFragment this$0;

    public FragmentCallback(ConversationFragment conversationFragment, byte b) {
        this.$r8$classId = b;
        this.this$0 = conversationFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0 to 2 cast the argument to String, Integer and String; any other id casts to List
        // and calls w, and a wrong argument type throws ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                return ConversationFragment.B(this.this$0, (String) obj);
            case 1:
                return ConversationFragment.C(this.this$0, (Integer) obj);
            case 2:
                return ConversationFragment.F(this.this$0, (String) obj);
            default:
                return ConversationFragment.w(this.this$0, (List) obj);
        }
    }
}
