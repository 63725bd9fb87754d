package com.velvadex.android.gymworkouts.entrypoints

import com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyPagerTransformer
import com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateRecyclerAdapter
import com.velvadex.android.config.CollectionTheme

/**
 * Binds the gym workouts entry point row: the theme's subtitle, the collections carousel and the
 * explore-all button, whose events go to the pager adapter's listener.
 */
fun TrainingPlanEmptyStateRecyclerAdapter.bindEntryPointItem(
        holder: EntryPointForTrainingPlanViewHolder,
        entryPointPagerAdapter: EntryPointPagerAdapter,
        theme: CollectionTheme) {
    setRoutinesSubtitle(holder.subtitle, theme)
    val viewPager = holder.viewPager
    viewPager.pageMargin = 30
    viewPager.adapter = entryPointPagerAdapter
    viewPager.setPageTransformer(false, TrainingPlanEmptyPagerTransformer(viewPager.context))
    viewPager.clearOnPageChangeListeners()
    viewPager.addOnPageChangeListener(CarouselScrollListener {
        entryPointPagerAdapter.getPagerListener()?.onCarouselScrolled()
    })
    holder.exploreButton.setOnClickListener {
        entryPointPagerAdapter.getPagerListener()?.onExploreAllClicked()
    }
}
