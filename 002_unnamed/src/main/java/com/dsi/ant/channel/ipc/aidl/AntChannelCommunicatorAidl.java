/*
 * Implements IAntChannelCommunicator over an IAntChannelAidl binder. Every command goes through
 * send, which wraps the command's code and an argument bundle in a Message. The service fills the
 * caller's return bundle with the outcome, and send hands back the service's result bundle with
 * this library's class loader set. Getters read their value from that bundle under KEY_RESULT.
 * Event registration stores the handler locally and gives the service a Messenger for a
 * main-looper Handler; dispatchEvent then routes each incoming message to the stored channel or
 * adapter handler on the main thread.
 */
package com.dsi.ant.channel.ipc.aidl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;

import com.dsi.ant.channel.BackgroundScanState;
import com.dsi.ant.channel.BurstState;
import com.dsi.ant.channel.Capabilities;
import com.dsi.ant.channel.EventBufferSettings;
import com.dsi.ant.channel.IAntAdapterEventHandler;
import com.dsi.ant.channel.IAntChannelEventHandler;
import com.dsi.ant.channel.ipc.IAntChannelCommunicator;
import com.dsi.ant.message.ChannelId;
import com.dsi.ant.message.ChannelType;
import com.dsi.ant.message.ExtendedAssignment;
import com.dsi.ant.message.HighPrioritySearchTimeout;
import com.dsi.ant.message.LibConfig;
import com.dsi.ant.message.LowPrioritySearchTimeout;
import com.dsi.ant.message.fromant.MessageFromAntType;
import com.dsi.ant.message.ipc.AntMessageParcel;

/**
 * One acquired channel over the service's AIDL interface. Each command is a message whose what is
 * the command code and whose data holds the arguments; the service answers in the result bundle
 * and copies its outcome into the caller's return bundle. Channel and adapter events come back
 * through a messenger handed to the service.
 */
public class AntChannelCommunicatorAidl implements IAntChannelCommunicator
{
   /**
    * The first argument of a command goes under KEY_VALUE and any further ones under KEY_VALUE2
    * and KEY_VALUE3, in the order each method below sets out.
    */
   public static final String KEY_VALUE = "com.dsi.ant.channel.data.value";
   public static final String KEY_VALUE2 = "com.dsi.ant.channel.data.value2";
   public static final String KEY_VALUE3 = "com.dsi.ant.channel.data.value3";
   public static final String KEY_MESSENGER = "com.dsi.ant.channel.data.messenger";
   /**
    * The key under which the service's result bundle holds a returned value; get and
    * requestMessage read it.
    */
   public static final String KEY_RESULT = "com.dsi.ant.channel.data.result";

   /**
    * Command codes are positional. OPEN is 1 and each later constant is one more, up to
    * CONFIG_ID_LIST at 33, so inserting or reordering constants changes the codes sent to the
    * service.
    */
   enum ChannelCommand
   {
      OPEN, CLOSE, REQUEST_MESSAGE, SET_SEARCH_PRIORITY, ASSIGN, SET_PERIOD, SET_BROADCAST_DATA, SET_ID,
      SET_ID_WITH_SERIAL_NUMBER, SET_ADAPTER_EVENT_HANDLER, CLEAR_ADAPTER_EVENT_HANDLER, SET_EVENT_BUFFER,
      GET_EVENT_BUFFER_SETTINGS, SET_CHANNEL_EVENT_HANDLER, CLEAR_CHANNEL_EVENT_HANDLER, UNASSIGN,
      SET_PROXIMITY_THRESHOLD, WRITE_MESSAGE, ADD_CHANNEL_ID, RELEASE, START_ACKNOWLEDGED_TRANSFER,
      GET_CAPABILITIES, BURST_TRANSFER, GET_LIB_CONFIG, SET_LIB_CONFIG, CONFIGURE_FREQUENCY_AGILITY,
      SET_RF_FREQUENCY, SET_TRANSMIT_POWER, SET_HIGH_PRIORITY_SEARCH_TIMEOUT, SET_LOW_PRIORITY_SEARCH_TIMEOUT,
      GET_BACKGROUND_SCAN_STATE, GET_BURST_STATE, CONFIG_ID_LIST;

      int getCode()
      {
         // Adding 1 makes the codes start at 1. For example, ASSIGN is the fifth constant, with
         // ordinal 4 and code 5.
         return ordinal() + 1;
      }
   }

   /** Event kinds in the messages that the service sends to the channel's messenger. */
   enum Event
   {
      /**
       * Unlike commands, events are matched by ordinal with no offset: a message whose what is 0
       * is RECEIVE_MESSAGE, and 5 is BACKGROUND_SCAN_STATE.
       */
      RECEIVE_MESSAGE, CHANNEL_DEATH, EVENT_BUFFER_SETTINGS, BURST_STATE, LIB_CONFIG, BACKGROUND_SCAN_STATE
   }

   private final IAntChannelAidl channel;

   /**
    * These are set by the register and clear methods on the caller's thread and read by
    * dispatchEvent on the main thread. A null handler means events of that kind are dropped.
    */
   private IAntChannelEventHandler channelEventHandler;
   private IAntAdapterEventHandler adapterEventHandler;

   /**
    * The Handler is bound to the main looper, so every event callback runs on the main thread,
    * whichever thread registered it. This one handler serves both channel and adapter events.
    */
   private final Handler eventHandler = new Handler(Looper.getMainLooper())
   {
      @Override
      public void handleMessage(Message msg)
      {
         dispatchEvent(msg);
      }
   };

   public AntChannelCommunicatorAidl(IAntChannelAidl channel)
   {
      this.channel = channel;
   }

   private Bundle send(ChannelCommand command, Bundle data, Bundle returnData) throws RemoteException
   {
      // The message is taken from the pool and recycled once handleMessage returns; nothing
      // touches it after recycle.
      Message message = Message.obtain();
      message.what = command.getCode();
      // A null argument bundle becomes an empty one, so the service always receives data.
      message.setData(data != null ? data : new Bundle());
      // When the caller passes null, the service still gets a bundle to write its outcome into,
      // but that outcome is discarded. The event handler registrations and releaseChannel work
      // this way.
      Bundle error = returnData != null ? returnData : new Bundle();
      // The call returns the service's answer as an AntIpcResult, and a dead service surfaces to
      // the caller as RemoteException.
      AntIpcResult result = channel.handleMessage(message, error);
      message.recycle();
      // A null result, or a result with no bundle, becomes an empty bundle, so getters read null
      // instead of failing on a null bundle.
      Bundle returned = result == null ? null : result.getBundleReturned();
      if (returned != null)
      {
         // Setting the class loader lets this library's parcelables in the returned bundle be
         // unparceled.
         returned.setClassLoader(getClass().getClassLoader());
      }
      return returned != null ? returned : new Bundle();
   }

   /**
    * The with helpers each build a one-argument bundle under KEY_VALUE; methods with more
    * arguments add KEY_VALUE2 and KEY_VALUE3 to it.
    */
   private static Bundle with(int value)
   {
      Bundle data = new Bundle();
      data.putInt(KEY_VALUE, value);
      return data;
   }

   private static Bundle with(Parcelable value)
   {
      Bundle data = new Bundle();
      data.putParcelable(KEY_VALUE, value);
      return data;
   }

   private static Bundle with(byte[] value)
   {
      Bundle data = new Bundle();
      data.putByteArray(KEY_VALUE, value);
      return data;
   }

   /**
    * The cast is unchecked, so the caller's assignment picks the type. A value of another class
    * would throw ClassCastException at that assignment, and a missing value gives null.
    */
   @SuppressWarnings("unchecked")
   private <T extends Parcelable> T get(ChannelCommand command) throws RemoteException
   {
      return (T) send(command, null, null).getParcelable(KEY_RESULT);
   }

   private void dispatchEvent(Message msg)
   {
      Bundle data = msg.getData();
      // The class loader is set before any getParcelable so this library's types can be
      // unparceled.
      data.setClassLoader(getClass().getClassLoader());
      // what is used directly as an index into Event, so a value outside 0 to 5 throws
      // ArrayIndexOutOfBoundsException.
      Event event = Event.values()[msg.what];
      // Each handler field is read once into a local, so a clear on another thread between the
      // null check and the call cannot cause a NullPointerException.
      IAntChannelEventHandler channelHandler = channelEventHandler;
      IAntAdapterEventHandler adapterHandler = adapterEventHandler;
      switch (event)
      {
         case RECEIVE_MESSAGE:
            if (channelHandler != null)
            {
               AntMessageParcel parcel = data.getParcelable(KEY_VALUE);
               // The message type is derived from the parcel itself and passed along with it.
               channelHandler.onReceiveMessage(MessageFromAntType.create(parcel), parcel);
            }
            break;
         case CHANNEL_DEATH:
            if (channelHandler != null) channelHandler.onChannelDeath();
            break;
         case EVENT_BUFFER_SETTINGS:
            // Adapter events cast the KEY_VALUE parcelable to the type the event names. With no
            // adapter handler registered, the event is dropped.
            if (adapterHandler != null) adapterHandler.onEventBufferSettingsChange((EventBufferSettings) data.getParcelable(KEY_VALUE));
            break;
         case BURST_STATE:
            if (adapterHandler != null) adapterHandler.onBurstStateChange((BurstState) data.getParcelable(KEY_VALUE));
            break;
         case LIB_CONFIG:
            if (adapterHandler != null) adapterHandler.onLibConfigChange((LibConfig) data.getParcelable(KEY_VALUE));
            break;
         case BACKGROUND_SCAN_STATE:
            if (adapterHandler != null) adapterHandler.onBackgroundScanStateChange((BackgroundScanState) data.getParcelable(KEY_VALUE));
            break;
      }
   }

   @Override
   public void open(Bundle returnData) throws RemoteException
   {
      send(ChannelCommand.OPEN, null, returnData);
   }

   @Override
   public void close(Bundle returnData) throws RemoteException
   {
      send(ChannelCommand.CLOSE, null, returnData);
   }

   @Override
   public AntMessageParcel requestMessage(MessageFromAntType messageId, Bundle returnData) throws RemoteException
   {
      // The message id goes as an int. The service's response comes back under KEY_RESULT, or null
      // when the service sent none.
      return send(ChannelCommand.REQUEST_MESSAGE, with(messageId.getMessageId()), returnData).getParcelable(KEY_RESULT);
   }

   @Override
   public void setSearchPriority(int priority, Bundle returnData) throws RemoteException
   {
      send(ChannelCommand.SET_SEARCH_PRIORITY, with(priority), returnData);
   }

   @Override
   public void assign(ChannelType channelType, ExtendedAssignment extendedAssignment, Bundle returnData) throws RemoteException
   {
      // The channel type goes as its raw int under KEY_VALUE, and the extended assignment
      // parcelable under KEY_VALUE2.
      Bundle data = with(channelType.getRawValue());
      data.putParcelable(KEY_VALUE2, extendedAssignment);
      send(ChannelCommand.ASSIGN, data, returnData);
   }

   @Override
   public void setPeriod(int period, Bundle returnData) throws RemoteException
   {
      send(ChannelCommand.SET_PERIOD, with(period), returnData);
   }

   @Override
   public void setBroadcastData(byte[] data, Bundle returnData) throws RemoteException
   {
      send(ChannelCommand.SET_BROADCAST_DATA, with(data), returnData);
   }

   @Override
   public void setId(ChannelId deviceNumber, Bundle returnData) throws RemoteException
   {
      send(ChannelCommand.SET_ID, with(deviceNumber), returnData);
   }

   @Override
   public void setIdWithSerialNumber(boolean enable, int serialNumber, int deviceNumber, Bundle returnData) throws RemoteException
   {
      // The key order differs from the parameter order: serial number under KEY_VALUE, device
      // number under KEY_VALUE2, enable flag under KEY_VALUE3.
      Bundle data = with(serialNumber);
      data.putInt(KEY_VALUE2, deviceNumber);
      data.putBoolean(KEY_VALUE3, enable);
      send(ChannelCommand.SET_ID_WITH_SERIAL_NUMBER, data, returnData);
   }

   @Override
   public void setAdapterEventHandler(IAntAdapterEventHandler adapterEventWrapper) throws RemoteException
   {
      // The handler is stored before the messenger is sent, so events arriving right after
      // registration find it. The registration's outcome is not returned to the caller.
      adapterEventHandler = adapterEventWrapper;
      // Each registration creates a new Messenger, but every one wraps the same main-looper
      // handler.
      send(ChannelCommand.SET_ADAPTER_EVENT_HANDLER, with(new Messenger(eventHandler)), null);
   }

   @Override
   public void clearAdapterEventHandler() throws RemoteException
   {
      // The handler is cleared before the service is told, so events still in flight are dropped.
      adapterEventHandler = null;
      send(ChannelCommand.CLEAR_ADAPTER_EVENT_HANDLER, null, null);
   }

   @Override
   public void setChannelEventHandler(IAntChannelEventHandler channelEventWrapper) throws RemoteException
   {
      channelEventHandler = channelEventWrapper;
      // This works like the adapter registration: the handler is stored first and the outcome is
      // discarded.
      send(ChannelCommand.SET_CHANNEL_EVENT_HANDLER, with(new Messenger(eventHandler)), null);
   }

   @Override
   public void clearChannelEventHandler() throws RemoteException
   {
      channelEventHandler = null;
      send(ChannelCommand.CLEAR_CHANNEL_EVENT_HANDLER, null, null);
   }

   @Override
   public void setEventBuffer(EventBufferSettings eventBufferSettings, Bundle returnData) throws RemoteException
   {
      send(ChannelCommand.SET_EVENT_BUFFER, with(eventBufferSettings), returnData);
   }

   @Override
   public EventBufferSettings getEventBufferSettings() throws RemoteException
   {
      // Returns null when the service's bundle holds no value.
      return get(ChannelCommand.GET_EVENT_BUFFER_SETTINGS);
   }

   @Override
   public void unassign(Bundle returnData) throws RemoteException
   {
      send(ChannelCommand.UNASSIGN, null, returnData);
   }

   @Override
   public void setProximityThreshold(int threshold, Bundle returnData) throws RemoteException
   {
      send(ChannelCommand.SET_PROXIMITY_THRESHOLD, with(threshold), returnData);
   }

   @Override
   public void writeMessage(AntMessageParcel message, Bundle returnData) throws RemoteException
   {
      send(ChannelCommand.WRITE_MESSAGE, with(message), returnData);
   }

   @Override
   public void addChannelId(ChannelId device, int listIndex, Bundle returnData) throws RemoteException
   {
      // The channel id goes under KEY_VALUE and the list index under KEY_VALUE2.
      Bundle data = with(device);
      data.putInt(KEY_VALUE2, listIndex);
      send(ChannelCommand.ADD_CHANNEL_ID, data, returnData);
   }

   @Override
   public void releaseChannel() throws RemoteException
   {
      // Both handlers are cleared before RELEASE, so events arriving afterwards are dropped. Any
      // failure result is discarded because no return bundle is passed.
      channelEventHandler = null;
      adapterEventHandler = null;
      send(ChannelCommand.RELEASE, null, null);
   }

   @Override
   public void startAcknowledgedTransfer(byte[] data, Bundle returnData) throws RemoteException
   {
      send(ChannelCommand.START_ACKNOWLEDGED_TRANSFER, with(data), returnData);
   }

   @Override
   public Capabilities getCapabilities() throws RemoteException
   {
      Capabilities capabilities = get(ChannelCommand.GET_CAPABILITIES);
      // A missing value yields a default Capabilities with every feature off and power 0, so this
      // never returns null.
      return capabilities != null ? capabilities : new Capabilities();
   }

   @Override
   public void burstTransfer(byte[] data, Bundle returnData) throws RemoteException
   {
      send(ChannelCommand.BURST_TRANSFER, with(data), returnData);
   }

   @Override
   public LibConfig getLibConfig() throws RemoteException
   {
      // Unlike getCapabilities, this returns null when the service sends no value.
      return get(ChannelCommand.GET_LIB_CONFIG);
   }

   @Override
   public void configureFrequencyAgility(int frequencyA, int frequencyB, int frequencyC, Bundle returnData) throws RemoteException
   {
      // Frequencies A, B and C go under KEY_VALUE, KEY_VALUE2 and KEY_VALUE3 respectively.
      Bundle data = with(frequencyA);
      data.putInt(KEY_VALUE2, frequencyB);
      data.putInt(KEY_VALUE3, frequencyC);
      send(ChannelCommand.CONFIGURE_FREQUENCY_AGILITY, data, returnData);
   }

   @Override
   public void setLibConfig(LibConfig libConfig, Bundle returnData) throws RemoteException
   {
      send(ChannelCommand.SET_LIB_CONFIG, with(libConfig), returnData);
   }

   @Override
   public void setRfFrequency(int frequencyNum, Bundle returnData) throws RemoteException
   {
      send(ChannelCommand.SET_RF_FREQUENCY, with(frequencyNum), returnData);
   }

   @Override
   public void setChannelTransmitPower(int txPower, Bundle returnData) throws RemoteException
   {
      send(ChannelCommand.SET_TRANSMIT_POWER, with(txPower), returnData);
   }

   @Override
   public void setHighPrioritySearchTimeout(HighPrioritySearchTimeout timeout, Bundle returnData) throws RemoteException
   {
      // The timeout is sent as its raw int; the low-priority variant below does the same.
      send(ChannelCommand.SET_HIGH_PRIORITY_SEARCH_TIMEOUT, with(timeout.getRawValue()), returnData);
   }

   @Override
   public void setLowPrioritySearchTimeout(LowPrioritySearchTimeout timeout, Bundle returnData) throws RemoteException
   {
      send(ChannelCommand.SET_LOW_PRIORITY_SEARCH_TIMEOUT, with(timeout.getRawValue()), returnData);
   }

   @Override
   public BackgroundScanState getBackgroundScanState() throws RemoteException
   {
      // Returns null when the service's bundle holds no value; getBurstState below behaves the
      // same.
      return get(ChannelCommand.GET_BACKGROUND_SCAN_STATE);
   }

   @Override
   public BurstState getBurstState() throws RemoteException
   {
      return get(ChannelCommand.GET_BURST_STATE);
   }

   @Override
   public void configIdList(int listType, boolean enable, Bundle returnData) throws RemoteException
   {
      Bundle data = with(listType);
      // The list type goes under KEY_VALUE and the enable flag, as a boolean, under KEY_VALUE2.
      data.putBoolean(KEY_VALUE2, enable);
      send(ChannelCommand.CONFIG_ID_LIST, data, returnData);
   }
}
