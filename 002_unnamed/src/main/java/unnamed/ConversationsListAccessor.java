/*
 * Wraps a ConversationsListScreenView as a no-argument Kotlin function. invoke calls one of three
 * static methods of that view class, chosen by the kind byte fixed at construction, and returns
 * that call's result unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView;

public final class ConversationsListAccessor implements Function0 {

    public final byte kind;
    public final ConversationsListScreenView view;


    public ConversationsListAccessor(ConversationsListScreenView conversationsListView, byte i) {
        this.kind = i;
        this.view = conversationsListView;
    }

    @Override
    public final Object invoke() {

        byte kind = this.kind;
        ConversationsListScreenView view = this.view;
        switch (kind) {
            case 0:
                return ConversationsListScreenView.q(view);
            case 1:
                return ConversationsListScreenView.p(view);
            default:
                // Any kind other than 0 or 1 lands here, so 2, 5 and -1 all call m.
                return ConversationsListScreenView.m(view);
        }
    }
}
