/*
 * Dagger factory that builds the gym workouts formatter. Each get call pulls one value from each
 * of the four providers, casts them to the weight, duration, distance and pace-speed format types,
 * and passes them to the SDK module's provide method. Instances come only from create, because the
 * constructor is private.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.uacf.gymworkouts.ui.internal.util.WeightFormat;

import io.uacf.gymworkouts.ui.common.SdkModule;

public final class GymWorkoutsFormatterFactory implements Factory<Object> {
   private final SdkModule module;
   private final Provider weightFormatProvider;
   private final Provider durationFormatProvider;
   private final Provider distanceFormatProvider;
   private final Provider paceSpeedFormatProvider;

   private GymWorkoutsFormatterFactory(SdkModule module, Provider weightFormatProvider, Provider durationFormatProvider, Provider distanceFormatProvider, Provider paceSpeedFormatProvider) {
      this.module = module;
      this.weightFormatProvider = weightFormatProvider;
      this.durationFormatProvider = durationFormatProvider;
      this.distanceFormatProvider = distanceFormatProvider;
      this.paceSpeedFormatProvider = paceSpeedFormatProvider;
   }

   public static GymWorkoutsFormatterFactory create(SdkModule module, Provider weightFormatProvider, Provider durationFormatProvider, Provider distanceFormatProvider, Provider paceSpeedFormatProvider) {
      return new GymWorkoutsFormatterFactory(module, weightFormatProvider, durationFormatProvider, distanceFormatProvider, paceSpeedFormatProvider);
   }

   @Override
   public final Object get() {
      // Each provider result is cast at this point, so a provider that returns another type fails
      // here with ClassCastException. Nothing is cached, so every call asks the module again.
      GymWorkoutsFormatter2 formatter = this.module.provideGymWorkoutsFormatter((WeightFormat)this.weightFormatProvider.get(), (DurationFormat2)this.durationFormatProvider.get(), (GymWorkoutsDistanceFormat)this.distanceFormatProvider.get(), (PaceSpeedFormat2)this.paceSpeedFormatProvider.get());
      // A null returned by the module method is rejected here instead of being returned.
      Preconditions.checkNotNullFromProvides(formatter);
      return formatter;
   }
}
