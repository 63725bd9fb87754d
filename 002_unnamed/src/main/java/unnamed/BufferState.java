/*
 * Mutable holder for an item list, a state byte, and two counters.
 */
package unnamed;

import java.util.ArrayList;

public final class BufferState {
  public final ArrayList items = new ArrayList<>();

  public byte state = 5;

  public long available = 0L;

  public long size = 0L;
}
