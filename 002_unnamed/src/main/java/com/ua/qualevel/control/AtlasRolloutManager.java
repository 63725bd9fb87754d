package com.ua.qualevel.control;

import androidx.annotation.Nullable;

/**
 * Rollout (feature flag) lookups the shoe screens make; the app hands its implementation to
 * AtlasUiManager.
 */
public interface AtlasRolloutManager {

    /**
     * @return the variant this user is in for the named rollout, or null when the rollout is unknown
     */
    @Nullable
    String getVariant(String rolloutName);
}
