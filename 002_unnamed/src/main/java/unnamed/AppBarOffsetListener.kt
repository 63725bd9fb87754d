package unnamed

import com.google.android.material.appbar.AppBarLayout
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment

/** Styles the fragment's title as expanded while the app bar is fully open, as collapsed otherwise. */
class AppBarOffsetListener(private val fragment: ViewModelAppBarFragment<*>) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        fragment.setTitleExpanded(verticalOffset == 0)
    }
}
