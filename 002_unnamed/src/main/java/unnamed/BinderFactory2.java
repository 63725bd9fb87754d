/*
 * Contract for building a ConnectWebBinder for a given ConnectWebFragment.
 */
package unnamed;

import com.velvadex.android.activity.device.connectionweb.ConnectWebFragment;

public interface BinderFactory2 {
    ConnectWebBinder createBinder(ConnectWebFragment fragment);
}
