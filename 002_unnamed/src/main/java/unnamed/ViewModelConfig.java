/*
 * Copies a ConfigBuilder's state providers, FAQ click and retry handlers and options into final
 * fields, cast to their function types.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewModelConfig {
   public final Function0 loadingProvider;
   public final Function0 emptyProvider;
   public final Function0 errorProvider;
   public final Function1 onFaqClick;
   public final Function0 titleProvider;
   public final Function1 onRetry;
   public final Function0 subtitleProvider;
   public final Function0 iconProvider;
   public final ConfigOptions config;

   /**
    * Each builder field is read once here, so later builder changes do not reach this config, and
    * a field of the wrong type throws ClassCastException now rather than when used.
    */
   public ViewModelConfig(ConfigBuilder builder) {
      this.loadingProvider = (Function0) builder.loadingProvider;
      this.emptyProvider = (Function0) builder.emptyProvider;
      this.errorProvider = (Function0) builder.errorProvider;
      this.onFaqClick = (Function1) builder.onFaqClick;
      this.titleProvider = (Function0) builder.titleProvider;
      this.onRetry = (Function1) builder.onRetry;
      this.subtitleProvider = (Function0) builder.subtitleProvider;
      this.iconProvider = (Function0) builder.iconProvider;
      this.config = (ConfigOptions) builder.config;
   }
}
