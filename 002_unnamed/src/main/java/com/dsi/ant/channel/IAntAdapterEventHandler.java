package com.dsi.ant.channel;

/**
 * Receives the state changes of the adapter that a channel belongs to.
 */
public interface IAntAdapterEventHandler
{
   void onEventBufferSettingsChange(EventBufferSettings newEventBufferSettings);

   void onBurstStateChange(BurstState newBurstState);

   void onLibConfigChange(com.dsi.ant.message.LibConfig newLibConfig);

   void onBackgroundScanStateChange(BackgroundScanState newBackgroundScanState);
}
