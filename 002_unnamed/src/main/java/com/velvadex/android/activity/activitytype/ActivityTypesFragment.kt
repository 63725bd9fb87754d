/*
 * Hosts the activity-type picker inside a host activity, with a Top tab, an All tab that can be
 * drilled into level by level, and a search list that filters every known type by name. The view
 * model's LiveData feeds the pager's two list fragments and the search cache, and a confirmed
 * choice comes back through activityTypeSelected as a RESULT_OK intent before the screen finishes.
 * Drill-down levels and an open search share parentActivityTypeStack, which onBackPressed unwinds
 * one level at a time. Screen-time analytics depend on startTime and previousScreenName, which are
 * reset on start and on each page change.
 */
package com.velvadex.android.activity.activitytype

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvadex.android.R
import com.velvadex.android.activity.activitytype.viewmodel.ActivityTypesViewModel
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.databinding.WorkoutactivitiesBinding
import com.velvadex.android.ui.widget.MenuItemIconCompat
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import com.fennora.baselayer.component.tablayout.UATabLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import java.util.Stack
import javax.inject.Inject
import androidx.fragment.app.FragmentPagerAdapter
import androidx.core.content.ContextCompat
import unnamed.FragmentBinder
import unnamed.ActivityTypesFragmentBase
import unnamed.OnActivitySelectedListener
import unnamed.OnBackPressedListener
import com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener

@AndroidEntryPoint
class ActivityTypesFragment : ActivityTypesFragmentBase(), OnBackPressedListener,
    ActivityTypesListFragment.BinderProvider {

    /**
     * Serves the search results list, and its listener sends row taps back into Binder.
     */
    @Inject
    lateinit var adapter: SimpleActivityTypesAdapter

    @Inject
    @get:JvmName("getInjectedAnalyticsManager")
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Supplies the top list, the full list, child lookup, localized names and the final selection.
     */
    private val viewModel: ActivityTypesViewModel by viewModels()

    @Inject
    lateinit var inputMethodManager: InputMethodManager

    /**
     * Passed to selectActivity when a non-parent type is chosen; read from the arguments on first
     * creation and from saved state after that.
     */
    private var saveToRecentlyUsed = false
    /**
     * Forwarded to the full list on every updateList call so that the flag stays the same at each
     * drill-down level.
     */
    private var anyTypeAvailable = false

    /**
     * Latest full list from the view model, kept here because both search and getChildren need the
     * complete, unfiltered set.
     */
    private val allActivityTypes = mutableListOf<ActivityTypeListItemModel>()
    /**
     * Path of parents the user has opened in the All tab, with the newest on top; a null entry
     * marks an open search level rather than a parent.
     */
    private val parentActivityTypeStack = Stack<ActivityType?>()

    private var pagerAdapter: MyFragmentPagerAdapter? = null

    private var searchView: SearchView? = null
    /**
     * Chooses which menu onCreateOptionsMenuSafe builds: false gives a plain search icon, true
     * gives the expanded SearchView.
     */
    private var showSearchView = false
    private var binder: Binder? = null

    private var lastRecentlyUsedActivityType: ActivityType? = null
    private var tabLayout : UATabLayout? = null
    /**
     * Screen whose time is reported next; null when the restored tab is not the first one, so no
     * screen view is sent until the first page change.
     */
    private var previousScreenName: String? = null
    /**
     * Elapsed-time mark that screen-view and multi-sport events measure from.
     */
    private var startTime: Long = 0

    private var _binding: WorkoutactivitiesBinding? = null
    /**
     * Only valid from onCreateViewSafe until onDestroyView; any access outside that window throws.
     */
    private val binding
        get() = _binding!!


    override fun getAnalyticsKey(): Nothing? {
        return null
    }

    override fun createBinder(): Binder {
        return Binder()
    }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)

        // Arguments come from createArgs, and a missing bundle or key gives false; after
        // recreation the saved values are used instead.
        if (savedInstanceState == null) {
            saveToRecentlyUsed = arguments?.getBoolean(KEY_SAVE_TO_RECENTLY_USED) ?: false
            anyTypeAvailable = arguments?.getBoolean(KEY_ANY_TYPE_AVAILABLE) ?: false
        } else {
            saveToRecentlyUsed = savedInstanceState.getBoolean(KEY_SAVE_TO_RECENTLY_USED)
            anyTypeAvailable = savedInstanceState.getBoolean(KEY_ANY_TYPE_AVAILABLE)
        }
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        _binding = WorkoutactivitiesBinding.inflate(inflater, container, false)

        hostActivity?.setContentTitle(R.string.activity_type_prompt)
        tabLayout = hostActivity?.tabLayout

        // Must run after the binding is inflated, because it attaches the pager adapter and tab
        // listener to binding.pager.
        setupTabs()

        binder = Binder()
        adapter.init(ViewHolderListener())

        // Restores the selected tab, for example 1 after rotating on the All tab, and falls back
        // to 0 on a fresh start.
        val tabSelected = savedInstanceState?.getInt(TAB_KEY, 0) ?: 0
        binding.pager.currentItem = tabSelected

        previousScreenName = if (tabSelected == 0) TOP_ACTIVITY_SCREEN_NAME else null

        hostActivity?.setToolbarScrollBehaviour(true)

        return binding.root
    }

    /**
     * Restarts the screen timer and asks for both lists again on each start, and the observers
     * push the new lists into the pager.
     */
    override fun onStartSafe() {
        startTime = getElapsedTime()
        val topActivities = resources.getStringArray(R.array.top_activities)
        viewModel.buildTopActivities(topActivities)
        viewModel.setupFullActivityTypes()
    }

    override fun onStopSafe() {
        // Reports the time spent on the current screen when the fragment stops, measured from the
        // most recent startTime.
        super.onStopSafe()
        previousScreenName?.let {
            sendScreenViewedAnalytics(it, startTime)
        }
    }

    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        super.onActivityCreatedSafe(savedInstanceState)
    }

    override fun onSaveInstanceStateSafe(outState: Bundle) {
        super.onSaveInstanceStateSafe(outState)
        outState.putBoolean(KEY_SAVE_TO_RECENTLY_USED, saveToRecentlyUsed)
        outState.putBoolean(KEY_ANY_TYPE_AVAILABLE, anyTypeAvailable)
        outState.putInt(TAB_KEY, binding.pager.currentItem)
    }

    private fun initializeObservers() {
        // A non-null emission means the choice is final: it is returned as an extra and the screen
        // closes.
        viewModel.activityTypeSelected.observe(viewLifecycleOwner) { builtActivityType ->
            builtActivityType ?: return@observe
            val resultIntent = Intent()
            resultIntent.putExtra(EXTRA_SELECTED_ACTIVITY, builtActivityType)
            setResult(RESULT_OK, resultIntent)
            finish()
        }

        viewModel.topActivities.observe(viewLifecycleOwner) { topActivities ->
            topActivities ?: return@observe
            pagerAdapter?.setupTopList(topActivities)
            if (topActivities.isNotEmpty()) {
                // Keeps the last entry of the top list, for example the fourth item when four are
                // emitted.
                lastRecentlyUsedActivityType = topActivities[topActivities.size - 1].activityType
            }
        }

        viewModel.activityList.observe(viewLifecycleOwner) { activities ->
            activities ?: return@observe
            // Each emission replaces the list. The search uses this list, so it reflects the
            // latest emission.
            allActivityTypes.clear()
            allActivityTypes.addAll(activities)
            pagerAdapter?.setupFullList()
        }
    }

    /**
     * Observers are registered here so that they are tied to the view lifecycle and removed with
     * the view.
     */
    override fun onViewCreatedSafe(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)
        initializeObservers()

        binding.searchResultsList.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@ActivityTypesFragment.adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        when (item.itemId) {
            // Toolbar home reuses the back logic, so it leaves one drill-down or search level
            // before it lets the activity handle navigation.
            android.R.id.home -> return onBackPressed()
            GEAR_SEARCH -> {
                // Switching the flag and invalidating the menu makes onCreateOptionsMenuSafe
                // rebuild the item with the expanded SearchView.
                showSearchView = true
                invalidateOptionsMenu()
                return showSearchView
            }
        }
        return super.onOptionsItemSelectedSafe(item)
    }

    private fun setupTabs() {
        // The tab layout belongs to the host and may still hold tabs from an earlier screen, so it
        // is cleared before setupWithViewPager adds the two pages.
        tabLayout?.removeAllTabs()

        binding.pager.addOnPageChangeListener(MyPageChangeListener(tabLayout))

        pagerAdapter = MyFragmentPagerAdapter(Objects.requireNonNull(childFragmentManager))
        binding.pager.adapter = pagerAdapter

        tabLayout?.setupWithViewPager(binding.pager)
        tabLayout?.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenuSafe(menu: Menu, inflater: MenuInflater) {
        val menuItem: MenuItem
        // The SearchView is built once and reused, so its listeners and hint survive later menu
        // rebuilds.
        if (!showSearchView) {
            menuItem = menu.add(Menu.NONE, GEAR_SEARCH, Menu.NONE, R.string.gearSearch)
            MenuItemIconCompat.setIcon(context, menuItem, R.drawable.ic_search)
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            searchView?.onActionViewCollapsed()
        } else {
            if (searchView == null) {
                searchView = SearchView(
                    ContextThemeWrapper(hostActivity, R.style.AppBarSearchView),
                    null, 0
                ).apply {
                    setIconifiedByDefault(false)
                    queryHint = getString(R.string.search_activities)
                    setOnQueryTextListener(MyOnQueryTextChangedListener())
                    setOnCloseListener(MyOnSearchCloseListener())
                    setOnQueryTextFocusChangeListener(MyOnSearchClickListener())
                    clearFocus()
                }
            }
            menuItem = menu.add(getString(R.string.search_activities))
            menuItem.setIcon(R.drawable.ic_search)
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            menuItem.actionView = searchView
            searchView?.onActionViewExpanded()
        }
    }

    override fun onBackPressed(): Boolean {
        // clear back stack if not on root list of activities
        if (parentActivityTypeStack.isNotEmpty()) {
            parentActivityTypeStack.pop()
            val parentActivityType = if (parentActivityTypeStack.isNotEmpty()) {
                parentActivityTypeStack.peek()
            } else {
                null
            }

            if (parentActivityType == null) {
                setHasOptionsMenu(true)
                tabLayout?.visibility = View.VISIBLE
                hideSearchView()
            }
            pagerAdapter?.updateFullList(parentActivityType)
            if (parentActivityType != null) {
                hostActivity?.setContentTitle(viewModel.getNameLocale(parentActivityType))
            } else {
                hostActivity?.setContentTitle(R.string.activity_type_prompt)
            }
            // show search when user backs to root activity list
            return parentActivityTypeStack.isNotEmpty() || !showSearchView
        }
        // allow Activity to handle the back press
        return false
    }

    /**
     * Matching is case-insensitive on the localized name and keeps the input order, so "run"
     * matches "Trail Running". An empty query matches every entry because every string contains
     * "".
     */
    private fun getQueryResults(
        query: String,
        allActivityTypes: List<ActivityTypeListItemModel>
    ): ArrayList<ActivityTypeListItemModel> {
        val deserializedList = ArrayList<ActivityTypeListItemModel>()
        for (activityType in allActivityTypes) {
            val localizedName = activityType.localizedName
            if (localizedName.contains(query, true)) {
                deserializedList.add(activityType)
            }
        }
        return deserializedList
    }


    /**
     * Clears the query without submitting it, hides the keyboard, collapses the view and rebuilds
     * the menu to show the plain search icon again.
     */
    private fun hideSearchView() {
        showSearchView = false
        searchView?.run {
            setQuery("", false)
            clearFocus()
        }
        tabLayout?.visibility = View.VISIBLE
        binding.searchResultsList.visibility = View.GONE
        inputMethodManager.hideSoftInputFromWindow(searchView?.windowToken, 0)
        searchView?.onActionViewCollapsed()
        invalidateOptionsMenu()
    }

    /**
     * Filter the activity types by the query and show the matches in the search results list.
     */
    private fun updateQueryList(userInput: String, allActivityTypes: List<ActivityTypeListItemModel>) {
        val queryList = getQueryResults(userInput, allActivityTypes)
        binding.searchResultsList.visibility = View.VISIBLE
        tabLayout?.visibility = View.GONE

        // Setup the title for the initial, empty or results state
        val title = if (userInput.isEmpty()) {
            SpannableString(requireContext().getString(R.string.all_activities))
        } else {
            if (queryList.size == 0) {
                val emptyResultsText = requireContext().getString(R.string.empty_search_results_label, userInput)
                SpannableString(emptyResultsText).apply {
                    // Colors the final userInput.length characters of the formatted label; for a
                    // 25-character label and the query "run", the span covers characters 22 to 25.
                    val start = emptyResultsText.length - userInput.length
                    val end = emptyResultsText.length
                    val newSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.text_black))
                    setSpan(newSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                SpannableString(requireContext().getString(R.string.search_results_label, queryList.size))
            }
        }

        // finally update the adapter's list
        adapter.updateList(queryList, null, false, false, title)
    }

    companion object {
        const val KEY_SAVE_TO_RECENTLY_USED = "ActivityTypesFragment.saveToRecentlyUsed"
        const val KEY_ANY_TYPE_AVAILABLE = "ActivityTypesFragment.anyTypeAvailable"

        const val EXTRA_SELECTED_ACTIVITY = "ActivityTypesFragment.selectedActivity"

        const val TAB_KEY = "tab"

        const val TOP_ACTIVITY_SCREEN_NAME = "top_activities_selection"
        const val ALL_ACTIVITKES_SCREEN_NAME = "all_activities_selection"

        private const val GEAR_SEARCH = 64018

        private const val ANALYTIC_SCREEN_NAME_PARAM = "screen_name"
        private const val ANALYTIC_TIME_ON_SCREEN = "time_on_screen"
        private const val DETAILED_ACTIVITIES_SCREEN_NAME = "detailed_activities"
        private const val ANALYTIC_ACTIVITY_SELECTED = "activity_category_tapped"
        private const val ANALYTIC_SEARCH_BAR_TAP = "search_bar_tapped"
        private const val ANALYTIC_TOP_ACTIVITY_TAP = "top_activities_tapped"
        private const val ANALYTIC_ALL_ACTIVITY_TAP = "all_activities_tapped"

        @JvmStatic
        fun createArgs(saveToRecentlyUsed: Boolean, isAnyAvailable: Boolean): Bundle {
            // Fills the two flags that onCreateSafe reads back when the fragment is first created.
            return Bundle(3).apply {
                putBoolean(KEY_SAVE_TO_RECENTLY_USED, saveToRecentlyUsed)
                putBoolean(KEY_ANY_TYPE_AVAILABLE, isAnyAvailable)
            }
        }

    }

    /**
     * Receives row taps and search events and turns them into drill-down, selection or filtering.
     */
    inner class Binder : FragmentBinder {

        override fun onActivityTypeSelected(activityType: ActivityType?, overrideSelect: Boolean) {
            activityType ?: return
            // The cast throws if a different ActivityType implementation arrives, since isParent
            // and isMultiSport are only read from ActivityTypeImpl.
            val impl = activityType as ActivityTypeImpl
            // the activity type listed rows are not selectable
            if (impl.isParent() && !overrideSelect) {
                //load next nested collection
                pagerAdapter?.updateFullList(activityType)
                parentActivityTypeStack.push(activityType)
                tabLayout?.visibility = View.GONE
                // Removes the search menu while inside a level; onBackPressed turns it back on
                // once it returns to the root.
                setHasOptionsMenu(false)
                hostActivity?.setContentTitle(viewModel.getNameLocale(activityType))

                if (impl.isMultiSport()) {
                    analyticsManager.trackGenericEvent(
                        ANALYTIC_ACTIVITY_SELECTED,
                        AnalyticsManager.mapOf(
                            ANALYTIC_SCREEN_NAME_PARAM, DETAILED_ACTIVITIES_SCREEN_NAME,
                            ANALYTIC_TIME_ON_SCREEN, getElapsedTime() - startTime)
                    )
                }
            } else {
                // The result only arrives when activityTypeSelected emits, and that observer then
                // finishes the screen.
                viewModel.selectActivity(activityType, saveToRecentlyUsed)
            }
        }

        fun onQueryOpened() {
            // Names the tab the search was opened from: position 0 is the top screen, and any
            // other position is the all screen.
            val activityScreenName = if (tabLayout?.selectedTabPosition == 0) {
                TOP_ACTIVITY_SCREEN_NAME
            } else {
                ALL_ACTIVITKES_SCREEN_NAME
            }
            analyticsManager.trackGenericEvent(
                ANALYTIC_SEARCH_BAR_TAP,
                AnalyticsManager.mapOf(ANALYTIC_SCREEN_NAME_PARAM, activityScreenName)
            )
        }

        fun onQueryResultChange(userInput: String) {
            // Typing before the full list has loaded has no effect, so no stack marker is pushed
            // and the result list stays hidden.
            if (allActivityTypes.isEmpty()) {
                return
            }

            // If the item below the search result is a queryList, allow the user to start a search on this level
            when {
                // At most one null marker sits on top: the first keystroke on an empty stack gives
                // [null], and later keystrokes see the null on top and push nothing more.
                parentActivityTypeStack.isEmpty() -> parentActivityTypeStack.push(null)
                parentActivityTypeStack.peek() != null -> parentActivityTypeStack.push(null)
            }
            updateQueryList(userInput, allActivityTypes)
        }

    }

    /**
     * Passes taps from the search results adapter into the same Binder logic; when binder is null
     * the tap is ignored.
     */
    inner class ViewHolderListener : OnActivitySelectedListener {
       override fun onActivitySelected(activityType: ActivityType, overrideSelect: Boolean) {
            binder?.onActivityTypeSelected(activityType, overrideSelect)
        }
    }

    inner class MyFragmentPagerAdapter internal constructor(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {

        /**
         * Position 0 always returns topList and any other position returns fullList, and getCount
         * limits the pager to two pages.
         */
        private var topList = ActivityTypesListFragment()
        private var fullList = ActivityTypesListFragment()

        init {
            fullList.arguments = ActivityTypesListFragment.createArgs(true)
            topList.arguments = ActivityTypesListFragment.createArgs(false)
        }

        override fun getItem(position: Int): ActivityTypesListFragment {
            return when (position) {
                0 -> topList
                else -> fullList
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> getString(R.string.top)
                1 -> getString(R.string.all)
                else -> " "
            }
        }

        override fun getCount() = 2

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as ActivityTypesListFragment
            // After recreation FragmentPagerAdapter can hand back fragments restored by the
            // FragmentManager instead of the ones built here. The references are swapped, and the
            // current data is pushed again so updates go to the fragments on screen.
            if (position == 0 && fragment !== topList) {
                topList = fragment
                viewModel.topActivities.value?.let { setupTopList(it) }
            } else if (position != 0 && fragment !== fullList) {
                fullList = fragment
                if (allActivityTypes.isNotEmpty()) setupFullList()
            }
            return fragment
        }

        /**
         * POSITION_NONE makes the pager rebuild its pages whenever the adapter reports a data
         * change, rather than keeping stale ones.
         */
        override fun getItemPosition(obj: Any): Int = POSITION_NONE

        fun updateFullList(activityType: ActivityType?) {
            // A null parent gives the root categories; onBackPressed relies on this when it
            // returns to the top level.
            val deserializedList = viewModel.getChildren(activityType, allActivityTypes)
            fullList.updateList(deserializedList, activityType, true, anyTypeAvailable, null)
        }

        /**
         * Root view of the All tab, with the categories title; it is called again on each emission
         * of the full list.
         */
        fun setupFullList() {
            val deserializedList = viewModel.getChildren(null, allActivityTypes)
            fullList.updateList(
                deserializedList,
                null, true,
                anyTypeAvailable,
                SpannableString(getString(R.string.categories))
            )
        }

        fun setupTopList(topActivities: List<ActivityTypeListItemModel>) {
            topList.updateList(
                topActivities,
                null,
                false,
                false,
                SpannableString(getString(R.string.top_activities))
            )
        }
    }

    inner class MyPageChangeListener(tabLayout: UATabLayout?) : TabLayoutOnPageChangeListener(tabLayout) {
        override fun onPageSelected(position: Int) {
            // Calling super first lets TabLayoutOnPageChangeListener select the new tab, so
            // selectedTabPosition below already names the new screen.
            super.onPageSelected(position)
            val currentScreenName = if (tabLayout?.selectedTabPosition == 0) {
                TOP_ACTIVITY_SCREEN_NAME
            } else {
                ALL_ACTIVITKES_SCREEN_NAME
            }
            // The tap event carries the screen being left, because previousScreenName is only
            // replaced at the end.
            val tappedParams = AnalyticsManager.mapOf(ANALYTIC_SCREEN_NAME_PARAM, previousScreenName)
            if (position == 0) {
                analyticsManager.trackGenericEvent(ANALYTIC_TOP_ACTIVITY_TAP, tappedParams)
            } else {
                analyticsManager.trackGenericEvent(ANALYTIC_ALL_ACTIVITY_TAP, tappedParams)
            }

            // Sends the time spent on the previous screen, then restarts the timer for the new
            // one.
            previousScreenName?.let {
                sendScreenViewedAnalytics(it, startTime)
            }
            startTime = getElapsedTime()

            previousScreenName = currentScreenName
        }
    }

    inner class MyOnSearchClickListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Focusing the field shows the whole list before any text is typed and logs the
            // search-bar tap.
            if (hasFocus) {
                binder?.onQueryResultChange("")
                binder?.onQueryOpened()
            }
        }
    }

    inner class MyOnQueryTextChangedListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(s: String): Boolean {
            binder?.onQueryResultChange(s)
            // Submitting filters the same way as typing, and additionally hides the keyboard.
            inputMethodManager.hideSoftInputFromWindow(searchView?.windowToken, 0)
            return true
        }

        override fun onQueryTextChange(s: String): Boolean {
            binder?.onQueryResultChange(s)
            return true
        }
    }

    inner class MyOnSearchCloseListener : SearchView.OnCloseListener {
        /**
         * Resets the results to the full list; returning true tells SearchView that its default
         * close handling is overridden.
         */
        override fun onClose(): Boolean {
            binder?.onQueryResultChange("")
            inputMethodManager.hideSoftInputFromWindow(searchView?.windowToken, 0)

            return true
        }
    }
}
