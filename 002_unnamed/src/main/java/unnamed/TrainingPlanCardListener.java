package unnamed;

import com.velvadex.android.activity.trainingplan.view.TrainingPlanCardItem;

/**
 * Told when the user taps a training plan card.
 */
public interface TrainingPlanCardListener {
    void trainingPlanClicked(TrainingPlanCardItem item);
}
