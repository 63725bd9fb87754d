/*
 * Specializes the entity store base for page follow resources. It supplies the URL for each
 * operation from urlBuilder: create, delete, list page, get and patch. Update is refused.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.page.follow.PageFollow;

import java.net.URL;

import okhttp3.OkHttpClient;

public class PageFollowRequest extends EntityStoreBase<PageFollow> {
    public PageFollowRequest(
            OkHttpClient client,
            AuthenticationProvider authenticationProvider,
            ResourceConverter resourceConverter,
            EntityCallback<PageFollow> resourceCallback,
            EntityCallback<EntityList<PageFollow>> entityListCallback,
            TypedMarker<PageFollow> marker) {
        // Passes marker before the list callback, which is a different order from this
        // constructor's own parameters.
        super(client, authenticationProvider, resourceConverter, resourceCallback, marker, entityListCallback);
    }

    @Override
    public final URL buildCreateUrl() {
        return urlBuilder.buildCreatePageFollowUrl();
    }

    @Override
    public final URL buildDeleteUrl(Reference ref) {
        return urlBuilder.buildDeletePageFollowUrl(ref);
    }

    @Override
    public final URL buildListUrl(EntityListRef ref) {
        return urlBuilder.buildGetPageFollowPageUrl(ref);
    }

    @Override
    public final URL buildGetUrl(Reference ref) {
        return urlBuilder.buildGetPageFollowUrl(ref);
    }

    @Override
    public final URL buildPatchUrl(Reference ref) {
        return urlBuilder.buildPatchPageFollowUrl(ref);
    }

    @Override
    public final URL updateUnsupported(Resource resource) {
        // Any call throws UnsupportedOperationException, so no update URL is ever produced for
        // this resource.
        throw new UnsupportedOperationException("Update PageFollow is unsupported.");
    }
}
