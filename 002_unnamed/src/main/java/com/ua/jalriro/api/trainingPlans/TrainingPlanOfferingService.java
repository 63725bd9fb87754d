/*
 * Retrofit interface that GETs one training plan offering by id from the v7.2 offerings endpoint.
 */
package com.ua.jalriro.api.trainingPlans;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import unnamed.TrainingPlanOffering;

public interface TrainingPlanOfferingService {

    @GET("/v7.2/training/offerings/{offeringId}")
    Call<TrainingPlanOffering> getTrainingPlanOffering(@Path("offeringId")String offeringId);
}
