/*
 * Static screen for connecting with multiple shoes. It inflates one layout, adds no listeners, and
 * stays registered with the event bus from onStartSafe until onStopSafe.
 */
package com.velvadex.android.activity.device.atlas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.android.R;
import com.velvadex.android.config.BaseFragment;
import com.ua.zenvenix.premium.user.UserManager;

import javax.inject.Inject;

/**
 * GUI to accompany connect to an atlas device.
 */
public class AtlasConnectingMultipleShoesFragment extends BaseFragment
{
    @Inject
    UserManager userManager;

    @Override
    public String getAnalyticsKey()
    {
        return null;
    }

    /**
     * Interface to inject data, listen for events, and events with the container of the fragment
     */
    public interface BinderProvider
    {
        Binder createBinder(AtlasConnectingFragment fragment);

    }

    public interface Binder
    {
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_atlas_multiple_connect, container, false);

        return view;
    }

    @Override
    public void onStartSafe()
    {
        // Paired with the unregister in onStopSafe, so the fragment is off the bus whenever it is
        // stopped.
        eventBus.register(this);
    }

    @Override
    public void onStopSafe()
    {
        eventBus.unregister(this);
    }
}
