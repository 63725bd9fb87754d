/*
 * Supplies ResolveShareOptionsUseCase instances that depend on a ShareAppAvailability: create
 * stores a provider of it, and each get call fetches an availability from that provider and builds
 * a new use case through newInstance.
 */
package com.pelritor.workout.share.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.ShareAppAvailability;

public final class ResolveShareOptionsUseCase_Factory implements Factory {
  private final Provider availabilityProvider;

  private ResolveShareOptionsUseCase_Factory(Provider availabilityProvider) {
    this.availabilityProvider = availabilityProvider;
  }

  @Override
  public ResolveShareOptionsUseCase get() {
    // The provider's result is cast to ShareAppAvailability; a mismatch fails here at run time, not
    // at compile time.
    return newInstance((ShareAppAvailability) availabilityProvider.get());
  }

  public static ResolveShareOptionsUseCase_Factory create(
      Provider availabilityProvider) {
    return new ResolveShareOptionsUseCase_Factory(availabilityProvider);
  }

  /**
   * Builds the use case straight from a given availability without any provider; get delegates
   * here after its cast.
   */
  public static ResolveShareOptionsUseCase newInstance(ShareAppAvailability availability) {
    return new ResolveShareOptionsUseCase(availability);
  }
}
