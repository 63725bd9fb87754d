package com.ua.zenvenix.actigraphy.datasource;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.LinkEntityRef;

import java.net.URL;

import okhttp3.OkHttpClient;

import unnamed.AuthenticationProvider;
import unnamed.EntityCallback;
import unnamed.EntityStoreBase;
import unnamed.ResourceConverter;
import unnamed.TypedMarker;

/**
 * The data sources of the web API (/v7.2/data_source/): one is read at its link, created in the
 * collection and saved (PUT) at its id. They are not listed, patched or deleted here.
 */
public class DataSourceNetworkStore extends EntityStoreBase<DataSource> {

    public DataSourceNetworkStore(OkHttpClient client,
                                  AuthenticationProvider authProvider,
                                  ResourceConverter converter,
                                  EntityCallback<DataSource> parser,
                                  TypedMarker<DataSource> writer) {
        super(client, authProvider, converter, parser, writer, null);
    }

    @Override
    public final URL getFetchUrl(Reference ref) {
        return urlBuilder.buildGetDataSourceUrl(ref);
    }

    @Override
    public final URL getCreateUrl() {
        return urlBuilder.buildCreateDataSourceUrl();
    }

    /**
     * A data source built to replace a stored one has no self link yet, only the stored one's id.
     */
    @Override
    public final URL getSaveUrl(Resource resource) {
        return urlBuilder.buildSaveDataSourceUrl(new LinkEntityRef<DataSource>(((DataSourceImpl) resource).getId(), null));
    }

    @Override
    public final URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException("Patch Data Source is unsupported.");
    }

    @Override
    public final URL getDeleteUrl(Reference reference) {
        throw new UnsupportedOperationException("Delete Data Source is unsupported.");
    }

    @Override
    public final URL getListUrl(EntityListRef ref) {
        throw new UnsupportedOperationException("List Data Source is unsupported.");
    }
}
