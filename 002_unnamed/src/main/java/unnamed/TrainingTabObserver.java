/*
 * Forwards observed value changes to one of nine static handlers on a training tab fragment,
 * picked by the kind byte fixed at construction. Each kind expects its own value type. Kinds 0 to
 * 7 take, in order, a calendar week, a calendar month, a routine list, a navigation event, a
 * retrieved flag, a plan title, a tab Integer and an error flag. Any other kind takes a sponsor
 * offering.
 */
package unnamed;

import com.velvadex.android.activity.dashboard.tab.TrainingTabFragment;
import com.velvadex.android.trainingplan.TrainingPlanCalendarMonth;
import com.velvadex.android.trainingplan.TrainingPlanCalendarWeek;

import java.util.List;

public final class TrainingTabObserver implements Observer {
    public final TrainingTabFragment owner;
    public final byte kind;

    public TrainingTabObserver(TrainingTabFragment trainingTabFragment, byte b) {
        this.kind = b;
        this.owner = trainingTabFragment;
    }

    @Override
    public final void onChanged(Object arg) {
        TrainingTabFragment trainingTabFragment = this.owner;
        // Kinds 8 and above all go to the sponsor handler. A value of the wrong type for its kind
        // throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                TrainingTabFragment.onCalendarWeekChanged(trainingTabFragment, (TrainingPlanCalendarWeek) arg);
                return;
            case 1:
                TrainingTabFragment.onCalendarMonthChanged(trainingTabFragment, (TrainingPlanCalendarMonth) arg);
                return;
            case 2:
                TrainingTabFragment.onBrandRoutinesChanged(trainingTabFragment, (List) arg);
                return;
            case 3:
                TrainingTabFragment.onNavigationRequested(trainingTabFragment, (TrainingNavigationEvent) arg);
                return;
            case 4:
                TrainingTabFragment.onTrainingPlansRetrieved(trainingTabFragment, (Boolean) arg);
                return;
            case 5:
                TrainingTabFragment.onPlanTitleChanged(trainingTabFragment, (String) arg);
                return;
            case 6:
                TrainingTabFragment.onTabSelected(trainingTabFragment, (Integer) arg);
                return;
            case 7:
                TrainingTabFragment.onErrorChanged(trainingTabFragment, (Boolean) arg);
                return;
            default:
                TrainingTabFragment.onSponsorAdChanged(trainingTabFragment, (TrainingPlanOffering) arg);
                return;
        }
    }
}
