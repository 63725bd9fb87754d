package com.ua.zenvenix.group.invite;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

import java.net.URL;

import okhttp3.OkHttpClient;

import unnamed.AuthenticationProvider;
import unnamed.EntityCallback;
import unnamed.EntityStoreBase;
import unnamed.ResourceConverter;

/**
 * The group invites of the web API (/v7.2/group_invite/): listed, and sent as a batch by a patch of the collection,
 * which the API answers with the page of invites it keeps (so the patch's parser is the list parser).
 */
public class GroupInviteNetworkStore extends EntityStoreBase<GroupInvite> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public GroupInviteNetworkStore(OkHttpClient client,
                                   AuthenticationProvider authProvider,
                                   ResourceConverter converter,
                                   GroupInviteJsonWriter writer,
                                   GroupInviteListJsonParser listParser) {
        super(client, authProvider, converter, (EntityCallback) listParser, writer, listParser);
    }

    @Override
    public final URL getListUrl(EntityListRef ref) {
        return urlBuilder.buildGetGroupInviteListUrl(ref);
    }

    @Override
    public final URL getPatchUrl(Reference reference) {
        return urlBuilder.buildPatchGroupInviteListUrl();
    }

    @Override
    public final URL getCreateUrl() {
        throw new UnsupportedOperationException("Create Group Invite is unsupported.");
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        throw new UnsupportedOperationException("Save Group Invite is unsupported.");
    }

    @Override
    public final URL getFetchUrl(Reference reference) {
        throw new UnsupportedOperationException("Fetch Group Invite is unsupported.");
    }

    @Override
    public final URL getDeleteUrl(Reference reference) {
        throw new UnsupportedOperationException("Delete Group Invite is unsupported.");
    }
}
