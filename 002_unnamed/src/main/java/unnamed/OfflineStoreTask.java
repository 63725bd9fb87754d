/*
 * Callable that captures a connection config and an id and, when called, passes both to a static
 * OfflineStoreManager method picked by mode, returning that method's result unchanged.
 */
package unnamed;

import com.brightcove.player.edge.OfflineStoreManager;

import java.util.concurrent.Callable;

public final class OfflineStoreTask implements Callable {
   public final byte mode;
   public final ConnectionConfig config;
   public final Long id;

   public OfflineStoreTask(ConnectionConfig config, Long id, byte mode) {
      this.mode = mode;
      this.config = config;
      this.id = id;
   }

   @Override
   public final Object call() {
      // 0 selects f; any other value selects d.
      switch (mode) {
         case 0:
            return OfflineStoreManager.f(config, id);
         default:
            return OfflineStoreManager.d(config, id);
      }
   }
}
