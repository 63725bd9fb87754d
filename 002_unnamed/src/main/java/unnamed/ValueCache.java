/*
 * Holds one public, mutable, untyped HashMap and nothing else.
 */
package unnamed;

import java.util.HashMap;

public final class ValueCache {
   public HashMap entries;
}
