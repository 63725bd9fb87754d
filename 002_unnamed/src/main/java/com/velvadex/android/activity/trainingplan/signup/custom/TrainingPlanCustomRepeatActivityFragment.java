/*
 * Builds the repeat screen in code instead of from a layout, reading its starting state from the
 * argument bundle that createArgs fills. It keeps four working values in fields: frequency, a
 * Sunday-first array of seven weekday flags, the end date, and a count of weekday toggles. A radio
 * group, seven check boxes and a date picker each change one of these values. The Done button
 * copies them into a result intent under the same keys, so callers read the result with the keys
 * they used for the arguments.
 */
package com.velvadex.android.activity.trainingplan.signup.custom;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.trainingplan.TrainingPlanUtil;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.config.BaseFragment;
import com.ua.zenvenix.LocalDate;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import unnamed.RepeatFrequency;

/**
 * Chooses how a custom training plan repeats: once, weekly or every two weeks, on which weekdays
 * (Sunday first), and until when. The choice goes back to the caller as the result
 * (ARG_WEEK_DAYS, ARG_FREQUENCY, ARG_PLAN_END_DATE, NUM_WEEKDAY_INTERACTIONS).
 */
public class TrainingPlanCustomRepeatActivityFragment extends BaseFragment {

    /**
     * ARG_PLAN_END_DATE, ARG_FREQUENCY and ARG_WEEK_DAYS are used both for the incoming arguments
     * and for the outgoing result.
     */
    private static final String ARG_PLAN_START_DATE = "ARG_PLAN_START_DATE";
    private static final String ARG_PLAN_END_DATE = "ARG_PLAN_END_DATE";
    private static final String ARG_PLAN_MAX_END_DATE = "ARG_PLAN_MAX_END_DATE";
    private static final String ARG_FREQUENCY = "ARG_FREQUENCY";
    private static final String ARG_WEEK_DAYS = "ARG_WEEK_DAYS";
    private static final String ARG_IS_EDIT = "ARG_IS_EDIT";
    private static final String NUM_WEEKDAY_INTERACTIONS = "NUM_WEEKDAY_INTERACTIONS";

    private LocalDate startDate;
    private LocalDate endDate;
    private LocalDate maxEndDate;
    private RepeatFrequency frequency;
    private boolean[] weekDays;
    private int weekdayInteractions;

    /**
     * The dates go in as Parcelables and the frequency as a Serializable. weekDays is expected as
     * seven Sunday-first flags.
     */
    public static Bundle createArgs(LocalDate startDate, LocalDate endDate, LocalDate maxEndDate,
                                    RepeatFrequency frequency, boolean[] weekDays, boolean isEdit) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PLAN_START_DATE, startDate);
        args.putParcelable(ARG_PLAN_END_DATE, endDate);
        args.putParcelable(ARG_PLAN_MAX_END_DATE, maxEndDate);
        args.putSerializable(ARG_FREQUENCY, frequency);
        args.putBooleanArray(ARG_WEEK_DAYS, weekDays);
        args.putBoolean(ARG_IS_EDIT, isEdit);
        return args;
    }

    @Override
    public String getAnalyticsKey() {
        return "training_plan_custom_repeat";
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getHostActivity() != null) {
            getHostActivity().setContentTitle(getString(R.string.tp_repeat_title));
        }
        // With no arguments every read below yields null, so the defaults that follow apply and
        // the end date stays unset.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        startDate = args.getParcelable(ARG_PLAN_START_DATE);
        endDate = args.getParcelable(ARG_PLAN_END_DATE);
        maxEndDate = args.getParcelable(ARG_PLAN_MAX_END_DATE);
        frequency = (RepeatFrequency) args.getSerializable(ARG_FREQUENCY);
        // A missing frequency falls back to weekly, which checks the weekly option.
        if (frequency == null) {
            frequency = RepeatFrequency.WEEKLY;
        }
        weekDays = args.getBooleanArray(ARG_WEEK_DAYS);
        // An array shorter than seven is replaced by seven unchecked days, so the indexes 0 to 6
        // used below never go out of range. A longer array is kept, and only its first seven
        // entries are shown.
        if (weekDays == null || weekDays.length < 7) {
            weekDays = new boolean[7];
        }

        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        RadioGroup frequencyGroup = new RadioGroup(inflater.getContext());
        final RepeatFrequency[] frequencies = {RepeatFrequency.ONCE, RepeatFrequency.WEEKLY, RepeatFrequency.BI_WEEKLY};
        int[] labels = {R.string.tp_repeat_once, R.string.tp_repeat_weekly, R.string.tp_repeat_bi_weekly};
        for (int i = 0; i < frequencies.length; i++) {
            RadioButton option = new RadioButton(inflater.getContext());
            // RadioGroup tracks the checked button by id, so each option needs a unique id for the
            // group to keep exactly one checked.
            option.setId(View.generateViewId());
            option.setText(labels[i]);
            option.setTag(frequencies[i]);
            frequencyGroup.addView(option);
            // Checking happens before the group listener is attached, so the initial selection
            // does not run it. If the frequency is not one of the three options, no option starts
            // checked.
            if (frequencies[i] == frequency) {
                option.setChecked(true);
            }
        }
        // The tag set on each option maps the checked id back to its RepeatFrequency.
        frequencyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View checked = group.findViewById(checkedId);
                if (checked != null) {
                    frequency = (RepeatFrequency) checked.getTag();
                }
            }
        });
        root.addView(frequencyGroup);

        // Sunday first, the order the callers' week arrays use.
        String[] dayNames = new DateFormatSymbols().getWeekdays();
        // getWeekdays is indexed by Calendar day constants with an unused slot 0. Since
        // Calendar.SUNDAY is 1, i = 0 reads Sunday and i = 6 reads Saturday, in the default
        // locale.
        for (int i = 0; i < 7; i++) {
            final int index = i;
            CheckBox day = new CheckBox(inflater.getContext());
            day.setText(dayNames[Calendar.SUNDAY + i]);
            day.setChecked(weekDays[i]);
            day.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    weekDays[index] = isChecked;
                    // Every toggle counts, on or off, so checking and then unchecking Monday adds
                    // 2. The initial setChecked above runs before the listener exists, so it adds
                    // nothing.
                    weekdayInteractions++;
                }
            });
            root.addView(day);
        }

        final TextView endDateView = new TextView(inflater.getContext());
        showEndDate(endDateView);
        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the current end date.
                Calendar shown = DateTime.getCalenderFromDateTime(new DateTime(endDate));
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.TrainingPlanDialog,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // DatePicker reports a zero-based month, which is passed to
                                // LocalDate unchanged.
                                endDate = new LocalDate(year, month, dayOfMonth);
                                showEndDate(endDateView);
                            }
                        },
                        shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
                // The picker is limited to dates from the start date up to the maximum end date,
                // and each limit is set only when that date is known.
                if (startDate != null) {
                    dialog.getDatePicker().setMinDate(DateTime.getCalenderFromDateTime(new DateTime(startDate)).getTimeInMillis());
                }
                if (maxEndDate != null) {
                    dialog.getDatePicker().setMaxDate(DateTime.getCalenderFromDateTime(new DateTime(maxEndDate)).getTimeInMillis());
                }
                dialog.show();
            }
        });
        root.addView(endDateView);

        Button done = new Button(inflater.getContext());
        done.setText(R.string.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // endDate may be null here when no date was passed in or picked.
                Intent result = new Intent();
                result.putExtra(ARG_WEEK_DAYS, weekDays);
                result.putExtra(ARG_FREQUENCY, frequency);
                result.putExtra(ARG_PLAN_END_DATE, endDate);
                result.putExtra(NUM_WEEKDAY_INTERACTIONS, weekdayInteractions);
                // The result carries RESULT_OK with the current field values, whether or not
                // anything was changed.
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
        root.addView(done);
        return root;
    }

    private void showEndDate(TextView endDateView) {
        // The end date text is empty until an end date exists; otherwise the formatted date is
        // placed into the tp_repeat_end_date string.
        endDateView.setText(endDate == null ? "" : String.format(getString(R.string.tp_repeat_end_date),
                TrainingPlanUtil.formatCalendar(endDate)));
    }
}
