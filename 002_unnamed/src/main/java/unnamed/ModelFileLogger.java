/*
 * Creates a logger tagged ModelFileHelper when the class initializes.
 */
package unnamed;

import com.google.android.gms.common.internal.GmsLogger;

public final class ModelFileLogger {
    static {
        new GmsLogger("ModelFileHelper", "");
    }
}
