/*
 * Supplies the URLs that the shared entity store base needs to read brand challenges. The list URL
 * comes from the service URL builder. One challenge is fetched from its reference, resolved
 * against the builder's base URL. Each write URL method throws UnsupportedOperationException, so a
 * create, save, delete or patch fails as soon as its URL is requested.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.brandchallenge.BrandChallenge;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * URL source for brand challenges, which are only read: a page of challenges, or one by its own
 * link. Creates, saves, patches and deletes throw.
 */
public class BrandChallengeEndpoint extends EntityStoreBase<BrandChallenge> {

    public BrandChallengeEndpoint(OkHttpClient client, AuthenticationProvider authProvider, ResourceConverter urlBuilder,
                                  EntityCallback<BrandChallenge> parser, TypedMarker<BrandChallenge> writer,
                                  EntityCallback<? extends EntityList<BrandChallenge>> listParser) {
        super(client, authProvider, urlBuilder, parser, writer, listParser);
    }

    @Override
    public URL getListUrl(EntityListRef ref) {
        // urlBuilder is cast to ServiceUrlBuilder; a builder of another type throws
        // ClassCastException here.
        return ((ServiceUrlBuilder) urlBuilder).buildFetchBrandChallengeListUrl(ref);
    }

    @Override
    public URL getFetchUrl(Reference reference) {
        // urlBuilder is cast to BaseUrlBuilder here, and its base URL is combined with the
        // reference; the third argument is passed as null.
        return BaseUrlBuilder.getUrl(reference, ((BaseUrlBuilder) urlBuilder).getBaseUrl(), null);
    }

    @Override
    public URL getCreateUrl() {
        throw new UnsupportedOperationException("Create Brand Challenge is unsupported.");
    }

    @Override
    public URL getSaveUrl(Resource resource) {
        throw new UnsupportedOperationException("Save Brand Challenge is unsupported.");
    }

    @Override
    public URL getDeleteUrl(Reference reference) {
        throw new UnsupportedOperationException("Delete Brand Challenge is unsupported.");
    }

    @Override
    public URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException("Patch Brand Challenge is unsupported.");
    }
}
