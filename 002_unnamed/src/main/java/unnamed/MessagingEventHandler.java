/*
 * Routes session events to one of seven handlers, chosen by a kind code fixed at construction. The
 * target is held as Object and cast in each case, so kind and target must match or a
 * ClassCastException follows. Cases 0 to 3 and 5 pass the event straight on. Case 4 turns
 * proactive-message events into campaign analytics work. The default case starts a coroutine task
 * for error items only.
 */
package unnamed;

import zendesk.android.internal.frontendevents.analyticsevents.ProactiveMessagingAnalyticsManager;
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenViewModel;
import zendesk.messaging.android.internal.conversationscreen.waittimebanner.WaitTimeBannerService;
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenViewModel;
import zendesk.messaging.android.internal.events.MessagingEventDispatcher;

public final class MessagingEventHandler implements SessionEventListener {
    public final byte kind;
    public final Object target;

    public MessagingEventHandler(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSessionEvent(JwtExpiryHandler sessionEvent) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The target must be a ProducerScopeImpl. The event is handed to its trySend.
                ProducerScope scope = (ProducerScope) target;
                ((ProducerScopeImpl) scope).trySend(sessionEvent);
                return;
            case 1:
                ConversationScreenViewModel.a((ConversationScreenViewModel) target, sessionEvent);
                return;
            case 2:
                ConversationsListScreenViewModel.a((ConversationsListScreenViewModel) target, sessionEvent);
                return;
            case 3:
                MessagingEventDispatcher.a((MessagingEventDispatcher) target, sessionEvent);
                return;
            case 4:
                ProactiveMessagingAnalyticsManager manager = (ProactiveMessagingAnalyticsManager) target;
                // A null event throws NullPointerException here, before the type checks.
                sessionEvent.getClass();
                if (sessionEvent instanceof ProactiveMessageEvent) {
                    PainterFactory proactiveMessageEvent = ((ProactiveMessageEvent) sessionEvent).event;
                    ValueTriple triple = null;
                    // Displayed maps to SENT, replied-to to REPLIED_TO, and clicked to OPENED. Any
                    // other proactive event leaves triple null, and nothing is launched.
                    if (proactiveMessageEvent instanceof NotificationHasBeenDisplayed) {
                        ProactiveMessage message = ((NotificationHasBeenDisplayed) proactiveMessageEvent).proactiveMessage;
                        triple = new ValueTriple(ProactiveCampaignAction.SENT, message.campaignId, message.campaignVersion);
                    } else if (proactiveMessageEvent instanceof ConversationHasBeenRepliedTo) {
                        ProactiveMessage message = ((ConversationHasBeenRepliedTo) proactiveMessageEvent).proactiveMessage;
                        triple = new ValueTriple(ProactiveCampaignAction.REPLIED_TO, message.campaignId, message.campaignVersion);
                    } else if (proactiveMessageEvent instanceof NotificationHasBeenClicked) {
                        ProactiveMessage message = ((NotificationHasBeenClicked) proactiveMessageEvent).proactiveMessage;
                        triple = new ValueTriple(ProactiveCampaignAction.OPENED, message.campaignId, message.campaignVersion);
                    }
                    if (triple != null) {
                        ProactiveCampaignAction action = (ProactiveCampaignAction) triple.first;
                        String campaignId = (String) triple.second;
                        // The version is stored in the triple as a boxed Number and is unboxed
                        // here.
                        int version = ((Number) triple.third).intValue();
                        // Passes an ActionContinuation carrying the manager, campaign id, action
                        // and version to ComposeUtils.launch, together with manager.b.
                        ComposeUtils.launch(manager.b, null, null, new ActionContinuation(manager, campaignId, action, version, null, (byte) 2), 3);
                    }
                }
                return;
            case 5:
                WaitTimeBannerService.a((WaitTimeBannerService) target, sessionEvent);
                return;
            default:
                // Reached for any kind outside 0 to 5. The target is then cast to ComponentGraph,
                // so it must be one.
                ZendeskEventsHolder holder = (ZendeskEventsHolder) target;
                sessionEvent.getClass();
                // Only ErrorItem events start work. Every other event is ignored here.
                if (sessionEvent instanceof ErrorItem) {
                    ComponentGraph comp = (ComponentGraph) holder;
                    // The coroutine scope is taken from contextProvider each time an error
                    // arrives.
                    ComposeUtils.launch((CoroutineScope) comp.contextProvider.get(), null, null, new CoroutineTaskLambda(sessionEvent, comp, null, (byte) 10), 3);
                }
                return;
        }
    }
}
