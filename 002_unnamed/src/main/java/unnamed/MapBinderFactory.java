/*
 * Factory interface producing a MapBinder for a given MapFragment.
 */
package unnamed;

import com.velvadex.android.activity.map.MapFragment;

public interface MapBinderFactory {
    MapBinder createBinder(MapFragment mapFragment);
}
