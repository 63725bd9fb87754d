/*
 * An abstract random-access list of primitive longs that adds unboxed add and get operations.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class LongListBase extends MutableListBase implements RandomAccess, LongCollection {

      public abstract void addLong(long value);

      public abstract long getLong(int index);
   }
