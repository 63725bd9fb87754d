/*
 * Runs a new-user premium upsell screen. setMainView has to come first: it finds every child view
 * by id, stores each one and attaches the skip, free-trial and overlay click listeners. register
 * then logs a view event to analytics and to the deep-link manager, and applies fixed colours and
 * visibility through updateUI. Free trial shows the plan buttons and overlay and sets
 * isMvpPlanShowing; an overlay tap or the back button hides them again. Skip, or back with no
 * plans open, starts a chain of gym-workout SDK callbacks that ends in a routine restore flow or a
 * deeplink screen.
 */
package com.velvadex.android.premium;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.analytics.AnalyticsKeys;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.commands.deeplink.BranchManager;
import com.velvadex.android.common.BaseController;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.gymworkouts.sdk.GymWorkouts;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;
import com.velvadex.core.di.scope.ForActivity;
import com.velvadex.core.di.scope.ForApplication;

import io.uacf.gymworkouts.ui.sdk.UacfGymWorkoutsUiSdk;

import javax.inject.Inject;

import kotlin.Unit;

public class NewUserUpsellController extends BaseController {

    /**
     * Used to initialize the gym workouts SDK and passed to the premium-routine check, so the SDK
     * gets the application rather than the activity.
     */
    @ForApplication
    @Inject
    BaseApplication appContext;

    /**
     * goToRecordScreen casts this to HostActivity, so it must be a HostActivity or skip/back
     * throws ClassCastException.
     */
    @ForActivity
    @Inject
    Context context;

    // Modules
    @Inject
    Resources res;

    @Inject
    RolloutManager rolloutManager;

    @Inject
    AnalyticsManager analyticsManager;

    // Modules
    @Inject
    PremiumManager premiumManager;

    @Inject
    BranchManager branchManager;

    /**
     * True only between showMvpPlans and hideMvpPlans; onBackPressed uses it to decide whether
     * back closes the plans or leaves the screen.
     */
    private boolean isMvpPlanShowing;

    // UI Elements
    private View mainView;
    private TextView skipButton;
    private View overlay;
    private View premiumPurchaseButtonsView;
    private AppCompatImageView defaultImage;
    private AppCompatImageView uaLogo;
    private AppCompatImageView mvpLogo;
    private TextView promoSubText;
    private TextView headlinePromoText;
    private TextView headlineText;
    private TextView bodyText;
    private View featureList;
    private View featureListHeader;

    private Button freeTrialButton;

    @Inject
    public NewUserUpsellController() {
    }

    @Override
    public BaseController unregister() {
        return this;
    }

    @Override
    public BaseController register() {
        // The trial-duration key is sent only to trial-eligible users; others get a null test id.
        // MySkipListener uses the same rule.
        Integer test_id;
        if (premiumManager.isTrialEligible()) {
            test_id = AnalyticsKeys.TRIAL_DURATION;
        } else {
            test_id = null;
        }
        analyticsManager.trackMvpUpsellEvent("premium_upgrade_viewed", "new_user_upsell", "registration_generic",
                premiumManager.isTrialEligible(), test_id);
        branchManager.trackPremiumUpgradeViewed(context, "registration_generic", "new_user_upsell");
        // updateUI dereferences the stored views, so register before setMainView throws
        // NullPointerException.
        updateUI();
        return this;
    }

    /**
     * Tapping the dimmed overlay closes the plan buttons. A layout without the overlay id throws
     * here, because the listener is set on a null view.
     */
    private NewUserUpsellController setOverlay(View overlay) {
        this.overlay = overlay;
        this.overlay.setOnClickListener(new MyOverlayClickListener());
        return this;
    }

    private NewUserUpsellController setPremiumPurchaseButtonsView(View view) {
        premiumPurchaseButtonsView = view;
        return this;
    }

    private NewUserUpsellController setFreeTrialButton(Button button) {
        freeTrialButton = button;
        freeTrialButton.setOnClickListener(new MyFreeTrialListener());
        return this;
    }

    public NewUserUpsellController setDefaultImage(AppCompatImageView image) {
        defaultImage = image;
        return this;
    }

    public NewUserUpsellController setUaLogoImage(AppCompatImageView image) {
        uaLogo = image;
        return this;
    }

    public NewUserUpsellController setMvpLogoImage(AppCompatImageView image) {
        mvpLogo = image;
        return this;
    }

    public NewUserUpsellController setHeadlineText(TextView textView) {
        headlineText = textView;
        return this;
    }

    public NewUserUpsellController setBodyText(TextView textView) {
        bodyText = textView;
        return this;
    }

    public NewUserUpsellController setFeatureList(View view) {
        featureList = view;
        return this;
    }

    public NewUserUpsellController setFeatureListHeader(View view) {
        featureListHeader = view;
        return this;
    }

    /**
     * Each lookup must match the cast type. The skip button, free trial button and overlay get
     * listeners at once, so a missing id among them throws here. The other views are only stored;
     * updateUI and showMvpPlans/hideMvpPlans dereference them later.
     */
    public NewUserUpsellController setMainView(View mainView) {
        this.mainView = mainView;
        return this.setSkipButton((TextView) mainView.findViewById(R.id.skip_button))
            .setDefaultImage((AppCompatImageView) mainView.findViewById(R.id.default_mvp_image))
            .setUaLogoImage((AppCompatImageView) mainView.findViewById(R.id.ua_logo))
            .setMvpLogoImage((AppCompatImageView) mainView.findViewById(R.id.mvp_logo))
            .setHeadlineText((TextView) mainView.findViewById(R.id.headline_text))
            .setBodyText((TextView) mainView.findViewById(R.id.body_text))
            .setFeatureList(mainView.findViewById(R.id.features_list))
            .setFeatureListHeader(mainView.findViewById(R.id.features_header))
            .setFreeTrialButton((Button) mainView.findViewById(R.id.free_trial_button))
            .setPremiumPurchaseButtonsView(mainView.findViewById(R.id.premium_product_buttons_layout))
            .setOverlay(mainView.findViewById(R.id.overlay));
    }

    public NewUserUpsellController setSkipButton(TextView skipButton) {
        this.skipButton = skipButton;
        this.skipButton.setOnClickListener(new MySkipListener());
        return this;
    }

    /**
     * Back first closes an open plan panel. Only a second back, with the panel closed, leaves
     * through goToRecordScreen, and unlike skip it logs no dismiss event.
     */
    public void onBackPressed() {
        if (isMvpPlanShowing) {
            hideMvpPlans();
        } else {
            goToRecordScreen();
        }
    }

    /**
     * The SDK is initialized with the application context on each call, before getInstance. The
     * answer arrives in a callback and feeds restoreOrShowPremium with the same SDK and activity.
     */
    private void goToRecordScreen() {
        HostActivity hostActivity = (HostActivity) context;
        GymWorkouts.initialize(appContext);
        UacfGymWorkoutsUiSdk gymWorkoutsUiSdk = GymWorkouts.getInstance();
        gymWorkoutsUiSdk.shouldRestoreRoutineDraft(b -> restoreOrShowPremium(gymWorkoutsUiSdk, hostActivity, b));
    }

    /**
     * The features header and list use GONE, so they take no layout space, while the default image
     * and logo are forced visible whatever the layout XML says.
     */
    private void updateUI() {
        mainView.setBackgroundResource(R.drawable.splash_vector_bg);
        skipButton.setTextColor(res.getColor(R.color.black));
        headlineText.setTextColor(res.getColor(R.color.textNormal));
        bodyText.setTextColor(res.getColor(R.color.textAccent));
        defaultImage.setVisibility(View.VISIBLE);
        uaLogo.setVisibility(View.VISIBLE);
        featureListHeader.setVisibility(View.GONE);
        featureList.setVisibility(View.GONE);
    }

    private class MySkipListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            Integer test_id;
            if (premiumManager.isTrialEligible()) {
                test_id = AnalyticsKeys.TRIAL_DURATION;
            } else {
                test_id = null;
            }
            analyticsManager.trackMvpUpsellEvent("premium_upgrade_dismissed", "new_user_upsell", "registration_generic",
                    premiumManager.isTrialEligible(), test_id);
            goToRecordScreen();
        }
    }

    private class MyFreeTrialListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            showMvpPlans();
        }
    }

    private class MyOverlayClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            hideMvpPlans();
        }
    }

    /**
     * Free trial uses INVISIBLE rather than GONE, so it keeps its space and the layout does not
     * shift under the overlay.
     */
    private void showMvpPlans() {
        isMvpPlanShowing = true;
        premiumPurchaseButtonsView.setVisibility(View.VISIBLE);
        overlay.setVisibility(View.VISIBLE);
        freeTrialButton.setVisibility(View.INVISIBLE);

        // Unlike register and skip, the test id here depends on the rollout flag for free trials,
        // not on the user's trial eligibility.
        Integer test_id = null;
        if (rolloutManager.isFreeTrialActive()) {
            test_id = AnalyticsKeys.TRIAL_DURATION;
        }

        analyticsManager.trackMvpTrialTapped("free_trial_tapped", "new_user_upsell", test_id);
    }

    /**
     * Undoes exactly the three visibility changes of showMvpPlans and clears the flag that back
     * reads.
     */
    private void hideMvpPlans() {
        isMvpPlanShowing = false;
        premiumPurchaseButtonsView.setVisibility(View.GONE);
        overlay.setVisibility(View.GONE);
        freeTrialButton.setVisibility(View.VISIBLE);
    }

    /**
     * Final step of the chain: a pending premium routine launches the restoration flow, otherwise
     * the host shows its after-intro deeplink. A null Boolean throws on unboxing in the if. The
     * Unit return type only fits the Kotlin callback type.
     */
    private static Unit restoreOrShowDeeplink(UacfGymWorkoutsUiSdk gymWorkoutsUiSdk, HostActivity hostActivity, Boolean b) {
        if (b) {
            gymWorkoutsUiSdk.launchWorkoutRoutineRestorationFlowIfNeeded(hostActivity);
        } else {
            hostActivity.showDeeplinkAfterIntro(true);
        }
        return null;
    }

    /**
     * A draft to restore launches the restoration flow straight away. Otherwise it asks the SDK a
     * second question, about a premium routine, and passes that answer to restoreOrShowDeeplink.
     */
    private Unit restoreOrShowPremium(UacfGymWorkoutsUiSdk gymWorkoutsUiSdk, HostActivity hostActivity, Boolean b) {
        if (b) {
            gymWorkoutsUiSdk.launchWorkoutRoutineRestorationFlowIfNeeded(hostActivity);
        } else {
            gymWorkoutsUiSdk.shouldRestorePremiumRoutine(appContext,
                    t -> restoreOrShowDeeplink(gymWorkoutsUiSdk, hostActivity, t));
        }
        return null;
    }

}
