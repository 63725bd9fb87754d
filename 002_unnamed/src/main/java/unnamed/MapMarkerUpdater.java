/*
 * A Function2 that captures every argument of one NotificationFilterUtil.MapMarker call. Each time
 * it is invoked with a Composer, it replays that call with the same stored values and returns
 * Unit.
 */
package unnamed;

import com.google.android.gms.maps.model.BitmapDescriptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapMarkerUpdater implements Function2 {
   public final MarkerListener markerListener;
   public final String title;
   public final float alpha;
   public final long time;
   public final BitmapDescriptor icon;
   public final long delay;
   public final boolean visible;
   public final Function1 onClick;
   public final Function1 onDragStart;
   public final Function1 onDragEnd;
   public final Function1 onDrag;
   /**
    * changed and flags are stored as given and converted only when invoke runs.
    */
   public final int changed;
   public final int flags;

   public MapMarkerUpdater(MarkerListener markerListener, String title, float alpha, long time, BitmapDescriptor icon, long delay, boolean visible, Function1 onClick, Function1 onDragStart, Function1 onDragEnd, Function1 onDrag, int changed, int flags) {
      this.markerListener = markerListener;
      this.title = title;
      this.alpha = alpha;
      this.time = time;
      this.icon = icon;
      this.delay = delay;
      this.visible = visible;
      this.onClick = onClick;
      this.onDragStart = onDragStart;
      this.onDragEnd = onDragEnd;
      this.onDrag = onDrag;
      this.changed = changed;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object loopingCount) {
      // changed has its low bit set with | 1 before interleaveBits is applied, while flags is
      // passed through as stored; the first argument must be a Composer or the cast fails.
      NotificationFilterUtil.MapMarker(this.markerListener, this.title, alpha, time, icon, delay, visible, onClick, onDragStart, onDragEnd, onDrag, (Composer)composer, UiUtils.interleaveBits(changed | 1), UiUtils.interleaveBits(flags));
      return Unit.INSTANCE;
   }
}
