/*
 * Pairs two raw HashSets, named for completed and pending ids, with a TypeHandlerRegistry. Both
 * sets start empty, and the holder itself adds no logic.
 */
package unnamed;

import java.util.HashSet;

public final class IdSetHolder {
    public final HashSet completedIds = new HashSet();
    public final HashSet pendingIds = new HashSet();
    public final TypeHandlerRegistry registry;

    public IdSetHolder(TypeHandlerRegistry typeHandlerRegistry) {
        this.registry = typeHandlerRegistry;
    }
}
