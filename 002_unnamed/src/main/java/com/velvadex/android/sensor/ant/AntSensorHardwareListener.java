/*
 * Fans SensorConnection observer callbacks out to a set of registered observers through one shared
 * instance. The holder class creates that instance on the first getInstance call, because the JVM
 * initializes a nested class only when it is first used. The static add and remove methods edit
 * the instance's set. Each callback loops over the set and passes the same arguments unchanged to
 * every observer, in no defined order.
 */
package com.velvadex.android.sensor.ant;

import com.ralrevio.connector.conn.connections.SensorConnection;

import java.util.HashSet;

/**
 * Singleton HardwareListener from ant
 */
public class AntSensorHardwareListener implements SensorConnection.Observer {

	// Initialization-on-demand holder singleton
	private static class SingletonHolder { 
		public static final AntSensorHardwareListener INSTANCE = new AntSensorHardwareListener();
	}
	private AntSensorHardwareListener(){
		listeners = new HashSet<SensorConnection.Observer>();
	}
	public static AntSensorHardwareListener getInstance(){
		return SingletonHolder.INSTANCE;
	}

	
	
	/**
	 * A set, so an observer added twice gets each event once, and removing one that was never
	 * added does nothing.
	 */
	private HashSet<SensorConnection.Observer> listeners;
	private long lastDataTimestamp = 0;

	
	public static void addListener(SensorConnection.Observer listener){
		getInstance().listeners.add(listener);
	}
	
	public static void removeListener(SensorConnection.Observer listener){
		getInstance().listeners.remove(listener);
	}
	
	public static long getLastDataTimeStamp(){
		return getInstance().lastDataTimestamp;
	}
	
	
	@Override
	public void onDeviceConnecting(SensorConnection sensorConnection) {
		// Loops over the live HashSet, so an observer that adds or removes observers from inside a
		// callback may cause a ConcurrentModificationException.
		for (SensorConnection.Observer listener : listeners){
			listener.onDeviceConnecting(sensorConnection);
		}
	}

	@Override
	public void onDeviceConnected(SensorConnection sensorConnection) {
		for (SensorConnection.Observer listener : listeners){
			listener.onDeviceConnected(sensorConnection);
		}
	}

	@Override
	public void onDeviceDisconnecting(SensorConnection sensorConnection) {
		for (SensorConnection.Observer listener : listeners){
			listener.onDeviceDisconnecting(sensorConnection);
		}
	}

	@Override
	public void onDeviceDisconnected(SensorConnection sensorConnection) {
		for (SensorConnection.Observer listener : listeners){
			listener.onDeviceDisconnected(sensorConnection);
		}
	}

	@Override
	public void onDeviceDisconnectRequested(SensorConnection sensorConnection) {
		for (SensorConnection.Observer listener : listeners){
			listener.onDeviceDisconnectRequested(sensorConnection);
		}
	}

	@Override
	public void onFirmwareUpdateRequired(SensorConnection sensorConnection, String currentVersion,
			String recommendedVersion) {
		for (SensorConnection.Observer listener : listeners){
			listener.onFirmwareUpdateRequired(sensorConnection, currentVersion, recommendedVersion);
		}
	}

}
