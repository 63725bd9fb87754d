package unnamed;

import io.uacf.gymworkouts.ui.common.SdkModule;

/**
 * Builds the formatter from four format providers. Nothing is cached here, so every get() calls
 * the module again.
 */
public final class GymWorkoutsFormatterFactory implements Factory {
   private final SdkModule module;
   private final Provider2 weightFormatProvider;
   private final Provider2 durationFormatProvider;
   private final Provider2 distanceFormatProvider;
   private final Provider2 paceSpeedFormatProvider;

   private GymWorkoutsFormatterFactory(SdkModule module, Provider2 weightFormatProvider, Provider2 durationFormatProvider, Provider2 distanceFormatProvider, Provider2 paceSpeedFormatProvider) {
      this.module = module;
      this.weightFormatProvider = weightFormatProvider;
      this.durationFormatProvider = durationFormatProvider;
      this.distanceFormatProvider = distanceFormatProvider;
      this.paceSpeedFormatProvider = paceSpeedFormatProvider;
   }

   public static GymWorkoutsFormatterFactory create(SdkModule module, Provider2 weightFormatProvider, Provider2 durationFormatProvider, Provider2 distanceFormatProvider, Provider2 paceSpeedFormatProvider) {
      return new GymWorkoutsFormatterFactory(module, weightFormatProvider, durationFormatProvider, distanceFormatProvider, paceSpeedFormatProvider);
   }

   @Override
   public final Object get() {
      GymWorkoutsFormatter formatter = this.module.provideGymWorkoutsFormatter((WeightFormat2)this.weightFormatProvider.get(), (DurationFormat2)this.durationFormatProvider.get(), (DistanceFormat2)this.distanceFormatProvider.get(), (PaceSpeedFormat2)this.paceSpeedFormatProvider.get());
      // A null returned by the module fails here rather than reaching the code that receives the
      // formatter.
      SharedUtils.checkNotNullFromProvides(formatter);
      return formatter;
   }
}
