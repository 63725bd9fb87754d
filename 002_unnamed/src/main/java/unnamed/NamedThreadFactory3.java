/*
 * Creates plain threads named from the namer's prefix and a shared counter; for example, prefix io
 * and an incremented counter value of 3 give io-3.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

class NamedThreadFactory3 implements ThreadFactory {
   final ThreadNamer outer;

   public NamedThreadFactory3(ThreadNamer outer) {
      this.outer = outer;
   }

   @Override
   public final Thread newThread(Runnable r) {
      Thread t = new Thread(r);
      t.setName(outer.prefix() + "-" + ThreadNamer.counter(outer).incrementAndGet());
      return t;
   }
}
