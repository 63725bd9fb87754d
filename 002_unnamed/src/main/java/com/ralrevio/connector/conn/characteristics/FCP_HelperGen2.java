/*
 * Drives one platform 2 firmware upgrade as a chain of callbacks. upgradeFirmware starts the file
 * download, the download observer parses the file and writes the init transfer request, and
 * processPacket answers each device reply by writing the next step. State changes happen under
 * lock. finish records the outcome and clears the loaded firmware, and fail also reports the
 * failure to FirmwareProgress.
 */
package com.ralrevio.connector.conn.characteristics;

import android.content.Context;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.FirmwareUpgrade.FirmwareUpgradeResult;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.firmware.FirmwareVersion;
import com.ralrevio.connector.firmware.WBFirmware;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.device.FirmwareRevisionPacket;
import com.ralrevio.connector.packets.firmware.response.FCPR_InitDataTansferPacket;
import com.ralrevio.connector.packets.firmware.response.FCPR_Packet;
import com.ralrevio.connector.packets.firmware.response.FCPR_ReadDeviceInfoPacket;
import com.ralrevio.connector.util.net.AsyncDownload;
import com.ralrevio.connector.util.net.AsyncFileDownload;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Firmware upgrade over the firmware control point (platform 2 and older): downloads the
 * firmware file, starts the transfer, then sends the next code packet each time the device
 * acknowledges the last one, until the end of transfer is acknowledged.
 */
public class FCP_HelperGen2 extends FCP_Helper {

	private static final Logger log = new Logger("FCP_HelperGen2");

	private final Context context;
	private final FCPR_ReadDeviceInfoPacket deviceInfo;
	private final FirmwareProgress progress = new FirmwareProgress();

	/**
	 * Guards inProgress, lastResult, firmware and download, which upgradeFirmware, the download
	 * callbacks, processPacket, cancel and disconnect handling all change.
	 */
	private final Object lock = new Object();
	private WBFirmware firmware;
	private AsyncFileDownload download;
	private boolean inProgress = false;
	private FirmwareUpgradeResult lastResult = null;

	public FCP_HelperGen2(Observer observer, BTLECharacteristic characteristic, Context context,
			FCPR_ReadDeviceInfoPacket deviceInfo, FirmwareRevisionPacket firmwareRevision) {
		super(observer, characteristic);
		this.context = context;
		this.deviceInfo = deviceInfo;
		log.i("created for firmware revision", firmwareRevision);
	}

	@Override
	public FirmwareUpgradeResult upgradeFirmware(FirmwareVersion firmwareVersion) {
		synchronized (lock) {
			if (inProgress) {
				return FirmwareUpgradeResult.UPGRADE_ALREADY_IN_PROGRESS;
			}
			File file = firmwareVersion.getDownloadFile(context, FirmwareVersion.FirmwareFileType.WFFIRMWARE);
			String url = firmwareVersion.getDownloadUrl(FirmwareVersion.FirmwareFileType.WFFIRMWARE);
			download = new AsyncFileDownload(url, file, context, downloadObserver);
			// When the download cannot start, finish records the error as lastResult and returns
			// it without notifyUpgradeFailed, and inProgress stays false.
			if (download.begin() != AsyncDownload.AsyncStartDownloadResult.SUCCESS) {
				download = null;
				return finish(FirmwareUpgradeResult.DOWNLOAD_CONNECTION_ERROR);
			}
			// Set only once the download has begun, so a failed start leaves the helper free for
			// another call.
			inProgress = true;
			lastResult = null;
			progress.notifyDownloadProgress(0, false);
			return FirmwareUpgradeResult.SUCCESS;
		}
	}

	private final AsyncFileDownload.Observer downloadObserver = new AsyncFileDownload.Observer() {
		@Override
		public void onDownloadProgressChanged(AsyncFileDownload fileDownload, int progresPercent) {
			progress.notifyDownloadProgress(progresPercent, false);
		}

		@Override
		public void onDownloadFailed(AsyncFileDownload fileDownload, AsyncDownload.AsyncDownloadError reason) {
			synchronized (lock) {
				fail(FirmwareUpgradeResult.DOWNLOAD_SERVER_ERROR);
			}
		}

		@Override
		public void onDownloadComplete(AsyncFileDownload fileDownload, File file) {
			progress.notifyDownloadProgress(100, true);
			synchronized (lock) {
				// fromFile may give null, which startTransfer turns into FIRMWARE_PARSE_ERROR.
				startTransfer(WBFirmware.fromFile(file));
			}
		}
	};

	private void startTransfer(WBFirmware loaded) {
		if (loaded == null || !loaded.resetCodePointer()) {
			fail(FirmwareUpgradeResult.FIRMWARE_PARSE_ERROR);
			return;
		}
		firmware = loaded;
		// The reply to this request comes back through processPacket as
		// FCPR_InitDataTansferPacket, which sends the first code packet.
		byte[] request = FCPR_InitDataTansferPacket.encodeRequest(firmware.ulBaseAddress(), firmware.getEncryptedByte(), deviceInfo);
		if (!executeWriteCommand(request, Packet.Type.FCPR_InitDataTansferPacket).success()) {
			fail(FirmwareUpgradeResult.DEVICE_CONNECTION_ERROR);
		}
	}

	/** Sends the next packet of code; false when none is left. */
	private boolean sendNextPacket() {
		if (!firmware.hasDataToSend()) {
			return false;
		}
		ByteBuffer buffer = ByteBuffer.allocate(WBFirmware.WF_WFCP_MAX_PACKET_SIZE);
		firmware.encodeDataPacket(buffer);
		// The buffer is allocated at the maximum packet size, so the packet is trimmed to what
		// encodeDataPacket wrote: a 12-byte encoding gives a 12-byte packet.
		byte[] packet = Arrays.copyOf(buffer.array(), buffer.position());
		if (!executeWriteCommand(packet, Packet.Type.FCP_DataPacket).success()) {
			fail(FirmwareUpgradeResult.DEVICE_CONNECTION_ERROR);
			return true;
		}
		progress.notifyFlashProgress(firmware.blockPercent(), false);
		return true;
	}

	@Override
	public void processPacket(Packet packet) {
		synchronized (lock) {
			// firmware is null while the file downloads and after finish, so device packets before
			// the transfer or after the outcome change nothing.
			if (!inProgress || firmware == null) {
				return;
			}
			switch (packet.getType()) {
				case FCPR_InitDataTansferPacket: {
					FCPR_InitDataTansferPacket init = (FCPR_InitDataTansferPacket) packet;
					if (!init.successfull()) {
						fail(FirmwareUpgradeResult.DEVICE_ERROR);
					} else {
						// Taken from the reply before the first data packet is encoded.
						firmware.setBootloadCommandVersion(init.getBootloaderCommandVersion());
						sendNextPacket();
					}
					break;
				}
				case FCP_PacketResponsePacket:
					// Each acknowledgement sends at most one more packet, so only one code packet
					// is unacknowledged at a time.
					sendNextPacket();
					break;
				case FCPR_EndTransferPacket:
					if (((FCPR_Packet) packet).successfull()) {
						progress.notifyFlashProgress(100, true);
						finish(FirmwareUpgradeResult.SUCCESS);
					} else {
						fail(FirmwareUpgradeResult.DEVICE_CRC_ERROR);
					}
					break;
				default:
					break;
			}
		}
	}

	private FirmwareUpgradeResult finish(FirmwareUpgradeResult result) {
		inProgress = false;
		lastResult = result;
		// Clearing firmware makes processPacket and onDeviceNotConnected ignore anything that
		// arrives after the outcome.
		firmware = null;
		return result;
	}

	private void fail(FirmwareUpgradeResult result) {
		log.e("upgrade failed", result);
		finish(result);
		// notifyUpgradeFailed runs after finish, so the helper is already idle when
		// FirmwareProgress is told of the failure.
		progress.notifyUpgradeFailed(result);
	}

	@Override
	public boolean isFirmwareUpgradeInProgress() {
		synchronized (lock) {
			return inProgress;
		}
	}

	@Override
	public FirmwareUpgradeResult getLastFirmwareResult() {
		synchronized (lock) {
			return lastResult;
		}
	}

	@Override
	public void cancelFirmwareUpgrade() {
		synchronized (lock) {
			if (inProgress) {
				if (download != null) {
					download.cancel();
				}
				fail(FirmwareUpgradeResult.USER_CANCELLED);
			}
		}
	}

	@Override
	public int getFirmwareDownloadProgess() {
		return progress.getDownloadProgress();
	}

	@Override
	public int getFirmwareFlashProgess() {
		return progress.getFlashProgress();
	}

	@Override
	public void onDeviceConnected() {
		// An upgrade is started by upgradeFirmware, not by the connection.
	}

	@Override
	public void onDeviceNotConnected() {
		synchronized (lock) {
			// A disconnect during the download does not stop the upgrade; only a lost connection
			// after the transfer has started fails it.
			if (inProgress && firmware != null) {
				fail(FirmwareUpgradeResult.DEVICE_CONNECTION_ERROR);
			}
		}
	}

	@Override
	protected void clearListeners() {
	}
}
