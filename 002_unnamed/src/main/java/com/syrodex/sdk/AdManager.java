/*
 * Coordinates ad requests and their responses for ad views through one shared instance. Events
 * enter through handleAction, which dispatches to the request, display, reset, position-change and
 * context handlers. Each view is keyed by its hashCode in two SparseArrays: one holds the
 * mediation managers that are looked up as UI managers, and one holds the request tasks still
 * running. A request registers a manager, starts an AdRequestTask on a thread-pool executor with
 * this instance as its response handler, and moves the view into a request state.
 * processAdResponse then posts the response text to a Runnable that parses it for the manager, or
 * reports failure and drops the view's entry.
 */
package com.syrodex.sdk;

import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.SparseArray;

import com.syrodex.network.RFMUrlConnection;
import com.syrodex.sdk.adissue.AdIssueManager;
import com.syrodex.util.RFMLog;
import com.syrodex.util.image.RFMImageManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * This class act like an anagement layer between the ad view and functional 
 * classes 
 * Application->RFMAdView->AdManager->RFMMediationManager Handles all the events 
 * generated from RFMAdView and do cleanup when application finishes
 */
public class AdManager implements AdResponseHandler {
    /**
     * Tag used for every log entry, and passed to the view's state-transition calls as the caller
     * name.
     */
    public static final String LOG_TAG = "AdManager";

    /**
     * Created lazily by getInstance. Volatile so that the double-checked locking there publishes a
     * fully built object to other threads.
     */
    private static volatile AdManager instance = null;

    /**
     * Mediation managers keyed by the view's hashCode. addAdManager, getUIManager and removeAdView
     * all derive the key the same way, and processAdResponse's adIdentify must carry that same
     * value to find its manager. Single-entry reads and writes synchronize on this array.
     */
    private volatile SparseArray<RFMMediationManager> mediationManagers = new SparseArray<RFMMediationManager>(10);
    /**
     * Request tasks keyed the same way as mediationManagers. An entry is added only after a task
     * starts. It is removed when a response reaches a registered manager, or when all tasks are
     * closed.
     */
    private volatile SparseArray<AdRequestTask> requestTasks = new SparseArray<AdRequestTask>(10);

    /**
     * Start time of the most recent sendAdRequest, shared by all views. processAdResponse
     * subtracts it from the arrival time to get the latency it reports.
     */
    private long lastRequestTime = 0;

    /**
     * Actions accepted by handleAction. ADORIENTATION_CHANGE_ACTION has no case there, so it falls
     * to default and returns false.
     */
    protected enum AdAction {
        ADREQUEST_ACTION, ADDISPLAY_ACTION, ADORIENTATION_CHANGE_ACTION, ADRESET_ACTION, ADPOSITION_CHANGED_ACTION, SET_CONTEXT
    }

    /**
     * Private, so the single instance can only come from getInstance.
     */
    private AdManager() {
        mediationManagers = new SparseArray<RFMMediationManager>(10);
        requestTasks = new SparseArray<AdRequestTask>(10);
    }

    /**
     * The first, unlocked null check avoids taking the class lock after the instance exists. The
     * second check, inside the lock, stops two threads that both saw null from each creating an
     * instance.
     */
    protected static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized on the instance, so only one action runs at a time, and listener callbacks made
     * by the handlers run while this lock is held. Returns the handler's result. ADRESET_ACTION
     * and unhandled actions return false.
     */
    protected synchronized boolean handleAction(AdAction action, RFMAdView rfmAdView, HashMap<String, Object> actionparams) {
        boolean res = false;

        switch (action) {
            case ADREQUEST_ACTION:
                res = requestAd(rfmAdView);
                break;
            case ADDISPLAY_ACTION:
                res = displayAd2(rfmAdView);
                break;
            case ADRESET_ACTION:
                // Reset produces no result, so res stays false even though the reset ran.
                resetAdView(rfmAdView);
                break;
            case ADPOSITION_CHANGED_ACTION:
                res = handleAdPositionChanged(rfmAdView, actionparams);
                break;
            case SET_CONTEXT:
                res = setContext(rfmAdView);
                break;
            default:
                break;
        }

        return res;
    }

    /**
     * Returns null when the name is null or when the class cannot be found or loaded; failures are
     * only logged at verbose level. The cast is unchecked, so a class that is not an RFMAdRequest
     * subtype is not rejected here.
     */
    private Class<? extends RFMAdRequest> loadRequestClass(String strRequestClassName) {
        Class<? extends RFMAdRequest> class1 = null;

        if (null != strRequestClassName) {
            try {
                class1 = (Class<? extends RFMAdRequest>) Class.forName(strRequestClassName);
            } catch (NoClassDefFoundError e) {
                if (RFMLog.canLogVerbose()) {
                    Map<String, String> ht = new WeakHashMap<String, String>();
                    ht.put("type", "custom request");
                    ht.put("desc", "Custom Ad Request is not available");
                    RFMLog.formatLog(LOG_TAG, "adRequestStatus", ht, 5);
                }
            } catch (ClassNotFoundException e) {
                if (RFMLog.canLogVerbose()) {
                    RFMLog.v(LOG_TAG, "adRequestStatus", "Custom Ad Request is not available");
                }
            } catch (Exception ex) {
                if (RFMLog.canLogVerbose()) {
                    ex.printStackTrace();
                }
            }
        }

        return class1;
    }

    /**
     * This function creates the ad request and send it to RFM server
     * 
     * @param rfmAdView
     * @return
     */
    private boolean requestAd(RFMAdView rfmAdView) {
        // Checks run in a fixed order. First a busy view is rejected, then a missing request. A
        // custom request then bypasses the server, publisher and app id checks, and only after
        // those is the network tested. Each rejection calls onAdRequested with false and returns
        // false.
        if (rfmAdView == null) {
            return false;
        }

        boolean res = false;

        RFMAdRequest adRequest = rfmAdView.getAdRequest();
        RFMAdViewListener rfmAdViewListener = rfmAdView.getRFMAdViewListener();
        // A view that is waiting for a response, showing its landing view or resized is treated as
        // busy. Its request is denied before any manager is registered, so its current manager
        // stays in place.
        if (rfmAdView.getAdStateRO().isAdInWaiting() || rfmAdView.getAdStateRO().isAdInLandingView()
            || rfmAdView.getAdStateRO().isAdResized()) {
            if (rfmAdViewListener != null) {
                rfmAdViewListener.onAdRequested(rfmAdView, "Ad Request Denied: Ad View is busy, ", false);
            }
        } else if (adRequest == null) {
            if (rfmAdViewListener != null) {
                rfmAdViewListener.onAdRequested(rfmAdView, "Ad Request Denied: Request information is missing", false);
            }
        } else {
            try {
                // The custom type is matched by comparing canonical class names
                // case-insensitively. Only that exact class qualifies; a subclass does not. On a
                // match, handleCustomAdRequest alone decides the result. If this lookup throws,
                // the request continues down the normal path.
                Class<? extends RFMAdRequest> customAdRequestClass = loadRequestClass("com.syrodex.sdk.extension.RFMCustomAdRequest");
                if ((customAdRequestClass != null) && (adRequest.getClass().getCanonicalName().equalsIgnoreCase(customAdRequestClass.getCanonicalName()))) {
                    /*
                     * The request is Custom Ad Request
                     */
                    return handleCustomAdRequest(rfmAdView);
                }
            } catch (Exception ex) {
                if (RFMLog.canLogVerbose()) {
                    RFMLog.v(LOG_TAG, "adRequestStatus", "SDK does not support Custom Ad Request");
                }
            }

            // Server name, publisher id and app id must all be non-null; empty strings pass this
            // check.
            if ((adRequest.getRFMServerName() != null) && (adRequest.getRFMPubId() != null) && (adRequest.getRFMAppId() != null)) {
                boolean networkAvailable = RFMUrlConnection.isNetworkAvailable(rfmAdView.getContext());
                if (!networkAvailable) {
                    if (RFMLog.canLogInfo()) {
                        Map<String, String> ht = new WeakHashMap<String, String>();
                        ht.put("type", "network error");
                        ht.put("desc", "network not available, device may be offline");
                        RFMLog.formatLog(LOG_TAG, "adRequestStatus", ht, 3);
                    }
                    if (rfmAdViewListener != null) {
                        String strStatusMsg = "Ad Request Denied:Network not available";
                        rfmAdViewListener.onAdRequested(rfmAdView, strStatusMsg, false);
                    }
                } else {
                    try {
                        // sendAdRequest catches failures from starting and storing the task
                        // itself. This catch covers exceptions thrown outside that block, such as
                        // while building the parameter list, and reports them to the listener as a
                        // denial.
                        res = sendAdRequest(rfmAdView);
                    } catch (Exception ex) {
                        if (RFMLog.canLogErr()) {
                            ex.printStackTrace();
                        }

                        if (rfmAdViewListener != null) {
                            String strStatusMsg = "Ad Request Denied: Failed to Request Ad";
                            rfmAdViewListener.onAdRequested(rfmAdView, strStatusMsg, false);
                        }
                    }
                }
            } else {
                if (rfmAdViewListener != null) {
                    String strStatusMsg = "Ad Request Denied: Set ServerName, Pub Id and App Id for RFM Ads";
                    rfmAdViewListener.onAdRequested(rfmAdView, strStatusMsg, false);
                }
            }
        }

        return res;
    }

    /**
     * This function creates the ad request and executes it in an AdRequestTask
     * 
     * @param rfmAdView
     * @return
     */
    private boolean sendAdRequest(RFMAdView rfmAdView) {
        // The manager is registered before the task starts. This guarantees processAdResponse
        // finds it under the same key when the task reports back.
        boolean res = false;

        // addAdManager returns the int hashCode, widened here to long. storeRequestTask and
        // getUIManager cast it back to int for the SparseArray keys.
        long adIdentify = addAdManager(rfmAdView);
        RFMAdRequest adRequest = rfmAdView.getAdRequest();
        String serverName = adRequest.getRFMServerName();
        List formparams = adRequest.createRFMRequestParamsList(rfmAdView.getContext(), rfmAdView.isCacheableAd());

        // Recorded just before execution, so the latency measured in processAdResponse also covers
        // task start-up.
        lastRequestTime = System.currentTimeMillis();
        // The context is passed inside a WeakReference, so the pending task holds no strong
        // reference to it.
        AdRequestTask tsk = new AdRequestTask(AdManager.this, rfmAdView.getUserAgent(), new WeakReference<>(rfmAdView.getContext()), adIdentify);
        try {
            // From API 11 onward, AsyncTask.execute runs tasks one after another. Naming
            // THREAD_POOL_EXECUTOR lets requests from several views run in parallel. The endpoint
            // is the server name with "ad_request" appended directly; no separator is added.
            if (Build.VERSION.SDK_INT < 11) {
                tsk.execute(serverName + "ad_request", formparams);
            } else {
                tsk.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, serverName + "ad_request", formparams);
            }

            // Stored only after execution has started. If execute throws, no task entry is kept,
            // while the manager added above stays registered.
            storeRequestTask(tsk, rfmAdView.hashCode());
            res = true;
        } catch (Exception ex) {
            if (RFMLog.canLogInfo()) {
                RFMLog.i(LOG_TAG, "adRequest", "Failed to request Ad, " + ex.toString());
            }
        }

        // The state changes and the listener callback happen only when the task started. The view
        // is first returned to init, then moved to the banner or interstitial request state
        // according to the request's interstitial flag.
        if (res) {
            rfmAdView.resetAdStateToInit(LOG_TAG);
            if (!adRequest.isAdInterstitial()) {
                rfmAdView.changeStateToNew(AdState.AdViewState.BANNER_REQ, LOG_TAG);
            } else {
                rfmAdView.changeStateToNew(AdState.AdViewState.INTERSTITIAL_REQ, LOG_TAG);
            }

            RFMAdViewListener rfmAdViewListener = rfmAdView.getRFMAdViewListener();
            if (rfmAdViewListener != null) {
                // Ad issue data for the request is collected only when a listener is set, because
                // this check is nested inside the listener check.
                if (rfmAdView.isAdIssueReportEnabled()) {
                    rfmAdView.collectAdIssueData(AdIssueManager.REPORT_TYPE.RFM_SDK_REQ, adRequest.getDebugUrl());
                }

                if (RFMLog.canLogInfo()) {
                    RFMLog.i(LOG_TAG, "adRequestStatus", "Requesting ad from RFM ...");
                }
                rfmAdViewListener.onAdRequested(rfmAdView, adRequest.getDebugUrl(), true);
            }
        }
        return res;
    }

    /**
     * This function processes all the Ad Requests of Custom Request type
     * 
     * @param rfmAdView
     * @return
     */
    private boolean handleCustomAdRequest(RFMAdView rfmAdView) {
        // The view enters its request state and the listener is told before the custom request is
        // performed. The result stays true unless an exception is thrown, even if the custom class
        // cannot be loaded. performRequest receives the view's hashCode, which is the key
        // processAdResponse uses to find the manager.
        if (rfmAdView == null) {
            return false;
        }

        boolean res = true;
        if (RFMLog.canLogVerbose()) {
            RFMLog.v(LOG_TAG, "adRequest", "Handle Custom Ad Request");
        }

        try {
            long adIdentify = addAdManager(rfmAdView);
            RFMAdRequest adRequest = rfmAdView.getAdRequest();
            rfmAdView.resetAdStateToInit(LOG_TAG);
            if (!adRequest.isAdInterstitial()) {
                rfmAdView.changeStateToNew(AdState.AdViewState.BANNER_REQ, LOG_TAG);
            } else {
                rfmAdView.changeStateToNew(AdState.AdViewState.INTERSTITIAL_REQ, LOG_TAG);
            }

            RFMAdViewListener rfmAdViewListener = rfmAdView.getRFMAdViewListener();
            if (rfmAdViewListener != null) {
                // Java monitors are re-entrant, so this succeeds immediately on the thread that
                // already holds the instance lock through handleAction.
                synchronized (AdManager.this) {
                    rfmAdViewListener.onAdRequested(rfmAdView, null, true);
                }
            }

            // The custom class is looked up again. performRequest is called only if the class is
            // present; otherwise the view is left in its request state.
            Class<? extends RFMAdRequest> customClass = loadRequestClass("com.syrodex.sdk.extension.RFMCustomAdRequest");
            if (customClass != null) {
                adRequest.performRequest(AdManager.this, (int) adIdentify);
            }
        } catch (Exception ex) {
            res = false;
            if (RFMLog.canLogErr()) {
                RFMLog.e(LOG_TAG, "adRequest", "Failed to handle Custom Ad Request, " + ex.toString());
            }
        }
        return res;
    }

    /**
     * This function handles the ad display
     * 
     * @param rfmAdView
     * @return
     */
    private boolean displayAd2(RFMAdView rfmAdView) {
        // Display goes only through a manager registered for this view. With no manager, or when
        // displayAd returns false, no state changes and false is returned. On success the view
        // moves to the interstitial or banner display state, chosen from its current state's
        // interstitial flag, and then the listener gets didDisplayAd.
        boolean res = false;

        if (rfmAdView != null) {
            AdUIManager adManager = getUIManager(rfmAdView.hashCode());
            res = adManager != null && adManager.displayAd();

            if (res) {
                if (rfmAdView.getAdStateRO().isAdInterstitial()) {
                    if (RFMLog.canLogInfo()) {
                        RFMLog.i(LOG_TAG, "adRequestStatus", "RFM Interstitial Ad displayed");
                    }
                    rfmAdView.changeStateToNew(AdState.AdViewState.INTERSTITIAL_DISP, LOG_TAG);
                } else {
                    if (RFMLog.canLogInfo()) {
                        RFMLog.i(LOG_TAG, "adRequestStatus", "RFM Banner Ad displayed");
                    }
                    rfmAdView.changeStateToNew(AdState.AdViewState.BANNER_DISP, LOG_TAG);
                }

                RFMAdViewListener rfmAdViewListener = rfmAdView.getRFMAdViewListener();
                if (rfmAdViewListener != null) {
                    rfmAdViewListener.didDisplayAd(rfmAdView);
                }
            }
        }
        return res;
    }

    /**
     * This method will reset the ad view and internal structres
     * 
     * @param rfmAdView
     */
    private void resetAdView(RFMAdView rfmAdView) {
        // The manager's views are reset while it is still registered. removeAdView then returns
        // the view to init and drops the entry. That step runs even when no manager exists.
        if (rfmAdView == null) {
            return;
        }

        AdUIManager adUIManager = getUIManager(rfmAdView.hashCode());
        if (adUIManager != null) {
            if (RFMLog.canLogVerbose()) {
                RFMLog.v(LOG_TAG, "cleanUp", "reset ad view");
            }
            adUIManager.resetAdViews();
        }

        removeAdView(rfmAdView);
    }

    /**
     * Passes the ad view's context to its UI manager
     */
    private boolean setContext(RFMAdView rfmAdView) {
        // Hands the view's context to its registered manager. Returns false when no manager
        // exists.
        if (rfmAdView == null) {
            return false;
        }

        boolean res = false;
        AdUIManager adUIManager = getUIManager(rfmAdView.hashCode());
        if (adUIManager != null) {
            adUIManager.setContext(rfmAdView.getmContext());
            res = true;
        }

        return res;
    }

    /**
     * Ad View position has been changed, handle it
     * 
     * @param rfmAdView
     * @param actionparams
     * @return
     */
    @SuppressWarnings("unchecked")
	private boolean handleAdPositionChanged(RFMAdView rfmAdView, HashMap<String, Object> actionparams) {
        // The new rectangle is read from the "AdPosition" key. A null map or a missing key returns
        // false, and a value of another type fails the cast and returns false. When no manager is
        // registered, the position is logged and false is returned.
        if (rfmAdView == null) {
            return false;
        }

        boolean res = false;
        if (actionparams != null && actionparams.containsKey("AdPosition")) {
            Rect adRect;
            try {
                adRect = (Rect) actionparams.get("AdPosition");
            } catch (Exception ex) {
                if (RFMLog.canLogErr()) {
                    RFMLog.e(LOG_TAG, "error", "Failed to handle ad position change request, " + ex.toString());
                }
                return false;
            }

            AdUIManager adManager = getUIManager(rfmAdView.hashCode());
            if (RFMLog.canLogVerbose()) {
                Map<String, String> ht = new WeakHashMap<String, String>();
                ht.put("type", "position change");
                ht.put("desc", "current::newRect.top:" + adRect.top + " newRect.left:" + adRect.left);
                RFMLog.formatLog(LOG_TAG, "adEvent", ht, 5);
            }
            if (adManager != null) {
                adManager.activityAdPositionChanged(adRect);
                res = true;
            }
        }

        return res;
    }

    /**
     * This function returns a UI manager instance based on ad identify
     * 
     * @param adIdentify
     * @return
     */
    private AdUIManager getUIManager(long adIdentify) {
        // The key is narrowed to int, so only the low 32 bits of adIdentify are used. Identifiers
        // produced here come from hashCode, so they fit. Returns null when nothing is registered
        // or the lookup throws.
        AdUIManager adUIManager = null;
        try {
            synchronized (mediationManagers) {
                if (RFMLog.canLogVerbose()) {
                    Map<String, String> ht = new WeakHashMap<String, String>();
                    ht.put("adidentify", Long.toString(adIdentify));
                    ht.put("count", Integer.toString(mediationManagers.size()));
                    ht.put("type", "manageads");
                    RFMLog.formatLog(LOG_TAG, "adRequestStatus", ht, 5);
                }
                adUIManager = mediationManagers.get((int) adIdentify);
            }
        } catch (Exception ex) {
            if (RFMLog.canLogVerbose()) {
                ex.printStackTrace();
            }
        }
        return adUIManager;
    }

    /**
     * This function will add Ad data to an internal list and return the correcsponding resource identify to the caller This identify helps in mapping between ads and requests, which user later mapping between ad view and ads
     * 
     * @param rfmAdView
     * @return
     */
    private int addAdManager(RFMAdView rfmAdView) {
        // Returns -1 for a null view. Otherwise the key is the view's hashCode. A repeat request
        // for the same view replaces the previously stored manager with a new one built from the
        // view's current listener and server name.
        if (rfmAdView == null) {
            return -1;
        }

        int res = rfmAdView.hashCode();

        RFMMediationManager rfmMgr = new RFMMediationManager(rfmAdView, rfmAdView.getRFMAdViewListener(), rfmAdView.getAdRequest().getRFMServerName());
        if (RFMLog.canLogVerbose()) {

            Map<String, String> ht = new WeakHashMap<String, String>();
            ht.put("adidentify", Long.toString(res));
            ht.put("count", Integer.toString(mediationManagers.size()));
            ht.put("desc", "Adding adds to list");
            ht.put("type", "manageads");
            RFMLog.formatLog(LOG_TAG, "adRequestStatus", ht, 5);
        }
        synchronized (mediationManagers) {
            mediationManagers.put(res, rfmMgr);
        }

        return res;
    }

    /**
     * This function will remove a particular Ad from internal list
     * 
     * @param rfmAdView
     * @return
     */
    private boolean removeAdView(RFMAdView rfmAdView) {
        // First returns the view to init if it is not already there, then removes its manager.
        // Each step catches its own exceptions, so a failed state reset does not prevent the
        // removal. Returns true once removal ran, even if no entry existed: removing an absent key
        // from a SparseArray does nothing.
        if (rfmAdView == null) {
            return false;
        }

        boolean res = false;
        int adIdentify = rfmAdView.hashCode();
        try {
            if (!rfmAdView.getAdStateRO().isAdInInit()) {
                rfmAdView.resetAdStateToInit(LOG_TAG);
            }
        } catch (Exception ex) {
            if (RFMLog.canLogVerbose()) {
                ex.printStackTrace();
            }

            if (RFMLog.canLogDebug()) {
                RFMLog.d(LOG_TAG, "cleanUp", "Failed to clean up Ad view " + ex.toString());
            }
        }

        try {
            synchronized (mediationManagers) {
                mediationManagers.remove(adIdentify);
                res = true;
            }
        } catch (Exception ex) {
            if (RFMLog.canLogVerbose()) {
                ex.printStackTrace();
            }

            if (RFMLog.canLogDebug()) {
                RFMLog.d(LOG_TAG, "cleanUp", "Failed to clean up Ads in SDK " + ex.toString());
            }
        }
        return res;
    }

    /**
     * store ad request task
     */
    private void storeRequestTask(AdRequestTask tsk, long adIdentify) {
        // Any task already stored under the same key is replaced.
        try {
            synchronized (requestTasks) {
                requestTasks.put((int) adIdentify, tsk);
            }
        } catch (Exception ex) {
            if (RFMLog.canLogErr()) {
                Map<String, String> ht = new WeakHashMap<String, String>();
                ht.put("error", ex.toString());
                ht.put("desc", "Failed to manage Ad request tasks");
                ht.put("type", "adrequesttask");
                RFMLog.formatLog(LOG_TAG, "error", ht, 1);
            }
        }
    }

    /**
     * close an ad request task
     */
    private void closeRequestTask(long adIdentify) {
        // Removes the entry first and then closes the task, unless the task was cancelled. Errors
        // are logged only. processAdResponse calls this for every response that found a registered
        // manager.
        try {
            synchronized (requestTasks) {
                AdRequestTask tsk = requestTasks.get((int) adIdentify);
                if (tsk != null) {
                    requestTasks.remove((int) adIdentify);
                    if (!tsk.isCancelled()) {
                        tsk.close();
                    }
                }
            }
        } catch (Exception ex) {
            if (RFMLog.canLogErr()) {
                Map<String, String> ht = new WeakHashMap<String, String>();
                ht.put("error", ex.toString());
                ht.put("desc", "Failed to close Ad request tasks");
                ht.put("type", "adrequesttask");
                RFMLog.formatLog(LOG_TAG, "error", ht, 1);
            }
        }
    }

    /**
     * close all ad request task
     */
    private void closeAllRequestTasks() {
        // Tasks are visited by index through keyAt and then fetched by that key. The array is
        // cleared in one step after the loop, so no entries shift while it is being walked. An
        // exception part way through skips the clear and is only logged.
        try {
            if (requestTasks.size() > 0) {
                for (int iCount = 0; iCount < requestTasks.size(); iCount++) {
                    int iId = requestTasks.keyAt(iCount);
                    AdRequestTask tsk = requestTasks.get(iId);
                    tsk.close();
                }
                requestTasks.clear();
            }
        } catch (Exception ex) {
            if (RFMLog.canLogErr()) {
                Map<String, String> ht = new WeakHashMap<String, String>();
                ht.put("error", ex.toString());
                ht.put("desc", "Failed to clean up all Ad request tasks");
                ht.put("type", "adrequesttask");
                RFMLog.formatLog(LOG_TAG, "error", ht, 1);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.syrodex.sdk.AdResponseHandler#processAdResponse(java.lang.String , long, java.lang.String)
     */
    @Override
    public void processAdResponse(String adResponse, long adIdentify, String strException) {
        // Handles the outcome of a request identified by adIdentify. When no manager is
        // registered, the response is only logged. Otherwise a non-empty strException means
        // failure: onAdFailed is called and the view's entry is removed. Any other result has its
        // parsing deferred to a ResponseRunnable. Either way the task entry is then closed.
        long responseTime = System.currentTimeMillis();
        // Example: a request sent at 5000 ms and answered at 5420 ms gives 420. Because
        // lastRequestTime is shared, a later request from another view moves the start point for
        // this measurement.
        long nwLatency = responseTime - lastRequestTime;
        // When info logging is on, only a short arrival line is written. The detailed timing entry
        // is written only when info is off and verbose is on.
        if (RFMLog.canLogInfo()) {
            if (RFMLog.canLogInfo()) {
                Map<String, String> ht = new WeakHashMap<String, String>();
                ht.put("desc", "RFM response received");
                RFMLog.formatLog(LOG_TAG, "adRequestStatus", ht, 4);
            }
        } else if (RFMLog.canLogVerbose()) {
            Map<String, String> ht = new WeakHashMap<String, String>();
            ht.put("adrequest", "RFM response received");
            ht.put("responsetime", Long.toString(responseTime));
            ht.put("nwlatency", Long.toString(nwLatency));
            RFMLog.formatLog(LOG_TAG, "error", ht, 5);
        }

        AdUIManager adUIManager = this.getUIManager(adIdentify);
        if (adUIManager == null) {
            if (RFMLog.canLogDebug()) {
                Map<String, String> ht = new WeakHashMap<String, String>();
                ht.put("desc", "Failed to handle ad response, UIManager is missing");
                RFMLog.formatLog(LOG_TAG, "adRequestStatus", ht, 4);
            }
        } else {
            if (adUIManager.getAdView() != null && adUIManager.getAdView().isAdIssueReportEnabled()) {
                adUIManager.getAdView().collectAdIssueData(AdIssueManager.REPORT_TYPE.RFM_SERVER_LATENCY, Long.toString(nwLatency));
            }

            // Null or empty exception text means success. Any non-empty text counts as failure,
            // even when a response body is present.
            if (strException != null && strException.length() > 0) {

                if (RFMLog.canLogErr()) {
                    Map<String, String> ht = new WeakHashMap<String, String>();
                    ht.put("error", strException);
                    ht.put("desc", "Failed to handle ad response");
                    ht.put("type", "adresponse");
                    RFMLog.formatLog(LOG_TAG, "error", ht, 1);
                }

                if (adUIManager.getAdView() != null && adUIManager.getAdView().getRFMAdViewListener() != null) {
                    adUIManager.getAdView().getRFMAdViewListener().onAdFailed(adUIManager.getAdView());
                }

                this.removeAdView(adUIManager.getAdView());
            } else {
                if (RFMLog.canLogVerbose() && adResponse != null) {
                    Map<String, String> ht = new WeakHashMap<String, String>();
                    ht.put("response", adResponse);
                    ht.put("type", "adresponse");
                    RFMLog.formatLog(LOG_TAG, "adRequestStatus", ht, 5);
                }

                try {
                    if (adUIManager.getAdView() != null && adUIManager.getAdView().isAdIssueReportEnabled()) {
                        adUIManager.getAdView().collectAdIssueData(AdIssueManager.REPORT_TYPE.REVV_RESP, adResponse);
                    }

                    // A Handler built without a Looper argument binds to the Looper of the thread
                    // running this code, so the runnable runs on that thread about 25 ms later. On
                    // a thread with no Looper the constructor throws, and the catch below treats
                    // that as a failed response.
                    Handler handler = new Handler();
                    ResponseRunnable respObj = new ResponseRunnable(adResponse, adUIManager);
                    handler.postDelayed(respObj, 25);

                } catch (Exception ex) {
                    if (RFMLog.canLogDebug()) {
                        Map<String, String> ht = new WeakHashMap<String, String>();
                        ht.put("error", ex.toString());
                        ht.put("desc", "failed to handle rfm server response");
                        ht.put("type", "adresponse");
                        RFMLog.formatLog(LOG_TAG, "error", ht, 4);
                    }

                    if (RFMLog.canLogVerbose()) {
                        ex.printStackTrace();
                    }

                    if (adUIManager.getAdView() != null && adUIManager.getAdView().getRFMAdViewListener() != null) {
                        adUIManager.getAdView().getRFMAdViewListener().onAdFailed(adUIManager.getAdView());
                    }

                    this.removeAdView(adUIManager.getAdView());
                }
            }

            // Runs after both success and failure once a manager was found. The parse posted above
            // may still be pending when the task entry is closed.
            closeRequestTask(adIdentify);
        }
    }

    /**
     * Runs on the Handler's thread. Non-empty text is parsed by parseAdResponses and the list goes
     * to the manager. Empty or null text is still passed on, as a one-element list holding null,
     * when the view has video content. Every other case counts as failure: the listener gets
     * onAdFailed and removeAdView drops the view's entry.
     */
    class ResponseRunnable implements Runnable {
        String adResponse = null;

        AdUIManager adUIManager = null;

        public ResponseRunnable(String adRes, AdUIManager adUi) {
            adResponse = adRes;
            adUIManager = adUi;
        }

        @Override
        public void run() {
            boolean isSuccessful = true;
            // A parsed list is handed over whatever its size; how an empty list is treated is left
            // to the manager.
            if (adResponse != null && adResponse.length() > 0) {
                List<AdResponse> adResList = AdResponse.parseAdResponses(adResponse);
                if (adUIManager != null) {
                    adUIManager.processAdResponse(adResList);
                } else {
                    isSuccessful = false;
                }
            } else if (adUIManager != null && adUIManager.getAdView().hasVideoContent()) {
                List<AdResponse> adResList = new ArrayList<AdResponse>(1);
                adResList.add(null);
                adUIManager.processAdResponse(adResList);
            } else {
                isSuccessful = false;
            }

            if (!isSuccessful) {
                if (RFMLog.canLogDebug()) {
                    Map<String, String> ht = new WeakHashMap<String, String>();
                    ht.put("desc", "no ads found for the given criteria");
                    ht.put("type", "adresponse");
                    RFMLog.formatLog(LOG_TAG, "adRequestStatus", ht, 4);
                }

                if (adUIManager.getAdView().getRFMAdViewListener() != null) {
                    adUIManager.getAdView().getRFMAdViewListener().onAdFailed(adUIManager.getAdView());
                }

                removeAdView(adUIManager.getAdView());
            }
        }

    }

    /**
     * Follows the same steps as ResponseRunnable, but parses with processJSONResponse and logs
     * failure as a plain debug line.
     */
    class AdResHandler implements Runnable {
        String adResponse = null;

        AdUIManager adUIManager = null;

        public AdResHandler(String adRes, AdUIManager adUi) {
            adResponse = adRes;
            adUIManager = adUi;
        }

        @Override
        public void run() {
            boolean isSuccessful = true;
            if (adResponse != null && adResponse.length() > 0) {
                List<AdResponse> adResList = AdResponse.processJSONResponse(adResponse);
                if (adUIManager != null) {
                    adUIManager.processAdResponse(adResList);
                } else {
                    isSuccessful = false;
                }
            } else if (adUIManager != null && adUIManager.getAdView().hasVideoContent()) {
                List<AdResponse> adResList = new ArrayList<AdResponse>(1);
                adResList.add(null);
                adUIManager.processAdResponse(adResList);
            } else {
                isSuccessful = false;
            }

            if (!isSuccessful) {
                if (RFMLog.canLogDebug()) {
                    RFMLog.d(LOG_TAG, "adresponse", "No ads found for the given criteria");
                }

                if (adUIManager.getAdView().getRFMAdViewListener() != null) {
                    adUIManager.getAdView().getRFMAdViewListener().onAdFailed(adUIManager.getAdView());
                }

                removeAdView(adUIManager.getAdView());
            }
        }

    }

    /**
     * Removes all the ads
     */
    private void removeAllAds() {
        // Resets every registered manager's views and clears the manager array, then closes all
        // request tasks and clears the shared image cache. An exception in the first loop skips
        // clearing the manager array, but the task and image cleanup below still run.
        if (RFMLog.canLogDebug()) {
            RFMLog.d(LOG_TAG, "cleanUp", "Clearing all Ads from SDK");
        }

        try {
            if (mediationManagers.size() > 0) {
                // Walks by index and then fetches by key, so clearing only after the loop keeps
                // the indices stable.
                for (int iCount = 0; iCount < mediationManagers.size(); iCount++) {
                    int iId = mediationManagers.keyAt(iCount);
                    AdUIManager adui = mediationManagers.get(iId);
                    adui.resetAdViews();
                }

                mediationManagers.clear();
            }
        } catch (Exception ex) {
            if (RFMLog.canLogErr()) {
                RFMLog.e(LOG_TAG, "cleanUp", "Failed to clean up ads " + ex.toString());
            }
        }

        closeAllRequestTasks();

        RFMImageManager.clear();
    }

    /**
     * Clears all ads held by the SDK.
     */
    protected synchronized void clearAllAds() {
        // Synchronized on the instance, so it cannot interleave with handleAction. The work is
        // delegated to the singleton held in instance.
        if (instance != null) {
            instance.removeAllAds();
        }
    }

}
