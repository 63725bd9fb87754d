package unnamed

import io.uacf.gymworkouts.ui.common.SdkModule

/** Builds the gym workouts component over a new SdkModule; the argument is the callers' unused marker. */
class SdkComponentBuilder(@Suppress("UNUSED_PARAMETER") marker: Int) {
    fun build(): AppComponent = GymWorkoutsComponentImpl(SdkModule())
}
