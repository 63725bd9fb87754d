/*
 * Supplies ResolveShareDestinationUseCase, which takes no dependencies: create returns the factory
 * held in ShareFactories.resolveShareDestinationUseCaseFactory, and get constructs a new use case
 * on each call.
 */
package com.pelritor.workout.share.domain.usecase;

import dagger.internal.Factory;
import unnamed.ShareFactories;

public final class ResolveShareDestinationUseCase_Factory implements Factory {
  @Override
  public ResolveShareDestinationUseCase get() {
    return newInstance();
  }

  public static ResolveShareDestinationUseCase_Factory create() {
    return ShareFactories.resolveShareDestinationUseCaseFactory;
  }

  public static ResolveShareDestinationUseCase newInstance() {
    return new ResolveShareDestinationUseCase();
  }
}
