package app.wear.fragments

import com.velvadex.android.view.MainActivity
import l.j.p

class ConfirmationObserver<T>(private val dialogFragment: WkoConfirmationFragment) : p<Boolean> {
    override fun a(didSave: Boolean?) {
        // True means the workout was saved and false that it was discarded; a null value throws
        // before the dialog is dismissed.
        if (didSave!!) (dialogFragment.i() as MainActivity).onWorkoutSaved()
        else (dialogFragment.i() as MainActivity).onWorkoutDiscarded()
        WkoConfirmationFragment
            .getDiscardDialog(dialogFragment)
            .dismiss()
    }
}
