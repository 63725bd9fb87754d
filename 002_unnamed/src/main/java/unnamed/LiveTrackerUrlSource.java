/*
 * Declares the URL for each live tracker request (create, delete, list, single fetch and patch)
 * and for terms-of-service lookups, on top of the resource converter contract. Each method takes
 * the reference or list reference that names its target.
 */
package unnamed;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.premium.livetracking.LiveTracking;

import java.net.URL;

/**
 * The URL builder that ServiceUrlBuilder extends: the network stores' URLs (ResourceConverter).
 */
public interface LiveTrackerUrlSource extends ResourceConverter {
    URL buildCreateLiveTrackerUrl();

    URL buildDeleteLiveTrackerUrl(Reference reference);

    URL buildFetchLiveTrackerListUrl(EntityListRef<LiveTracking> entityListRef);

    URL buildFetchLiveTrackerUrl(Reference reference);

    URL buildGetTosPagedCollectionUrl(EntityListRef entityListRef);

    URL buildGetTosUrl(Reference reference);

    URL buildPatchLiveTrackerUrl(Reference reference);
}
