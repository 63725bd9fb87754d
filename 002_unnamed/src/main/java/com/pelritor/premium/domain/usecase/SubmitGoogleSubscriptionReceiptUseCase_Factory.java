package com.pelritor.premium.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.SubscriptionRepository;

/**
 * Builds a new use case on every get() call; the repository is fetched from its provider at that
 * moment, so any scoping or caching is the provider's business.
 */
public final class SubmitGoogleSubscriptionReceiptUseCase_Factory implements Factory<SubmitGoogleSubscriptionReceiptUseCase> {
  private final Provider<SubscriptionRepository> repositoryProvider;

  private SubmitGoogleSubscriptionReceiptUseCase_Factory(
    Provider<SubscriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitGoogleSubscriptionReceiptUseCase get() {
    // The repository is resolved lazily here, not when the factory is created.
    return newInstance(repositoryProvider.get());
  }

  public static SubmitGoogleSubscriptionReceiptUseCase_Factory create(
      Provider<SubscriptionRepository> repositoryProvider) {
    return new SubmitGoogleSubscriptionReceiptUseCase_Factory(repositoryProvider);
  }

  public static SubmitGoogleSubscriptionReceiptUseCase newInstance(
      SubscriptionRepository repository) {
    return new SubmitGoogleSubscriptionReceiptUseCase(repository);
  }
}
