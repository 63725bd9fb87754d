package app.injection

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.wear.ambient.AmbientModeSupport
import dagger.android.support.AndroidSupportInjection

/**
 * Injects every attached fragment except the ambient-mode support fragment, through the nearest
 * parent fragment, activity or application that has an injector.
 */
class FragmentInjectionCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        if (f !is AmbientModeSupport) {
            AndroidSupportInjection.inject(f)
        }
    }
}
