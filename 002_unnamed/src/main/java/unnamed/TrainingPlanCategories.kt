package unnamed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The body of TrainingPlanProgramCategoriesService.getTrainingPlanMatrix: the server's categories
 * of training plan offerings, in its order. Null entries may occur and are dropped by the readers.
 */
class TrainingPlanCategories(
    @field:JsonField("categories") val categories: List<Category?>?
) {

    class Category(
        @field:JsonField("title") val title: String?,
        @field:JsonField("offerings") val offerings: List<TrainingPlanOffering?>?
    )
}
