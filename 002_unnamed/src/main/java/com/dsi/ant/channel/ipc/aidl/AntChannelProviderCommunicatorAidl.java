/*
 * Adapts the service's provider binder to the channel-provider communicator. Plain acquisitions
 * and the availability queries forward straight to the matching AIDL methods. Adapter-specific
 * acquisitions pack their arguments into a Bundle under the KEY_ constants and send it through the
 * provider's generic handleMessage, with the command code as Message.what. Every channel interface
 * that comes back is wrapped in AntChannelCommunicatorAidl, and a null channel stays null for the
 * caller.
 */
package com.dsi.ant.channel.ipc.aidl;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.dsi.ant.channel.AdapterInfo;
import com.dsi.ant.channel.Capabilities;
import com.dsi.ant.channel.NetworkKey;
import com.dsi.ant.channel.ipc.IAntChannelCommunicator;
import com.dsi.ant.channel.ipc.IAntChannelProviderCommunicator;

import java.util.ArrayList;

/**
 * The channel pool over the service's AIDL interface. Acquiring from a given adapter goes through
 * the generic message call; the acquired channel's binder comes back in the result.
 */
public class AntChannelProviderCommunicatorAidl implements IAntChannelProviderCommunicator
{
   /**
    * Bundle keys under which the adapter acquisitions store the adapter info, the network number
    * and the raw private network key.
    */
   public static final String KEY_ADAPTER_INFO = "com.dsi.ant.channel.data.adapterinfo";
   public static final String KEY_NETWORK = "com.dsi.ant.channel.data.network";
   public static final String KEY_NETWORK_KEY = "com.dsi.ant.channel.data.networkkey";

   /**
    * The explicit code, not the ordinal, goes out as Message.what, so reordering the constants
    * leaves the protocol unchanged but changing a number does not.
    */
   enum ProviderCommand
   {
      ACQUIRE_CHANNEL_FROM_ADAPTER(1),
      ACQUIRE_CHANNEL_KEY_FROM_ADAPTER(2);

      private final int code;

      private ProviderCommand(int code)
      {
         this.code = code;
      }
   }

   private final IAntChannelProviderAidl provider;

   public AntChannelProviderCommunicatorAidl(IBinder service)
   {
      // asInterface gives back either the in-process provider object or a binder proxy, and every
      // later call goes through it.
      provider = IAntChannelProviderAidl.Stub.asInterface(service);
   }

   private static IAntChannelCommunicator wrap(IAntChannelAidl channel)
   {
      // Passing null through lets callers tell that no channel was granted, instead of receiving a
      // wrapper around nothing.
      return channel == null ? null : new AntChannelCommunicatorAidl(channel);
   }

   @Override
   public IAntChannelCommunicator acquireChannel(Context context, int whichNetwork, Capabilities requiredCapabilities,
         Capabilities desiredCapabilities, Bundle error) throws RemoteException
   {
      return wrap(provider.acquireChannel(whichNetwork, requiredCapabilities, desiredCapabilities, error));
   }

   @Override
   public IAntChannelCommunicator acquireChannelOnPrivateNetwork(Context context, NetworkKey privateNetworkKey,
         Capabilities requiredCapabilities, Capabilities desiredCapabilities, Bundle error) throws RemoteException
   {
      // Only the raw key bytes cross the binder, so privateNetworkKey must be non-null; otherwise
      // a NullPointerException is thrown before any IPC happens.
      return wrap(provider.acquireChannelKey(privateNetworkKey.getRawNetworkKey(), requiredCapabilities, desiredCapabilities, error));
   }

   @Override
   public IAntChannelCommunicator acquireChannelFromAdapter(Context context, AdapterInfo adapterInfo, int whichNetwork,
         Bundle error) throws RemoteException
   {
      Bundle data = new Bundle();
      // The adapter info travels as a Parcelable inside the Bundle, next to the network number.
      data.putParcelable(KEY_ADAPTER_INFO, adapterInfo);
      data.putInt(KEY_NETWORK, whichNetwork);
      return acquireFromAdapter(ProviderCommand.ACQUIRE_CHANNEL_FROM_ADAPTER, data, error);
   }

   @Override
   public IAntChannelCommunicator acquireChannelOnPrivateNetworkFromAdapter(Context context, AdapterInfo adapterInfo,
         NetworkKey privateNetworkKey, Bundle error) throws RemoteException
   {
      Bundle data = new Bundle();
      data.putParcelable(KEY_ADAPTER_INFO, adapterInfo);
      // The key goes in as its raw byte array rather than as a NetworkKey object.
      data.putByteArray(KEY_NETWORK_KEY, privateNetworkKey.getRawNetworkKey());
      return acquireFromAdapter(ProviderCommand.ACQUIRE_CHANNEL_KEY_FROM_ADAPTER, data, error);
   }

   private IAntChannelCommunicator acquireFromAdapter(ProviderCommand command, Bundle data, Bundle error) throws RemoteException
   {
      // The Message comes from the global pool and is recycled as soon as handleMessage returns,
      // so an in-process provider must not keep a reference to it.
      Message message = Message.obtain();
      message.what = command.code;
      message.setData(data);
      AntIpcResult result = provider.handleMessage(message, error);
      message.recycle();
      // A null result and an empty binder list both mean no channel was acquired. Only the first
      // binder is used: a result holding [b0, b1] yields a channel wrapping b0.
      ArrayList<IBinder> binders = result == null ? null : result.getBindersReturned();
      if (binders == null || binders.isEmpty())
      {
         return null;
      }
      return wrap(IAntChannelAidl.Stub.asInterface(binders.get(0)));
   }

   @Override
   public int getNumChannelsAvailable(Capabilities requiredCapabilities) throws RemoteException
   {
      // The count comes straight from the service for these capabilities, and nothing is cached
      // here.
      return provider.getNumChannelsAvailable(requiredCapabilities);
   }

   @Override
   public boolean isLegacyInterfaceInUse() throws RemoteException
   {
      return provider.isLegacyInterfaceInUse();
   }
}
