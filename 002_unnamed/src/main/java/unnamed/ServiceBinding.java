/*
 * Immutable pair holding a service's ComponentName and its IBinder, both stored exactly as passed,
 * without checks.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceBinding {
    public final IBinder binder;
    public final ComponentName componentName;

    public ServiceBinding(ComponentName componentName, IBinder binder) {
        this.componentName = componentName;
        this.binder = binder;
    }
}
