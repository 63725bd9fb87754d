/*
 * Single-constant enum that holds a fixed service UUID. If building the UUID throws, the error is
 * logged and the UUID left null.
 */
package unnamed;

import android.util.Log;

import java.util.UUID;

public enum OadService {
    OAD;

    public final UUID serviceUuid;

    OadService() {
        UUID uuid;
        try {
            uuid = new UUID(-1152640304435609600L, -5764607523034234880L);
        } catch (Exception exc) {
            Log.e("z65", "", exc);
            uuid = null;
        }
        serviceUuid = uuid;
    }
}
