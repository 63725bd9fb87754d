package unnamed;

import com.velvadex.android.activity.trainingplan.calendar.view.DayView;
import com.velvadex.android.activity.trainingplan.calendar.view.WeekView;
import com.velvadex.android.trainingplan.TrainingPlanCalendarDay;
import com.velvadex.android.trainingplan.TrainingPlanCalendarWeek;

/**
 * Told of taps in the training plan calendar: a tap on a day, the day chosen (with its view) and
 * the week row it lies in (with its view).
 */
public interface DaySelectedListener {
    void onDayClicked();

    void onDaySelected(TrainingPlanCalendarDay day, DayView dayView);

    void onWeekSelected(TrainingPlanCalendarWeek week, WeekView weekView);
}
