/*
 * Builds AnalyticsStorage instances from three Providers: a PersistentStorage, a
 * CoroutineDispatcher and a ParameterContext. The factory leaves the providers unread until get,
 * which pulls one value from each and passes them to newInstance in constructor order. create is a
 * static shortcut for the constructor.
 */
package zendesk.analyticskit.android.internal.storage;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.Factory;
import unnamed.ParameterContext;
import unnamed.PersistentStorage;

public final class AnalyticsStorage_Factory implements Factory {
  private final Provider<PersistentStorage> storageProvider;

  /**
   * Supplies the dispatcher that AnalyticsStorage receives as its persistenceDispatcher.
   */
  private final Provider<CoroutineDispatcher> persistenceDispatcherProvider;

  private final Provider<ParameterContext> jsonProvider;

  public AnalyticsStorage_Factory(Provider<PersistentStorage> storageProvider,
      Provider<CoroutineDispatcher> persistenceDispatcherProvider,
      Provider<ParameterContext> jsonProvider) {
    this.storageProvider = storageProvider;
    this.persistenceDispatcherProvider = persistenceDispatcherProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public AnalyticsStorage get() {
    // Arguments are read in the order storage, dispatcher, json, matching the AnalyticsStorage
    // constructor; each get builds a new storage object.
    return newInstance(storageProvider.get(), persistenceDispatcherProvider.get(), jsonProvider.get());
  }

  public static AnalyticsStorage_Factory create(
      Provider<PersistentStorage> storageProvider,
      Provider<CoroutineDispatcher> persistenceDispatcherProvider,
      Provider<ParameterContext> jsonProvider) {
    return new AnalyticsStorage_Factory(storageProvider, persistenceDispatcherProvider, jsonProvider);
  }

  public static AnalyticsStorage newInstance(PersistentStorage storage, CoroutineDispatcher persistenceDispatcher,
      ParameterContext json) {
    return new AnalyticsStorage(storage, persistenceDispatcher, json);
  }
}
