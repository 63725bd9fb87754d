/*
 * Drives the premium-upgrade purchase controls for one of two layouts: a classic view wired
 * through setProductButtonsView and its setters, or a redesigned binding wired through
 * setRedesignedProductButtonsView, which sets isRedesignedUpsell. The caller wires views first and
 * then calls register(). register() may start a requested purchase and subscribes
 * premiumDataListener to authConsumer. It then shows an error, renders from products already
 * loaded, or asks the billing helper to query products, whose success callback calls updateUI. A
 * tap runs purchaseProduct, which logs ecommerce steps and then calls upgradeProduct, which hands
 * off to the billing helper. A completed purchase is handled by PremiumDataListener rather than
 * the billing callback: it shows the welcome dialog and then unsubscribes. Many view fields stay
 * null in the redesigned mode, which is why most methods branch on isRedesignedUpsell.
 */
package com.velvadex.android.premium;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.dialog.PremiumUpgradeDialog;
import com.velvadex.android.activity.record.RecordFragment;
import com.velvadex.android.activity.web.WebViewFragment;
import com.velvadex.android.analytics.AnalyticsKeys;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.EcommManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.util.ColorUtil;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.databinding.RedesignedUpsellButtonLayoutBinding;
import com.velvadex.android.dataconsumer.consumers.AuthConsumer;
import com.velvadex.android.dataconsumer.consumers.AuthDataListener;
import com.velvadex.android.premium.google.GoogleBillingHelper;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.user.PremiumPurchasedData;

import javax.inject.Inject;
import javax.inject.Provider;

import com.velvadex.android.common.BaseController;

import unnamed.PurchaseUiListener;
import unnamed.Checks;
import androidx.core.content.ContextCompat;
import unnamed.OkCallback;
import unnamed.OnPurchaseCompleteListener;
import unnamed.StringFormatter;

/**
 * Most fields are view references filled by the fluent setters. Which of them are non-null depends
 * on which setup method ran, so new code that touches a view field must stay inside the matching
 * isRedesignedUpsell branch.
 */
public class PremiumProductButtonsController extends BaseController {

    /**
     * Dependencies arrive by field injection after the no-argument constructor runs.
     * setRedesignedProductButtonsView calls productHelper at once, so it only works on an injected
     * instance.
     */
    @Inject
    Context context;
    @Inject
    AnalyticsManager analytics;
    @Inject
    PremiumManager premiumManager;
    @Inject
    AuthConsumer authConsumer;
    @Inject
    GoogleBillingHelper googleBillingHelper;
    @Inject
    EcommManager ecommManager;
    @Inject
    AppConfig appConfig;
    /**
     * A dialog is fetched from the provider each time handlePurchase runs, instead of one dialog
     * being held for the controller's lifetime.
     */
    @Inject
    protected Provider<PremiumUpgradeDialog> premiumUpgradeDialogProvider;
    @Inject
    PremiumProductHelper productHelper;
    @Inject
    RolloutManager rolloutManager;

    /**
     * The same instance is passed to both register and unregister on authConsumer, so the consumer
     * can match it. It also unregisters itself after handling its first purchase event.
     */
    private final PremiumDataListener premiumDataListener = new PremiumDataListener();
    /**
     * When this is null, DialogOkListener falls back to navigating back or to the record screen,
     * depending on isRoot.
     */
    private OnPurchaseCompleteListener onPurchaseCompleteListener;

    private TextView percentSavedText;
    private TextView yearWithTrialMainText;
    private Button monthButton;
    private Button customButton;
    private Button yearButton;
    private Button monthWithTrialButton;
    private LinearLayout yearWithTrialButton;
    private TextView yearWithTrialSubText;
    private TextView customDescription;
    private TextView customFooterText;
    private TextView errorText;
    private ViewGroup rootLayout;
    private LinearLayout buttonLayout;
    private CoordinatorLayout newComplianceButtonLayout;
    private LinearLayout customButtonLayout;
    private LinearLayout newUpgradeButtonLayout;
    private NestedScrollView bottomSheet;
    private TextView croatiaDisclaimerTitle;
    private TextView croatiaDisclaimerSubText;
    private TextView termsDescriptionText;
    private TextView termsOfUseText;
    private TextView privacyPolicyText;
    private View textFadeMask;
    private TextView premiumButtonsDescription;
    /**
     * Created lazily by getBottomSheetBehavior. One instance is shared by the compliance sheet,
     * the redesigned sheet and the terms toggle, so a state change in one place affects whichever
     * sheet it is attached to.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * If set before register(), checkInitiateProductPurchase starts a purchase of the plain month
     * or year product straight away.
     */
    private PremiumProductHelper.UpgradeTypes initiateUpgradeType;
    private boolean useOrangeButtons;
    /**
     * Becomes true only in updateUI's non-premium branch. Until then, showButtons in classic mode
     * does nothing beyond hiding newUpgradeButtonLayout.
     */
    private boolean hasCheckedMvpStatus;
    private boolean isRoot;
    private String analyticsKey;
    private String entryPoint;
    /**
     * Comes from setUseNewComplianceUI, and FreeTrialClickListener also forces it to true. It
     * decides whether showNewComplianceUI swaps the visible layout.
     */
    private boolean shouldShowNewComplianceUI;
    /**
     * Both trial products stay null until showButtons (classic single-product path) or
     * setRedesignedProductButtonsView assigns them. Every method that reads their prices must run
     * after one of those.
     */
    private PremiumProductItem monthWithTrialProduct;
    private PremiumProductItem yearWithTrialProduct;
    private boolean useExpandingBehavior;
    /**
     * Set to true by setRedesignedProductButtonsView and never reset, so one controller serves a
     * single layout style for its lifetime.
     */
    private boolean isRedesignedUpsell;
    private RedesignedUpsellButtonLayoutBinding redesignedUpsellButtonLayout;
    /**
     * May be null, as it is with the one-argument overload. In that case
     * smoothScrollPricingPaneToRevealTerms returns without scrolling.
     */
    private NestedScrollView pricingScrollView;

    /**
     * Delegates with a null scroll view, so expanding the terms will not auto-scroll the pricing
     * pane.
     */
    public PremiumProductButtonsController setRedesignedProductButtonsView(RedesignedUpsellButtonLayoutBinding redesignedButtonLayout) {
        return setRedesignedProductButtonsView(redesignedButtonLayout, null);
    }

    /**
     * Injection entry point. All collaborators are injected fields, so the constructor body is
     * empty.
     */
    @Inject
    public PremiumProductButtonsController(){}

    /**
     * Bolds the first occurrence of textToBold within the view's current text. That text must
     * actually occur, because indexOf gives -1 otherwise, which is not a valid span start. For
     * example, in "Only $4.99/month", bolding "$4.99" finds index 5 and spans 5 to 10.
     */
    private void boldText(String textToBold, TextView textView){
        int boldStartIndex = textView.getText().toString().indexOf(textToBold);
        SpannableString spannableText = new SpannableString(textView.getText());
        spannableText.setSpan(new StyleSpan(Typeface.BOLD), boldStartIndex,
                boldStartIndex + textToBold.length(), 0);
        // SpannableString copies the spans of its source, so a strikethrough applied earlier to
        // the same view survives this call. checkTruncatedText relies on that when it strikes and
        // then bolds.
        textView.setText(spannableText);
    }

    /**
     * Posted so the check runs after the view has a Layout. If the first line is ellipsized, the
     * comparison text is swapped for the shorter yearly-price string. Otherwise the comparison
     * text stays, with the monthly total struck through. In both cases the yearly price is bolded
     * last, so the bold keeps any earlier span. Writes always go to yearlySubText, whatever view
     * is passed.
     */
    private void checkTruncatedText(TextView itemText) {
        itemText.post(() -> {
            Layout layout = itemText.getLayout();
            if (layout != null && layout.getLineCount() > 0 && layout.getEllipsisCount(0) > 0) {
                redesignedUpsellButtonLayout.yearlySubText.setText(context.getString(R.string.onboarding_mvp_yearly_price,
                        yearWithTrialProduct.getPrice()));
                boldText(yearWithTrialProduct.getPrice(), redesignedUpsellButtonLayout.yearlySubText);
            } else {
                strikethroughText(getMonthlyTotalPrice(), redesignedUpsellButtonLayout.yearlySubText);
                boldText(yearWithTrialProduct.getPrice(), redesignedUpsellButtonLayout.yearlySubText);
            }
        });
    }

    /**
     * Lazy creation means the first caller creates the single shared behavior and every later
     * caller reuses it.
     */
    private BottomSheetBehavior getBottomSheetBehavior() {
        if (bottomSheetBehavior == null) {
            bottomSheetBehavior = new BottomSheetBehavior<>();
        }
        return bottomSheetBehavior;
    }

    /**
     * Reads monthWithTrialProduct, so this is only valid after the trial products have been
     * assigned.
     */
    private String getMonthlyTotalPrice() {
        return productHelper.getMonthlyTotalPrice(monthWithTrialProduct);
    }

    /**
     * Records the "continue" tap from the single-product button. analyticsKey and entryPoint are
     * whatever the setters stored, possibly null.
     */
    private void handleTrialTapAnalytics() {
        analytics.trackGenericEvent("button_tapped",
                AnalyticsManager.mapOf("screen_name", analyticsKey,
                        "entry_point", entryPoint, "button_name", "continue",
                        "user_action","cta_tapped"));
    }

    /**
     * Starts the billing flow first and only then logs. The trial duration key is sent only when
     * the user is trial-eligible, otherwise null. The product id is logged separately as an
     * account event.
     */
    private void initiateProductPurchase(PremiumProductItem productItem) {
        upgradeProduct(productItem);
        analytics.trackMvpPurchaseEvent("subscription_tapped", entryPoint,
                productItem.getAnalyticLabel(), premiumManager.isTrialEligible(), premiumManager.isTrialEligible() ? AnalyticsKeys.TRIAL_DURATION : null,
                null);
        analytics.trackGenericEvent(AnalyticsManager.EventCategory.ACCOUNT, "mvp_purchase_click", productItem.getProductId());
    }

    /**
     * Common path for every purchase button: the ecommerce cart and precheckout events are logged
     * before the billing flow starts. checkInitiateProductPurchase skips these two events because
     * it calls initiateProductPurchase directly.
     */
    private void purchaseProduct(PremiumProductItem productItem) {
        ecommManager.cart(productItem);
        ecommManager.precheckout(productItem);
        initiateProductPurchase(productItem);
    }

    /**
     * Private because it is only reached through the setProductButtonsView chain.
     */
    private PremiumProductButtonsController setPremiumButtonsDescription(TextView premiumButtonsDescription) {
        this.premiumButtonsDescription = premiumButtonsDescription;
        return this;
    }

    /**
     * The year option starts out selected together with the popular label.
     * StartTrialButtonClickListener therefore buys the yearly product unless the month button is
     * tapped first.
     */
    private void setUpRedesignedButtons() {
        redesignedUpsellButtonLayout.monthButton.setOnClickListener(new MonthSelectionClickListener());
        redesignedUpsellButtonLayout.yearButton.setOnClickListener(new YearSelectionClickListener());
        redesignedUpsellButtonLayout.yearButton.setSelected(true);
        redesignedUpsellButtonLayout.popularLabel.setSelected(true);
        redesignedUpsellButtonLayout.startTrialButton.setOnClickListener(new StartTrialButtonClickListener());
        redesignedUpsellButtonLayout.subscriptionTermsToggle.setOnClickListener(new ShowTermsToggleClickListener());
    }

    /**
     * Fills all redesigned texts immediately, so both trial products must already be available
     * from productHelper. The trial-eligibility check picks the label of the start button.
     */
    private void setUpRedesignedView() {
        boolean premiumTrialEligible = premiumManager.isTrialEligible();
        if (premiumTrialEligible) {
            redesignedUpsellButtonLayout.startTrialButton.setText(R.string.free_trial_button_text);
        } else{
            redesignedUpsellButtonLayout.startTrialButton.setText(R.string.unlock_premium);
        }

        redesignedUpsellButtonLayout.yearlyText.setText(context.getString(R.string.onboarding_mvp_monthly_price,
                yearWithTrialProduct.getMonthlyPrice()));
        boldText(yearWithTrialProduct.getMonthlyPrice(), redesignedUpsellButtonLayout.yearlyText);

        // Sets the full comparison text first; checkTruncatedText may replace it with a shorter
        // string once the layout is measured.
        redesignedUpsellButtonLayout.yearlySubText.setText(context.getString(
                R.string.onboarding_mvp_yearly_price_with_comparison, getMonthlyTotalPrice(),
                yearWithTrialProduct.getPrice()));
        checkTruncatedText(redesignedUpsellButtonLayout.yearlySubText);

        redesignedUpsellButtonLayout.monthlyText.setText(context.getString(
                R.string.onboarding_mvp_monthly_price, monthWithTrialProduct.getPrice()));
        boldText(monthWithTrialProduct.getPrice(), redesignedUpsellButtonLayout.monthlyText);

        redesignedUpsellButtonLayout.subscriptionTermsDescription.setText(context.getString(
                R.string.mvp_subscription_terms_description, appConfig.getAppName()));


        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) redesignedUpsellButtonLayout.bottomSheet
                .getLayoutParams();
        // Peek height is given in dp and converted to pixels, rounding up. For example, at density
        // 2.625, 320 × 2.625 = 840 px.
        float height = 320;
        float density = context.getResources().getDisplayMetrics().density;
        int heightPixel = (int) Math.ceil(height * density);
        getBottomSheetBehavior().setPeekHeight(heightPixel);
        getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
        // With dragging off, only the terms toggle moves the sheet between collapsed and expanded.
        getBottomSheetBehavior().setDraggable(false);
        // The behavior takes effect only through the layout params; the sheet's parent must accept
        // CoordinatorLayout.LayoutParams or this cast fails.
        params.setBehavior(getBottomSheetBehavior());
    }

    // shows the purchase buttons, or an error if the custom product item is missing
    @SuppressWarnings("ConstantConditions")
    private void showButtons() {
        // In classic mode there are three outcomes once hasCheckedMvpStatus is set: the custom
        // product button, an error when that product is missing, or the single trial button that
        // leads into the compliance layout. The redesigned mode only reveals its bottom sheet,
        // because its texts were filled during setup.
        if (!isRedesignedUpsell) {
            // hide normal buttons
            newUpgradeButtonLayout.setVisibility(View.GONE);

            if (hasCheckedMvpStatus) {
                // The helper's flag picks the custom-product path over the trial path, regardless
                // of trial eligibility.
                if (productHelper.hasCustomProductItemId()) { // if hasCustomProductItemId flag
                    PremiumProductItem premiumProductItem = productHelper.getCustomProductItem();
                    if (premiumProductItem == null) {
                        showError(context.getString(R.string.mvpLoadError)); // show error
                    } else { // if we have product item
                        // The product's description string is what the description view shows as
                        // the price text.
                        String productPrice = premiumProductItem.getDescription();

                        customButton.setText(context.getString(R.string.upgrade));
                        customDescription.setText(productPrice);

                        // set buttons
                        customButtonLayout.setVisibility(View.VISIBLE);

                        // Ecomm promotion view log
                        ecommManager.view(premiumProductItem);

                        //Analytics for MVP purchase
                        analytics.trackGenericEvent(AnalyticsManager.EventCategory.ACCOUNT, "mvp_purchase_impression", premiumProductItem.getProductId());
                    }
                } else { // single product item with new UI
                    // Trial-eligible users get the free-trial label plus the extra description
                    // view. Everyone else gets a plain continue label with the description hidden.
                    if (premiumManager.isTrialEligible()) {
                        customButton.setText(R.string.free_trial_button_text);
                        premiumButtonsDescription.setVisibility(View.VISIBLE);
                    } else {
                        customButton.setText(R.string.continue_string);
                        premiumButtonsDescription.setVisibility(View.GONE);
                    }

                    // Replaces the CustomUpgradeClickListener attached in setCustomButton. In this
                    // path a tap therefore opens the compliance layout instead of purchasing.
                    customButton.setOnClickListener(new FreeTrialClickListener());

                    customDescription.setVisibility(View.GONE);
                    customButtonLayout.setVisibility(View.VISIBLE);

                    //initialize the 2 product items because these are needed to calculate percentages
                    monthWithTrialProduct = productHelper.getMonthWithFreeTrialProductItem();
                    yearWithTrialProduct = productHelper.getYearWithFreeTrialProductItem();

                    // Orange mode swaps in whole drawables, while the default mode only tints the
                    // existing backgrounds with gray and green colors.
                    if (useOrangeButtons) {
                        customButton.setBackground(ContextCompat.getDrawable(context, R.drawable.mvp_gradient_rounded_button));
                        monthWithTrialButton.setBackground(ContextCompat.getDrawable(context, R.drawable.mvp_monthly_trial_rounded_button));
                        yearWithTrialButton.setBackground(ContextCompat.getDrawable(context, R.drawable.mvp_annual_trial_rounded_button));
                        percentSavedText.setBackground(ContextCompat.getDrawable(context, R.drawable.mvp_orange_save_percentage_background));
                    } else {
                        monthWithTrialButton.setBackgroundTintList(ColorStateList.valueOf(
                                ContextCompat.getColor(context, R.color.mvp_upsell_gray_button_background)));
                        yearWithTrialButton.setBackgroundTintList(ColorStateList.valueOf(
                                ContextCompat.getColor(context, R.color.mvp_upsell_green_button_background)));
                        percentSavedText.setBackgroundTintList(ColorStateList.valueOf(
                                ContextCompat.getColor(context, R.color.mvp_upsell_green_save_background)));
                    }

                    //initialize new compliance UI
                    showNewComplianceUI();
                }

                errorText.setVisibility(View.GONE);

                // enable our buttons
                enableButtons(true);
                enableSubscriptionWithTrialButtons(true);
            }
        } else {
            // Texts and listeners for this layout were set in setRedesignedProductButtonsView, so
            // showing the sheet and hiding the error is all that remains.
            redesignedUpsellButtonLayout.bottomSheet.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        }
    }

    /**
     * In classic mode every layout except the custom one is hidden, and that one shows the
     * confirmation text and footer with its button hidden. In redesigned mode only the error is
     * hidden; the welcome dialog from handlePurchase is what the user sees.
     */
    private void showConfirmation() {
        if (!isRedesignedUpsell) {
            // disable our buttons
            enableButtons(false);

            rootLayout.setBackgroundColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_midground));

            buttonLayout.setVisibility(View.GONE);
            newUpgradeButtonLayout.setVisibility(View.GONE);
            newComplianceButtonLayout.setVisibility(View.GONE);

            customButtonLayout.setVisibility(View.VISIBLE);
            customDescription.setText(R.string.mvp_trial_confirmation_text);
            customDescription.setVisibility(View.VISIBLE);
            // The button label still follows trial eligibility even though the button is set to
            // GONE on the next line.
            boolean premiumTrialEligible = premiumManager.isTrialEligible();
            customButton.setVisibility(View.GONE);
            if(premiumTrialEligible){
                customButton.setText(R.string.free_trial_button_text);
            } else {
                customButton.setText(R.string.unlock_premium);
            }

            customFooterText.setVisibility(View.VISIBLE);
            customFooterText.setText(R.string.mvp_trial_confirmation_subtext);
        } else {
            errorText.setVisibility(View.GONE);
        }
    }


    /**
     * Always paints the background and shows the message. The classic layouts are hidden only in
     * classic mode, because those fields are null in the redesigned mode.
     */
    private void showError(String error) {
        rootLayout.setBackgroundColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_midground));

        errorText.setText(error);
        errorText.setVisibility(View.VISIBLE);

        if (!isRedesignedUpsell) {
            buttonLayout.setVisibility(View.GONE);
            customButtonLayout.setVisibility(View.GONE);
            newUpgradeButtonLayout.setVisibility(View.GONE);
            newComplianceButtonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Picks between a two-currency presentation and a single-price one. The two-currency version
     * runs only when the yearly product's currency code is HRK, compared case-insensitively, and
     * the helper's disclaimer flag is on. Both callers need the trial products assigned first.
     * Text is always filled, but the visible layout only changes when shouldShowNewComplianceUI is
     * true.
     */
    private void showNewComplianceUI(){
        if(yearWithTrialProduct.getCurrencyCode().equalsIgnoreCase("HRK") &&
                productHelper.shouldDisplayCroatiaCurrencyDisclaimer()){
            croatiaDisclaimerSubText.setVisibility(View.VISIBLE);
            croatiaDisclaimerTitle.setVisibility(View.VISIBLE);
            croatiaDisclaimerTitle.setText(context.getString(R.string.croatia_disclaimer_title));
            croatiaDisclaimerSubText.setText(context.getString(R.string.croatia_disclaimer_sub_text));
            // The same constant 7.5345 is passed to getEuroPrice on all three calls. Its boolean
            // argument is false for the two full prices and true only for the monthly figure in
            // the yearly subtext.
            monthWithTrialButton.setText(context.getString(R.string.mvp_croatia_monthly_subscription_button_text,
                    monthWithTrialProduct.getPrice(),
                    monthWithTrialProduct.getEuroPrice(7.5345,false)));
            yearWithTrialMainText.setText(context.getString(R.string.mvp_croatia_annual_subscription_button_text,
                    yearWithTrialProduct.getPrice(),
                    yearWithTrialProduct.getEuroPrice(7.5345,false)));
            underlineText(context.getString(R.string.mvp_croatia_annual_subscription_button_subtext,
                            yearWithTrialProduct.getMonthlyPrice(),
                            yearWithTrialProduct.getEuroPrice(7.5345, true)),
                            yearWithTrialSubText);
        } else {
            // Hides the disclaimer views explicitly, so a layout that previously showed them is
            // reset.
            croatiaDisclaimerSubText.setVisibility(View.GONE);
            croatiaDisclaimerTitle.setVisibility(View.GONE);
            monthWithTrialButton.setText(context.getString(R.string.mvp_monthly_subscription_button_text, monthWithTrialProduct.getPrice()));
            yearWithTrialMainText.setText(context.getString(R.string.mvp_annual_subscription_button_text, yearWithTrialProduct.getPrice()));
            yearWithTrialSubText.setText(context.getString(R.string.mvp_annual_subscription_button_subtext, yearWithTrialProduct.getMonthlyPrice()));
        }

        // The helper computes the saving from the yearly and monthly trial products; the result is
        // placed into the formatted string.
        percentSavedText.setText(context.getString(R.string.mvp_percent_saved_with_annual_text,
                productHelper.getPercentSavedOnYearly(yearWithTrialProduct, monthWithTrialProduct)));

        termsDescriptionText.setText(context.getString(R.string.mvp_subscription_terms_description, appConfig.getAppName()));

        // underlineText replaces the view's whole text with the given string, so the localized
        // labels overwrite whatever the layout held.
        underlineText(context.getString(R.string.termsOfUse), termsOfUseText);
        underlineText(context.getString(R.string.privacyPolicy), privacyPolicyText);

        // Both flags are needed here. The sheet and button get the midground color, the outer
        // layouts go transparent, and the sheet starts collapsed at a 265 dp peek. For example, at
        // density 2.625 the peek is 695.625 px, rounded up to 696 px.
        if (shouldShowNewComplianceUI && useExpandingBehavior) {
            bottomSheet.setBackgroundColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_midground));
            customButton.setBackgroundColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_midground));
            rootLayout.setBackgroundColor(context.getColor(R.color.transparent));
            newComplianceButtonLayout.setBackgroundColor(context.getColor(R.color.transparent));
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            float height = 265;
            float density = context.getResources().getDisplayMetrics().density;
            int heightPixel = (int) Math.ceil(height * density);
            getBottomSheetBehavior().setPeekHeight(heightPixel);
            getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
            params.setBehavior(getBottomSheetBehavior());
        }

        // Without this flag the compliance texts are filled but stay hidden.
        // FreeTrialClickListener sets the flag before calling, so a tap always makes the swap.
        if (shouldShowNewComplianceUI) {
            buttonLayout.setVisibility(View.GONE);
            customButtonLayout.setVisibility(View.GONE);
            newUpgradeButtonLayout.setVisibility(View.GONE);
            newComplianceButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks its guards before posting and again inside the runnable. Between the two, the pane
     * may have been detached or the terms collapsed again. Posting lets the terms section finish
     * laying out after its visibility change, so its height and position are current.
     */
    private void smoothScrollPricingPaneToRevealTerms() {
        if (pricingScrollView == null || redesignedUpsellButtonLayout == null
                || redesignedUpsellButtonLayout.termsSection.getVisibility() != View.VISIBLE) {
            return;
        }
        pricingScrollView.post(() -> {
            if (pricingScrollView == null || redesignedUpsellButtonLayout == null
                    || redesignedUpsellButtonLayout.termsSection.getVisibility() != View.VISIBLE) {
                return;
            }
            Rect visibleRect = new Rect();
            // A false return means no part of the scroll view is on screen, so there is no visible
            // bottom to measure against.
            if (!pricingScrollView.getGlobalVisibleRect(visibleRect)) {
                return;
            }
            int[] termsLoc = new int[2];
            redesignedUpsellButtonLayout.termsSection.getLocationInWindow(termsLoc);
            // Window coordinates are used on both sides, so delta is the number of pixels the
            // terms' bottom sits below the visible area. For example, a bottom at 2100 with a
            // visible bottom of 1900 scrolls by 200.
            int termsBottom = termsLoc[1] + redesignedUpsellButtonLayout.termsSection.getHeight();
            int delta = termsBottom - visibleRect.bottom;
            // Only scrolls down. A zero or negative delta means the terms already end inside the
            // visible area.
            if (delta > 0) {
                pricingScrollView.smoothScrollBy(0, delta);
            }
        });
    }

    /**
     * Same lookup as boldText, so the text to strike must occur in the view. The inclusive flags
     * let the span extend over characters inserted at either edge.
     */
    private void strikethroughText(String textToStrikethrough, TextView textView){
        int strikethroughStartIndex = textView.getText().toString().indexOf(textToStrikethrough);
        SpannableString spannableText = new SpannableString(textView.getText());
        spannableText.setSpan(new StrikethroughSpan(), strikethroughStartIndex,
                strikethroughStartIndex + textToStrikethrough.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableText);
    }

    /**
     * A null or empty error is replaced by a default message built from subscriptionType, so the
     * event always carries a description.
     */
    private void trackSubscriptionProductFailed(String errorDescription, String subscriptionType) {
        if (errorDescription == null || errorDescription.isEmpty()) {
            errorDescription = StringFormatter.concat(
                    "Failed to populate subscription product ",
                    subscriptionType, " due to missing subscription product");
        }

        analytics.trackGenericEvent("subscription_product_failed ",
                AnalyticsManager.mapOf("subscription_type", subscriptionType,
                        "error_description", errorDescription));
    }

    /**
     * Unlike boldText, this sets a new text made of the whole given string, underlined from index
     * 0 to its length.
     */
    private void underlineText(String textToUnderline, TextView textView){
        SpannableString spannableText = new SpannableString(textToUnderline);
        spannableText.setSpan(new UnderlineSpan(), 0, textToUnderline.length(), 0);
        textView.setText(spannableText);
    }

    /**
     * Called from unregister() and from the listener's own finally block. It can therefore run
     * twice for one registration.
     */
    private void unregisterPremiumListener() {
        authConsumer.unregister(premiumDataListener);
    }

    /**
     * Only ONE_MONTH and ONE_YEAR start a purchase; any other value is reported through
     * Checks.fail. A null type does nothing. The plain, non-trial month or year products are used,
     * and the ecommerce cart and precheckout events are not logged.
     */
    public void checkInitiateProductPurchase() {
        if (initiateUpgradeType != null) {
            switch (initiateUpgradeType) {
                case ONE_MONTH:
                    initiateProductPurchase(productHelper.getMonthProductItem());
                    break;

                case ONE_YEAR:
                    initiateProductPurchase(productHelper.getYearProductItem());
                    break;

                default:
                    Checks.fail("unknown upgrade type");
                    break;
            }
        }
    }

    // enable or disable our buttons
    public void enableButtons(boolean enabled) {
        // The redesigned layout has no such buttons. Its start button is enabled and disabled by
        // its click listener and the billing callbacks instead.
        if (!isRedesignedUpsell) {
            monthButton.setEnabled(enabled);
            yearButton.setEnabled(enabled);
            customButton.setEnabled(enabled);
        }
    }

    /**
     * Both the clickable and enabled states are switched. Trial taps disable the pair, which
     * blocks repeat taps until a cancel callback or showButtons turns them back on.
     */
    public void enableSubscriptionWithTrialButtons(boolean enabled) {
        if (!isRedesignedUpsell) {
            monthWithTrialButton.setClickable(enabled);
            monthWithTrialButton.setEnabled(enabled);
            yearWithTrialButton.setClickable(enabled);
            yearWithTrialButton.setEnabled(enabled);
        }
    }

    /**
     * context must be a HostActivity, because the dialog is shown on its fragment manager.
     * Pressing OK goes to DialogOkListener.
     */
    public void handlePurchase() {
        PremiumUpgradeDialog dialog = premiumUpgradeDialogProvider.get();
        dialog.setArguments(PremiumUpgradeDialog.DialogType.WELCOME, entryPoint);
        dialog.setDialogListener(new DialogOkListener());
        dialog.show(((HostActivity)context).getSupportFragmentManager(), "PremiumUpgradeDialog");
    }

    /**
     * In classic mode the trial buttons are turned on and the plain buttons off before anything
     * loads; showButtons enables the plain ones later. Then, in order: any requested purchase
     * starts, the premium listener subscribes, and the UI is driven by billing support and product
     * availability.
     */
    public BaseController register() {
        if (!isRedesignedUpsell) {
            // enable our button layout
            enableSubscriptionWithTrialButtons(true);
            // disable our buttons
            enableButtons(false);
        }
        // initiate a purchase if we should
        checkInitiateProductPurchase();

        authConsumer.initialize();

        // make sure we register to get premium purchased updates
        authConsumer.register(premiumDataListener);

        // make sure billing is supported
        if (!premiumManager.isBillingSupported()) {
            // showError() sees billing as unsupported here and so picks the unsupported message.
            showError();
        }
        // check if we already have the available products
        else if ((productHelper.getAvailableProducts() != null) && (productHelper.getAvailableProducts().size() != 0)) {
            updateUI();
        }
        else if (isRedesignedUpsell) {
            errorText.setVisibility(View.GONE);
            googleBillingHelper.queryAvailableProductsRetry(new MyRetryBillingConnectionListener());
        } else {
            googleBillingHelper.queryAvailableProductsRetry(new MyRetryBillingConnectionListener());
        }
        return null;
    }

    public PremiumProductButtonsController setAnalyticsKey(String key) {
        analyticsKey = key;
        return this;
    }

    public PremiumProductButtonsController setBottomSheet(NestedScrollView bottomSheet) {
        this.bottomSheet = bottomSheet;
        return this;
    }

    public PremiumProductButtonsController setButtonLayout(LinearLayout buttonLayout) {
        this.buttonLayout = buttonLayout;
        return this;
    }

    public PremiumProductButtonsController setCroatiaDisclaimerSubText(TextView croatiaDisclaimerSubText) {
        this.croatiaDisclaimerSubText = croatiaDisclaimerSubText;
        return this;
    }

    public PremiumProductButtonsController setCroatiaDisclaimerTitle(TextView croatiaDisclaimerTitle) {
        this.croatiaDisclaimerTitle = croatiaDisclaimerTitle;
        return this;
    }

    /**
     * A listener is attached immediately, so the argument must be non-null. In the single-product
     * path showButtons replaces this listener.
     */
    public PremiumProductButtonsController setCustomButton(Button customButton) {
        this.customButton = customButton;
        this.customButton.setOnClickListener(new CustomUpgradeClickListener());
        return this;
    }

    public PremiumProductButtonsController setCustomButtonLayout(LinearLayout customButtonLayout) {
        this.customButtonLayout = customButtonLayout;
        return this;
    }

    public PremiumProductButtonsController setCustomDescription(TextView customDescription) {
        this.customDescription = customDescription;
        return this;
    }

    public PremiumProductButtonsController setCustomFooterText(TextView customFooterText) {
        this.customFooterText = customFooterText;
        return this;
    }

    public PremiumProductButtonsController setEntryPoint(String key) {
        entryPoint = key;
        return this;
    }

    public PremiumProductButtonsController setErrorText(TextView errorText) {
        this.errorText = errorText;
        return this;
    }

    /**
     * Only takes effect if set before register(), because register() is the only caller of
     * checkInitiateProductPurchase shown.
     */
    public PremiumProductButtonsController setInitiateUpgradeType(PremiumProductHelper.UpgradeTypes upgradeType) {
        this.initiateUpgradeType = upgradeType;
        return this;
    }

    /**
     * Read by DialogOkListener when no completion listener is set: true opens the record screen,
     * false navigates back.
     */
    public PremiumProductButtonsController setIsRoot(boolean isRoot) {
        this.isRoot = isRoot;
        return this;
    }

    /**
     * As with every setter that attaches a listener, the view must be non-null or the call throws.
     */
    public PremiumProductButtonsController setMonthButton(Button monthButton) {
        this.monthButton = monthButton;
        this.monthButton.setOnClickListener(new MonthPurchaseClickListener());
        return this;
    }

    public PremiumProductButtonsController setMonthWithTrialButton(Button monthWithTrialButton) {
        this.monthWithTrialButton = monthWithTrialButton;
        this.monthWithTrialButton.setOnClickListener(new MonthPurchaseWithFreeTrialClickListener());
        return this;
    }

    public PremiumProductButtonsController setNewComplianceButtonLayout(CoordinatorLayout newComplianceButtonLayout) {
        this.newComplianceButtonLayout = newComplianceButtonLayout;
        return this;
    }

    public PremiumProductButtonsController setNewUpgradeButtonLayout(LinearLayout newUpgradeButtonLayout) {
        this.newUpgradeButtonLayout = newUpgradeButtonLayout;
        return this;
    }

    public PremiumProductButtonsController setOnPurchaseCompleteListener(OnPurchaseCompleteListener onPurchaseCompleteListener) {
        this.onPurchaseCompleteListener = onPurchaseCompleteListener;
        return this;
    }

    public PremiumProductButtonsController setPercentSavedText(TextView percentSavedText) {
        this.percentSavedText = percentSavedText;
        return this;
    }

    public PremiumProductButtonsController setPrivacyPolicyText(TextView privacyPolicyText) {
        this.privacyPolicyText = privacyPolicyText;
        this.privacyPolicyText.setOnClickListener(new PrivacyPolicyClickListener());
        return this;
    }

    /**
     * Wires every classic field from IDs in one chain. Each view that gets a listener (month,
     * year, both trial buttons, terms, privacy, custom) must exist in productButtonsView.
     * isRedesignedUpsell is left false.
     */
    public PremiumProductButtonsController setProductButtonsView(View productButtonsView) {
        setErrorText((TextView)productButtonsView.findViewById(R.id.error))
                .setCustomDescription((TextView)productButtonsView.findViewById(R.id.custom_description))
                .setCustomFooterText((TextView)productButtonsView.findViewById(R.id.custom_footer_text))
                .setRootLayout((ViewGroup)productButtonsView.findViewById(R.id.premium_product_buttons_layout))
                .setButtonLayout((LinearLayout)productButtonsView.findViewById(R.id.button_layout))
                .setCustomButtonLayout((LinearLayout)productButtonsView.findViewById(R.id.custom_button_layout))
                .setNewUpgradeButtonLayout((LinearLayout)productButtonsView.findViewById(R.id.new_button_layout))
                .setNewComplianceButtonLayout((CoordinatorLayout)productButtonsView.findViewById(R.id.new_compliance_button_layout))
                .setBottomSheet((NestedScrollView)productButtonsView.findViewById(R.id.bottom_sheet))
                .setPercentSavedText((TextView)productButtonsView.findViewById(R.id.percent_saved))
                .setMonthButton((Button)productButtonsView.findViewById(R.id.minor_upgrade))
                .setYearButton((Button) productButtonsView.findViewById(R.id.major_upgrade))
                .setMonthWithTrialButton(productButtonsView.findViewById(R.id.new_minor_upgrade_button))
                .setYearWithTrialButton(productButtonsView.findViewById(R.id.new_major_upgrade_button))
                .setYearWithTrialMainText(productButtonsView.findViewById(R.id.year_main_text))
                .setYearWithTrialSubText(productButtonsView.findViewById(R.id.year_sub_text))
                .setCroatiaDisclaimerTitle(productButtonsView.findViewById(R.id.croatia_disclaimer_title))
                .setCroatiaDisclaimerSubText(productButtonsView.findViewById(R.id.croatia_disclaimer_sub_text))
                .setTermsDescriptionText(productButtonsView.findViewById(R.id.subscription_terms_description))
                .setTermsOfUseText(productButtonsView.findViewById(R.id.terms_of_use))
                .setPrivacyPolicyText(productButtonsView.findViewById(R.id.privacy_policy))
                .setTextFadeMask(productButtonsView.findViewById(R.id.text_fade_mask))
                .setCustomButton((Button) productButtonsView.findViewById(R.id.custom_upgrade))
                .setPremiumButtonsDescription(productButtonsView.findViewById(R.id.new_description));
        return this;
    }

    /**
     * Sets the mode flag and reads both trial products from productHelper before building the
     * view. Only the terms, privacy, error and root fields are wired, so every other classic view
     * field remains null.
     */
    public PremiumProductButtonsController setRedesignedProductButtonsView(
            RedesignedUpsellButtonLayoutBinding redesignedButtonLayout,
            NestedScrollView pricingScrollView) {
        isRedesignedUpsell = true;
        this.redesignedUpsellButtonLayout = redesignedButtonLayout;
        this.pricingScrollView = pricingScrollView;

        monthWithTrialProduct = productHelper.getMonthWithFreeTrialProductItem();
        yearWithTrialProduct = productHelper.getYearWithFreeTrialProductItem();

        setTermsOfUseText(redesignedButtonLayout.termsOfUse)
                .setPrivacyPolicyText(redesignedButtonLayout.privacyPolicy)
                .setErrorText(redesignedButtonLayout.error)
                .setRootLayout(redesignedButtonLayout.getRoot());

        setUpRedesignedView();
        setUpRedesignedButtons();
        return this;
    }

    public PremiumProductButtonsController setRootLayout(ViewGroup rootLayout) {
        this.rootLayout = rootLayout;
        return this;
    }

    public PremiumProductButtonsController setTermsDescriptionText(TextView termsDescriptionText) {
        this.termsDescriptionText = termsDescriptionText;
        return this;
    }

    public PremiumProductButtonsController setTermsOfUseText(TextView termsOfUseText) {
        this.termsOfUseText = termsOfUseText;
        this.termsOfUseText.setOnClickListener(new TermsOfUseClickListener());
        return this;
    }

    public PremiumProductButtonsController setTextFadeMask(View textFadeMask) {
        this.textFadeMask = textFadeMask;
        return this;
    }

    /**
     * The first argument decides whether showNewComplianceUI swaps layouts. The second adds the
     * collapsed bottom-sheet styling, but only when the first is also true.
     */
    public PremiumProductButtonsController setUseNewComplianceUI(boolean shouldUseNewUI, boolean shouldUseExpandingBehavior) {
        shouldShowNewComplianceUI = shouldUseNewUI;
        this.useExpandingBehavior = shouldUseExpandingBehavior;
        return this;
    }

    public PremiumProductButtonsController setUseOrangeButtons(boolean shouldUseOrangeButtons) {
        useOrangeButtons = shouldUseOrangeButtons;
        return this;
    }

    /**
     * Attaches a purchase listener for the plain yearly product, which skips the trial buttons'
     * disable step.
     */
    public PremiumProductButtonsController setYearButton(Button yearButton) {
        this.yearButton =  yearButton;
        this.yearButton.setOnClickListener(new YearPurchaseClickListener());
        return this;
    }

    public PremiumProductButtonsController setYearWithTrialButton(LinearLayout yearWithTrialButton) {
        this.yearWithTrialButton = yearWithTrialButton;
        this.yearWithTrialButton.setOnClickListener(new YearPurchaseWithFreeTrialClickListener());
        return this;
    }

    public PremiumProductButtonsController setYearWithTrialMainText(TextView yearWithTrialMainText) {
        this.yearWithTrialMainText = yearWithTrialMainText;
        return this;
    }

    public PremiumProductButtonsController setYearWithTrialSubText(TextView yearWithTrialSubText) {
        this.yearWithTrialSubText = yearWithTrialSubText;
        return this;
    }

    /**
     * Drops the premium subscription so purchase events no longer reach this controller after its
     * screen goes away.
     */
    public BaseController unregister() {
        unregisterPremiumListener();
        return null;
    }

    // based on the current status
    public void updateUI() {
        // if we are premium already
        if (premiumManager.isPremiumFeatureEnabled()) {
            showConfirmation();
        }
        else {
            hasCheckedMvpStatus = true;
            showButtons();
        }
    }

    /**
     * context must be a HostActivity for the billing flow. A new result listener per call keeps
     * the product's analytics label for error reporting.
     */
    public void upgradeProduct(PremiumProductItem productItem) {
        googleBillingHelper.requestNewPurchase(productItem.getProductDetails(), (HostActivity)context, entryPoint,
                new MyNewPurchaseBillingConnectionListener(productItem));
    }

    /**
     * Picks the message from current billing support. For example, unsupported billing gives
     * mvpUnsupportedError, and a failed load with billing supported gives mvpLoadError.
     */
    public void showError() {
        int errorResId = premiumManager.isBillingSupported() ? R.string.mvpLoadError : R.string.mvpUnsupportedError;
        showError(context.getString(errorResId));
    }

    //*************************************************************
    // classes
    //*************************************************************

    public class MyRetryBillingConnectionListener implements PurchaseUiListener {

        /**
         * The query covers both subscription types, so the same error is logged once as annual and
         * once as monthly after the error is shown.
         */
        @Override
        public void onError(String error) {
            showError();
            trackSubscriptionProductFailed(error, "annual");
            trackSubscriptionProductFailed(error, "monthly");
        }

        /**
         * Re-runs the premium check, so a user who became premium meanwhile sees confirmation
         * rather than buttons.
         */
        @Override
        public void onSuccess() {
            updateUI();
        }

        /**
         * The redesigned layout re-shows its sheet; the classic one only re-enables the trial
         * pair.
         */
        @Override
        public void onUserCancelled() {
            if (isRedesignedUpsell) {
                showButtons();
            } else {
                enableSubscriptionWithTrialButtons(true);
            }
        }
    }

    public class DialogOkListener implements OkCallback {
        /**
         * A registered completion listener takes priority over any navigation.
         */
        @Override
        public void onOk() {
            // if we have a listener, notify it
            if (onPurchaseCompleteListener != null) {
                onPurchaseCompleteListener.onPurchaseComplete();
            }
            else {
                // if we shouldn't go back, go to record
                if (!isRoot) {
                    ((HostActivity)context).getOnBackPressedDispatcher().onBackPressed();
                } else {
                    ((HostActivity)context).show(RecordFragment.class, RecordFragment.createArgs(), true);
                }
            }
        }
    }

    /**
     * Buys the helper's custom product through the full purchaseProduct path, including the
     * ecommerce events.
     */
    public class CustomUpgradeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            purchaseProduct(productHelper.getCustomProductItem());
        }
    }

    /**
     * Does not purchase. It logs the tap, forces the compliance flag on, and then shows the
     * compliance layout where the user chooses a plan.
     */
    public class FreeTrialClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            handleTrialTapAnalytics();
            shouldShowNewComplianceUI = true;
            showNewComplianceUI();
        }
    }

    public class MonthPurchaseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            purchaseProduct(productHelper.getMonthProductItem());
        }
    }

    /**
     * Disables the trial pair before starting the purchase, so a second tap cannot start another
     * flow while this one is pending.
     */
    public class MonthPurchaseWithFreeTrialClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            enableSubscriptionWithTrialButtons(false);
            purchaseProduct(productHelper.getMonthWithFreeTrialProductItem());
        }
    }

    public class MyNewPurchaseBillingConnectionListener implements PurchaseUiListener {
        /**
         * Analytics label captured when the purchase starts, used as the subscription type in
         * failure events.
         */
        String product;

        public MyNewPurchaseBillingConnectionListener(PremiumProductItem productItem) {
            product = productItem.getAnalyticLabel();
        }

        @Override
        public void onError(String error) {
            // Both modes log the failure. The redesigned mode only re-enables its start button,
            // while the classic mode shows the error state.
            if (isRedesignedUpsell) {
                redesignedUpsellButtonLayout.startTrialButton.setEnabled(true);
                trackSubscriptionProductFailed(error, product);
            } else {
                showError();

                trackSubscriptionProductFailed(error, product);
            }
        }

        @Override
        // Do nothing here. We use userPremiumPurchased from PremiumDataListener to do onSuccess logic
        public void onSuccess() {}

        @Override
        public void onUserCancelled() {
            // The redesigned mode re-enables the start button and re-shows the sheet; the classic
            // mode re-enables the trial pair so the user can pick again.
            if (isRedesignedUpsell) {
                redesignedUpsellButtonLayout.startTrialButton.setEnabled(true);
                showButtons();
            } else {
                enableSubscriptionWithTrialButtons(true);
            }
        }
    }

    /**
     * Moves the selection to month and clears the popular label. StartTrialButtonClickListener
     * reads this state through yearButton.isSelected().
     */
    public class MonthSelectionClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            redesignedUpsellButtonLayout.monthButton.setSelected(true);
            redesignedUpsellButtonLayout.yearButton.setSelected(false);
            redesignedUpsellButtonLayout.popularLabel.setSelected(false);
        }
    }

    public class YearSelectionClickListener implements View.OnClickListener{

        /**
         * Restores the initial selection: year selected, with the popular label following it.
         */
        @Override
        public void onClick(View view) {
            redesignedUpsellButtonLayout.monthButton.setSelected(false);
            redesignedUpsellButtonLayout.yearButton.setSelected(true);
            redesignedUpsellButtonLayout.popularLabel.setSelected(true);
        }
    }

    public class StartTrialButtonClickListener implements View.OnClickListener{

        /**
         * Disables the start button until an error or cancel callback re-enables it. The yearly
         * trial product is bought when the year button is selected and the monthly one otherwise.
         * The event names the button start_trial or unlock_premium by trial eligibility and
         * includes the chosen subscription id.
         */
        @Override
        public void onClick(View view) {
            redesignedUpsellButtonLayout.startTrialButton.setEnabled(false);
            String subscriptionId;
            if(redesignedUpsellButtonLayout.yearButton.isSelected()){
                purchaseProduct(productHelper.getYearWithFreeTrialProductItem());
                subscriptionId = productHelper.getYearWithFreeTrialId();
            } else {
                purchaseProduct(productHelper.getMonthWithFreeTrialProductItem());
                subscriptionId = productHelper.getMonthWithFreeTrialId();
            }

            String buttonName = premiumManager.isTrialEligible()? "start_trial" : "unlock_premium";

            analytics.trackGenericEvent("button_tapped",
                    AnalyticsManager.mapOf("screen_name", analyticsKey,
                            "entry_point", entryPoint,
                            "button_name", buttonName,
                            "user_action", "cta_tapped",
                            "subscription_id", subscriptionId ));
        }
    }

    public class ShowTermsToggleClickListener implements View.OnClickListener{

        /**
         * Visibility of the terms section is the toggle state. Hiding it collapses the sheet and
         * shows a down arrow. Showing it expands the sheet, shows an up arrow and scrolls the
         * pricing pane so the terms are fully visible.
         */
        @Override
        public void onClick(View view) {
            if (redesignedUpsellButtonLayout.termsSection.getVisibility() == View.VISIBLE) {
                redesignedUpsellButtonLayout.termsSection.setVisibility(View.GONE);
                Drawable topArrow = context.getResources().getDrawable(R.drawable.ic_dropdown_arrow_down, context.getTheme());
                redesignedUpsellButtonLayout.subscriptionTermsToggle.setCompoundDrawablesWithIntrinsicBounds(null,null,null, topArrow);
                getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                redesignedUpsellButtonLayout.termsSection.setVisibility(View.VISIBLE);
                Drawable bottomArrow = context.getResources().getDrawable(R.drawable.ic_dropdown_arrow_up, context.getTheme());
                redesignedUpsellButtonLayout.subscriptionTermsToggle.setCompoundDrawablesWithIntrinsicBounds(null,null,null, bottomArrow);
                getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                smoothScrollPricingPaneToRevealTerms();
            }
        }
    }

    public class PremiumDataListener extends AuthDataListener {

        @Override
        public void userPremiumPurchased(PremiumPurchasedData data) {
            try {
                if (data.getProductItem() != null) {
                    // show confirmation of purchase
                    if (!isRedesignedUpsell) {
                        showConfirmation();
                    }

                    // show our welcome dialog
                    handlePurchase();
                }
                else if (data.getErrored()) {
                    showError();
                }
            }
            catch (Exception e) {
                MmfLogger.error(PremiumProductButtonsController.class, " exception occurred after premium purchase event", e);
            }
            finally {
                unregisterPremiumListener();
            }
        }
    }

    public class PrivacyPolicyClickListener implements View.OnClickListener {

        /**
         * context must be a HostActivity, the type the web view helper is given.
         */
        @Override
        public void onClick(View view) {
            WebViewFragment.showPrivacyPolicyIntent((HostActivity)context, true);
        }
    }

    public class TermsOfUseClickListener implements View.OnClickListener {

        /**
         * Same HostActivity requirement as the privacy policy link.
         */
        @Override
        public void onClick(View view) {
            WebViewFragment.showTermsOfUseIntent((HostActivity)context, true);
        }
    }

    public class YearPurchaseClickListener implements View.OnClickListener {

        /**
         * Buys the plain yearly product through purchaseProduct without disabling any buttons
         * first.
         */
        @Override
        public void onClick(View view) {
            purchaseProduct(productHelper.getYearProductItem());
        }
    }

    public class YearPurchaseWithFreeTrialClickListener implements View.OnClickListener {

        /**
         * Mirrors the monthly trial listener: the trial pair is disabled first, then the yearly
         * trial product is purchased.
         */
        @Override
        public void onClick(View view) {
            enableSubscriptionWithTrialButtons(false);
            purchaseProduct(productHelper.getYearWithFreeTrialProductItem());
        }
    }
}
