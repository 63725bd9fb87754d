/*
 * Holds one static, insertion-ordered LinkedHashSet with a raw element type.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class PendingTaskRegistry {
    public static final LinkedHashSet registry = new LinkedHashSet<>();
}
