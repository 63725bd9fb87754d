/*
 * Shows the what's-new carousel. On start the fragment asks WhatsNewViewModel for items and
 * observes its list; each update builds a fresh IntroPagerAdapter, binds the page indicator and
 * swaps in a new IndicatorPageChangeListener sized to the page count. That listener hides the
 * indicator and shows the get-started button on the last page, or at once when there is only one
 * page. The button leads to the default home. Views are looked up in onViewCreatedSafe and held in
 * nullable fields, so handlers skip any view not yet found.
 */
package com.velvadex.android.record.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.ua.dalnelia.ui.UiCircularPageIndicator
import com.velvadex.android.R
import com.velvadex.android.common.ImageCache
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.record.intro.viewmodel.WhatsNewViewModel
import com.velvadex.android.ui.widget.Button
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WhatsNewCarouselFragment : BaseFragment() {
    private val viewModel: WhatsNewViewModel by viewModels()

    private var viewPager: ViewPager? = null
    private var indicator: UiCircularPageIndicator? = null
    private var getStartedButton: Button? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    @Inject
    lateinit var imageCache: ImageCache

    /**
     * Observing with viewLifecycleOwner ties the subscription to the view, so this must run during
     * view creation, and it ends when the view is destroyed.
     */
    private fun initializeObservers() {
        viewModel.whatsNewList.observe(viewLifecycleOwner, Observer { whatsNewList -> onWhatsNewListChanged(whatsNewList) })
    }

    override fun getAnalyticsKey(): String {
        return "record_workout_carousel"
    }

    /**
     * Sets the title and replaces the up indicator with a cancel icon; nothing happens when there
     * is no host activity.
     */
    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        val activity = hostActivity
        if (activity != null) {
            activity.setContentTitle(R.string.whatsNewTitle)
            val actionBar = activity.supportActionBar
            actionBar?.setHomeAsUpIndicator(R.drawable.cancel_icon_dark)
        }
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.whats_new_fragment, container, false)
        hostActivity?.setContentTitle(R.string.whatsNewTitle)
        initializeObservers()
        return view
    }

    /**
     * Fetching on every start means any list the view model then publishes reaches
     * onWhatsNewListChanged and rebuilds the adapter.
     */
    override fun onStartSafe() {
        viewModel.fetchWhatsNewItems()
        hostActivity?.setShowBottomNav(false)
    }

    override fun onStopSafe() {
        viewModel.closeWhatsNew()
    }

    /**
     * A null list leaves the current pager, indicator and listener untouched.
     */
    private fun onWhatsNewListChanged(whatsNewItems: WhatsNewList?) {
        if (whatsNewItems == null) {
            return
        }
        val pagerAdapter = IntroPagerAdapter(
            context!!,
            imageCache,
            whatsNewItems.items.toMutableList()
        )
        // Setting a new adapter discards the pages built for the previous list.
        viewPager?.adapter = pagerAdapter
        indicator?.let {
            it.setUiPageViewController(
                viewPager,
                R.drawable.selected_whats_new_page_dot,
                R.drawable.unselected_whats_new_page_dot
            )
            // On every list change the earlier listener is removed and a new one is added. An
            // adapter count of 0 or a missing adapter falls back to 1 page.
            viewPager?.let { vp ->
                pageChangeListener?.let { vp.removeOnPageChangeListener(it) }
                val listener = IndicatorPageChangeListener(vp.adapter?.count ?: 1)
                pageChangeListener = listener
                vp.addOnPageChangeListener(listener)
            }
        }
    }

    override fun onViewCreatedSafe(
        view: View,
        savedInstanceState: Bundle?
    ) {
        viewPager = view.findViewById(R.id.introPager)
        // Keeps up to three pages on each side of the current one alive, so short carousels are
        // not re-inflated while swiping.
        viewPager?.offscreenPageLimit = 3
        getStartedButton = view.findViewById(R.id.getStarted)
        getStartedButton?.setOnClickListener(MyOnGetStartedClickListener())
        indicator = view.findViewById(R.id.indicator)
    }

    override fun showBottomNavigation(): Boolean {
        return false
    }

    inner class MyOnGetStartedClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            hostActivity?.showDefaultHome()
        }
    }

    /**
     * The page count is fixed at construction, which is why a new listener is built for every
     * list. Example: 3 items give count 3, so selecting position 2 shows the button; 0 items give
     * count 1, handled at once by init.
     */
    inner class IndicatorPageChangeListener(numOfPages: Int) : ViewPager.OnPageChangeListener {
        private var numOfPages = numOfPages
        private val count: Int

        override fun onPageScrollStateChanged(state: Int) {
            // no-op
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // no-op
        }

        override fun onPageSelected(position: Int) {
            viewPager?.currentItem = position
            // the get-started button replaces the indicator on the last page only
            if (position == count - 1) {
                indicator?.visibility = View.GONE
                getStartedButton?.visibility = View.VISIBLE
            } else {
                indicator?.visibility = View.VISIBLE
                getStartedButton?.visibility = View.GONE
            }
        }

        /**
         * For a single page the last page is already showing, so the button is revealed here
         * instead of waiting for a page selection.
         */
        init {
            if (numOfPages < 1) {
                this.numOfPages = 1
            }
            count = this.numOfPages
            if (count == 1) {
                indicator?.visibility = View.GONE
                getStartedButton?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns an empty Bundle; the fragment reads no arguments.
     */
    companion object {
        @JvmStatic
        fun createArgs(): Bundle {
            return Bundle()
        }
    }
}
