/*
 * Fills seven fields of an existing WearRemoteService from javax.inject providers. injectMembers
 * calls each provider's get, casts the result to the field's type and passes it to a static
 * injectX method, which assigns the field directly. The static methods can also set single fields
 * on their own. Because the providers are raw types, a mismatch only fails with a
 * ClassCastException during injection.
 */
package com.velvadex.android.remote.wear;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.remote.RemoteManager;

import dagger.MembersInjector;

import unnamed.ActivityTypeManager;
import unnamed.HeartRateFlowHolder;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class WearRemoteService_MembersInjector implements MembersInjector<WearRemoteService> {
  // Kept as providers, so a value is fetched again on every injectMembers call. Whether it is the
  // same object each time depends on the provider.
  private final Provider remoteManagerProvider;

  private final Provider analyticsManagerProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider wearManagerProvider;

  private final Provider activityTypeManagerProvider;

  private final Provider heartRateDataEmitterProvider;

  private final Provider wearDataEmitterProvider;

  // The seven parameters are positional and share one raw type, so their order must match create
  // and the field list.
  private WearRemoteService_MembersInjector(Provider remoteManagerProvider,
      Provider analyticsManagerProvider,
      Provider activityTypeManagerHelperProvider,
      Provider wearManagerProvider,
      Provider activityTypeManagerProvider,
      Provider heartRateDataEmitterProvider,
      Provider wearDataEmitterProvider) {
    this.remoteManagerProvider = remoteManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.wearManagerProvider = wearManagerProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.heartRateDataEmitterProvider = heartRateDataEmitterProvider;
    this.wearDataEmitterProvider = wearDataEmitterProvider;
  }

  public static MembersInjector<WearRemoteService> create(
      Provider remoteManagerProvider,
      Provider analyticsManagerProvider,
      Provider activityTypeManagerHelperProvider,
      Provider wearManagerProvider,
      Provider activityTypeManagerProvider,
      Provider heartRateDataEmitterProvider,
      Provider wearDataEmitterProvider) {
    return new WearRemoteService_MembersInjector(remoteManagerProvider, analyticsManagerProvider, activityTypeManagerHelperProvider, wearManagerProvider, activityTypeManagerProvider, heartRateDataEmitterProvider, wearDataEmitterProvider);
  }

  // Sets the fields in declaration order with no null checks. If a provider throws partway,
  // earlier fields stay set and later ones keep their old values.
  @Override
  public void injectMembers(WearRemoteService instance) {
    injectRemoteManager(instance, (RemoteManager) remoteManagerProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    injectWearManager(instance, (WearManager) wearManagerProvider.get());
    injectActivityTypeManager(instance, (ActivityTypeManager) activityTypeManagerProvider.get());
    // The value from heartRateDataEmitterProvider must be a HeartRateFlowHolder, the type of the
    // service's heartRateDataEmitter field.
    injectHeartRateDataEmitter(instance, (HeartRateFlowHolder) heartRateDataEmitterProvider.get());
    injectWearDataEmitter(instance, (WearDataEmitter) wearDataEmitterProvider.get());
  }

  // Assigns the field directly, so WearRemoteService must keep remoteManager visible to this
  // package. Passing null clears the field.
  public static void injectRemoteManager(WearRemoteService instance, RemoteManager remoteManager) {
    instance.remoteManager = remoteManager;
  }

  public static void injectAnalyticsManager(WearRemoteService instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectActivityTypeManagerHelper(WearRemoteService instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectWearManager(WearRemoteService instance, WearManager wearManager) {
    instance.wearManager = wearManager;
  }

  public static void injectActivityTypeManager(WearRemoteService instance,
      ActivityTypeManager activityTypeManager) {
    instance.activityTypeManager = activityTypeManager;
  }

  public static void injectHeartRateDataEmitter(WearRemoteService instance,
      HeartRateFlowHolder heartRateDataEmitter) {
    instance.heartRateDataEmitter = heartRateDataEmitter;
  }

  // Last of the setters. Like the others, it only assigns and has no order requirement when called
  // alone.
  public static void injectWearDataEmitter(WearRemoteService instance,
      WearDataEmitter wearDataEmitter) {
    instance.wearDataEmitter = wearDataEmitter;
  }
}
