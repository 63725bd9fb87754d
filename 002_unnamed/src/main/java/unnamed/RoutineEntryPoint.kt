/*
 * Lists the routine detail views and the flows a routine can be reached from, along with
 * FROM_UNDEFINED.
 */
package unnamed

enum class RoutineEntryPoint {
    ROUTINE_DETAILS,
    BRAND_ROUTINE_DETAILS,
    PLAN_ROUTINE_DETAILS,

    FROM_BUILD_NEW_ROUTINE,
    FROM_EXISTING_ROUTINE_LOG,
    FROM_EXISTING_ROUTINE_EDIT,
    FROM_UNAUTH_FLOW_BROWSE,
    FROM_EXISTING_ROUTINE_DUPLICATE,

    FROM_UNDEFINED,
    ;

    companion object
}
