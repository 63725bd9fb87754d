/*
 * Listens for telephony display-info changes and reports a network type code to its
 * NetworkTypeTracker.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyCallback$DisplayInfoListener;
import android.telephony.TelephonyDisplayInfo;

public final class NetworkTypeListener extends TelephonyCallback implements TelephonyCallback$DisplayInfoListener {
    public final NetworkTypeTracker owner;

    public NetworkTypeListener(NetworkTypeTracker owner) {
        this.owner = owner;
    }

    public final void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int overrideNetworkType = info.getOverrideNetworkType();
        // override types 3, 4 and 5 are the NR (5G) variants
        boolean nr = true;
        if (overrideNetworkType != 3 && overrideNetworkType != 4 && overrideNetworkType != 5) {
            nr = false;
        }
        // Reports 10 for override types 3 to 5 and 5 for every other type; override 2 gives 5,
        // override 4 gives 10.
        this.owner.setNetworkType(nr ? 10 : 5);
    }
}
