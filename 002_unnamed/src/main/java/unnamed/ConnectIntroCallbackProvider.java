package unnamed;

import com.velvadex.android.activity.device.connectionintro.ConnectIntroFragment;

/**
 * The screen that holds a connection intro screen and hands it its callback.
 */
public interface ConnectIntroCallbackProvider {
    ConnectIntroCallback createBinder(ConnectIntroFragment fragment);
}
