/*
 * A list-row container that hosts one AbstractItemBase. wrap inflates the item's layout as the
 * first child, lets the item fill it in, adds a bottom divider, and registers the widget as
 * observer, so data-change notifications make the item update that same child. Selectable items
 * also get a selector background and click, long-click and touch listeners. onTouch records the
 * touch point in window coordinates, and the click handlers forward it to the item.
 */
package com.velvadex.android.activity.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.velvadex.android.R;
import com.velvadex.android.common.Utils;

public class MmfItemWidget extends FrameLayout implements View.OnClickListener,
		View.OnTouchListener, View.OnLongClickListener, AbstractItemBase.ItemDataChangedObserver {

	private AbstractItemBase itemBase;
	private int touchX;
	private int touchY;
	
	public MmfItemWidget(Context context) {
		super(context);
	}
	
	public MmfItemWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void wrap(AbstractItemBase itemBase) {
		this.itemBase = itemBase;
		
		// Clearing first lets wrap be called again on a reused widget without stacking old content
		// or dividers, and it keeps the item layout at child index 0.
		removeAllViews();

		LayoutInflater inflator = LayoutInflater.from(getContext());
		inflator.inflate(itemBase.getLayoutId(), this);
		itemBase.customizeView(getChildAt(0));
		
		itemBase.setDataChangedObserver(this);
		
		if (itemBase.isSelectable()) {
			setClickable(true);
			setFocusable(true);
			setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.abc_list_selector_holo_light));
			
			setOnClickListener(this);
			setOnLongClickListener(this);
			setOnTouchListener(this);
		}
		
		View line = inflator.inflate(R.layout.mmfitemwidgetdivider, this, false);
		// The cast truncates, so a sub-pixel result such as 0.75 would become 0; max keeps the
		// divider at least 1 pixel tall.
		int height = Math.max(1, (int)Utils.calculateDpi(1));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
        		height, Gravity.BOTTOM);
        addView(line, layoutParams);
		
		requestLayout();
	}

    @Override
    public void onClick(View source) {
        Drawable sourceDrawable = getBackground();
        if (sourceDrawable != null) {
            Drawable selectedDrawable = sourceDrawable.getCurrent();
            if (selectedDrawable != null && selectedDrawable instanceof TransitionDrawable) {
                int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                ((TransitionDrawable) selectedDrawable).startTransition(longPressTimeout);
            }
        }
		itemBase.onClick(source, touchX, touchY);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int[] location = {-1, -1};
		view.getLocationInWindow(location);

		// Adding the view's window offset to the view-relative event coordinates gives window
		// coordinates; for example, event x 30 in a view at window x 100 stores 130.
		touchX = (int)event.getX() + location[0];
		touchY = (int)event.getY() + location[1];

		// Returning false leaves the event unconsumed, so the normal click and long-click handling
		// still runs.
		return false;
	}

	@Override
	public boolean onLongClick(View source) {
		itemBase.onLongClick(source, touchX, touchY);
		return false;
	}

	@Override
	public void notifyDataSetChanged() {
		itemBase.customizeView(getChildAt(0));
	}

	@Override
	public void notifyItemDataChanged(AbstractItemBase item) {
		itemBase.customizeView(getChildAt(0));
	}
}
