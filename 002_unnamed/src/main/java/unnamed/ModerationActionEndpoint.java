/*
 * Fills in the URL hooks of EntityStoreBase for moderation actions, so the base class's create
 * path is the only one that yields a URL. The constructor adds no state of its own. The create URL
 * comes from the inherited urlBuilder.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.moderation.ModerationAction;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * The moderation actions' network store: an action is only created (posted to the moderation
 * action collection); every other URL lookup throws UnsupportedOperationException.
 */
public class ModerationActionEndpoint extends EntityStoreBase<ModerationAction> {
    /**
     * Both callbacks go to the base class unchanged and in the same order: first the one for a
     * single action, then the one for a list.
     */
    public ModerationActionEndpoint(OkHttpClient okHttpClient, AuthenticationProvider authenticationProvider, ResourceConverter resourceConverter, EntityCallback<ModerationAction> entityCallback, TypedMarker<ModerationAction> typedMarker, EntityCallback<? extends EntityList<ModerationAction>> entityCallback2) {
        super(okHttpClient, authenticationProvider, resourceConverter, entityCallback, typedMarker, entityCallback2);
    }

    @Override
    public final URL getCreateUrl() {
        // The URL is built again on each call and is not kept here.
        return this.urlBuilder.buildCreateModerationActionUrl();
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        // Thrown without a message, so a caller sees only the exception type.
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getFetchUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getDeleteUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getListUrl(EntityListRef entityListRef) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }
}
