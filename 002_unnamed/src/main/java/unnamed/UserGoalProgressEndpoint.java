/*
 * Gives the endpoint base only a list URL for user goal progress. The base is built with null for
 * the single-entity parser and writer, because no single entity is read or written. A page request
 * goes through getListUrl, which casts the base's urlBuilder to ServiceUrlBuilder.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgress;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * URL source for user goal progress, which the web API only lists: every other call is unsupported.
 */
public class UserGoalProgressEndpoint extends EntityStoreBase<UserGoalProgress> {

    public UserGoalProgressEndpoint(OkHttpClient okHttpClient, AuthenticationProvider authenticationProvider, ResourceConverter urlBuilder, EntityCallback<? extends EntityList<UserGoalProgress>> listParser) {
        super(okHttpClient, authenticationProvider, urlBuilder, null, null, listParser);
    }

    @Override
    public URL getListUrl(EntityListRef listRef) {
        // The cast throws ClassCastException unless the base holds a ServiceUrlBuilder.
        return ((ServiceUrlBuilder) urlBuilder).buildFetchUserGoalProgressUrl(listRef);
    }

    /**
     * Create, save, fetch, delete and patch each throw UnsupportedOperationException, whatever
     * reference or resource is passed.
     */
    @Override
    public URL getCreateUrl() {
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getSaveUrl(Resource resource) {
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getFetchUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getDeleteUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }
}
