package unnamed

/**
 * Each field carries a v2b snake_case key; screenName defaults to ROUTINE_PLAN_DETAILS, so callers
 * may omit it.
 */
public data class PlansRoutineLogged(
  @field:v2b("screen_name") @field:y24 public val screenName: ScreenName = ScreenName.ROUTINE_PLAN_DETAILS,
  @field:v2b("plan") @field:y24 public val plan: String,
  @field:v2b("plan_day") @field:y24 public val planDay: Int,
  @field:v2b("plan_id") @field:y24 public val planId: String,
  @field:v2b("routine_id") @field:y24 public val routineId: String,
  @field:v2b("routine_name") @field:y24 public val routineName: String,
)
