package com.dsi.ant.channel;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.dsi.ant.channel.ipc.IAntChannelCommunicator;
import com.dsi.ant.channel.ipc.IAntChannelProviderCommunicator;
import com.dsi.ant.channel.ipc.aidl.AntChannelProviderCommunicatorAidl;

/**
 * Provides access to a shared pool of ANT Channels.
 */
public final class AntChannelProvider
{
    private static final String TAG = AntChannelProvider.class.getSimpleName();
    
    /** Intent action for Channel availability broadcast */
    public static final String ACTION_CHANNEL_PROVIDER_STATE_CHANGED = "com.dsi.ant.intent.action.CHANNEL_PROVIDER_STATE_CHANGED";
    /** The number of channels currently available */
    public static final String NUM_CHANNELS_AVAILABLE = "com.dsi.ant.intent.extra.CHANNEL_PROVIDER_NUM_CHANNELS_AVAILABLE";
    /** New channels became available */
    public static final String NEW_CHANNELS_AVAILABLE = "com.dsi.ant.intent.extra.CHANNEL_PROVIDER_NEW_CHANNELS_AVAILABLE";
    /** The legacy ANT interface is in use */
    public static final String LEGACY_INTERFACE_IN_USE = "com.dsi.ant.intent.extra.CHANNEL_PROVIDER_LEGACY_INTERFACE_IN_USE";
    
    private final IAntChannelProviderCommunicator providerCommunicator;
    
    /**
     * Create this Android Binder enabled communication class
     * @param service the IBinder object representing the service
     */
    public AntChannelProvider(IBinder service)
    {
        // Every acquired channel is built on this communicator, so all channel traffic goes
        // through the binder given here.
        providerCommunicator = new AntChannelProviderCommunicatorAidl(service);
        // A constructor result is never null, so this check cannot fire; a binder that is not an
        // ANT channel pool is not caught here.
        if (providerCommunicator == null)
        {
            throw new IllegalArgumentException("The given service does not seem to be an ANT channel pool.");
        }
    }
    
    /**
     * Acquires any free channel that supports the given predefined network.
     * @param context The context to access other applications through
     * @param predefinedNetwork The network frequency to acquire for this Channel
     * @return the Channel acquired from the ANT service
     * @throws IllegalArgumentException If predefined network is PredefinedNetwork.INVALID
     * @throws RemoteException if there is failure in the service
     * @throws ChannelNotAvailableException if no Channel is available
     */
    public AntChannel acquireChannel(Context context, PredefinedNetwork predefinedNetwork) throws ChannelNotAvailableException, RemoteException
    {
        return acquireChannel(context, predefinedNetwork, null, null);
    }
    
    /**
     * Acquires any free channel that supports the given predefined network and also has all given required capabilities.
     * @param context The context to access other applications through
     * @param predefinedNetwork The network frequency to acquire for this Channel
     * @param requiredCapabilities capabilities which are necessary for this channel request
     * @return the Channel acquired from the ANT service
     * @throws RemoteException if there is failure in the service
     * @throws ChannelNotAvailableException if no Channel is available
     */
    public AntChannel acquireChannel(Context context, PredefinedNetwork predefinedNetwork, Capabilities requiredCapabilities) throws ChannelNotAvailableException, RemoteException
    {
        return acquireChannel(context, predefinedNetwork, requiredCapabilities, null);
    }
    
    /**
     * Acquires any free channel that supports the given predefined network and also has all given required capabilities.
     * @param context The context to access other applications through
     * @param predefinedNetwork The network frequency to acquire for this Channel
     * @param requiredCapabilities Capabilities that are required for the channel to have.
     * @param desiredCaps Capabilities that are favored for the channel to have.
     * @return the Channel acquired from the ANT service
     * @throws RemoteException if there is failure in the service
     * @throws ChannelNotAvailableException if no Channel is available
     */
    public AntChannel acquireChannel(Context context, PredefinedNetwork predefinedNetwork, Capabilities requiredCapabilities, Capabilities desiredCaps) throws ChannelNotAvailableException, RemoteException
    {
        // Rejected before any service call, so an INVALID request never reaches the service and no
        // Bundle is built.
        if (PredefinedNetwork.INVALID == predefinedNetwork)
        {
            throw new IllegalArgumentException("Invalid predefined network requested");
        }
        
        // Out-parameter filled by the service: when acquisition fails it carries the
        // ChannelNotAvailableException under the key "error".
        Bundle userInfo = new Bundle();
        // The service receives the raw network value rather than the enum.
        IAntChannelCommunicator channelCommunicator = providerCommunicator.acquireChannel(context, predefinedNetwork.getRawValue(), requiredCapabilities, desiredCaps, userInfo);
        
        // A null communicator is the only failure signal from the service; the reason is read from
        // userInfo instead.
        if (channelCommunicator == null)
        {
            // acquisition did not return anything, so exception should be here
            userInfo.setClassLoader(ChannelNotAvailableException.class.getClassLoader());
            // The class loader must be set first so the parcelled exception can be unmarshalled
            // into this class. If the service did not put "error", getParcelable yields null, and
            // throwing null raises a NullPointerException.
            throw (ChannelNotAvailableException)userInfo.getParcelable("error");
        }
        
        // Every acquire path wraps the communicator and then resets event buffering before
        // returning, so callers always start from the default buffer settings.
        AntChannel channel = new AntChannel(channelCommunicator);
        resetEventBuffer(channel);
        return channel;
    }
    
    /**
     * Acquires a free channel that uses the specified network key
     * @param context The context to access other applications through
     * @param privateNetworkKey The private network key to acquire this Channel on
     * @return the Channel acquired from the ANT service
     * @throws RemoteException if there is failure in the service
     * @throws ChannelNotAvailableException if no Channel is available
     * @throws UnsupportedFeatureException if the requested feature is not supported
     */
    public AntChannel acquireChannelOnPrivateNetwork(Context context, NetworkKey privateNetworkKey) throws RemoteException, ChannelNotAvailableException, UnsupportedFeatureException
    {
        return acquireChannelOnPrivateNetwork(context, privateNetworkKey, null, null);
    }
    
    /**
     * Acquires a free channel that uses the specified network key.
     * @param context The context to access other applications through
     * @param privateNetworkKey The private network key to acquire this Channel on
     * @param capabilitiesRequested Capabilities that are required for the channel to have
     * @return the Channel acquired from the ANT service
     * @throws RemoteException if there is failure in the service
     * @throws ChannelNotAvailableException if no Channel is available
     * @throws UnsupportedFeatureException if the requested feature is not supported
     */
    public AntChannel acquireChannelOnPrivateNetwork(Context context, NetworkKey privateNetworkKey, Capabilities capabilitiesRequested) throws RemoteException, ChannelNotAvailableException, UnsupportedFeatureException
    {
        return acquireChannelOnPrivateNetwork(context, privateNetworkKey, capabilitiesRequested, null);
    }
    
    /**
     * Acquires a free channel that uses the specified network key.
     * @param context The context to access other applications through
     * @param privateNetworkKey The private network key to acquire this Channel on
     * @param capabilitiesRequested Capabilities that are required for the channel to have
     * @param capabilitiesFavored Capabilities that are favored for this channel to have
     * @return the Channel acquired from the ANT service
     * @throws RemoteException if there is failure in the service
     * @throws ChannelNotAvailableException if no Channel is available
     * @throws UnsupportedFeatureException if the requested feature is not supported
     */
    public AntChannel acquireChannelOnPrivateNetwork(Context context, NetworkKey privateNetworkKey, Capabilities capabilitiesRequested, Capabilities capabilitiesFavored) throws RemoteException, ChannelNotAvailableException, UnsupportedFeatureException
    {
        // Same out-parameter contract as the predefined-network path: on failure the exception is
        // under "error". The key is passed through without a null check here.
        Bundle userInfo = new Bundle();
        IAntChannelCommunicator channelCommunicator = providerCommunicator.acquireChannelOnPrivateNetwork(context, privateNetworkKey, capabilitiesRequested, capabilitiesFavored, userInfo);

        // Null means not acquired; the service-supplied exception is rethrown unchanged.
        if (channelCommunicator == null)
        {
            // acquisition did not return anything, so exception should be here
            userInfo.setClassLoader(ChannelNotAvailableException.class.getClassLoader());
            throw (ChannelNotAvailableException)userInfo.getParcelable("error");
        }
        
        AntChannel channel = new AntChannel(channelCommunicator);
        resetEventBuffer(channel);
        return channel;
    }
    
    /**
     * Acquires any free channel local to the specified adapter that supports the given predefined network.
     * @param context The context to access other applications through
     * @param adapterInfo AdapterInfo obtained from AntAdapterManager
     * @param predefinedNetwork The predefined ANT Network with the correct frequency to acquire for this Channel
     * @return the Channel acquired from the ANT service
     * @throws RemoteException if there is failure in the service
     * @throws ChannelNotAvailableException if no Channel is available
     * @throws UnsupportedFeatureException if the requested feature is not supported
     * @throws IllegalArgumentException If predefined network is PredefinedNetwork.INVALID
     */
    public AntChannel acquireChannelFromAdapter(Context context,
            AdapterInfo adapterInfo, PredefinedNetwork predefinedNetwork)
            throws ChannelNotAvailableException, RemoteException,
            UnsupportedFeatureException
    {
        // Same INVALID guard as acquireChannel, checked before the adapter is contacted.
        if (PredefinedNetwork.INVALID == predefinedNetwork)
        {
            throw new IllegalArgumentException("Invalid predefined network requested");
        }
        
        Bundle userInfo = new Bundle();
        // Unlike acquireChannel, this overload passes no required or desired capabilities, so only
        // the adapter and network constrain the choice.
        IAntChannelCommunicator channelCommunicator = providerCommunicator.acquireChannelFromAdapter(
                context, adapterInfo, predefinedNetwork.getRawValue(), userInfo);
        
        if (channelCommunicator == null)
        {
            // channel acquisition returned null and there should be a populated error in the user info
            userInfo.setClassLoader(ChannelNotAvailableException.class.getClassLoader());
            throw (ChannelNotAvailableException)userInfo.getParcelable("error");
        }
        AntChannel channel = new AntChannel(channelCommunicator);
        resetEventBuffer(channel);
        return channel;
    }
    
    /**
     * Acquires any free channel local to the specified adapter that uses the specified network key.
     * @param context The context to access other applications through
     * @param adapterInfo AdapterInfo obtained from AntAdapterManager
     * @param privateNetworkKey The private network key to acquire this Channel on
     * @return the Channel acquired from the ANT service
     * @throws RemoteException if there is failure in the service
     * @throws ChannelNotAvailableException if no Channel is available
     * @throws UnsupportedFeatureException if the requested feature is not supported
     */
    public AntChannel acquireChannelOnPrivateNetworkFromAdapter(
            Context context, AdapterInfo adapterInfo,
            NetworkKey privateNetworkKey) throws ChannelNotAvailableException,
            RemoteException, UnsupportedFeatureException
    {
        Bundle userInfo = new Bundle();
        // No capability filters are passed; the adapter and key alone select the channel.
        IAntChannelCommunicator channelCommunicator = providerCommunicator
                .acquireChannelOnPrivateNetworkFromAdapter(context, adapterInfo,
                        privateNetworkKey, userInfo);
        
        if (channelCommunicator == null)
        {
            // channel acquisition returned null and there should be a populated error in the user info
            userInfo.setClassLoader(ChannelNotAvailableException.class.getClassLoader());
            throw (ChannelNotAvailableException)userInfo.getParcelable("error");
        }
        AntChannel channel = new AntChannel(channelCommunicator);
        resetEventBuffer(channel);
        return channel;
    }

    /**
     * Puts the event buffer back to its default for channels that support buffering, so settings
     * left by an earlier holder of the channel do not carry over. Channels without buffering are
     * skipped, and no command is sent to them.
     */
    private static void resetEventBuffer(AntChannel channel) throws RemoteException
    {
        // getCapabilities is a remote call, so a RemoteException here propagates and the acquire
        // call fails.
        if (channel.getCapabilities().hasEventBuffering())
        {
            try
            {
                // Only AntCommandFailedException is swallowed; a RemoteException still aborts the
                // acquisition.
                channel.setEventBufferToDefault();
            }
            catch (AntCommandFailedException swallow) 
            {
                // If this fails, the user should still be able to acquire the channel.
            }
        }
    }
    
    /**
     * @param requiredCapabilites Channel capabilities used to filter the number of channels returned
     * @return The number of channels available in this pool matching the given capabilities
     * @throws RemoteException if the service call fails
     */
    public int getNumChannelsAvailable(Capabilities requiredCapabilites) throws RemoteException
    {
        // Passing null applies no capability filter, which is how the no-argument overload counts
        // every free channel.
        return providerCommunicator.getNumChannelsAvailable(requiredCapabilites);
    }
    
    /**
     * @return The number of channels available in this pool
     * @throws RemoteException if the service call fails
     */
    public int getNumChannelsAvailable() throws RemoteException
    {
        return getNumChannelsAvailable(null);
    }
    
    /**
     * @return the current status of the ANT legacy interface
     */
    public boolean isLegacyInterfaceInUse() throws RemoteException
    {
        return providerCommunicator.isLegacyInterfaceInUse();
    }
    
}
