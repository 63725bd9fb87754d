package unnamed;

import com.velvadex.android.activity.device.connectionweb.ConnectWebFragment;

/**
 * The screen that holds a connection web screen and hands it its callback.
 */
public interface ConnectWebCallbackProvider {
    ConnectWebCallback createBinder(ConnectWebFragment fragment);
}
