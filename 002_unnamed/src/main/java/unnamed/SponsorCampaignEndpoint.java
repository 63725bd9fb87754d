/*
 * Supplies the URLs that the shared entity store requests for sponsor campaigns. Both read paths
 * go through the ServiceUrlBuilder: fetch passes a single Reference, and list passes an
 * EntityListRef. Create, save, delete and patch all throw UnsupportedOperationException, so
 * callers can only read campaigns through this store.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.sponsorship.SponsorCampaign;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * URL source for sponsor campaigns, which are only read (one by its reference, a page by the list
 * reference's href); the other requests throw.
 */
public class SponsorCampaignEndpoint extends EntityStoreBase<SponsorCampaign> {

    public SponsorCampaignEndpoint(OkHttpClient client, AuthenticationProvider authProvider, ResourceConverter urlBuilder,
                                   EntityCallback<SponsorCampaign> parser, TypedMarker<SponsorCampaign> writer,
                                   EntityCallback<? extends EntityList<SponsorCampaign>> listParser) {
        super(client, authProvider, urlBuilder, parser, writer, listParser);
    }

    @Override
    public URL getFetchUrl(Reference reference) {
        // The inherited urlBuilder must be a ServiceUrlBuilder; any other ResourceConverter makes
        // this cast throw ClassCastException.
        return ((ServiceUrlBuilder) urlBuilder).buildGetSponsorCampaignUrl(reference);
    }

    @Override
    public URL getListUrl(EntityListRef ref) {
        // This calls the same builder method as a single fetch, through its overload that takes a
        // list reference.
        return ((ServiceUrlBuilder) urlBuilder).buildGetSponsorCampaignUrl(ref);
    }

    @Override
    public URL getCreateUrl() {
        throw new UnsupportedOperationException("Create Sponsor Campaign is unsupported.");
    }

    @Override
    public URL getSaveUrl(Resource resource) {
        throw new UnsupportedOperationException("Save Sponsor Campaign is unsupported.");
    }

    @Override
    public URL getDeleteUrl(Reference reference) {
        throw new UnsupportedOperationException("Delete Sponsor Campaign is unsupported.");
    }

    @Override
    public URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException("Patch Sponsor Campaign is unsupported.");
    }
}
