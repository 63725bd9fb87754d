/*
 * Coroutine step that takes a GoogleMap, computes the geographic bounds of the visible area and
 * publishes them to a state holder. invoke creates a new instance for each call, stores the map on
 * it and runs invokeSuspend straight away. The work happens only when the enabled argument and the
 * enabled flow are both true and the packed view size has a positive width and height. Otherwise
 * the bounds holder keeps its old value. The step returns Unit unless the incoming result holds a
 * failure.
 */
package unnamed;

import android.graphics.Point;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLngBounds;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class MapBoundsUpdater extends b4c implements Function3 {
   public GoogleMap map;
   public final boolean enabled;
   public final ScrollStateHolder enabledFlow;
   public final ScrollStateHolder sizeFlow;
   public final ScrollStateHolder boundsFlow;

   @Override
   public final Object invoke(Object scope, Object mapArg, Object completion) {
      uh2 coroutineScope = (uh2) scope;
      GoogleMap googleMap = (GoogleMap) mapArg;
      cb2 continuation = (cb2) completion;
      // A fresh instance per call keeps the map off the shared receiver, so overlapping
      // invocations cannot overwrite each other's map.
      MapBoundsUpdater updater = new MapBoundsUpdater(this.enabled, this.enabledFlow, this.sizeFlow, this.boundsFlow, continuation);
      updater.map = googleMap;
      return updater.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      GoogleMap map = this.map;
      vh2 suspended = vh2.COROUTINE_SUSPENDED;
      // Rethrows a failure carried by the resumed result before any map work starts.
      ResultUtils.throwIfFailure(result);
      if (this.enabled && (Boolean) this.enabledFlow.getValue()) {
         ValueState size = this.sizeFlow;
         // width is packed in the high 32 bits, height in the low 32 bits
         if ((int) (((PackedSize) size.getValue()).packedSize >> 32) > 0 && (int) (((PackedSize) size.getValue()).packedSize & 0xffffffffL) > 0) {
            Projection projection = map.getProjection();
            // The bounds span the screen corners (0,0) and (width,height); e.g. a packed size of
            // 1080<<32 | 1920 gives corners (0,0) and (1080,1920), each turned into a LatLng by
            // the projection.
            LatLngBounds bounds = LatLngBounds.builder().include(projection.fromScreenLocation(new Point(0, 0)))
                    .include(projection.fromScreenLocation(new Point((int) (((PackedSize) size.getValue()).packedSize >> 32),
                    (int) (0xffffffffL & ((PackedSize) size.getValue()).packedSize)))).build();
            this.boundsFlow.setValue(bounds);
         }
      }

      return Unit.INSTANCE;
   }

   public MapBoundsUpdater(boolean enabled, ScrollStateHolder enabledFlow, ScrollStateHolder sizeFlow, ScrollStateHolder boundsFlow, cb2 completion) {
      super(3, completion);
      this.enabled = enabled;
      this.enabledFlow = enabledFlow;
      this.sizeFlow = sizeFlow;
      this.boundsFlow = boundsFlow;
   }
}
