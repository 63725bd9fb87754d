package com.dsi.ant.channel;

import com.dsi.ant.message.fromant.MessageFromAntType;
import com.dsi.ant.message.ipc.AntMessageParcel;

/**
 * Receives what the radio sends on a channel.
 */
public interface IAntChannelEventHandler
{
   void onReceiveMessage(MessageFromAntType messageType, AntMessageParcel antParcel);

   void onChannelDeath();
}
