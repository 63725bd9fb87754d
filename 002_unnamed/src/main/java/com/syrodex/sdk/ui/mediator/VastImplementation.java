/*
 * Adapts a VAST linear video ad to the mediator's AdImplementation contract. The constructor takes
 * a broadcast id and an RFMVastInfo from the ad bundle. createAdView builds a linear creative view
 * and attaches a listener; load and show then pass to every view in creativeViews, so they do
 * nothing until createAdView has run. The listener turns playback callbacks into requests for the
 * tracking URLs in the parsed VAST XML, and into broadcasts keyed by broadcastId. Tracking
 * requests run on a shared executor, and destroy resets the views and cancels the latest pending
 * request.
 */
package com.syrodex.sdk.ui.mediator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.syrodex.sdk.AdState;
import com.syrodex.sdk.BaseBroadcastReceiver;
import com.syrodex.sdk.vast.RFMVastInfo;
import com.syrodex.sdk.vast.elements.ClickTracking;
import com.syrodex.sdk.vast.elements.Impression;
import com.syrodex.sdk.vast.elements.Tracking;
import com.syrodex.sdk.vast.elements.TrackingEvents;
import com.syrodex.sdk.vast.elements.VideoClicks;
import com.syrodex.sdk.vast.views.VASTLinearCreativeView;
import com.syrodex.util.FetchURLTask;
import com.syrodex.util.RFMExecutorService;
import com.syrodex.util.RFMLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

public class VastImplementation implements AdImplementation{

    private final String TAG = VastImplementation.class.getSimpleName();

    private Context context;
    private AdState.AdStateRO adState;
    private VASTLinearCreativeView creativeView;
    private List<VASTCreativeView> creativeViews;
    /**
     * Stays -1 when the bundle has no "broadcastid" entry; every broadcast this class sends
     * carries this id.
     */
    private long broadcastId = -1;
    private RFMVastInfo vastInfo;
    /**
     * Only the most recently submitted tracking request is kept, so resetAdViews can cancel that
     * one and no earlier ones.
     */
    private Future trackingFuture = null;

    public VastImplementation(@NonNull Context context, @NonNull AdState.AdStateRO mAdState, @NonNull Bundle mAdInfoBundle) {
        creativeViews = new ArrayList<VASTCreativeView>(3);
        this.context = context;
        this.adState = mAdState;

        broadcastId = mAdInfoBundle.getLong("broadcastid", -1);
        // parseVastInfo also assigns vastInfo itself; the result is never null, because a missing
        // or wrong-typed entry yields an empty RFMVastInfo.
        vastInfo = parseVastInfo(mAdInfoBundle);
    }

    @Override
    public View createAdView() {
        // Each call appends a new view to creativeViews, and the creativeView field points at the
        // newest one.
        createCreativeView();
        return creativeView;
    }

    @Override
    public void load(){
        for(VASTCreativeView creativeView : creativeViews){
            creativeView.loadAdContent(vastInfo);
        }
    }

    @Override
    public boolean allowBackPress() {
        // Back is allowed before any view exists; after that, the view decides whether the video
        // may be closed.
        return creativeView == null || creativeView.canCloseVideo();
    }

    @Override
    public void destroy() {
        // The views are reset and tracking is cancelled before the field is dropped, so the view
        // is reset while it is still reachable.
        resetAdViews();
        if(creativeView != null) {
            creativeView = null;
        }
    }

    @Override
    public void show() {
        for(VASTCreativeView creativeView : creativeViews){
            creativeView.displayCreative();
        }
    }

    /**
     * Returns the bundle's RFMVastInfo only when the VAST_CONFIG entry is present and of that
     * type. A null bundle, a missing key or another type falls back to a fresh, empty RFMVastInfo.
     */
    private RFMVastInfo parseVastInfo(Bundle mAdInfoBundle) {
        if(mAdInfoBundle != null){
            Serializable bundleObj = mAdInfoBundle.getSerializable(RFMVastInfo.VAST_CONFIG);
            if(bundleObj != null && bundleObj instanceof RFMVastInfo){
                vastInfo = (RFMVastInfo) bundleObj;
                return vastInfo;
            }
        }
        return new RFMVastInfo();
    }

    private void createCreativeView(){
        creativeView = new VASTLinearCreativeView(context, null, null, adState);
        setCreativeViewListener();
        if(creativeView != null) {
            creativeView.setVisibility(View.VISIBLE);
        }

        creativeViews.add(creativeView);
    }

    private void setCreativeViewListener() {
        if(creativeView == null) return;
        // Each callback maps a player event to the VAST tracking event name of the same meaning;
        // fireTrackingEvents looks that name up in the parsed XML.
        creativeView.setVASTCreativeViewListener(new VASTCreativeView.VASTCreativeViewListener() {

            @Override
            public void onImpressionEvent() {
                if(RFMLog.canLogVerbose()) {
                    RFMLog.v(TAG,"adEvent","VAST onImpressionEvent triggered");
                }
                // Fires one request per impression URL. Nothing is sent when the ad carries no
                // parsed VAST XML.
                if(vastInfo != null && vastInfo.getVASTXMLInfo() != null) {
                    List<Impression> impOb = vastInfo.getVASTXMLInfo().getImpressions();
                    Iterator okIterator = impOb.iterator();
                    while (okIterator.hasNext()) {
                        Impression mImpression = (Impression) okIterator.next();
                        String impressionUrl = mImpression.getImpressionUrl();
                        fireTrackingUrl(impressionUrl);
                    }
                }
            }

            @Override
            public void onStartEvent() {
                if(RFMLog.canLogVerbose()) {
                    RFMLog.v(TAG,"adEvent","VAST onStartEvent triggered");
                }
                fireTrackingEvents("start");
                // The start tracking is queued before the host is told that the video started.
                BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_video_ad_started");
            }

            @Override
            public void onFirstQuartileEvent() {
                if(RFMLog.canLogVerbose()) {
                    RFMLog.v(TAG,"adEvent","VAST onFirstQuartileEvent triggered");
                }
                fireTrackingEvents("firstQuartile");
            }

            @Override
            public void onMidpointEvent() {
                if(RFMLog.canLogVerbose()) {
                    RFMLog.v(TAG,"adEvent","VAST onMidpointEvent triggered");
                }
                fireTrackingEvents("midpoint");
            }

            @Override
            public void onThirdQuartileEvent() {
                if(RFMLog.canLogVerbose()) {
                    RFMLog.v(TAG,"adEvent","VAST onThirdQuartileEvent triggered");
                }
                fireTrackingEvents("thirdQuartile");
            }

            @Override
            public void onCompleteEvent(boolean isRewarded) {
                if(RFMLog.canLogVerbose()) {
                    RFMLog.v(TAG,"adRequestStatus","VAST onCompleteEvent triggered");
                }
                fireTrackingEvents("complete");
                // A rewarded completion broadcasts the completion action first; the displayed-ad
                // broadcast follows in both cases.
                if(isRewarded){
                    // when video is complete broadcast
                    BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_video_ad_complete");
                }
                BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_displayed_ad");
            }


            @Override
            public void onPauseEvent() {
                if(RFMLog.canLogVerbose()) {
                    RFMLog.v(TAG,"userinteraction","VAST onPauseEvent triggered");
                }
                fireTrackingEvents("pause");
            }

            @Override
            public void onResumeEvent() {
                if(RFMLog.canLogVerbose()) {
                    RFMLog.v(TAG,"userinteraction","VAST onResumeEvent triggered");
                }
                fireTrackingEvents("resume");
            }

            @Override
            public void onInterstitialAdWillDismiss() {
            }

            @Override
            public void onInterstitialAdDismissed() {
                // Closes the hosting screen. If context is not an Activity, the cast fails and the
                // exception is only printed when verbose logging is on.
                try {
                    ((Activity)context).finish();
                } catch(Exception e) {
                    if(RFMLog.canLogVerbose()) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onVideoClickEvent() {
                if(RFMLog.canLogVerbose()) {
                    RFMLog.v(TAG,"userinteraction","VAST onVideoClickEvent triggered");
                }
                if(vastInfo != null && vastInfo.getVASTXMLInfo() != null) {
                    List<VideoClicks> videoClicks = vastInfo.getVASTXMLInfo().getVideoClicks();
                    String clickThroughURL = null;
                    // Every click-tracking URL of every VideoClicks entry is fired. The
                    // click-through target is the last non-empty one found: with entries "a" and
                    // "" it stays "a", and with "a" then "b" it becomes "b".
                    for (Iterator<VideoClicks> videoClicksIterator = videoClicks.iterator(); videoClicksIterator.hasNext();) {
                        VideoClicks videoClicksOb = videoClicksIterator.next();
                        List<ClickTracking> clickTrackingList = videoClicksOb.getClickTrackingList();
                        for (Iterator<ClickTracking> clickTracking = clickTrackingList.iterator(); clickTracking.hasNext();) {
                            ClickTracking clickTrackingOb = clickTracking.next();
                            String clickTrackingUrl = clickTrackingOb.getClickTrackingUrl();
                            fireTrackingUrl(clickTrackingUrl);
                        }
                        String mClickThroughURL = videoClicksOb.getClickThroughUrl();
                        if(mClickThroughURL != null && !mClickThroughURL.isEmpty()) {
                            clickThroughURL = mClickThroughURL;
                        }
                    }
                    // Fire the clickThrough URL in an Intent
                    if(clickThroughURL != null && !clickThroughURL.isEmpty()) {
                        Intent interstitialIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickThroughURL));
                        // NEW_TASK is needed because context may not be an Activity, and Android
                        // requires this flag to start an activity from a non-Activity context.
                        interstitialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            // A missing browser or a bad URI is logged, not thrown, so the click
                            // does not break playback.
                            context.startActivity(interstitialIntent);
                        }catch(Exception ex){
                            RFMLog.e(TAG,"error","Failed to launch browser from vast ad"+ex.getLocalizedMessage());
                        }
                    }
                }
            }


            @Override
            public void onCollapseEvent() {
                if(RFMLog.canLogVerbose()) {
                    RFMLog.v(TAG,"userinteraction","VAST onCollapseEvent triggered");
                }
                fireTrackingEvents("collapse");
            }

            @Override
            public void onExpandEvent() {
                if(RFMLog.canLogVerbose()) {
                    RFMLog.v(TAG,"userinteraction","VAST onExpandEvent triggered");
                }
                fireTrackingEvents("expand");
            }

            @Override
            public void onCreativeViewEvent() {
                if(RFMLog.canLogVerbose()) {
                    RFMLog.v(TAG,"adEvent","VAST "+"onCreativeViewEvent triggered");
                }
                fireTrackingEvents("creativeView");
            }

            @Override
            public void onAdLoadFailed(String errorDesc, boolean showOpposite) {
                // The error text is not forwarded; the host only receives the failure action.
                notifyLoadFailed(errorDesc);
            }

            @Override
            public void onAdFailedToDisplay(String errorDesc, boolean showOpposite) {
                BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_failed_to_display_ad");
            }

            @Override
            public void onAdLoaded() {
                BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_finish_loading_ad");
            }

        });
    }


    /**
     * Each TrackingEvents group gives at most one Tracking entry for the given type, so one
     * request is sent per group that defines that event. Groups without it are skipped.
     */
    private void fireTrackingEvents(String eventType) {
        if(vastInfo == null || vastInfo.getVASTXMLInfo() == null) return;
        List<TrackingEvents> trackingEvents = vastInfo.getVASTXMLInfo().getTrackingEvents();
        for(TrackingEvents trkingEvntObj : trackingEvents) {
            Tracking trckingOb = trkingEvntObj.getTrackingMapByType(eventType);
            if(trckingOb != null) {
                fireTrackingUrl(trckingOb.getTrackingUrl());
            }
        }
    }

    @SuppressLint("NewApi")
    private void fireTrackingUrl(String trackingUrl){
        if(RFMLog.canLogDebug()) {
            RFMLog.d(TAG, "adTracking", "Fire tracking URL" + trackingUrl);
        }
        // The request is fire-and-forget: the caller never waits for the result. A submission
        // failure, such as a rejected task, is logged and dropped.
        FetchURLTask fetchTask = new FetchURLTask(trackingUrl, null, null);
        try{
            // Overwrites the previous future, which can then no longer be cancelled from here.
            trackingFuture = RFMExecutorService.instance().getExecutorService().submit(fetchTask);
        }catch(Exception ex){
            RFMLog.e(TAG, "adTracking", "Failed to firing tracking URLs" + ex.getMessage() + ex.getCause());
        }
    }

    void resetAdViews(){
        for(VASTCreativeView creativeView : creativeViews){
            if(creativeView != null){
                creativeView.resetAdView();
            }
        }
        try{
            if(trackingFuture != null){
                // cancel(true) interrupts the request if it is already running on the executor.
                trackingFuture.cancel(true);
            }
        }catch(Exception ex){
            if(RFMLog.canLogVerbose()){
                ex.printStackTrace();
            }
        }
    }

    void notifyLoadFailed(String errorDesc){
        BaseBroadcastReceiver.broadcastAction(this.context, this.broadcastId, "on_mediator_did_fail_to_load_ad");
    }

}
