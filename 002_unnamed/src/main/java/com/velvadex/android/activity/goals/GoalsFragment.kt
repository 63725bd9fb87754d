/*
 * Shows the goals screen. onCreateViewSafe inflates the binding and attaches a GoalsAdapter.
 * onActivityCreatedSafe then sets up the host activity's title and navigation, and observes
 * GoalsViewModel LiveData to fill the adapter, swap the two add buttons and show progress.
 * onStartSafe works out the days left in the goal week and asks the view model to show goals with
 * that text. Adapter clicks arrive at GoalItemListener: a favorite is saved through goalHelper and
 * a snackbar is shown, while a selection opens GoalDetailFragment.
 */
package com.velvadex.android.activity.goals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.velvadex.android.R
import com.velvadex.android.activity.components.showUaSnackBar
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.goals.create.CreateGoalFragment
import com.velvadex.android.activity.goals.model.GoalWeek
import com.velvadex.android.activity.goals.viewmodel.GoalsViewModel
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.databinding.FragmentGoalsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.GoalListener

@AndroidEntryPoint
class GoalsFragment : BaseFragment() {

    /**
     * Assigned in onCreateViewSafe, which must run before the listLiveData observer touches it.
     */
    private lateinit var adapter: GoalsAdapter
    private val adapterListener: GoalItemListener = GoalItemListener()
    private var _binding: FragmentGoalsBinding? = null

    @Inject
    lateinit var goalsRepository: GoalsRepository

    @Inject
    lateinit var goalHelper: GoalHelper

    /**
     * Valid only between onCreateViewSafe and onDestroyView; any access outside that window throws
     * on the null check.
     */
    private val binding get() = _binding!!

    override fun inject() {
        fragmentComponent.injectGoalsFragment(this)
    }

    override fun getAnalyticsKey() = "goal_overview"

    /**
     * The factory is built on first access and reads the injected fields, so injection must
     * already be done by then.
     */
    private val goalsViewModel: GoalsViewModel by viewModels(factoryProducer = { GoalsViewModel.provideFactory(goalsRepository, goalHelper) })

    private fun navigateToCreateGoal() {
        analytics.trackGenericEvent(AnalyticsManager.EventCategory.GOAL, "goal_create_start", null)
        hostActivity?.apply {
            show(CreateGoalFragment::class.java, null, false)
        }
    }

    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        super.onActivityCreatedSafe(savedInstanceState)
        setHasOptionsMenu(true)

        // A null arguments bundle or a missing key compares unequal to true, so the screen then
        // keeps its drawer-style navigation.
        val fromDashboard = arguments?.get("FROM_DASHBOARD") == true
        hostActivity?.apply {
            setContentTitle(R.string.goals)
            setHamburgerButtonColor(ContextCompat.getColor(requireContext(), R.color.black))

            if (fromDashboard) {
                setShowBottomNav(false)
                showBackArrow()
            }
        }

        goalsViewModel.listLiveData.observe(viewLifecycleOwner) { items ->
            adapter.updateItems(items)
        }

        // The two add buttons are mutually exclusive: addGoal when goals exist, addEmptyGoal when
        // the list is empty.
        goalsViewModel.containsGoalsLiveData.observe(viewLifecycleOwner) { containsGoals ->
            if (containsGoals) {
                binding.apply {
                    addEmptyGoal.visibility = View.GONE
                    addGoal.visibility = View.VISIBLE
                }
            } else {
                binding.apply {
                    addGoal.visibility = View.GONE
                    addEmptyGoal.visibility = View.VISIBLE
                }
            }
        }

        goalsViewModel.isLoadingGoals.observe(viewLifecycleOwner) { show ->
            binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
            // Both add buttons are disabled while goals load, so creation cannot start mid-load.
            binding.addGoal.isEnabled = !show
            binding.addEmptyGoal.isEnabled = !show
        }

        // This also sets addGoal's visibility, as the containsGoals observer does, so whichever
        // observer emits last decides it.
        goalsViewModel.showCreateGoalFab.observe(viewLifecycleOwner) { show ->
            binding.addGoal.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun onBackPressed(): Boolean {
        analytics.trackGenericEvent(AnalyticsManager.EventCategory.GOAL, "back", null)
        return super.onBackPressed()
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentGoalsBinding.inflate(inflater, container, false)

        adapter = GoalsAdapter().apply {
            listener = adapterListener
        }

        binding.goalsList.adapter = adapter

        binding.addGoal.setOnClickListener { navigateToCreateGoal() }
        binding.addEmptyGoal.setOnClickListener { navigateToCreateGoal() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released; binding must not be used after
        // this.
        _binding = null
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                analytics.trackGenericEvent(AnalyticsManager.EventCategory.GOAL, "back", null)
            }
        }
        // Returns false for every item, so the home press is only tracked and not consumed here.
        return false
    }

    override fun onStartSafe() {
        super.onStartSafe()
        val endOfWeek = GoalWeek.daysLeftInGoalWeek()
        // The day count picks the plural form and fills the placeholder, e.g. 3 selects the form
        // for 3 and formats it with 3.
        val dateStr = resources.getQuantityString(R.plurals.days_left, endOfWeek, endOfWeek)
        goalsViewModel.showGoals(dateStr)
    }

    inner class GoalItemListener : GoalListener {
        override fun goalFavorited(goalId: String) {
            goalHelper.saveFavoriteGoalId(goalId)
            // The snackbar is anchored to addGoal. context!! throws if the fragment is no longer
            // attached.
            binding.root.showUaSnackBar(context!!.getString(R.string.favourite_goal_message), binding.addGoal)
        }

        override fun goalSelected(goalId: String) {
            // The view model returns a pair, and its first and second values become the detail
            // screen's arguments.
            val pair = goalsViewModel.extractUserGoalAndProgress(goalId)
            hostActivity?.show(GoalDetailFragment::class.java, GoalDetailFragment.createArgs(pair.first, pair.second))
        }
    }

    companion object {
        /**
         * Both builders set FROM_DASHBOARD, which onActivityCreatedSafe reads to choose back-arrow
         * or drawer navigation.
         */
        @JvmStatic
        fun fromDashboard() = Bundle().apply { putBoolean("FROM_DASHBOARD", true) }

        @JvmStatic
        fun fromDrawer() = Bundle().apply { putBoolean("FROM_DASHBOARD", false) }
    }
}
