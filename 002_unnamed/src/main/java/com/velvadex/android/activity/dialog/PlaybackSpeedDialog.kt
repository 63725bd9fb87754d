package com.velvadex.android.activity.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import unnamed.OnPlaybackSpeedChangedListener

/**
 * Asks at which speed a studio file plays back, and tells the listener the speed picked.
 */
class PlaybackSpeedDialog : DialogFragment() {

    private var listener: OnPlaybackSpeedChangedListener? = null

    fun setListener(listener: OnPlaybackSpeedChangedListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setItems(SPEED_TYPES) { _, which -> listener?.onPlaybackSpeedChanged(SPEED_TYPES[which]) }
            .create()
    }

    companion object {
        /** The speeds that the playback manager knows. */
        private val SPEED_TYPES = arrayOf("Real Time", "2x", "10x")
    }
}
