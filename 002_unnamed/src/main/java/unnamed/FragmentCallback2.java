/*
 * One-argument callback bound to a ConversationExtensionBottomSheetFragment that dispatches on
 * type: 0 and 1 pass the argument as a String to the fragment's static y and x, and any other type
 * passes it as a ViewModelConfig to F, returning that call's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment;

public final class FragmentCallback2 implements Function1 {

    /**
     * Fixed at construction; if the value passed does not match the type this code expects, the
     * cast throws ClassCastException.
     */
    public final byte type;
    public final ConversationExtensionBottomSheetFragment fragment;

    public FragmentCallback2(ConversationExtensionBottomSheetFragment conversationExtensionBottomSheetFragment, byte type) {
        this.type = type;
        this.fragment = conversationExtensionBottomSheetFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ConversationExtensionBottomSheetFragment conversationExtensionBottomSheetFragment = this.fragment;
        switch (this.type) {
            case 0:
                return ConversationExtensionBottomSheetFragment.y(conversationExtensionBottomSheetFragment, (String) obj);
            case 1:
                return ConversationExtensionBottomSheetFragment.x(conversationExtensionBottomSheetFragment, (String) obj);
            default:
                return ConversationExtensionBottomSheetFragment.F(conversationExtensionBottomSheetFragment, (ViewModelConfig) obj);
        }
    }
}
