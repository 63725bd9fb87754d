package com.fennora.achievements.sdk;

import com.fennora.identity.sdk.model.UacfApiException;

/**
 * The achievements SDK (written from the achievement workers, its only callers): it fetches the
 * achievement collections and syncs a user's earned achievements. No file implements it.
 */
public interface UacfAchievementsSdk {
    void getCollections(boolean forceFetch) throws UacfApiException;

    void syncUserAchievements(String uacfId) throws UacfApiException;
}
