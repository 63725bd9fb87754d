package com.velvadex.android.map.plugin;

import android.location.Location;

import java.util.List;

import unnamed.MapPlugin;

/**
 * A map plugin that draws the path being recorded (MapView.setRecordingLocationUpdates /
 * setRecordedLocations).
 */
public interface RecordingPlugin extends MapPlugin {

    void setRecordingLocationUpdates(boolean isRecording);

    void updateLocations(List<Location> locations);
}
