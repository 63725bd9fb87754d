/*
 * Base class for buttons that a premium-upgrade overlay can cover. Subclasses supply the content
 * layout, the upgrade dialog type and the title visibility. The constructor inflates the content,
 * reads three boolean attributes and, if useOverlay is set, stacks a flame overlay on top.
 * updateView hides the overlay when premium is enabled, or, for buttons flagged for sponsorship,
 * when a sponsor campaign enables the feature; it logs an impression when the overlay stays
 * visible. While attached, the overlay listens on the event bus for premium status changes, and
 * taps on it go to the listener given to setUp and are tracked.
 */
package com.velvadex.android.activity.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velvadex.android.R;
import com.velvadex.android.activity.dialog.PremiumUpgradeDialog;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.EcommManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumStatusChangedEvent;
import com.velvadex.android.sponsorship.SponsorshipManager;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public abstract class MvpButtonOverlay extends FrameLayout
{
	private View contentView;
	private View overlay;
	private int titleVisibility = View.VISIBLE;
	private final boolean canBeEnabledBySponsorship;
	
	@Inject protected EventBus eventBus;
	@Inject protected PremiumManager premiumManager;
	@Inject protected SponsorshipManager sponsorshipManager;
	@Inject protected AnalyticsManager analyticsManager;
	@Inject protected EcommManager ecommManager;
	@Inject protected AppConfig appConfig;
	
	private OnOverlayClickListener onOverlayClickListener;
	/**
	 * Field initializers run after the superclass constructor but before the constructor body, so
	 * getType is called once here and its value is reused for impressions, clicks and analytics.
	 */
	private PremiumUpgradeDialog.DialogType type = getType();
	
	public interface OnOverlayClickListener 
	{
		void onOverlayClick(PremiumUpgradeDialog.DialogType type);
	}
	
	public MvpButtonOverlay(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		contentView = inflate(context, getContentViewId(), null);
		addView(contentView, layoutParams);
		
		// Attribute order: showTitle, useOverlay, canBeEnabledBySponsorship
		TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.MvpButtonOverlay, 0, 0);
		// The indexes follow the styleable's attribute order. The defaults show the title, use the
		// overlay and leave sponsorship off.
		boolean showTitle = styledAttributes.getBoolean(0, true);
		boolean useOverlay = styledAttributes.getBoolean(1, true);
		canBeEnabledBySponsorship = styledAttributes.getBoolean(2, false);
		styledAttributes.recycle();
		
		if(!showTitle)
		{
			titleVisibility = View.GONE;
		}
		
		if(useOverlay)
		{
			overlay = new MvpOverlay(getContext(), this);
			overlay.setOnClickListener(new OverlayClickListener());
			addView(overlay, layoutParams);
		}
	}
	
	@Override
	protected void onAttachedToWindow() 
	{
		super.onAttachedToWindow();
		// Registration is paired with unregistration on detach, so a removed view stops receiving
		// events. Both steps are skipped when injection has not run or when there is no overlay.
		if(eventBus != null && overlay != null)
		{
			eventBus.register(overlay);
		}
		setTitleVisibility(titleVisibility);
	}
	
	@Override
	protected void onDetachedFromWindow() 
	{
		super.onDetachedFromWindow();
		if(eventBus != null && overlay != null)
		{
			eventBus.unregister(overlay);
		}
	}

	protected void updateView()
	{
		// For example, a sponsorship-flagged button during an active campaign hides the overlay
		// even without premium. With the flag false, only premium status counts.
		boolean overlayVisible = !((canBeEnabledBySponsorship && sponsorshipManager.shouldFeatureBeEnabledForSponsorCampaign()) || premiumManager.isPremiumFeatureEnabled());
		if(overlay != null)
		{
			overlay.setVisibility(overlayVisible ? View.VISIBLE : View.GONE);
		}
		
		if(overlayVisible)
		{
			ecommManager.impression(MvpButtonOverlay.class.getName(), type.name());
		}
	}
	
	protected View getContentView()
	{
		return contentView;
	}
	
	/**
	 * Injection must be complete before this call, because updateView uses the managers without
	 * null checks.
	 */
	public void setUp(OnOverlayClickListener onOverlayClickListener)
	{
		this.onOverlayClickListener = onOverlayClickListener;
		updateView();
	}

	protected abstract void setTitleVisibility(int visibility);
	
	protected abstract int getContentViewId();
	
	protected abstract PremiumUpgradeDialog.DialogType getType();
	
	private class MvpOverlay extends RelativeLayout
	{
		private MvpButtonOverlay button;
		
		public MvpOverlay(Context context, MvpButtonOverlay button)
		{
			super(context);
			this.button = button;
			ImageView flame = new ImageView(context);
			flame.setImageResource(R.drawable.mvp_flame);
			flame.setBackgroundColor(Color.TRANSPARENT);
			LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			layoutParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			addView(flame, layoutParams);
		}
		
		@Subscribe
		public void handlePremiumPurchase(PremiumStatusChangedEvent event)
		{
			if(button != null)
			{
				button.updateView();
			}
			setVisibility(premiumManager.isPremiumFeatureEnabled() ? View.GONE : View.VISIBLE);
		}	
	}
	
	protected class OverlayClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v) 
		{
			// Without a listener from setUp, a tap does nothing, not even tracking.
			if(onOverlayClickListener != null)
			{
				onOverlayClickListener.onOverlayClick(type);
				ecommManager.click(type.name());
				analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.ACCOUNT, "MVP Promo Click", type.name());
			}
		}
	}
	
	/**
	 * Outside click listeners are routed to the content view. The overlay's listener is set on the
	 * overlay view itself, so overlay taps still reach OverlayClickListener.
	 */
	@Override
    public void setOnClickListener(View.OnClickListener l) 
	{
		contentView.setOnClickListener(l);
	}
}
