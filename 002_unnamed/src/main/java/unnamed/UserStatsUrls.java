/*
 * Builds the web API URLs for a user's stats entity store. Only a fetch has a URL, which the
 * inherited urlBuilder builds from the ref; create, save, delete, list and patch each throw
 * UnsupportedOperationException with a message naming the operation.
 */
package unnamed;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.user.stats.UserStats;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * The web API's path of a user's stats: only fetched, at the UserStatsRef's href.
 */
public class UserStatsUrls extends EntityStoreBase<UserStats> {

    public UserStatsUrls(OkHttpClient httpClient, AuthenticationProvider authProvider, ResourceConverter converter,
                         EntityCallback<UserStats> parser) {
        // The base class gets null for the writer and for the list parser, because no operation
        // here writes a body or reads a list.
        super(httpClient, authProvider, converter, parser, null, null);
    }

    @Override
    public final URL getCreateUrl() {
        throw new UnsupportedOperationException("Create User Stats is unsupported.");
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        throw new UnsupportedOperationException("Save User Stats is unsupported.");
    }

    @Override
    public final URL getFetchUrl(Reference ref) {
        // The ref is handed to the builder unchanged; no check is made on it here.
        return urlBuilder.buildGetUserStatsUrl(ref);
    }

    @Override
    public final URL getDeleteUrl(Reference ref) {
        throw new UnsupportedOperationException("Delete User Stats is unsupported.");
    }

    @Override
    public final URL getListUrl(EntityListRef ref) {
        throw new UnsupportedOperationException("List User Stats is unsupported.");
    }

    @Override
    public final URL getPatchUrl(Reference ref) {
        throw new UnsupportedOperationException("Patch User Stats is unsupported.");
    }
}
