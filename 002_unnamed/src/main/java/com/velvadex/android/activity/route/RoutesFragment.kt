/*
 * Shows the routes screen as two pages of RoutesListFragment, my routes and bookmarked, in a
 * ViewPager tied to the host activity's tab layout. The open tab and the filtered flag live in a
 * per-user preferences file and in saved instance state, and are read back when the view is built.
 * RoutesViewModel supplies the distance range and its keys. The filter dialog's listener saves a
 * changed range through the view model and refetches every page. While started, scroll states from
 * the UI emitter set the toolbar's scroll behaviour.
 */
package com.velvadex.android.activity.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.velvadex.android.R
import com.velvadex.android.activity.dialog.RouteLengthDialog
import com.velvadex.android.activity.route.viewmodel.RouteFilter
import com.velvadex.android.activity.route.viewmodel.RoutesViewModel
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.ui.UIDataEmitter
import com.velvadex.android.ui.widget.MenuItemIconCompat
import com.velvadex.core.di.scope.ForApplication
import com.velvadex.core.di.viewmodel.ViewModelFactory
import com.velvadex.core.ext.launchAndConsume
import com.velvadex.android.ui.ScrollState
import androidx.viewpager.widget.ViewPager
import com.ua.zenvenix.premium.user.UserManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keys read from the arguments built by the companion's createArgs methods.
 */
private const val SHARED_PREF_NAME = "routesFragmentPreferences"
private const val ROUTE_MODE_KEY = "RouteMode"
private const val ROUTE_TYPE_KEY = "RouteKey"
private const val ROUTE_TAB_KEY = "RouteTabKey"
private const val WORKOUT_ACTIVITY_KEY = "WorkoutActivityId"

/**
 * Each key is used both in the preferences file and in the saved-state bundle.
 */
private const val TAB_KEY = "tab"
private const val FILTERED_KEY = "filtered"

private const val EXTRA_BOOKMARK_CHANGED = "bookmarkChanged"

/**
 * Range held before the view model reports one.
 */
private const val DEFAULT_MIN_DISTANCE = 1

private const val DEFAULT_MAX_DISTANCE = 200

// The routes layout's views, as the screen reads them.
private val View.pager: ViewPager get() = findViewById(R.id.pager)
private val View.filterNote: View? get() = findViewById(R.id.filterNote)
private fun View.show() { visibility = View.VISIBLE }
private fun View.hide() { visibility = View.GONE }

/** A scroll state from the page on screen sets whether the toolbar scrolls away. */
internal fun ScrollState.scrollStateChangedHandler(fragment: RoutesFragment) {
    // Only the page on screen may change the toolbar: a state from an off-screen page is ignored,
    // and with no view the null currentItem never equals position.
    if (fragment.view?.pager?.currentItem == position) fragment.hostActivity?.setToolbarScrollBehaviour(isScrollable)
}

class RoutesFragment : BaseFragment() {

    private var routeMode: RouteMode? = null
    private var routeType: Long = 0
    private lateinit var viewModel: RoutesViewModel
    private var minDist = DEFAULT_MIN_DISTANCE
    private var maxDist = DEFAULT_MAX_DISTANCE

    private var maxKey: String? = null
    private var minKey: String? = null
    private var filtered = true

    internal val listFragments = ArrayList<RoutesListFragment>()

    @Inject lateinit var viewModelFactory: ViewModelFactory

    @Inject lateinit var routeLengthDialogFactory: RouteLengthDialog.RouteLengthDialogFactory

    @Inject @ForApplication lateinit var uiDataEmitter: UIDataEmitter

    @Inject @ForApplication lateinit var userManager: UserManager

    /**
     * The file is opened again on every access and is named per user, so with user id 42 it is
     * "routesFragmentPreferences_42"; this throws if the fragment has no context.
     */
    private val sharedPrefs: SharedPreferences get() {
        val sharedPrefsName = "${SHARED_PREF_NAME}_${userManager.currentUser.id}"
        return context!!.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE)
    }

    private var onPageChangeListener: TabLayout.TabLayoutOnPageChangeListener? = null
    private var numberSetListener: MyOnNumberSetListener? = null
    private var scrollStateJob: Job? = null

    override fun getAnalyticsKey(): String = "routes_list"

    override fun showNotificationsMenuIcon(): Boolean = true

    override fun onCreateOptionsMenuSafe(menu: Menu, inflater: MenuInflater) {
        val filter = menu.add(Menu.NONE, R.id.filter, 1, R.string.filter)
        MenuItemIconCompat.setIcon(context, filter, R.drawable.ic_filter_black)
        MenuItemCompat.setShowAsAction(filter, MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.routes, container, false)
        hostActivity?.setContentTitle(R.string.routes)
        setHasOptionsMenu(true)

        // A missing or non-RouteMode value gives null.
        routeMode = arguments?.getSerializable(ROUTE_MODE_KEY) as? RouteMode
        routeType = arguments?.getLong(ROUTE_TYPE_KEY, 0) ?: 0

        return view
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.filter -> { onFilterClicked(); true }
            else -> super.onOptionsItemSelectedSafe(item)
        }
    }

    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)

        hostActivity?.tabLayout?.apply {
            removeAllTabs()
            visibility = View.VISIBLE

            onPageChangeListener = object : TabLayout.TabLayoutOnPageChangeListener(this) {}.also {
                requireView().pager.addOnPageChangeListener(it)
            }

            numberSetListener = MyOnNumberSetListener()

            // Runs after routeMode and routeType are read in onCreateViewSafe, because the pages'
            // arguments are built from them.
            setUpFragments()

            val pagerAdapter = MyFragmentPagerAdapter(childFragmentManager, listFragments)
            requireView().pager.apply {
                adapter = pagerAdapter
                // With two pages, a limit of 2 keeps both alive off screen.
                offscreenPageLimit = 2
            }

            setupWithViewPager(requireView().pager)
        }

        //default to my routes tab
        val defaultTab = arguments?.getInt(ROUTE_TAB_KEY, -1) ?: -1

        if (savedInstanceState != null) {
            requireView().pager.setCurrentItem(savedInstanceState.getInt(TAB_KEY), true)
            // The filter note below is shown from this restored value, which also feeds later
            // saves and dialog results.
            filtered = savedInstanceState.getBoolean(FILTERED_KEY, true)
        } else {
            // createArgs(1) opens the bookmarked tab; with no tab argument, the tab last saved in
            // onPauseSafe is used, or 0 on first use.
            requireView().pager.setCurrentItem(if (defaultTab < 0) sharedPrefs.getInt(TAB_KEY, 0) else defaultTab)
            filtered = sharedPrefs.getBoolean(FILTERED_KEY, true)
        }

        // Only shows the note; when not filtered the view keeps its inflated visibility.
        if (filtered) requireView().filterNote?.show()

        hostActivity?.setToolbarScrollBehaviour(true)

        viewModel = ViewModelProvider(this, viewModelFactory).get(RoutesViewModel::class.java)
        // Registered after setUpFragments, so pages built here get the range held at that moment,
        // 1 and 200 on a fresh instance.
        initializeObservers()

        // Absent arguments or key give 0.
        val activityTypeId: Long = arguments?.getLong(WORKOUT_ACTIVITY_KEY, 0) ?: 0

        viewModel.fetchActivityType(activityTypeId)
    }


    private fun setUpFragments() {
        // listFragments lives on the fragment, not the view, so a rebuilt view reuses the pages
        // and their first arguments.
        if (listFragments.isNotEmpty()) return
        // Order matters: index 0 must be MY_ROUTES_KEY and index 1 BOOKMARKED_KEY, as getPageTitle
        // assumes.
        listFragments += RoutesListFragment().apply {
            arguments = RoutesListFragment.createArgs(
                routeMode,
                RouteFilter.MY_ROUTES,
                routeType,
                minDist,
                maxDist)
        }
        listFragments += RoutesListFragment().apply {
            arguments = RoutesListFragment.createArgs(
                routeMode,
                RouteFilter.BOOKMARKED,
                routeType,
                minDist,
                maxDist)
        }
    }


    override fun onActivityResultSafe(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code is ignored; any OK result carrying a true bookmark-changed extra
        // refetches every page.
        when (resultCode) {
            Activity.RESULT_OK -> if (data != null) {
                if (data.getBooleanExtra(EXTRA_BOOKMARK_CHANGED, false)) {
                    updateLists()
                }
            }
        }
    }

    private fun updateLists() {
        for (frag in listFragments) {
            frag.fetchRoutes()
        }
    }

    /**
     * Each page gets the new range before it fetches, so its fetch uses that range.
     */
    private fun updateLists(minDistance: Int, maxDistance: Int) {
        listFragments.forEach {
            it.setDistanceVariables(minDistance, maxDistance)
            it.fetchRoutes()
        }
    }

    override fun onStartSafe() {
        super.onStartSafe()

        // Cancelling first keeps repeated starts from stacking collectors on the same emitter.
        scrollStateJob?.cancel()
        scrollStateJob = lifecycleScope.launch {
            launchAndConsume(uiDataEmitter.scrollStateChanged, this) {
                scrollStateChangedHandler(this@RoutesFragment)
            }
        }
    }

    override fun onPauseSafe() {
        super.onPauseSafe()

        // The user-specific file written here is what onViewCreatedSafe reads when there is no
        // saved state.
        sharedPrefs.edit()
                .putInt(TAB_KEY, requireView().pager?.currentItem ?: 0)
                .putBoolean(FILTERED_KEY, filtered)
                .apply()
    }

    override fun onSaveInstanceStateSafe(outState: Bundle) {
        outState.putInt(TAB_KEY, requireView().pager?.currentItem ?: 0)
        outState.putBoolean(FILTERED_KEY, filtered)
    }

    private fun initializeObservers() {
        viewModel.routeVariables.observe(viewLifecycleOwner) {
            // Null values are skipped; the keys are kept only to pass back to saveRouteVariables.
            it?.let {
                maxDist = it.maxDist
                maxKey = it.maxKey
                minKey = it.minKey
                minDist = it.minDist
            }
        }
    }

    private fun onFilterClicked() {
        // The dialog opens on the range currently held, and its result comes back through
        // numberSetListener.
        routeLengthDialogFactory.create(activity, minDist, maxDist, numberSetListener).show()
    }

    private inner class MyOnNumberSetListener : RouteLengthDialog.OnNumberSetListener {
        override fun onNumberSet(minDistance: Int, maxDistance: Int, filtered: Boolean) {
            // Only a changed range is saved and refetched; with 1–200 held and 1–200 returned,
            // nothing is fetched, but the filtered flag and note below are still applied.
            if ((minDist != minDistance) || (maxDist != maxDistance)) {
                viewModel.saveRouteVariables(maxKey, minKey, minDistance, maxDistance)
                updateLists(minDistance, maxDistance)
            }
            this@RoutesFragment.filtered = filtered
            if (this@RoutesFragment.filtered) {
                requireView().filterNote?.show()
            } else {
                requireView().filterNote?.hide()
            }
        }
    }

    override fun inject() {
        fragmentComponent.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    enum class RouteMode {
        HOME,
        PREWORKOUT,
        WORKOUTEDIT
    }

    /**
     * fm!! throws if no manager is passed.
     */
    private inner class MyFragmentPagerAdapter(fm: FragmentManager?, private val fragments: List<RoutesListFragment>) : FragmentPagerAdapter(fm!!) {
        override fun getPageTitle(position: Int): CharSequence? {
            // Any position other than 0 is titled as bookmarked.
            return if (position == MY_ROUTES_KEY) {
                getString(R.string.routesMyRoutes)
            } else {
                getString(R.string.routesBookmarked)
            }
        }

        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment = fragments[position]
    }

    companion object {
        const val MY_ROUTES_KEY = 0
        const val BOOKMARKED_KEY = 1

        @JvmStatic
        fun createArgs(): Bundle = Bundle()

        /**
         * Sets only the mode; type and workout activity then read as 0.
         */
        @JvmStatic
        fun createArgs(routeMode: RouteMode?): Bundle {
            val args = Bundle()
            args.putSerializable(ROUTE_MODE_KEY, routeMode)
            return args
        }

        @JvmStatic
        fun createArgs(tabTag: Int): Bundle {
            val args = Bundle()
            args.putInt(ROUTE_TAB_KEY, tabTag)
            return args
        }

        @JvmStatic
        fun createArgs(routeMode: RouteMode?, routeType: Long, workoutActivityId: Long): Bundle {
            val args = Bundle()
            args.putSerializable(ROUTE_MODE_KEY, routeMode)
            args.putLong(ROUTE_TYPE_KEY, routeType)
            args.putLong(WORKOUT_ACTIVITY_KEY, workoutActivityId)
            return args
        }
    }
}
