package com.velvadex.android.activity.settings.workoutsettings.voicefeedback;

/**
 * Entry point the component exposes to inject VoiceFeedbackFragment.
 */
public interface VoiceFeedbackFragment_GeneratedInjector {
    void injectVoiceFeedbackFragment(VoiceFeedbackFragment fragment);
}
