package com.pelritor.workout.share.domain.usecase;

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.ShareAvailability;

/**
 * The only dependency is the availability source, fetched from the provider on each get.
 */
public final class ResolveShareOptionsUseCase_Factory implements Factory {
  private final Provider2 availabilityProvider;

  private ResolveShareOptionsUseCase_Factory(Provider2 availabilityProvider) {
    this.availabilityProvider = availabilityProvider;
  }

  @Override
  public ResolveShareOptionsUseCase get() {
    // The provider's result is cast to ShareAvailability; a mismatch fails here at run time, not
    // at compile time.
    return newInstance((ShareAvailability) availabilityProvider.get());
  }

  public static ResolveShareOptionsUseCase_Factory create(
      Provider2 availabilityProvider) {
    return new ResolveShareOptionsUseCase_Factory(availabilityProvider);
  }

  public static ResolveShareOptionsUseCase newInstance(ShareAvailability availability) {
    return new ResolveShareOptionsUseCase(availability);
  }
}
