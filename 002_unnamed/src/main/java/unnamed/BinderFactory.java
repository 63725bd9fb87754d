/*
 * Creates a RemoteConnectionListener for a given ConnectIntroFragment.
 */
package unnamed;

import com.velvadex.android.activity.device.connectionintro.ConnectIntroFragment;

public interface BinderFactory {

    RemoteConnectionListener createBinder(ConnectIntroFragment source);
    
}
