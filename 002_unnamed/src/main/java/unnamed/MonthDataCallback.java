package unnamed;

import com.velvadex.android.trainingplan.TrainingPlanCalendarMonth;

/**
 * Gets a calendar month with its sessions placed, or the error that stopped the fetch.
 */
public interface MonthDataCallback {
    void onFetched(TrainingPlanCalendarMonth month, ActivityTypeException error);
}
