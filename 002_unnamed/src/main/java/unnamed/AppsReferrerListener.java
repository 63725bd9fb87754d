/*
 * Empty final implementation of GetAppsReferrerStateListener that adds no members or behavior of
 * its own.
 */
package unnamed;

import com.miui.referrer.api.GetAppsReferrerStateListener;

public final class AppsReferrerListener implements GetAppsReferrerStateListener {}
