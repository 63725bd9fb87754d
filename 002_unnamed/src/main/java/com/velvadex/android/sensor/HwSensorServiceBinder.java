/*
 * Binds a Context to a service of the given class and, when Android connects, takes the
 * HwSensorService instance from its binder and passes it to the abstract onServiceBound. The
 * stored context marks the bound state: bind acts only while it is null, unbind only while it is
 * set, and a repeated call just logs a warning. getService returns null until the connection
 * callback runs, and again after unbind or a disconnect.
 */
package com.velvadex.android.sensor;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.velvadex.android.common.MmfLogger;

public abstract class HwSensorServiceBinder {
	
	private Service service;
	private Context context;
	
	public HwSensorServiceBinder(String sensorType){
		
	}
	
	public HwSensorServiceBinder bind(Context context, Class<? extends Service> clazz) {
		if (this.context == null) {
			this.context = context;
			Intent intent = new Intent(context, clazz);
			context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
		}
		else {
			MmfLogger.warn("bind already bound");
		}
		return this;
	}

	private final ServiceConnection serviceConnection = new ServiceConnection() {
		
		@Override
		public void onServiceConnected(ComponentName className, IBinder binder) {
			// This is the binder nested in HwSensorService, not this class of the same simple
			// name; any other binder type throws AssertionError.
			if (binder instanceof HwSensorService.HwSensorServiceBinder) {
				service = ((HwSensorService.HwSensorServiceBinder) binder).getService();
				
				onServiceBound(service);
			}
			else {
				throw new AssertionError("Unexpected binder type "+binder.getClass().getSimpleName());
			}
		}
		
		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			service = null;
		}
	};

	public Service getService() {
		return service;
	}

	public abstract void onServiceBound(Service service);
	
	public void unbind() {
		if (context != null) {
			context.unbindService(serviceConnection);
			context = null;
			service = null;
		}
		else {
			MmfLogger.warn("unbind already unbound");
		}
	}

}
