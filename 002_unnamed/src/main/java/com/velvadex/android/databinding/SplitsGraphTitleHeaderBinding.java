/*
 * Binds the views of the splits graph title header layout to typed fields, so callers reach them
 * without their own lookups. The inflate overloads turn the layout resource into a view tree and
 * pass its root to bind. bind looks up the image link, the title and the unit text views by id,
 * and throws a NullPointerException naming the first one it cannot find. titleLayout and the root
 * are the same LinearLayout.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

/**
 * A view binding class for the layout R.layout.splits_graph_title_header
 */
public final class SplitsGraphTitleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shoeGuideLink;

  @NonNull
  public final TextView title;

  /**
   * Holds the same object as rootView, because bind casts the bound view itself rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleUnit;

  private SplitsGraphTitleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shoeGuideLink, @NonNull TextView title,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleUnit) {
    this.rootView = rootView;
    this.shoeGuideLink = shoeGuideLink;
    this.title = title;
    this.titleLayout = titleLayout;
    this.titleUnit = titleUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitsGraphTitleHeaderBinding bind(@NonNull View view) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call. id keeps
    // the last id tried, so the error reports the first missing view: if title is absent, the
    // message names title, not title_unit.
    missingId: {
      id = R.id.shoe_guide_link;
      ImageView shoeGuideLink = view.findViewById(id);
      if (shoeGuideLink == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = view.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Requires the bound view to be a LinearLayout; otherwise the cast throws ClassCastException
      // before the title_unit lookup runs.
      LinearLayout titleLayout = (LinearLayout) view;

      id = R.id.title_unit;
      TextView titleUnit = view.findViewById(id);
      if (titleUnit == null) {
        break missingId;
      }

      return new SplitsGraphTitleHeaderBinding((LinearLayout) view, shoeGuideLink, title,
          titleLayout, titleUnit);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name for the
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SplitsGraphTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has no container and no layout
    // params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitsGraphTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets the inflater build layout params from parent.
    // Attaching is done separately below, and then bind runs on the new root.
    View root = inflater.inflate(R.layout.splits_graph_title_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
