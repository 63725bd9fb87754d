/*
 * Declares the link-state capability: the current State, a TimePeriod for it, an isConnected
 * check, and listeners told the old and new State on each change.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.TimePeriod;

public interface Connection extends Capability {
	
	public interface Listener {
		void onStateChanged(State oldState, State newState);
	}
	
	public enum State {
		CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED; 
	}

	State getConnectionState();
	TimePeriod getConnectionStateTime();
	boolean isConnected();
	
	void addListener(Listener listener);
	void removeListener(Listener listener);

}
