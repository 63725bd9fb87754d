package unnamed;

import com.ua.zenvenix.internal.feature.FeatureSet;

/**
 * Tells which server-side features are on for the signed-in user.
 */
public interface FeatureProvider {
    FeatureSet getFeatures() throws ActivityTypeException;
}
