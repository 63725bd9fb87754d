package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.conn.devices.btle.BTLEGatt;
import com.ralrevio.connector.conn.devices.btle.BTLEQueueResult;
import com.ralrevio.connector.packets.Packet;

import java.util.UUID;

public abstract class ControlPointHelper extends CharacteristicHelper {

	public static interface Observer extends CharacteristicHelper.Observer {

		BTLEGatt getBlteGatt();
	}

	private static final Logger logger = new Logger("ControlPointHelper");

	private final BTLECharacteristic characteristic;

	/**
	 * @param observer
	 * @param characteristic
	 */
	public ControlPointHelper(ControlPointHelper.Observer observer, BTLECharacteristic characteristic) {
		super(observer);
		this.characteristic = characteristic;
	}

	/**
	 * Returns the BTLECharacteristic of this control point.
	 * 
	 * @return The BTLECharacteristic of this control point.
	 */
	public BTLECharacteristic getCharacteristic() {
		return characteristic;
	}

	/**
	 * Returns the characteristic UUID of this control point.
	 * 
	 * @return the characteristic UUID of this control point.
	 */
	public UUID getCharacteristicUUID() {
		return characteristic.getUuid();
	}

	/**
	 * Queue a command on the characteristic.
	 * 
	 * @param characteristic
	 * @param command
	 * @param packetType Packet type that the command is looking for. Will allow you to find it on the transmit Queueu.
	 * 
	 * @return BTLEQueueResult.
	 */
	protected BTLEQueueResult executeWriteCommand(BTLECharacteristic characteristic, byte command, Packet.Type packetType) {
		// This overload writes to the characteristic passed in, not to the one held by this
		// helper.
		return executeWriteCommand(characteristic, new byte[] { command }, packetType);
	}

	/**
	 * Queue a command on the characteristic.
	 * 
	 * @param characteristic
	 * @param data
	 * @param packetType Packet type that the command is looking for. Will allow you to find it on the transmit Queueu.
	 * 
	 * @return BTLEQueueResult.
	 */
	protected BTLEQueueResult executeWriteCommand(BTLECharacteristic characteristic, byte[] data, Packet.Type packetType) {
		BTLEQueueResult result;

		// While disabled nothing is queued, and QUEUE_DISABLED is returned instead of a queue
		// result.
		if (isEnabled()) {
			BTLEGatt blteGatt = getCpObserver().getBlteGatt();

			result = blteGatt.queueCommand(characteristic.createWrite(data, packetType));

			// The queue is driven only after a successful enqueue. A failed result is returned as
			// is, without touching the queue.
			if (result.success()) {
				blteGatt.executeCurrentCommandAndCheckNext();
			}

		} else {
			logger.i("executeWriteCommand cannot send, helper is disabled");
			result = BTLEQueueResult.QUEUE_DISABLED;
		}

		return result;
	}

	/**
	 * Queue a command on the characteristic.
	 * 
	 * @param command
	 * @param packetType Packet type that the command is looking for. Will allow you to find it on the transmit Queueu.
	 * 
	 * @return BTLEQueueResult.
	 */
	protected BTLEQueueResult executeWriteCommand(byte command, Packet.Type packetType) {
		return executeWriteCommand(characteristic, new byte[] { command }, packetType);
	}

	/**
	 * Queue a command on the characteristic.
	 * 
	 * @param data
	 * @param packetType
	 * 
	 * @return BTLEQueueResult.
	 */
	protected BTLEQueueResult executeWriteCommand(byte[] data, Packet.Type packetType) {
		return executeWriteCommand(characteristic, data, packetType);
	}

	// ///////////////////////////////////////////////////////////////////////
	// Observers
	// ///////////////////////////////////////////////////////////////////////

	protected ControlPointHelper.Observer getCpObserver() {
		// The cast requires that the observer passed to the constructor implements
		// ControlPointHelper.Observer, which the constructor's parameter type guarantees.
		return (ControlPointHelper.Observer) getObserver();
	}
}
