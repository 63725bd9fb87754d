/*
 * ContextWrapper base created with no base context, so calls that delegate to it need one attached
 * first; checkResources inspects whether a context's Resources are CheckedResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ResourcesCheckingContextWrapper extends ContextWrapper {
    public static final Object nullPlaceholder = null;

    public static void checkResources(Context context) {
        if (!(context.getResources() instanceof CheckedResources)) {
            context.getResources();
            int sdkVersion = SdkVersion.CURRENT;
        }
    }

    protected ResourcesCheckingContextWrapper() {
        super(null);
    }
}
