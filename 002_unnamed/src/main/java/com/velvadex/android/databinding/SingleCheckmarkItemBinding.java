/*
 * Binds the single checkmark item layout: bind finds the item name text and the selected indicator
 * image under a LinearLayout root and keeps them with that root, or builds an error message from
 * the resource name of the first one it cannot find.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

/**
 * Type-safe view binding for the SingleCheckmarkItem layout.
 */
public final class SingleCheckmarkItemBinding implements ViewBinding {
  
  private final LinearLayout rootView;
  
  public final TextView itemName;
  
  public final ImageView selectedIndicator;
  
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  
  private SingleCheckmarkItemBinding(LinearLayout rootView, TextView itemName,
      ImageView selectedIndicator) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.selectedIndicator = selectedIndicator;
  }
  
  /**
   * item_name is looked up before selected_indicator, so if both are absent the message names
   * item_name. The root must be a LinearLayout for the final cast to succeed; callers inflate the
   * layout and pass its root here.
   */
  public static SingleCheckmarkItemBinding bind(View rootView) {
    TextView itemName;
    ImageView selectedIndicator;
    int id;
    missingId: {
      id = R.id.item_name;
      itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) { break missingId; }
      
      id = R.id.selected_indicator;
      selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) { break missingId; }
      
      return new SingleCheckmarkItemBinding((LinearLayout) rootView, itemName, selectedIndicator);
    }
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
