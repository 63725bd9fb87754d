/*
 * Supplies BuildTaggedShareUrlUseCase, which takes no dependencies: create returns the factory
 * held in BuildTaggedShareUrlUseCaseFactoryHolder.INSTANCE, and get builds a new use case each
 * call.
 */
package com.pelritor.workout.share.domain.usecase;

import unnamed.BuildTaggedShareUrlUseCaseFactoryHolder;
import dagger.internal.Factory;

public final class BuildTaggedShareUrlUseCase_Factory implements Factory {
  @Override
  public BuildTaggedShareUrlUseCase get() {
    return newInstance();
  }

  public static BuildTaggedShareUrlUseCase_Factory create() {
    return BuildTaggedShareUrlUseCaseFactoryHolder.INSTANCE;
  }

  public static BuildTaggedShareUrlUseCase newInstance() {
    return new BuildTaggedShareUrlUseCase();
  }
}
