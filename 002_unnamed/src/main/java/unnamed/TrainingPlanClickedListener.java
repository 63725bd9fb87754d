package unnamed;

/**
 * Told which training plan of a list was tapped.
 */
public interface TrainingPlanClickedListener {
    void onTrainingPlanClicked(TrainingPlan trainingPlan);
}
