/*
 * Holds typed references to the twelve child views of the personalization layout, together with
 * its RelativeLayout root. inflate builds R.layout.fragment_personalization, optionally adds it to
 * a parent, and hands the new view to bind. bind looks up each child by resource id in a fixed
 * order and stops at the first one it cannot find, reporting that id by name. Otherwise it passes
 * every view to the private constructor. All references are final, so a binding describes exactly
 * the view tree it was built from and does not change afterwards.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.edittext.SingleLineInputField;
import com.google.android.material.button.MaterialButton;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.CheckBox;
import com.velvadex.android.ui.widget.ProgressSpinner;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

/**
 * A view binding for the given view.
 */
public final class FragmentPersonalizationBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; getRoot hands it out so callers can attach
     * or show the whole layout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The TextView fields here are the app's own com.velvadex.android.ui.widget.TextView, not
     * android.widget.TextView, as the imports show.
     */
    @NonNull
    public final TextView editProfileImageDescription;

    @NonNull
    public final TextView heightWeightDescription;

    @NonNull
    public final CheckBox joinAgreementCheckbox;

    @NonNull
    public final TextView joinAgreementTextView;

    /**
     * Filled from the view with id R.id.layout; the field keeps the name layout_2 while the
     * resource id is layout.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    @NonNull
    public final ProgressSpinner loadingIndicator;

    @NonNull
    public final MaterialButton onboardingPersonalizeButtonDone;

    @NonNull
    public final CheckBox onboardingPersonalizeButtonEmailOptIn;

    @NonNull
    public final ImageView onboardingPersonalizeButtonProfileImage;

    @NonNull
    public final SingleLineInputField onboardingPersonalizeCellHeight;

    @NonNull
    public final SingleLineInputField onboardingPersonalizeFieldWeight;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this constructor, and only after every lookup succeeded, so each argument is
     * non-null and belongs to the tree under rootView.
     */
    private FragmentPersonalizationBinding(@NonNull RelativeLayout rootView,
                                           @NonNull TextView editProfileImageDescription,
                                           @NonNull TextView heightWeightDescription,
                                           @NonNull CheckBox joinAgreementCheckbox,
                                           @NonNull TextView joinAgreementTextView,
                                           @NonNull ConstraintLayout layout_2,
                                           @NonNull ProgressSpinner loadingIndicator,
                                           @NonNull MaterialButton onboardingPersonalizeButtonDone,
                                           @NonNull CheckBox onboardingPersonalizeButtonEmailOptIn,
                                           @NonNull ImageView onboardingPersonalizeButtonProfileImage,
                                           @NonNull SingleLineInputField onboardingPersonalizeCellHeight,
                                           @NonNull SingleLineInputField onboardingPersonalizeFieldWeight,
                                           @NonNull TextView title) {
        this.rootView = rootView;
        this.editProfileImageDescription = editProfileImageDescription;
        this.heightWeightDescription = heightWeightDescription;
        this.joinAgreementCheckbox = joinAgreementCheckbox;
        this.joinAgreementTextView = joinAgreementTextView;
        this.layout_2 = layout_2;
        this.loadingIndicator = loadingIndicator;
        this.onboardingPersonalizeButtonDone = onboardingPersonalizeButtonDone;
        this.onboardingPersonalizeButtonEmailOptIn = onboardingPersonalizeButtonEmailOptIn;
        this.onboardingPersonalizeButtonProfileImage = onboardingPersonalizeButtonProfileImage;
        this.onboardingPersonalizeCellHeight = onboardingPersonalizeCellHeight;
        this.onboardingPersonalizeFieldWeight = onboardingPersonalizeFieldWeight;
        this.title = title;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers get layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Validates and binds an already inflated personalization layout. view must be the layout's
     * root, because the final cast to RelativeLayout throws ClassCastException for any other root
     * type. A child that exists but has another class fails its cast at the lookup that finds it.
     */
    @NonNull
    public static FragmentPersonalizationBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress; because it is set before each search, after a
        // break it still names the view that was missing.
        int id;

        // Any break leaves this labeled block and skips the return, landing on the error path
        // below; the end of the block is reached only when all twelve views were found.
        missingId: {
            // Lookups run in this order and the first failure wins: if both joinAgreementCheckbox
            // and title are absent, the error names only joinAgreementCheckbox because the search
            // stops there.
            id = R.id.edit_profile_image_description;
            TextView editProfileImageDescription = (TextView) ViewBindings.findChildViewById(view, id);
            if (editProfileImageDescription == null) {
                break missingId;
            }

            id = R.id.height_weight_description;
            TextView heightWeightDescription = (TextView) ViewBindings.findChildViewById(view, id);
            if (heightWeightDescription == null) {
                break missingId;
            }

            id = R.id.joinAgreementCheckbox;
            CheckBox joinAgreementCheckbox = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (joinAgreementCheckbox == null) {
                break missingId;
            }

            id = R.id.joinAgreementTextView;
            TextView joinAgreementTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (joinAgreementTextView == null) {
                break missingId;
            }

            // The local is named layout after its id; it becomes the layout_2 field through the
            // constructor.
            id = R.id.layout;
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            ProgressSpinner loadingIndicator = (ProgressSpinner) ViewBindings.findChildViewById(view, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.onboarding_personalize_button_done;
            MaterialButton onboardingPersonalizeButtonDone = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (onboardingPersonalizeButtonDone == null) {
                break missingId;
            }

            id = R.id.onboarding_personalize_button_email_opt_in;
            CheckBox onboardingPersonalizeButtonEmailOptIn = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (onboardingPersonalizeButtonEmailOptIn == null) {
                break missingId;
            }

            id = R.id.onboarding_personalize_button_profile_image;
            ImageView onboardingPersonalizeButtonProfileImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (onboardingPersonalizeButtonProfileImage == null) {
                break missingId;
            }

            id = R.id.onboarding_personalize_cell_height;
            SingleLineInputField onboardingPersonalizeCellHeight = (SingleLineInputField) ViewBindings.findChildViewById(view, id);
            if (onboardingPersonalizeCellHeight == null) {
                break missingId;
            }

            id = R.id.onboarding_personalize_field_weight;
            SingleLineInputField onboardingPersonalizeFieldWeight = (SingleLineInputField) ViewBindings.findChildViewById(view, id);
            if (onboardingPersonalizeFieldWeight == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order, since four arguments
            // are TextView, two are CheckBox and two are SingleLineInputField, and swapping two of
            // the same type would still compile.
            return new FragmentPersonalizationBinding((RelativeLayout) view, editProfileImageDescription, heightWeightDescription, joinAgreementCheckbox, joinAgreementTextView, layout, loadingIndicator, onboardingPersonalizeButtonDone, onboardingPersonalizeButtonEmailOptIn, onboardingPersonalizeButtonProfileImage, onboardingPersonalizeCellHeight, onboardingPersonalizeFieldWeight, title);
        }
        // Reached only through a break; getResourceName turns the stored integer id into its full
        // resource name, so a missing title is reported by the name of R.id.title rather than a
        // bare number.
        ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Java requires a return after this call, since the compiler does not know what
        // throwMissingView does.
        return null;
    }

    /**
     * Inflates the personalization layout and binds it. parent, if given, lets the inflater build
     * layout params for the new root; when attachToParent is true, parent must be non-null because
     * addView is called on it.
     */
    @NonNull
    public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching and makes it return the inflated root itself
        // instead of parent, which is the view bind needs to cast.
        View view = inflater.inflate(R.layout.fragment_personalization, parent, false);
        if (attachToParent) {
            // Attaching after inflation gives the same tree as attaching inside inflate, while
            // keeping the root view in hand for bind.
            parent.addView(view);
        }
        // bind runs on the fresh view, so a layout that lacks a required id fails here with the
        // missing-view error.
        return FragmentPersonalizationBinding.bind(view);
    }
}
