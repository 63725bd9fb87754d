/*
 * Retrofit interface that GETs the list of training plan categories from the v7.2 endpoint.
 */
package com.ua.jalriro.api.trainingPlans;

import retrofit2.Call;
import retrofit2.http.GET;

import unnamed.TrainingPlanCategories;

public interface TrainingPlanProgramCategoriesService {

    @GET("/v7.2/training/categories/")
    Call<TrainingPlanCategories> getTrainingPlanMatrix();
}
