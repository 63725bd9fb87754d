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
 * build URLs through ServiceUrlBuilder.
 */
public class UserGoalEndpoint extends EntityStoreBase<UserGoal> {

    public UserGoalEndpoint(OkHttpClient okHttpClient, AuthenticationProvider authenticationProvider, ResourceConverter resourceConverter,  EntityCallback<UserGoal> entityCallback, TypedMarker<UserGoal> entityCacheMarker, EntityCallback<? extends EntityList<UserGoal>> callback) {
        super(okHttpClient, authenticationProvider, resourceConverter, entityCallback, entityCacheMarker, callback);
    }

    @Override
    public URL getCreateUrl() {
        // urlBuilder must be a ServiceUrlBuilder, or each of these casts throws
        // ClassCastException.
        return ((ServiceUrlBuilder) urlBuilder).buildCreateUserGoalUrl();
    }

    @Override
    public URL getSaveUrl(Resource resource) {
        // There is no save URL, so any save attempt fails with UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getFetchUrl(Reference reference) {
        return ((ServiceUrlBuilder) urlBuilder).buildFetchUserGoalUrl(reference);
    }

    @Override
    public URL getDeleteUrl(Reference reference) {
        return ((ServiceUrlBuilder) urlBuilder).buildDeleteUserGoal(reference);
    }

    @Override
    public URL getListUrl(EntityListRef listRef) {
        return ((ServiceUrlBuilder) urlBuilder).buildFetchUserGoalListUrl(listRef);
    }

    @Override
    public URL getPatchUrl(Reference reference) {
        return ((ServiceUrlBuilder) urlBuilder).buildPatchUserGoalUrl(reference);
    }
}
