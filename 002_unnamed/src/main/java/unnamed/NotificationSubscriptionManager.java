package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.internal.notifications.subscription.NotificationSubscription;

/**
 * The SDK's notification subscription manager: a device registration's subscriptions, and the
 * change of one.
 */
public interface NotificationSubscriptionManager {

    EntityList<NotificationSubscription> getSubscriptions(EntityListRef<NotificationSubscription> ref) throws ActivityTypeException;

    NotificationSubscription update(Reference ref, NotificationSubscription subscription) throws ActivityTypeException;
}
