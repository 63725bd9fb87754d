package unnamed;

import java.io.IOException;

import retrofit2.Response;

/**
 * The server's categories of training plan offerings (TrainingPlanProgramCategoriesService).
 */
public interface TrainingPlanProgramCategoriesManager {

    Response<TrainingPlanCategories> getTrainingPlans() throws IOException;
}
