/*
 * Offers three privacy levels as a tappable list. Each level's text comes from LABELS, and its
 * position in LEVELS fixes which level a tap returns. A tap reports that level to the listener, if
 * one is set.
 */
package com.velvadex.android.activity.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.velvadex.android.R
import com.ua.zenvenix.privacy.Privacy.PrivacyLevel
import javax.inject.Inject

/**
 * Asks who may see a setting (private, friends, public) and tells the listener the level picked.
 */
class PrivacyDialog @Inject constructor() : DialogFragment() {

    fun interface PrivacyDialogListener {
        fun onResult(result: PrivacyLevel)
    }

    private var listener: PrivacyDialogListener? = null

    fun setListener(listener: PrivacyDialogListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Labels are built in LEVELS order, so list index which maps back to LEVELS[which].
        // getValue throws if a level in LEVELS has no entry in LABELS.
        val labels = LEVELS.map { getString(LABELS.getValue(it)) }.toTypedArray()
        return AlertDialog.Builder(requireContext(), R.style.UaDialog)
            .setItems(labels) { _, which -> listener?.onResult(LEVELS[which]) }
            .create()
    }

    private companion object {
        val LEVELS = arrayOf(PrivacyLevel.PRIVATE, PrivacyLevel.FRIENDS, PrivacyLevel.PUBLIC)
        val LABELS = mapOf(
            PrivacyLevel.PRIVATE to R.string.privacyPrivate,
            PrivacyLevel.FRIENDS to R.string.privacyMyFriends,
            PrivacyLevel.PUBLIC to R.string.privacyPublic
        )
    }
}
