/*
 * Builds AnalyticsStorageSerializer instances from a Provider of ParameterContext, held as
 * jsonProvider. get pulls a value from the provider and passes it to newInstance; create wraps a
 * provider in a new factory.
 */
package zendesk.analyticskit.android.internal.storage;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.ParameterContext;

public final class AnalyticsStorageSerializer_Factory implements Factory {
  private final Provider<ParameterContext> jsonProvider;

  public AnalyticsStorageSerializer_Factory(Provider<ParameterContext> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public AnalyticsStorageSerializer get() {
    // Each get constructs a fresh serializer.
    return newInstance(jsonProvider.get());
  }

  public static AnalyticsStorageSerializer_Factory create(
      Provider<ParameterContext> jsonProvider) {
    return new AnalyticsStorageSerializer_Factory(jsonProvider);
  }

  public static AnalyticsStorageSerializer newInstance(ParameterContext json) {
    return new AnalyticsStorageSerializer(json);
  }
}
