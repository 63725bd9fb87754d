/*
 * A disposable effect result whose kind byte selects which registration dispose undoes, with
 * target as the owner and argument as the registered item. Most kinds remove argument, or
 * something derived from it, from a collection on target. The others remove several connections,
 * call a stored function with false unless a flow has settled, or send and clear a held value. In
 * the default kind, dispose decrements a field on the target and detaches the view listeners when
 * that field reaches zero.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class SwitchDisposable implements DisposableEffectResult {
   public final byte kind;
   public final Object target;
   public final Object argument;

   public SwitchDisposable(Object target, Object argument, byte kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void dispose() {
      byte kind = this.kind;
      Object argument = this.argument;
      Object target = this.target;
      switch (kind) {
         case 0:
            ((ConnectionId)target).callbacks.remove((ConnectionCallback)argument);
            break;
         case 1:
            SharedCompositionState state = (SharedCompositionState)target;
            CompositionListener listener = (CompositionListener)argument;
            state.listeners.remove(listener);
            break;
         case 2:
            ((ViewModelFactory)target).subscribers.remove(argument);
            break;
         case 3:
            ((ObservableData)target).removeRequest((RequestWrapper)argument);
            break;
         case 4:
            // Kind 4 removes every connection id in the holder's current list from argument's
            // connections.
            Iterator iterator = ((Iterable)((ListHolder)target).getValue()).iterator();

            while(iterator.hasNext()) {
               ((ConnectionOwner)argument).connections().remove((ConnectionId)iterator.next());
            }
            break;
         case 5:
            // The stored function receives false only when the source is not Settled.
            if (((FlowSource)target).currentState() != SettleState.Settled) {
               ((Function1)((MutableValueHolder)argument).getValue()).invoke(false);
            }
            break;
         case 6:
            MutableValueHolder holder = (MutableValueHolder)target;
            LongValue2 value = (LongValue2)holder.getValue();
            // A null value leaves everything as it is. A missing sink skips the send, but the
            // holder is still cleared.
            if (value != null) {
               DelegatingWrapper2 wrapper = new DelegatingWrapper2(value);
               EventSink sink = (EventSink)argument;
               if (sink != null) {
                  sink.send(wrapper);
               }

               holder.setValue(null);
            }
            break;
         case 7:
            ((ActivityHolder)target).callbacks.remove((Function1)argument);
            break;
         case 8:
            ((ScrollAnimator)target).children.remove((ScrollAnimator)argument);
            break;
         case 9:
            ScrollAnimator animator = (ScrollAnimator)target;
            SelectorCache selectorCache = (SelectorCache)argument;
            // getClass throws a NullPointerException if animator is null, before the cache is
            // read.
            animator.getClass();
            TargetBinding binding = (TargetBinding)selectorCache.cache.getValue();
            // Only a cached binding has its target removed; with nothing cached, kind 9 does
            // nothing.
            if (binding != null) {
               AnimationTarget animationTarget = binding.target;
               animator.targets.remove(animationTarget);
            }
            break;
         case 10:
            ((ScrollAnimator)target).targets.remove((AnimationTarget)argument);
            break;
         default:
            androidx.compose.foundation.layout.a insets = (androidx.compose.foundation.layout.a)target;
            View view = (View)argument;
            --insets.t;
            // Detach the listeners once the last user is gone
            if (insets.t == 0) {
               // Clears the window insets listener and the animation callback on the view, then
               // removes the attach-state listener stored in u.
               ViewCompat.setOnApplyWindowInsetsListener(view, null);
               InsetsAnimationCompat.setCallback(view, null);
               view.removeOnAttachStateChangeListener(insets.u);
            }
      }

   }
}
