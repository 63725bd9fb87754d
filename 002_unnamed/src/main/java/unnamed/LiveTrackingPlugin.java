package unnamed;

import android.graphics.Bitmap;

import com.ua.zenvenix.premium.livetracking.LiveTracking;

import java.util.List;

/**
 * A map plugin that draws friends' live-tracked workouts (MapView.setLiveTrackings /
 * setLiveTrackingMarker).
 */
public interface LiveTrackingPlugin extends MapPlugin {

    void update(List<LiveTracking> liveTrackings);

    void updateMarker(String trackingKey, Bitmap image);
}
