/*
 * A single callback that receives the TrainingPlan a click was on.
 */
package unnamed;

public interface TrainingPlanClickListener {
    void onTrainingPlanClicked(TrainingPlan trainingPlan);
}
