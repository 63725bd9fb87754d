/*
 * A repository for notification subscriptions. It meets its manager interface by delegating to the
 * generic resource-repository base: listing goes to getEntityList and updates go to patch. All
 * five collaborators pass straight through to the base constructor.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.internal.notifications.subscription.NotificationSubscription;

import java.util.concurrent.ExecutorService;

public class NotificationSubscriptionStore extends ResourceRepository<NotificationSubscription> implements NotificationSubscriptionManager {
    public NotificationSubscriptionStore(ActivityStoryMapper activityStoryMapper, ResourceStore resourceStore, ResourceDiskCache<NotificationSubscription> resourceRepository, ActivityStoryObserver<NotificationSubscription> activityStoryObserver, ExecutorService executorService) {
        super(activityStoryMapper, resourceStore, resourceRepository, activityStoryObserver, executorService);
    }

    @Override
    public EntityList<NotificationSubscription> getSubscriptions(EntityListRef<NotificationSubscription> ref) throws ActivityTypeException {
        // Returns whatever list the base builds for the reference; any failure surfaces as
        // ActivityTypeException.
        return getEntityList(ref);
    }

    @Override
    public NotificationSubscription update(Reference ref, NotificationSubscription subscription) throws ActivityTypeException {
        // Maps update onto the base class's patch and returns the subscription that patch yields.
        return patch(ref, subscription);
    }
}
