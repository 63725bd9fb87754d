package com.ua.zenvenix.group;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

import java.net.URL;

import okhttp3.OkHttpClient;

import unnamed.AuthenticationProvider;
import unnamed.EntityStoreBase;
import unnamed.ResourceConverter;

/**
 * The groups of the web API (/v7.2/group/): one is read at its link, created in the collection and saved (PUT) at its
 * link. They are not listed, patched or deleted here.
 */
public class GroupNetworkStore extends EntityStoreBase<Group> {

    public GroupNetworkStore(OkHttpClient client,
                             AuthenticationProvider authProvider,
                             ResourceConverter converter,
                             GroupJsonParser parser,
                             GroupJsonWriter writer) {
        super(client, authProvider, converter, parser, writer, null);
    }

    @Override
    public final URL getFetchUrl(Reference reference) {
        return urlBuilder.buildGetGroupUrl(reference);
    }

    @Override
    public final URL getCreateUrl() {
        return urlBuilder.buildCreateGroupUrl();
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        return urlBuilder.buildSaveGroupUrl(((Group) resource).getRef());
    }

    @Override
    public final URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException("Patch Group is unsupported.");
    }

    @Override
    public final URL getDeleteUrl(Reference reference) {
        throw new UnsupportedOperationException("Delete Group is unsupported.");
    }

    @Override
    public final URL getListUrl(EntityListRef ref) {
        throw new UnsupportedOperationException("List Group is unsupported.");
    }
}
