/*
 * Declares in-app message trigger checks: evaluating a message, testing it against a collection of
 * strings and checking for only dynamic triggers, plus subscriber handling from
 * SubscriberNotifier.
 */
package unnamed;

import java.util.Collection;

public interface MessageTriggerRegistry extends SubscriberNotifier {
    boolean evaluateMessageTriggers(InAppMessageModel message);

    @Override
    boolean getHasSubscribers();

    boolean isTriggerOnMessage(InAppMessageModel message, Collection<String> collection);

    boolean messageHasOnlyDynamicTriggers(InAppMessageModel message);

    @Override
    void subscribe(Object handler);

    @Override
    void unsubscribe(Object handler);
}
