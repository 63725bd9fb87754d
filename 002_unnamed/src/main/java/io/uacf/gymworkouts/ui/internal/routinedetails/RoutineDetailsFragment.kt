/*
 * Shows one workout routine as a scrolling list with a custom number keyboard, and changes its
 * menu, bottom button and back behaviour according to the RoutineEntryPoint mode read from the
 * host RoutineDetailsActivity. The view model is taken from the host activity, so the fragment and
 * the activity share one RoutineDetailsFragmentViewModel. onViewCreated builds the
 * RoutineDetailsAdapter, wires its click callbacks, and subscribes to the view model's LiveData.
 * Template updates then flow into the adapter and refresh the options menu. Menu taps, back
 * presses and results from the activity search and privacy coachmark screens either change the
 * mode through the host, save through the view model, or finish the activity. RoutineDetailsCache
 * is read directly to detect unsaved changes and an empty template.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.gymworkouts.ui.config.screen.RoutineDetailsConfig
import io.uacf.gymworkouts.ui.config.ui.UacfButtonStyle
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.RoutinesKeyboardView
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchActivity
import io.uacf.gymworkouts.ui.internal.base.BackwardNavigationHelper
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsActivity
import io.uacf.gymworkouts.ui.internal.util.applyStyles
import io.uacf.gymworkouts.ui.internal.util.configureDialogButtons
import io.uacf.gymworkouts.ui.internal.routinedetails.adapter.EndScrollLayoutManager
import io.uacf.gymworkouts.ui.R.anim as AnimationResources
import unnamed.AppComponent
import androidx.core.content.ContextCompat
import io.uacf.gymworkouts.ui.R.color as ColorRes
import unnamed.CoroutineLaunchers
import unnamed.DefaultRecyclerAnimator
import unnamed.CancelCallback
import unnamed.DeleteTemplateDialogFragment
import io.uacf.gymworkouts.ui.R.drawable as DrawableIds
import unnamed.ErrorLogger
import unnamed.Event
import io.uacf.gymworkouts.ui.R.layout as GymWorkoutsLayoutIds
import io.uacf.gymworkouts.ui.R.id as GymWorkoutsViewIds
import io.uacf.gymworkouts.ui.internal.util.ImageLoader
import unnamed.PrivacyLevel
import unnamed.RoutineDetailsAdapter
import unnamed.RoutineDetailsPrivacyDialog
import unnamed.RoutineDetailsModeHost
import unnamed.RoutineEntryPoint
import unnamed.RoutineItemTouchCallback
import unnamed.RoutineViewHelper
import unnamed.SaveChangesDialog
import unnamed.KeyboardUtils
import unnamed.SetItem
import io.uacf.gymworkouts.ui.R.string as StringIds
import unnamed.UpdatePrivacyDialogFragment
import unnamed.ViewUtils
import javax.inject.Inject

/**
 * Must be hosted by RoutineDetailsActivity: under any other host getRoutineDetailsMode returns
 * FROM_UNDEFINED, addMenuItems then throws, and the section listeners below fail on their casts.
 */
class RoutineDetailsFragment : ViewModelAppBarFragment<RoutineDetailsFragmentViewModel>() {

    /**
     * Filled by injectComponent, so it is read only after injection. It drives the share item, the
     * title and navigation icon, the privacy dialog and the coachmark check.
     */
    @Inject
    lateinit var config: RoutineDetailsConfig

    /**
     * The single bottom button, found by the addExerciseButton id. setupActionButton and
     * updateBrandActionButton replace its text and click listener each time the mode or premium
     * state changes. applyRoutineState hides it.
     */
    private lateinit var actionButton: Button

    /**
     * Inflated in onCreateView, before the base view exists, so that onViewCreated can install it
     * as the expanding header for brand routines. It stays null until then.
     */
    private var collapsingHeader: View? = null

    /**
     * Created in onViewCreated. onStart, onPause and every menu action use it, so they rely on the
     * view having been created first.
     */
    internal lateinit var detailsAdapter: RoutineDetailsAdapter

    /**
     * The in-screen keyboard for weight and reps. It is dismissed on list drags in editing modes,
     * on edit completion and before the coachmark is shown.
     */
    private lateinit var keyboard: RoutinesKeyboardView

    private lateinit var routineDetailsRecyclerView: RecyclerView

    /**
     * Kept as fields so that every run of updateBrandActionButton attaches the same listener
     * instances instead of new lambdas.
     */
    private val onBrandRoutineSaveClicked: View.OnClickListener = View.OnClickListener { onSaveRoutineClicked() }
    private val onBrandRoutineLogClicked: View.OnClickListener = View.OnClickListener {
        openGymWorkoutsTabs(false)
    }

    override fun getViewModelClass() = RoutineDetailsFragmentViewModel::class.java

    /**
     * Injection fills config; no code may touch config before this has run.
     */
    override fun injectComponent(component: AppComponent) {
        component.injectRoutineDetailsFragment(this)
    }

    /**
     * Only ROUTINE_DETAILS gets the read-only actions: delete, duplicate, edit, and share when
     * config allows it. The four editing modes get a single Done item with a checkmark.
     * FROM_UNDEFINED throws, and any other mode, such as BRAND_ROUTINE_DETAILS, adds nothing.
     */
    override fun addMenuItems(menu: Menu?, menuInflater: MenuInflater?) {
        when (getRoutineDetailsMode()) {
            RoutineEntryPoint.ROUTINE_DETAILS -> {
                menu?.add(
                    Menu.NONE,
                    MENU_DELETE,
                    ORDER_DELETE,
                    StringIds.delete
                )?.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT)

                menu?.add(
                    Menu.NONE,
                    MENU_DUPLICATE,
                    ORDER_DUPLICATE,
                    StringIds.duplicate
                )?.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT)

                menu?.add(
                    Menu.NONE,
                    MENU_EDIT,
                    ORDER_EDIT,
                    StringIds.edit
                )?.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT)

                if (config.isRoutineShareAvailable) {
                    menu?.add(
                        Menu.NONE,
                        MENU_SHARE,
                        ORDER_SHARE,
                        StringIds.share
                    )?.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT)
                }
            }
            RoutineEntryPoint.FROM_BUILD_NEW_ROUTINE,
            RoutineEntryPoint.FROM_EXISTING_ROUTINE_LOG,
            RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT,
            RoutineEntryPoint.FROM_EXISTING_ROUTINE_DUPLICATE -> {
                // ORDER_SAVE has the same value as ORDER_DELETE, but the two items are never added
                // in the same mode.
                menu?.add(
                    Menu.NONE,
                    MENU_SAVE,
                    ORDER_SAVE,
                    StringIds.done
                )?.apply {
                    setIcon(DrawableIds.checkmark)
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
            }
            RoutineEntryPoint.FROM_UNDEFINED -> {
                // error() throws IllegalStateException. This is reached when the fragment is not
                // inside a RoutineDetailsActivity.
                error("RoutineDetailsMode.FROM_UNDEFINED")
            }
            else -> {}
        }
    }

    /**
     * An expanded title always shows the close icon. A collapsed one switches to config's clear
     * icon only when one is configured; otherwise it keeps whatever icon is current.
     */
    override fun setTitleExpanded(expanded: Boolean) {
        super.setTitleExpanded(expanded)
        if (expanded) {
            setNavigationIconResource(DrawableIds.mfp_close)
        } else {
            config.clearButtonResourceId?.let {
                setNavigationIconResource(it)
            }
        }
    }

    /**
     * Screen time is reported only for the two read-only detail modes. For a brand routine, the
     * name and premium flag come from the cached template builder and fall back to "" and false
     * when no brand routine is loaded.
     */
    override fun trackScreenTime(durationSec: Long) {
        when (getRoutineDetailsMode()) {
            RoutineEntryPoint.ROUTINE_DETAILS -> {
                viewModel.getAnalytics().trackRoutineDetailsViewed(durationSec)
            }
            RoutineEntryPoint.BRAND_ROUTINE_DETAILS -> {
                val name = RoutineDetailsCache.getFitnessSessionTemplateBuilder().value?.brandRoutine?.let { RoutineViewHelper.getName(it) } ?: ""
                val isPremium = RoutineDetailsCache.getFitnessSessionTemplateBuilder().value?.brandRoutine?.isPremium ?: false

                viewModel.getAnalytics().trackBrandRoutinesDetailsViewed(durationSec, name, isPremium)
            }
            else -> {}
        }
    }

    /**
     * The mode is read fresh from the host on every call. A change made through
     * RoutineDetailsModeHost.setRoutineDetailsMode is therefore seen by the next menu build, back
     * press or click.
     */
    fun getRoutineDetailsMode(): RoutineEntryPoint {
        return (activity as? RoutineDetailsActivity)?.getRoutineDetailsMode() ?: RoutineEntryPoint.FROM_UNDEFINED
    }

    /**
     * Opens the workouts tabs on tab 1. The flags clear any activities above an existing tabs
     * instance. All values travel in one Bundle under "extra_data_key". Without a context, nothing
     * starts.
     */
    fun openGymWorkoutsTabs(fromEntryPoint: Boolean) {
        context?.let { context ->
            val intent = GymWorkoutsTabsActivity.createIntent(context, null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

            val shouldShowRecommendedRoutines = viewModel.getGymWorkoutsRolloutManagerValue().shouldShowRecommendedRoutines()
            val bundle = Bundle()
            bundle.putBoolean("extra_from_entry_point", fromEntryPoint)
            bundle.putBoolean("SHOW_RECOMMENDED_ROUTINES", shouldShowRecommendedRoutines)
            bundle.putInt("GYM_WORKOUTS_SELECTED_TAB", 1)
            intent.putExtra("extra_data_key", bundle)
            startActivity(intent)
        }
    }

    /**
     * The template is saved before any finishing. When the fragment arguments carry
     * extra_from_entry_point, the tabs screen is reopened instead of returning RESULT_OK. With no
     * activity, the save still happens but nothing closes.
     */
    fun finishWithResult() {
        viewModel.saveTemplate()
        activity?.let {
            val fromEntryPoint = arguments?.getBoolean("extra_from_entry_point", false) ?: false
            if (fromEntryPoint) {
                it.finish()
                openGymWorkoutsTabs(true)
                return
            }
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    /**
     * Results are told apart by request code. Activity search returns a serializable list; entries
     * that are not UacfFitnessSessionActivity are dropped, and a missing extra passes null to the
     * view model. For the coachmark, result 1 opens the privacy dialog (choosing a level there
     * saves and finishes) and result 2 finishes directly. Any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_ACTIVITY_SEARCH -> {
                if (resultCode == Activity.RESULT_OK) {
                    // For example, a returned list holding two activities and one unrelated object
                    // reaches addActivitiesToTemplate as a two-element ArrayList.
                    val selectedActivities = (data?.getSerializableExtra("selectedActivities") as? ArrayList<*>)
                        ?.filterIsInstance<UacfFitnessSessionActivity>()
                    viewModel.addActivitiesToTemplate(selectedActivities?.let { ArrayList(it) })
                }
            }
            REQUEST_CODE_PRIVACY_COACHMARK -> {
                when (resultCode) {
                    1 -> {
                        context?.let { context ->
                            if (this@RoutineDetailsFragment.isAdded) {
                                RoutineDetailsPrivacyDialog(
                                    context,
                                    styleProvider,
                                    config.privacyDialogConfig,
                                    { privacy: PrivacyLevel -> onSaveWithPrivacyTapped(privacy) },
                                    { onPrivacyDialogDismissed() }
                                ).show(
                                    this@RoutineDetailsFragment.parentFragmentManager,
                                    "RoutineDetailsPrivacyDialog"
                                )
                            }
                        }
                    }
                    2 -> {
                        finishWithResult()
                    }
                }
            }
        }
    }

    /**
     * Returns true when the back press is consumed. handleBackForMode runs first, then unsaved
     * changes are checked; duplicate mode passes true to the cache check. With changes, a discard
     * dialog is shown and only its positive button finishes the activity. Without changes, the
     * cached routine is cleared, and the caller blocks until that is done before navigating back.
     */
    override fun onBackPressed(): Boolean {
        viewModel.handleBackForMode(getRoutineDetailsMode())

        val isModified = RoutineDetailsCache.hasUnsavedChanges(
            viewModel.getGymWorkoutsFormatterValue(),
            getRoutineDetailsMode() == RoutineEntryPoint.FROM_EXISTING_ROUTINE_DUPLICATE
        )
        if (isModified) {
            activity?.let { activity ->
                val builder = AlertDialog.Builder(activity)
                // A routine being built from scratch gets "discard routine" wording; an existing
                // routine gets "discard changes" wording.
                builder.setTitle(
                    when {
                        viewModel.isBuildingNewRoutine() -> StringIds.discard_routine
                        else -> StringIds.discard_changes
                    }
                )
                builder.setMessage(
                    when {
                        viewModel.isBuildingNewRoutine() -> StringIds.this_routine_will_not_be_saved
                        else -> StringIds.changes_made_to_this_routine
                    }
                )
                builder.setNegativeButton(StringIds.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                builder.setPositiveButton(StringIds.discard) { _, _ ->
                    activity.finish()
                }
                builder.create().also {
                    configureDialogButtons(it, styleProvider, null)
                }.show()
            }

            return true
        }

        // launchBlocking waits here until the cache is cleared, so the clear has finished before
        // the backward navigation below starts.
        CoroutineLaunchers.launchBlocking {
            viewModel.clearCachedRoutine()
        }

        // The stored navigation path comes from the fragment arguments. The last flag is true only
        // for a signed-in user, meaning one whose user id is not blank.
        return BackwardNavigationHelper.navigateBackward(
            arguments?.getParcelableArrayList("backward_navigation_path"),
            activity,
            !viewModel.getCurrentUserId().isBlank()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The header is inflated against the container for layout parameters but not attached;
        // setExpandingContent attaches it later.
        collapsingHeader = inflater.inflate(
            GymWorkoutsLayoutIds.brand_routine_details_collapsing_header,
            container, false
        )

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // Returns true to consume the event and false to continue processing the event.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Switching the host's mode rebuilds nothing here; later calls to
            // getRoutineDetailsMode pick up FROM_EXISTING_ROUTINE_EDIT.
            MENU_EDIT -> {
                viewModel.getAnalytics().trackEditActionTapped()
                (context as? RoutineDetailsModeHost)?.setRoutineDetailsMode(
                    RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT
                )
                return true
            }
            // This branch has no return of its own, so after the mode-specific work control
            // continues to super.onOptionsItemSelected at the end.
            MENU_SAVE -> {
                viewModel.getAnalytics().trackDoneTapped()
                when (getRoutineDetailsMode()) {
                    RoutineEntryPoint.FROM_BUILD_NEW_ROUTINE -> {
                        // Stores tab 1 under GYM_WORKOUTS_SELECTED_TAB in LAST_TAB_SHARED_PREFS.
                        // apply() writes asynchronously, so finishing right after does not wait
                        // for the disk write.
                        activity?.getSharedPreferences("LAST_TAB_SHARED_PREFS", Context.MODE_PRIVATE)
                            ?.let {
                                val ed = it.edit()
                                ed.putInt("GYM_WORKOUTS_SELECTED_TAB", 1)
                                ed.apply()
                            }
                        finishOrShowCoachmark()
                    }
                    RoutineEntryPoint.FROM_EXISTING_ROUTINE_LOG -> {
                        // When logging from an existing routine, changes trigger
                        // SaveChangesDialog, whose confirmation starts the workout from the draft.
                        // An unchanged routine starts the workout at once.
                        val isModified = RoutineDetailsCache.hasUnsavedChanges(viewModel.getGymWorkoutsFormatterValue(), false)
                        if (isModified) {
                            viewModel.getAnalytics().trackSaveChangesShown()
                            if (this@RoutineDetailsFragment.isAdded) {
                                SaveChangesDialog(styleProvider) {
                                    viewModel.startWorkoutFromDraft()
                                }.show(this@RoutineDetailsFragment.parentFragmentManager, TAG)
                            }
                        } else {
                            viewModel.startWorkoutFromDraft()
                        }
                    }
                    RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT -> {
                        finishOrShowCoachmark()
                    }
                    RoutineEntryPoint.FROM_EXISTING_ROUTINE_DUPLICATE -> {
                        // A duplicate is saved and the tabs are opened. This activity is not
                        // finished here, although the tabs intent's flags may clear it if a tabs
                        // instance sits below it.
                        viewModel.saveTemplate()
                        openGymWorkoutsTabs(false)
                    }
                    else -> {
                        Log.d(TAG, "Option item save selected on invalid routine details mode: ${getRoutineDetailsMode()}")
                    }
                }
            }
            MENU_DELETE -> {
                viewModel.getAnalytics().trackDeleteActionTapped()
                // deleteRoutine runs only from onComplete; cancelling the dialog does nothing. The
                // isAdded check avoids showing on a detached fragment manager.
                if (this@RoutineDetailsFragment.isAdded) {
                    DeleteTemplateDialogFragment(styleProvider, object : CancelCallback {
                        override fun onCancel() {}
                        override fun onComplete() {
                            viewModel.deleteRoutine()
                        }
                    }).show(
                        this@RoutineDetailsFragment.parentFragmentManager,
                        "DeleteTemplateDialog"
                    )
                }
                return true
            }
            MENU_DUPLICATE -> {
                viewModel.getAnalytics().trackDuplicateActionTapped()
                (context as? RoutineDetailsModeHost)?.setRoutineDetailsMode(
                    RoutineEntryPoint.FROM_EXISTING_ROUTINE_DUPLICATE
                )
                return true
            }
            MENU_SHARE -> {
                viewModel.getAnalytics().trackShareActionTapped()

                // PrivacyLevel.valueOf throws IllegalArgumentException for a stored level name it
                // does not know. A public routine fires the share event at once. Otherwise the
                // user is asked to make it public first, and accepting saves PUBLIC before
                // sharing. A null template does nothing, but the tap is still consumed.
                viewModel.getTemplate()?.let { template ->
                    val privacyLevel = PrivacyLevel.valueOf(template.privacyLevel)
                    if (PrivacyLevel.PUBLIC == privacyLevel) {
                        viewModel.shareRoutineAction.value = Event(Unit)
                    } else if (this@RoutineDetailsFragment.isAdded) {
                        UpdatePrivacyDialogFragment(
                            styleProvider,
                            {
                                savePrivacy(PrivacyLevel.PUBLIC)
                                viewModel.shareRoutineAction.value = Event(Unit)
                            },
                            { onPrivacyDialogDismissed() }
                        ).show(
                            this@RoutineDetailsFragment.parentFragmentManager,
                            "UpdateRoutinePrivacyDialog"
                        )
                    }
                }

                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves the scroll anchor that onViewStateRestored restores: the first visible position and
     * its top offset inside the padding. For example, item 4 with its top at 30 px and 10 px of
     * padding stores 4 and 20. An empty list keeps the earlier values.
     */
    override fun onPause() {
        super.onPause()
        routineDetailsRecyclerView.getChildAt(0)?.let {
            viewModel.positionIndex = (routineDetailsRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            viewModel.topView = it.top - routineDetailsRecyclerView.paddingTop
        }
    }

    /**
     * Called again whenever invalidateOptionsMenu runs, for example after every template update.
     * Done is disabled for an empty template, and its icon drops to alpha 130 out of 255 to look
     * inactive.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        if (getRoutineDetailsMode() == RoutineEntryPoint.ROUTINE_DETAILS) {
            viewModel.getAnalytics().trackActionMenuTapped()
        }

        val saveButton = menu.findItem(MENU_SAVE)
        if (saveButton != null) {
            saveButton.isEnabled = !RoutineDetailsCache.isTemplateEmpty()
            saveButton.icon?.alpha = if (saveButton.isEnabled) 255 else 130
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the modes that build, edit or duplicate a routine mark the draft's privacy as
        // modified.
        if (viewModel.getRoutineDetailsModeValue().value in arrayOf(RoutineEntryPoint.FROM_BUILD_NEW_ROUTINE, RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT, RoutineEntryPoint.FROM_EXISTING_ROUTINE_DUPLICATE)) {
            viewModel.setPrivacyModifiedDraft()
        }
    }

    /**
     * Runs after the view exists, so detailsAdapter is set. The list is refreshed only when the
     * adapter's premium lock disagrees with the view model, which leaves an unchanged state alone.
     */
    override fun onStart() {
        super.onStart()
        updateBrandActionButton()
        if (viewModel.shouldShowPremiumPrompt() != detailsAdapter.isPremiumLocked()) {
            detailsAdapter.refresh()
        }
    }

    /**
     * Order matters here. The adapter is built before any observer can feed it, the observers are
     * registered before the mode is pushed into the view model, and auto-save starts last, once
     * everything is wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        routineDetailsRecyclerView = view.findViewById(GymWorkoutsViewIds.routineDetailsRecyclerView)
        keyboard = view.findViewById(GymWorkoutsViewIds.keyboard)
        actionButton = view.findViewById(GymWorkoutsViewIds.addExerciseButton)

        detailsAdapter = RoutineDetailsAdapter(
            routineDetailsRecyclerView,
            keyboard,
            styleProvider,
            config,
            getRoutineDetailsMode(),
            viewModel
        )

        // The formats are copied only while a context is attached.
        if (context != null) {
            detailsAdapter.durationFormat = viewModel.getDurationFormatValue()
            detailsAdapter.caloriesFormat = viewModel.caloriesFormat
            detailsAdapter.weightFormat = viewModel.weightFormat
        }

        // An unknown user weight is passed as 0.0 rather than null.
        detailsAdapter.setUserWeight(viewModel.getUserWeight() ?: 0.0)

        detailsAdapter.setOnPrivacyClickListener { showPrivacyDialog() }

        detailsAdapter.setEstimatedDurationClickListener {
            viewModel.getAnalytics().trackModifyDurationTapped()
            (activity as? RoutineDetailsActivity)?.showSection(RoutineDetailsActivity.RoutineDetailsSection.MODIFY_STAT)
        }

        detailsAdapter.setOnKeyboardDismissListener { hideKeyboard() }

        // As the first commit's RoutineDetailsActionInvoker (its cases 1 and 2): an exercise's name opens its instructions,
        // and its stat its settings, in the modes that edit the routine. Its menu and an added set ask nothing more here.
        detailsAdapter.setInstructionsClickedListener { group ->
            if (getRoutineDetailsMode() !in listOf(RoutineEntryPoint.ROUTINE_DETAILS, RoutineEntryPoint.BRAND_ROUTINE_DETAILS,
                    RoutineEntryPoint.FROM_UNAUTH_FLOW_BROWSE)) {
                // The unchecked cast requires a RoutineDetailsActivity host; any other host throws
                // ClassCastException. The host's own view model receives the selected group.
                val host = activity as RoutineDetailsActivity
                host.viewModel.setSelectedSegmentGroupId(group.id)
                // Missing instructions are sent as an empty string, so the instructions section
                // never receives null.
                host.viewModel.updateSelectedSegmentInstructions(group.instructions ?: "")
                host.showSection(RoutineDetailsActivity.RoutineDetailsSection.EXERCISE_INSTRUCTIONS)
            }
        }
        detailsAdapter.setModifyStatClickListener { group ->
            if (getRoutineDetailsMode() !in listOf(RoutineEntryPoint.ROUTINE_DETAILS, RoutineEntryPoint.BRAND_ROUTINE_DETAILS,
                    RoutineEntryPoint.FROM_UNAUTH_FLOW_BROWSE)) {
                val host = activity as RoutineDetailsActivity
                host.viewModel.setSelectedSegmentGroupId(group.id)
                host.showSection(RoutineDetailsActivity.RoutineDetailsSection.MODIFY_STAT)
            }
        }
        // As the first commit's ClickHandler case 2: the routine's info item opens its name and description.
        detailsAdapter.infoClickListener = {
            viewModel.getAnalytics().trackEditInfoTapped()
            (context as? RoutineDetailsActivity)?.showSection(RoutineDetailsActivity.RoutineDetailsSection.ROUTINE_INFO_VIEW)
        }
        detailsAdapter.setItemMenuClickListener {}
        detailsAdapter.setAddSetListener {}

        // The view model receives the adapter's item events directly as its listener.
        detailsAdapter.setListener(viewModel)
        detailsAdapter.setOnSetPrivacySelectedListener { privacy: PrivacyLevel ->
            savePrivacy(privacy)
        }
        detailsAdapter.setOnMultiSetPrivacySelectedListener { privacy: PrivacyLevel ->
            savePrivacy(privacy)
        }

        if (listOf(
                RoutineEntryPoint.FROM_BUILD_NEW_ROUTINE,
                RoutineEntryPoint.FROM_EXISTING_ROUTINE_LOG,
                RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT,
                RoutineEntryPoint.FROM_EXISTING_ROUTINE_DUPLICATE
            ).contains(getRoutineDetailsMode())) {
            detailsAdapter.setOnFocusChangedListener { }
        }

        // The hero header is set up only if the template builder already holds a brand routine
        // when the view is created; a later update does not add it.
        if (getRoutineDetailsMode() == RoutineEntryPoint.BRAND_ROUTINE_DETAILS) {
            viewModel.getTemplateBuilderEventValue().value?.brandRoutine?.let { brandSessionTemplate ->
                collapsingHeader?.let { header ->
                    val heroImageView = header.findViewById<ImageView>(GymWorkoutsViewIds.brandRoutineHeroImage)
                    ImageLoader().loadImage(heroImageView, brandSessionTemplate.keyArtUrl)
                    setExpandingContent(header)
                }
            }
        }

        detailsAdapter.setOnEditCompleteListener { hideKeyboardAndSave() }
        detailsAdapter.setOnEditCancelListener { hideKeyboard() }

        // EndScrollLayoutManager must stay a LinearLayoutManager, because onPause,
        // onViewStateRestored and scrollToNewSet all cast it to one.
        routineDetailsRecyclerView.setHasFixedSize(true)
        routineDetailsRecyclerView.layoutManager = EndScrollLayoutManager(
            routineDetailsRecyclerView.context
        )
        routineDetailsRecyclerView.adapter = detailsAdapter
        routineDetailsRecyclerView.itemAnimator = DefaultRecyclerAnimator()
        routineDetailsRecyclerView.addOnScrollListener(RoutineDetailsScrollListener(this))
        routineDetailsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // In the editing modes listed in ACTIVITY_OPTIONS_MENU_MODE, starting a drag
                // closes the number keyboard so it does not cover the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING &&
                    getRoutineDetailsMode() in ACTIVITY_OPTIONS_MENU_MODE
                ) {
                    keyboard.dismiss()
                }
            }
        })

        context?.let { context ->
            val callback = RoutineItemTouchCallback(
                context, styleProvider, viewModel, detailsAdapter
            )
            // Swipe and drag on rows go through RoutineItemTouchCallback, which gets the view
            // model and the adapter. It is attached only when a context exists.
            ItemTouchHelper(callback).attachToRecyclerView(routineDetailsRecyclerView)
        }

        actionButton.visibility = View.VISIBLE

        val adapter = detailsAdapter
        // Each template emission feeds the adapter, re-evaluates the brand button and rebuilds the
        // menu.
        viewModel.getTemplateBuilderEventValue().observe(viewLifecycleOwner) { template ->
            adapter.setTemplate(template)
            updateBrandActionButton()
            // The menu's Done is enabled for a routine that has exercises (onPrepareOptionsMenu).
            activity?.invalidateOptionsMenu()
        }

        viewModel.getNewSegmentIndexValue().observe(viewLifecycleOwner) { event ->
            scrollToNewSet(Event(event.index))
        }

        viewModel.getRoutineDetailsModeValue().observe(viewLifecycleOwner) { mode ->
            setupActionButton(mode)
        }

        viewModel.getOpenActivitySearchEvent().observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true) {
                openActivitySearch()
            }
        }

        // Every emission shows the snackbar; the value itself is not inspected.
        viewModel.getSavedBrandedRoutineEventValue().observe(viewLifecycleOwner) {
            showRoutineSavedSnackbar()
        }

        viewModel.getRoutineStateEvent().observe(viewLifecycleOwner) { event ->
            applyRoutineState(event)
        }

        viewModel.getDeleteLastSetEvent().observe(viewLifecycleOwner) { event ->
            showDeleteLastSetDialog(event)
        }

        // Read-only modes style the button as "log workout", and the listed editing modes as "add
        // exercise". Any other mode is only logged and keeps the layout's style.
        when (getRoutineDetailsMode()) {
            RoutineEntryPoint.ROUTINE_DETAILS,
            RoutineEntryPoint.BRAND_ROUTINE_DETAILS,
            RoutineEntryPoint.FROM_UNAUTH_FLOW_BROWSE -> {
                styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_LOG_WORKOUT)?.let {
                    actionButton.applyStyles(it)
                }
            }
            RoutineEntryPoint.FROM_BUILD_NEW_ROUTINE,
            RoutineEntryPoint.FROM_EXISTING_ROUTINE_LOG,
            RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT,
            RoutineEntryPoint.FROM_UNDEFINED -> {
                styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_ADD_EXERCISE)?.let {
                    actionButton.applyStyles(it)
                }
            }
            else -> ErrorLogger.logError(
                TAG,
                "Invalid routineDetailsMode: ${getRoutineDetailsMode()}"
            )
        }

        config.actionBarTitle?.let { setTitleResource(it) }

        config.clearButtonResourceId?.let { setNavigationIconResource(it) }

        // Setting this LiveData triggers the mode observer above, which calls setupActionButton
        // once the view lifecycle is started.
        viewModel.getRoutineDetailsModeValue().value = getRoutineDetailsMode()

        keyboard.setDefaultMeasurementSystem(viewModel.gymWorkoutsCurrentUserPreferences.getDisplayMeasurementSystem())
        // The keyboard's back key only closes it, while completing weight or reps also commits the
        // edit through the adapter.
        keyboard.setListener(object : RoutinesKeyboardView.KeyboardListener {
            override fun onSoftBackPressed() {
                hideKeyboard()
            }

            override fun onWeightComplete() {
                hideKeyboardAndSave()
            }

            override fun onRepsCompleted() {
                hideKeyboardAndSave()
            }
        })

        viewModel.startAutoSave()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores the anchor saved by onPause. NO_POSITION means nothing was saved, so the list
        // keeps its default position.
        if (viewModel.positionIndex != RecyclerView.NO_POSITION) {
            (routineDetailsRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                viewModel.positionIndex,
                viewModel.topView
            )
        }
    }

    /**
     * Only brand mode changes the button here. A premium prompt shows trial or premium text
     * depending on trial availability, and both open the upgrade screen. Otherwise the rollout
     * flag chooses between logging the workout and saving the routine. Reuses the field listeners
     * for the last two cases.
     */
    fun updateBrandActionButton() {
        if (RoutineEntryPoint.BRAND_ROUTINE_DETAILS != getRoutineDetailsMode()) {
            return
        }

        if (viewModel.shouldShowPremiumPrompt() && viewModel.userProvider.isTrialAvailable()) {
            actionButton.setText(StringIds.trial_button_text)
            actionButton.setOnClickListener {
                viewModel.gymWorkoutsUiSdkCallback.showUpgradeToPremium(viewModel.getPremiumMotivation())
            }
        } else if (viewModel.shouldShowPremiumPrompt() && !viewModel.userProvider.isTrialAvailable()) {
            actionButton.setText(StringIds.premium_button_text)
            actionButton.setOnClickListener {
                viewModel.gymWorkoutsUiSdkCallback.showUpgradeToPremium(viewModel.getPremiumMotivation())
            }
        } else if (viewModel.getGymWorkoutsRolloutManagerValue().shouldShowRecommendedLogWorkoutFlow()) {
            actionButton.setText(StringIds.log_workout)
            actionButton.setOnClickListener(onBrandRoutineLogClicked)
        } else {
            actionButton.setText(StringIds.save_routine)
            actionButton.setOnClickListener(onBrandRoutineSaveClicked)
        }
    }

    /**
     * A user with a blank id has the premium routine id saved and the tap tracked, then the method
     * returns. Any signed-in user is sent to the upgrade screen instead. Without a context,
     * nothing happens.
     */
    fun onSaveRoutineClicked() {
        context?.let { context ->
            if (viewModel.getCurrentUserId().isBlank()) {
                viewModel.savePremiumRoutineId(context)
                viewModel.getAnalytics().trackRecommendedRoutineSaveTapped(viewModel.getRoutineName())
                return
            }
            viewModel.gymWorkoutsUiSdkCallback.showUpgradeToPremium(viewModel.getPremiumMotivation())
        }
    }

    fun finishOrShowCoachmark() {
        context?.let { context ->
            val shouldShowCoachmark = !context.getSharedPreferences("GYM_WORKOUTS_PRIVACY_COACHMARK_PREFS", Context.MODE_PRIVATE)
                .getBoolean("COACHMARK_HAS_BEEN_SHOWN", false) and config.showPrivacyOption
            if (shouldShowCoachmark) {
                val onScrolledToTop = { showCoachmark() }
                keyboard.dismiss()
                // The scroll to the top is posted, and the coachmark is posted 100 ms later, so
                // showCoachmark measures the privacy view after the list has moved. The method
                // returns without finishing; the coachmark's result finishes later through
                // onActivityResult.
                routineDetailsRecyclerView.post { routineDetailsRecyclerView.scrollToPosition(0) }
                routineDetailsRecyclerView.postDelayed({ onScrolledToTop() }, 100L)
                return
            }
        }
        finishWithResult()
    }

    override fun applyButtonStyle(style: UacfButtonStyle) {}

    override fun createViewModel(): RoutineDetailsFragmentViewModel {
        // Scoping to the activity shares one view model with the host and its other fragments.
        // When no activity is attached, the base class creates it instead.
        val activity = activity ?: return super.createViewModel()
        return ViewModelProvider(activity)[RoutineDetailsFragmentViewModel::class.java]
    }

    override fun getLayoutResId(): Int = GymWorkoutsLayoutIds.fragment_routine_details

    /**
     * Acts once per event. The system keyboard is hidden through the activity, which must be
     * attached or the !! throws. The adapter gets the new state, and both the bottom button and
     * the custom keyboard are hidden.
     */
    private fun applyRoutineState(event: Event<BrandTemplateSelection>) {
        event.getContentIfNotHandled()?.let { state ->
            KeyboardUtils.hideKeyboard(activity!!)
            detailsAdapter.updateRoutine(state, true)
            actionButton.visibility = View.GONE
            keyboard.hide()
        }
    }

    /**
     * The editing modes change only the click listener, so their button keeps the text it already
     * has. Brand mode defers to updateBrandActionButton. Unauthenticated browsing offers saving
     * the routine.
     */
    private fun setupActionButton(mode: RoutineEntryPoint?) {
        when (mode) {
            RoutineEntryPoint.ROUTINE_DETAILS -> {
                actionButton.setText(StringIds.log_workout)
                actionButton.setOnClickListener { viewModel.startWorkoutFromDraft() }
            }

            RoutineEntryPoint.FROM_BUILD_NEW_ROUTINE,
            RoutineEntryPoint.FROM_EXISTING_ROUTINE_LOG,
            RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT,
            RoutineEntryPoint.FROM_EXISTING_ROUTINE_DUPLICATE -> {
                actionButton.setOnClickListener { openActivitySearch() }
            }

            RoutineEntryPoint.BRAND_ROUTINE_DETAILS -> {
                updateBrandActionButton()
            }

            RoutineEntryPoint.FROM_UNAUTH_FLOW_BROWSE -> {
                actionButton.setText(StringIds.save_routine)
                actionButton.setOnClickListener { onSaveRoutineClicked() }
            }

            else -> ErrorLogger.logError(TAG, "Invalid routineDetailsMode: " + mode!!.name)
        }
    }

    /**
     * The list is refreshed before the search opens, and the chosen activities come back through
     * onActivityResult with REQUEST_CODE_ACTIVITY_SEARCH.
     */
    private fun openActivitySearch() {
        detailsAdapter.refresh()
        viewModel.getAnalytics().trackAddExerciseTapped()
        context?.let { context ->
            startActivityForResult(
                Intent(context, ActivitySearchActivity::class.java),
                REQUEST_CODE_ACTIVITY_SEARCH
            )
        }
    }

    /**
     * Brings the rest of the group that received a new set into view. The adapter position is the
     * view model's index plus 2, so index 3 looks up the group at position 5.
     */
    private fun scrollToNewSet(event: Event<Int>) {
        val index = event.getContentIfNotHandled() ?: return
        val position = index + 2
        val layoutManager = routineDetailsRecyclerView.layoutManager as LinearLayoutManager
        val section = detailsAdapter.getGroupAt(position)
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val lastDetailItem = section.getItem(section.itemCount - 1)
        val lastDetailItemPosition = detailsAdapter.getPositionOf(lastDetailItem)
        // Scrolls only when the group's last row is below the last fully visible row. For example,
        // with the last visible position at 10, the group's last row at 12, and rows 10 and 11
        // laid out at 100 px each while 12 is not, the offset is 200 px. Rows without a view add
        // 0.
        if (lastVisibleItemPosition < lastDetailItemPosition) {
            // if last item in section is not the last item in the recycler
            var offsetByPx = 0
            for (i in lastVisibleItemPosition..lastDetailItemPosition) {
                offsetByPx += layoutManager.findViewByPosition(i)?.measuredHeight ?: 0
            }
            // Posted so the smooth scroll starts after the pending layout pass.
            routineDetailsRecyclerView.post {
                routineDetailsRecyclerView.smoothScrollBy(0, offsetByPx)
            }
        }
    }

    /**
     * Acts once per event. "Yes" removes the set from its exercise through the adapter. "Cancel"
     * rebinds the whole list before dismissing, so every row again shows the adapter's current
     * data.
     */
    private fun showDeleteLastSetDialog(event: Event<SetItem>) {
        val set = event.getContentIfNotHandled() ?: return
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(StringIds.delete_last_set_title)
        builder.setMessage(StringIds.delete_last_set_description)
        val dialog = builder.setPositiveButton(StringIds.yes) { _, _ ->
            confirmDeleteSet(set)
        }.setNegativeButton(StringIds.cancel) { dialogInterface, _ ->
            cancelDeleteSet(dialogInterface)
        }.create()
        configureDialogButtons(
            dialog,
            styleProvider,
            null,
            -1
        )
        dialog.show()
    }

    private fun confirmDeleteSet(set: SetItem) {
        detailsAdapter.removeSet(set.getExerciseId(), set)
    }

    private fun cancelDeleteSet(dialog: DialogInterface) {
        detailsAdapter.notifyDataSetChanged()
        dialog.dismiss()
    }

    private fun showRoutineSavedSnackbar() {
        // create snackbar and get its view
        Snackbar.make(actionButton, StringIds.routine_saved_toast_title, Snackbar.LENGTH_SHORT).apply {
            val layout = view
            // set action text color to white
            this@RoutineDetailsFragment.context?.let {
                val color = ContextCompat.getColor(it, ColorRes.white)
                // This relies on the Material snackbar layout having its SnackbarContentLayout as
                // first child; another structure would throw ClassCastException here.
                val contentLayout = ((layout as ViewGroup).getChildAt(0) as SnackbarContentLayout)
                contentLayout.actionView.setTextColor(color)
            }

            setAction(StringIds.routine_saved_toast_view) {
                // go to my workouts
                openGymWorkoutsTabs(false)
            }

            // update layout params to set the margins
            val snackbarLayoutParams = layout.layoutParams as ViewGroup.MarginLayoutParams
            // Adds 8 dp, converted to pixels, to the left, right and bottom margins, keeping the
            // top margin, so the snackbar floats clear of the screen edges.
            val snackbarMargin = ViewUtils.dpToPx(8)
            snackbarLayoutParams.setMargins(
                snackbarLayoutParams.leftMargin + snackbarMargin,
                snackbarLayoutParams.topMargin,
                snackbarLayoutParams.rightMargin + snackbarMargin,
                snackbarLayoutParams.bottomMargin + snackbarMargin
            )
            layout.layoutParams = snackbarLayoutParams

            layout.background = this@RoutineDetailsFragment.resources.getDrawable(DrawableIds.snackbar_corners, null)

            show()
        }
    }

    /**
     * Behaves like savePrivacy followed by finishWithResult, which also saves the template. It is
     * used only after the coachmark's privacy dialog. The tracked flag is true in every adapter
     * mode except ROUTINE_DETAILS.
     */
    private fun onSaveWithPrivacyTapped(privacyLevel: PrivacyLevel) {
        // save and finish
        viewModel.getAnalytics().trackPrivacyActionSelected(
            detailsAdapter.getMode() != RoutineEntryPoint.ROUTINE_DETAILS,
            privacyLevel
        )
        detailsAdapter.setPrivacy(privacyLevel)
        finishWithResult()
    }

    private fun onPrivacyDialogDismissed() {
        viewModel.getAnalytics().trackPrivacyActionCancelTapped(
            detailsAdapter.getMode() != RoutineEntryPoint.ROUTINE_DETAILS
        )
    }

    /**
     * Unlike the coachmark path, choosing a level here only stores it on the adapter and leaves
     * the screen open.
     */
    private fun showPrivacyDialog() {
        context?.let { context ->
            viewModel.getAnalytics().trackPrivacyTapped(
                detailsAdapter.getMode() != RoutineEntryPoint.ROUTINE_DETAILS
            )
            if (this@RoutineDetailsFragment.isAdded) {
                RoutineDetailsPrivacyDialog(
                    context,
                    styleProvider,
                    config.privacyDialogConfig,
                    { privacy: PrivacyLevel -> savePrivacy(privacy) },
                    { onPrivacyDialogDismissed() }
                ).show(
                    this@RoutineDetailsFragment.parentFragmentManager,
                    "RoutineDetailsPrivacyDialog"
                )
            }
        }
    }

    /**
     * The level is tracked first and then set on the adapter, whose template is saved later by
     * finishWithResult or auto-save.
     */
    private fun savePrivacy(privacyLevel: PrivacyLevel) {
        viewModel.getAnalytics().trackPrivacyActionSelected(
            detailsAdapter.getMode() != RoutineEntryPoint.ROUTINE_DETAILS,
            privacyLevel
        )
        detailsAdapter.setPrivacy(privacyLevel)
    }

    private fun hideKeyboard() {
        keyboard.dismiss()
    }

    /**
     * finishEditing(true) commits the value being typed, while hideKeyboard leaves the edit
     * uncommitted.
     */
    private fun hideKeyboardAndSave() {
        keyboard.dismiss()
        detailsAdapter.finishEditing(true)
    }

    /**
     * Points the coachmark at the privacy view's centre, shifted 6 px left and 6 px down, in the
     * view's parent coordinates. For example, x 100 and width 40 give 114, and y 50 and height 40
     * give 76. With no privacy view, nothing starts.
     */
    private fun showCoachmark() {
        detailsAdapter.getPrivacyView()?.let {
            val icon = it
            val xPos = icon.x + icon.width / 2f - 6f
            val yPos = icon.y + icon.height / 2f + 6f

            startActivityForResult(
                Intent(context, GymWorkoutsPrivacyCoachmarkDialogActivity::class.java).apply {
                    putExtra("VIEW_TO_FOCUS_X_POS", xPos)
                    putExtra("VIEW_TO_FOCUS_Y_POS", yPos)
                },
                REQUEST_CODE_PRIVACY_COACHMARK
            )

            activity?.overridePendingTransition(AnimationResources.coachmark_enter_anim, 0)
        }
    }

    companion object {
        const val ANIMATION_LENGTH = 250L
        const val TAG = "RoutineDetailsFragment "

        /**
         * Ids for the menu items built in addMenuItems and handled in onOptionsItemSelected; each
         * item needs a distinct id.
         */
        private const val MENU_EDIT = 64001
        private const val MENU_SAVE = 64002
        private const val MENU_DELETE = 64003
        private const val MENU_DUPLICATE = 64004
        private const val MENU_SHARE = 64006

        /**
         * Order values within a menu; save shares 1 with delete because the two never appear in
         * the same mode.
         */
        private const val ORDER_DELETE = 1
        private const val ORDER_DUPLICATE = 2
        private const val ORDER_EDIT = 3
        private const val ORDER_SHARE = 4
        private const val ORDER_SAVE = 1

        /**
         * Request codes that let onActivityResult tell the activity search result from the
         * coachmark result.
         */
        private const val REQUEST_CODE_ACTIVITY_SEARCH = 111
        private const val REQUEST_CODE_PRIVACY_COACHMARK = 850

        /**
         * The editing modes in which a list drag closes the number keyboard.
         */
        private val ACTIVITY_OPTIONS_MENU_MODE =
            arrayOf(
                RoutineEntryPoint.FROM_BUILD_NEW_ROUTINE,
                RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT,
                RoutineEntryPoint.FROM_EXISTING_ROUTINE_LOG,
                RoutineEntryPoint.FROM_EXISTING_ROUTINE_DUPLICATE
            )
    }
}
