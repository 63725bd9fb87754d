package unnamed

/**
 * The screen mode that RoutineIntentFactory opens a fetched routine in, chosen by tag as the
 * launcher hands it in: 23 for the plans screen, 24 for routine details (a signed-out user
 * browses it from the unauth flow).
 */
class JsonPad(private val tag: Int) : (Boolean) -> RoutineEntryPoint {
    override fun invoke(isLoggedIn: Boolean): RoutineEntryPoint = when {
        tag == 23 -> RoutineEntryPoint.PLAN_ROUTINE_DETAILS
        isLoggedIn -> RoutineEntryPoint.ROUTINE_DETAILS
        else -> RoutineEntryPoint.FROM_UNAUTH_FLOW_BROWSE
    }
}
