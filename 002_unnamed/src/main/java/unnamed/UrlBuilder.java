package unnamed;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.premium.livetracking.LiveTracking;

import java.net.URL;

public class UrlBuilder
        extends BaseUrlBuilder
        implements LiveTrackerUrlSource {

    /**
     * The %s placeholders in these paths are filled with a reference id.
     */
    public static final String LIVE_TRACKER = "/v7.2/live_tracker/";
    public static final String LIVE_TRACKER_WITH_ID = "/v7.2/live_tracker/%s/";
    public static final String TOS = "/v7.2/tos/";
    public static final String USER_TOS_ACCEPTANCE_SAVE = "/v7.2/user_tos_acceptance/%s/";

    /**
     * Creates a new UrlBuilder with a specified base URL.
     *
     * @param endpoint base URL of the API.
     */
    public UrlBuilder(final String endpoint) {
        super(endpoint);
    }

    /**
     * Leaves the base URL to the superclass default.
     */
    public UrlBuilder() {
    }

    public URL buildCreateLiveTrackerUrl() {
        return BaseUrlBuilder.getUrl(null, getBaseUrl(), LIVE_TRACKER);
    }

    public URL buildDeleteLiveTrackerUrl(final Reference reference) {
        // Delete, fetch and patch of one tracker all build the same URL; only the request differs.
        return BaseUrlBuilder.getUrl(null, getBaseUrl(), LIVE_TRACKER_WITH_ID, reference.getId());
    }

    public URL buildFetchLiveTrackerListUrl(final EntityListRef<LiveTracking> entityListRef) {
        // Uses the href from the list reference as it is, so paged links follow that href rather
        // than a fixed path.
        return BaseUrlBuilder.getUrl(null, getBaseUrl(), entityListRef.getHref());
    }

    public URL buildFetchLiveTrackerUrl(final Reference reference) {
        return BaseUrlBuilder.getUrl(null, getBaseUrl(), LIVE_TRACKER_WITH_ID, reference.getId());
    }

    public URL buildGetTosPagedCollectionUrl(final EntityListRef entityListRef) {
        return BaseUrlBuilder.getUrl(null, getBaseUrl(), entityListRef.getHref());
    }

    public URL buildGetTosUrl(final Reference reference) {
        // Goes by the reference href, not its id, unlike the tracker calls.
        return BaseUrlBuilder.getUrl(null, getBaseUrl(), reference.getHref());
    }

    public URL buildPatchLiveTrackerUrl(final Reference reference) {
        return BaseUrlBuilder.getUrl(null, getBaseUrl(), LIVE_TRACKER_WITH_ID, reference.getId());
    }
}
