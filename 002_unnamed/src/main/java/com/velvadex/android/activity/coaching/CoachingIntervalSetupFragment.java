/*
 * Lets the user edit the interval coaching settings. onCreateViewSafe builds five setting rows:
 * four timed rows open a duration dialog and the repetitions row opens a count picker.
 * onResumeSafe loads the settings into coachingSettings. Each dialog result writes into that same
 * object and calls updateViews, which redraws every row and the total. coachingSettings stays null
 * until the first load finishes, so the dialog openers and onPauseSafe return early until then.
 * The Interval enum maps each timed row to its getter and setter, so one dialog path serves all
 * four rows.
 */
package com.velvadex.android.activity.coaching;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velvadex.android.R;
import com.velvadex.android.activity.components.SettingItem.SettingItem;
import com.velvadex.android.activity.dialog.DurationDialog;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.settings.voice.CoachingSettings;
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource;
import com.velvadex.core.di.scope.ForApplication;

import javax.inject.Inject;

/**
 * The interval coaching's schedule: a warm-up, then repetitions of a high intensity (on) and a low
 * intensity (off) interval, then a cool-down; the header gives the whole length. The settings are
 * loaded on resume and saved on pause, as the coaching set-up does.
 */
public class CoachingIntervalSetupFragment extends BaseFragment {

    /**
     * The picker lists the counts 1 up to this, and a stored count n is marked at index n - 1.
     */
    private static final int MAX_REPETITIONS = 20;

    @ForApplication
    @Inject
    public CoachingSettingsDataSource coachingSettingsDataSource;

    @Inject
    public DurationFormat durationFormat;

    /**
     * Shared by the dialogs, updateViews and onPauseSafe; null until the first refresh returns,
     * and replaced by each resume's load.
     */
    private CoachingSettings coachingSettings;
    private TextView header;
    private SettingItem warmup;
    private SettingItem highIntensity;
    private SettingItem lowIntensity;
    private SettingItem repetitions;
    private SettingItem cooldown;

    public static Bundle createArgs() {
        return new Bundle();
    }

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public String getAnalyticsKey() {
        return "settings_coaching_intervals";
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coachingintervalsetup, container, false);
        getHostActivity().setContentTitle(R.string.schedule);
        header = view.findViewById(R.id.header);
        warmup = row(view, R.id.warmup, R.string.warmup, Interval.WARMUP);
        highIntensity = row(view, R.id.highIntensity, R.string.highIntensity, Interval.ON);
        lowIntensity = row(view, R.id.lowIntensity, R.string.lowIntensity, Interval.OFF);
        cooldown = row(view, R.id.cooldown, R.string.cooldown, Interval.COOLDOWN);
        repetitions = view.findViewById(R.id.repetitions);
        repetitions.setTitleText(R.string.repetitions);
        repetitions.setOnClickListener(v -> showRepetitionsDialog());
        return view;
    }

    /**
     * Binds one timed row: sets its title and makes a tap open the duration dialog. The row's
     * Interval is captured in the listener, so the shared dialog code knows which setting to read
     * and write.
     */
    private SettingItem row(View view, int id, int title, final Interval interval) {
        SettingItem item = view.findViewById(id);
        item.setTitleText(title);
        item.setOnClickListener(v -> showDurationDialog(interval));
        return item;
    }

    @Override
    public void onResumeSafe() {
        // Loads the settings through an ExecutorTask; onPostExecute stores them and fills the
        // rows, so before that the rows show only their titles.
        new ExecutorTask<Void, Void, CoachingSettings>() {
            @Override
            protected CoachingSettings onExecute(Void... params) {
                return coachingSettingsDataSource.refresh();
            }

            @Override
            protected void onPostExecute(CoachingSettings settings) {
                coachingSettings = settings;
                updateViews();
            }
        }.execute();
    }

    @Override
    public void onPauseSafe() {
        // Captures the current object so that the save task writes this one even if a later resume
        // replaces the field; with nothing loaded there is nothing to save.
        final CoachingSettings settings = coachingSettings;
        if (settings == null) {
            return;
        }
        new ExecutorTask<Void, Void, Void>() {
            @Override
            protected Void onExecute(Void... params) {
                coachingSettingsDataSource.save(settings);
                return null;
            }
        }.execute();
    }

    /**
     * Expects coachingSettings to be loaded. It is called only from the load's result and from
     * dialog results, and the null checks keep the dialogs from opening before the load.
     */
    private void updateViews() {
        CoachingSettings settings = coachingSettings;
        warmup.setSettingText(durationFormat.formatShort(settings.getIntervalWarmupSec()));
        highIntensity.setSettingText(durationFormat.formatShort(settings.getIntervalOnSec()));
        lowIntensity.setSettingText(durationFormat.formatShort(settings.getIntervalOffSec()));
        repetitions.setSettingText(String.valueOf(settings.getIntervalRepetitions()));
        cooldown.setSettingText(durationFormat.formatShort(settings.getIntervalCooldownSec()));
        // Total seconds are the warm-up, plus each repetition's on and off, plus the cool-down.
        // For example, 300 warm-up, 8 × (60 on + 90 off) and 300 cool-down gives 300 + 1200 + 300
        // = 1800 before formatting.
        int total = settings.getIntervalWarmupSec()
                + settings.getIntervalRepetitions() * (settings.getIntervalOnSec() + settings.getIntervalOffSec())
                + settings.getIntervalCooldownSec();
        header.setText(getString(R.string.intervalTotalDuration, durationFormat.formatShort(total)));
    }

    private void showDurationDialog(final Interval interval) {
        if (coachingSettings == null) {
            return;
        }
        // The on and off intervals pass 15 as the first argument and the warm-up and cool-down
        // pass 0; the second argument is the interval's current seconds, read through the enum.
        DurationDialog dialog = DurationDialog.newInstance(interval == Interval.ON || interval == Interval.OFF ? 15 : 0,
                interval.get(coachingSettings), true);
        dialog.setListener(new DurationDialog.DurationDialogListener() {
            @Override
            public void onResult(int seconds) {
                // Changes only the in-memory settings; they are written out when onPauseSafe saves
                // them.
                interval.set(coachingSettings, seconds);
                updateViews();
            }
        });
        dialog.show(getParentFragmentManager(), "DurationDialog");
    }

    private void showRepetitionsDialog() {
        if (coachingSettings == null) {
            return;
        }
        // Labels "1" to "20"; index i stands for i + 1 repetitions.
        String[] counts = new String[MAX_REPETITIONS];
        for (int i = 0; i < MAX_REPETITIONS; i++) {
            counts[i] = String.valueOf(i + 1);
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.repetitions)
                .setSingleChoiceItems(counts, coachingSettings.getIntervalRepetitions() - 1, (dialog, which) -> {
                    // Turns the picked index back into a count, redraws the rows and total, and
                    // closes the picker on the first pick.
                    coachingSettings.setIntervalRepetitions(which + 1);
                    updateViews();
                    dialog.dismiss();
                })
                .show();
    }

    /** The schedule's timed parts and where the coaching settings keep each. */
    private enum Interval {
        WARMUP, ON, OFF, COOLDOWN;

        /**
         * COOLDOWN is reached through default in both switches, so a constant added without its
         * own case would read and write the cool-down.
         */
        int get(CoachingSettings settings) {
            switch (this) {
                case WARMUP: return settings.getIntervalWarmupSec();
                case ON: return settings.getIntervalOnSec();
                case OFF: return settings.getIntervalOffSec();
                default: return settings.getIntervalCooldownSec();
            }
        }

        void set(CoachingSettings settings, int seconds) {
            switch (this) {
                case WARMUP: settings.setIntervalWarmupSec(seconds); break;
                case ON: settings.setIntervalOnSec(seconds); break;
                case OFF: settings.setIntervalOffSec(seconds); break;
                default: settings.setIntervalCooldownSec(seconds); break;
            }
        }
    }
}
