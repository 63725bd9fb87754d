/*
 * getItems returns the shared static supportedCommands list; the instance field items is not read.
 */
package unnamed;

import java.util.List;

public final class ItemListHolder implements xc0 {
    public AtlasCommandHandler items;
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final List getItems() {
        return AtlasCommandHandler.supportedCommands;
    }
}
