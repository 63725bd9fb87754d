/*
 * A Dagger factory that asks SdkModule for a DurationFormat2 on every get call.
 * Preconditions.checkNotNullFromProvides throws if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.uacf.gymworkouts.ui.common.SdkModule;

public final class DurationFormatFactory implements Factory<Object> {
  private final SdkModule module;

  private DurationFormatFactory(SdkModule module) {
    this.module = module;
  }

  public static DurationFormatFactory create(SdkModule module) {
    return new DurationFormatFactory(module);
  }

  @Override
  public final Object get() {
    // Nothing is cached here: each get makes a fresh call to provideDurationFormat.
    DurationFormat2 instance = module.provideDurationFormat();
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
