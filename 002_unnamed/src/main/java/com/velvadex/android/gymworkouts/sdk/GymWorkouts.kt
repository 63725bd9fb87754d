/*
 * Builds the full setup for the gym workouts SDK and hands it to the shared SdkHolder, so that
 * later callers can get the SDK from there. A Hilt singleton receives the user, fitness session,
 * analytics, UI callback, preferences and rollout collaborators through its constructor.
 * initialize() combines them with a style provider and one config per launcher screen type, then
 * passes everything in a single SdkHolder.setInitParams call. initializeIfNeeded runs that build
 * only while SdkHolder reports it is not yet initialized. The static initialize(Context) reaches
 * the singleton through a Hilt entry point and always rebuilds, and getInstance reads the SDK back
 * from SdkHolder.
 */
package com.velvadex.android.gymworkouts.sdk

import android.content.Context
import com.velvadex.android.auth.UacfAppId
import com.velvadex.android.config.BaseApplication
import io.uacf.gymworkouts.ui.config.screen.ActivitySearchConfig
import io.uacf.gymworkouts.ui.config.screen.FeedbackPromptConfig
import io.uacf.gymworkouts.ui.config.screen.GymWorkoutsConfig
import io.uacf.gymworkouts.ui.config.screen.PrivacyDialogConfig
import io.uacf.gymworkouts.ui.config.screen.RecommendedRoutinesConfig
import io.uacf.gymworkouts.ui.config.screen.RoutineDetailsConfig
import io.uacf.gymworkouts.ui.config.screen.RoutinesConfig
import io.uacf.gymworkouts.ui.config.screen.VideoPlayerConfig
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.AppBarStyleProvider
import unnamed.BackgroundStyleProvider
import unnamed.ButtonStyleProvider
import unnamed.EditTextCursorStyleProvider
import unnamed.FitnessSessionServiceSdk
import unnamed.GymWorkoutsLauncher
import unnamed.GymWorkoutsSdk
import unnamed.GymWorkoutsUiSdkCallback
import unnamed.AnalyticsBridge
import unnamed.GymWorkoutsRolloutManager
import unnamed.SdkHolder
import unnamed.SdkInitParams
import com.velvadex.android.R
import unnamed.ToolbarTextStyles
import unnamed.UacfTextStyleFactory.Companion.createTextStyle
import unnamed.UserPreferences
import unnamed.UserProvider

/**
 * Hilt scopes this class to the singleton component, so injection sites and the entry point below
 * share one instance. The constructor only stores its collaborators. None of them is read until
 * initialize runs, so what the SDK receives reflects the collaborators' state at that call, not at
 * construction.
 */
@Singleton
class GymWorkouts @Inject constructor(context: BaseApplication,
                                      private val userProvider: UserProvider,
                                      private val fitnessSessionServiceSdk: FitnessSessionServiceSdk,
                                      private val analyticsBridge: AnalyticsBridge,
                                      private val uiSdkCallback: GymWorkoutsUiSdkCallback,
                                      private val currentUserPreferences: UserPreferences,
                                      private val rolloutManagerBridge: GymWorkoutsRolloutManager)

{
    /**
     * Kept under a separate name because the constructor parameter is not a property. It is used
     * in two places: to resolve every text style resource in initialize, and as the context passed
     * in SdkInitParams.
     */
    private val applicationContext: BaseApplication = context

    /**
     * Idempotent entry point for callers that only need the SDK set up once. A second call returns
     * at once without rebuilding styles or configs, so it will not pick up a user who signed in
     * after the first call.
     */
    fun initializeIfNeeded()
    {
        // This flag is owned by SdkHolder; nothing in this class sets it. It is trusted as the
        // only signal that setup already happened.
        if (SdkHolder.isInitialized)
            return

        initialize()
    }

    /**
     * Has no guard. Each call builds a new style provider, a new screen map and new screen
     * configs, then passes them to SdkHolder.setInitParams. That is why the companion's initialize
     * uses it to refresh state such as the logged-in flag.
     */
    fun initialize()
    {
        // App bar, background, button and cursor styles come from their providers. The text style
        // map pairs each TextStyleKind with a style. The two toolbar kinds use prebuilt
        // ToolbarTextStyles values, and every other kind is built by createTextStyle from a style
        // resource resolved against the application context. COACHMARK_CONTINUE_BTN and
        // COACHMARK_EDIT_PRIVACY_BTN both map to the same CoachmarkButton_MMF resource, so
        // changing that style changes both buttons.
        val styleProvider = UacfStyleProvider(
                appBarStyle = AppBarStyleProvider.getMmfAppBarStyle(),
                backgroundStyle = BackgroundStyleProvider.getMmfBackgroundStyle(),
                buttonStyle = ButtonStyleProvider.getMmfButtonStyle(),
                editCursorStyle = EditTextCursorStyleProvider.getMmfEditTextCursorStyle(),
                textStyles =
                mutableMapOf(
                        UacfTextStyle.TextStyleKind.TOOLBAR to ToolbarTextStyles.mmfToolbarStyle,
                        UacfTextStyle.TextStyleKind.EXPANDED_TOOLBAR to ToolbarTextStyles.mmfExpandedToolbarStyle,
                        UacfTextStyle.TextStyleKind.ACTIVITY_SEARCH_CANCEL to createTextStyle(applicationContext, R.style.ActivitySearchCancel_MMF),
                        UacfTextStyle.TextStyleKind.ACTIVITY_SEARCH_ADD_BUTTON to createTextStyle(applicationContext, R.style.ActivitySearchAddButton_MMF),
                        UacfTextStyle.TextStyleKind.ACTIVITY_SECTION_HEADER to createTextStyle(applicationContext, R.style.ActivitySearchHeader_MMF),
                        UacfTextStyle.TextStyleKind.ACTIVITY_SECTION_HEADER_RESULTS to createTextStyle(applicationContext, R.style.ActivitySearchHeaderResults_MMF),
                        UacfTextStyle.TextStyleKind.ACTIVITY_CELL_TITLE to createTextStyle(applicationContext, R.style.ActivitySearchActivityCellTitle_MMF),
                        UacfTextStyle.TextStyleKind.ACTIVITY_CELL_SUBTITLE to createTextStyle(applicationContext, R.style.ActivitySearchActivityCellSubtitle_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_LIST_ROUTINE_NAME to createTextStyle(applicationContext, R.style.RoutineListTitle_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_LIST_ROUTINE_SUBTITLE to createTextStyle(applicationContext, R.style.RoutineListSubtitle_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_LIST_ROUTINE_STAT to createTextStyle(applicationContext, R.style.RoutineListStat_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_LIST_ROUTINE_STAT_LABEL to createTextStyle(applicationContext, R.style.RoutineListStatLabel_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_LIST_BUILD_BUTTON to createTextStyle(applicationContext, R.style.RoutineListBuildButton_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_ROUTINE_NAME to createTextStyle(applicationContext, R.style.RoutineDetailsNameEdit_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_ROUTINE_DESCRIPTION to createTextStyle(applicationContext, R.style.RoutineDetailsDescriptionEdit_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_STAT_REPETITION_NUMERICAL_LABEL to createTextStyle(applicationContext, R.style.RoutineDetailsStatRepNumber_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_STAT_HINT_LABEL to createTextStyle(applicationContext, R.style.RoutineDetailsStatLabelHint_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_STAT to createTextStyle(applicationContext, R.style.RoutineDetailsStat_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_STAT_ENTRY to createTextStyle(applicationContext, R.style.RoutineDetailsStatEditText_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_STAT_LABEL to createTextStyle(applicationContext, R.style.RoutineDetailsStatLabel_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_ADD_SET_BUTTON to createTextStyle(applicationContext, R.style.RoutineDetailsAddSetButton_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_EMPTY_STATE_HEADER to createTextStyle(applicationContext, R.style.RoutineDetailsEmptyStateHeader_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_EMPTY_STATE_SUBHEADER to createTextStyle(applicationContext, R.style.RoutineDetailsEmptyStateSubheader_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_SHOW_MORE_EXPAND_MORE_ICON to createTextStyle(applicationContext, R.style.RoutineDetailsShowMoreExpandMoreIcon_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_SHOW_MORE_EXPAND_LESS_ICON to createTextStyle(applicationContext, R.style.RoutineDetailsShowMoreExpandLessIcon_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINES_FEEDBACK_BODY to createTextStyle(applicationContext, R.style.RoutinesFeedbackBody_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINES_FEEDBACK_TITLE to createTextStyle(applicationContext, R.style.RoutinesFeedbackTitle_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_EXERCISE_HEADER to createTextStyle(applicationContext, R.style.RoutineDetailsExerciseHeader_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_ADD_EXERCISE to createTextStyle(applicationContext, R.style.RoutineDetailsAddExerciseButton_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_LOG_WORKOUT to createTextStyle(applicationContext, R.style.RoutineDetailsLogWorkoutButton_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_DELETE_SET to createTextStyle(applicationContext, R.style.RoutineDetailsDeleteSetButton_MMF),
                        UacfTextStyle.TextStyleKind.MODIFY_STATS_HEADER to createTextStyle(applicationContext, R.style.ModifyStatHeaderText_MMF),
                        UacfTextStyle.TextStyleKind.MODIFY_STATS_ITEM to createTextStyle(applicationContext, R.style.ModifyStatItemText_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_INFO_VIEW_NAME to createTextStyle(applicationContext, R.style.BuildRoutineNameEdit_MMF),
                        UacfTextStyle.TextStyleKind.ROUTINE_INFO_VIEW_DESCRIPTION to createTextStyle(applicationContext, R.style.BuildRoutineDescriptionEdit_MMF),
                        UacfTextStyle.TextStyleKind.GYM_WORKOUTS_TABS_TAB_TITLE to createTextStyle(applicationContext, R.style.GymWorkoutsTabsFragmentTab_MMF),
                        UacfTextStyle.TextStyleKind.BRAND_ROUTINES_COLLECTION_HEADER to createTextStyle(applicationContext, R.style.ExploreRoutineCollectionHeader_MMF),
                        UacfTextStyle.TextStyleKind.BRAND_ROUTINES_COLLECTION_SUMMARY to createTextStyle(applicationContext, R.style.ExploreRoutineCollectionSummary_MMF),
                        UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CARD_HEADER to createTextStyle(applicationContext, R.style.ExploreRoutineCardHeader_MMF),
                        UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CARD_STATS to createTextStyle(applicationContext, R.style.ExploreRoutineCardStat_MMF),
                        UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CARD_SUMMARY to createTextStyle(applicationContext, R.style.ExploreRoutineCardSummary_MMF),
                        UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CTA_TITLE to createTextStyle(applicationContext, R.style.ExploreRoutineCtaHeader_MMF),
                        UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CTA_BODY to createTextStyle(applicationContext, R.style.ExploreRoutineCtaBody_MMF),
                        UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CTA_BUTTON to createTextStyle(applicationContext, R.style.ExploreRoutineCtaButton_MMF),
                        UacfTextStyle.TextStyleKind.BRAND_ROUTINES_PREMIUM_EXERCISES_HEADER to createTextStyle(applicationContext, R.style.PremiumRoutineExercisesHeader_MMF),
                        UacfTextStyle.TextStyleKind.DIALOG_DEFAULT_BUTTON to createTextStyle(applicationContext, R.style.DefaultDialogButton_MMF),
                        UacfTextStyle.TextStyleKind.DIALOG_ACCENT_BUTTON to createTextStyle(applicationContext, R.style.AccentDialogButton_MMF),
                        UacfTextStyle.TextStyleKind.COACHMARK_CONTINUE_BTN to createTextStyle(applicationContext, R.style.CoachmarkButton_MMF),
                        UacfTextStyle.TextStyleKind.COACHMARK_EDIT_PRIVACY_BTN to createTextStyle(applicationContext, R.style.CoachmarkButton_MMF),
                        UacfTextStyle.TextStyleKind.PRIVACY_DIALOG_OPTIONS_TITLE to createTextStyle(applicationContext, R.style.PrivacyDialogOptionTitle_MMF),
                        UacfTextStyle.TextStyleKind.PRIVACY_DIALOG_OPTIONS_DESCRIPTION to createTextStyle(applicationContext, R.style.PrivacyDialogOptionDescription_MMF),
                        UacfTextStyle.TextStyleKind.PLAN_ROUTINE_NAME to createTextStyle(applicationContext, R.style.PlanRoutineDetailsRoutineName_MMF),
                        UacfTextStyle.TextStyleKind.PLAN_SECTION_TITLE to createTextStyle(applicationContext, R.style.PlanRoutineDetailsSectionTitle_MMF),
                        UacfTextStyle.TextStyleKind.PLAN_ROUTINE_ACTIVITY_TITLE to createTextStyle(applicationContext, R.style.PlanRoutineDetailsActivityTitle_MMF),
                        UacfTextStyle.TextStyleKind.PLAN_ROUTINE_ACTIVITY_INSTRUCTIONS to createTextStyle(applicationContext, R.style.PlanRoutineDetailsActivityInstruction_MMF),
                        UacfTextStyle.TextStyleKind.PLAN_ROUTINE_OVERVIEW to createTextStyle(applicationContext, R.style.PlanRoutineDetailsRoutineOverview_MMF))
        )

        // Hardcoding all GWs screen configurations into the SDK for initialization
        val screens = mapOf(GymWorkoutsLauncher.ScreenType.ACTIVITY_SELECTION to createActivitySelectionConfig(),
                GymWorkoutsLauncher.ScreenType.WORKOUT_TABS to createWorkoutTabsConfig(),
                GymWorkoutsLauncher.ScreenType.ROUTINE_DETAILS to createRoutineDetailsConfig(),
                GymWorkoutsLauncher.ScreenType.VIDEO_PLAYER to createVideoPlayerConfig())

        // Single hand-off of everything gathered above. The analytics bridge goes in as the client
        // events callback, and the screens map carries exactly four screen types. The app id is
        // read fresh on every call rather than cached here.
        SdkHolder.setInitParams(SdkInitParams(appId = UacfAppId.getUacfAppId(), context = applicationContext, userProvider = userProvider,
                fitnessSessionServiceSdk = fitnessSessionServiceSdk, uacfClientEventsCallback = analyticsBridge, uacfGymWorkoutsUiSdkCallback = uiSdkCallback,
                styleProvider = styleProvider, configs = screens, gymWorkoutsCurrentUserPreferences = currentUserPreferences,
                gymWorkoutsRolloutManager = rolloutManagerBridge))
    }

    /**
     * Fixed values for the activity search screen: margin 0, height 56, a white search background,
     * header and row layouts, dividers shown under both the header and each activity, and
     * dedicated close and search icons. Nothing here depends on user state, so repeated initialize
     * calls produce identical configs.
     */
    private fun createActivitySelectionConfig(): ActivitySearchConfig
    {
        return ActivitySearchConfig(searchMargin = 0, searchHeight = 56, searchBackgroundColor = R.color.white, showHeaderDivider = true,
                activityHeaderLayoutId = R.layout.mmf_exercises_header_item, activityRowLayoutId = R.layout.exercises_row_item,
                showActivityDivider = true, clearButtonResourceId = R.drawable.icon_close_mmf, searchIconResourceId = R.drawable.icon_search_mmf)
    }

    /**
     * Built bottom-up. A text style feeds the feedback prompt config, that feeds RoutinesConfig,
     * and the result is paired with the recommended routines config in GymWorkoutsConfig.
     */
    private fun createWorkoutTabsConfig(): GymWorkoutsConfig
    {
        // Unlike the map entries in initialize, this style is built directly from a font, a color
        // resource and a size of 14 given in pixels, not from a style resource.
        val feedbackPromptTextStyle = UacfTextStyle(
                fontResId = R.font.barlow_semi_bold,
                textColor = R.color.ua_gray,
                sizeInPixels = 14
        )
        // All arguments are positional, so their meaning depends entirely on
        // FeedbackPromptConfig's parameter order. Reordering parameters there would silently swap
        // the two boolean flags or the drawable and null slots here.
        val feedbackPromptConfig = FeedbackPromptConfig(R.drawable.btn_transparent_mmf, null, true, feedbackPromptTextStyle, true)
        // Also positional: the feedback prompt config above, followed by a single true flag.
        val routinesConfig = RoutinesConfig(feedbackPromptConfig, true)
        // Takes a round button drawable and a hard-coded string literal. Because it is not a
        // resource, changing it needs a code edit here.
        val recommendedRoutinesConfig = RecommendedRoutinesConfig(R.drawable.brand_routines_button_round_mmf, "https://survey.example/form/gym-routines")

        return GymWorkoutsConfig(routinesConfig, recommendedRoutinesConfig)
    }

    private fun createRoutineDetailsConfig(): RoutineDetailsConfig
    {
        // Describes the three privacy levels, each with a label string and an explanation string.
        // It also has coachmark-specific variants of those labels, the dialog body text and a
        // custom coachmark layout. Icons are off in the coachmark and explanations are bold. Both
        // coachmark button background slots are left null.
        val privacyDialogConfig = PrivacyDialogConfig(
                cmTitleRes = R.string.gym_workouts_privacy_coachmark_header,
                cmBodyRes = R.string.gym_workouts_privacy_coachmark_content,
                publicLevelRes = R.string.everyone,
                publicLevelExplanationRes = R.string.gym_workouts_privacy_everyone,
                friendsLevelRes = R.string.friends,
                friendsLevelExplanationRes = R.string.gym_workouts_privacy_friends,
                privateLevelRes = R.string.me,
                privateLevelExplanationRes = R.string.gym_workouts_privacy_me,
                cmPublicLevelRes = R.string.gym_workouts_privacy_coachmark_everyone,
                cmFriendsLevelRes = R.string.gym_workouts_privacy_coachmark_friends,
                cmPrivateLevelRes = R.string.gym_workouts_privacy_coachmark_me,
                dialogBodyRes = R.string.gym_workouts_privacy_content,
                cmIsShowingIcons = false,
                isBoldExplanation = true,
                cmEditPrivacyBtnBackgroundRes = null,
                cmContinueBtnBackgroundRes = null,
                cmLayoutRes = R.layout.gym_workouts_privacy_coachmark_dialog)

        // Turns on routine sharing, the privacy option and stat modification, and shows stat
        // labels in all caps. It also supplies the title, close, save and exercise menu resources,
        // and attaches the privacy dialog config built above.
        val routineDetailsConfig = RoutineDetailsConfig(actionBarTitle = R.string.routine_details, clearButtonResourceId = R.drawable.mmf_close,
                saveResourceId = R.drawable.checkmark, statLabelsAllCaps = true, exerciseMoreMenuResource = R.drawable.ic_more_horiz_black_24dp,
                isRoutineShareAvailable = true, showPrivacyOption = true, modifyStatsEnabled = true,
                privacyDialogConfig = privacyDialogConfig)

        // Set after construction from the current user id, so the value is a snapshot taken when
        // initialize runs. A blank id, for example one made only of spaces, gives false, and any
        // id with a visible character gives true. If the user signs in later, this flag stays
        // stale until initialize runs again, for example through the companion method.
        routineDetailsConfig.isUserLoggedIn = !userProvider.currentUserId.isBlank()

        return routineDetailsConfig
    }

    /**
     * The only setting is the loading indicator drawable shown by the video player.
     */
    private fun createVideoPlayerConfig(): VideoPlayerConfig
    {
        return VideoPlayerConfig(R.drawable.video_loading_indicator_mmf)
    }

    /**
     * A Hilt entry point lets code that cannot be injected, such as the static helpers below,
     * fetch this singleton from the singleton component. Because it is installed in
     * SingletonComponent, it must be accessed through the application, not through an activity.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Dependencies {
        /**
         * Returns the same scoped instance that injection sites receive, not a new copy.
         */
        fun gymWorkouts(): GymWorkouts
    }

    companion object {
        /** Sets the SDK up again with the app's state now (e.g. the user signed in since the app's start). */
        @JvmStatic
        fun initialize(context: Context)
        {
            // Converts any Context, such as an activity, to its application context, because
            // fromApplication resolves against the application-level component. It deliberately
            // calls initialize rather than initializeIfNeeded, so the SDK receives freshly built
            // params even when it was already initialized.
            EntryPointAccessors.fromApplication(context.applicationContext, Dependencies::class.java).gymWorkouts().initialize()
        }

        /**
         * Exposed as a Java static so that Java callers can use GymWorkouts.getInstance() without
         * going through the companion.
         */
        @JvmStatic
        fun getInstance():GymWorkoutsSdk
        {
            // Does no setup or checking of its own. The result is whatever SdkHolder.getSdk
            // returns, so callers that need a configured SDK should run initializeIfNeeded or
            // initialize beforehand.
            return SdkHolder.getSdk()
        }
    }
}
