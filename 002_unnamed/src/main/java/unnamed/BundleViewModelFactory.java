/*
 * Builds view models from a component host and an Android bundle, passing both to its superclass.
 */
package unnamed;

import android.os.Bundle;

public final class BundleViewModelFactory extends AbstractViewModelFactory {
    public BundleViewModelFactory(ComponentHost componentHost, Bundle bundle) {
        super(componentHost, bundle);
    }
}
