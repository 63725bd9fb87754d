package com.ua.zenvenix.group.leaderboard;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

import java.net.URL;

import okhttp3.OkHttpClient;

import unnamed.AuthenticationProvider;
import unnamed.EntityStoreBase;
import unnamed.ResourceConverter;

/**
 * The group leaderboards of the web API (/v7.2/group_leaderboard/): only listed.
 */
public class GroupLeaderboardNetworkStore extends EntityStoreBase<GroupLeaderboard> {

    public GroupLeaderboardNetworkStore(OkHttpClient client,
                                        AuthenticationProvider authProvider,
                                        ResourceConverter converter,
                                        GroupLeaderboardListJsonParser listParser) {
        super(client, authProvider, converter, null, null, listParser);
    }

    @Override
    public final URL getListUrl(EntityListRef ref) {
        return urlBuilder.buildGetGroupLeaderboardListUrl(ref);
    }

    @Override
    public final URL getCreateUrl() {
        throw new UnsupportedOperationException("Create Group Leaderboard is unsupported.");
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        throw new UnsupportedOperationException("Save Group Leaderboard is unsupported.");
    }

    @Override
    public final URL getFetchUrl(Reference reference) {
        throw new UnsupportedOperationException("Fetch Group Leaderboard is unsupported.");
    }

    @Override
    public final URL getDeleteUrl(Reference reference) {
        throw new UnsupportedOperationException("Delete Group Leaderboard is unsupported.");
    }

    @Override
    public final URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException("Patch Group Leaderboard is unsupported.");
    }
}
