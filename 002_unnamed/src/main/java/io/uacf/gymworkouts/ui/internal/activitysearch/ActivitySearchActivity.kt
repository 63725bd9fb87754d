package io.uacf.gymworkouts.ui.internal.activitysearch

import android.os.Bundle
import io.uacf.gymworkouts.ui.R
import unnamed.AppComponent
import unnamed.ExerciseVideoLauncherActivity

/**
 * Hosts the activity search screen; its result carries the picked activities under
 * "selectedActivities". Exercise videos of the rows play through the launcher it extends.
 */
internal class ActivitySearchActivity : ExerciseVideoLauncherActivity() {

    override fun onSdkReady(appComponent: AppComponent) {
        appComponent.injectActivitySearchActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, ActivitySearchFragment())
                .commit()
        }
    }
}
