/*
 * One listener object is created per picker, carrying a byte mode and the fragment it serves. Each
 * onResult or onValue call passes that fragment and the picked value to a static handler on
 * CoachingSetupFragment's nested frequency or goal listener classes. The same mode is read by all
 * three callbacks, but each callback has its own table of modes, so a mode counts only for the
 * callback types it appears in.
 */
package com.velvadex.android.activity.settings.workoutsettings.coaching.fragment;

import java.io.Serializable;

import unnamed.DoubleResultListener;
import unnamed.IntResultListener;
import unnamed.PickerListener;
import unnamed.SelectionListener;
import unnamed.ValueListener;

// Routes picker callbacks to the fragment's handlers; the mode picks which handler runs.
public final class CoachingSetupListener implements PickerListener, IntResultListener, DoubleResultListener, ValueListener, SelectionListener {
    /**
     * Modes used are 0 and 4 for int results, 3 for double results, and 1 and 2 for serialized
     * values; any other value falls to that callback's "other goal" handler.
     */
    public final byte mode;
    public final CoachingSetupFragment fragment;

    public CoachingSetupListener(CoachingSetupFragment coachingSetupFragment, byte b) {
        this.mode = b;
        this.fragment = coachingSetupFragment;
    }

    @Override
    public final void onResult(int i) {
        CoachingSetupFragment coachingSetupFragment = this.fragment;
        // Mode 0 goes to the frequency handler and mode 4 to the goal handler; every other mode,
        // including 1, 2 and 3, ends in onOtherGoalIntResult.
        switch (this.mode) {
            case 0:
                CoachingSetupFragment.MyFrequencyOnClickListener.onFrequencyIntResult(coachingSetupFragment, i);
                return;
            case 4:
                CoachingSetupFragment.MyGoalOnClickListener.onGoalIntResult(coachingSetupFragment, i);
                return;
            default:
                CoachingSetupFragment.MyGoalOnClickListener.onOtherGoalIntResult(coachingSetupFragment, i);
                return;
        }
    }

    @Override
    public final void onResult(double d) {
        CoachingSetupFragment coachingSetupFragment = this.fragment;
        // Only mode 3 reaches onGoalDoubleResult; a listener built with mode 0 that receives 2.5
        // ends in onOtherGoalDoubleResult.
        switch (this.mode) {
            case 3:
                CoachingSetupFragment.MyGoalOnClickListener.onGoalDoubleResult(coachingSetupFragment, d);
                return;
            default:
                CoachingSetupFragment.MyGoalOnClickListener.onOtherGoalDoubleResult(coachingSetupFragment, d);
                return;
        }
    }

    @Override
    public final void onValue(Serializable serializable) {
        CoachingSetupFragment coachingSetupFragment = this.fragment;
        // The value must be a Double: another type throws ClassCastException here, and null passes
        // the cast but throws NullPointerException at doubleValue below.
        Double d = (Double) serializable;
        switch (this.mode) {
            case 1:
                CoachingSetupFragment.MyFrequencyOnClickListener.onFrequencyValue(coachingSetupFragment, d.doubleValue());
                return;
            case 2:
                CoachingSetupFragment.MyGoalOnClickListener.onGoalValue(coachingSetupFragment, d.doubleValue());
                return;
            default:
                CoachingSetupFragment.MyGoalOnClickListener.onOtherGoalValue(coachingSetupFragment, d.doubleValue());
                return;
        }
    }
}
