/*
 * Runs the screen where a user builds a goal and saves it. The fragment reads an optional
 * GoalModel from its arguments and passes it to CreateGoalViewModel. Row clicks open popup menus
 * or a duration dialog, and each choice is sent back through an update call on the view model. The
 * view model's modelUpdated then redraws the labels, the hint and the target text. The target
 * field's focus-loss handler parses typed text into a number, and Done calls createGoal with the
 * button kept disabled until goalCreated reports the outcome.
 */
package com.velvadex.android.activity.goals.create

import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.velvadex.android.R
import com.velvadex.android.activity.dialog.DurationDialog
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.goals.GoalHelper
import com.velvadex.android.activity.goals.model.GoalActivityType
import com.velvadex.android.activity.goals.model.GoalModel
import com.velvadex.android.activity.goals.model.GoalType
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.Utils
import com.velvadex.android.common.filters.MinMaxInputFilter
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.databinding.FragmentCreateGoalBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import unnamed.DecimalInputFilter
import unnamed.UserGoalManager

@AndroidEntryPoint
class CreateGoalFragment : BaseFragment(), DurationDialog.DurationDialogListener {

    private lateinit var binding: FragmentCreateGoalBinding

    @Inject
    lateinit var inputMethodManager: InputMethodManager

    @Inject
    lateinit var distanceFormat: DistanceFormat

    @Inject
    lateinit var userGoalManager: UserGoalManager

    @Inject
    lateinit var goalHelper: GoalHelper

    override fun inject() {
        fragmentComponent.injectCreateGoalFragment(this)
    }

    override fun getAnalyticsKey(): String = "goal_create"

    // The host's view model factory (the graph's) makes it, as the screen is no Hilt fragment.
    private val viewModel: CreateGoalViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * Gives the view model its starting model (null when no argument was set), the app type and
     * the unit flag before any view exists, so the observers registered in onViewCreatedSafe first
     * see an initialised model.
     */
    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        hostActivity?.setContentTitle(R.string.create_goal)
        setHasOptionsMenu(true)

        val model = arguments?.getParcelable<GoalModel>(KEY_GOAL_MODEL)
        val appType = appConfig.appType
        viewModel.initModel(model, appType, distanceFormat.useImperialForDistance())

        binding = FragmentCreateGoalBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreatedSafe(view: View?, savedInstanceState: Bundle?) {

        // Each row click starts by calling dismissViews, so any typed target is committed before
        // the choice it opens is applied.
        binding.activityTypeRow.setOnClickListener(MyActivityTypeClickListener())

        binding.goalTypeRow.setOnClickListener(MyGoalTypeClickListener())

        binding.goalTargetRow.setOnClickListener(MyGoalTargetClickListener())

        binding.startRow.setOnClickListener(MyStartClickListener())

        binding.buttonDone.setOnClickListener(CreateGoalButtonClickListener())

        // Touching the scroll area hides the keyboard and clears focus, which makes the focus
        // listener commit the target; returning false lets the scroll view still handle the touch.
        binding.createGoalScroll.setOnTouchListener { _, _ ->
            dismissViews()
            false
        }

        // For DURATION the field cannot take focus from a touch (set in modelUpdated), so a tap
        // arrives here and opens the dialog instead of the keyboard.
        binding.goalTarget.setOnClickListener {
            val goalType = viewModel.model.goalType
            if (goalType == GoalType.DURATION) {
                showDurationDialog()
            }
        }

        // The IME Done key commits the value through the focus listener by clearing focus;
        // returning false keeps the default editor handling.
        binding.goalTarget.setOnEditorActionListener { _, i, _ ->
            if (EditorInfo.IME_ACTION_DONE == i) {
                dismissViews()
            }
            false
        }

        // Runs on both focus gain and loss, and each time sets the key listener and filters again
        // for the current type because modelUpdated clears the filters; only on loss is a value
        // sent to the view model.
        binding.goalTarget.setOnFocusChangeListener { v, hasFocus ->
            val type = viewModel.model.goalType
            // keep only digits and the decimal point of the entered target
            val stringBuilder = StringBuilder()
            val targetText = binding.goalTarget.text
            if (targetText != null) {
                for (element in 0 until targetText.length) {
                    val char = targetText[element]
                    if (char.isDigit() || char == '.') {
                        stringBuilder.append(char)
                    }
                }
            }
            // Stripping keeps digits and dots, so "12 workouts" gives 12.0 and "5.5 km" gives 5.5,
            // while "1.2.3" or empty text gives null and falls to the default below.
            val doubleValue = stringBuilder.toString().toDoubleOrNull()

            when (type) {
                GoalType.DISTANCE -> {
                    // No sign and a decimal point allowed for distances.
                    binding.goalTarget.keyListener = DigitsKeyListener.getInstance(Locale.getDefault(), false, true)
                    binding.goalTarget.filters = arrayOf(DecimalInputFilter(3, 2))
                    if (!hasFocus) {
                        // Empty, unparsable or zero input becomes one unit; the metric branch
                        // turns kilometres into metres, for example 5.5 becomes 5500.0, and the
                        // imperial branch passes miles through Utils.milesToMeters.
                        val distance = if (doubleValue == null || doubleValue == 0.0) {
                            if (distanceFormat.useImperialForDistance())
                                Utils.milesToMeters(1.0)
                            else
                                1000.0
                        } else {
                            if (distanceFormat.useImperialForDistance())
                                Utils.milesToMeters(doubleValue)
                            else
                                doubleValue * 1000
                        }

                        viewModel.updateGoalTarget(distance)
                    }
                }

                GoalType.WORKOUTS -> {
                    // Digits only, with no sign and no decimal point, for a workout count.
                    binding.goalTarget.keyListener = DigitsKeyListener.getInstance(Locale.getDefault(), false, false)
                    binding.goalTarget.filters = arrayOf(MinMaxInputFilter(1, 99))
                    if (!hasFocus) {
                        // Empty or zero input becomes 1.0; otherwise the parsed count is sent
                        // unchanged, for example "12" gives 12.0.
                        val workoutCount = if (doubleValue == null || doubleValue == 0.0) {
                            1.0
                        } else {
                            doubleValue
                        }
                        viewModel.updateGoalTarget(workoutCount)
                    }
                }

                else -> {
                    // DURATION lands here; its target is set only through the dialog and onResult.
                    MmfLogger.debug(CreateGoalFragment::class.java, " Exhausted When statement $type")
                }
            }
        }

        initializeObservers()
    }

    /**
     * Clearing focus is what fires the focus listener's commit, so callers rely on this to save
     * typed text before acting.
     */
    private fun dismissViews() {
        hostActivity?.hideKeyboard()
        binding.goalTarget.clearFocus()
    }

    private fun initializeObservers() {
        with(viewModel) {
            // A null value is ignored; true shows a toast and finishes the screen, false shows an
            // error and re-enables the Done button that CreateGoalButtonClickListener disabled,
            // and either way clearGoalCreated is called after handling.
            goalCreated.observe(viewLifecycleOwner) { created ->
                created?.let {
                    if (created) {
                        Toast.makeText(activity, R.string.goal_created, Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        Toast.makeText(activity, R.string.mmdkErrorOther, Toast.LENGTH_SHORT).show()
                        binding.buttonDone.isEnabled = true
                        binding.buttonDone.isClickable = true
                    }
                    viewModel.clearGoalCreated()
                }
            }

            modelUpdated.observe(viewLifecycleOwner) { model ->
                if (model == null) {
                    return@observe
                }
                // Filters also act on setText, so they are removed before the formatted target
                // with its unit words is written below; the focus listener puts them back.
                binding.goalTarget.filters = emptyArray()
                binding.activityType.setText(model.goalActivityType.resourceId)
                binding.goalType.setText(model.goalType.resourceId)

                val target = getString(R.string.target)
                when (model.goalType) {
                    GoalType.DISTANCE -> {
                        binding.goalTarget.isFocusableInTouchMode = true
                        val unitType = if (distanceFormat.useImperialForDistance()) {
                            R.string.mile
                        } else {
                            R.string.km
                        }
                        binding.goalInputLayout.hint = target + " (" + getString(unitType).lowercase() + ")"
                    }

                    GoalType.DURATION -> {
                        // Keeps the keyboard from opening so touches reach the click listener that
                        // shows the duration dialog.
                        binding.goalTarget.isFocusableInTouchMode = false
                        binding.goalTarget.isClickable = true

                        val unit = getString(R.string.hour_min).lowercase()
                        binding.goalInputLayout.hint = "$target ($unit)"
                    }

                    else -> {
                        binding.goalTarget.isFocusableInTouchMode = true
                        binding.goalInputLayout.hint = target
                    }
                }

                // While the user is typing, the field is not rewritten, so their input is not
                // replaced mid-edit.
                if (!binding.goalTarget.hasFocus()) {
                    val builtString = goalHelper.buildTargetWithFullUnits(model)
                    binding.goalTarget.setText(builtString)
                }

                // The start label and the description are rebuilt from the same model on every
                // update.
                binding.start.setText(if (model.startsThisWeek) R.string.thisWeek else R.string.nextWeek)
                binding.goalDescription.text = goalHelper.buildDescriptionString(model, true)
            }
        }
    }

    private fun showDurationDialog() {
        // The dialog opens on the current target truncated to an Int, and onResult later writes
        // the chosen whole value back as a Double.
        val dialog = GoalDurationDialog.newInstance(viewModel.model.goalTarget.toInt())
        dialog.setListener(this)
        dialog.setTitle(R.string.duration_target_dialog_title)
        dialog.show(parentFragmentManager, "DurationDialog")
    }

    override fun onResult(duration: Int) {
        viewModel.updateGoalTarget(duration.toDouble())
    }

    /**
     * Commits typed text through dismissViews before createGoal, then disables the button so a
     * second tap cannot start another request while the first is pending.
     */
    inner class CreateGoalButtonClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            dismissViews()
            viewModel.createGoal()
            binding.buttonDone.isEnabled = false
            binding.buttonDone.isClickable = false
        }
    }

    inner class MyActivityTypeClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            dismissViews()

            val wrapper = ContextThemeWrapper(context, R.style.UaPopMenuStyle)
            val popupMenu = PopupMenu(wrapper, binding.activityAnchor)
            popupMenu.inflate(R.menu.create_goal_activity_type)
            popupMenu.setOnMenuItemClickListener {
                // Any item id other than ride, walk or run maps to ANY.
                val activityType = when (it.itemId) {
                    R.id.menu_goal_ride -> GoalActivityType.RIDE
                    R.id.menu_goal_walk -> GoalActivityType.WALK
                    R.id.menu_goal_run -> GoalActivityType.RUN
                    else -> GoalActivityType.ANY
                }
                viewModel.updateActivityType(activityType)
                popupMenu.dismiss()
                false
            }
            popupMenu.show()
        }
    }

    inner class MyGoalTargetClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            dismissViews()

            val type = viewModel.model.goalType
            if (type == GoalType.DURATION) {
                showDurationDialog()
            } else {
                binding.goalTarget.requestFocus()
            }
        }
    }

    inner class MyGoalTypeClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            dismissViews()

            val wrapper = ContextThemeWrapper(context, R.style.UaPopMenuStyle)
            val popupMenu = PopupMenu(wrapper, binding.goalAnchor)
            popupMenu.inflate(R.menu.create_goal_goal_type)
            popupMenu.setOnMenuItemClickListener {
                // Any item other than distance or duration maps to WORKOUTS.
                val goalType = when (it.itemId) {
                    R.id.menu_goal_distance -> GoalType.DISTANCE
                    R.id.menu_goal_duration -> GoalType.DURATION
                    else -> GoalType.WORKOUTS
                }
                viewModel.updateGoalType(goalType)
                popupMenu.dismiss()
                false
            }
            popupMenu.show()
        }
    }

    inner class MyStartClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            dismissViews()

            val wrapper = ContextThemeWrapper(context, R.style.UaPopMenuStyle)
            val popupMenu = PopupMenu(wrapper, binding.startAnchor)
            popupMenu.inflate(R.menu.create_goal_start_time)
            popupMenu.setOnMenuItemClickListener {
                // Any item other than "this week" counts as next week.
                val thisWeek = it.itemId == R.id.menu_goal_this_week
                viewModel.updateStartsThisWeek(thisWeek)
                popupMenu.dismiss()
                false
            }
            popupMenu.show()
        }
    }

    companion object {

        @JvmStatic
        fun createArgs(model: GoalModel?): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(KEY_GOAL_MODEL, model)
            return bundle
        }

        private const val KEY_GOAL_MODEL = "goal_model"
    }
}
