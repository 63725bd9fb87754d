package com.dsi.ant.channel;

import android.os.Bundle;
import android.os.RemoteException;

import com.dsi.ant.channel.ipc.IAntChannelCommunicator;
import com.dsi.ant.channel.ipc.ServiceResult;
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
   private final IAntChannelCommunicator channelCommunicator;

   public AntChannel(IAntChannelCommunicator channelCommunicator)
   {
      this.channelCommunicator = channelCommunicator;
   }

   private static void checkResult(MessageFromHostType sent, Bundle returnData) throws AntCommandFailedException
   {
      ServiceResult result = ServiceResult.readFrom(returnData);
      if (!result.isSuccess())
      {
         throw new AntCommandFailedException(sent, result);
      }
   }

   public Capabilities getCapabilities() throws RemoteException
   {
      return channelCommunicator.getCapabilities();
   }

   /** Turns event buffering off, the setting every channel starts from. */
   public void setEventBufferToDefault() throws RemoteException, AntCommandFailedException
   {
      Bundle returnData = new Bundle();
      channelCommunicator.setEventBuffer(new EventBufferSettings(), returnData);
      checkResult(MessageFromHostType.CONFIGURE_EVENT_BUFFER, returnData);
   }

   /** Asks the radio for its firmware version. */
   public AntVersionMessage requestAntVersion() throws RemoteException, AntCommandFailedException
   {
      Bundle returnData = new Bundle();
      AntMessageParcel response = channelCommunicator.requestMessage(MessageFromAntType.ANT_VERSION, returnData);
      checkResult(MessageFromHostType.REQUEST_MESSAGE, returnData);
      return new AntVersionMessage(response);
   }

   /** Gives the channel back to the service; it cannot be used afterwards. */
   public void release()
   {
      try
      {
         channelCommunicator.releaseChannel();
      }
      catch (RemoteException e)
      {
         // The service is gone, so the channel is released already.
      }
   }
}
