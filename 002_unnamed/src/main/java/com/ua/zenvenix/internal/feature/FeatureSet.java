/*
 * Collects the feature ids from a list once, then answers each availability check by matching a
 * FeatureType's toString against them. A null list gives an empty set.
 */
package com.ua.zenvenix.internal.feature;

import com.ua.zenvenix.EntityList;

import java.util.HashSet;
import java.util.Set;

/**
 * The features the server lists as available, by id.
 */
public class FeatureSet {
    private final Set<String> ids = new HashSet<>();

    public FeatureSet(EntityList<Feature> features) {
        if (features != null) {
            for (Feature feature : features.getAll()) {
                // Every entry must be a FeatureImpl, otherwise the cast throws.
                ids.add(((FeatureImpl) feature).id);
            }
        }
    }

    public boolean hasFeatureAvailable(FeatureType type) {
        return ids.contains(type.toString());
    }
}
