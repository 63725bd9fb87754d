package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field carries a snake_case key; screenName defaults to ROUTINE_PLAN_DETAILS, so callers
 * may omit it. The plans screen knows no plan name, day or routine name: those stay null (Gson leaves them out).
 */
public data class PlansRoutineLogged(
  @field:SerializedName("screen_name") @field:Expose public val screenName: ScreenName = ScreenName.ROUTINE_PLAN_DETAILS,
  @field:SerializedName("plan") @field:Expose public val plan: String? = null,
  @field:SerializedName("plan_day") @field:Expose public val planDay: Int? = null,
  @field:SerializedName("plan_id") @field:Expose public val planId: String?,
  @field:SerializedName("routine_id") @field:Expose public val routineId: String?,
  @field:SerializedName("routine_name") @field:Expose public val routineName: String? = null,
  @field:SerializedName("plan_detail_id") @field:Expose public val planDetailId: String,
  @field:SerializedName("for_fitness_session_id") @field:Expose public val forFitnessSessionId: String,
  @field:SerializedName("event_source") @field:Expose public val eventSource: String,
)
