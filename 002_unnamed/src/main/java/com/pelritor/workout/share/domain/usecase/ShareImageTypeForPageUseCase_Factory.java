/*
 * Supplies ShareImageTypeForPageUseCase without dependencies: create returns the factory held in
 * ShareImageTypeForPageUseCaseFactoryHolder.INSTANCE, and each get call constructs a new use case.
 */
package com.pelritor.workout.share.domain.usecase;

import dagger.internal.Factory;
import unnamed.ShareImageTypeForPageUseCaseFactoryHolder;

public final class ShareImageTypeForPageUseCase_Factory implements Factory {
  @Override
  public ShareImageTypeForPageUseCase get() {
    return newInstance();
  }

  public static ShareImageTypeForPageUseCase_Factory create() {
    return ShareImageTypeForPageUseCaseFactoryHolder.INSTANCE;
  }

  public static ShareImageTypeForPageUseCase newInstance() {
    return new ShareImageTypeForPageUseCase();
  }
}
