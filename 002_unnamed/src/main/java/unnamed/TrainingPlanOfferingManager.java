package unnamed;

/**
 * The SDK's training plan offerings, as the training plan manager is handed them.
 */
public interface TrainingPlanOfferingManager {

    /**
     * The offering of the given id, from the web API (TrainingPlanOfferingService).
     */
    TrainingPlanOffering fetchTrainingPlanOffering(String offeringId) throws java.io.IOException;
}
