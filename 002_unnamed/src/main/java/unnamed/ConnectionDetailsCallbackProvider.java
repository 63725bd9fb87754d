package unnamed;

import com.velvadex.android.activity.device.connectiondetails.ConnectionDetailsFragment;

/**
 * The screen that holds a connection details screen and hands it its callback.
 */
public interface ConnectionDetailsCallbackProvider {
    ConnectionDetailsCallback createBinder(ConnectionDetailsFragment fragment);
}
