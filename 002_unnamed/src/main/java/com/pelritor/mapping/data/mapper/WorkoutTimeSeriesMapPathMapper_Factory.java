/*
 * Builds WorkoutTimeSeriesMapPathMapper objects for Dagger, passing each one a
 * SimplifyMapPathUseCase taken from the provider handed to create. The constructor is private, so
 * create is the only way to obtain this factory.
 */
package com.pelritor.mapping.data.mapper;

import com.pelritor.mapping.domain.usecase.SimplifyMapPathUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkoutTimeSeriesMapPathMapper_Factory implements Factory<WorkoutTimeSeriesMapPathMapper> {
  private final Provider<SimplifyMapPathUseCase> simplifyProvider;

  private WorkoutTimeSeriesMapPathMapper_Factory(
      Provider<SimplifyMapPathUseCase> simplifyProvider) {
    this.simplifyProvider = simplifyProvider;
  }

  @Override
  public WorkoutTimeSeriesMapPathMapper get() {
    // Asks the provider anew on each call rather than caching, so the provider's scope decides
    // whether mappers share one simplifier.
    return newInstance(simplifyProvider.get());
  }

  public static WorkoutTimeSeriesMapPathMapper_Factory create(
      Provider<SimplifyMapPathUseCase> simplifyProvider) {
    return new WorkoutTimeSeriesMapPathMapper_Factory(simplifyProvider);
  }

  public static WorkoutTimeSeriesMapPathMapper newInstance(
      SimplifyMapPathUseCase simplifyMapPath) {
    return new WorkoutTimeSeriesMapPathMapper(simplifyMapPath);
  }
}
