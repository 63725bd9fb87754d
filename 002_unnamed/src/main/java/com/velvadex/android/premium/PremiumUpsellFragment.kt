/*
 * Shows the in-app premium upsell screen: a perks list plus plan and purchase buttons, all managed
 * by an injected PremiumProductButtonsController. The inflated layout sits inside a FrameLayout
 * wrapper, so the content can be swapped in place without replacing the fragment's root view.
 * Flags read from the saved state or the arguments in onCreateSafe are handed to the controller
 * each time a binding is wired. When the orientation changes, the content is re-inflated, the
 * controller is unregistered and then registered again, and the chosen plan and the open terms
 * section are restored. Back and Up presses go through handledBack, which either clears a custom
 * product id or shows a nag dialog whose listener logs the dismiss and closes the screen.
 */
package com.velvadex.android.premium

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.velvadex.android.R
import com.velvadex.android.activity.dialog.PremiumNagDialog
import com.velvadex.android.analytics.AnalyticsKeys
import com.velvadex.android.commands.deeplink.BranchManager
import com.velvadex.android.databinding.FragmentPremiumUpsellRedesignBinding
import com.velvadex.android.premium.model.PremiumUpgradeModelManager
import com.velvadex.android.record.popups.PopupDataEmitter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Provider

import unnamed.BaseFragment4
import unnamed.NagDialogListener

/**
 * Fragment for in-app Premium upsell.
 */
@AndroidEntryPoint
class PremiumUpsellFragment : BaseFragment4() {

    /**
     * Replaced on every rebuild; the binding getter throws if read before onCreateViewSafe assigns
     * it.
     */
    private var _binding: FragmentPremiumUpsellRedesignBinding? = null
    private val binding: FragmentPremiumUpsellRedesignBinding
        get() = _binding!!

    @Inject
    lateinit var premiumUpsellPerksAdapter: PremiumUpsellPerksAdapter

    @Inject
    lateinit var premiumUpgradeModelManager: PremiumUpgradeModelManager

    @Inject
    lateinit var premiumProductButtonsController: PremiumProductButtonsController

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var popupDataEmitter: PopupDataEmitter

    @Inject
    lateinit var premiumNagDialogProvider: Provider<PremiumNagDialog>

    @Inject
    lateinit var productHelper: PremiumProductHelper

    @Inject
    lateinit var branchManager: BranchManager

    private var isRoot: Boolean = false
    private var isNag: Boolean = false
    private var entryPoint: String? = null
    /**
     * addItems appends, so without this flag each rewire after a rotation would add the perks to
     * the adapter again.
     */
    private var perksAdded: Boolean = false
    private var initiateUpgradeType: PremiumProductHelper.UpgradeTypes? = null

    /**
     * The view returned to the framework; it stays the same across rebuilds while its child
     * changes.
     */
    private var rootWrapper: FrameLayout? = null
    /**
     * The orientation the current binding was inflated for, compared against new configurations.
     */
    private var lastOrientation = Configuration.ORIENTATION_UNDEFINED

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        // Saved state takes precedence over arguments; if both are null every field keeps its
        // default of false or null.
        val bundle = savedInstanceState ?: arguments
        bundle?.let {
            isRoot = it.getBoolean("premiumUpgradeFragment_isRoot")
            isNag = it.getBoolean("premiumUpgradeFragment_isNag")
            entryPoint = it.getString("premiumUpgradeFragment_entryPoint")
            if (it.containsKey("premiumUpgradeFragment_initiateProductPurchase")) {
                // API 33 and above use the typed getSerializable; older versions cast with as?, so
                // a value of the wrong type becomes null.
                initiateUpgradeType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        "premiumUpgradeFragment_initiateProductPurchase",
                        PremiumProductHelper.UpgradeTypes::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("premiumUpgradeFragment_initiateProductPurchase") as? PremiumProductHelper.UpgradeTypes
                }
            }

            // The shared helper's customProductId is changed only when the key is present.
            if (it.containsKey("premiumUpgradeFragment_productId")) {
                productHelper.customProductId = it.getString("premiumUpgradeFragment_productId")
            }
        }
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val wrapper = FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // Inflated with attachToParent false and then added by hand, so the wrapper can later drop
        // this child and add a new one.
        _binding = FragmentPremiumUpsellRedesignBinding.inflate(layoutInflater, wrapper, false)
        wrapper.addView(binding.root)

        // Must run after _binding is set, because wiring reads views from the binding.
        wireBindingAndController()
        rootWrapper = wrapper
        lastOrientation = resources.configuration.orientation

        return wrapper
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        rebuildLayoutIfOrientationChanged(newConfig.orientation)
    }

    override fun onStartSafe() {
        // If the orientation changed while the fragment was stopped, the rebuild registers the
        // controller itself; otherwise register directly. Either way, register runs once per
        // start.
        if (rootWrapper != null && resources.configuration.orientation != lastOrientation) {
            rebuildLayoutIfOrientationChanged(resources.configuration.orientation)
        } else {
            premiumProductButtonsController.register()
        }

        handlePremiumViewedAnalytics("premium_upgrade_viewed")
    }

    private fun wireBindingAndController() {
        with(binding) {
            upsellPerksList.layoutManager = LinearLayoutManager(context)
            upsellPerksList.adapter = premiumUpsellPerksAdapter

            if (!perksAdded) {
                premiumUpsellPerksAdapter.addItems(premiumUpgradeModelManager.premiumUpsellPerks)
                perksAdded = true
            }

            // Each setter returns the controller. The views passed belong to the current binding,
            // so this chain must run again after every inflate.
            premiumProductButtonsController
                .setIsRoot(isRoot)
                .setEntryPoint(entryPoint)
                .setAnalyticsKey(analyticsKey)
                .setInitiateUpgradeType(initiateUpgradeType)
                .setRedesignedProductButtonsView(
                    upsellButtonLayout = onboardingUpsellButtonLayout,
                    pricingScrollView = pricingScrollView,
                )

            applyInAppUpsellAutomationIds()
        }
    }

    override fun getAnalyticsKey(): String = "premium_upsell_summary"

    private fun rebuildLayoutIfOrientationChanged(newOrientation: Int) {
        // Does nothing before the view exists, or on a configuration change that keeps the
        // orientation.
        val wrapper = rootWrapper ?: return
        if (newOrientation == lastOrientation) return

        // Read from the old binding before it is discarded.
        val wasYearSelected = binding.onboardingUpsellButtonLayout.yearButton.isSelected
        val wasTermsVisible = binding.onboardingUpsellButtonLayout.termsSection.visibility == View.VISIBLE

        // Detaches the controller from the old views before they are removed.
        premiumProductButtonsController.unregister()

        TransitionManager.beginDelayedTransition(
            wrapper,
            Fade().setDuration(TRANSITION_DURATION_MS)
        )

        wrapper.removeAllViews()
        _binding = FragmentPremiumUpsellRedesignBinding.inflate(layoutInflater, wrapper, false)
        wrapper.addView(binding.root)

        wireBindingAndController()

        with(binding.onboardingUpsellButtonLayout) {
            yearButton.isSelected = wasYearSelected
            monthButton.isSelected = !wasYearSelected
            popularLabel.isSelected = wasYearSelected

            // The terms section is reopened through the toggle's click rather than by setting its
            // visibility, so the toggle's own handler runs. This happens only if the section was
            // open before and the new layout shows it hidden.
            if (wasTermsVisible && termsSection.visibility != View.VISIBLE) {
                subscriptionTermsToggle.performClick()
            }
        }

        // Registered only after the selection is restored on the new views.
        premiumProductButtonsController.register()

        wrapper.announceForAccessibility(getString(R.string.premium_upsell_title))
        // Updated last; an early return above leaves the old value in place.
        lastOrientation = newOrientation
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // For a nag or custom-product screen, Up is consumed only when handledBack returns
            // true. In every other case the dismiss is tracked and the base class handles the
            // press.
            if (isNag || productHelper.hasCustomProductItemId()) {
                if (handledBack()) return true
            } else {
                trackUpsellDismiss()
            }
        }

        return super.onOptionsItemSelectedSafe(item)
    }

    /**
     * Uses the same routing as the Up button in onOptionsItemSelectedSafe.
     */
    override fun onBackPressed(): Boolean {
        if (!isNag && !productHelper.hasCustomProductItemId()) {
            trackUpsellDismiss()
        } else if (handledBack()) {
            return true
        }

        return super.onBackPressed()
    }

    /**
     * @return true if back was handled, false otherwise.
     */
    private fun handledBack(): Boolean {
        // A custom product id takes precedence: the first back press clears it and returns false,
        // so the base class handles back and no nag is shown.
        return if (productHelper.hasCustomProductItemId()) {
            productHelper.customProductId = null
            false
        } else {
            // The tag lookup stops a second dialog from stacking on top of one already showing;
            // back is consumed in both cases.
            if (parentFragmentManager.findFragmentByTag("PremiumNagDialog") == null) {
                val nagDialog = premiumNagDialogProvider.get()
                nagDialog.setPremiumNagDialogListener(RescheduleNagListener())
                nagDialog.show(parentFragmentManager, "PremiumNagDialog")
            }
            true
        }
    }

    /**
     * Track a dismiss for this upsell. This includes backing out of the screen or using a nag
     * dialog.
     */
    private fun trackUpsellDismiss() {
        handlePremiumViewedAnalytics("premium_upgrade_dismissed")
        analytics.trackGenericEvent(
                event = "button_tapped",
                metadata = mapOf(
                        "screen_name" to analyticsKey,
                        "entry_point" to entryPoint,
                        "button_name" to "close",
                        "user_action" to "dismissed"
                ))
    }

    /**
     * Example: with entry point "interstitial_at_launch", the viewed event carries the frequency,
     * but the dismissed event sends null.
     */
    private fun handlePremiumViewedAnalytics(event: String) {
        // The upsell frequency is only reported for the viewed event of the launch interstitial.
        val frequency = if (entryPoint == "interstitial_at_launch" &&
            event == "premium_upgrade_viewed"
        ) premiumManager.upsellFrequency else null
        // trialDuration is sent only when the user is eligible for a trial; otherwise it is null.
        analytics.trackMvpViewEvent(
            event = event,
            screenName = analyticsKey,
            entryPoint = entryPoint,
            isTrial = premiumManager.isTrialEligible,
            trialDuration = if (premiumManager.isTrialEligible) AnalyticsKeys.TRIAL_DURATION else null,
            upsellFrequency = frequency,
            upsellVersion = AnalyticsKeys.UPSELL_VERSION_REDESIGN
        )
    }

    /**
     * Runs on every wiring, so the ids are applied to each newly inflated binding.
     */
    private fun applyInAppUpsellAutomationIds() {
        with(binding.onboardingUpsellButtonLayout) {
            yearButton.reassignIdPreservingConstraints(R.id.premium_upsell_button_yearly_plan)
            monthButton.reassignIdPreservingConstraints(R.id.premium_upsell_button_monthly_plan)
            startTrialButton.reassignIdPreservingConstraints(R.id.premium_upsell_button_subscribe)
            termsOfUse.reassignIdPreservingConstraints(R.id.premium_upsell_button_terms_of_use)
            privacyPolicy.reassignIdPreservingConstraints(R.id.premium_upsell_button_privacy_policy)
        }
    }

    /**
     * Dismissing the dialog without a choice does nothing, so the upsell stays open. Both other
     * choices log a dismiss and finish the screen, and stopping also disables the nag.
     */
    inner class RescheduleNagListener : NagDialogListener {
        override fun onNagDialogDismissed() {}
        override fun onRescheduleNag() {
            trackUpsellDismiss()
            finish()
        }

        override fun onStopNag() {
            premiumManager.disableNag()
            trackUpsellDismiss()
            finish()
        }
    }

    /**
     * The bottom navigation is hidden while this screen is shown.
     */
    override fun showBottomNavigation(): Boolean {
        return false
    }

    companion object {
        /**
         * Length of the fade used when swapping layouts on rotation.
         */
        private const val TRANSITION_DURATION_MS = 200L
    }
}
