/*
 * Fills the dependency fields of a PersonalizationUserFragment from thirteen raw Providers passed
 * to create, the only public way to build this injector. On each injectMembers call it calls get()
 * on eleven of them and casts each value. It assigns the six inherited base-fragment fields first
 * through BaseFragment_MembersInjector, then this fragment's own fields through the static
 * setters. The unaccepted-consents task and the privacy-consent dialog are handed over as Provider
 * objects, so the fragment can ask for them later. The dispatcher field holds a Provider whose
 * get() yields a DispatcherProvider object.
 */
package com.velvadex.android.activity.login.view;

import android.content.Context;

import com.velvadex.android.activity.dataprivacy.PrivacyConsentSaveFailureAlertDialogFragment;
import com.velvadex.android.activity.format.HeightFormat;
import com.velvadex.android.activity.format.WeightFormat;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dataprivacy.GetUnacceptedConsentsStatusTask;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.DispatcherProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalizationUserFragment_MembersInjector implements MembersInjector<PersonalizationUserFragment> {
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider permissionsManagerProvider;

  // Despite the name, this is a javax Provider; its get() returns the DispatcherProvider object
  // that is stored on the fragment.
  private final Provider dispatcherProvider;

  // Passed to the fragment unresolved. The name says check, while the type passed on is
  // Provider<GetUnacceptedConsentsStatusTask>.
  private final Provider checkForUnacceptedConsentsStatusTaskProvider;

  // Also passed unresolved, so the fragment receives the Provider and calls get() itself.
  private final Provider privacyConsentSaveFailureAlertDialogFragmentProvider;

  private final Provider heightFormatProvider;

  private final Provider weightFormatProvider;

  private final Provider imageCacheProvider;

  // All thirteen parameters are raw Provider stored by position, so create's argument order must
  // match this list; a swap, for example height and weight formats, compiles and fails only at a
  // cast.
  private PersonalizationUserFragment_MembersInjector(
      Provider appContextProvider,
      Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider permissionsManagerProvider,
      Provider dispatcherProvider,
      Provider checkForUnacceptedConsentsStatusTaskProvider,
      Provider privacyConsentSaveFailureAlertDialogFragmentProvider,
      Provider heightFormatProvider,
      Provider weightFormatProvider,
      Provider imageCacheProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.checkForUnacceptedConsentsStatusTaskProvider = checkForUnacceptedConsentsStatusTaskProvider;
    this.privacyConsentSaveFailureAlertDialogFragmentProvider = privacyConsentSaveFailureAlertDialogFragmentProvider;
    this.heightFormatProvider = heightFormatProvider;
    this.weightFormatProvider = weightFormatProvider;
    this.imageCacheProvider = imageCacheProvider;
  }

  public static MembersInjector<PersonalizationUserFragment> create(
      Provider appContextProvider,
      Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider permissionsManagerProvider,
      Provider dispatcherProvider,
      Provider checkForUnacceptedConsentsStatusTaskProvider,
      Provider privacyConsentSaveFailureAlertDialogFragmentProvider,
      Provider heightFormatProvider,
      Provider weightFormatProvider,
      Provider imageCacheProvider) {
    return new PersonalizationUserFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, permissionsManagerProvider, dispatcherProvider, checkForUnacceptedConsentsStatusTaskProvider, privacyConsentSaveFailureAlertDialogFragmentProvider, heightFormatProvider, weightFormatProvider, imageCacheProvider);
  }

  // Each get() happens during this call, except for the two providers handed over unresolved. A
  // provider that returns a fresh object per call gives each fragment its own instance.
  @Override
  public void injectMembers(PersonalizationUserFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    injectPermissionsManager(instance, (PermissionsManager) permissionsManagerProvider.get());
    // Resolves dispatcherProvider once and stores the resulting DispatcherProvider; the fragment
    // never sees the javax Provider wrapper.
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    // No get() or cast: the raw field is passed where a typed Provider is expected, an unchecked
    // conversion the class annotation suppresses.
    injectCheckForUnacceptedConsentsStatusTaskProvider(instance, checkForUnacceptedConsentsStatusTaskProvider);
    injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(instance, privacyConsentSaveFailureAlertDialogFragmentProvider);
    injectHeightFormat(instance, (HeightFormat) heightFormatProvider.get());
    injectWeightFormat(instance, (WeightFormat) weightFormatProvider.get());
    injectImageCache(instance, (ImageCache) imageCacheProvider.get());
  }

  // Public static setters like this one write the fragment's fields directly, so those fields must
  // be visible from this package.
  public static void injectPermissionsManager(PersonalizationUserFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectDispatcherProvider(PersonalizationUserFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  // Stores the Provider itself; the fragment obtains a task from it at each get(), at whatever
  // time it chooses.
  public static void injectCheckForUnacceptedConsentsStatusTaskProvider(
      PersonalizationUserFragment instance,
      Provider<GetUnacceptedConsentsStatusTask> checkForUnacceptedConsentsStatusTaskProvider) {
    instance.checkForUnacceptedConsentsStatusTaskProvider = checkForUnacceptedConsentsStatusTaskProvider;
  }

  // Same as the task provider: the fragment gets a dialog fragment only when it calls get().
  public static void injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(
      PersonalizationUserFragment instance,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider) {
    instance.privacyConsentSaveFailureAlertDialogFragmentProvider = privacyConsentSaveFailureAlertDialogFragmentProvider;
  }

  public static void injectHeightFormat(PersonalizationUserFragment instance,
      HeightFormat heightFormat) {
    instance.heightFormat = heightFormat;
  }

  public static void injectWeightFormat(PersonalizationUserFragment instance,
      WeightFormat weightFormat) {
    instance.weightFormat = weightFormat;
  }

  // Takes the already-resolved cache; the fragment keeps the object, not its provider.
  public static void injectImageCache(PersonalizationUserFragment instance, ImageCache imageCache) {
    instance.imageCache = imageCache;
  }
}
