package com.dsi.ant.channel.ipc;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.dsi.ant.channel.AdapterInfo;
import com.dsi.ant.channel.Capabilities;
import com.dsi.ant.channel.NetworkKey;

/**
 * The channel pool of the ANT radio service. A null result means no channel was acquired, and
 * the ChannelNotAvailableException is in the error bundle under "error".
 */
public interface IAntChannelProviderCommunicator
{
   IAntChannelCommunicator acquireChannel(Context context, int whichNetwork, Capabilities requiredCapabilities,
         Capabilities desiredCapabilities, Bundle error) throws RemoteException;

   IAntChannelCommunicator acquireChannelOnPrivateNetwork(Context context, NetworkKey privateNetworkKey,
         Capabilities requiredCapabilities, Capabilities desiredCapabilities, Bundle error) throws RemoteException;

   IAntChannelCommunicator acquireChannelFromAdapter(Context context, AdapterInfo adapterInfo, int whichNetwork,
         Bundle error) throws RemoteException;

   IAntChannelCommunicator acquireChannelOnPrivateNetworkFromAdapter(Context context, AdapterInfo adapterInfo,
         NetworkKey privateNetworkKey, Bundle error) throws RemoteException;

   int getNumChannelsAvailable(Capabilities requiredCapabilities) throws RemoteException;

   boolean isLegacyInterfaceInUse() throws RemoteException;
}
