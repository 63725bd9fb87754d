package unnamed

import androidx.activity.OnBackPressedCallback

/**
 * Offers a back press to the fragment in the content container first; when
 * that fragment does not handle it, this callback disables itself and passes
 * the press on to the activity's dispatcher.
 */
class BackPressCallback(
    private val activity: BaseActivity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val screenTrackable = activity
            .supportFragmentManager
            .findFragmentById(R.id.content) as? ScreenTrackable
        if (screenTrackable == null || !screenTrackable.onBackPressed()) {
            // Disabling first keeps the dispatcher from routing this same press back here. The
            // callback stays disabled afterwards.
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
