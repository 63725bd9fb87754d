package unnamed;

import android.os.Bundle;
import android.view.Menu;

import com.velvadex.android.activity.map.MapFragment;

/**
 * A piece added to a MapFragment (addMapFragmentPlugin) that follows its map's lifecycle.
 */
public interface MapFragmentPlugin {
    void onCreate(MapFragment mapFragment, Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onDestroy();

    void onPrepareOptionMenu(Menu menu);
}
