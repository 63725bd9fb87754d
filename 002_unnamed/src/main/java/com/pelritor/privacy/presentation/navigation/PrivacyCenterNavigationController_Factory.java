/*
 * Builds PrivacyCenterNavigationController instances for Dagger: create wraps a FeatureLogger
 * provider, and each get call pulls a logger from it and passes that logger to newInstance, which
 * calls the controller constructor directly.
 */
package com.pelritor.privacy.presentation.navigation;

import unnamed.FeatureLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrivacyCenterNavigationController_Factory implements Factory<PrivacyCenterNavigationController> {
  private final Provider<FeatureLogger> featureLoggerProvider;

  private PrivacyCenterNavigationController_Factory(Provider<FeatureLogger> featureLoggerProvider) {
    this.featureLoggerProvider = featureLoggerProvider;
  }

  @Override
  public PrivacyCenterNavigationController get() {
    // A new controller is built on every call, and the provider is queried again each time.
    return newInstance(featureLoggerProvider.get());
  }

  public static PrivacyCenterNavigationController_Factory create(
      Provider<FeatureLogger> featureLoggerProvider) {
    return new PrivacyCenterNavigationController_Factory(featureLoggerProvider);
  }

  public static PrivacyCenterNavigationController newInstance(FeatureLogger featureLogger) {
    return new PrivacyCenterNavigationController(featureLogger);
  }
}
