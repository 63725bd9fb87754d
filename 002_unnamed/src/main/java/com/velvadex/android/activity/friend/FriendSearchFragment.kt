/*
 * Shows a two-tab friend screen inside the host activity's shared tab layout and toolbar, with a
 * search action that opens a server-side search. onCreateViewSafe takes the host's tab layout and
 * builds the pager adapter, which attaches itself and creates both child fragments. It then
 * restores the saved tab and adds a page listener that sets toolbar scrolling for each tab. The
 * menu has two states keyed on showSearchView: first a plain search icon, then, after that icon is
 * tapped and the menu invalidated, the same lazily built SearchView expanded as the item's action
 * view. Submitting a non-empty query hands it to the host to show FriendServerSearchFragment.
 */
package com.velvadex.android.activity.friend

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velvadex.android.R
import com.velvadex.android.config.BaseFragment
import com.fennora.baselayer.component.tablayout.UATabLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FriendSearchFragment : Hilt_FriendSearchFragment() {
    private var tabLayout: UATabLayout? = null
    private lateinit var viewPager: ViewPager
    private var showSearchView = false

    //<editor-fold desc="PagerAdapter and tablayout">
    private lateinit var friendFragmentPagerAdapter: FriendFragmentPagerAdapter

    /**
     * Keeps both child fragments for the adapter's lifetime. Its init wires the adapter to the
     * pager and tabs, so tabLayout must already be assigned when it is built.
     */
    inner class FriendFragmentPagerAdapter(fragmentManager: FragmentManager, viewPager: ViewPager) : FragmentPagerAdapter(fragmentManager, 0) {
        private val friendSearchChoice: FriendSearchChoice
        private val suggestedFriendsFragment: SuggestedFriendsFragment

        init {
            viewPager.adapter = this
            // This has to come after the adapter is assigned, because setupWithViewPager builds
            // the tabs from the pager's current adapter and its page titles.
            tabLayout?.setupWithViewPager(viewPager)

            // Create the other fragments
            friendSearchChoice = FriendSearchChoice()
            friendSearchChoice.arguments = FriendSearchChoice.createArgs()

            suggestedFriendsFragment = SuggestedFriendsFragment()
            suggestedFriendsFragment.arguments = SuggestedFriendsFragment.createArgs()
        }

        override fun getCount(): Int {
            return 2
        }

        /**
         * POSITION_NONE tells the pager that any item may have changed, so every page is
         * re-instantiated whenever notifyDataSetChanged is called.
         */
        override fun getItemPosition(item: Any): Int {
            return POSITION_NONE
        }


        override fun getPageTitle(position: Int): String {
            return when (position) {
                0 -> getString(R.string.suggested)
                1 -> getString(R.string.invite)
                else -> " "
            }
        }

        /**
         * Returns the instances made in init rather than new ones. Any position other than 0, for
         * example 1, gives the invite choice fragment.
         */
        override fun getItem(position: Int): BaseFragment {
            return when (position) {
                0 -> suggestedFriendsFragment
                else -> friendSearchChoice
            }
        }
    }

    //</editor-fold>

    //<editor-fold desc="Fragment overrides">
    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_friend_search, container, false)

        // Initialize the tablayout
        hostActivity?.setContentTitle(R.string.friendsSearch)

        tabLayout = hostActivity?.getTabLayout()
        tabLayout?.visibility = View.VISIBLE
        // The tab layout belongs to the host, so it is cleared before this screen's tabs are added
        // by the adapter.
        tabLayout?.removeAllTabs()

        viewPager = view.findViewById(R.id.pager)
        // This must follow the tabLayout assignment above, since the adapter's init reads that
        // field.
        friendFragmentPagerAdapter = FriendFragmentPagerAdapter(childFragmentManager, viewPager)

        // Hookup the savedInstanceState
        if (savedInstanceState != null) {
            // Restores the tab stored by onSaveInstanceStateSafe under TAB_KEY, defaulting to the
            // first tab when the key is absent.
            val currentTab = savedInstanceState.getInt(TAB_KEY, 0)
            viewPager.currentItem = currentTab
        } else {
            // No savedInstanceState - reset viewPager
            viewPager.currentItem = 0
        }

        // listener in case tab/fragment changes so that we can alter the toolbar behaviour accordingly.
        viewPager.addOnPageChangeListener(object : TabLayout.TabLayoutOnPageChangeListener(tabLayout) {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Tab 1 always turns toolbar scrolling off. Tab 0 forwards the suggested
                // fragment's isScrollable, and falls back to false if the cast yields null.
                hostActivity?.setToolbarScrollBehaviour(when (position) {
                    1 -> false  // If we selected friend search choices tab, do not allow scroll behaviour
                    else -> (friendFragmentPagerAdapter.getItem(0) as? SuggestedFriendsFragment)?.isScrollable ?: false    // forward scrollable behaviour of suggested fragment
                })
            }
        })

        // Menu Stuff - onCreateOptionsMenu will be called too
        setHasOptionsMenu(true)
        return view
    }

    override fun onSaveInstanceStateSafe(outState: Bundle) {
        outState.putInt(TAB_KEY, viewPager.currentItem)
    }

    //</editor-fold>

    //<editor-fold desc="Menu Handling">
    override fun onCreateOptionsMenuSafe(menu: Menu, inflater: MenuInflater) {
        if (!showSearchView) {
            // 64018 is the item id that onOptionsItemSelectedSafe matches to switch into search
            // mode, so both places must use the same value.
            val searchItem = menu.add(Menu.NONE, 64018, 0, R.string.friendsSearch)
            searchItem.setIcon(R.drawable.ic_search)
            searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            searchView.onActionViewCollapsed()
        } else {
            // This item is added without an explicit id, so selecting it falls through to the
            // super handler in onOptionsItemSelectedSafe.
            val searchMenuItem = menu.add(getString(R.string.friendsSearch))
            searchMenuItem.setIcon(R.drawable.ic_search)
            searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            searchMenuItem.actionView = searchView
            searchView.onActionViewExpanded()
        }
        // don't call super here!
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> return onBackPressed()
            64018 -> {
                // User has selected the Search menu item. Show the Search view, hide the Searchview menu item
                showSearchView = true
                // Invalidating makes onCreateOptionsMenuSafe run again, which now takes the branch
                // that shows the expanded SearchView.
                activity?.invalidateOptionsMenu()
            }
            else -> return super.onOptionsItemSelectedSafe(item)
        }

        // Only the 64018 branch reaches this line, and it has just set the flag, so the method
        // returns true.
        return showSearchView
    }
    //</editor-fold>

    //<editor-fold desc="Search View Handling">
    private val searchView: SearchView by lazy {
        // The SearchView is built on first access from the menu code, so hostActivity must be
        // available then. The same instance is reused on every later menu rebuild.
        SearchView(ContextThemeWrapper(hostActivity, R.style.AppBarSearchView), null, 0).apply {
            setIconifiedByDefault(false)
            queryHint = getString(R.string.friends_search_view_query_hint)
            setOnQueryTextListener(MyOnQueryTextChangedListener())
            clearFocus()
        }
    }

    inner class MyOnQueryTextChangedListener : SearchView.OnQueryTextListener {

        override fun onQueryTextSubmit(query: String): Boolean {
            if (query.isNotEmpty()) {
                val args = FriendServerSearchFragment.createArgs(query)
                hostActivity?.show(FriendServerSearchFragment::class.java, args)
            }
            // Returns true even for an empty query, so the SearchView's default submit handling
            // never runs.
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            // Ignored for this screen
            return false
        }
    }
    //</editor-fold>

    //<editor-fold desc="Constants and Analytics">
    companion object {
        private const val TAB_KEY = "tab"
    }

    override fun getAnalyticsKey(): String {
        return "friends_friending"
    }
    //</editor-fold>
}
