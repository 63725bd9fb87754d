package com.pelritor.premium.domain.usecase;

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.SubscriptionRepository;

/**
 * Builds a new use case on every get() call; the repository is fetched from its provider at that
 * moment, so any scoping or caching is the provider's business.
 */
public final class SubmitGoogleSubscriptionReceiptUseCase_Factory implements Factory<SubmitGoogleSubscriptionReceiptUseCase> {
  private final Provider2<SubscriptionRepository> repositoryProvider;

  private SubmitGoogleSubscriptionReceiptUseCase_Factory(
    Provider2<SubscriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitGoogleSubscriptionReceiptUseCase get() {
    // The repository is resolved lazily here, not when the factory is created.
    return newInstance(repositoryProvider.get());
  }

  public static SubmitGoogleSubscriptionReceiptUseCase_Factory create(
      Provider2<SubscriptionRepository> repositoryProvider) {
    return new SubmitGoogleSubscriptionReceiptUseCase_Factory(repositoryProvider);
  }

  public static SubmitGoogleSubscriptionReceiptUseCase newInstance(
      SubscriptionRepository repository) {
    return new SubmitGoogleSubscriptionReceiptUseCase(repository);
  }
}
