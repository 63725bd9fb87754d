/*
 * Turns user actions on the routine details, edit, estimation and plan screens into named
 * analytics events, all sent through one AnalyticsBridge. Each tracking method makes a single
 * bridge call: either reportEvent with a name and a payload object, or reportEventMm with a name
 * alone. trackModifyStatsPromptViewed can throw before its call when its arguments are malformed.
 * Several names are shared between methods, such as "screen_viewed" for every screen-view method,
 * and only the payload tells them apart. The class holds no state besides the bridge, so its
 * methods can be called in any order.
 */
package unnamed

/**
 * The bridge is the only property, so two instances are equal when their bridges are equal.
 */
data class RoutineDetailsAnalytics(private val clientEventsCallback: AnalyticsBridge) {
    fun trackAutoCalculationSaved() {
        clientEventsCallback.reportEvent("auto_calculation_modifications_saved", ModifyEstimationEvent())
    }

    fun trackModifyDurationTapped() {
        clientEventsCallback.reportEvent("modify_duration_tapped", ModifyEstimationEvent())
    }

    /**
     * time is passed into ScreenViewed unchanged. Its unit is whatever the callers use.
     */
    fun trackModifyEstimationViewed(time: Long) {
        clientEventsCallback.reportEvent(
            "screen_viewed",
            ScreenViewed(ScreenName.MODIFY_ESTIMATION_CALCULATIONS, time)
        )
    }

    /**
     * The method takes no argument, so every call reports the value "on".
     */
    fun trackAutoCalculationToggled() {
        clientEventsCallback.reportEvent("auto_calculation_toggled", AutoCalculationToggled("on"))
    }

    fun trackModifyStatsViewed(time: Long) {
        clientEventsCallback.reportEvent(
            "screen_viewed",
            ScreenViewed(ScreenName.MODIFY_STATS, time)
        )
    }

    /**
     * stats holds alternating key and value strings. For example, ("sets", "3", "reps", "10")
     * gives {sets=3, reps=10}. Three arguments fail the even-count check, and an Int at position 2
     * fails with index 2 in the message. Each failure is an IllegalStateException thrown before
     * anything is reported. No arguments gives an empty map, which is still reported.
     */
    fun trackModifyStatsPromptViewed(vararg stats: Any) {
        check(stats.size % 2 == 0) { "reportModifyStatsPromptViewed: can't convert stats attribute to Map. Stats count should be even" }

        // LinkedHashMap keeps the pairs in the order given. A repeated key keeps its first
        // position but takes the later value.
        val statsMap = LinkedHashMap<String, String>()
        var index = 0
        // index moves in steps of 2 and stays even, and the size is even, so valueIndex never goes
        // past the last element.
        while (index < stats.size) {
            val attr = stats[index]
            check(attr is String) { "reportModifyStatsPromptViewed: can't convert stats attribute to Map. $index-th attribute isn't ${String::class.java}" }
            val valueIndex = index + 1
            val value = stats[valueIndex]
            check(value is String) { "reportModifyStatsPromptViewed: can't convert stats attribute to Map. $valueIndex-th attribute isn't ${String::class.java}" }
            statsMap[attr] = value
            index += 2
        }

        clientEventsCallback.reportEvent("modify_stats_prompt_updated", PromptShown(statsMap))
    }

    /**
     * reportEventMm sends only the event name, with no payload object.
     */
    fun trackUpdateCancelTapped() {
        clientEventsCallback.reportEventMm("routine_details_edit_updatecancel_tapped")
    }

    fun trackSaveChangesShown() {
        clientEventsCallback.reportEventMm("routine_details_edit_update_viewed")
    }

    fun trackUpdateConfirmTapped() {
        clientEventsCallback.reportEventMm("routine_details_edit_updateconfirm_tapped")
    }

    fun trackEditInfoTapped() {
        clientEventsCallback.reportEventMm( "routine_details_edit_info_tapped")
    }

    fun trackMakeChangesFirstTapped() {
        clientEventsCallback.reportEventMm( "routine_log_makechangesfirst_tapped")
    }

    fun trackViewLogButtonTapped() {
        clientEventsCallback.reportEventMm( "routine_details_view_log_tapped")
    }

    fun trackDeleteActionTapped() {
        clientEventsCallback.reportEventMm( "routine_details_view_action_delete_tapped")
    }

    fun trackDuplicateActionTapped() {
        clientEventsCallback.reportEventMm("routine_details_view_action_duplicate_tapped")
    }

    fun trackTrialUpsell() {
        clientEventsCallback.reportEventMm("routine_plan_details_trial_tapped")
    }

    fun trackPremiumUpsell() {
        clientEventsCallback.reportEventMm("routine_plan_details_premium_tapped")
    }

    /** A log tap on the plan's routine; [premiumLocked] tells whether the routine asked for premium first. */
    fun trackRoutineLog(premiumLocked: Boolean) {
        // The payload here is a plain map rather than an event class.
        clientEventsCallback.reportEvent("routine_plan_details_log_tapped", mapOf("premium_locked" to premiumLocked))
    }

    fun trackRoutineSave() {
        clientEventsCallback.reportEventMm("routine_plan_details_save_tapped")
    }

    fun trackEditActionTapped() {
        clientEventsCallback.reportEventMm("routine_details_view_action_edit_tapped")
    }

    fun trackShareActionTapped() {
        clientEventsCallback.reportEventMm("routine_details_view_action_share_tapped")
    }

    fun trackActionMenuTapped() {
        clientEventsCallback.reportEventMm("routine_details_view_action_tapped")
    }

    fun trackAddExerciseTapped() {
        clientEventsCallback.reportEventMm("routine_details_edit_add_exercise_tapped")
    }

    fun trackEditCancelTapped() {
        clientEventsCallback.reportEventMm("routine_details_edit_cancel_tapped")
    }

    fun trackCloseTapped() {
        clientEventsCallback.reportEventMm( "routine_details_view_close_tapped")
    }

    fun trackEditDiscardCancelTapped() {
        clientEventsCallback.reportEventMm( "routine_details_edit_discard_cancel_tapped")
    }

    fun trackEditDiscardConfirmTapped() {
        clientEventsCallback.reportEventMm( "routine_details_edit_discard_confirm_tapped")
    }

    fun trackEditDoneButtonTapped() {
        clientEventsCallback.reportEventMm("routine_details_edit_done_tapped")
    }

    fun trackAddSetTapped() {
        clientEventsCallback.reportEvent("routine_details_edit_add_set_tapped", RoutineDetailsEditScreenEvent())
    }

    fun trackEditDragTapped() {
        clientEventsCallback.reportEventMm("routine_details_edit_drag_tapped")
    }

    fun trackRoutineDetailsViewed(time: Long) {
        clientEventsCallback.reportEvent(
            "screen_viewed",
            ScreenViewed(ScreenName.ROUTINE_DETAILS, time)
        )
    }

    fun trackSetDeleted() {
        clientEventsCallback.reportEventMm("routine_details_set_deleted")
    }

    /**
     * adjustmentsEnabled picks both the edit or view event name and the matching payload class.
     * The two privacy methods below follow the same rule.
     */
    fun trackPrivacyActionCancelTapped(adjustmentsEnabled: Boolean) {
        val actionName =
            if (adjustmentsEnabled) "routine_details_edit_privacy_action_cancel_tapped" else "routine_details_view_privacy_action_cancel_tapped"
        val event =
            if (adjustmentsEnabled) RoutineDetailsEditScreenEvent() else ScreenNameOnlyEvent()
        clientEventsCallback.reportEvent(actionName, event)
    }

    fun trackPrivacyTapped(adjustmentsEnabled: Boolean) {
        val actionName =
            if (adjustmentsEnabled) "routine_details_edit_privacy_tapped" else "routine_details_view_privacy_tapped"
        val event =
            if (adjustmentsEnabled) RoutineDetailsEditScreenEvent() else ScreenNameOnlyEvent()
        clientEventsCallback.reportEvent(actionName, event)
    }

    /**
     * The name is built from the level: PUBLIC maps to "everyone", FRIENDS to "friends" and
     * PRIVATE to "me", each in its edit or view form.
     */
    fun trackPrivacyActionSelected(adjustmentsEnabled: Boolean, visibility: PrivacyLevel) {
        val actionName = when (visibility) {
            PrivacyLevel.PUBLIC -> if (adjustmentsEnabled) "routine_details_edit_privacy_action_everyone_tapped" else "routine_details_view_privacy_action_everyone_tapped"
            PrivacyLevel.FRIENDS -> if (adjustmentsEnabled) "routine_details_edit_privacy_action_friends_tapped" else "routine_details_view_privacy_action_friends_tapped"
            PrivacyLevel.PRIVATE -> if (adjustmentsEnabled) "routine_details_edit_privacy_action_me_tapped" else "routine_details_view_privacy_action_me_tapped"
        }
        val event =
            if (adjustmentsEnabled) RoutineDetailsEditScreenEvent() else ScreenNameOnlyEvent()
        clientEventsCallback.reportEvent(actionName, event)
    }

    fun trackDiscardCancelTapped() {
        clientEventsCallback.reportEvent("discard_cancel_tapped", ModifyEstimationScreenEvent())
    }

    fun trackDiscardConfirmTapped() {
        clientEventsCallback.reportEvent("discard_confirm_tapped", ModifyEstimationScreenEvent())
    }

    /**
     * This shares the name "edit_back_tapped" with trackEditBackTapped, and only the payload class
     * differs: ModifyEstimationScreenEvent here, ScreenNameOnlyEvent2 there. The same holds for the done
     * and discard pairs below.
     */
    fun trackBackTapped() {
        clientEventsCallback.reportEvent("edit_back_tapped", ModifyEstimationScreenEvent())
    }

    fun trackDoneTapped() {
        clientEventsCallback.reportEvent("edit_done_tapped", ModifyEstimationScreenEvent())
    }

    fun trackEditInstructionsTapped() {
        clientEventsCallback.reportEvent("edit_instructions_tapped", ScreenNameOnlyEvent2())
    }

    fun trackEditNameTapped() {
        clientEventsCallback.reportEvent("edit_name_tapped", ScreenNameOnlyEvent2())
    }

    fun trackRoutineInfoViewed(time: Long) {
        clientEventsCallback.reportEvent(
            "screen_viewed",
            ScreenViewed(ScreenName.ROUTINE_INFO, time)
        )
    }

    fun trackEditBackTapped() {
        clientEventsCallback.reportEvent("edit_back_tapped", ScreenNameOnlyEvent2())
    }

    fun trackEditDoneTapped() {
        clientEventsCallback.reportEvent("edit_done_tapped", ScreenNameOnlyEvent2())
    }

    fun trackExerciseInstructionsViewed(time: Long) {
        clientEventsCallback.reportEvent(
            "screen_viewed",
            ScreenViewed(ScreenName.ROUTINE_EXERCISE_INSTRUCTIONS, time)
        )
    }

    fun trackRoutineDiscardCancelTapped() {
        clientEventsCallback.reportEvent("discard_cancel_tapped", ScreenNameOnlyEvent2())
    }

    fun trackRoutineDiscardConfirmTapped() {
        clientEventsCallback.reportEvent("discard_confirm_tapped", ScreenNameOnlyEvent2())
    }

    fun trackToastViewNowTapped() {
        clientEventsCallback.reportEvent("routine_toast_view_now_tapped", ExploreDetailsScreenNameOnlyEvent())
    }

    fun trackRecommendedRoutineDismissTapped() {
        clientEventsCallback.reportEvent("recommended_routine_dismiss_tapped", ExploreDetailsScreenNameOnlyEvent())
    }

    /**
     * The source argument is sent as routineName.
     */
    fun trackRecommendedRoutineSaveTapped(source: String) {
        clientEventsCallback.reportEvent("recommended_routine_save_tapped", ExploreDetailsSaveEvent(routineName = source))
    }

    fun trackBrandRoutinesDetailsViewed(
        time: Long,
        routineId: String,
        clientRoutine: Boolean
    ) {
        // RecommendedScreenViewed takes its arguments by position: screen, routine id, client
        // flag, then time.
        clientEventsCallback.reportEvent(
            "screen_viewed",
            RecommendedScreenViewed(
                ScreenName.BRAND_ROUTINES_DETAILS,
                routineId,
                clientRoutine,
                time,
            )
        )
    }

    /**
     * A null source counts as FROM_UNDEFINED. That value, like any entry point not listed, falls
     * to the else branch, so a null source reports BRAND_ROUTINES_DETAILS.
     */
    fun trackViewLogTapped(source: RoutineEntryPoint?, routineId: String) {
        val currentScreen = when (source ?: RoutineEntryPoint.FROM_UNDEFINED) {
            RoutineEntryPoint.FROM_UNAUTH_FLOW_BROWSE -> ScreenName.ROUTINE_DETAILS_UNAUTH
            RoutineEntryPoint.FROM_BUILD_NEW_ROUTINE -> ScreenName.ROUTINE_DETAILS_NEW
            RoutineEntryPoint.FROM_EXISTING_ROUTINE_LOG -> ScreenName.ROUTINE_DETAILS_LOG
            RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT -> ScreenName.ROUTINE_DETAILS_EDIT
            RoutineEntryPoint.FROM_EXISTING_ROUTINE_DUPLICATE -> ScreenName.ROUTINE_DETAILS_DUPLICATE
            RoutineEntryPoint.ROUTINE_DETAILS -> ScreenName.ROUTINE_DETAILS
            else -> ScreenName.BRAND_ROUTINES_DETAILS
        }

        clientEventsCallback.reportEvent(
            "routine_details_view_log_tapped",
            ExploreDetailsLogTapped(currentScreen, routineId)
        )
    }

    fun trackShareDialogCancelTapped() {
        clientEventsCallback.reportEventMm("routine_action_share_dialog_cancel_tapped")
    }

    fun trackShareDialogUpdateTapped() {
        clientEventsCallback.reportEventMm("routine_action_share_dialog_update_tapped")
    }

    /**
     * Replaces the data-class default, so logs print the class under the name given here.
     */
    override fun toString(): String =
        "RoutineDetailsActivityAnalyticsManager(clientEventsCallback=$clientEventsCallback)"
}
