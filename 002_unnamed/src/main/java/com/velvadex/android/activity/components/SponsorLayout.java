/*
 * A horizontal LinearLayout that, when built from XML, inflates the sponsor layout into itself as
 * its children.
 */
package com.velvadex.android.activity.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.velvadex.android.R;

public class SponsorLayout extends LinearLayout
{
	public SponsorLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		// attachToRoot is true, so the inflated views become direct children laid out
		// horizontally.
		setOrientation(LinearLayout.HORIZONTAL);

        // Inflates the UI
        LayoutInflater.from(context).inflate(R.layout.layout_sponsor_layout, this, true);
	}
}
