/*
 * Supplies a device ID by reading the android_id value from Android secure settings.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

public class AndroidIdProvider extends DeviceIdSource {
    private final Context context;

    public AndroidIdProvider(Context context2) {
        this.context = context2;
    }

    @Override // unnamed.DeviceIdSource
    public final String getDeviceId() {
        // getApplicationContext can return null, so the stored context is the fallback source of
        // the content resolver.
        Context applicationContext = this.context.getApplicationContext();
        return Settings.Secure.getString((applicationContext != null ? applicationContext : this.context).getContentResolver(), "android_id");
    }
}
