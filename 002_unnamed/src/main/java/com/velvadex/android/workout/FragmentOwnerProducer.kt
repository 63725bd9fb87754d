/*
 * Returns the fragment it was built with on every call.
 */
package com.velvadex.android.workout

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
