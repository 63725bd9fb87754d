/*
 * Holds a list row's image view and lets a caller attach one click listener to the whole row.
 */
package com.velvadex.android.ui.widget;

import android.view.View;
import android.widget.ImageView;

import com.velvadex.android.R;
import com.velvadex.android.ui.view.BaseViewHolder;

public class WorkoutsListUpsellViewHolder extends BaseViewHolder {

  private ImageView imageView;

  public WorkoutsListUpsellViewHolder(View itemView) {
    super(itemView);
    imageView = itemView.findViewById(R.id.image);
  }

  /**
   * The listener goes on the row's root view, so a tap anywhere on the row fires it.
   */
  public void init(View.OnClickListener listener) {
    itemView.setOnClickListener(listener);
  }
}
