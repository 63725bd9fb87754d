/*
 * Captures the arguments of a consent flow render call so it can be invoked later as a
 * two-argument function. invoke takes a composer and a change value, forwards the stored fields to
 * AuthValidator.renderConsentFlow and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConsentFlowInvoker implements Function2 {
   public final boolean enabled;
   public final WorkoutPhotoListHeader config;
   public final ResultBase options;
   public final boolean verbose;
   public final UiModifier state;
   public final int retryCount;
   public final Function0 onStart;
   public final Function1 onError;

   public ConsentFlowInvoker(boolean enabled, WorkoutPhotoListHeader config, ResultBase options, boolean verbose, UiModifier state, int retryCount, Function0 onStart, Function1 onError, int defaults) {
      this.enabled = enabled;
      this.config = config;
      this.options = options;
      this.verbose = verbose;
      this.state = state;
      this.retryCount = retryCount;
      this.onStart = onStart;
      this.onError = onError;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      UiComposer composer = (UiComposer)composerArg;
      ((Integer)changedArg).getClass();
      // The change flags passed on come from a fixed constant through interleaveBits.
      int changed = UiUtils.interleaveBits(12582913);
      AuthValidator.renderConsentFlow(this.enabled, this.config, this.options, this.verbose, this.state, this.retryCount, this.onStart, this.onError, composer, changed);
      return Unit.INSTANCE;
   }
}
