/*
 * Gives the entity store its URLs for terms of service. The fetch and list URLs come from the
 * terms-specific builders reached through urls(), which casts the inherited urlBuilder. The
 * create, save, delete and patch URLs are all null, so this store only reads.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.premium.tos.Tos;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * Reads the terms of service from the web API: one by its href, or a page of them. Terms are not
 * written back.
 */
public class TosApiClient extends EntityStoreBase<Tos> {

    /**
     * Takes an item parser for single fetches and a list parser for paged collections.
     */
    public TosApiClient(OkHttpClient client, AuthenticationProvider authProvider, UrlBuilder urlBuilder,
                        EntityCallback<Tos> parser, EntityCallback<? extends EntityList<Tos>> listParser) {
        super(client, authProvider, urlBuilder, parser, null, listParser);
    }

    private UrlBuilder urls() {
        return (UrlBuilder) urlBuilder;
    }

    @Override
    public URL getCreateUrl() {
        return null;
    }

    @Override
    public URL getSaveUrl(Resource resource) {
        return null;
    }

    @Override
    public URL getFetchUrl(Reference reference) {
        return urls().buildGetTosUrl(reference);
    }

    @Override
    public URL getDeleteUrl(Reference reference) {
        return null;
    }

    @Override
    public URL getListUrl(EntityListRef entityListRef) {
        return urls().buildGetTosPagedCollectionUrl(entityListRef);
    }

    @Override
    public URL getPatchUrl(Reference reference) {
        return null;
    }
}
