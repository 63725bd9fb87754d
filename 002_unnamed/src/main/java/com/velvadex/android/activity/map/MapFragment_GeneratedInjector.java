/*
 * Declares the single call that MapFragment.inject makes to fill its injected fields.
 */
package com.velvadex.android.activity.map;

public interface MapFragment_GeneratedInjector {
    void injectMapFragment(MapFragment mapFragment);
}
