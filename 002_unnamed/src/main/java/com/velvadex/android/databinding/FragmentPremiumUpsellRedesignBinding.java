/*
 * Binds the premium upsell redesign layout, whose root is a ConstraintLayout, to typed fields.
 * inflate builds R.layout.fragment_premium_upsell_redesign and passes it to bind. bind requires
 * three views and accepts two others as absent. The required included layout is wrapped in a
 * RedesignedUpsellButtonLayoutBinding, so that class binds its children before this binding is
 * built.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

/**
 * A view binding for the given view.
 */
public final class FragmentPremiumUpsellRedesignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Null when the bound layout has no center_guideline; pricingScrollView below works the same
     * way, so callers must check both before use.
     */
    @Nullable
    public final Guideline centerGuideline;

    /**
     * Holds a nested binding for the included button layout rather than the view itself; its root
     * is the view found under onboarding_upsell_button_layout.
     */
    @NonNull
    public final RedesignedUpsellButtonLayoutBinding onboardingUpsellButtonLayout;

    @Nullable
    public final NestedScrollView pricingScrollView;

    @NonNull
    public final FrameLayout scrollView;

    @NonNull
    public final RecyclerView upsellPerksList;

    private FragmentPremiumUpsellRedesignBinding(@NonNull ConstraintLayout rootView,
                                                 @Nullable Guideline centerGuideline,
                                                 @NonNull RedesignedUpsellButtonLayoutBinding onboardingUpsellButtonLayout,
                                                 @Nullable NestedScrollView pricingScrollView,
                                                 @NonNull FrameLayout scrollView,
                                                 @NonNull RecyclerView upsellPerksList) {
        this.rootView = rootView;
        this.centerGuideline = centerGuideline;
        this.onboardingUpsellButtonLayout = onboardingUpsellButtonLayout;
        this.pricingScrollView = pricingScrollView;
        this.scrollView = scrollView;
        this.upsellPerksList = upsellPerksList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPremiumUpsellRedesignBinding bind(@NonNull View view) {
        int id;

        // Only the required lookups set id and break, so the error path can name only a required
        // view; a missing optional view never ends binding.
        missingId: {
            // Optional: not present in every layout variant
            Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.center_guideline);

            id = R.id.onboarding_upsell_button_layout;
            View onboardingUpsellButtonLayout = ViewBindings.findChildViewById(view, id);
            if (onboardingUpsellButtonLayout == null) {
                break missingId;
            }

            // Runs before scroll_view and upsell_perks_list are checked, so any failure raised by
            // the nested bind comes before theirs.
            RedesignedUpsellButtonLayoutBinding onboardingUpsellButtonLayoutBinding = RedesignedUpsellButtonLayoutBinding.bind(onboardingUpsellButtonLayout);

            // Optional: not present in every layout variant
            NestedScrollView pricingScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.pricing_scroll_view);

            id = R.id.scroll_view;
            FrameLayout scrollView = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.upsell_perks_list;
            RecyclerView upsellPerksList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (upsellPerksList == null) {
                break missingId;
            }

            // centerGuideline and pricingScrollView may be null here; the other arguments passed
            // their checks.
            return new FragmentPremiumUpsellRedesignBinding((ConstraintLayout) view, centerGuideline, onboardingUpsellButtonLayoutBinding, pricingScrollView, scrollView, upsellPerksList);
        }
        // id holds the last required id tried; for example, with scroll_view absent the message
        // names scroll_view and never an optional id.
        ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Java requires a return after this call, since the compiler does not know what
        // throwMissingView does.
        return null;
    }

    @NonNull
    public static FragmentPremiumUpsellRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the new ConstraintLayout root, which bind casts; a non-null
        // parent only supplies its layout params.
        View view = inflater.inflate(R.layout.fragment_premium_upsell_redesign, parent, false);
        // parent must be non-null when this is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return FragmentPremiumUpsellRedesignBinding.bind(view);
    }
}
