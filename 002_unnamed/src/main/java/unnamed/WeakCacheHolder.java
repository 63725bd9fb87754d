package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds a shared, synchronized cache whose keys are weakly referenced.
 */
public abstract class WeakCacheHolder {

  /**
   * Entries go away once their keys are otherwise unreachable. Iterating still needs a lock on
   * this map.
   */
  public static final Map cacheCollection = Collections.synchronizedMap(new WeakHashMap<>());
}
