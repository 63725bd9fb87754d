/*
 * Passes picker results back into a workout edit fragment by calling static handlers on that
 * fragment's listener classes. Only pace results look at callbackType; privacy and start-time
 * results always go to the WorkoutEditFragmentOld handlers.
 */
package com.velvadex.android.activity.workout.edit;

import com.velvadex.android.config.BaseFragment;
import com.ua.zenvenix.privacy.Privacy;

import unnamed.PaceResultListener;
import unnamed.PrivacySelectionListener;
import unnamed.StartTimeListener;

public final class WorkoutEditCallbacks implements PaceResultListener, StartTimeListener, PrivacySelectionListener {
    // 0 targets WorkoutEditFragmentOld, any other value WorkoutEditFragment
    public final byte callbackType;
    public final BaseFragment fragment;

    public WorkoutEditCallbacks(BaseFragment baseFragment, byte b) {
        this.callbackType = b;
        this.fragment = baseFragment;
    }

    @Override // unnamed.PrivacySelectionListener
    public void onPrivacySelected(Privacy.PrivacyLevel level) {
        WorkoutEditFragmentOld.PrivacyOnClickListener.applyPrivacyChange((WorkoutEditFragmentOld) this.fragment, level);
    }

    @Override // unnamed.PaceResultListener
    public void onResult(double d) {
        switch (this.callbackType) {
            case 0:
                WorkoutEditFragmentOld.PaceOnClickListener.applyPaceChange((WorkoutEditFragmentOld) this.fragment, d);
                return;
            default:
                WorkoutEditFragment.PaceOnClickListener.applyPaceSelection((WorkoutEditFragment) this.fragment, d);
                return;
        }
    }

    /**
     * Hands both ints unchanged to the old fragment's start-time handler; like privacy, it
     * requires a WorkoutEditFragmentOld regardless of callbackType.
     */
    public void onStartTimeSet(int i, int i2) {
        WorkoutEditFragmentOld.StartTimeOnClickListener.applyStartTime((WorkoutEditFragmentOld) this.fragment, i, i2);
    }
}
