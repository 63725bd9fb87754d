package unnamed

/**
 * The body of TrainingPlanProgramCategoriesService.getTrainingPlanMatrix. Nothing reads its
 * entries yet, so it holds none.
 */
class TrainingPlanMatrix
