/*
 * Shows the premium upgrade screen, which is a list of header and feature rows plus product
 * purchase buttons, each run by an injected controller. Saved state or arguments set the root and
 * nag flags, the entry point, an upgrade type to start and an optional custom product id, which
 * lives in the shared product helper. onStartSafe registers both controllers and logs a viewed
 * event, and onStopSafe undoes that. Back and the up button log a dismissal, and they may clear
 * the custom product or show a nag dialog instead of leaving.
 */
package com.velvadex.android.premium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.activity.dialog.PremiumNagDialog;
import com.velvadex.android.analytics.AnalyticsKeys;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.commands.deeplink.BranchManager;
import com.velvadex.android.record.popups.PopupDataEmitter;
import com.velvadex.android.record.popups.PopupSettings;
import com.velvadex.android.rollout.RolloutManager;

import javax.inject.Inject;
import javax.inject.Provider;

import unnamed.HiltPremiumUpgradeFragment;
import unnamed.NagDialogListener;

public class PremiumUpgradeFragment extends HiltPremiumUpgradeFragment {
    /**
     * Receives the nag dialog's choices. Both active choices close this screen through finish(),
     * and only stopping also turns the nag off first.
     */
    public class RescheduleNagListener implements NagDialogListener {
        @Override
        public void onRescheduleNag() {
            PremiumUpgradeFragment.this.finish();
        }

        @Override
        public void onStopNag() {
            PremiumUpgradeFragment.this.premiumManager.disableNag();
            PremiumUpgradeFragment.this.finish();
        }

        @Override
        public void onNagDialogDismissed() {
        }
    }

    @Inject
    BranchManager branchManager;
    /**
     * Label sent with the viewed and dismissed events and the Branch event. It stays null when
     * neither saved state nor arguments supply it.
     */
    private String entryPoint;
    private PremiumProductHelper.UpgradeTypes initiateUpgradeType;
    /**
     * With isRoot false, a true value sends back presses to the nag dialog even when no custom
     * product is set.
     */
    private boolean isNag;
    private boolean isRoot;

    @Inject
    PopupDataEmitter popupDataEmitter;

    @Inject
    protected PremiumManager premiumManager;

    @Inject
    protected Provider<PremiumNagDialog> premiumNagDialogProvider;

    @Inject
    protected PremiumProductButtonsController premiumUpgradeButtonsController;

    @Inject
    protected PremiumUpgradeFragmentController premiumUpgradeFragmentController;

    @Inject
    protected PremiumProductHelper productHelper;

    @Inject
    RolloutManager rolloutManager;

    /**
     * Attaches the upsell frequency only to a viewed event from the launch interstitial, so a
     * dismissal from that same entry point sends null. Trial-eligible users get true and the trial
     * duration, and others get false and null.
     */
    private void handlePremiumViewedAnalytics(String eventName) {
        Integer upsell_frequency = (this.entryPoint.equals("interstitial_at_launch") && eventName.equals("premium_upgrade_viewed")) ? Integer.valueOf(this.premiumManager.getUpsellFrequency()) : null;
        boolean isTrialEligible = this.premiumManager.isTrialEligible();
        AnalyticsManager analyticsManager = this.analytics;
        if (isTrialEligible) {
            analyticsManager.trackMvpViewEvent(eventName, getAnalyticsKey(), this.entryPoint, true, AnalyticsKeys.TRIAL_DURATION, upsell_frequency, AnalyticsKeys.UPSELL_VERSION_ORIGINAL);
        } else {
            analyticsManager.trackMvpViewEvent(eventName, getAnalyticsKey(), this.entryPoint, false, null, upsell_frequency, AnalyticsKeys.UPSELL_VERSION_ORIGINAL);
        }
    }

    /**
     * If a custom product id is set, it is cleared and false is returned so the caller falls back
     * to default handling. Otherwise the nag dialog is shown and true consumes the event.
     */
    private boolean handledBack() {
        boolean handle;
        boolean handled;
        if (productHelper.hasCustomProductItemId()) {
            handle = true;
        } else {
            handle = false;
        }

        if (handle) {
            this.productHelper.setCustomProductId(null);
            handled = false;
        } else {
            // The tag lookup keeps repeated presses from stacking a second dialog over one already
            // showing.
            if (this.getFragmentManager().findFragmentByTag("PremiumNagDialog") == null) {
                PremiumNagDialog dialog = this.premiumNagDialogProvider.get();
                dialog.setPremiumNagDialogListener(new RescheduleNagListener());
                dialog.show(this.getFragmentManager(), "PremiumNagDialog");
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public String getAnalyticsKey() {
        return "premium_upsell_summary";
    }


    /**
     * A root screen or a non-nag screen with no custom product leaves at once. A nag screen with
     * no custom product shows the dialog and returns true. With a custom product, the id is
     * cleared and the default handling still runs.
     */
    @Override
    public boolean onBackPressed() {
        this.handlePremiumViewedAnalytics("premium_upgrade_dismissed");
        if (this.isRoot || !this.isNag) {
            PremiumProductHelper productHelper = this.productHelper;
            if (!productHelper.hasCustomProductItemId()) {
                return super.onBackPressed();
            };
        }
        if (!this.handledBack()){
            return super.onBackPressed();
        }
        return true;
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        this.setHasOptionsMenu(true);
        Bundle arguments = savedInstanceState;
        if (savedInstanceState == null) {
            arguments = this.getArguments();
        }

        if (arguments != null) {
            this.isRoot = arguments.getBoolean("premiumUpgradeFragment_isRoot");
            this.isNag = arguments.getBoolean("premiumUpgradeFragment_isNag");
            this.entryPoint = arguments.getString("premiumUpgradeFragment_entryPoint");
            if (arguments.containsKey("premiumUpgradeFragment_initiateProductPurchase")) {
                this.initiateUpgradeType = (PremiumProductHelper.UpgradeTypes) arguments.getSerializable("premiumUpgradeFragment_initiateProductPurchase");
            }

            if (arguments.containsKey("premiumUpgradeFragment_productId")) {
                this.productHelper.setCustomProductId(arguments.getString("premiumUpgradeFragment_productId"));
            }
        }
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getHostActivity().setContentTitle(R.string.upgrade);
        View fragView = inflater.inflate(R.layout.fragment_premium_upgrade_native, container, false);
        this.premiumUpgradeFragmentController.setRecyclerView((RecyclerView) fragView.findViewById(R.id.recyclerView));
        this.premiumUpgradeButtonsController.setIsRoot(this.isRoot).setEntryPoint(this.entryPoint).setAnalyticsKey(this.getAnalyticsKey()).setInitiateUpgradeType(this.initiateUpgradeType).setUseOrangeButtons(false).setUseNewComplianceUI(false, true).setProductButtonsView(fragView.findViewById(R.id.premium_product_buttons_layout));
        return fragView;
    }

    @Override
    public boolean onOptionsItemSelectedSafe(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (!this.isNag && !this.productHelper.hasCustomProductItemId()) {
                this.handlePremiumViewedAnalytics("premium_upgrade_dismissed");
            } else if (this.handledBack()) {
                return true;
            }
        }
        return super.onOptionsItemSelectedSafe(item);
    }

    @Override
    public void onSaveInstanceStateSafe(Bundle outState) {
        // Takes the product id from the helper, so an id cleared by back handling is not restored.
        outState.putAll(PremiumUpgradeArgBuilder.getBuilder().setIsRoot(this.isRoot).setIsNag(this.isNag).setIniateProductPurchase(this.initiateUpgradeType).setProductId(this.productHelper.getCustomProductId()).setEntryPoint(this.entryPoint).build());
    }

    @Override
    public void onStartSafe() {
        this.premiumUpgradeFragmentController.register();
        this.premiumUpgradeButtonsController.register();
        this.handlePremiumViewedAnalytics("premium_upgrade_viewed");
        this.branchManager.trackPremiumUpgradeViewed(this.getHostActivity(), "new_user_upsell", this.entryPoint);
    }

    @Override
    public void onStopSafe() {
        // Reports the MVP_NAG popup as finished by its enum name each time the screen stops.
        this.popupDataEmitter.updatePopupFinished(PopupSettings.PopupType.MVP_NAG.name());
        this.premiumUpgradeFragmentController.unregister();
        this.premiumUpgradeButtonsController.unregister();
    }
}
