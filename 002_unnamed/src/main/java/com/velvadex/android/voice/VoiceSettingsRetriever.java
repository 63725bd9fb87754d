/*
 * Reloads the voice, feedback and coaching settings into fields of the shared
 * VoiceFeedbackManager, then fills in state that depends on them. That state is cached heart rate
 * zones for heart-rate coaching, a one-time change to the split settings when form coaching is on,
 * and the training plan coach state for plan coaching. onSuccess calls the subclass's onLoaded and
 * then clear; onError logs and clears without calling onLoaded. The manager must already be
 * injected, because the constructor reads its dispatcherProvider.
 */
package com.velvadex.android.voice;

import android.os.Parcelable;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.settings.voice.CoachingSettings;
import com.velvadex.android.dal.settings.voice.CoachingType;
import com.velvadex.android.trainingplan.TrainingPlanSettings;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.heartrate.HeartRateZones;
import com.ua.zenvenix.heartrate.HeartRateZonesListRef;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionRef;

import unnamed.ActivityTypeException;
import unnamed.BaseWorkTask;
import unnamed.CachePolicy;
import kotlin.coroutines.Continuation;
import unnamed.TrainingPlanRefUtils;
import unnamed.TrainingPlanSessionManagerImpl;

/**
 * Retrieves voice settings in a background thread
 */
public abstract class VoiceSettingsRetriever extends BaseWorkTask<Void, Void> {

    final VoiceFeedbackManager voiceFeedbackManager;

    public VoiceSettingsRetriever(VoiceFeedbackManager voiceFeedbackManager){
        // Reads the manager's dispatcherProvider immediately. If the manager has not been injected
        // yet, null reaches BaseWorkTask.
        super(voiceFeedbackManager.dispatcherProvider);
        this.voiceFeedbackManager = voiceFeedbackManager;
    }

	@Override
    public Object doWork(Void params, Continuation<? super Void> cb){
        // get voice characteristics
        voiceFeedbackManager.voiceSettings = voiceFeedbackManager.voiceSettingsDataSource.refresh();
        voiceFeedbackManager.feedbackSettings = voiceFeedbackManager.feedbackSettingsDataSource.refresh();
        voiceFeedbackManager.coachingSettings = voiceFeedbackManager.coachingSettingsDataSource.refresh();

        // Fetches zones only when none are cached and the coaching type is GOAL_HEART_RATE_ZONE. A
        // null or empty result leaves the cache empty, so the next run tries again; once zones are
        // cached, later runs skip the fetch.
        if (VoiceFeedbackManager.getCachedHrZones(voiceFeedbackManager) == null) {
            CoachingSettings coachingSettings = voiceFeedbackManager.coachingSettings;
            if (coachingSettings != null && coachingSettings.getType() == CoachingType.GOAL_HEART_RATE_ZONE) {
                try {
                    Parcelable.Creator<HeartRateZonesListRef> creator = HeartRateZonesListRef.CREATOR;
                    HeartRateZonesListRef.HeartRateZonesRefBuilder builder = new HeartRateZonesListRef.HeartRateZonesRefBuilder();
                    String userId = voiceFeedbackManager.userManager.getCurrentUser().getId();
                    // The zone list is requested for the current user's id, passed as the "user"
                    // parameter of the list reference.
                    builder.setParam("user", userId);
                    HeartRateZonesListRef ref = builder.build();
                    EntityList<HeartRateZones> list = voiceFeedbackManager.heartRateZonesManager.fetchHeartRateZonesList(ref);
                    if (list != null && list.getSize() > 0) {
                        // Only the first entry is cached, so a list of three zone sets yields the
                        // one at index 0.
                        HeartRateZones hrZones = list.get(0);
                        VoiceFeedbackManager.setCachedHrZones(voiceFeedbackManager, hrZones);
                    }
                } catch (Exception e) {
                    // Any failure, including a null current user, is logged and swallowed, so the
                    // split and training plan steps below still run.
                    MmfLogger.error(VoiceFeedbackManager.class, "Failed to fetch HR zones for coaching", e);
                }
            }
        }

		// Update the split settings if Form Coaching is enabled
		if (voiceFeedbackManager.voiceSettings.getFormCoachingEnabled() &&
				!voiceFeedbackManager.feedbackSettings.getHasDisabledStrideLengthAndCadenceSplits()) {
			// Setting the flag makes this a one-time change. Later runs skip this block, so
			// cadence or stride length splits the user turns back on stay on.
			voiceFeedbackManager.feedbackSettings.setHasDisabledStrideLengthAndCadenceSplits(true);
			voiceFeedbackManager.feedbackSettings.setCurrCadenceEnabled(false);
			voiceFeedbackManager.feedbackSettings.setCurrStrideLengthEnabled(false);
		}
		// Saved on every run, whether or not the block above changed anything.
		voiceFeedbackManager.feedbackSettingsDataSource.save(voiceFeedbackManager.feedbackSettings);

        CoachingSettings coachingSettings = voiceFeedbackManager.coachingSettings;
        if( coachingSettings != null && coachingSettings.getType() == CoachingType.GOAL_TRAINING_PLAN ) {
            // retrieve the current training plan hRef
            if( VoiceFeedbackManager.getTrainingPlanCoachState(voiceFeedbackManager).get() == null ) {
                // Reached only when plan coaching is active and no coach state is held yet. A null
                // or empty saved hRef skips the lookup.
                TrainingPlanSettings tpSettings = TrainingPlanSettings.getInstance(voiceFeedbackManager.context);
                String hRef = tpSettings.getCurrentSessionHRef();
                if( hRef != null && hRef.length() > 0 ) {
                    // The reference carries both the id parsed from the hRef, converted to a
                    // string, and the hRef itself.
                    TrainingPlanSessionRef tpRef = new TrainingPlanSessionRef(String.valueOf(TrainingPlanRefUtils.parseId(hRef)), hRef);
                    try {
                        CachePolicy cachePolicy = CachePolicy.CACHE_ONLY;
                        // The cast requires tpSessionManager to be a
                        // TrainingPlanSessionManagerImpl. A ClassCastException here is not caught
                        // by the ActivityTypeException handler below.
                        TrainingPlanSession session = ((TrainingPlanSessionManagerImpl) voiceFeedbackManager.tpSessionManager).getResource(tpRef, cachePolicy, false);
                        // onRecording runs only when publishTrainingPlanCoachState returns true
                        // for the loaded session.
                        if( voiceFeedbackManager.publishTrainingPlanCoachState(session) ) {
                            voiceFeedbackManager.onRecording();
                        }
                    } catch (ActivityTypeException e) {
                        // activity type exceptions are only printed
                        e.printStackTrace();
                    }
                }
            }
        }

        // The task has a Void result, so null is the only value it returns.
        return null;
    }

	@Override
	public void onSuccess(Void integer){
		// onLoaded is called only on success, and before clear.
		onLoaded();
		clear();
	}

	@Override
	public void onError(Exception e){
		// Logged with VoiceFeedbackManager as the class. Settings fields that doWork assigned
		// before the failure keep their new values.
		MmfLogger.error(VoiceFeedbackManager.class, "MyVoiceSettingsRetriever Error", e);
		clear();
	}

    public abstract void onLoaded();
}
