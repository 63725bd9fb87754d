package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field carries a snake_case key; screenName defaults to ROUTINE_PLAN_DETAILS, so callers
 * may omit it.
 */
public data class PlansRoutineLogged(
  @field:SerializedName("screen_name") @field:Expose public val screenName: ScreenName = ScreenName.ROUTINE_PLAN_DETAILS,
  @field:SerializedName("plan") @field:Expose public val plan: String,
  @field:SerializedName("plan_day") @field:Expose public val planDay: Int,
  @field:SerializedName("plan_id") @field:Expose public val planId: String,
  @field:SerializedName("routine_id") @field:Expose public val routineId: String,
  @field:SerializedName("routine_name") @field:Expose public val routineName: String,
)
