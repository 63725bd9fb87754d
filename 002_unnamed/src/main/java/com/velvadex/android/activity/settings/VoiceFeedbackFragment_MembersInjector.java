/*
 * Fills the injectable fields of a VoiceFeedbackFragment for Dagger. Eleven providers are stored
 * at construction, and injectMembers resolves each one once per call. Six values for base-class
 * fields are passed to BaseFragment_MembersInjector. After that, the fragment's own device manager
 * wrapper, distance and duration formats, text-to-speech manager and view-model factory are
 * written by the static inject methods in this class. Because those static methods only assign a
 * field, a caller can set any one of them alone without building the injector.
 */
package com.velvadex.android.activity.settings;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.voice.TextToSpeechManager;
import com.velvadex.core.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Uses the same six base-class providers, in the same order, as the settings fragment injector;
 * only the last five providers are specific to this fragment.
 */
public final class VoiceFeedbackFragment_MembersInjector implements MembersInjector<VoiceFeedbackFragment> {
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<DistanceFormat> distanceFormatProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  private final Provider<TextToSpeechManager> textToSpeechManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Stores the providers unchecked. A null one fails only when injectMembers calls get on it,
   * after every field before it has already been written into the fragment.
   */
  public VoiceFeedbackFragment_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.textToSpeechManagerProvider = textToSpeechManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Equivalent to the constructor: same eleven providers in the same order, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<VoiceFeedbackFragment> create(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new VoiceFeedbackFragment_MembersInjector(appContextProvider, analyticsProvider,
        appConfigProvider, eventBusProvider, progressControllerProvider, bellIconManagerProvider, deviceManagerWrapperProvider, distanceFormatProvider, durationFormatProvider, textToSpeechManagerProvider, viewModelFactoryProvider);
  }

  /**
   * One call makes eleven get calls, and injecting two fragments with the same injector makes
   * twenty-two. Whether those fragments end up sharing objects is decided by each provider, not
   * here.
   */
  @Override
  public void injectMembers(VoiceFeedbackFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    // Fields declared by VoiceFeedbackFragment begin here, so all six base-class fields are
    // already in place when these are set.
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    injectDistanceFormat(instance, distanceFormatProvider.get());
    injectDurationFormat(instance, durationFormatProvider.get());
    injectTextToSpeechManager(instance, textToSpeechManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the exact field written. The field cannot be private, since it is
   * assigned directly from this class. A null instance throws NullPointerException on the
   * assignment.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.settings.VoiceFeedbackFragment.deviceManagerWrapper")
  public static void injectDeviceManagerWrapper(VoiceFeedbackFragment instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  /**
   * Stores the value as given, with no null check, replacing whatever the field held before.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.settings.VoiceFeedbackFragment.distanceFormat")
  public static void injectDistanceFormat(VoiceFeedbackFragment instance,
      DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.settings.VoiceFeedbackFragment.durationFormat")
  public static void injectDurationFormat(VoiceFeedbackFragment instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  /**
   * Only the reference is assigned; nothing here starts, stops or configures the text-to-speech
   * manager.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.settings.VoiceFeedbackFragment.textToSpeechManager")
  public static void injectTextToSpeechManager(VoiceFeedbackFragment instance,
      TextToSpeechManager textToSpeechManager) {
    instance.textToSpeechManager = textToSpeechManager;
  }

  /**
   * Same one-line assignment as the other setters. It never reads the old value, so calling it
   * again simply replaces the factory, and it is the last field injectMembers sets.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.settings.VoiceFeedbackFragment.viewModelFactory")
  public static void injectViewModelFactory(VoiceFeedbackFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
