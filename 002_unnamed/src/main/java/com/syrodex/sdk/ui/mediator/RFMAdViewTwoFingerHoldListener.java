package com.syrodex.sdk.ui.mediator;

import android.view.MotionEvent;

/**
 *RFMAdViewTwoFingerHoldListener class extends RFMAdViewTouchListener to handle the event scenario where user places two fingers on the adview for more than 5 seconds.
 */
public class RFMAdViewTwoFingerHoldListener extends RFMAdViewTouchListener{
	private String tag = "RFMAdViewTwoFingerHoldListener";
	private long holdStartTime = 0 ;
	private int viewWidth;
	private int viewHeight;
	
	/**
	 * Method for handling the touch events on the adview.
	 * Checks if two fingers touch the webview for more than 5 secs. If true calls sendData().
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		switch(event.getActionMasked()){
		
		//Adds the pointer. Here we check if two fingers touch the adView. If yes then time is noted.
		case MotionEvent.ACTION_POINTER_DOWN:
			if(event.getPointerCount() == 2){
				holdStartTime = event.getEventTime();
			}else{
				holdStartTime = 0;
			}
		break;
			
		
		//Removes the pointer. Here we check if two fingers have held on the adView for more than 5 seconds.
		case MotionEvent.ACTION_POINTER_UP:
			if(event.getPointerCount() == 2){
				
				long holdEndTime = event.getEventTime();
				float firstFingerX = event.getX(0);
				float secondFingerX = event.getX(1);
				float fixedWidthOffset = 0.2F * viewWidth;
				/**
				 * Checking whether the fingers are held for more than 5 seconds
				 * holdStartTime and holdEndTime are compared and duration is derived.
				 * This Duration is then compared for the threshold value(Threshold being 5 seconds)
				 */
				boolean isHoldDurationAboveThreshold = holdStartTime != 0 && (holdEndTime - holdStartTime) > 5000;
				
				/**
				 * Checking whether the fingers were held near the left edge and the right edge of the adView
				 * first finger(0 index) x-coordinate is compared against 0.2 times adview's width to check if it is near the left edge
				 * second finger(1 index) x-coordinate is compared against 0.8 times adview's width to check if it is near the right edge
				 */
				boolean isTopCornerTouched = (firstFingerX < fixedWidthOffset) && (secondFingerX > (viewWidth - fixedWidthOffset));
				
				boolean shouldSendData = isHoldDurationAboveThreshold && isTopCornerTouched;
				if(shouldSendData){
					sendData();
					holdStartTime = 0;
				}
			}else{
				holdStartTime = 0;
			}
		break;	
		default:
			break;
	}
		return false;
	}

	public void setWebViewSize(int width, int height){
		this.viewWidth = width;
		this.viewHeight = height;
	}
}
