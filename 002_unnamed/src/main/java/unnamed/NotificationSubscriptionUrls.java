/*
 * Supplies the entity store for notification subscriptions with its URLs. List, fetch and patch
 * URLs come from the inherited urlBuilder, while create, delete and save throw
 * UnsupportedOperationException. The constructor passes every dependency unchanged to
 * EntityStoreBase, and the class adds no fields of its own.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.notifications.subscription.NotificationSubscription;

import java.net.URL;

import okhttp3.OkHttpClient;

public class NotificationSubscriptionUrls extends EntityStoreBase<NotificationSubscription> {

    public NotificationSubscriptionUrls(final OkHttpClient httpClient,
                                        final AuthenticationProvider authProvider,
                                        final ResourceConverter converter, final EntityCallback<NotificationSubscription> entityCallback,
                                        final TypedMarker<NotificationSubscription> type, final EntityCallback<? extends EntityList<NotificationSubscription>> listCallback) {
        super(httpClient, authProvider, converter, entityCallback, type, listCallback);
    }

    @Override
    public final URL getCreateUrl() {
        // No create URL is ever produced; every call ends in this unchecked exception.
        throw new UnsupportedOperationException("Create Notification Subscription is unsupported.");
    }

    @Override
    public final URL getDeleteUrl(Reference ref) {
        throw new UnsupportedOperationException("Delete Notification Subscription is unsupported.");
    }

    @Override
    public final URL getListUrl(final EntityListRef ref) {
        // The list reference selects which page of subscriptions the URL points to; urlBuilder
        // builds it.
        return urlBuilder.buildGetNotificationSubscriptionPageUrl(ref);
    }

    @Override
    public final URL getFetchUrl(Reference ref) {
        return urlBuilder.buildGetNotificationSubscriptionUrl(ref);
    }

    @Override
    public final URL getPatchUrl(final Reference ref) {
        return urlBuilder.buildPatchNotificationSubscriptionUrl(ref);
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        NotificationSubscription notificationSubscription = (NotificationSubscription)resource;
        // The cast runs before the throw, so a resource of another type raises ClassCastException
        // instead of UnsupportedOperationException.
        throw new UnsupportedOperationException("Save Notification Subscription is unsupported.");
    }

}
