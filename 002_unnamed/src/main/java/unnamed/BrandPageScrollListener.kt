package unnamed

import androidx.viewpager.widget.ViewPager

/** Reports each page a brand collection's pager settles on, with that collection. */
class BrandPageScrollListener(
    private val adapter: BrandRoutineCollectionAdapter,
    private val collectionPosition: Int
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        adapter.pageScrollHandler?.invoke(position, adapter.brandRoutineCollections[collectionPosition])
    }
}
