/*
 * Turns the Bluetooth adapter off and then back on. toggleOffOn checks and sets a toggling flag
 * under a lock, registers a state-change receiver, and disables the adapter. When the receiver
 * sees STATE_OFF, it waits toggleDelayMs and enables the adapter again. On STATE_ON it clears the
 * flag and unregisters itself. The int overload posts the same call to the handler after a delay.
 */
package com.ralrevio.connector.conn.devices.btle;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.ralrevio.common.log.Logger;

/**
 * Helper class to toggle the Bluetooth adapter off and back on.
 * 
 */
public class BTLEToggler {

	/**
	 * Guarded by its own monitor. toggling is true from a successful disable() until the receiver
	 * sees STATE_ON, and while it is set any further toggle request returns false.
	 */
	private class ToggleState {
		boolean toggling;
	}
	
	private final Logger log;

	private final int toggleDelayMs;

	private Context context;	

	private final ToggleState toggleState = new ToggleState();

	/**
	 * Built with no looper argument, so it posts to the looper of the thread that constructs this
	 * object, and that thread must have one.
	 */
	private final Handler handler = new Handler();
	
	private BroadcastReceiver stateReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();

			if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				// If the extra is missing the value is ERROR, which falls to the default branch
				// and is only logged.
				final int btState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);

				switch (btState) {
				case BluetoothAdapter.STATE_OFF:
					log.i("onReceive STATE_OFF");
					// The re-enable is delayed by toggleDelayMs and checks isEnabled first, so an
					// adapter that something else turned on meanwhile is left alone.
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							BluetoothManager bluetoothManager = (BluetoothManager) BTLEToggler.this.context.getSystemService(Context.BLUETOOTH_SERVICE);
							BluetoothAdapter btAdapter = bluetoothManager.getAdapter();
							if (!btAdapter.isEnabled()) {
								if (btAdapter.enable()) {
									log.i("enabling bluetooth"); 
								} else {
									log.e("btAdapter.enable() return false");
								}
							} else {
								log.e("Unexpected state after STATE_OFF delay");
							}
						}}, toggleDelayMs);
					break;
				case BluetoothAdapter.STATE_TURNING_OFF:
					log.i("onReceive STATE_TURNING_OFF");
					break;

				case BluetoothAdapter.STATE_ON:
					log.i("onReceive STATE_ON");
					// Clearing the flag here lets the next toggleOffOn call proceed; STATE_ON ends
					// the cycle that began with disable().
					synchronized (toggleState) {
						toggleState.toggling = false;
					}
					unregisterReceiver();
					break;
				case BluetoothAdapter.STATE_TURNING_ON:
					log.i("onReceive STATE_TURNING_ON");
					break;
				default:
					log.e("onReceive UNKNWON_STATE", btState);
					break;
				}
			}
		}
	};

	public BTLEToggler(Context context, int toggleDelayMs) {
		this(context, toggleDelayMs, "BTLEToggler");
	}
	
	public BTLEToggler(Context context, int toggleDelayMs, String logTag) {
		this.context = context;
		this.toggleDelayMs = toggleDelayMs;
		log = new Logger(logTag);
	}

	private void registerReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		context.registerReceiver(stateReceiver, filter);
	}

	private void unregisterReceiver() {
		// Android throws IllegalArgumentException for a receiver that is not registered, for
		// example a second unregister; that case is ignored.
		try {
			context.unregisterReceiver(stateReceiver);
		} catch(IllegalArgumentException ex) {
		}
	}
	
	public void toggleOffOn(int offDelayMs) {
		log.i("toggle delay", offDelayMs);
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				toggleOffOn();
			}}, offDelayMs);
	}
	
	public boolean toggleOffOn() {
		log.i("toggle");
		
		synchronized (toggleState) {
			if (toggleState.toggling) {
				log.e("toggle called whilst already toggling");				
				return false;
			}
			
			BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
			BluetoothAdapter btAdapter = bluetoothManager.getAdapter();

			if (!btAdapter.isEnabled()) {
				log.e("toggle called whilst BT is off");
				return false;
			}
			
			// Registered before disable() so that the STATE_OFF broadcast caused by the call is
			// not missed.
			registerReceiver();
			
			if (btAdapter.disable()) {
				log.i("toggle disabling bluetooth"); 
				toggleState.toggling = true;
				return true;
			} else {
				log.e("toggle btAdapter.disable() returned false");
				// disable() failed, so no state change is coming and the receiver is removed at
				// once.
				unregisterReceiver();
				return false;
			}
		}
	}
	

}
