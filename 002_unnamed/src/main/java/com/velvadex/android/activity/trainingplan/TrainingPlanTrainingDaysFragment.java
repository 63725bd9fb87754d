/*
 * Lets the user choose which weekdays to train on and one long-run day, within the program's
 * minimum and maximum day counts. createArgs packs the program, the preselected day indexes and
 * the long-day index. onCreateSafe turns them into WeekDay values and builds seven checkbox rows,
 * and onCreateViewSafe wires listeners and sets the initial check state. Checkbox changes go
 * through addTrainingDay and removeTrainingDay, which also log analytics. The long-day dialog
 * offers only the currently selected days. A back press returns the days and the long day as an
 * activity result only when the count is within bounds.
 */
package com.velvadex.android.activity.trainingplan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.activity.trainingplan.dynamic.view.TrainingPlanCheckBoxItemView;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.internal.trainingplan.WeekDay;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.inject.Inject;

public class TrainingPlanTrainingDaysFragment extends BaseFragment
{
    /**
     * The first three keys are arguments read in onCreateSafe; ARG_TRAINING_DAYS and ARG_LONG_DAY
     * are result extras written by onBackPressed.
     */
    public static String ARG_TRAINING_PROGRAM = "ARG_TRAINING_PROGRAM";
    public static String ARG_SELECTED_DAYS = "ARG_SELECTED_DAYS";
    public static String ARG_SELECTED_LONG_DAY = "ARG_SELECTED_LONG_DAY";
    public static String ARG_TRAINING_DAYS = "ARG_TRAINING_DAYS";
    public static String ARG_LONG_DAY = "ARG_LONG_DAY";

    @Inject
    TrainingPlanManager trainingPlanManager;

    private TrainingPlanProgram program;
    private WeekDay selectedLongDay;
    private FrameLayout longRunDayContainer;
    private TextView trainingDaysDesc;
    /**
     * There is one row per weekday, and row index i maps to a day through
     * WeekDayHelper.getDayFromIndex, the same mapping addTrainingDay and removeTrainingDay use.
     */
    private TrainingPlanCheckBoxItemView[] checkBoxViews = new TrainingPlanCheckBoxItemView[7];
    /**
     * Holds no duplicates because addTrainingDay checks contains first, and it is re-sorted in
     * enum order after every checkbox change.
     */
    private ArrayList<WeekDay> selectedTrainingDays = new ArrayList<>();
    private TextView longRunDayView;

    /**
     * selectedDays and selectedLongday are indexes into WeekDay.values(), so 0 decodes to the
     * first constant in onCreateSafe.
     */
    public static Bundle createArgs(TrainingPlanProgram program,
                                    ArrayList<Integer> selectedDays,
                                    int selectedLongday)
    {
        Bundle args = new Bundle();
        args.putParcelable(ARG_TRAINING_PROGRAM, program);
        args.putIntegerArrayList(ARG_SELECTED_DAYS, selectedDays);
        args.putInt(ARG_SELECTED_LONG_DAY, selectedLongday);
        return args;
    }

    @Override
    public void onStartSafe()
    {
        super.onStartSafe();

        eventBus.register(this);
    }

    @Override
    public void onStopSafe()
    {
        super.onStopSafe();

        eventBus.unregister(this);
    }

    @Override
    public String getAnalyticsKey()
    {
        return "training_plan_plan_run_days";
    }

    @Override
    public boolean onOptionsItemSelectedSafe(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Home button (top left)
            case android.R.id.home:
                // The up button goes through the same bounds check as the back button.
                return onBackPressed();
        }

        return false;
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState)
    {
        super.onCreateSafe(savedInstanceState);

        if (getArguments() != null)
        {
            program = getArguments().getParcelable(ARG_TRAINING_PROGRAM);
            ArrayList<Integer> selectedTrainingDaysInts = getArguments().getIntegerArrayList(ARG_SELECTED_DAYS);
            // Each int is used as an index into WeekDay.values(), so a value outside 0 to
            // values().length - 1 throws ArrayIndexOutOfBoundsException.
            for (int i : selectedTrainingDaysInts)
            {
                selectedTrainingDays.add(WeekDay.values()[i]);
            }
            selectedLongDay = WeekDay.values()[getArguments().getInt(ARG_SELECTED_LONG_DAY)];
        }

        // The rows are created once per fragment instance here and only attached to the layout in
        // onCreateViewSafe.
        for (int i = 0; i < checkBoxViews.length; i++)
        {
            final TrainingPlanCheckBoxItemView itemView = new TrainingPlanCheckBoxItemView(getContext());
            itemView.setSubHeaderVisibility(View.GONE);
            WeekDay weekDay = WeekDayHelper.getDayFromIndex(i);
            itemView.setHeaderText(WeekDayHelper.getWeekDayName(appContext, weekDay));

            checkBoxViews[i] = itemView;
        }
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_tp_training_days, container, false);

        TextView desc = (TextView) view.findViewById(R.id.tp_training_days_desc);
        // The description shows the program's default day count, and the next text shows the
        // allowed minimum and maximum.
        desc.setText(String.format(getString(R.string.tp_training_days_desc), program.getWeekDays().getDef()));
        TextView max = (TextView) view.findViewById(R.id.tp_training_days_max);
        max.setText(String.format(getString(R.string.tp_training_days_max_days), program.getWeekDaysMin(), program.getWeekDaysMax()));
        LinearLayout daysPickerContainer = (LinearLayout) view.findViewById(R.id.tp_training_days_day_picker_container);

        longRunDayContainer = (FrameLayout) view.findViewById(R.id.tp_training_days_long_day_container);
        longRunDayView = (TextView) view.findViewById(R.id.tp_training_days_long_day);
        longRunDayView.setText(WeekDayHelper.getWeekDayName(appContext, selectedLongDay));
        longRunDayContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The entries are rebuilt on each click, so the dialog lists exactly the days
                // checked at that moment, with the current long day preselected.
                final String[] selectableTrainingDays = createWeekdayValues(selectedTrainingDays);
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.tp_training_days_choose_long_day)
                        .setSingleChoiceItems(selectableTrainingDays,
                                getSelectedDayIndex(selectedLongDay, selectableTrainingDays),
                                new TrainingDaySelectDialogListener(selectableTrainingDays))
                        .create().show();

            }
        });

        for (final TrainingPlanCheckBoxItemView itemView : checkBoxViews)
        {
            itemView.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    // Finds this row's position by scanning the array; that position is the day
                    // index passed on.
                    int i = 0;
                    for (; i < checkBoxViews.length; i++)
                    {
                        if (checkBoxViews[i].equals(itemView))
                        {
                            break;
                        }
                    }

                    // Unchecking at the minimum re-checks the box, and checking a new day at the
                    // maximum unchecks it. For example, with a minimum of 3 and 3 days selected,
                    // unchecking one leaves the box checked and the list unchanged.
                    if (!isChecked && selectedTrainingDays.size() <= program.getWeekDaysMin())
                    {
                        buttonView.setChecked(true);
                    }
                    else if (isChecked && !selectedTrainingDays.contains(WeekDayHelper.getDayFromIndex(i))
                            && selectedTrainingDays.size() >= program.getWeekDaysMax())
                    {
                        buttonView.setChecked(false);
                    }

                    // Acts on the box's final state rather than isChecked, so a reverted change
                    // leaves the list as it was.
                    if (buttonView.isChecked())
                    {
                        addTrainingDay(i);
                    }
                    else
                    {
                        removeTrainingDay(i);
                    }

                    // Sorting keeps the dialog entries and the long-day fallback in
                    // removeTrainingDay in weekday order.
                    Collections.sort(selectedTrainingDays);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    itemView.tapCheckBox();
                }
            });
            daysPickerContainer.addView(itemView);
        }

        int i = 0;
        for (TrainingPlanCheckBoxItemView itemView: checkBoxViews)
        {
            WeekDay day = WeekDayHelper.getDayFromIndex(i);
            // With no long day set, the first Sunday row is used, or the last row if no Sunday
            // comes first; once set, later rows leave it alone.
            if (selectedLongDay == null && (day == WeekDay.SUNDAY || i == checkBoxViews.length - 1))
            {
                selectedLongDay = day;
            }
            // The rows start checked exactly for the days passed in.
            itemView.setChecked(selectedTrainingDays.contains(day));
            i++;
        }

        return view;
    }

    public void addTrainingDay(int i)
    {
        // An already-present day returns early, so the list gains no duplicate and no analytics
        // event is sent.
        if(!selectedTrainingDays.contains(WeekDayHelper.getDayFromIndex(i)))
        {
            selectedTrainingDays.add(WeekDayHelper.getDayFromIndex(i));
        }
        else
        {
            return;
        }

        try
        {
            HashMap<String, Object> props = new HashMap<>();
            props.put("Plan Name", program.getTitle());
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.TRAINING_PLANS, "Select Run Days",  WeekDayHelper.getDayFromIndex(i).getValue(), props);
        }
        catch (Exception e)
        {
            MmfLogger.error("Error tracking AnalyticsKeys.TRAINING_PLAN_PLAN_NAME for AnalyticsKeys.ACTION_TRAINING_PLAN_CUSTOM_SELECT_RUN_DAYS: " + e);
        }
    }

    public void removeTrainingDay(int i)
    {
        boolean removed = selectedTrainingDays.remove(WeekDayHelper.getDayFromIndex(i));
        // Removing the long day moves it to the last remaining entry: with the list [A, B, C] and
        // C as the long day, removing C makes B the long day and updates its label.
        if (WeekDayHelper.getDayFromIndex(i) == selectedLongDay)
        {
            selectedLongDay = selectedTrainingDays.get(selectedTrainingDays.size() - 1);
            longRunDayView.setText(WeekDayHelper.getWeekDayName(appContext, selectedLongDay));
        }
        else if (!removed)
        {
            return;
        }

        try
        {
            HashMap<String, Object> props = new HashMap<>();
            props.put("Plan Name", program.getTitle());
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.TRAINING_PLANS, "Remove Run Days", WeekDayHelper.getDayFromIndex(i).getValue(), props);
        }
        catch (Exception e)
        {
            MmfLogger.error("Error tracking AnalyticsKeys.TRAINING_PLAN_PLAN_NAME: for AnalyticsKeys.ACTION_TRAINING_PLAN_CUSTOM_REMOVE_RUN_DAYS" + e);
        }
    }

    @Override
    public boolean onBackPressed()
    {
        // The result is set only when the count lies within min to max, inclusive; otherwise a
        // toast states the minimum and the screen stays open.
        if (selectedTrainingDays.size() >= program.getWeekDaysMin() && selectedTrainingDays.size() <= program.getWeekDaysMax())
        {
            Intent intent = new Intent();
            intent.putExtra(ARG_TRAINING_DAYS, selectedTrainingDays);
            // The ArrayList and the enum both go in as Serializable extras.
            intent.putExtra(ARG_LONG_DAY, selectedLongDay);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        else
        {
            Toast.makeText(appContext, String.format(getString(R.string.tp_training_days_min_days_warning), program.getWeekDaysMin()), Toast.LENGTH_LONG).show();
        }

        // The method always returns true, so the host never runs its default back handling.
        return true; // true - prevents back-press
    }

    /**
     * Builds one display name per selected day in list order, so dialog position i corresponds to
     * selectedTrainingDays.get(i).
     */
    private String[] createWeekdayValues(ArrayList<WeekDay> selectedTrainingDays)
    {
        ArrayList<String> selectableDays = new ArrayList<>();
        for (WeekDay day:selectedTrainingDays)
        {
            selectableDays.add(WeekDayHelper.getWeekDayName(getContext(), day));
        }

        return selectableDays.toArray(new String[0]);
    }

    private int getSelectedDayIndex(WeekDay selectedLongDay, String[] days)
    {
        // Matching is by display name; when nothing matches, 0 is returned, so the first entry is
        // preselected.
        for (int i = 0; i < days.length; i++)
        {
            if (days[i].equals(WeekDayHelper.getWeekDayName(getContext(), selectedLongDay)))
            {
                return i;
            }
        }

        return 0;
    }

    /**
     * Keeps the entry array built when the dialog opened, so the label shown is the text the user
     * tapped.
     */
    class TrainingDaySelectDialogListener implements DialogInterface.OnClickListener {
        private final String[] selectableTrainingDays;

        public TrainingDaySelectDialogListener(String[] selectableTrainingDays) {
            this.selectableTrainingDays = selectableTrainingDays;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            longRunDayView.setText(selectableTrainingDays[i]);
            // The entries follow the order of selectedTrainingDays, so position i is that day.
            selectedLongDay = selectedTrainingDays.get(i);

            // Analytics failures are logged and swallowed, so the chosen long day still applies
            // and the dialog still closes.
            try
            {
                HashMap<String, Object> props = new HashMap<>();
                props.put("Plan Name", program.getTitle());
                analytics.trackGenericEvent(AnalyticsManager.EventCategory.TRAINING_PLANS, "Choose Long Day", selectedLongDay.getValue(), props);
            }
            catch (Exception e)
            {
                MmfLogger.error("Error tracking AnalyticsKeys.TRAINING_PLAN_PLAN_NAME: for AnalyticsKeys.ACTION_TRAINING_PLAN_CHOOSE_LONG_DAY" + e);
            }

            dialogInterface.dismiss();
        }
    }
}
