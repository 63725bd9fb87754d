/*
 * Shows a one-item list dialog for the friendship passed in its arguments and reports the tapped
 * item's index to the listener given to setListener. newInstance stores the friendship as a
 * parcelable so it comes back when the dialog is recreated, and onCreateDialog reads it from
 * there.
 */
package com.velvadex.android.activity.friend

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.velvadex.android.R
import com.ua.zenvenix.friendship.Friendship

/**
 * The options for a friend row (option 0: remove the friend); tells the listener the option
 * picked, with the friendship it was opened for.
 */
class FriendOptionDialog : DialogFragment() {

    interface Listener {
        fun onResult(optionIndex: Int, friendship: Friendship)
    }

    /**
     * Not kept in the arguments, so after recreation it is null until set again, and taps are
     * dropped meanwhile.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when the dialog was made without newInstance's arguments.
        val friendship: Friendship = requireArguments().getParcelable(ARG_FRIENDSHIP)!!
        // which is the tapped item's index, 0 for the single item.
        return AlertDialog.Builder(requireContext(), R.style.UaDialog)
            .setItems(arrayOf(getString(R.string.remove_friend))) { _, which -> listener?.onResult(which, friendship) }
            .create()
    }

    companion object {
        private const val ARG_FRIENDSHIP = "friendship"

        @JvmStatic
        fun newInstance(friendship: Friendship): FriendOptionDialog {
            return FriendOptionDialog().apply {
                arguments = Bundle().apply { putParcelable(ARG_FRIENDSHIP, friendship) }
            }
        }
    }
}
