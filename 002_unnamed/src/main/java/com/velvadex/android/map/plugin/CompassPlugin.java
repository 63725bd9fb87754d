package com.velvadex.android.map.plugin;

import unnamed.MapPlugin;

/**
 * A map plugin that turns with the user's heading (MapView.setBearing).
 */
public interface CompassPlugin extends MapPlugin {

    void updateBearing(float bearing);
}
