/*
 * Supplies BuildImagePagesUseCase without dependencies: create returns the factory held in
 * ImagePagesUseCaseHolder.FACTORY, and each get call constructs a new use case.
 */
package com.pelritor.workout.share.domain.usecase;

import unnamed.ImagePagesUseCaseHolder;
import dagger.internal.Factory;

public final class BuildImagePagesUseCase_Factory implements Factory {
  @Override
  public BuildImagePagesUseCase get() {
    return newInstance();
  }

  public static BuildImagePagesUseCase_Factory create() {
    return ImagePagesUseCaseHolder.FACTORY;
  }

  public static BuildImagePagesUseCase newInstance() {
    return new BuildImagePagesUseCase();
  }
}
