/*
 * Random-access list able to produce a mutable copy with a given capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface CopyableList extends List, RandomAccess {
    CopyableList mutableCopyWithCapacity(int i);
}
