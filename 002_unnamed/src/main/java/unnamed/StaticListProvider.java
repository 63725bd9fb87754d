/*
 * getItems always returns AtlasCommandHandler's static supportedCommands list, and the source
 * field plays no part.
 */
package unnamed;

import java.util.List;

public final class StaticListProvider implements ItemListProvider {

    public AtlasCommandHandler source;

    @Override
    public final List getItems() {
        return AtlasCommandHandler.supportedCommands;
    }
}
