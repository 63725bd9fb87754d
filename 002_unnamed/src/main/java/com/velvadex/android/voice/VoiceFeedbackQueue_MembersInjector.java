/*
 * Sets the two audio dependencies of an existing VoiceFeedbackQueue from javax Providers. create
 * wraps the Providers, and injectMembers resolves each one and writes it through a public static
 * method. VoiceFeedbackQueue_Factory also calls those static methods directly.
 */
package com.velvadex.android.voice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceFeedbackQueue_MembersInjector implements MembersInjector<VoiceFeedbackQueue> {
  private final Provider<TextToSpeechManager> textToSpeechManagerProvider;

  private final Provider<RawAudioManager> rawAudioManagerProvider;

  private VoiceFeedbackQueue_MembersInjector(
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<RawAudioManager> rawAudioManagerProvider) {
    this.textToSpeechManagerProvider = textToSpeechManagerProvider;
    this.rawAudioManagerProvider = rawAudioManagerProvider;
  }

  public static MembersInjector<VoiceFeedbackQueue> create(
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<RawAudioManager> rawAudioManagerProvider) {
    return new VoiceFeedbackQueue_MembersInjector(textToSpeechManagerProvider, rawAudioManagerProvider);
  }

  /**
   * Resolves the Providers only when called, text-to-speech first. If that get() throws, the raw
   * audio field is left unchanged. Neither static method checks for null.
   */
  @Override
  public void injectMembers(VoiceFeedbackQueue instance) {
    injectTextToSpeechManager(instance, textToSpeechManagerProvider.get());
    injectRawAudioManager(instance, rawAudioManagerProvider.get());
  }

  public static void injectTextToSpeechManager(VoiceFeedbackQueue instance,
      TextToSpeechManager textToSpeechManager) {
    instance.textToSpeechManager = textToSpeechManager;
  }

  public static void injectRawAudioManager(VoiceFeedbackQueue instance,
      RawAudioManager rawAudioManager) {
    instance.rawAudioManager = rawAudioManager;
  }
}
