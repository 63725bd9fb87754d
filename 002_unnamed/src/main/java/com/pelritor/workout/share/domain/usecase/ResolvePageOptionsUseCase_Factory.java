/*
 * Supplies ResolvePageOptionsUseCase without dependencies: create returns the factory held in
 * PageOptionsFactoryHolder.factory, and each get call builds a new use case.
 */
package com.pelritor.workout.share.domain.usecase;

import dagger.internal.Factory;
import unnamed.PageOptionsFactoryHolder;

public final class ResolvePageOptionsUseCase_Factory implements Factory {
  @Override
  public ResolvePageOptionsUseCase get() {
    return newInstance();
  }

  public static ResolvePageOptionsUseCase_Factory create() {
    return PageOptionsFactoryHolder.factory;
  }

  public static ResolvePageOptionsUseCase newInstance() {
    return new ResolvePageOptionsUseCase();
  }
}
