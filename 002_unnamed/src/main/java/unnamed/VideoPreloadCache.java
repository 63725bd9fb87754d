/*
 * Process-wide memory callback that holds lazily created values and a one-slot store of preloaded
 * players, and releases queued players when Android signals memory pressure; onTrimMemory takes
 * that same path at every level.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class VideoPreloadCache implements ComponentCallbacks2 {
   public static final VideoPreloadCache INSTANCE = new VideoPreloadCache();
   public static final Lazy primaryLazy = LazyFactory.create(LazyInitializers.primary);
   public static final Lazy secondaryLazy = LazyFactory.create(LazyInitializers.secondary);
   public static final CompletableDeferred preloadedPlayers = FlowFactory.create(1, BufferOverflow.DROP_LATEST, DropCallbacks.onDropped);
   public static final SemanticsMergePolicy mergePolicy = SemanticsMergePolicy.DEFAULT;

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      // configuration changes need no handling here
   }

   @Override
   public final void onLowMemory() {
      // releases up to two preloaded players
      for (int i = 0; i < 2; i++) {
         CompletableDeferred players = VideoPreloadCache.preloadedPlayers;
         // The condition reduces to players being completed or cancelled; otherwise this pass
         // releases nothing.
         if (players.isCompleted() || players.isCancelled() ? true : !!players.isCompleted()) {
            // getOrNull yields null when nothing could be received, so an empty store is skipped.
            PlayerController player = (PlayerController) ResultUtils.getOrNull(players.tryReceive());
            if (player != null) {
               player.release();
            }
         }
      }
   }

   @Override
   public final void onTrimMemory(int level) {
      this.onLowMemory();
   }
}
