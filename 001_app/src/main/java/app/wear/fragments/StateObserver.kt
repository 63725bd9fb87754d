package app.wear.fragments

import android.widget.ImageView
import androidx.lifecycle.Observer
import com.milenex.android2.R

/**
 * Follows the recording state the phone reports: the drawer's peek icon offers resume while the
 * workout is paused and pause while it records.
 */
class StateObserver(private val fragment: RecordFragment) : Observer<Boolean> {
    override fun onChanged(paused: Boolean) {
        fragment.requireView().findViewById<ImageView>(R.id.peek_action)
            .setImageDrawable(fragment.appContext.getDrawable(if (paused) R.drawable.ic_resume else R.drawable.ic_pause))
    }
}
