/*
 * A two-page pager: page 0 shows brand routines under the explore title and page 1 shows the
 * user's routines. Both fragments are created once, together with the adapter, so getItem returns
 * the same instances on every call.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class RoutinesPagerAdapter(
    private val context: Context,
    private val data: Bundle?,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, 1) { // behavior 1: only the visible page's fragment is resumed

    private val userRoutinesFragment: RoutinesFragment =
        RoutinesFragment().apply {
            val args = Bundle()
            // When data is null, the fragment still gets an argument bundle, just an empty one.
            data?.let { args.putBundle("extra_data_key", it) }
            arguments = args
        }

    private val brandRoutinesFragment: BrandRoutinesFragment =
        BrandRoutinesFragment().apply {
            val args = Bundle()
            data?.let { args.putBundle("extra_data_key", it) }
            arguments = args
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            // Any position other than 0 returns the user routines fragment.
            0 -> brandRoutinesFragment
            else -> userRoutinesFragment
        }
    }

    override fun getCount(): Int = NUM_ITEMS

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.explore)
            1 -> context.getString(R.string.routines)
            else -> ""
        }
    }

    companion object {
        private const val NUM_ITEMS = 2
    }
}
