/*
 * Holds a base URI plus several lists of sources, and precomputes uris as the de-duplicated URIs
 * of the asset, fallback, overlay, underlay and extra sources, in that order. Each stored list and
 * the attribute map is wrapped as an unmodifiable view. EMPTY is a shared instance with an empty
 * base and no sources. filterAssets derives a narrower bundle that keeps only the assets, overlays
 * and underlays named in a list of mappings, and drops fallbacks and extras.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UriSourceBundle extends BaseUriRequest {

    public static final UriSourceBundle EMPTY;

    /**
     * Merged URIs with the first occurrence kept, so the order follows first appearance across the
     * source lists.
     */
    public final List uris;
    public final List assets;
    public final List fallbackSources;
    public final List overlaySources;
    public final List underlaySources;
    public final List extraSources;
    public final StyleSpec style;
    public final List annotations;
    public final Map attributes;
    public final List tags;

    static {
        List empty = Collections.EMPTY_LIST;
        EMPTY = new UriSourceBundle(
                "",
                empty,
                empty,
                empty,
                empty,
                empty,
                empty,
                null,
                empty,
                false,
                Collections.EMPTY_MAP,
                empty);
    }

    /**
     * Every list and the map must be non-null, since unmodifiableList and unmodifiableMap throw
     * NullPointerException on null; only annotationList may be null.
     */
    public UriSourceBundle(String baseUri, List requestUris, List assetList, List fallbackList, List overlayList, List underlayList, List extraList, StyleSpec styleSpec, List annotationList, boolean flag, Map attributeMap, List tagList) {
        super(requestUris, baseUri, flag);
        ArrayList combined = new ArrayList();
        int assetIdx = 0;
        // Asset URIs go first: with assets [u1, u2] and fallbacks [u2, u3], uris becomes [u1, u2,
        // u3].
        while (assetIdx < assetList.size()) {
            Uri assetUri = ((AssetSource) assetList.get(assetIdx)).uri;
            if (!combined.contains(assetUri)) {
                combined.add(assetUri);
            }
            assetIdx = assetIdx + 1;
        }
        addUniqueUris(combined, fallbackList);
        addUniqueUris(combined, overlayList);
        addUniqueUris(combined, underlayList);
        addUniqueUris(combined, extraList);

        uris = Collections.unmodifiableList(combined);
        // These are read-only views, not copies, so later changes to the caller's lists show
        // through.
        assets = Collections.unmodifiableList(assetList);
        fallbackSources = Collections.unmodifiableList(fallbackList);
        overlaySources = Collections.unmodifiableList(overlayList);
        underlaySources = Collections.unmodifiableList(underlayList);
        extraSources = Collections.unmodifiableList(extraList);
        style = styleSpec;
        annotations = annotationList != null ? Collections.unmodifiableList(annotationList) : null;
        attributes = Collections.unmodifiableMap(attributeMap);
        tags = Collections.unmodifiableList(tagList);
    }

    @Override
    public final Object filterAssets(List mappings) {
        ArrayList filteredAssets = selectMatching(0, assets, mappings);
        // Fallbacks and extras are replaced by empty lists, so the new bundle's uris holds only
        // the kept asset, overlay and underlay URIs.
        List emptyFallbacks = Collections.EMPTY_LIST;
        ArrayList filteredOverlays = selectMatching(1, overlaySources, mappings);
        ArrayList filteredUnderlays = selectMatching(2, underlaySources, mappings);

        return new UriSourceBundle(
                baseUri,
                requestUris,
                filteredAssets,
                emptyFallbacks,
                filteredOverlays,
                filteredUnderlays,
                emptyFallbacks,
                style,
                annotations,
                flag,
                attributes,
                tags);
    }

    /**
     * Appends each source URI not already in target, keeping source order.
     */
    public static void addUniqueUris(ArrayList target, List sources) {
        int i = 0;
        while (i < sources.size()) {
            Uri uri = ((ResourceSource) sources.get(i)).uri;
            if (!target.contains(uri)) {
                target.add(uri);
            }
            i = i + 1;
        }
    }

    /**
     * Keeps each source whose index appears in some mapping with the given slot (0 for assets, 1
     * for overlays, 2 for underlays), in source order and at most once. For example, sources [a,
     * b, c] with slot-1 mappings for indexes 2 and 0 give [a, c]; duplicate or out-of-range
     * indexes add nothing.
     */
    public static ArrayList selectMatching(int slot, List sources, List mappings) {
        ArrayList result = new ArrayList(mappings.size());
        int srcIdx = 0;
        while (srcIdx < sources.size()) {
            Object source = sources.get(srcIdx);
            int mapIdx = 0;
            boolean matched = false;
            while (mapIdx < mappings.size() && !matched) {
                BitmapMapping mapping = (BitmapMapping) mappings.get(mapIdx);
                if (mapping.slot == slot && mapping.sourceIndex == srcIdx) {
                    result.add(source);
                    matched = true;
                }
                mapIdx = mapIdx + 1;
            }
            srcIdx = srcIdx + 1;
        }
        return result;
    }
}
