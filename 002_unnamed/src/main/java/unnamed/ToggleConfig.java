/*
 * Unpacks a ConnectivityMonitor's primary, flag and secondary fields into a click callback, an
 * enabled flag and a banner style; the casts fail if the monitor holds other types.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ToggleConfig {
    public final boolean enabled;
    public final ConnectionBannerState style;
    public final Function0 onClick;

    public ToggleConfig(ConnectivityMonitor connectivityMonitor) {
        this.onClick = (Function0) connectivityMonitor.primary;
        this.enabled = connectivityMonitor.flag;
        this.style = (ConnectionBannerState) connectivityMonitor.secondary;
    }
}
