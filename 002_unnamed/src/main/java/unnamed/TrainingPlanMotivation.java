package unnamed;

/**
 * What a runner wants from a training plan.
 */
public enum TrainingPlanMotivation {
    GO_FASTER,
    GO_LONGER
}
