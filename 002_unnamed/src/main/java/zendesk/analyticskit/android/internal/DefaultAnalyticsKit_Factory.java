/*
 * Builds DefaultAnalyticsKit instances from a Provider of AnalyticsRepository. The factory holds
 * only the provider; create wraps a provider in a new factory, and newInstance builds a kit
 * directly from a repository.
 */
package zendesk.analyticskit.android.internal;

import javax.inject.Provider;

import unnamed.Factory;

import zendesk.analyticskit.android.internal.data.AnalyticsRepository;

public final class DefaultAnalyticsKit_Factory implements Factory {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public DefaultAnalyticsKit_Factory(Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public DefaultAnalyticsKit get() {
    // Asks the provider for a repository on every call, so each get yields a new kit.
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static DefaultAnalyticsKit_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new DefaultAnalyticsKit_Factory(analyticsRepositoryProvider);
  }

  public static DefaultAnalyticsKit newInstance(AnalyticsRepository analyticsRepository) {
    return new DefaultAnalyticsKit(analyticsRepository);
  }
}
