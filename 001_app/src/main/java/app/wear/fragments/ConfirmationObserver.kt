package app.wear.fragments

import com.velvadex.android.view.MainActivity
import androidx.lifecycle.Observer

class ConfirmationObserver<T>(private val dialogFragment: WkoConfirmationFragment) : Observer<Boolean> {
    override fun onChanged(didSave: Boolean) {
        // True means the workout was saved and false that it was discarded.
        if (didSave) (dialogFragment.activity as MainActivity).showSummary()
        else (dialogFragment.activity as MainActivity).showHome()
        dialogFragment.discardDialog.dismiss()
        // The choice is made: the confirmation closes and stops listening, so the phone's own
        // SAVED or DISCARDED does not move the watch on a second time.
        dialogFragment.parentFragmentManager.beginTransaction().remove(dialogFragment).commit()
    }
}
