/*
 * Group-user store that supports create, delete and list. Their URLs come from urlBuilder, while
 * the fetch, patch and save URL methods throw UnsupportedOperationException. The HTTP client,
 * authentication provider, converter and callbacks go unchanged to EntityStoreBase, so requests,
 * parsing and callbacks are handled there.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.group.user.GroupUser;

import java.net.URL;

import okhttp3.OkHttpClient;

public class GroupUserRequest extends EntityStoreBase<GroupUser> {
    public GroupUserRequest(OkHttpClient client,
                            AuthenticationProvider authenticationProvider,
                            ResourceConverter resourceConverter,
                            EntityCallback<GroupUser> entityCallback,
                            TypedMarker<GroupUser> typedMarker,
                            EntityCallback<? extends EntityList<GroupUser>> entityListCallback) {
        super(client, authenticationProvider, resourceConverter, entityCallback, typedMarker, entityListCallback);
    }

    @Override
    public final URL getCreateUrl() {
        return urlBuilder.buildCreateGroupUserUrl();
    }

    @Override
    public final URL getDeleteUrl(Reference reference) {
        return urlBuilder.buildDeleteGroupUserUrl(reference);
    }

    @Override
    public final URL getListUrl(EntityListRef entityListRef) {
        return urlBuilder.buildGetGroupUserUrl(entityListRef);
    }

    @Override
    public final URL getFetchUrl(Reference reference) {
        // Fetching a single group user by reference is not supported and always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        // The cast runs first, so a resource that is not a GroupUser throws ClassCastException
        // instead of UnsupportedOperationException.
        GroupUser groupUser = (GroupUser) resource;
        throw new UnsupportedOperationException();
    }
}
