/*
 * Single Function1 whose behavior is fixed by the kind byte given at construction, so one class
 * serves many unrelated callbacks. invoke casts its argument to the type that kind expects.
 * Depending on the case, it returns Unit, returns the argument itself after a null check, computes
 * a small value from it, or forwards it to a static helper and returns that result. An argument of
 * the wrong type fails with ClassCastException at the cast.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehome.compose.MyChallengeCardKt;
import com.velvadex.android.activity.challenge.challengehome.compose.MyChallengesScreenKt;
import com.velvadex.android.dal.notificationsettings.NotificationSettingsDao_Impl;
import com.pelritor.notificationinbox.presentation.devtool.NotificationInboxDevToolActivity;
import com.pelritor.notificationinbox.presentation.inbox.NotificationInboxViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zendesk.android.internal.network.NetworkModule;
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogListenersKt;
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogRendering;
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;
import zendesk.ui.android.conversation.composer.MessageComposerView;
import zendesk.ui.android.conversation.messagesdivider.MessagesDividerView;
import zendesk.ui.android.conversation.receipt.MessageReceiptView;

public final class FunctionDispatcher implements Function1 {
    /**
     * Chooses the branch in invoke: values 0 to 28 each have their own case, and any other value
     * takes the default.
     */
    public final byte kind;

    public FunctionDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            // Cases 0, 1 and 18 only unbox or null-check the argument, so a null throws
            // NullPointerException, and then return Unit.
            case 0:
                ((Integer) p1).intValue();
                int initToken = CallbackConstants.INIT_TOKEN;
                return Unit.INSTANCE;
            case 1:
                ((String) p1).getClass();
                int initToken2 = CallbackConstants.INIT_TOKEN;
                return Unit.INSTANCE;
            // Cases 2, 11 and 12 return the same state object they receive, failing on null.
            case 2:
                ComposerRenderingState composerState = (ComposerRenderingState) p1;
                int i = MessageComposerView.h;
                composerState.getClass();
                return composerState;
            case 3:
                return MessageLogListenersKt.e((MessageLogItem) p1);
            case 4:
                return MessageLogListenersKt.a((EssentialMessageData) p1);
            case 5:
                return MessageLogListenersKt.c((MessageLogEvent) p1);
            case 6:
                return MessageLogListenersKt.j((String) p1);
            case 7:
                return MessageLogListenersKt.b((Boolean) p1);
            case 8:
                return MessageLogListenersKt.h((EssentialMessageData) p1);
            case 9:
                return MessageLogRendering.Builder.c((Boolean) p1);
            case 10:
                return MessageLogView.p((MessageLogRendering) p1);
            case 11:
                ReceiptRenderingState receiptState = (ReceiptRenderingState) p1;
                int i2 = MessageReceiptView.e;
                receiptState.getClass();
                return receiptState;
            case 12:
                DividerRenderingState dividerState = (DividerRenderingState) p1;
                int i3 = MessagesDividerView.g;
                dividerState.getClass();
                return dividerState;
            case 13:
                HalfOpenRange range = (HalfOpenRange) p1;
                // Builds the prefix "[start, " and passes it, with the end value and the ')'
                // character, to appendAndClose; for start 2 the prefix is "[2, ".
                return StringBuilders.appendAndClose(new StringBuilder("[").append(range.start).append(", "), range.end, ')');
            case 14:
                return MyChallengeCardKt.passThrough((String) p1);
            case 15:
                return MyChallengesScreenKt.identityString((String) p1);
            case 16:
                return NetworkModule.a((NetworkConfig) p1);
            case 17:
                IndexedAction callback = ((CallbackHolder) p1).callback;
                // A null callback is skipped, and Unit is returned either way.
                if (callback != null)
                    callback.invoke();
                return Unit.INSTANCE;
            case 18:
                ((Long) p1).getClass();
                return Unit.INSTANCE;
            case 19:
                SemanticsReceiver receiver = (SemanticsReceiver) p1;
                int i4 = NotificationInboxDevToolActivity.defaultValue;
                // Cases 19 and 21 behave alike: they null-check the receiver, then pass it to
                // applyTestTagsAsResourceId.
                receiver.getClass();
                SemanticsPropertyKeys.applyTestTagsAsResourceId(receiver);
                return Unit.INSTANCE;
            case 20:
                NotificationEntry notificationEntry = (NotificationEntry) p1;
                notificationEntry.getClass();
                // Returns the entry's item value, not the entry itself.
                return notificationEntry.item.value;
            case 21:
                SemanticsReceiver receiver2 = (SemanticsReceiver) p1;
                receiver2.getClass();
                SemanticsPropertyKeys.applyTestTagsAsResourceId(receiver2);
                return Unit.INSTANCE;
            case 22:
                NotificationItem notificationItem = (NotificationItem) p1;
                notificationItem.getClass();
                return notificationItem.content;
            case 23:
                return NotificationInboxViewModel.updateState((InboxUiState) p1);
            case 24:
                // Copies the state by calling copyWith with the arguments null, false, false and
                // 23.
                return InboxUiState.copyWith((InboxUiState) p1, null, false, false, 23);
            case 25:
                return NotificationSettingsDao_Impl.runQuerySettings((DatabaseConnection) p1);
            case 26:
                return NotificationSettingsDao_Impl.runDeleteAllSettings((DatabaseConnection) p1);
            case 27:
                IndentedLine line = (IndentedLine) p1;
                line.getClass();
                // Passes two tabs and the line's text to StringFormatter.join. Case 28 instead
                // prefixes the tabs directly, so "ab" becomes "\t\tab".
                return StringFormatter.join("\t\t", line.text);
            case 28:
                String str = (String) p1;
                str.getClass();
                return "\t\t".concat(str);
            default:
                // Any kind outside 0 to 28 casts the argument to SemanticsReceiver, which fails
                // for other non-null types, and returns Unit without using it.
                SemanticsReceiver receiver3 = (SemanticsReceiver) p1;
                return Unit.INSTANCE;
        }
    }
}
