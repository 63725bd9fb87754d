/*
 * A per-frame animation callback that feeds each change in the animated value into the scroll
 * state. It keeps the total applied so far in offsetTracker. It cancels the animation and clears
 * dragFlag when the scroll does not take the full change, or when the ordering check at the end
 * succeeds. It throws TaskCancelledException when the range is empty after the update.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlingOffsetAction implements Function1 {
   public final SwitchedSource scrollState;
   public final float maxOffset;
   public final FloatValue offsetTracker;
   public final ChannelBuffer dragFlag;
   public final boolean reverse;
   public final float threshold;
   public final IndexCounter itemInfo;
   /**
    * Stored as a byte, so the int passed to the constructor is cut to the range -128 to 127.
    */
   public final byte edgeTolerance;
   public final FilterTheme layoutInfo;

   public FlingOffsetAction(SwitchedSource scrollState, float maxOffset, FloatValue offsetTracker, ChannelBuffer dragFlag, boolean reverse, float threshold, IndexCounter itemInfo, int edgeTolerance, FilterTheme layoutInfo) {
      this.scrollState = scrollState;
      this.maxOffset = maxOffset;
      this.offsetTracker = offsetTracker;
      this.dragFlag = dragFlag;
      this.reverse = reverse;
      this.threshold = threshold;
      this.itemInfo = itemInfo;
      this.edgeTolerance = (byte)edgeTolerance;
      this.layoutInfo = layoutInfo;
   }

   @Override
   public final Object invoke(Object value) {
      AnimationHandle animation = (AnimationHandle)value;
      SwitchedSource scrollState = this.scrollState;
      boolean empty = ObfuscatedUtils.isEmptyRange(scrollState);
      ChannelBuffer dragFlag = this.dragFlag;
      boolean reverse = this.reverse;
      if (!empty) {
         // Clamp the animated value to maxOffset
         float target = this.maxOffset;
         // With maxOffset 300, a current value of 350 gives 300 and 120 gives 120. With maxOffset
         // -300, a current value of -350 gives -300.
         if (target > 0.0F) {
            float current = ((Number)animation.currentValue.getValue()).floatValue();
            if (!(current > target)) {
               target = current;
            }
         } else {
            float current = ((Number)animation.currentValue.getValue()).floatValue();
            if (!(current < target)) {
               target = current;
            }
         }

         FloatValue offsetTracker = this.offsetTracker;
         // Only the part not yet applied is sent. For example, a tracker at 100 and a target of
         // 150 give a delta of 50.
         float delta = target - offsetTracker.value;
         float applied = scrollState.dispatchScroll(delta);
         if (!ObfuscatedUtils.isEmptyRange(scrollState) && !ObfuscatedUtils.isOrderedBefore(reverse, scrollState)) {
            // This is an exact float comparison, so any shortfall in the applied amount stops the
            // fling.
            if (delta != applied) {
               animation.cancel();
               dragFlag.active = false;
               return Unit.INSTANCE;
            }

            // The tracker is advanced only after the full delta was taken.
            offsetTracker.value += delta;
            float threshold = this.threshold;
            // In reverse, the animation is cancelled once its value rises above threshold.
            // Otherwise it is cancelled once its value falls below -threshold.
            if (reverse) {
               if (((Number)animation.currentValue.getValue()).floatValue() > threshold) {
                  animation.cancel();
               }
            } else if (((Number)animation.currentValue.getValue()).floatValue() < -threshold) {
               animation.cancel();
            }

            int itemCount = this.itemInfo.count;
            byte edgeTolerance = this.edgeTolerance;
            // The index is reset only when there are at least two items and the index lies past
            // edgeTolerance on the side for the current direction.
            if (reverse) {
               if (itemCount >= 2 && 0 - scrollState.getLastIndex() > edgeTolerance) {
                  scrollState.setIndex(0 - edgeTolerance);
               }
            } else if (itemCount >= 2 && scrollState.getMinIndex() > edgeTolerance) {
               scrollState.setIndex(edgeTolerance);
            }
         }
      }

      // These end checks also run when the range was empty at the start and no scroll was sent.
      if (ObfuscatedUtils.isOrderedBefore(reverse, scrollState)) {
         scrollState.setIndex(0);
         dragFlag.active = false;
         animation.cancel();
      } else if (ObfuscatedUtils.isEmptyRange(scrollState)) {
         int offset = scrollState.getOffsetAt(0);
         // Carries the offset at index 0 and the layout value, which is cast to ScrollScope, so
         // the caller must handle this exception.
         throw new TaskCancelledException(offset, (ScrollScope)this.layoutInfo.value);
      }

      return Unit.INSTANCE;
   }
}
