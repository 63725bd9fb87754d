package com.ua.zenvenix.premium.livetracking;

/**
 * A live-tracked workout of a friend, as the map's live tracking plugins receive it
 * (MapView.setLiveTrackings). Its model (positions, the tracker's ref) comes in with the live
 * tracking screens.
 */
public interface LiveTracking {
}
