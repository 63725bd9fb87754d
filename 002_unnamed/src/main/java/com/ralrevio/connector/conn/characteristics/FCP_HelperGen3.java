/*
 * Drives one platform 3 upgrade as a chain of callbacks under one lock. upgradeFirmware starts the
 * BIN download, and onDownloadComplete keeps the image and either starts DFU or asks the device to
 * enter DFU mode. setNordicDfuCharacteristic starts DFU once the DFU characteristics arrive, and
 * processPacket answers each device reply with the next write. image, kept from download until
 * finish, gates every step, and fail clears it so the chain stops.
 */
package com.ralrevio.connector.conn.characteristics;

import android.content.Context;

import com.ralrevio.common.io.FileHelper;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.FirmwareUpgrade.FirmwareUpgradeResult;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.firmware.FirmwareVersion;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.dfu.DFUCP_Packet.DFUCP_OpCode;
import com.ralrevio.connector.packets.dfu.response.DFUCPR_Packet;
import com.ralrevio.connector.packets.firmware.FCP_Packet.FCP_OpCode;
import com.ralrevio.connector.util.net.AsyncDownload;
import com.ralrevio.connector.util.net.AsyncFileDownload;

import java.io.File;
import java.util.Arrays;

/**
 * Firmware upgrade of platform 3 devices through the Nordic DFU bootloader: downloads the
 * application image, asks the device to reboot into DFU mode, and once the DFU control point and
 * packet characteristics are found sends start (with the image size), receipt notification
 * period, receive image, the image in 20-byte packets, validate, then activate and reset.
 */
public class FCP_HelperGen3 extends FCP_Helper {

	private static final Logger log = new Logger("FCP_HelperGen3");

	/**
	 * Each data write carries at most 20 bytes of the image.
	 */
	private static final int PACKET_SIZE = 20;
	/**
	 * Sent as the receipt notification period and used as the batch size, so one batch of 10
	 * packets, up to 200 bytes, goes out per receipt notification.
	 */
	private static final int PACKETS_PER_RECEIPT = 10;
	private static final byte IMAGE_TYPE_APPLICATION = 0x04;

	private final Context context;
	private final FirmwareProgress progress = new FirmwareProgress();

	private final Object lock = new Object();
	/**
	 * Null until setNordicDfuCharacteristic supplies them; onDownloadComplete checks both to
	 * choose between starting DFU and requesting DFU mode.
	 */
	private BTLECharacteristic dfuControlPoint;
	private BTLECharacteristic dfuPacket;
	private AsyncFileDownload download;
	private byte[] image;
	/**
	 * Offset of the next image byte to send; startDfu sets it back to 0.
	 */
	private int sent;
	private boolean inProgress = false;
	private FirmwareUpgradeResult lastResult = null;

	public FCP_HelperGen3(Observer observer, BTLECharacteristic characteristic, Context context) {
		super(observer, characteristic);
		this.context = context;
	}

	public void setNordicDfuCharacteristic(BTLECharacteristic dfuControlPointCh, BTLECharacteristic dfuPacketCh) {
		synchronized (lock) {
			dfuControlPoint = dfuControlPointCh;
			dfuPacket = dfuPacketCh;
			// When the image is already downloaded DFU starts here; while it is still downloading,
			// onDownloadComplete starts it instead.
			if (inProgress && image != null) {
				startDfu();
			}
		}
	}

	@Override
	public FirmwareUpgradeResult upgradeFirmware(FirmwareVersion firmwareVersion) {
		synchronized (lock) {
			if (inProgress) {
				return FirmwareUpgradeResult.UPGRADE_ALREADY_IN_PROGRESS;
			}
			File file = firmwareVersion.getDownloadFile(context, FirmwareVersion.FirmwareFileType.BIN);
			String url = firmwareVersion.getDownloadUrl(FirmwareVersion.FirmwareFileType.BIN);
			download = new AsyncFileDownload(url, file, context, downloadObserver);
			if (!download.begin().success()) {
				download = null;
				return finish(FirmwareUpgradeResult.DOWNLOAD_CONNECTION_ERROR);
			}
			inProgress = true;
			lastResult = null;
			// Cleared so that processPacket ignores device replies until the new image has been
			// read.
			image = null;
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
				image = FileHelper.readBytes(file);
				if (image == null || image.length == 0) {
					fail(FirmwareUpgradeResult.FIRMWARE_MISSING_ERROR);
				} else if (dfuControlPoint != null && dfuPacket != null) {
					startDfu();
				} else if (!executeWriteCommand(FCP_OpCode.GOTO_NORDIC_DFU_MODE.getCode(), Packet.Type.FCP_GoToNordicModePacket).success()) {
					fail(FirmwareUpgradeResult.DEVICE_NO_DFU_MODE);
				}
			}
		}
	};

	private void writeControlPoint(byte[] data, Packet.Type type) {
		// fail clears image, so callers check image after each write to stop the sequence once one
		// write has failed.
		if (!executeWriteCommand(dfuControlPoint, data, type).success()) {
			fail(FirmwareUpgradeResult.DEVICE_CONNECTION_ERROR);
		}
	}

	private void startDfu() {
		sent = 0;
		writeControlPoint(new byte[] { DFUCP_OpCode.START_DFU.getCode(), IMAGE_TYPE_APPLICATION }, Packet.Type.DFUCPR_StartDfuPacket);
		if (image == null) {
			return;
		}
		int size = image.length;
		// Three little-endian 32-bit sizes, of which only the application size at bytes 8 to 11 is
		// filled: an image of 70000 bytes (0x11170) gives 0x70, 0x11, 0x01, 0x00 there.
		byte[] sizes = new byte[12]; // soft device, bootloader, application
		for (int i = 0; i < 4; i++) {
			sizes[8 + i] = (byte) (size >> (8 * i));
		}
		if (!executeWriteCommand(dfuPacket, sizes, Packet.Type.DFU_SizePacket).success()) {
			fail(FirmwareUpgradeResult.DEVICE_CONNECTION_ERROR);
		}
	}

	/** Sends packets up to the next receipt notification, or to the end of the image. */
	private void sendImagePackets() {
		// The last packet may be shorter: a 205-byte image goes out as 10 packets of 20 bytes,
		// then after the next receipt as one packet of 5 bytes.
		for (int i = 0; i < PACKETS_PER_RECEIPT && sent < image.length; i++) {
			int end = Math.min(sent + PACKET_SIZE, image.length);
			if (!executeWriteCommand(dfuPacket, Arrays.copyOfRange(image, sent, end), Packet.Type.DFU_DataPacket).success()) {
				fail(FirmwareUpgradeResult.DEVICE_CONNECTION_ERROR);
				return;
			}
			sent = end;
		}
		// Integer percent of bytes sent: 200 of 205 gives 97.
		progress.notifyFlashProgress(sent * 100 / image.length, false);
	}

	@Override
	public void processPacket(Packet packet) {
		synchronized (lock) {
			if (!inProgress || image == null) {
				return;
			}
			// Any unsuccessful DFU response fails the upgrade before its type is looked at.
			if (packet instanceof DFUCPR_Packet && !((DFUCPR_Packet) packet).successfull()) {
				fail(FirmwareUpgradeResult.DEVICE_ERROR);
				return;
			}
			switch (packet.getType()) {
				case DFUCPR_StartDfuPacket:
					// Three bytes: the opcode and a 16-bit little-endian period of 10 packets.
					writeControlPoint(new byte[] { DFUCP_OpCode.RECEIPT_NOTIFICATION_REQUEST.getCode(), PACKETS_PER_RECEIPT, 0 },
							Packet.Type.DFUCP_ReceiptNotificationPacket);
					if (image == null) {
						break;
					}
					writeControlPoint(new byte[] { DFUCP_OpCode.RECEIVE_FIRMWARE_IMAGE.getCode() },
							Packet.Type.DFUCPR_RecieveFirmwareImagePacket);
					if (image == null) {
						break;
					}
					sendImagePackets();
					break;
				// Each receipt notification releases the next batch of packets.
				case DFUCP_ReceiptNotificationPacket:
					sendImagePackets();
					break;
				// Once the device confirms that the whole image was received, validation is
				// requested.
				case DFUCPR_RecieveFirmwareImagePacket:
					writeControlPoint(new byte[] { DFUCP_OpCode.VALIDATE_FIRMWARE.getCode() }, Packet.Type.DFUCPR_ValidateFirmwarePacket);
					break;
				case DFUCPR_ValidateFirmwarePacket:
					// SUCCESS is recorded as soon as activate and reset is written; no later reply
					// is waited for.
					writeControlPoint(new byte[] { DFUCP_OpCode.ACTIVATE_AND_RESET.getCode() }, Packet.Type.DFUCP_ActivateAndResetPacket);
					progress.notifyFlashProgress(100, true);
					finish(FirmwareUpgradeResult.SUCCESS);
					break;
				default:
					break;
			}
		}
	}

	private FirmwareUpgradeResult finish(FirmwareUpgradeResult result) {
		inProgress = false;
		lastResult = result;
		// Clearing image makes processPacket and setNordicDfuCharacteristic ignore anything that
		// arrives after the outcome.
		image = null;
		return result;
	}

	private void fail(FirmwareUpgradeResult result) {
		log.e("upgrade failed", result);
		finish(result);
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
		// The device drops the connection when it reboots into DFU mode; the upgrade goes on
		// when the DFU characteristics are found.
	}

	@Override
	protected void clearListeners() {
	}
}
