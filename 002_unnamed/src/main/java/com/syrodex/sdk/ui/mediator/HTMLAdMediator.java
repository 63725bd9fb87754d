/*
 * Shows an HTML ad creative in a WebView placed inside the base ad view, and passes the WebView's
 * load, failure and full-screen events on to the mediator listener. loadAd builds the WebView,
 * loads the creative and replaces any earlier children of the ad view. resetMediator releases the
 * WebView's receiver and task, detaches it and destroys it. resetMediatorAdView only releases the
 * receiver and task and leaves the view attached.
 */
package com.syrodex.sdk.ui.mediator;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.syrodex.sdk.AdResponse;
import com.syrodex.sdk.RFMAdView;
import com.syrodex.sdk.RFMPvtUtils;

public class HTMLAdMediator extends RFMBaseMediator implements HTMLAdWebview.HTMLAdWebViewListener{
	
	private HTMLAdWebview adWebview;
		
	@Override
	public void init(RFMMediatorListener mMediatorListener, RFMAdView baseAdView)
	{
		super.init(mMediatorListener, baseAdView);
	}
	
	@Override
	public void resetMediator()
	{
		// adWebview stays null if loadAd never ran or ran after the mediator was reset. cleanup
		// unregisters the dismiss receiver and closes any advertising task before the view is
		// detached and destroyed.
		if(adWebview!=null)
		{
			adWebview.cleanup();
			//detach the webview from view hierarchy
			getBaseAdView().removeView(adWebview);
			adWebview.destroy();
		}
		super.resetMediator();
	}
	

	@Override
	public void loadAd(AdResponse adResponseObj) 
	{

		// No WebView is created once the mediator has been reset.
		if(!isReset)
		{
			adWebview = new HTMLAdWebview(getBaseAdView().getContext(),getBaseAdView().getAdStateRO());
			adWebview.loadCreative(adResponseObj,baseAdView.getCurrentRequestServerUrl());
			adWebview.setmHTMLAdWebViewListener(this);
			// This clears whatever the ad view held before, such as an earlier creative, so only
			// the new WebView remains.
			baseAdView.removeAllViews();
			
			// The WebView fills the ad view in both directions and is centred in it.
			FrameLayout.LayoutParams adviewLayoutParam = new FrameLayout.LayoutParams(RFMPvtUtils.getFillParentLP(), RFMPvtUtils.getFillParentLP());
			adviewLayoutParam.gravity =  Gravity.CENTER;
			baseAdView.addView(adWebview, adviewLayoutParam);
		}
		
	}
	
	@Override
	public void loadAdWithParams(String adData)
	{

	}
	

	/**
	 * Unlike resetMediator, this keeps the WebView attached and alive.
	 */
	@Override
	public void resetMediatorAdView() 
	{
		//release the webview's receivers and tasks
		if(adWebview!=null)
			adWebview.cleanup();
	}

	
	@Override
	public void onAdLoaded() 
	{
		if(mMediatorListener!=null)
		{
			mMediatorListener.OnMediatorDidFinishLoadingAd("html");
		}
	}
	
	@Override
	public void onAdLoadFailed(String errorMessage) 
	{
		if(mMediatorListener!=null)
		{
			mMediatorListener.OnMediatorDidFailToLoadAd("error in loading html");
		}
	}
	
	/**
	 * The four full-screen callbacks pass the modal flag through unchanged.
	 */
	@Override
	public void onFullScreenAdWillDisplay(boolean params) 
	{
		if(mMediatorListener!=null)
		{
			mMediatorListener.OnMediatorWillPresentFullScreenAd(params);
		}
		
	}
	
	@Override
	public void onFullScreenAdDisplayed(boolean params) 
	{
		if(mMediatorListener!=null)
		{
			mMediatorListener.OnMediatoDidPresentFullScreenAd(params);
		}
	}
	
	@Override
	public void onFullScreenAdWillDismiss(boolean params) 
	{
		if(mMediatorListener!=null)
		{
			mMediatorListener.OnMediatorWillDismissFullScreenAd(params);
		}
	}
	
	@Override
	public void onFullScreenAdDismissed(boolean params) 
	{
		if(mMediatorListener!=null)
		{
			mMediatorListener.OnMediatorDidDismissFullScreenAd(params);
		}
	}

	/**
	 * This returns false in every case, whether or not a WebView exists.
	 */
	@Override
	public boolean displayCreative() 
	{
		if(adWebview!=null)
			adWebview.setVisibility(View.VISIBLE);
		return false;
	}

}
