/*
 * Singleton that returns the SDK extension version the platform reports for one fixed extension
 * id.
 */
package unnamed;

import android.os.ext.SdkExtensions;

public final class SdkExtensionsHelper {

    public static final SdkExtensionsHelper INSTANCE = new SdkExtensionsHelper();

    public final int extensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
