/*
 * Builds VoiceFeedbackQueue objects in two steps. It first runs a plain no-argument construction,
 * then assigns fields through the static methods of VoiceFeedbackQueue_MembersInjector, setting
 * the text-to-speech manager before the raw audio manager.
 */
package com.velvadex.android.voice;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VoiceFeedbackQueue_Factory implements Factory<VoiceFeedbackQueue> {
  private final Provider<TextToSpeechManager> textToSpeechManagerProvider;

  private final Provider<RawAudioManager> rawAudioManagerProvider;

  private VoiceFeedbackQueue_Factory(Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<RawAudioManager> rawAudioManagerProvider) {
    this.textToSpeechManagerProvider = textToSpeechManagerProvider;
    this.rawAudioManagerProvider = rawAudioManagerProvider;
  }

  @Override
  public VoiceFeedbackQueue get() {
    // Every get() constructs a new queue and calls both Providers again. Queues share audio
    // managers only if those Providers return shared objects.
    VoiceFeedbackQueue instance = newInstance();
    VoiceFeedbackQueue_MembersInjector.injectTextToSpeechManager(instance, textToSpeechManagerProvider.get());
    VoiceFeedbackQueue_MembersInjector.injectRawAudioManager(instance, rawAudioManagerProvider.get());
    return instance;
  }

  public static VoiceFeedbackQueue_Factory create(
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<RawAudioManager> rawAudioManagerProvider) {
    return new VoiceFeedbackQueue_Factory(textToSpeechManagerProvider, rawAudioManagerProvider);
  }

  public static VoiceFeedbackQueue newInstance() {
    return new VoiceFeedbackQueue();
  }
}
