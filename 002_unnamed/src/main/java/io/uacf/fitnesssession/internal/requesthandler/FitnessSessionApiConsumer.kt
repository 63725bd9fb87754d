/*
 * Declares the Retrofit endpoints for fitness sessions, session templates, branded template
 * collections, activities and muscle groups. Each method only builds a Call, and nothing goes over
 * the network until the caller executes or enqueues it. Paths are relative, so they resolve
 * against the base URL of the Retrofit instance that creates this interface. Path placeholders are
 * filled from the @Path arguments. Null @Query arguments are left out of the URL.
 */
package io.uacf.fitnesssession.internal.requesthandler

import java.util.Date

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import unnamed.BrandFitnessSessionTemplate
import unnamed.BrandFitnessSessionTemplateCollectionArrayContainer
import unnamed.FitnessSessionActivityList
import unnamed.FitnessSessionContainer
import unnamed.FitnessSessionTemplateCollectionsSummary
import unnamed.FitnessSessionTemplateContainer
import unnamed.MuscleGroupList

internal interface FitnessSessionApiConsumer {

    /**
     * Branded templates come back as the bare model, while user templates below are wrapped in
     * FitnessSessionTemplateContainer.
     */
    @GET("fitness/branded-session-templates/{branded_fitness_session_template_id}")
    fun getBrandFitnessSessionTemplate(
            @Path("branded_fitness_session_template_id") brandFitnessSessionTemplateId: String
    ): Call<BrandFitnessSessionTemplate>

    @GET("fitness/session-templates/{fitness_session_template_id}")
    fun getFitnessSessionTemplate(
            @Path("fitness_session_template_id") fitnessSessionTemplateId: String
    ): Call<FitnessSessionTemplateContainer>


    /**
     * PUT sends the whole container as the body, and the server's copy comes back in the same
     * container type.
     */
    @PUT("fitness/session-templates/{fitness_session_template_id}")
    fun saveFitnessSessionTemplate(
            @Path("fitness_session_template_id") fitnessSessionTemplateId: String,
            @Body fitnessSessionTemplate: FitnessSessionTemplateContainer
    ): Call<FitnessSessionTemplateContainer>

    /**
     * The response is left as a raw ResponseBody and is not parsed, and OkHttp expects such a body
     * to be closed after use.
     */
    @DELETE("fitness/session-templates/{fitness_session_template_id}")
    fun deleteFitnessSessionTemplate(
            @Path("fitness_session_template_id") fitnessSessionTemplateId: String
    ): Call<ResponseBody>

    @GET("fitness/activities")
    fun getActivities(): Call<FitnessSessionActivityList>

    @GET("fitness/muscle-groups")
    fun getMuscleGroups(): Call<MuscleGroupList>

    /**
     * The first argument fills the owner_id path segment. Each null filter is omitted from the
     * query. Date values are turned into strings by a registered converter, or by toString() if
     * there is none. next_token carries the page cursor from a previous response.
     */
    @GET("fitness/session-templates/by-owner/{owner_id}")
    fun getFitnessSessionTemplatesByOwnerId(
            @Path("owner_id") fitnessSessionId: String,
            @Query("started_after") startedAfter: Date?,
            @Query("started_before") startedBefore: Date?,
            @Query("limit") limit: Int?,
            @Query("next_token") nextToken: String?
    ): Call<FitnessSessionTemplateContainer>

    @DELETE("fitness/sessions/{fitness_session_id}")
    fun deleteFitnessSession(@Path("fitness_session_id") fitnessSessionId: String): Call<ResponseBody>

    @GET("fitness/sessions/{fitness_session_id}")
    fun getFitnessSession(@Path("fitness_session_id") fitnessSessionId: String): Call<FitnessSessionContainer>

    @GET("fitness/sessions/by-workout-context/{workout_context_id}")
    fun getFitnessSessionByContextId(@Path("workout_context_id") workoutContextId: String): Call<FitnessSessionContainer>

    /**
     * Uses the same query filters as the template lookup by owner, but the result is typed as Any,
     * so callers get whatever the converter produces without a specific model.
     */
    @GET("fitness/sessions/by-owner/{owner_id}")
    fun getFitnessSessionByOwnerId(
            @Path("owner_id") fitnessSessionId: String,
            @Query("started_after") startedAfter: Date?,
            @Query("started_before") startedBefore: Date?,
            @Query("limit") limit: Int?,
            @Query("next_token") nextToken: String?
    ): Call<Any>

    @PUT("fitness/sessions/{fitness_session_id}")
    fun saveFitnessSession(
            @Path("fitness_session_id") fitnessSessionId: String,
            @Body fitnessSession: FitnessSessionContainer
    ): Call<FitnessSessionContainer>

    /**
     * The brand is fixed in the path. The two Boolean flags are non-nullable, so they are always
     * sent as true or false, while the nullable string filters may be dropped.
     */
    @GET("fitness/session-template-collections/by-brand/underarmour")
    fun getBrandTemplateCollections(
        @Query("app") appId: String?,
        @Query("filter_theme") filterTheme: String?,
        @Query("next_token") nextToken: String?,
        @Query("include_paid_content") includePaidContent: Boolean,
        @Query("include_circuits") includeCircuits: Boolean
    ): Call<BrandFitnessSessionTemplateCollectionArrayContainer>

    /**
     * Takes the same app, theme and paging filters as the collections call, without the
     * paid-content and circuit flags.
     */
    @GET("fitness/session-template-collections-summary/by-brand/underarmour")
    fun getBrandTemplateCollectionsSummary(
        @Query("app") appId: String?,
        @Query("filter_theme") filterTheme: String?,
        @Query("next_token") nextToken: String?
    ): Call<FitnessSessionTemplateCollectionsSummary>
}
