/*
 * Maps each routines list action to one named event on AnalyticsBridge. Only the screen name
 * carries a parameter; every other action goes through reportEventMm with its name alone.
 */
package unnamed

/** Reports what the user does on the routines list, one event per action. */
class RoutinesAnalytics(private val clientEventsCallback: AnalyticsBridge) {
    /**
     * The name is sent under the key screen_name, so logScreenName("routines") reports
     * routines_screen_name with {"screen_name": "routines"}.
     */
    fun logScreenName(screenName: String) = clientEventsCallback.reportEvent("routines_screen_name", mapOf("screen_name" to screenName))
    fun logCreateRoutineClick() = clientEventsCallback.reportEventMm("routines_create_routine_tapped")
    fun logRoutinesSearch() = clientEventsCallback.reportEventMm("routines_search_tapped")
    fun logRoutinesFilter() = clientEventsCallback.reportEventMm("routines_filter_tapped")
    fun logRoutineOpen() = clientEventsCallback.reportEventMm("routines_routine_opened")
    fun logRoutinesRefresh() = clientEventsCallback.reportEventMm("routines_refreshed")
    fun logRoutineDetailsOpen() = clientEventsCallback.reportEventMm("routines_routine_details_tapped")
    fun logRoutineDuplicate() = clientEventsCallback.reportEventMm("routines_routine_duplicate_tapped")
    fun logRoutineEdit() = clientEventsCallback.reportEventMm("routines_routine_edit_tapped")
    fun logRoutineLogClick() = clientEventsCallback.reportEventMm("routines_routine_log_tapped")
}
