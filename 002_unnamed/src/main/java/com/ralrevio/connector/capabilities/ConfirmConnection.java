/*
 * Declares a confirmation procedure. requestConfirmation starts it with a role, app name, app UUID
 * and device name. Listeners are told of each State change, paired with an Error, and of
 * onUserAccept.
 */
package com.ralrevio.connector.capabilities;

import java.util.UUID;

public interface ConfirmConnection extends Capability {
	
	public interface Listener {
		void onConfirmationProcedureStateChange(State state, Error error);
		void onUserAccept();
	}
	
	public enum Role {
		/**
		 * Each constant passes a byte that widens to the int constructor parameter and is narrowed
		 * back; the codes are 0 and 1.
		 */
		MASTER((byte) 0), ADMIN((byte) 1),;
		
		private final byte code;
		
		private Role(int code) {
			this.code = (byte) code;
		}
		
		public byte getCode() {
			return code;
		}
	}
	
	public enum State {
		READY, WAITING_SETUP, WAITING_USER_CONFIRMATION, ACCEPTED, REJECTED, FAILED;

		/**
		 * True only while waiting for setup or for the user; READY and the three end states are
		 * not busy.
		 */
		public boolean isBusy() {
			return (this == WAITING_SETUP || this == WAITING_USER_CONFIRMATION);
		}
	}
	
	public enum Error {
		CONNECTION_ID_MISMATCH, DEVICE_ERROR, TIMEOUT;
	}
	
	boolean requestConfirmation(Role role, String appName, UUID appUuid, String deviceName);
	boolean requestReconfirmation();
	
	Role getRole();
	String getAppName();
	UUID getAppUuid();
	String getDeviceName();
	
	State getState();
	Error getLastError();

	void addListener(Listener listener);
	void removeListener(Listener listener);

}
