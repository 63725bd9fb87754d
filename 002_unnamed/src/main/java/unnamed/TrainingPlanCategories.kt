package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The body of TrainingPlanProgramCategoriesService.getTrainingPlanMatrix: the server's categories
 * of training plan offerings, in its order. Null entries may occur and are dropped by the readers.
 */
class TrainingPlanCategories(
    @field:SerializedName("categories") val categories: List<Category?>?
) {

    class Category(
        @field:SerializedName("title") val title: String?,
        @field:SerializedName("offerings") val offerings: List<TrainingPlanOffering?>?
    )
}
