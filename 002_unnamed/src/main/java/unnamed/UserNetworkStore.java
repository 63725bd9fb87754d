/*
 * User store that supplies its base class with a URL for each operation, built through urlBuilder,
 * and selects client-credential authentication. Create, fetch, list and save each have a URL;
 * delete and patch throw UnsupportedOperationException.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.user.CurrentUserRef;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserImpl;

import java.net.URL;

import okhttp3.OkHttpClient;

public class UserNetworkStore extends EntityStoreBase<User> {

    public UserNetworkStore(OkHttpClient httpClient,
                           AuthenticationProvider authenticationProvider,
                           ResourceConverter urlBuilder,
                           EntityCallback<User> callback,
                           TypedMarker<User> serializable,
                           EntityCallback<EntityList<User>> successCallback) {
        super(httpClient, authenticationProvider, urlBuilder, callback,
              serializable, successCallback);
    }

    @Override
    public final AuthenticationType getAuthenticationType() {
        // Creates authenticate with client credentials.
        return AuthenticationType.CLIENT;
    }

    @Override
    public final URL getCreateUrl() {
        return urlBuilder.buildCreateUserUrl();
    }

    @Override
    public final URL getFetchUrl(Reference entityRef) {
        // The current-user reference gets its own endpoint instead of the generic
        // user-by-reference URL.
        if (entityRef instanceof CurrentUserRef) {
            return urlBuilder.buildGetCurrentUserUrl();
        } else {
            return urlBuilder.buildGetUserUrl(entityRef);
        }
    }

    @Override
    public final URL getListUrl(EntityListRef entityListRef) {
        // The list reference is passed through unchanged to pick which page of users to fetch.
        return urlBuilder.buildGetUserPageUrl(entityListRef);
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        User user = (User) resource;
        // The save URL comes from the user's own reference, so a User that is not a UserImpl makes
        // the cast throw ClassCastException.
        return urlBuilder.buildSaveUserUrl(((UserImpl)user).getRef());
    }

    @Override
    public final URL getDeleteUrl(Reference entityRef) {
        // Throws instead of returning a URL, so any delete through this store fails at once.
        throw new UnsupportedOperationException("User delete is not supported.");
    }

    @Override
    public final URL getPatchUrl(Reference entityRef) {
        // Like delete, patch is refused before any request is built.
        throw new UnsupportedOperationException("User patch is not supported.");
    }
}
