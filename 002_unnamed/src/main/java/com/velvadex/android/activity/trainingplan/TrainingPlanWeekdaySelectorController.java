package com.velvadex.android.activity.trainingplan;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgram;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgramImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import androidx.core.content.ContextCompat;
import unnamed.WeekDay;

/**
 * A controller for use with the TrainingPlanWeekdaySelector UI
 */
public class TrainingPlanWeekdaySelectorController {

    @Inject Context context;
    @Inject AnalyticsManager analyticsManager;
    public static final boolean[] defaultDaysOfWeek = {false, false, false, false, false, false, false};
    /**
     * Index order is Sunday = 0 through Saturday = 6. Every boolean[7] handled by this class and
     * getLongDayIndex use this order.
     */
    public static final WeekDay[] weekDayMap = { WeekDay.SUNDAY,
            WeekDay.MONDAY,
            WeekDay.TUESDAY,
            WeekDay.WEDNESDAY,
            WeekDay.THURSDAY,
            WeekDay.FRIDAY,
            WeekDay.SATURDAY };

    private WeekDay longDay;
    /**
     * Filled only by setUpView. Every method that looks up a button here needs setUpView to have
     * run first, or it throws NullPointerException. Each button's tag, "SELECTED" or
     * "NOT_SELECTED", is the only record of selection.
     */
    private Map<WeekDay,ImageButton> weekdaySelectionSet = new HashMap<>();
    private TrainingPlanProgram program;
    /**
     * Counts only the toggles that were actually applied. Rejected clicks and long-day clicks are
     * not counted.
     */
    private int weekDayInteractionCount = 0;
    private View layout;

    @Inject
    public TrainingPlanWeekdaySelectorController() { }

    /**
     * Rule used when no program is set: selecting is always allowed, but the last selected day can
     * never be cleared.
     */
    private boolean inCustomPlanDayRange(boolean currentSelected) {

        if(currentSelected) {
            // if the current selected day is part of the selected set, we want to make sure we have
            // at least one day still selected before we blindly unselect
            return (currentNumDaysSelected() > 1);
        } else {
            // currently not selected... so we are good to blindly select
            return true;
        }

    }

    /**
     * Rule used when a program is set. Clearing is allowed only above the program's minimum, and
     * adding only below its maximum. With min 3 and max 5, three selected days cannot drop to two,
     * and five cannot grow to six.
     */
    private boolean inDynamicPlanDayRange(boolean currentSelected) {

        if(currentSelected) {
            // if the current selected day is part of the selected set, we want to make sure we don't drop below the minimum day requirement
            return (currentNumDaysSelected() > (((TrainingPlanProgramImpl)program).getWeekDaysMin()));
        } else {
            // we have not selected this day yet so we need to make sure we are not exceeding max days per week
            return (currentNumDaysSelected() < (((TrainingPlanProgramImpl)program).getWeekDaysMax()));
        }

    }

    private int currentNumDaysSelected() {
        int selectedDays = 0;
        
        for(WeekDay day : weekDayMap) {
            if(weekdaySelectionSet.get(day).getTag().equals("SELECTED")) {
                selectedDays++;
            }
        }

        return selectedDays;
    }

    private void showWeekdayOutOfRangeDialog() {
        new AlertDialog.Builder(context).setTitle(context.getString(R.string.leader_board_error))
            .setMessage(context.getString(R.string.weekdays_selected_out_of_range, ((TrainingPlanProgramImpl)program).getWeekDaysMin(), ((TrainingPlanProgramImpl)program).getWeekDaysMax()))
            .setPositiveButton(context.getString(R.string.ok), null).create().show();
    }

    /**
     * Sets the selected weekday state of the button and performs any updates on long run selection logic.
     *
     * @param selectedDays boolean array of size 7.
     */
    public void setSelectedWeekdays(boolean[] selectedDays) {
        // loop through all days
        int d = 0;
        // selectedDays[d] pairs with weekDayMap[d], so index 0 is Sunday. Fewer than 7 entries
        // throws. The long-run day gets its marker whether or not it is selected.
        for (WeekDay day : weekDayMap) {
            weekdaySelectionSet.get(day).setImageResource(selectedDays[d] ? R.drawable.weekday_selector_pressed : R.drawable.weekday_selector_not_pressed);
            weekdaySelectionSet.get(day).setTag(selectedDays[d] ? "SELECTED" : "NOT_SELECTED");

            // update long run visual identifier
            if (isLongDay(day)) {
                weekdaySelectionSet.get(day).setBackground(ContextCompat.getDrawable(context, R.drawable.ic_longrun));
            }
            d++;
        }
    }

    /**
     * Return the set of days that are currently selected
     *
     * @return boolean array of size 7, one entry per weekday starting with Sunday
     */
    public boolean[] getWeekDays() {
        boolean[] resultArray = new boolean[7];
        int i = 0;

        for(WeekDay day : weekDayMap) {
            if(weekdaySelectionSet.get(day).getTag().equals("SELECTED")) {
                resultArray[i] = true;
            }
            i++;
        }
        return resultArray;
    }

    /**
     * Return the set of days that are currently selected as an array of WeekDay
     *
     * @return The selected days
     */
    public List<WeekDay> getWeekDayArray() {
        List<WeekDay> weekDayArray = new ArrayList<>();
        // Yields the selected days in Sunday-first order.
        for (int z = 0; z < 7; ++z) {
            if(getWeekDays()[z]) {
                weekDayArray.add(weekDayMap[z]);
            }
        }
        return weekDayArray;
    }

    /**
     * Return the index of the current long run day
     *
     * @param day A WeekDay representing which index to return
     * @return The index of the long run day
     */
    public int getLongDayIndex(WeekDay day) {
        for(int i = 0; i < weekDayMap.length; i++) {
            if(day == weekDayMap[i]) {
                return i;
            }
        }
        // An unknown or null day also yields 0, which cannot be told apart from Sunday.
        return 0;
    }

    /**
     * Update the long run day with the given long run day
     *
     * @param newLongDay WeekDay that becomes the new long run day in the set.
     */
    public void updateLongDay(WeekDay  newLongDay) {

        // remove long run identifier from current long run day
        if (isCurrentTrainingDay(newLongDay)) {
            // longDay must already be set, or the lookup fails. If the new day was already
            // selected, the old long day stays selected. If not, the old day is cleared. Either
            // way, the number of selected days is unchanged.
            weekdaySelectionSet.get(longDay).setBackground(null);
            weekdaySelectionSet.get(longDay).setImageResource(R.drawable.weekday_selector_pressed);
            weekdaySelectionSet.get(longDay).setTag("SELECTED");
        } else {
            weekdaySelectionSet.get(longDay).setBackground(null);
            weekdaySelectionSet.get(longDay).setImageResource(R.drawable.weekday_selector_not_pressed);
            weekdaySelectionSet.get(longDay).setTag("NOT_SELECTED");
        }

        // update long run identifier
        longDay = newLongDay;
        weekdaySelectionSet.get(longDay).setBackground(ContextCompat.getDrawable(context, R.drawable.ic_longrun));
        weekdaySelectionSet.get(longDay).setImageResource(R.drawable.weekday_selector_pressed);
        weekdaySelectionSet.get(longDay).setTag("SELECTED");
    }

    public boolean isLongDay(WeekDay day) {
        if(longDay == null) {
            return false;
        }
        return longDay == day;
    }

    // returns true if the given day is currently selected
    public boolean isCurrentTrainingDay(WeekDay day) {
        return weekdaySelectionSet.get(day).getTag().equals("SELECTED");
    }


    /**
     * Return the current count of interactions with a week day
     *
     * @return The count
     */
    public int getWeekdayInteractionCount() {
        return weekDayInteractionCount;
    }

    /**
     * Sets the program, used to retrieve program configuration parameters.
     * If just using this controller for manual choosing of days, you can omit this.
     *
     * @param program the training plan program
     * @return self for chaining
     */
    public TrainingPlanWeekdaySelectorController setProgram(TrainingPlanProgram program) {
        this.program = program;
        return this;
    }

    /**
     * The layout in which the weekday selector & listeners are set.
     *
     * @param layout a View that contains the ImageButtons
     * @return self for chaining
     */
    public TrainingPlanWeekdaySelectorController setLayout(View layout) {
        this.layout = layout;
        return this;
    }

    /**
     * Only stores the day; the buttons are not repainted. Call this before setUpView so
     * setSelectedWeekdays draws the long-run marker.
     */
    public TrainingPlanWeekdaySelectorController setLongDay(WeekDay longDay) {
        this.longDay = longDay;
        return this;
    }

    /**
     * setLayout must be called first. The buttons must be in the map before the listeners are
     * attached and before the initial state is painted.
     */
    public void setUpView(boolean[] currentTrainingDays) {

        // Assigns the button views to the hash map
        weekdaySelectionSet.put(WeekDay.SUNDAY, ((ImageButton) layout.findViewById(R.id.sunday_button)));
        weekdaySelectionSet.put(WeekDay.MONDAY, ((ImageButton) layout.findViewById(R.id.monday_button)));
        weekdaySelectionSet.put(WeekDay.TUESDAY, ((ImageButton) layout.findViewById(R.id.tuesday_button)));
        weekdaySelectionSet.put(WeekDay.WEDNESDAY, ((ImageButton) layout.findViewById(R.id.wednesday_button)));
        weekdaySelectionSet.put(WeekDay.THURSDAY, ((ImageButton) layout.findViewById(R.id.thursday_button)));
        weekdaySelectionSet.put(WeekDay.FRIDAY, ((ImageButton) layout.findViewById(R.id.friday_button)));
        weekdaySelectionSet.put(WeekDay.SATURDAY, ((ImageButton) layout.findViewById(R.id.saturday_button)));


        // Assigns the day buttons onClickListeners
        for (Map.Entry<WeekDay, ImageButton> weekdaySelection : weekdaySelectionSet.entrySet()) {
            weekdaySelection.getValue().setOnClickListener(new DayButtonClickListener(weekdaySelection.getKey()));
        }

        // set initial value
        setSelectedWeekdays(currentTrainingDays);
    }

    /**
     * Click listener for a week day button which toggles the day's selection, checks the day count, and shows the days out of range dialog
     */
    public class DayButtonClickListener implements View.OnClickListener{

        private WeekDay day;

        public DayButtonClickListener(WeekDay day){
            this.day = day;
        }

        @Override
        public void onClick(View v) {
            // The range check runs before the long-day check. So, with a program set, a click on
            // the long-run day can still show the out-of-range dialog. Without a program, a
            // blocked click does nothing.
            boolean currentlySelected = weekdaySelectionSet.get(day).getTag().equals("SELECTED");
            boolean isDynamicPlanEnabled = program != null;

            // make sure we follow plan weekdays constraints
            if((!isDynamicPlanEnabled && inCustomPlanDayRange(currentlySelected)) || (isDynamicPlanEnabled && inDynamicPlanDayRange(currentlySelected))) {

                // the long run day can't be toggled here
                if(!isLongDay(day)) {
                    // update view & tags accordingly
                    if(currentlySelected) {
                        weekdaySelectionSet.get(day).setImageResource(R.drawable.weekday_selector_not_pressed);
                        weekdaySelectionSet.get(day).setTag("NOT_SELECTED");
                    } else {
                        weekdaySelectionSet.get(day).setImageResource(R.drawable.weekday_selector_pressed);
                        weekdaySelectionSet.get(day).setTag("SELECTED");
                    }

                    // keep count of the interaction
                    weekDayInteractionCount++;
                }

            } else if(isDynamicPlanEnabled) {
                // show the error dialog if needed.
                showWeekdayOutOfRangeDialog();
            }
        }

    }

}
