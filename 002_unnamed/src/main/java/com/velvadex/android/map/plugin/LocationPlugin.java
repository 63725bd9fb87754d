package com.velvadex.android.map.plugin;

import android.location.Location;

import unnamed.MapPlugin;

/**
 * A map plugin that follows the user's location (MapView.setLocation / setAccuracy).
 */
public interface LocationPlugin extends MapPlugin {

    void updateLocation(Location location);

    void updateAccuracy(float accuracy);
}
