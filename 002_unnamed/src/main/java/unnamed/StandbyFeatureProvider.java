/*
 * Reports a fixed one-element list holding the uuid of the ATLAS_V2_STANDBY characteristic. The
 * same immutable singleton list is returned on every call, so callers cannot add to it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class StandbyFeatureProvider implements ItemListProvider {
    public static final List SUPPORTED_FEATURES = Collections.singletonList(AtlasCharacteristic.ATLAS_V2_STANDBY.uuid);
    public Executor executor;

    @Override
    public final List getItems() {
        return SUPPORTED_FEATURES;
    }
}
