package com.velvadex.android.gymworkouts.entrypoints

import androidx.viewpager.widget.ViewPager

/**
 * Calls onScrolled once each time the user starts dragging the carousel.
 */
class CarouselScrollListener(private val onScrolled: () -> Unit) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            onScrolled()
        }
    }
}
