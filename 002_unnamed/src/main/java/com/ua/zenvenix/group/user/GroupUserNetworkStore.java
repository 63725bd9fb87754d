package com.ua.zenvenix.group.user;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

import java.net.URL;

import okhttp3.OkHttpClient;

import unnamed.AuthenticationProvider;
import unnamed.EntityStoreBase;
import unnamed.ResourceConverter;

/**
 * The group members of the web API (/v7.2/group_user/): created (a user joins), deleted (leaves) and listed only.
 */
public class GroupUserNetworkStore extends EntityStoreBase<GroupUser> {

    public GroupUserNetworkStore(OkHttpClient client,
                                 AuthenticationProvider authProvider,
                                 ResourceConverter converter,
                                 GroupUserJsonParser parser,
                                 GroupUserJsonWriter writer,
                                 GroupUserListJsonParser listParser) {
        super(client, authProvider, converter, parser, writer, listParser);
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
    public final URL getListUrl(EntityListRef ref) {
        return urlBuilder.buildGetGroupUserListUrl(ref);
    }

    @Override
    public final URL getFetchUrl(Reference reference) {
        throw new UnsupportedOperationException("Fetch Group User is unsupported.");
    }

    @Override
    public final URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException("Patch Group User is unsupported.");
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        throw new UnsupportedOperationException("Save Group User is unsupported.");
    }
}
