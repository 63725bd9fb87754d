/*
 * Fills the two injected fields of an already constructed ShareWorkoutRetriever. injectMembers
 * resolves the API helper once and stores the request provider as it is. The static setters are
 * also called by ShareWorkoutRetriever_Factory, so both injection routes assign the fields the
 * same way.
 */
package com.velvadex.android.dal.workouts;

import com.velvadex.android.common.LegacyApiHelper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ShareWorkoutRetriever_MembersInjector implements MembersInjector<ShareWorkoutRetriever> {
  private final Provider<LegacyApiHelper> legacyApiHelperProvider;

  private final Provider<ShareWorkoutRetriever.ShareWorkoutRequest> shareWorkoutRequestProvider;

  public ShareWorkoutRetriever_MembersInjector(Provider<LegacyApiHelper> legacyApiHelperProvider,
      Provider<ShareWorkoutRetriever.ShareWorkoutRequest> shareWorkoutRequestProvider) {
    this.legacyApiHelperProvider = legacyApiHelperProvider;
    this.shareWorkoutRequestProvider = shareWorkoutRequestProvider;
  }

  public static MembersInjector<ShareWorkoutRetriever> create(
      Provider<LegacyApiHelper> legacyApiHelperProvider,
      Provider<ShareWorkoutRetriever.ShareWorkoutRequest> shareWorkoutRequestProvider) {
    return new ShareWorkoutRetriever_MembersInjector(legacyApiHelperProvider, shareWorkoutRequestProvider);
  }

  @Override
  public void injectMembers(ShareWorkoutRetriever instance) {
    // The helper is resolved at injection time, while request resolution is deferred to each
    // retrieval.
    injectLegacyApiHelper(instance, legacyApiHelperProvider.get());
    injectShareWorkoutRequestProvider(instance, shareWorkoutRequestProvider);
  }

  /**
   * The annotation names the exact target field. Because the setter assigns the package-private
   * field directly, this class must stay in the retriever's package.
   */
  @InjectedFieldSignature("com.velvadex.android.dal.workouts.ShareWorkoutRetriever.legacyApiHelper")
  public static void injectLegacyApiHelper(ShareWorkoutRetriever instance,
      LegacyApiHelper legacyApiHelper) {
    instance.legacyApiHelper = legacyApiHelper;
  }

  @InjectedFieldSignature("com.velvadex.android.dal.workouts.ShareWorkoutRetriever.shareWorkoutRequestProvider")
  public static void injectShareWorkoutRequestProvider(ShareWorkoutRetriever instance,
      Provider<ShareWorkoutRetriever.ShareWorkoutRequest> shareWorkoutRequestProvider) {
    // Replaces any earlier provider, so injecting twice keeps only the latest one.
    instance.shareWorkoutRequestProvider = shareWorkoutRequestProvider;
  }
}
