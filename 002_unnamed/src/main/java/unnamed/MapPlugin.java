package unnamed;

import com.velvadex.android.map.view.MapType;

public interface MapPlugin {

   public abstract void onCameraChanged(float lat, float lng, float zoom);

   public abstract void reset();

   public abstract void setGesturesEnabled(boolean enable);

   public abstract void setMapType(MapType mapType);

   /**
    * The order is top, bottom, left, right, not left, top, right, bottom.
    */
   public abstract void updatePadding(int top, int bottom, int left, int right);
}
