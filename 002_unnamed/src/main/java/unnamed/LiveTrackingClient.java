/*
 * Supplies the live tracker URLs for the entity store base's create, save, fetch, delete, list and
 * patch requests. The HTTP client, authentication, parsers and writer pass straight to the base
 * class. Each URL getter only forwards to the matching builder method.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.premium.livetracking.LiveTracking;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * The live trackers' web API requests, on the URL builder's live tracker paths.
 */
public class LiveTrackingClient extends EntityStoreBase<LiveTracking> {

    public LiveTrackingClient(OkHttpClient client, AuthenticationProvider authProvider, UrlBuilder urlBuilder,
                              EntityCallback<LiveTracking> parser, TypedMarker<LiveTracking> writer,
                              EntityCallback<? extends EntityList<LiveTracking>> listParser) {
        super(client, authProvider, urlBuilder, parser, writer, listParser);
    }

    /**
     * The base class types the field on its own, and the constructor fills it with a UrlBuilder;
     * this cast gets that type back.
     */
    private UrlBuilder urls() {
        return (UrlBuilder) urlBuilder;
    }

    @Override
    public URL getCreateUrl() {
        return urls().buildCreateLiveTrackerUrl();
    }

    @Override
    public URL getSaveUrl(Resource resource) {
        // Saving patches the tracker's own reference, so the resource must be a LiveTracking, or
        // the cast throws ClassCastException.
        return urls().buildPatchLiveTrackerUrl(((LiveTracking) resource).getRef());
    }

    @Override
    public URL getFetchUrl(Reference reference) {
        return urls().buildFetchLiveTrackerUrl(reference);
    }

    @Override
    public URL getDeleteUrl(Reference reference) {
        return urls().buildDeleteLiveTrackerUrl(reference);
    }

    @Override
    @SuppressWarnings("unchecked")
    public URL getListUrl(EntityListRef entityListRef) {
        // The raw list reference goes to a method typed for LiveTracking lists, hence the
        // unchecked warning being suppressed.
        return urls().buildFetchLiveTrackerListUrl(entityListRef);
    }

    @Override
    public URL getPatchUrl(Reference reference) {
        return urls().buildPatchLiveTrackerUrl(reference);
    }
}
