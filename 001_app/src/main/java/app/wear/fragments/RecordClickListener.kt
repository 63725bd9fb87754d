package app.wear.fragments

import android.view.View

/**
 * The record drawer's buttons: 0 pauses, 1 resumes and 2 finishes the workout on the phone.
 */
class RecordClickListener(private val action: Int, private val fragment: RecordFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.viewModel.onStarted(false)
            1 -> fragment.viewModel.onPaused(false)
            2 -> fragment.viewModel.onStopped(false)
        }
    }
}
