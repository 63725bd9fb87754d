/*
 * Forms the abstract base for firmware-upgrade helpers built on a firmware control point
 * characteristic. Subclasses implement the upgrade, cancel, progress and packet-handling methods.
 * This class checks the characteristic type, keeps the narrower Observer, and provides
 * FirmwareProgress to track download and flash percentages. FirmwareProgress asks the observer for
 * the current FirmwareUpgrade listeners on each notification and posts the callbacks to a Handler
 * created with this helper.
 */
package com.ralrevio.connector.conn.characteristics;

import android.os.Handler;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.FirmwareUpgrade;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.firmware.FirmwareVersion;
import com.ralrevio.connector.packets.Packet;

import java.util.Collection;

/**
 * Helper class responsible for decoding external control point characteristics and allowing external access to the information
 * 
 */
public abstract class FCP_Helper extends ControlPointHelper {

	private final static Logger LOG = new Logger("FCP_Helper");

	/**
	 * Extends the control point observer with access to upgrade listeners and an interruption
	 * signal, which subclasses reach through getObserver.
	 */
	public static interface Observer extends ControlPointHelper.Observer {
		
		/**
		 * Returns Firmware Upgrade listeners.
		 * <p>
		 * Used by FCP_Helper to provide up-to-the-minute progress updates. 
		 * 
		 * @return Collection of FirmwareUpgrade.Listener
		 */
		public Collection<FirmwareUpgrade.Listener> getFirmwareUpgradeListeners();
		
		/**
		 * Signal firmware interruption status
		 * 
		 * @param interrupted true/false
		 */
		public void interupt(boolean interrupted);
	}

	/**
	 * Bound to the Looper of the thread that constructs the helper; all progress and failure
	 * callbacks run there.
	 */
	private final Handler handler = new Handler();

	private final Observer observer;

	private final BTLECharacteristic fpcCharacterisitic;

	public FCP_Helper(Observer observer, BTLECharacteristic characterisitc) {
		super(observer, characterisitc);
		this.observer = observer;
		this.fpcCharacterisitic = characterisitc;

		// The type check runs after the superclass has already received the characteristic, so a
		// wrong type fails construction with IllegalArgumentException.
		if (!characterisitc.isType(BTLECharacteristic.Type.FIRMWARE_CONTROL_POINT)) {
			throw new IllegalArgumentException("BTLECharacteristic.Type.FIRMWARE_CONTROL_POINT expected");
		}
	}

	protected BTLECharacteristic getFpcCharacterisitic() {
		return fpcCharacterisitic;
	}
	
	/**
	 * Covariant override, so subclasses get the firmware Observer without a cast.
	 */
	@Override
	protected Observer getObserver() {
		return observer;
	}

	// ///////////////////////////////////////////////////////////////
	// Firmware Upgrade methods
	// //////////////////////////////////////////////////////////////

	public abstract FirmwareUpgrade.FirmwareUpgradeResult upgradeFirmware(FirmwareVersion firmwareVersion);

	public abstract boolean isFirmwareUpgradeInProgress();

	public abstract FirmwareUpgrade.FirmwareUpgradeResult getLastFirmwareResult();

	public abstract void cancelFirmwareUpgrade();
	
	public abstract int getFirmwareDownloadProgess();
	
	public abstract int getFirmwareFlashProgess();

	@Override
	public abstract void onDeviceConnected();
	
	@Override
	public abstract void onDeviceNotConnected();
	
	@Override
	public abstract void processPacket(Packet packet);

	// /////////////////////////////////////////////////////////////////
	// Private Methods
	// ////////////////////////////////////////////////////////////////

	/**
	 * Class to encapsulate firmware upgrade progress
	 * 
	 *
	 */
	class FirmwareProgress {
		
		/**
		 * -1 means no progress has been reported yet; volatile lets the getters read values
		 * written on another thread.
		 */
		private volatile int downloadProgress = -1;

		private volatile int flashProgress = -1;

		public FirmwareProgress() {}
		
		public int getDownloadProgress() {
			return downloadProgress;
		}
		
		public int getFlashProgress() {
			return flashProgress;
		}

		/**
		 * Notifies listeners of a download progress change
		 * 
		 * @param progress
		 * @param force_update
		 */
		void notifyDownloadProgress(final int progress, final boolean force_update) {
			// Repeated values are dropped unless force_update is set; for example, 40 then 40
			// notifies once, while 40 with force_update notifies again.
			if (downloadProgress != progress || force_update) {
				// Logs only multiples of 5 (0, 5, 10 and so on) to limit output; listeners still
				// receive every change.
				if ((progress % 5) == 0) {
					LOG.d("notifyFirmwareDownloadProgressChanged", progress, force_update);
				}
				downloadProgress = progress;
				// Listeners are fetched when the change is noted; an empty collection means
				// nothing is posted.
				final Collection<FirmwareUpgrade.Listener> listeners = observer.getFirmwareUpgradeListeners();
				if (!listeners.isEmpty()) {
					// The runnable captures progress and force_update, so each post delivers the
					// value from the moment of the call.
					handler.post(new Runnable() {
						@Override
						public void run() {
							for (FirmwareUpgrade.Listener l : listeners) {
								l.onFirmwareDownloadProgressChanged(progress, force_update);
							}
						}
					});
				}
			}
		}

		/**
		 * Notifies listeners of a flash progress change
		 * 
		 * @param progress
		 * @param force_update
		 */
		void notifyFlashProgress(final int progress, final boolean force_update) {
			if (flashProgress != progress || force_update) {
				if ((progress % 5) == 0) {
					LOG.d("notifyFirmwareFlashProgressChanged", progress, force_update);
				}
				flashProgress = progress;
				final Collection<FirmwareUpgrade.Listener> listeners = observer.getFirmwareUpgradeListeners();
				if (!listeners.isEmpty()) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							for (FirmwareUpgrade.Listener l : listeners) {
								l.onFirmwareFlashProgressChanged(progress, force_update);
							}
						}
					});
				}
			}
		}

		/**
		 * Notifies listeners an error has occurred
		 * 
		 * @param result
		 */
		void notifyUpgradeFailed(final FirmwareUpgrade.FirmwareUpgradeResult result) {
			// Failures are never deduplicated and do not touch the stored progress values.
			LOG.d("notifyFirmwareUpgradeFailed", result);
			final Collection<FirmwareUpgrade.Listener> listeners = observer.getFirmwareUpgradeListeners();
			if (!listeners.isEmpty()) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						for (FirmwareUpgrade.Listener l : listeners) {
							l.onFirmwareUpgradeFailed(result);
						}
					}
				});
			}
		}

	}

}
