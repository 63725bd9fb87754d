/*
 * Base activity that inflates a shared layout, builds the SDK component and hands it to subclasses
 * through onSdkReady, then reports every resume to the injected callback.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var gymWorkoutsUiSdkCallback: GymWorkoutsUiSdkCallback

    private var rootLayout: CoordinatorLayout? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.gym_workouts_activity_base)
        rootLayout = (findViewById<View>(R.id.root_layout) as CoordinatorLayout).apply {
            fitsSystemWindows = true
        }
        // The component is stored on the provider first because the next line reads it back from
        // there.
        RoutineFeedComponentProvider.sdkComponent = SdkComponentBuilder(0).build()
        onSdkReady(RoutineFeedComponentProvider.getComponent())
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }

    abstract fun onSdkReady(appComponent: AppComponent)

    /**
     * Final, so every subclass reports the screen opening under its own class name.
     */
    final override fun onResume() {
        super.onResume()
        gymWorkoutsUiSdkCallback.notifyScreenOpened(intent, javaClass.name)
    }

    companion object {
        const val EXTRA_DATA = "extra_data_key"
        const val EXTRA_FROM_ENTRY_POINT = "extra_from_entry_point"
    }
}
