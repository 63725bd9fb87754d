/*
 * Hosts the gym workouts screens. The Launcher companion builds an intent that nests the caller's
 * bundle under "extra_data_key". onCreate stores any requested tab in shared preferences, where
 * GymWorkoutsTabsFragment reads it on resume. It then replaces every existing fragment with either
 * the tabs fragment or RoutinesFragment, passing the same bundle to it. populateBrandRoutine finds
 * the tabs fragment by tag and forwards a routine to its view model.
 */
package io.uacf.gymworkouts.ui.internal.gymworkouts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.commit
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.screen.GymWorkoutsConfig
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import javax.inject.Inject
import unnamed.ActivityCallbacks
import unnamed.AppComponent
import unnamed.BaseActivity
import unnamed.RoutinesFragment
import unnamed.TabsContract
import unnamed.TabsHost

internal class GymWorkoutsTabsActivity : BaseActivity(), TabsHost, ActivityCallbacks {
    companion object Launcher {
        /**
         * A null bundle produces an intent with no extra, and the fragment then gets empty
         * arguments.
         */
        fun createIntent(context: Context, bundle: Bundle?): Intent {
            return Intent(context, GymWorkoutsTabsActivity::class.java).apply {
                bundle?.let {
                    putExtra("extra_data_key", it)
                }
            }
        }
        fun start(context: Context, bundle: Bundle?) {
            val intent = createIntent(context, bundle)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var config: GymWorkoutsConfig
    @Inject
    lateinit var styleProvider: UacfStyleProvider

    /**
     * The injected config and styleProvider are only set once this callback runs.
     */
    override fun onSdkReady(appComponent: AppComponent) {
        appComponent.injectGymWorkoutsTabsActivity(this)
    }

    fun populateBrandRoutine(routine: UacfBrandFitnessSessionTemplate) {
        // Uses the same simple-name tag as the add call in onCreate. When RoutinesFragment was
        // shown instead, nothing is found and the call does nothing.
        val fragment = supportFragmentManager.findFragmentByTag(GymWorkoutsTabsFragment::class.java.simpleName)
        val gymWorkoutsFragment = (fragment as? TabsContract)
        
        if (gymWorkoutsFragment != null) {
            val viewModel = (gymWorkoutsFragment as GymWorkoutsTabsFragment).viewModel
            viewModel.populateBrandRoutine(routine)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        intent?.run {
            val extraDataBundle = getBundleExtra("extra_data_key")

            // A missing bundle or a missing key both give TAB_NOT_FOUND (-1).
            val lastSelectedTab = extraDataBundle?.getInt(GymWorkoutsTabsFragment.GYM_WORKOUTS_SELECTED_TAB, GymWorkoutsTabsFragment.TAB_NOT_FOUND) ?: GymWorkoutsTabsFragment.TAB_NOT_FOUND
            
            // Only an explicit tab overwrites the stored value. For example, passing 1 makes the
            // fragment select MY_ROUTINES_TAB in onResume, while passing nothing keeps whichever
            // tab was stored before.
            if (lastSelectedTab != GymWorkoutsTabsFragment.TAB_NOT_FOUND) {
                getSharedPreferences(GymWorkoutsTabsFragment.LAST_TAB_SHARED_PREFS, Context.MODE_PRIVATE).edit()
                    .putInt(GymWorkoutsTabsFragment.GYM_WORKOUTS_SELECTED_TAB, lastSelectedTab)
                    .apply()
            }

            val fragmentManager = supportFragmentManager
            fragmentManager.commit {
                // Removes every fragment, including any the system restored during super.onCreate,
                // so a recreated activity does not stack a second fragment on top.
                fragmentManager.fragments.forEach {
                    remove(it)
                }

                // Defaults to true only when there is no bundle. A bundle without this key gives
                // false through getBoolean, so RoutinesFragment is shown.
                val shouldShowRecommendedRoutines = extraDataBundle?.getBoolean("SHOW_RECOMMENDED_ROUTINES") ?: true

                // The fragment receives the launch extras nested under the same key
                val args = getBundleExtra("extra_data_key")
                if (shouldShowRecommendedRoutines) {
                    val tabsFragment = GymWorkoutsTabsFragment()
                    tabsFragment.arguments = Bundle().apply {
                        if (args != null) {
                            putBundle("extra_data_key", args)
                        }
                    }
                    add(R.id.content, tabsFragment, GymWorkoutsTabsFragment::class.java.simpleName)
                } else {
                    val routinesFragment = RoutinesFragment()
                    routinesFragment.arguments = Bundle().apply {
                        if (args != null) {
                            putBundle("extra_data_key", args)
                        }
                    }
                    add(R.id.content, routinesFragment, RoutinesFragment::class.java.simpleName)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Routes the app bar's home button through the back dispatcher.
            onBackPressedDispatcher.onBackPressed()
        }
        return false
    }
}
