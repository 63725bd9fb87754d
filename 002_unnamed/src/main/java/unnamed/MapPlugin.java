package unnamed;

import com.velvadex.android.map.view.MapType;

public interface MapPlugin {

   public abstract void onCameraChanged(float bearing, float tilt, float zoom);

   public abstract void reset();

   public abstract void setGesturesEnabled(boolean enable);

   public abstract void setMapType(MapType mapType);

   public abstract void updatePadding(int left, int top, int right, int bottom);
}
