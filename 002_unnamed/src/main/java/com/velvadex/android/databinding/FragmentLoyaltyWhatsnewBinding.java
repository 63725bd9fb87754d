/*
 * Declares the typed view fields of the loyalty what's-new layout as an abstract data-binding
 * class whose instances come from ViewDataBinding's inflateInternal and bind. The overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads pass the fragment_loyalty_whatsnew layout id to the library, which
 * creates and populates the instance.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

public abstract class FragmentLoyaltyWhatsnewBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bannerHorizontalGuideline;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final AppCompatButton interestButton;

  @NonNull
  public final View view1;

  @NonNull
  public final ImageView whatsNewBannerImage;

  @NonNull
  public final ConstraintLayout whatsNewBottomSheetDialog;

  @NonNull
  public final TextView whatsNewDesc;

  @NonNull
  public final TextView whatsNewHeader;

  @NonNull
  public final TextView whatsNewSubTitle;

  /**
   * Called by a subclass with views it has already resolved; _localFieldCount is handed to
   * ViewDataBinding as the number of observable fields that subclass tracks.
   */
  protected FragmentLoyaltyWhatsnewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bannerHorizontalGuideline, ImageView closeButton,
      ConstraintLayout constraintLayout2, AppCompatButton interestButton, View view1,
      ImageView whatsNewBannerImage, ConstraintLayout whatsNewBottomSheetDialog,
      TextView whatsNewDesc, TextView whatsNewHeader, TextView whatsNewSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHorizontalGuideline = bannerHorizontalGuideline;
    this.closeButton = closeButton;
    this.constraintLayout2 = constraintLayout2;
    this.interestButton = interestButton;
    this.view1 = view1;
    this.whatsNewBannerImage = whatsNewBannerImage;
    this.whatsNewBottomSheetDialog = whatsNewBottomSheetDialog;
    this.whatsNewDesc = whatsNewDesc;
    this.whatsNewHeader = whatsNewHeader;
    this.whatsNewSubTitle = whatsNewSubTitle;
  }

  @NonNull
  public static FragmentLoyaltyWhatsnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so callers that never configured one don't
    // have to pass anything.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoyaltyWhatsnewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to any hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoyaltyWhatsnewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoyaltyWhatsnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets the library inflate the layout by id and produce the matching binding. The root and
    // attachToRoot arguments are passed through unchanged.
    return ViewDataBinding.<FragmentLoyaltyWhatsnewBinding>inflateInternal(inflater, R.layout.fragment_loyalty_whatsnew, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoyaltyWhatsnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and no attach.
    return ViewDataBinding.<FragmentLoyaltyWhatsnewBinding>inflateInternal(inflater, R.layout.fragment_loyalty_whatsnew, null, false, component);
  }

  @Deprecated
  public static FragmentLoyaltyWhatsnewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree using this layout's id, then casts the library's result
    // back to this type.
    return (FragmentLoyaltyWhatsnewBinding)bind(component, view, R.layout.fragment_loyalty_whatsnew);
  }
}
