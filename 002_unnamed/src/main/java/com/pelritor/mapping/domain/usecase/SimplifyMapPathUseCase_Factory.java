/*
 * Supplies SimplifyMapPathUseCase instances for Dagger; the use case has no dependencies, so get
 * just constructs a new one each time.
 */
package com.pelritor.mapping.domain.usecase;

import dagger.internal.Factory;
import unnamed.SimplifyMapPathFactoryHolder;

public final class SimplifyMapPathUseCase_Factory implements Factory<SimplifyMapPathUseCase> {
  @Override
  public SimplifyMapPathUseCase get() {
    return newInstance();
  }

  public static SimplifyMapPathUseCase_Factory create() {
    // Returns the factory kept in SimplifyMapPathFactoryHolder instead of allocating a new
    // factory.
    return SimplifyMapPathFactoryHolder.FACTORY;
  }

  public static SimplifyMapPathUseCase newInstance() {
    return new SimplifyMapPathUseCase();
  }
}
