/*
 * Progress screen shown while shoes connect; its texts switch once a connection state change
 * reports connecting or connected. It listens on the event bus only between onStartSafe and
 * onStopSafe. State changes posted while it is stopped are not delivered, and the screen keeps its
 * earlier text.
 */
package com.velvadex.android.activity.device.atlas;

import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.android.R;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.event.type.DeviceStateConnectionChangedEvent;
import com.velvadex.android.ui.widget.TextView;
import com.squareup.otto.Subscribe;
import com.ua.zenvenix.premium.user.UserManager;

import javax.inject.Inject;

public class AtlasConnectingFragment extends BaseFragment
{
    /**
     * Bound in onCreateViewSafe, which runs before onStartSafe registers for events, so the
     * handler finds them set.
     */
    private TextView textHeader;
    private TextView textBody;

    @Inject
    UserManager userManager;

    @Override
    public String getAnalyticsKey()
    {
        return "atlas_connect_in_progress";
    }

    /**
     * Interface to inject data, listen for events, and events with the container of the fragment
     */
    public interface BinderProvider
    {
        Binder createBinder(AtlasConnectingFragment fragment);

    }

    /**
     * Binder declares no methods, and this class never requests one.
     */
    public interface Binder
    {
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_atlas_connecting, container, false);

        textHeader = (TextView) view.findViewById(R.id.text_header);
        textBody = (TextView) view.findViewById(R.id.text_body);

        return view;
    }

    @Override
    public void onStartSafe()
    {
        eventBus.register(this);
    }

    @Override
    public void onStopSafe()
    {
        eventBus.unregister(this);
    }

    @Subscribe
    public void onDeviceStateConnectionChangedEvent(DeviceStateConnectionChangedEvent event)
    {
        // Other statuses leave the text unchanged, so once switched the text never reverts.
        if (event.getStatus() == BluetoothGatt.STATE_CONNECTED || event.getStatus() == BluetoothGatt.STATE_CONNECTING)
        {
            showFoundAndConnecting();
        }
    }

    private void showFoundAndConnecting()
    {
        textHeader.setText(R.string.shoefound);
        textBody.setText(R.string.connecting_atlas_text);

    }

}
