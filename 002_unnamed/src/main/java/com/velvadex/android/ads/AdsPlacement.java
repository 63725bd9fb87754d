/*
 * Lists the ad slots in the app, each with a label, an AdMob AdSize and a flag for automatic
 * refresh. Entries with a null size and no refresh are the *_INT and *_INTERSTITIAL slots, while
 * the banners mostly use SMART_BANNER.
 */
package com.velvadex.android.ads;

import com.google.android.gms.ads.AdSize;

public enum AdsPlacement {
	/**
	 * Fixed 273x50 size with no auto refresh, unlike the smart banners.
	 */
	NAV_TRAY("NavTray", new AdSize(273, 50), false),
	GENIUS_SEARCH("Genius_Search", AdSize.SMART_BANNER, true),
	GENIUS_GENERATE("Genius_Generate", AdSize.SMART_BANNER, true),
	SENSORS("Sensors", AdSize.SMART_BANNER, true),
	TRAINING("Training", AdSize.SMART_BANNER, true),
	FINISH_INT("Finish_Int", null, false),
	TRAINING_INT("Training_Int", null, false),
	RECORD_INT("Record_Int", null, false),
	WORKOUT_INT("Workout_Int", null, false),
	ROUTE_INT("Route_Int", null, false),
	HOME("Home", AdSize.SMART_BANNER, true),
	NUTRITION("Nutrition", AdSize.SMART_BANNER, true),
	ACTIVITY_FEED("ActivityFeed", new AdSize(310, 146), false),
	WORKOUT_DETAILS("Workout_Details", AdSize.SMART_BANNER, true),
	/**
	 * FAQ through SETTINGS reuse the "Training" label, so a label does not identify a single
	 * placement.
	 */
	FAQ("Training", AdSize.SMART_BANNER, true),
	FRIENDS("Training", AdSize.SMART_BANNER, true),
	LIVE("Training", AdSize.SMART_BANNER, true),
	MORE_APPS("Training", AdSize.SMART_BANNER, true),
	PROFILE("Training", AdSize.SMART_BANNER, true),
	SETTINGS("Training", AdSize.SMART_BANNER, true),
	ON_RESUME("Unused", AdSize.SMART_BANNER, true),
	START_INTERSTITIAL("Unused", null, false),
	FINISH_INTERSTITIAL("Finish_Int", null, false);

	/**
	 * Custom label, separate from the constant's own name(); getName and toString return this
	 * field, not the enum constant name.
	 */
	private final String name;
	private final AdSize adSize;
	private final boolean autoRefresh;

	private AdsPlacement(String name, AdSize adSize, boolean autoRefresh) {
		this.name = name;
		this.adSize = adSize;
		this.autoRefresh = autoRefresh;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public String getName() {
		return name;
	}

	public boolean isAutoRefresh() {
		return autoRefresh;
	}
	
	/**
	 * Returns the label, so FINISH_INT and FINISH_INTERSTITIAL print the same string.
	 */
	@Override
	public String toString() {
		return name;
	}
}
