/*
 * Shows the loyalty "what's new" screen as a bottom-sheet dialog and passes its button taps to
 * WhatsNewViewModel for analytics. onCreateDialog builds the themed dialog and expands its sheet
 * once shown. onCreateView inflates the binding, puts it in the dialog, wires the interest and
 * close buttons, records a start time and sizes the sheet. The interest button checks connectivity
 * first, then opens LoyaltyZipCodeFragment through the host activity with an entry point argument.
 * onDestroyView reports the viewing time before clearing the binding, so the binding is usable
 * only between these two callbacks.
 */
package com.velvadex.android.loyalty.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.databinding.FragmentLoyaltyWhatsnewBinding
import com.velvadex.android.loyalty.util.ConnectionUtil
import com.velvadex.android.loyalty.viewmodel.WhatsNewViewModel
import com.ua.jalriro.api.loyalty.LoyaltyManager

import javax.inject.Inject

class WhatsNewFragment(val analytics: AnalyticsManager) : BottomSheetDialogFragment() {

    @Inject
    lateinit var loyaltyManager: LoyaltyManager

    private var _binding: FragmentLoyaltyWhatsnewBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView sets _binding or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private val viewModel: WhatsNewViewModel by viewModels {
        WhatsNewViewModel.provideFactory(analytics)
    }
    /**
     * Set from elapsedRealtime when the view is created, then passed to whatsNewScreenViewed as
     * the start of the viewing period.
     */
    var startingTime: Long = 0
    companion object {
        private const val HEIGHT_RATIO = 0.8
    }

    private fun setupBottomSheetHeight() {
        // Uses the full display height from system resources; a 2000 px tall display gives 1600
        // px.
        val heightInPixels = (Resources.getSystem().displayMetrics.heightPixels * HEIGHT_RATIO).toInt()
        binding.whatsNewBottomSheetDialog.layoutParams.height = heightInPixels
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.screenClosed()
    }

      override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
          val dialog = BottomSheetDialog(requireContext(), R.style.LoyaltyBottomSheetDialogTheme)
            dialog.setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(com.velvadex.android.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // Forces the expanded state so the sheet opens at full height as soon as the
                    // dialog shows.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            return dialog
        }

        override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLoyaltyWhatsnewBinding.inflate(inflater, container, false)
        val dialog = dialog
        // The content is hosted directly by the dialog
        dialog?.setContentView(binding.root)

        binding.interestButton.setOnClickListener {
            // When offline, a tap only shows a short toast: the dialog stays open, nothing is
            // logged and no navigation happens.
            if (!ConnectionUtil.isConnectedToNetwork(requireContext())) {
                Toast.makeText(
                    context,
                    R.string.noInternet,
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putString("entry_point", "loyal_whats_new")
            // The tap is logged before the zip code screen is shown.
            viewModel.whatsNewButtonTapped()

            (activity as HostActivity).show(
                LoyaltyZipCodeFragment::class.java,
                bundle
            )
        }

        binding.closeButton.setOnClickListener {
            viewModel.whatsNewCloseButtonTapped()
            // Dismissing does not go through onCancel, so this path logs the close-button event
            // but not screenClosed.
            dialog?.dismiss()
        }

        startingTime = android.os.SystemClock.elapsedRealtime()

        // Outside touches no longer cancel the dialog, so it can end only by back press, which
        // reaches onCancel, or by the close button.
        dialog?.setCanceledOnTouchOutside(false)

        setupBottomSheetHeight()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Logged before the binding is cleared, using the start time recorded in onCreateView.
        viewModel.whatsNewScreenViewed(startingTime)
        _binding = null
    }

}
