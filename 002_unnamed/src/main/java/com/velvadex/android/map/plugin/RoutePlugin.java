package com.velvadex.android.map.plugin;

import android.location.Location;

import java.util.List;

import unnamed.MapPlugin;

/**
 * A map plugin that draws a route with its start and finish (MapView.setRoute / clearRoute).
 */
public interface RoutePlugin extends MapPlugin {

    void update(List<Location> locations);
}
