/*
 * Holds one static setter for each injected field of CoachingSetupFragment. The injection code
 * calls each setter with the fragment and the dependency it resolved, and the setter assigns the
 * field directly, so those fields cannot be private. Each @InjectedFieldSignature names, by its
 * fully qualified name, the field that its method fills. The private constructor means the class
 * is used only through its static methods.
 */
package com.velvadex.android.activity.coaching;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.voice.VoiceFeedbackManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets CoachingSetupFragment's own injected fields, in the form Dagger generates (the graph's
 * fragment component sets its BaseFragment fields first).
 */
public final class CoachingSetupFragment_MembersInjector {

  private CoachingSetupFragment_MembersInjector() {
  }

  /**
   * Assigns the value as given, with no null check; until this runs the fragment's field is null,
   * so the fragment must not use it before injection.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.coaching.CoachingSetupFragment.voiceSettingsDataSource")
  public static void injectVoiceSettingsDataSource(CoachingSetupFragment instance,
      VoiceSettingsDataSource voiceSettingsDataSource) {
    instance.voiceSettingsDataSource = voiceSettingsDataSource;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.coaching.CoachingSetupFragment.coachingSettingsDataSource")
  public static void injectCoachingSettingsDataSource(CoachingSetupFragment instance,
      CoachingSettingsDataSource coachingSettingsDataSource) {
    instance.coachingSettingsDataSource = coachingSettingsDataSource;
  }

  /**
   * Each setter touches only its own field, so the order in which they are called does not matter
   * here.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.coaching.CoachingSetupFragment.userManager")
  public static void injectUserManager(CoachingSetupFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.coaching.CoachingSetupFragment.durationFormat")
  public static void injectDurationFormat(CoachingSetupFragment instance, DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.coaching.CoachingSetupFragment.distanceFormat")
  public static void injectDistanceFormat(CoachingSetupFragment instance, DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.coaching.CoachingSetupFragment.paceSpeedFormat")
  public static void injectPaceSpeedFormat(CoachingSetupFragment instance, PaceSpeedFormat paceSpeedFormat) {
    instance.paceSpeedFormat = paceSpeedFormat;
  }

  /**
   * The signature string and the assigned field must name the same member; a rename of the
   * fragment's field has to change both.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.coaching.CoachingSetupFragment.voiceFeedbackManager")
  public static void injectVoiceFeedbackManager(CoachingSetupFragment instance,
      VoiceFeedbackManager voiceFeedbackManager) {
    instance.voiceFeedbackManager = voiceFeedbackManager;
  }
}
