/*
 * Adds or removes gait coaching test workouts for a user through a Retrofit service, and reduces
 * each call to a Boolean. The service is created once, at construction, against the provider's
 * base URL. Both calls use execute(), so they block the calling thread. A non-2xx response gives
 * false, and an IOException is logged and also gives false, while other exceptions propagate.
 */
package unnamed

import com.ua.jalriro.api.gaitCoachingTest.GaitCoachingTestService
import java.io.IOException

class GaitCoachingTestRepository(retrofitClient: RetrofitClient, urlBuilderProvider: UrlBuilderProvider): GaitCoachingTestApi {
    private val gaitCoachingTestService: GaitCoachingTestService = retrofitClient.createRetrofit(urlBuilderProvider.getBaseUrl()).create(GaitCoachingTestService::class.java)

    override fun addWorkouts(userId: String, workoutMode: WorkoutMode): Boolean {
        try {
            // The mode is sent as its constant name, such as CADENCE_AND_STRIDE.
            val response = gaitCoachingTestService.addGaitCoachingTestWorkouts(userId, workoutMode.name).execute()
            return response.isSuccessful
        } catch (e: IOException) {
            AppLogger.log("Unable to add gait coaching test workouts - {${e.message}}")
            return false
        }
    }

    override fun removeWorkouts(userId: String): Boolean {
        try {
            val response = gaitCoachingTestService.removeGaitCoachingTestWorkouts(userId).execute()
            return response.isSuccessful
        } catch (e: IOException) {
            AppLogger.log("Unable to remove gait coaching test workouts - {${e.message}}")
            return false
        }
    }

    enum class WorkoutMode {
        CADENCE_ONLY,
        CADENCE_AND_STRIDE
    }
}
