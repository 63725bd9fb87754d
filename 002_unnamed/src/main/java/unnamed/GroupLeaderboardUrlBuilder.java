/*
 * Entity store for group leaderboards that supports only listing. getListUrl builds the URL from
 * the inherited urlBuilder for the given list reference. The create, fetch, delete, patch and save
 * URL methods each throw UnsupportedOperationException. The constructor passes every dependency
 * straight to EntityStoreBase.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.group.leaderboard.GroupLeaderboard;

import java.net.URL;

import okhttp3.OkHttpClient;

public class GroupLeaderboardUrlBuilder extends EntityStoreBase<GroupLeaderboard> {
    public GroupLeaderboardUrlBuilder(OkHttpClient okHttpClient, AuthenticationProvider authenticationProvider, ResourceConverter resourceConverter, EntityCallback<GroupLeaderboard> entityCallback, TypedMarker<GroupLeaderboard> typedMarker, EntityCallback<? extends EntityList<GroupLeaderboard>> entityCallback2) {
        super(okHttpClient, authenticationProvider, resourceConverter, entityCallback, typedMarker, entityCallback2);
    }

    @Override
    public final URL getCreateUrl() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getFetchUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getListUrl(EntityListRef entityListRef) {
        return this.urlBuilder.buildFetchGroupLeaderboardListUrl(entityListRef);
    }

    @Override
    public final URL getDeleteUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        // The cast runs first, so a resource that is not a GroupLeaderboard throws
        // ClassCastException rather than UnsupportedOperationException.
        GroupLeaderboard groupLeaderboard = (GroupLeaderboard) resource;
        throw new UnsupportedOperationException();
    }
}
