/*
 * URL provider for an entity store that supports only creating attachment compositions. create
 * records the resource and hands it to the base class, and getCreateUrl builds its URL from that
 * resource's ref through the inherited urlBuilder. Patch, list, fetch, delete and save URLs are
 * not supported; each of those getters throws UnsupportedOperationException.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.activitystory.attachmentcomposition.AttachmentComposition;

import java.net.URL;

import okhttp3.OkHttpClient;

public class AttachmentCompositionUrls extends EntityStoreBase<AttachmentComposition> {
    /**
     * Holds the resource from the most recent create call. It is overwritten on every call and
     * shared by all callers of this instance, so concurrent creates on one store read whichever
     * resource was stored last.
     */
    private AttachmentComposition resource;

    public AttachmentCompositionUrls(OkHttpClient okHttpClient, AuthenticationProvider authenticationProvider, ResourceConverter resourceConverter, EntityCallback<AttachmentComposition> entityCallback, TypedMarker<AttachmentComposition> typedMarker, EntityCallback<? extends EntityList<AttachmentComposition>> entityCallback2) {
        super(okHttpClient, authenticationProvider, resourceConverter, entityCallback, typedMarker, entityCallback2);
    }

    @Override
    public final AttachmentComposition create(AttachmentComposition resource) throws ActivityTypeException {
        AttachmentComposition attachmentComposition = resource;
        // The resource is kept so getCreateUrl can build the URL from its target. create
        // must run first, otherwise the field is null and getCreateUrl throws
        // NullPointerException.
        this.resource = attachmentComposition;
        return super.create(attachmentComposition);
    }

    @Override
    public final URL getCreateUrl() {
        // Uses the ref of the stored composition, not a ref passed in, so the URL always targets
        // the resource from the latest create.
        return this.urlBuilder.buildCreateCompositionUrl(this.resource.getRef());
    }

    @Override
    public final URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getListUrl(EntityListRef listRef) {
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
    public final URL getSaveUrl(Resource resource) {
        // The cast runs before the throw, so an argument that is not an AttachmentComposition ends
        // in ClassCastException rather than UnsupportedOperationException.
        AttachmentComposition composition = (AttachmentComposition) resource;
        throw new UnsupportedOperationException();
    }
}
