/*
 * Builds a cancelable bottom-anchored AlertDialog around the gear_tracker_interstitial layout. The
 * window background is made transparent, so only the inflated layout's own background is visible.
 * Two nested listeners are attached to views inside the layout: one dismisses the dialog, and one
 * opens an external support page. Everything is created in onCreateDialogSafe; the class keeps no
 * state of its own.
 */
package com.velvadex.android.gear

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.velvadex.android.R
import com.velvadex.android.config.BaseDialogFragment

/**
 * Dialog shown that details the Gear Tracker removal information.
 */
class GearTrackerRemovalDialog : BaseDialogFragment() {

    override fun getAnalyticsKey(): String {
        return "gear_tracker_removal_notice"
    }

    override fun inject() {
        getFragmentComponent().inject(this)
    }

    override fun onCreateDialogSafe(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        // Inflated with a null parent because the dialog window, not a container, hosts the view.
        val dialogLayout = inflater.inflate(R.layout.gear_tracker_interstitial, null)

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.gravity = Gravity.BOTTOM
        // Uses the spacing overload with all zeros so the layout fills the dialog area with no
        // padding.
        dialog.setView(dialogLayout, 0, 0, 0, 0)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        val dialogCloseButton = dialogLayout.findViewById<View>(R.id.gt_interstitial_close)
        dialogCloseButton.setOnClickListener(CloseClickListener(dialog))

        dialogLayout.findViewById<View>(R.id.gear_tracker_learn_more_btn)
            .setOnClickListener(LearnMoreClickListener())

        return dialog
    }

    /**
     * Holds the dialog it dismisses, so it must be built after create() returns.
     */
    class CloseClickListener(
        val dialog: Dialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    class LearnMoreClickListener : View.OnClickListener {
        /**
         * Uses the clicked view's context, so a null view or context does nothing; no handler is
         * registered if no app can open the link.
         */
        override fun onClick(v: View?) {
            v?.context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(GEAR_TRACKER_CH_LINK)
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/**
 * URI opened with ACTION_VIEW by LearnMoreClickListener.
 */
private const val GEAR_TRACKER_CH_LINK =
    "https://support.velvadex.com/hc/en-us/articles/360047272232"
