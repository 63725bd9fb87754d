/*
 * Groups a Connection2, built from the given config and flag, with a listener list, a dedicated
 * lock object, a reference count and a closed flag. As a Lockable it exposes that lock and a
 * timeline snapshot read directly from the core.
 */
package unnamed;

import java.util.ArrayList;

public final class ChannelHolder implements Lockable {
   public final Connection2 core;
   public final ArrayList listeners;
   public final Object lock;
   public int refCount;
   public boolean closed;

   public ChannelHolder(Config3 config, boolean flag) {
      this.core = new Connection2(config, flag);
      this.listeners = new ArrayList();
      this.lock = new Object();
   }

   @Override
   public final Object getLock() {
      return this.lock;
   }

   @Override
   public final MediaTimeline getSnapshot() {
      return this.core.o;
   }
}
