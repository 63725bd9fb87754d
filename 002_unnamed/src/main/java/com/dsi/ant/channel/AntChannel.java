/*
 * Wraps an acquired channel's communicator in typed commands. Each command method creates a fresh
 * return bundle and passes it to the communicator. checkResult then reads the service's
 * ServiceResult from that bundle and throws AntCommandFailedException, tagged with the sent
 * message type, when the result is a failure. getCapabilities and setChannelEventHandler return
 * without that check, and release ends use of the channel without throwing.
 */
package com.dsi.ant.channel;

import android.os.Bundle;
import android.os.RemoteException;

import com.dsi.ant.channel.ipc.IAntChannelCommunicator;
import com.dsi.ant.channel.ipc.ServiceResult;
import com.dsi.ant.message.ChannelId;
import com.dsi.ant.message.ChannelType;
import com.dsi.ant.message.ExtendedAssignment;
import com.dsi.ant.message.LibConfig;
import com.dsi.ant.message.fromant.AntVersionMessage;
import com.dsi.ant.message.fromant.MessageFromAntType;
import com.dsi.ant.message.fromhost.MessageFromHostType;
import com.dsi.ant.message.ipc.AntMessageParcel;

/**
 * A channel acquired from the ANT radio service. Every command waits for the service's result
 * and throws AntCommandFailedException when the radio refused it.
 */
public final class AntChannel
{
   /**
    * This is the class's only state; every method delegates to this one communicator.
    */
   private final IAntChannelCommunicator channelCommunicator;

   public AntChannel(IAntChannelCommunicator channelCommunicator)
   {
      this.channelCommunicator = channelCommunicator;
   }

   /**
    * ServiceResult.readFrom treats a bundle with no result as success, so a command throws only
    * when the service put a failed result in the bundle. The sent type only labels the exception
    * for the caller.
    */
   private static void checkResult(MessageFromHostType sent, Bundle returnData) throws AntCommandFailedException
   {
      ServiceResult result = ServiceResult.readFrom(returnData);
      if (!result.isSuccess())
      {
         throw new AntCommandFailedException(sent, result);
      }
   }

   /**
    * This reads straight from the communicator with no return bundle, so it cannot throw
    * AntCommandFailedException.
    */
   public Capabilities getCapabilities() throws RemoteException
   {
      return channelCommunicator.getCapabilities();
   }

   /** Turns event buffering off, the setting every channel starts from. */
   public void setEventBufferToDefault() throws RemoteException, AntCommandFailedException
   {
      // A new bundle per command keeps one command's result from being read by a later
      // checkResult.
      Bundle returnData = new Bundle();
      // The no-argument EventBufferSettings has a buffer time of 0 ms.
      channelCommunicator.setEventBuffer(new EventBufferSettings(), returnData);
      checkResult(MessageFromHostType.CONFIGURE_EVENT_BUFFER, returnData);
   }

   /** Asks the radio for its firmware version. */
   public AntVersionMessage requestAntVersion() throws RemoteException, AntCommandFailedException
   {
      Bundle returnData = new Bundle();
      AntMessageParcel response = channelCommunicator.requestMessage(MessageFromAntType.ANT_VERSION, returnData);
      // The result is checked before the response is wrapped, so a refused request throws instead
      // of building a version message from whatever parcel came back.
      checkResult(MessageFromHostType.REQUEST_MESSAGE, returnData);
      return new AntVersionMessage(response);
   }

   /** Receives what the radio sends on this channel. */
   public void setChannelEventHandler(IAntChannelEventHandler eventHandler) throws RemoteException
   {
      // No result is checked here; only a RemoteException can report a problem.
      channelCommunicator.setChannelEventHandler(eventHandler);
   }

   public void assign(ChannelType channelType, ExtendedAssignment extendedAssignment) throws RemoteException, AntCommandFailedException
   {
      Bundle returnData = new Bundle();
      channelCommunicator.assign(channelType, extendedAssignment, returnData);
      checkResult(MessageFromHostType.ASSIGN_CHANNEL, returnData);
   }

   public void setChannelId(ChannelId channelId) throws RemoteException, AntCommandFailedException
   {
      Bundle returnData = new Bundle();
      channelCommunicator.setId(channelId, returnData);
      checkResult(MessageFromHostType.CHANNEL_ID, returnData);
   }

   public void setPeriod(int period) throws RemoteException, AntCommandFailedException
   {
      Bundle returnData = new Bundle();
      // The period is passed as given, with no range check on this side.
      channelCommunicator.setPeriod(period, returnData);
      checkResult(MessageFromHostType.CHANNEL_PERIOD, returnData);
   }

   public void setRfFrequency(int frequencyOffset) throws RemoteException, AntCommandFailedException
   {
      Bundle returnData = new Bundle();
      // The offset is passed as given; any range check is left to the service's result.
      channelCommunicator.setRfFrequency(frequencyOffset, returnData);
      checkResult(MessageFromHostType.CHANNEL_RF_FREQUENCY, returnData);
   }

   /** Chooses the extended data (channel id, RSSI, timestamp) that received data carries. */
   public void setAdapterWideLibConfig(LibConfig libConfig) throws RemoteException, AntCommandFailedException
   {
      Bundle returnData = new Bundle();
      channelCommunicator.setLibConfig(libConfig, returnData);
      checkResult(MessageFromHostType.LIB_CONFIG, returnData);
   }

   public void open() throws RemoteException, AntCommandFailedException
   {
      Bundle returnData = new Bundle();
      // A refused open surfaces as AntCommandFailedException tagged OPEN_CHANNEL.
      channelCommunicator.open(returnData);
      checkResult(MessageFromHostType.OPEN_CHANNEL, returnData);
   }

   public void close() throws RemoteException, AntCommandFailedException
   {
      Bundle returnData = new Bundle();
      channelCommunicator.close(returnData);
      checkResult(MessageFromHostType.CLOSE_CHANNEL, returnData);
   }

   /** Gives the channel back to the service; it cannot be used afterwards. */
   public void release()
   {
      try
      {
         // release always returns normally, even when the service has died.
         channelCommunicator.releaseChannel();
      }
      catch (RemoteException e)
      {
         // The service is gone, so the channel is released already.
      }
   }
}
