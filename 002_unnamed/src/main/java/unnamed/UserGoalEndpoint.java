package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.usergoal.UserGoal;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * URL source for user goals. Saving always throws, while create, fetch, delete, list and patch all
 * build URLs through DefaultUrlBuilder.
 */
public class UserGoalEndpoint extends EntityStoreBase<UserGoal> {

    public UserGoalEndpoint(OkHttpClient okHttpClient, AuthenticationProvider authenticationProvider, ResourceConverter resourceConverter,  EntityCallback<UserGoal> entityCallback, TypedMarker<UserGoal> entityCacheMarker, EntityCallback<? extends EntityList<UserGoal>> callback) {
        super(okHttpClient, authenticationProvider, resourceConverter, entityCallback, entityCacheMarker, callback);
    }

    @Override
    public URL getCreateUrl() {
        // urlBuilder must be a DefaultUrlBuilder, or each of these casts throws
        // ClassCastException.
        return ((DefaultUrlBuilder) urlBuilder).buildCreateUserGoalUrl();
    }

    @Override
    public URL getSaveUrl(Resource resource) {
        // There is no save URL, so any save attempt fails with UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getFetchUrl(Reference reference) {
        return ((DefaultUrlBuilder) urlBuilder).buildFetchUserGoalUrl(reference);
    }

    @Override
    public URL getDeleteUrl(Reference reference) {
        return ((DefaultUrlBuilder) urlBuilder).buildDeleteUserGoal(reference);
    }

    @Override
    public URL getListUrl(EntityListRef listRef) {
        return ((DefaultUrlBuilder) urlBuilder).buildFetchUserGoalListUrl(listRef);
    }

    @Override
    public URL getPatchUrl(Reference reference) {
        return ((DefaultUrlBuilder) urlBuilder).buildPatchUserGoalUrl(reference);
    }
}
