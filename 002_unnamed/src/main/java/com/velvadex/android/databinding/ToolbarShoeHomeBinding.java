/*
 * Binds the shoe home toolbar layout, whose root is an androidx Toolbar. bind finds the debug-tool
 * text view and the logo button beneath the root and uses the root itself as shoeHomeToolbar, so
 * that field and getRoot refer to one object. If either child is absent, bind builds its error
 * message from that id's resource name.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

/**
 * Type-safe view binding for the ToolbarShoeHome layout.
 */
public final class ToolbarShoeHomeBinding implements ViewBinding {
  
  private final Toolbar rootView;
  
  public final TextView devicesDebugToolEnabledTextView;
  
  /**
   * Same object as rootView; bind never searches for it by id.
   */
  public final Toolbar shoeHomeToolbar;
  
  public final ImageButton shoeLogo;
  
  @Override
  public Toolbar getRoot() {
    return rootView;
  }
  
  private ToolbarShoeHomeBinding(Toolbar rootView, TextView devicesDebugToolEnabledTextView,
      Toolbar shoeHomeToolbar, ImageButton shoeLogo) {
    this.rootView = rootView;
    this.devicesDebugToolEnabledTextView = devicesDebugToolEnabledTextView;
    this.shoeHomeToolbar = shoeHomeToolbar;
    this.shoeLogo = shoeLogo;
  }
  
  /**
   * Only devices_debug_tool_enabled_text_view and shoe_logo are searched, so a failure message can
   * only ever name one of these two ids, the text view first if both are absent.
   */
  public static ToolbarShoeHomeBinding bind(View rootView) {
    TextView devicesDebugToolEnabledTextView;
    ImageButton shoeLogo;
    int id;
    missingId: {
      id = R.id.devices_debug_tool_enabled_text_view;
      devicesDebugToolEnabledTextView = ViewBindings.findChildViewById(rootView, id);
      if (devicesDebugToolEnabledTextView == null) { break missingId; }
      
      // No lookup and no change to id here: the root is the toolbar, and a root of any other type
      // fails this cast with a ClassCastException before shoe_logo is searched.
      Toolbar shoeHomeToolbar_ = (Toolbar) rootView;
      
      id = R.id.shoe_logo;
      shoeLogo = ViewBindings.findChildViewById(rootView, id);
      if (shoeLogo == null) { break missingId; }
      
      return new ToolbarShoeHomeBinding((Toolbar) rootView, devicesDebugToolEnabledTextView,
          shoeHomeToolbar_, shoeLogo);
    }
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
