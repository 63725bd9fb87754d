/*
 * Supplies ResolveShareVariantsUseCase, which takes no dependencies: create returns the factory
 * held in ShareVariantsFactoryHolder.resolveShareVariantsFactory, and get builds a new use case
 * each call.
 */
package com.pelritor.workout.share.domain.usecase;

import dagger.internal.Factory;
import unnamed.ShareVariantsFactoryHolder;

public final class ResolveShareVariantsUseCase_Factory implements Factory {
  @Override
  public ResolveShareVariantsUseCase get() {
    return newInstance();
  }

  public static ResolveShareVariantsUseCase_Factory create() {
    return ShareVariantsFactoryHolder.resolveShareVariantsFactory;
  }

  public static ResolveShareVariantsUseCase newInstance() {
    return new ResolveShareVariantsUseCase();
  }
}
