/*
 * Wraps a ScrollController, passing progress checks, delta dispatch and scroll calls straight to
 * the delegate. The two can-scroll answers come instead from lazily computed values derived from a
 * ScrollPositionState.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DelegatingAnimationState implements ScrollController {
   public final ScrollController delegate;
   public final ValueHolder lazyFlagOne;
   public final ValueHolder lazyFlagTwo;

   @Override
   public boolean isInProgress() {
      return this.delegate.isInProgress();
   }

   @Override
   public float dispatchDelta(float value) {
      return this.delegate.dispatchDelta(value);
   }

   @Override
   public Object scroll(DispatcherKind priority, Function2 block, eb2 completion) {
      return this.delegate.scroll(priority, block, completion);
   }

   @Override
   public boolean canScrollBackward() {
      // The cast assumes the lazy value is a Boolean; a different type throws ClassCastException.
      return (Boolean)this.lazyFlagTwo.getValue();
   }

   @Override
   public boolean canScrollForward() {
      return (Boolean)this.lazyFlagOne.getValue();
   }


   public DelegatingAnimationState(ScrollController delegate, ScrollPositionState state) {
      this.delegate = delegate;
      // Both lazy holders are created once here: kind 0 feeds canScrollForward and kind 1 feeds
      // canScrollBackward.
      this.lazyFlagOne = ScopeHolder.createLazyJob(new StateFlagProvider(state, (byte)0));
      this.lazyFlagTwo = ScopeHolder.createLazyJob(new StateFlagProvider(state, (byte)1));
   }
}
