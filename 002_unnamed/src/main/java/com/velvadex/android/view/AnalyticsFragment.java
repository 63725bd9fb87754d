/*
 * Fragment base whose onStart reports the subclass's analytics key over the application-wide
 * connection, skipping a null key; the two ambient methods are empty hooks that RecordActivity
 * calls on added column fragments when ambient mode changes.
 */
package com.velvadex.android.view;

import android.app.Fragment;

import com.velvadex.android.WearApplication;
import com.velvadex.android.remote.WearConnection;
import com.velvadex.android.remote.transport.ClientMessageTO;

/**
 * Most basic fragment type, simply sends an AnalyticsKey on start
 */
public abstract class AnalyticsFragment extends Fragment {
    private WearConnection remoteService;

    public AnalyticsFragment(){
        super();
        remoteService = WearApplication.remoteService;
    }

    public abstract ClientMessageTO.AnalyticsKey getAnalyticsKey();

    @Override
    public void onStart(){
        super.onStart();
        if(getAnalyticsKey() != null) {
            remoteService.sendAnalytics(getAnalyticsKey());
        }
    }

    public void enterAmbientMode(){}

    public void exitAmbientMode(){}
}
