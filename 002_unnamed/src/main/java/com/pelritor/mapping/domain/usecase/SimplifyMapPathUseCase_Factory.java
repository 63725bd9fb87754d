package com.pelritor.mapping.domain.usecase;

import dagger.internal.Factory;

/**
 * Stateless factory for SimplifyMapPathUseCase; create() returns the shared holder instance.
 */
public final class SimplifyMapPathUseCase_Factory implements Factory<SimplifyMapPathUseCase> {
  @Override
  public SimplifyMapPathUseCase get() {
    // Each call yields a new use case object.
    return newInstance();
  }

  public static SimplifyMapPathUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SimplifyMapPathUseCase newInstance() {
    return new SimplifyMapPathUseCase();
  }

  private static final class InstanceHolder {
    static final SimplifyMapPathUseCase_Factory INSTANCE = new SimplifyMapPathUseCase_Factory();
  }
}
