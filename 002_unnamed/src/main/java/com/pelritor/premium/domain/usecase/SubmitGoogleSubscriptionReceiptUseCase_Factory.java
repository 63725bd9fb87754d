/*
 * Supplies SubmitGoogleSubscriptionReceiptUseCase objects through Dagger's Factory interface.
 * get() pulls a SubscriptionReceiptRepository from the stored provider and hands it to
 * newInstance, which calls the constructor, so every get() builds a new use case.
 */
package com.pelritor.premium.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.pelritor.premium.domain.repository.SubscriptionReceiptRepository;

public final class SubmitGoogleSubscriptionReceiptUseCase_Factory implements Factory<SubmitGoogleSubscriptionReceiptUseCase> {
  private final Provider<SubscriptionReceiptRepository> repositoryProvider;

  private SubmitGoogleSubscriptionReceiptUseCase_Factory(
    Provider<SubscriptionReceiptRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitGoogleSubscriptionReceiptUseCase get() {
    // The repository is requested again on each call, so whether use cases share one repository
    // depends on how repositoryProvider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static SubmitGoogleSubscriptionReceiptUseCase_Factory create(
      Provider<SubscriptionReceiptRepository> repositoryProvider) {
    return new SubmitGoogleSubscriptionReceiptUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository that is already resolved, without going through any
   * Provider.
   */
  public static SubmitGoogleSubscriptionReceiptUseCase newInstance(
      SubscriptionReceiptRepository repository) {
    return new SubmitGoogleSubscriptionReceiptUseCase(repository);
  }
}
