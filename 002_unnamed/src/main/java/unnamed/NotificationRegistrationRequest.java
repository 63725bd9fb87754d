/*
 * Entity store for notification registrations that supplies the endpoint URL for each request type
 * by delegating to the inherited urlBuilder. Create, fetch, list page, patch and delete each map
 * to a matching builder method, while the save path throws instead of returning a URL.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.notifications.registration.NotificationRegistration;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * {@link EntityStoreBase} for NotificationRegistration resources. Saving is not supported.
 */
public class NotificationRegistrationRequest extends EntityStoreBase<NotificationRegistration> {

    /**
     * All collaborators go straight to the base store; this class adds no state of its own.
     */
    public NotificationRegistrationRequest(OkHttpClient httpClient, AuthenticationProvider authenticationProvider, ResourceConverter converter, EntityCallback<NotificationRegistration> processRequestCallback, TypedMarker<NotificationRegistration> typedMarker, EntityCallback<? extends EntityList<NotificationRegistration>> errorCallback) {
        super(httpClient, authenticationProvider, converter, processRequestCallback, typedMarker, errorCallback);
    }

    @Override
    public final URL getCreateUrl() {
        return urlBuilder.buildCreateNotificationRegistrationUrl();
    }

    @Override
    public final URL getDeleteUrl(Reference ref) {
        return urlBuilder.buildDeleteNotificationRegistrationUrl(ref);
    }

    @Override
    public final URL getListUrl(EntityListRef ref) {
        // The list reference is passed to the page URL builder, so each page request gets its own
        // URL.
        return urlBuilder.buildGetNotificationRegistrationPageUrl(ref);
    }

    @Override
    public final URL getFetchUrl(Reference ref) {
        return urlBuilder.buildGetNotificationRegistrationUrl(ref);
    }

    @Override
    public final URL getPatchUrl(Reference ref) {
        return urlBuilder.buildPatchNotificationRegistrationUrl(ref);
    }

    @Override
    public final URL getSaveUrl(Resource entity) {
        // The cast runs before the throw, so a non-registration entity fails with
        // ClassCastException instead of UnsupportedOperationException.
        NotificationRegistration notificationRegistration = (NotificationRegistration) entity;
        throw new UnsupportedOperationException("Save Notification Registration is unsupported.");
    }
}
