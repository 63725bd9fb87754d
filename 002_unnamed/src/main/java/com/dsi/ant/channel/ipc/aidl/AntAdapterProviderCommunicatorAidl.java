package com.dsi.ant.channel.ipc.aidl;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.dsi.ant.channel.AdapterInfo;

import java.util.Collection;

/** 
 * Communicates with an ANT Service which provides one or more ANT Adapters to get information about the available adapters.
 * 
 */
public class AntAdapterProviderCommunicatorAidl {
	/**
	 * Data key. Data type: {@code ArrayList<AdapterInfo>}
	 */
	public static final String KEY_ANT_MESSAGE_ADAPTERS_INFO = "com.dsi.ant.channel.adapterinfo";
	
	/**
	 * The tag is built from AntChannelCommunicatorAidl, not this class.
	 */
	private static final String TAG = AntChannelCommunicatorAidl.class.getSimpleName();
	private IAntServiceGenericAidl service;
	
	/**
	 * Command codes placed in Message.what; UNKNOWN carries -1.
	 */
	enum AdapterCommand {
		UNKNOWN(-1),
		ACQUIRE_ADAPTER_INFO(0x01);		
		
		private static final AdapterCommand[] VALUES = AdapterCommand.values();
		private final int code;
		
		private AdapterCommand(int code) { this.code = code; }
		
		int getCode() {
			return code;
		}
	}
	
	/**
	 * Constructor.
	 * 
	 * @param service the IBinder provided by the service
	 * to interact with.
	 */
	public AntAdapterProviderCommunicatorAidl(IBinder service) {
		// asInterface yields null when the binder is null, so the check below also catches a null
		// argument.
		this.service = IAntServiceGenericAidl.Stub.asInterface(service);
		
		// Check we can correctly cast the given binder to a service
		if(this.service == null) {
			throw new IllegalArgumentException("The given service does not seem to be an ANT Adapter Provider which communicates over AIDL.");
		}
	}
		
	/**
	 * Gets the descriptive information for each ANT adapter reported by the service.
	 * 
	 * @param context not used by this method
	 * @return a Collection of AdapterInfo returned by the service
	 * @throws RemoteException Thrown if the call to the service fails
	 */
	public Collection<AdapterInfo> getAdaptersInfo(Context context) throws RemoteException {
		Bundle b1 = new Bundle();

		Message currentMsg = Message.obtain();
		currentMsg.what = AdapterCommand.ACQUIRE_ADAPTER_INFO.getCode();
		Bundle msgData = new Bundle();
		// Tells the service which client version makes the request.
		msgData.putInt("com.dsi.channel.data.versioncode", 41000);		
		currentMsg.setData(msgData);

		AntIpcResult result = service.sendCommand_adapterProvider(currentMsg, b1);
		// The message goes back to the pool only after sendCommand_adapterProvider returns; it
		// must not be used past this line.
		currentMsg.recycle();

		Bundle returnedBundle = result.getBundleReturned();
		// The class loader must be set before reading, so the service's AdapterInfo parcels can be
		// rebuilt in this process.
		returnedBundle.setClassLoader(AdapterInfo.class.getClassLoader());
		// Returns null if the service did not put this key in the bundle.
		return returnedBundle.getParcelableArrayList(KEY_ANT_MESSAGE_ADAPTERS_INFO);
	}
}
