/*
 * Repository of notification registrations built on ResourceRepository and exposed through the
 * NotificationRegistrationManager interface. All of its behaviour comes from the superclass. The
 * constructor passes the mapper, store, disk cache, adapter and executor through unchanged.
 */
package unnamed;

import com.ua.zenvenix.internal.notifications.registration.NotificationRegistration;

import java.util.concurrent.ExecutorService;

public class NotificationRegistrationStore extends ResourceRepository<NotificationRegistration> implements NotificationRegistrationManager {

    public NotificationRegistrationStore(
            ActivityStoryMapper credentialCache,
            ResourceStore store,
            ResourceDiskCache<NotificationRegistration> networkRepository,
            ActivityStoryObserver<NotificationRegistration> restToEntityAdapter,
            ExecutorService executorService) {
        super(credentialCache, store, networkRepository, restToEntityAdapter, executorService);
    }
}
