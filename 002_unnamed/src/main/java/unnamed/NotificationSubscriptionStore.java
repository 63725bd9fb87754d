package unnamed;

import com.ua.zenvenix.internal.notifications.subscription.NotificationSubscription;

import java.util.concurrent.ExecutorService;

public class NotificationSubscriptionStore extends ResourceRepository<NotificationSubscription> {
    public NotificationSubscriptionStore(ActivityStoryMapper activityStoryMapper, ResourceStore resourceStore, ResourceRepository2<NotificationSubscription> resourceRepository, ActivityStoryObserver<NotificationSubscription> activityStoryObserver, ExecutorService executorService) {
        super(activityStoryMapper, resourceStore, resourceRepository, activityStoryObserver, executorService);
    }
}
