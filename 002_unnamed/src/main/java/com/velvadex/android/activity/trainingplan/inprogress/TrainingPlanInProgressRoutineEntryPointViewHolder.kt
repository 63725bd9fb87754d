/*
 * Binds the routine entry point card in the in-progress training plan list. The constructor
 * inflates the layout and attaches the shared EntryPointPagerAdapter to the view pager. Carousel
 * scrolls and explore-all taps are forwarded to that adapter's pager listener. updateViewPager
 * sets the subtitle from the theme and reloads the adapter's collections when a list is given.
 */
package com.velvadex.android.activity.trainingplan.inprogress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.velvadex.android.R
import com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyPagerTransformer
import com.velvadex.android.config.CollectionTheme
import com.velvadex.android.gymworkouts.entrypoints.CarouselScrollListener
import com.velvadex.android.gymworkouts.entrypoints.EntryPointPagerAdapter
import com.velvadex.android.gymworkouts.entrypoints.setRoutinesSubtitle
import com.velvadex.android.ui.widget.Button
import com.velvadex.android.ui.widget.TextView
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollectionSummary

class TrainingPlanInProgressRoutineEntryPointViewHolder(
        parent: ViewGroup,
        private val adapter: EntryPointPagerAdapter) : TrainingPlanInProgressViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.gym_workouts_entry_point_from_dashboard,
                parent,
                false)) {

    private val title: TextView = itemView.findViewById(R.id.gw_entry_point_item_title)
    private val subtitle: TextView = itemView.findViewById(R.id.gw_entry_point_item_subtitle)
    private val viewPager: ViewPager = itemView.findViewById(R.id.entry_point_view_pager)
    private val exploreButton: Button = itemView.findViewById(R.id.explore_all_btn)

    init {
        viewPager.pageMargin = 30
        viewPager.adapter = adapter
        viewPager.setPageTransformer(false, TrainingPlanEmptyPagerTransformer(viewPager.context))
        viewPager.addOnPageChangeListener(CarouselScrollListener {
            // The listener is looked up on each scroll, and the safe call drops events while the
            // adapter has no listener.
            adapter.getPagerListener()?.onCarouselScrolled()
        })
        exploreButton.setOnClickListener {
            adapter.getPagerListener()?.onExploreAllClicked()
        }
    }

    fun updateViewPager(
            collectionsList: List<UacfBrandFitnessSessionTemplateCollectionSummary>?,
            trainingPlanTheme: CollectionTheme) {
        setRoutinesSubtitle(subtitle, trainingPlanTheme)
        // A null list leaves the adapter's collections and pages unchanged, and only the subtitle
        // is updated.
        collectionsList?.let {
            adapter.initCollections(collectionsList)
            // Needed so the ViewPager rebuilds its pages from the new collections.
            adapter.notifyDataSetChanged()
        }
    }
}
