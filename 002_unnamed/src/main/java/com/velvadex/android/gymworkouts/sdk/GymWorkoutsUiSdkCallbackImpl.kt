package com.velvadex.android.gymworkouts.sdk

import android.content.Intent
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.login.view.SignUpFragment
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.commands.deeplink.BranchManager
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.gymworkouts.workoutlog.LogGymWorkoutFragment
import com.velvadex.android.premium.PremiumUpgradeArgBuilder
import com.velvadex.android.support.ZendeskCreateTicketFragment
import io.uacf.gymworkouts.ui.sdk.WorkoutPlanData
import javax.inject.Inject
import unnamed.FitnessSessionBuilder
import unnamed.GymWorkoutsUiSdkCallback
import unnamed.RoutineShareConfig

/**
 * What the Gym Workouts module asks of the app: its screens (log workout, home, sign-up, premium
 * upgrade, support form) open in the app's host screen, started from the application as the app's
 * own launches from outside a host do; a routine is shared by its Branch link; the module's screens
 * are tracked as the app's screen views.
 */
class GymWorkoutsUiSdkCallbackImpl @Inject constructor(
    private val context: BaseApplication,
    private val analyticsManager: AnalyticsManager,
    private val branchManager: BranchManager
) : GymWorkoutsUiSdkCallback {

    /**
     * The gym workout log screen, with the session the builder holds.
     */
    override fun showLogWorkoutScreen(fitnessSessionBuilder: FitnessSessionBuilder?, attemptLogRouteInsteadOfWorkout: Boolean) {
        fitnessSessionBuilder ?: return
        HostActivity.show(context, LogGymWorkoutFragment::class.java, LogGymWorkoutFragment.createArgs(fitnessSessionBuilder.buildSession()), false)
    }

    /**
     * The routine's Branch link (routine?id=..., the form BranchManager reads back into the routine
     * deep link), with the routine's title as the text shared with it.
     */
    override fun getRoutineShareUrl(clubId: String?, title: String?): RoutineShareConfig =
        RoutineShareConfig(branchManager.getBranchDomain() + "routine?id=" + clubId, title.orEmpty())

    /**
     * A plan's routine done: its workout is logged on the log workout screen.
     */
    override fun workoutPlanTaskCompleted(workout: FitnessSessionBuilder?, incomingWorkoutData: WorkoutPlanData?) {
        showLogWorkoutScreen(workout, false)
    }

    /**
     * The host screen as the launch screen starts it, over every screen opened above it.
     */
    override fun openHome() {
        context.startActivity(Intent(context, HostActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    override fun showSignUpScreen(signupCTAAfterWorkout: Boolean) {
        HostActivity.show(context, SignUpFragment::class.java, SignUpFragment.createArgs(), false)
    }

    /**
     * The premium upgrade screen, named by class as HostActivity.showPremiumFragment names it.
     */
    override fun showUpgradeToPremium(routineId: String?) {
        val args = PremiumUpgradeArgBuilder.getBuilder()
            .setIsRoot(false)
            .setIsNag(false)
            .setEntryPoint("gym_workouts")
            .build()
        context.startActivity(Intent(context, HostActivity::class.java)
            .putExtra("fragmentClass", "com.velvadex.android.premium.PremiumUpgradeFragment")
            .putExtra("fragmentArgs", args)
            .putExtra("hostAsRoot", false)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun notifyScreenOpened(intent: Intent?, uacfSection: String?) {
        analyticsManager.trackView(uacfSection)
    }

    /**
     * The app's support form, tagged for the gym workouts feature.
     */
    override fun showFeedbackFormForGymWorkoutsFeature() {
        HostActivity.show(context, ZendeskCreateTicketFragment::class.java,
            ZendeskCreateTicketFragment.createArgs(arrayOf("gym_workouts_feedback")), false)
    }
}
