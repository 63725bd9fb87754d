package com.velvadex.android.map.view;

/**
 * The map's base layer, which each map plugin applies to its map (BaseGoogleMapPlugin.setMapType).
 */
public enum MapType {
    NORMAL,
    SATELLITE,
    HYBRID,
    TERRAIN,
    NONE
}
