/*
 * Supplies BuildShareUrlUseCase instances: create wraps a provider of ShareUrlBuilder, and each
 * get call fetches a builder from it and passes it to newInstance.
 */
package com.pelritor.workout.share.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.ShareUrlBuilder;

public final class BuildShareUrlUseCase_Factory implements Factory {
  private final Provider urlBuilderProvider;

  private BuildShareUrlUseCase_Factory(Provider urlBuilderProvider) {
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public BuildShareUrlUseCase get() {
    // The provider is untyped, so the ShareUrlBuilder type is enforced only by this cast, which
    // throws at run time on a mismatch.
    return newInstance((ShareUrlBuilder) urlBuilderProvider.get());
  }

  public static BuildShareUrlUseCase_Factory create(Provider urlBuilderProvider) {
    return new BuildShareUrlUseCase_Factory(urlBuilderProvider);
  }

  public static BuildShareUrlUseCase newInstance(ShareUrlBuilder urlBuilder) {
    return new BuildShareUrlUseCase(urlBuilder);
  }
}
