/*
 * Tracks a device's connection state as reported through the four onDevice callbacks and tells
 * registered Connection listeners whenever it actually changes. Each callback first runs the
 * superclass handling, then calls updateState, which stores the new state and the time it was
 * entered in a single ConnState object. That object's monitor guards every read and write, so the
 * state and its timestamp are always seen as a pair. Only a real change posts one task through
 * mCallbackHandler, which calls every listener with the new and old state.
 */
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.Connection;
import com.ralrevio.connector.packets.Packet;

import java.util.concurrent.CopyOnWriteArrayList;

public class Conn_Helper extends CharacteristicHelper implements Connection {

	/**
	 * Registers the Connection capability.
	 * 
	 * @param observer
	 */
	public Conn_Helper(Observer observer) {
		super(observer);
		// The capability is registered at construction rather than when a packet arrives, because
		// processPacket ignores packets here.
		registerCapability(Capability.CapabilityType.Connection);
	}

	@Override
	public void addListener(Connection.Listener listener) {
		listeners.add(listener);
	}

	@Override
	public State getConnectionState() {
		synchronized (connState) {
			return connState.state;
		}
	}

	@Override
	public boolean isConnected() {
		synchronized (connState) {
			return connState.state == State.CONNECTED;
		}
	}

	@Override
	public void onDeviceConnected() {
		super.onDeviceConnected();
		updateState(State.CONNECTED);
	}

	@Override
	public void onDeviceConnecting() {
		super.onDeviceConnecting();
		updateState(State.CONNECTING);
	}

	@Override
	public void onDeviceDisconnected() {
		super.onDeviceDisconnected();
		updateState(State.DISCONNECTED);
	}

	@Override
	public void onDeviceDisconnecting() {
		super.onDeviceDisconnecting();
		updateState(State.DISCONNECTING);
	}

	@Override
	public void processPacket(Packet packet) {
	}

	@Override
	public void removeListener(Connection.Listener listener) {
		listeners.remove(listener);
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// PRIVATE
	// ///////////////////////////////////////////////////////////////////////////////

	private static final Logger LOG = new Logger("Conn_Helper");

	private final CopyOnWriteArrayList<Connection.Listener> listeners = new CopyOnWriteArrayList<Connection.Listener>();

	@Override
	protected void clearListeners() {
		listeners.clear();
	}

	private static class ConnState {
		/**
		 * The helper starts in CONNECTING with the construction time. getConnectionStateTime
		 * therefore measures from construction until the first callback arrives.
		 */
		State state = State.CONNECTING;
		long stateTimeMs = System.currentTimeMillis();
	}

	private final ConnState connState = new ConnState();

	private void notifyStateChanged(final State newState, final State oldState) {
		LOG.i("notifyStateChanged", newState, oldState);
		// When there are no listeners nothing is posted. The copy-on-write list lets run() iterate
		// safely while listeners are added or removed concurrently.
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Connection.Listener listener : listeners) {
						listener.onStateChanged(newState, oldState);
					}
				}
			});
		}
	}

	private void updateState(State newState) {
		synchronized (connState) {
			final State oldState = connState.state;
			connState.state = newState;
			// The timestamp is refreshed even when the state is unchanged. A repeated callback,
			// such as a second onDeviceConnected, restarts the state time but sends no
			// notification.
			connState.stateTimeMs = System.currentTimeMillis();
			if (newState != oldState) {
				notifyStateChanged(newState, oldState);
			}
		}
	}

	@Override
	public TimePeriod getConnectionStateTime() {
		synchronized (connState) {
			// This is the time elapsed since the last updateState. For example, a state entered at
			// 1000 ms and read at 4500 ms gives 3500 ms.
			return TimePeriod.fromMilliseconds(System.currentTimeMillis() - connState.stateTimeMs);
		}
	}
}
