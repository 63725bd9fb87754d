package unnamed;

import io.uacf.gymworkouts.ui.common.SdkModule;

public final class DurationFormatFactory implements Provider3 {
  private final SdkModule module;

  private DurationFormatFactory(SdkModule module) {
    this.module = module;
  }

  public static DurationFormatFactory create(SdkModule module) {
    return new DurationFormatFactory(module);
  }

  /**
   * Asks the module on every call; nothing is cached. The instance is checked before it is
   * returned.
   */
  @Override
  public final Object get() {
    DurationFormat2 instance = module.provideDurationFormat();
    ProvidesChecks.requireNonNullProvides(instance);
    return instance;
  }
}
