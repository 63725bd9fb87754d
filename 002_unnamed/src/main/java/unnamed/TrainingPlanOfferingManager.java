package unnamed;

/**
 * The SDK's training plan offerings, as the training plan manager is handed them.
 */
public interface TrainingPlanOfferingManager {
}
