/*
 * Shows one gym workout routine on screen. It fills the title, instructions, totals and a flat
 * list of segments from the template held by templateModelManager. When a routine id is given but
 * no server template is cached yet, it fetches the template from the fitness session service
 * first. The host attaches views and callbacks through the chained setters and then calls
 * register, which either fills the views at once or starts two background tasks: an activities
 * fetch, then a template fetch whose onPostExecute fills the screen. The delete, duplicate, edit
 * and share actions and privacy changes all read or update the same shared template builder, and
 * report back through OptionsMenuCallback.
 */
package com.velvadex.android.gymworkouts.viewworkout

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.dialog.GymWorkoutsPrivacyDialog
import com.velvadex.android.activity.format.CaloriesFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.format.WeightFormat
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.commands.deeplink.BranchManager
import com.velvadex.android.common.BaseController
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.scope.ForApplication
import com.velvadex.android.config.scope.ForFragment
import com.velvadex.android.dal.ExecutorTask
import com.velvadex.android.gymworkouts.DuplicateTemplateDialog
import com.velvadex.android.gymworkouts.GymWorkoutTemplateModelManager
import com.velvadex.android.gymworkouts.GymWorkoutsPreferences
import com.velvadex.android.gymworkouts.JoinToSaveRoutineDialog
import com.velvadex.android.gymworkouts.workoutbuilder.BuildGymWorkoutController
import com.velvadex.android.gymworkouts.workoutbuilder.BuildGymWorkoutFragment
import com.ua.zenvenix.premium.user.UserManager
import com.ua.zenvenix.privacy.Privacy

import io.uacf.core.api.UacfApiException
import io.uacf.core.auth.UacfAuthProvider
import io.uacf.fitnesssession.internal.constants.UacfCachePolicy
import io.uacf.fitnesssession.sdk.FitnessSessionServiceSdk
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentType

import java.util.ArrayList

import javax.inject.Inject

/**
 * Every view and listener field is nullable and set by the host through the setters below. Each
 * view update uses a safe call, so a view the host never supplies is simply left alone.
 */
class ViewGymWorkoutController @Inject
constructor() : BaseController() {

    @Inject
    @ForFragment
    lateinit var context: Context

    @Inject
    lateinit var fitnessSessionServiceSdk: FitnessSessionServiceSdk

    @ForApplication
    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var adapter: ViewGymWorkoutAdapter

    @Inject
    lateinit var templateModelManager: GymWorkoutTemplateModelManager

    @Inject
    lateinit var mAdapter: ViewGymWorkoutAdapter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var durationFormat: DurationFormat

    @Inject
    lateinit var caloriesFormat: CaloriesFormat

    @Inject
    lateinit var weightFormat: WeightFormat

    @Inject
    lateinit var uacfAuthProvider: UacfAuthProvider

    @Inject
    lateinit var gymWorkoutsPreferences: GymWorkoutsPreferences

    @ForApplication
    @Inject
    lateinit var branchManager: BranchManager

    private var recyclerView: RecyclerView? = null
    private var workoutTitle: TextView? = null
    private var workoutInstructions: TextView? = null
    private var totalVolume: TextView? = null
    private var estimatedDuration: TextView? = null
    private var estimatedCalories: TextView? = null
    private var loadingView: View? = null

    private var privacyIconButton: ImageButton? = null
    private var gymWorkoutsPrivacyDialog: GymWorkoutsPrivacyDialog? = null

    private var logWorkoutButton: Button? = null
    private var saveRoutineButton: Button? = null

    // Id of the routine to show. A null or empty value means the locally built template is shown
    // instead of one fetched from the server. initializeWorkout may fill it in from the builder.
    private var routineId: String? = null

    // Receives the outcome of delete, duplicate and failed-load flows. If it is null, those
    // outcomes are dropped without error.
    private var optionsMenuCallback: OptionsMenuCallback? = null

    // Each running task is held in a field so that starting the task again cancels the previous
    // run first, and unregister can cancel them all.
    private var fetchFitnessSessionTemplateTask: FetchFitnessSessionTemplateTask? = null
    private var deleteWorkoutTask: DeleteWorkoutTask? = null
    private var fetchFitnessSessionActivitiesTask: FetchFitnessSessionActivitiesTask? = null


    // The setters must be called before this, because the views are read here. Example: with
    // routineId "42" and no cached server template, only the activities fetch starts now, and the
    // views are filled later by FetchFitnessSessionTemplateTask. With routineId null or empty, the
    // local builder is read right away.
    override fun register(): BaseController {
        if (!TextUtils.isEmpty(routineId)) {
            if (templateModelManager.getServerFitnessSessionTemplate() == null) {
                fetchFitnessSessionActivitiesTask()
            } else {
                initializeWorkout()
                setupPrivacy()
            }
        } else {
            initializeWorkout()
            setupPrivacy()
        }

        // The adapter is attached in every branch. Rows added later by initializeWorkout therefore
        // go into an adapter the list already shows.
        recyclerView?.adapter = mAdapter
        return this
    }

    // Runs on each resume, so the signed-out layout is put back even after the toolbar was reset
    // elsewhere.
    internal fun onResume() {
        if (!userManager.hasCurrentUser()) {
            setupViewForUnauth()
        }
    }

    // Cancels any template fetch still running before starting a new one, so only the latest fetch
    // updates the views.
    private fun fetchTemplateTask() {
        fetchFitnessSessionTemplateTask?.cancel()
        fetchFitnessSessionTemplateTask = FetchFitnessSessionTemplateTask()
        fetchFitnessSessionTemplateTask?.execute()
    }

    // Starts the two-step load. When this task finishes, it always goes on to the template fetch,
    // even if loading the activities failed.
    private fun fetchFitnessSessionActivitiesTask() {
        fetchFitnessSessionActivitiesTask?.cancel()
        fetchFitnessSessionActivitiesTask = FetchFitnessSessionActivitiesTask()
        fetchFitnessSessionActivitiesTask?.execute()
    }

    // All running tasks are cancelled here; register starts the fetch again when needed.
    override fun unregister(): BaseController {
        deleteWorkoutTask?.cancel()
        deleteWorkoutTask = null
        fetchFitnessSessionActivitiesTask?.cancel()
        fetchFitnessSessionActivitiesTask = null
        fetchFitnessSessionTemplateTask?.cancel()
        fetchFitnessSessionTemplateTask = null

        return this
    }

    // Only stores the id. Nothing is loaded until register runs.
    internal fun setArguments(routineId: String?): ViewGymWorkoutController {
        this.routineId = routineId
        return this
    }

    internal fun setRecyclerView(recyclerView: RecyclerView): ViewGymWorkoutController {
        this.recyclerView = recyclerView
        return this
    }

    internal fun setWorkoutTitle(workoutTitle: TextView): ViewGymWorkoutController {
        this.workoutTitle = workoutTitle
        return this
    }

    internal fun setWorkoutInstructions(workoutInstructions: TextView): ViewGymWorkoutController {
        this.workoutInstructions = workoutInstructions
        return this
    }

    internal fun setWorkoutPrivacyIcon(privacyIconButton: ImageButton): ViewGymWorkoutController {
        this.privacyIconButton = privacyIconButton
        return this
    }

    internal fun setWorkoutPrivacyDialog(gymWorkoutsPrivacyDialog: GymWorkoutsPrivacyDialog): ViewGymWorkoutController {
        this.gymWorkoutsPrivacyDialog = gymWorkoutsPrivacyDialog
        return this
    }

    internal fun setTotalVolume(totalVolume: TextView): ViewGymWorkoutController {
        this.totalVolume = totalVolume
        return this
    }

    internal fun setEstimatedDuration(estimatedDuration: TextView): ViewGymWorkoutController {
        this.estimatedDuration = estimatedDuration
        return this
    }

    internal fun setEstimatedCalories(estimatedCalories: TextView): ViewGymWorkoutController {
        this.estimatedCalories = estimatedCalories
        return this
    }

    internal fun setLoadingIndicator(loadingView: View): ViewGymWorkoutController {
        this.loadingView = loadingView
        return this
    }

    // The click listener is attached here rather than in register, so the button works as soon as
    // it is supplied.
    internal fun setLogWorkoutButton(logWorkoutButton: Button): ViewGymWorkoutController {
        this.logWorkoutButton = logWorkoutButton
        logWorkoutButton.setOnClickListener(LogWorkoutClickListener())
        return this
    }

    internal fun setSaveRoutineButton(saveRoutineButton: Button): ViewGymWorkoutController {
        this.saveRoutineButton = saveRoutineButton
        saveRoutineButton.setOnClickListener(SaveRoutineClickListener())
        return this
    }

    internal fun setOptionsMenuCallback(optionsMenuCallback: OptionsMenuCallback): ViewGymWorkoutController {
        this.optionsMenuCallback = optionsMenuCallback
        return this
    }

    // Assumes context is a HostActivity. The cast fails for any other context. Signed-out users
    // lose the privacy icon and the log button, get a close icon in place of the navigation icon,
    // and have the drawer locked until SetupViewForUnauthClickListener undoes it.
    private fun setupViewForUnauth() {
        val hostActivity = context as HostActivity
        privacyIconButton?.setVisibility(View.GONE)
        val toolbar = hostActivity.toolbar
        toolbar.navigationIcon = context.getDrawable(R.drawable.black_x_close_icon)
        hostActivity.toolbar.setNavigationOnClickListener(SetupViewForUnauthClickListener(hostActivity))
        hostActivity.setNavDrawerLocked(true)
        logWorkoutButton?.setVisibility(View.GONE)
        saveRoutineButton?.setVisibility(View.VISIBLE)
    }

    // Collects only the leaf segments under a group, depth first, in child order. Nested groups
    // are walked into but never added themselves. Example: children [s1, group B(s2, s3)] give
    // [s1, s2, s3].
    private fun getChildrenSegments(uacfTemplateSegmentGroup: UacfTemplateSegmentGroup): ArrayList<UacfTemplateSegment> {
        val segments = arrayListOf<UacfTemplateSegment>()
        for (child in uacfTemplateSegmentGroup.getChildrenSegmentGroup()) {
            if (child is UacfTemplateSegment) {
                segments.add(child)
            } else {
                // Any child that is not a UacfTemplateSegment is cast to a group. A child of some
                // other type would throw here.
                val groupSegments = getChildrenSegments(child as UacfTemplateSegmentGroup)
                segments.addAll(groupSegments)
            }
        }

        return segments
    }

    // With no builder present, this only creates an empty builder and leaves every view untouched.
    private fun initializeWorkout() {
        if (templateModelManager.getFitnessSessionTemplateBuilder() != null) {
            // if the id is null fall back to the id of the locally built template
            if (routineId == null) {
                routineId = templateModelManager.getFitnessSessionTemplateBuilder().build().id
            }

            // Each top-level group is added before its flattened leaves, so the adapter gets
            // headers followed by rows. Example: group A holding s1 and group B(s2) gives [A, s1,
            // s2].
            val segments = arrayListOf<UacfTemplateSegmentType>()
            for (segment in templateModelManager.getFitnessSessionTemplateBuilder().getSegmentGroupSegments()) {
                segments.add(segment)
                segments.addAll(getChildrenSegments(segment))
            }
            // addAll is called on every run. Running this twice on the same adapter would add the
            // rows again, unless the adapter clears them itself.
            mAdapter.addAll(segments)

            var name = templateModelManager.getFitnessSessionTemplateBuilder().getName()
            if (TextUtils.isEmpty(templateModelManager.getFitnessSessionTemplateBuilder().getName())) {
                name = context.getString(R.string.unnamed_routine)
            }
            workoutTitle?.text = name
            workoutInstructions?.text = templateModelManager.getFitnessSessionTemplateBuilder().getInstructions()
            workoutInstructions?.visibility = if (TextUtils.isEmpty(templateModelManager.getFitnessSessionTemplateBuilder().getInstructions())) View.GONE else View.VISIBLE

            val uacfFitnessSessionTemplate = templateModelManager.getFitnessSessionTemplateBuilder().build()
            totalVolume?.text = weightFormat.formatWithoutDecimalLowerCase(uacfFitnessSessionTemplate.getTotalVolume(), true)

            // The estimated duration is cut down to Int before formatting.
            estimatedDuration?.text = durationFormat.formatShortCapped(uacfFitnessSessionTemplate.getEstimatedDuration().toInt())

            // Calories depend on the user's weight. With no signed-in user, the field shows zero
            // calories instead of an estimate.
            if (userManager.hasCurrentUser()) {
                val user = userManager.getCurrentUser()
                val calories = uacfFitnessSessionTemplate.getEstimatedCaloriesBurned(user.weight)
                estimatedCalories?.text = caloriesFormat.formatShort(calories, true, true)
            } else {
                estimatedCalories?.text = caloriesFormat.formatShort(0L, true, true)
            }
        } else {
            templateModelManager.initFitnessSessionTemplateBuilder()
        }
    }

    // Does nothing when the host supplied no privacy icon. Then the dialog listener is never
    // attached either.
    private fun setupPrivacy() {
        if (privacyIconButton == null) {
            return
        }

        // The first time, the template's privacy level is taken from the current user's workout
        // privacy. This needs a signed-in user.
        if (templateModelManager.getSessionTemplateUacfPrivacyLevel() == null) {
            val user = userManager.getCurrentUser()
            val workoutPrivacy = user.workoutPrivacy
            templateModelManager.setInitialSessionTemplatePrivacyLevel(workoutPrivacy.level)
        }

        privacyIconButton?.setImageResource(templateModelManager.getSessionTemplatePrivacyAsset())
        privacyIconButton?.setOnClickListener { gymWorkoutsPrivacyDialog?.show() }

        // Picking a level in the dialog updates the icon and saves the template to the server at
        // once.
        gymWorkoutsPrivacyDialog?.setPrivacyItemClickListener(object: GymWorkoutsPrivacyDialog.PrivacyItemClickListener {
            override fun onPrivacyItemSelected(it: Privacy.Level) {
                updateUserPrivacy(it)
            }
        })
    }

    private fun updateUserPrivacy(level: Privacy.Level) {
        templateModelManager.setInitialSessionTemplatePrivacyLevel(level)
        privacyIconButton?.setImageResource(templateModelManager.getSessionTemplatePrivacyAsset())
        saveFitnessSessionTemplate()
    }

    // Saves on a new plain thread that nothing tracks, so unregister cannot cancel it. On success
    // the saved result becomes the manager's server template. An API error is only logged.
    private fun saveFitnessSessionTemplate() {
        val runnable = Runnable {
            try {
                templateModelManager.setServerFitnessSessionTemplate(
                        fitnessSessionServiceSdk.saveFitnessSessionTemplate(
                                templateModelManager.getFitnessSessionTemplateBuilder().build()))
            } catch (apiException: UacfApiException) {
                MmfLogger.error(BuildGymWorkoutController::class.java,
                        "Error encountered trying to save fitness session", apiException)
            }
        }

        val thread = Thread(runnable)
        thread.start()

    }

    // The delete runs only after the user confirms in the dialog. Cancel does nothing.
    internal fun deleteWorkout() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.gym_routine_template_delete_title)
        builder.setMessage(R.string.gym_routine_template_delete_prompt)
        builder.setNegativeButton(R.string.cancel, null)
        builder.setPositiveButton(R.string.delete, DialogInterface.OnClickListener { _, _ ->
            analyticsManager.trackGenericEvent("routine_details_view_action_delete_tapped", AnalyticsManager.mapOf("screen_name", "routine_details_view"))

            // without a routine id there is nothing to delete on the server
            if (routineId == null) {
                optionsMenuCallback?.workoutFinished()
            } else {
                // A delete that is already running is cancelled before the new one starts.
                deleteWorkoutTask?.cancel()
                deleteWorkoutTask = DeleteWorkoutTask()
                deleteWorkoutTask!!.execute()
            }
        })

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false) // touches outside the dialog do not dismiss it
        dialog.show()
    }

    // Does nothing unless the context is a HostActivity.
    internal fun duplicateWorkout() {
        if (context is HostActivity) {
            val hostActivity = context as HostActivity
            val dialog = DuplicateTemplateDialog()

            // The owner on the shared builder is set to the signed-in user before the copy is
            // built, so the duplicate passed to the dialog carries that owner. The builder keeps
            // the change afterwards.
            templateModelManager.getFitnessSessionTemplateBuilder().setOwnerId(uacfAuthProvider
                    .getLongUacfUserId().toLong().toString())

            dialog.setSessionTemplate(templateModelManager.fitnessSessionTemplateBuilder
                    .build()).setDuplicateTemplateListener(object : DuplicateTemplateDialog.DuplicateTemplateListener {
                override fun onTemplateDuplicated(template: UacfFitnessSessionTemplate) {
                    optionsMenuCallback?.workoutDuplicated()
                }

            }).show(hostActivity.supportFragmentManager, "DuplicateTemplateDialog")

            analyticsManager.trackGenericEvent("routine_details_view_action_duplicate_tapped", AnalyticsManager.mapOf("screen_name", "routine_details_view"))
        }
    }

    // A fresh builder is created before the builder screen opens with argument 3. The log button
    // opens the same screen with argument 2.
    internal fun editGymWorkout() {
        if (context is HostActivity) {
            templateModelManager.initFitnessSessionTemplateBuilder()
            (context as HostActivity).show(BuildGymWorkoutFragment::class.java, BuildGymWorkoutFragment.createArgs(3))
            analyticsManager.trackGenericEvent("routine_details_view_action_edit_tapped", AnalyticsManager.mapOf("screen_name", "routine_details_view"))
        }
    }

    // Sharing needs a public template. A public template is saved and shared at once. Any other
    // level first asks the user to switch to public, and cancelling that dialog only logs an
    // analytics event.
    internal fun shareGymWorkout(){
        val sessionTemplatePrivacyLevel = templateModelManager.getSessionTemplatePrivacyLevel()
        if (Privacy.Level.PUBLIC == sessionTemplatePrivacyLevel) {
            saveFitnessSessionTemplate()
            shareRoutineDeepLink()
        } else {
            val message = context.getString(R.string.gym_workouts_privacy_share_content)
            val contextThemeWrapper = ContextThemeWrapper(context, R.style.GymWorkoutsDialogTheme)
            AlertDialog.Builder(contextThemeWrapper)
                    .setTitle(R.string.gym_workouts_privacy_mismatch_dialog_title)
                    .setMessage(message)
                    .setPositiveButton(R.string.update) { _, _ ->
                        analyticsManager.trackGenericEvent("routine_action_share_dialog_update_tapped", AnalyticsManager.mapOf("screen_name", "routine_details_view"))
                        // The level is raised to public in the manager before saving, so both the
                        // saved template and the shared one are built as public.
                        templateModelManager.setInitialSessionTemplatePrivacyLevel(Privacy.Level.PUBLIC)
                        saveFitnessSessionTemplate()
                        shareRoutineDeepLink()
                    }
                    .setNegativeButton(R.string.cancel) { _, _ ->
                        analyticsManager.trackGenericEvent("routine_action_share_dialog_cancel_tapped", AnalyticsManager.mapOf("screen_name", "routine_details_view"))
                    }
                    .create().show()
        }
    }

    // The link is built from the local builder, not from the saved server copy, so it does not
    // wait for the background save to finish.
    private fun shareRoutineDeepLink() {
        branchManager.shareWorkoutRoutine(context, templateModelManager.getFitnessSessionTemplateBuilder().build())
    }

    // Deletes the template whose id comes from the built local template, which is not necessarily
    // routineId.
    private inner class DeleteWorkoutTask : ExecutorTask<Void, Void, Void>() {

        /**
         * Set on the worker only after the service call returns normally. onPostExecute reads it
         * to tell success from failure.
         */
        private var deleted = false

        override fun onExecute(vararg params: Void?): Void? {
            try {
                fitnessSessionServiceSdk.deleteFitnessSessionTemplate(templateModelManager.fitnessSessionTemplateBuilder.build().id)
                deleted = true
            } catch (apiException: UacfApiException) {
                // On failure, the template is built again just to put its id into the log. No
                // callback fires.
                MmfLogger.error(ViewGymWorkoutController::class.java,
                        "Failed to delete fitness session template: " +
                                templateModelManager.fitnessSessionTemplateBuilder.build().id)
            }

            return null
        }

        /**
         * workoutDeleted is called only when the delete succeeded.
         */
        override fun onPostExecute(result: Void?) {
            if (deleted) {
                optionsMenuCallback?.workoutDeleted()
            }
        }
    }

    // Stores a routine id in preferences for a signed-out user. A null first argument is skipped.
    inner class AddRoutineForUnauthUserTask : ExecutorTask<String, Void, Void>() {
        override fun onExecute(vararg params: String): Void? {
            if (params[0] != null) gymWorkoutsPreferences.addRoutineForUnauthUser(params[0])
            return null
        }
    }

    // Loads the activities before the template. The result is not kept here, and an API error is
    // only logged.
    private inner class FetchFitnessSessionActivitiesTask : ExecutorTask<Void, Void, Void>() {
        override fun onExecute(vararg params: Void?): Void? {
            try {
                fitnessSessionServiceSdk.getActivities(false)
            } catch (apiException: UacfApiException) {
                MmfLogger.error(ViewGymWorkoutController::class.java, "Encountered exception trying to fetch activities.", apiException)
            }

            return null
        }

        /**
         * The template fetch always follows, whether or not the activity load succeeded.
         */
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)

            fetchTemplateTask()
        }

    }

    private inner class FetchFitnessSessionTemplateTask : ExecutorTask<Void, Void, UacfFitnessSessionTemplate>() {

        /**
         * Runs before the background work. It clears the hints and shows the loading view, which
         * onPostExecute hides again.
         */
        override fun onPreExecute() {
            super.onPreExecute()

            workoutTitle?.hint = ""
            workoutInstructions?.hint = ""
            loadingView?.visibility = View.VISIBLE
        }

        /**
         * Returns null either when there is no routine id or when the fetch fails. onPostExecute
         * treats both the same way.
         */
        override fun onExecute(vararg params: Void?): UacfFitnessSessionTemplate? {
            if (routineId == null) {
                return null
            } else {
                // All manager state is cleared before fetching, so data from a previously shown
                // routine cannot mix with the new one.
                templateModelManager.resetAll()

                try {
                    // The routine id is added to a fixed prefix to form the URN. For id "42", the
                    // URN is the prefix followed by "42".
                    val urn = "underarmour:fitness-session-template:" + routineId
                    // NETWORK_ONLY asks the service to skip its cache and go to the server.
                    val uacfFitnessSessionTemplate = fitnessSessionServiceSdk.getFitnessSessionTemplate(urn, UacfCachePolicy.NETWORK_ONLY)

                    templateModelManager.setServerFitnessSessionTemplate(uacfFitnessSessionTemplate)

                    return uacfFitnessSessionTemplate
                } catch (apiException: UacfApiException) {
                    MmfLogger.error(ViewGymWorkoutController::class.java, "Encountered exception trying to fetch fitness session template.", apiException)

                    return null
                }

            }
        }

        /**
         * The loading view is hidden on both success and failure.
         */
        override fun onPostExecute(uacfFitnessSessionTemplate: UacfFitnessSessionTemplate?) {
            loadingView?.visibility = View.GONE

            // On failure, the manager is reset again, a long toast is shown, and the screen is
            // finished through the callback.
            if (uacfFitnessSessionTemplate == null) {
                templateModelManager.resetAll()
                Toast.makeText(context, R.string.gym_workouts_view_deeplink_error, Toast.LENGTH_LONG).show()
                optionsMenuCallback?.workoutFinished()
            } else {
                // On success, the views are filled the same way register fills them when a
                // template is already cached.
                initializeWorkout()
                setupPrivacy()
            }
        }
    }

    private inner class SetupViewForUnauthClickListener constructor(private val hostActivity: HostActivity) : View.OnClickListener {

        /**
         * Tapping the close icon puts back the hamburger icon and the drawer listener, releases
         * the drawer lock set in setupViewForUnauth and closes the screen.
         */
        override fun onClick(v: View) {
            hostActivity.toolbar.setNavigationIcon(R.drawable.ic_hamburger)
            hostActivity.toolbar.setNavigationOnClickListener(hostActivity.drawerIconListener)
            hostActivity.setNavDrawerLocked(false)
            hostActivity.onBackPressed()
        }
    }

    // Opens the builder screen with argument 2 only when the context is a HostActivity. Otherwise
    // the tap is ignored.
    private inner class LogWorkoutClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (context is HostActivity) {
                (context as HostActivity).show(BuildGymWorkoutFragment::class.java, BuildGymWorkoutFragment.createArgs(2))
                analyticsManager.trackGenericEvent("routine_details_view_log_tapped", AnalyticsManager.mapOf("screen_name", "routine_details_view"))
            }
        }
    }

    // Signed-out users must join before saving. The dialog's positive action is handled by
    // JoinDialogListener.
    private inner class SaveRoutineClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (context is HostActivity) {
                val fragment = JoinToSaveRoutineDialog(JoinDialogListener())

                fragment.show((context as HostActivity).supportFragmentManager, JoinToSaveRoutineDialog::class.java.name)
            }
        }
    }

    private inner class JoinDialogListener : JoinToSaveRoutineDialog.OnPositiveClicked {
        override fun onPositiveClicked() {
            // Records the id of the cached server template for the signed-out user. This needs a
            // server template to be set, which is the case after a successful fetch.
            AddRoutineForUnauthUserTask()
                    .execute(templateModelManager.serverFitnessSessionTemplate.id)
        }
    }

    // Implemented by the host screen to react to flows that end this view.
    interface OptionsMenuCallback {

        /**
         * Called only after a server delete succeeds.
         */
        fun workoutDeleted()

        /**
         * Called when there is no routine id to delete or when loading the template fails.
         */
        fun workoutFinished()

        /**
         * Called when the duplicate dialog reports a new template.
         */
        fun workoutDuplicated()
    }
}
