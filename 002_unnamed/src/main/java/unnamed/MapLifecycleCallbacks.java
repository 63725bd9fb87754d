/*
 * Hooks a map fragment calls at its lifecycle phases and while preparing its options menu.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;

import com.velvadex.android.activity.map.MapFragment;

public interface MapLifecycleCallbacks {
    void onCreate(MapFragment mapFragment, Bundle bundle);

    void onDestroy();

    void onPause();

    void onPrepareOptionMenu(Menu menu);

    void onResume();
}
