/*
 * Declares the operations a client can invoke on a single ANT channel across a process boundary,
 * and each of them can fail with RemoteException. Configuration and data calls take a Bundle
 * parameter named returnData alongside their arguments. Getters such as getCapabilities,
 * getLibConfig and getBurstState return typed values directly and take no Bundle. Event delivery
 * is wired through paired set and clear methods for an adapter handler and a channel handler,
 * which also take no Bundle.
 */
package com.dsi.ant.channel.ipc;

import android.os.Bundle;
import android.os.RemoteException;

import com.dsi.ant.channel.BackgroundScanState;
import com.dsi.ant.channel.BurstState;
import com.dsi.ant.channel.Capabilities;
import com.dsi.ant.channel.EventBufferSettings;
import com.dsi.ant.channel.IAntAdapterEventHandler;
import com.dsi.ant.channel.IAntChannelEventHandler;
import com.dsi.ant.message.ChannelId;
import com.dsi.ant.message.ChannelType;
import com.dsi.ant.message.ExtendedAssignment;
import com.dsi.ant.message.HighPrioritySearchTimeout;
import com.dsi.ant.message.LibConfig;
import com.dsi.ant.message.LowPrioritySearchTimeout;
import com.dsi.ant.message.fromant.MessageFromAntType;
import com.dsi.ant.message.ipc.AntMessageParcel;

public interface IAntChannelCommunicator {
	public void open(Bundle returnData) throws RemoteException;

	public void close(Bundle returnData) throws RemoteException;

	/**
	 * The only method that both takes a returnData Bundle and returns a value: an AntMessageParcel
	 * for the requested message type.
	 */
	public AntMessageParcel requestMessage(MessageFromAntType messageId, Bundle returnData) throws RemoteException;

	public void setSearchPriority(int priority, Bundle returnData) throws RemoteException;

	public void assign(ChannelType channelType, ExtendedAssignment extendedAssignment, Bundle returnData) throws RemoteException;

	public void setPeriod(int period, Bundle returnData) throws RemoteException;

	public void setBroadcastData(byte[] data, Bundle returnData) throws RemoteException;

	public void setId(ChannelId deviceNumber, Bundle returnData) throws RemoteException;

	/**
	 * Unlike setId, which takes a ChannelId, this passes the serial number and device number as
	 * separate ints, together with an enable flag.
	 */
	public void setIdWithSerialNumber(boolean enable, int serialNumber, int deviceNumber, Bundle returnData)
			throws RemoteException;

	/**
	 * Counterpart of setAdapterEventHandler; like the setter, it takes no returnData Bundle.
	 */
	public void clearAdapterEventHandler() throws RemoteException;

	public void setEventBuffer(EventBufferSettings eventBufferSettings, Bundle returnData) throws RemoteException;

	public void clearChannelEventHandler() throws RemoteException;

	public void unassign(Bundle returnData) throws RemoteException;

	public void setProximityThreshold(int threshold, Bundle returnData) throws RemoteException;

	public void writeMessage(AntMessageParcel message, Bundle returnData) throws RemoteException;

	/**
	 * Takes a list index in addition to the ChannelId; the list type and whether the list is
	 * enabled are set separately through configIdList.
	 */
	public void addChannelId(ChannelId device, int listIndex, Bundle returnData) throws RemoteException;

	/**
	 * Takes neither arguments nor a returnData Bundle, unlike unassign and close.
	 */
	public void releaseChannel() throws RemoteException;

	public void setAdapterEventHandler(IAntAdapterEventHandler adapterEventWrapper) throws RemoteException;

	/**
	 * Read counterpart of setEventBuffer; unlike the setter, it takes no returnData Bundle.
	 */
	public EventBufferSettings getEventBufferSettings() throws RemoteException;

	public void setChannelEventHandler(IAntChannelEventHandler channelEventWrapper) throws RemoteException;

	public void startAcknowledgedTransfer(byte[] data, Bundle returnData) throws RemoteException;

	public Capabilities getCapabilities() throws RemoteException;

	public void burstTransfer(byte[] data, Bundle returnData) throws RemoteException;

	/**
	 * Read counterpart of setLibConfig; it returns the LibConfig directly instead of taking a
	 * Bundle.
	 */
	public LibConfig getLibConfig() throws RemoteException;

	public void configureFrequencyAgility(int frequencyA, int frequencyB, int frequencyC, Bundle returnData)
			throws RemoteException;

	public void setLibConfig(LibConfig libConfig, Bundle returnData) throws RemoteException;

	public void setRfFrequency(int frequencyNum, Bundle returnData) throws RemoteException;

	public void setChannelTransmitPower(int txPower, Bundle returnData) throws RemoteException;

	public void setHighPrioritySearchTimeout(HighPrioritySearchTimeout timeout, Bundle returnData)
			throws RemoteException;

	public void setLowPrioritySearchTimeout(LowPrioritySearchTimeout timeout, Bundle returnData)
			throws RemoteException;

	public BackgroundScanState getBackgroundScanState() throws RemoteException;

	public BurstState getBurstState() throws RemoteException;

	public void configIdList(int listType, boolean enable, Bundle returnData) throws RemoteException;
}
