/*
 * Routes GATT characteristic notifications and write results to one of several targets, chosen by
 * the kind byte. Kind 0 decodes an advanced RSC measurement into an AdvancedRscSample for an
 * AtlasRscSensorService's listeners. Kind 1 hands notifications to RscNotificationCallback. Kind 2
 * drives a NotificationCommandQueue, and any other kind parses a heart rate measurement for a
 * HeartRateSensorService. For the command queue, notifications on the simple command
 * characteristic are matched to the current action's command byte and appended to that action's
 * buffer until the declared length is reached; then the action is finished and its callback is
 * posted on the sender's executor. Write results check the echoed command, fail the current action
 * on a non-success status, and after a successful notification enable they enqueue the command
 * write for the current action.
 */
package unnamed

import android.bluetooth.BluetoothGatt
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

/**
 * Holds a kind selector and an untyped target; every callback branches on kind and casts target to
 * the type that kind expects, so the two must be constructed to match or the first event throws
 * ClassCastException.
 */
class CharacteristicCallbackHandler(
    val kind: Byte,
    val target: Any
) : BleListener() {

    private fun handleReadResult(uuid: UUID, value: ByteArray, status: Int) {

    }

    private fun handleWriteResult(uuid: UUID, value: ByteArray, status: Int) {
    }

    /**
     * Called once per notification; uuid and value may be null, and kind 2 logs and drops a null
     * value before any parsing.
     */
    override fun onCharacteristicChanged(uuid: UUID?, value: ByteArray?) {
        when (kind) {
            0.toByte() -> {
                val service = target as AtlasRscSensorService
                // Other characteristics are ignored in this branch.
                if ( AtlasCharacteristic.ATLAS_V2_5_ADVANCED_RSC_MEASUREMENT.uuid == uuid) {
                    Logger.info(listOf(LogTag.BLUETOOTH, LogTag.VALIDATION), "eke", "- rsc data: ${value.contentToString()}")
                    // Fields are read in sequence, little endian: flags u8, speed u16, cadence u8,
                    // stride u16, distance u32, status byte, energy u16, timestamp u32, which is
                    // 16 bytes in total; a shorter packet makes a relative get throw
                    // BufferUnderflowException.
                    val byteBuffer = ByteBuffer.wrap(value)
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN)

                    val flags = byteBuffer.get().toInt() and 0xFF

                    // Speed is unsigned with 8 fractional bits: raw 0x0280 is 640, and 640 / 256.0
                    // gives 2.5.
                    val speed = (byteBuffer.short.toInt() and 0xFFFF) / 256.0

                    val cadence = byteBuffer.get().toInt() and 0xFF

                    // Stride is unsigned hundredths: raw 150 gives 1.5.
                    val stride = (byteBuffer.short.toInt() and 0xFFFF) / 100.0

                    // Masking with 0xFFFFFFFFL keeps raw values above Int.MAX_VALUE positive; raw
                    // 12345 gives 1234.5.
                    val distance = (byteBuffer.int.toLong() and 0xFFFFFFFFL) / 10.0

                    val statusValue = byteBuffer.get()

                    val energy = byteBuffer.short.toInt() and 0xFFFF

                    val timestamp = byteBuffer.int.toLong() and 0xFFFFFFFFL

                    // Flag bit 3 picks the gait and bit 4 the moving state: flags 0x18 gives
                    // RUNNING and moving, while 0x00 gives WALKING and not moving.
                    val gait =
                        if (((flags shr 3) and 0x1) == 0) "WALKING" else "RUNNING"
                    val isMoving = ((flags shr 4) and 0x1) != 0
                    // Local receive time is stored beside the device's own timestamp field.
                    val currentTimeMillis = System.currentTimeMillis()
                    val sample = AdvancedRscSample(
                        speed,
                        cadence,
                        stride,
                        distance,
                        energy,
                        statusValue,
                        timestamp,
                        gait,
                        currentTimeMillis,
                        true,
                        isMoving
                    )
                    // Each listener gets its own SwitchRunnable on the service executor, so
                    // listeners run through that executor rather than inline here, and all of them
                    // receive the same sample instance.
                    for (listener in service.listeners) {
                        service.executor.execute(SwitchRunnable(listener, sample, 13.toByte()))
                    }
                }
            }
            // A new RscNotificationCallback is built for every notification, so this class keeps
            // no state for kind 1 between calls.
            1.toByte() -> RscNotificationCallback(target as AtlasWriteTarget).onChanged(uuid, value)
            2.toByte() -> {
                if (value == null) {
                    Logger.error(
                        listOf(LogTag.BLUETOOTH, LogTag.SYNC, LogTag.ATLAS),
                        "ju1",
                        "Cannot Process null onChanged data packet for uuid $uuid"
                    )
                } else {
                    // Notifications on any other characteristic are dropped without a log.
                    if (uuid == AtlasCommandCharacteristic.ATLAS_SIMPLE_COMMAND.uuid) {
                        target as NotificationCommandQueue
                        //
                        // Check that there is an active action that matches
                        // -the command we just got a response for.
                        //
                        //
                        // Parse Response First Byte to Determine Command
                        //
                        val currentAction = target.current
                        if (currentAction != null) {
                            val command = currentAction.request.command
                            val firstByte = TagCodec.firstByte(value)
                            // A response belongs to the current action only when its first byte
                            // equals the request's command byte; otherwise it is logged, nothing
                            // is stored and the action's timer is left running.
                            if (firstByte == command.toInt()) {
                                val sender = target.sender
                                val currentAction = target.current
                                //
                                // The following code deals with building up the notification payload.
                                //
                                if (currentAction != null) {
                                    val timer = currentAction.timer
                                    val buffer = currentAction.data
                                    // The timeout is stopped before processing; every path below
                                    // either finishes the action or restarts the timer, except the
                                    // early return when the offset exceeds the declared size.
                                    timer.stop()
                                    var shouldCompleteAction = false

                                    // A one-byte packet carries only the command byte, so it is
                                    // logged as invalid and the timer is rearmed.
                                    if (value.size >= 2) {
                                        //
                                        // First byte is command, second byte is response, should be 0x00 for success
                                        //
                                        // Next 4 are uint32 for length
                                        // Subsequent Bytes = Payload, continue until (Length - 1 -2) -> the payload minus the header
                                        //
                                        val byteBuffer2 = ByteBuffer.wrap(value)
                                        byteBuffer2.order(ByteOrder.LITTLE_ENDIAN)
                                        // skip the command byte
                                        byteBuffer2.get()
                                        var readPayload = true
                                        // Flag e marks that the header was already consumed. Only
                                        // the first packet of a response carries the status byte c
                                        // and the length a; later packets are payload after the
                                        // command byte. Example: [cmd, 0x00, 0x05, 0, 0, 0, p0,
                                        // p1] stores c = 0 and a = 5 and copies two bytes, then
                                        // [cmd, p2, p3, p4] copies three more and completes the
                                        // action.
                                        if (!buffer.e) {
                                            buffer.e = true
                                            buffer.c = byteBuffer2.get()

                                            // In this case a stays 0 and d stays null, so the
                                            // finished action carries only the status byte.
                                            if (!byteBuffer2.hasRemaining()) {
                                                // no payload follows the header, the command is done
                                                readPayload = false
                                                shouldCompleteAction = true
                                            } else {
                                                // The length is a little-endian int32; if fewer than
                                                // four bytes follow the status byte, this read
                                                // throws BufferUnderflowException.
                                                buffer.a = byteBuffer2.int
                                                // A zero or negative length skips copying; e stays
                                                // set and the timer is rearmed, so later packets are
                                                // treated as payload.
                                                if (buffer.a <= 0) {
                                                    Logger.error(
                                                        listOf(LogTag.VALIDATION),
                                                        "pu1",
                                                        "invalid payload size"
                                                    )
                                                    readPayload = false
                                                }
                                            }
                                        }

                                        if (readPayload) {
                                            if (buffer.d == null) {
                                                // The destination array is allocated once per
                                                // response, sized to the declared length a.
                                                buffer.d = ByteArray(buffer.a)
                                            }

                                            val index = buffer.b
                                            val size = buffer.a
                                            // b is the write offset into d, and a is the declared
                                            // total.
                                            if (index > size) {
                                                ByteDispatcher.throwIllegalState(IntHashing.concatPair(size, index, "expected size: ", " index: "))
                                                return
                                            }

                                            val remain = byteBuffer2.remaining()
                                            // A packet with more bytes than are still expected is
                                            // logged and dropped whole; the offset does not move,
                                            // and the timer is rearmed.
                                            if (remain > size - index) {
                                                Logger.error(
                                                    listOf(LogTag.VALIDATION),
                                                    "pu1",
                                                    "invalid payload size"
                                                )
                                            } else {
                                                val temp = ByteArray(remain)
                                                byteBuffer2.get(temp)

                                                System.arraycopy(
                                                    temp,
                                                    0,
                                                    buffer.d,
                                                    buffer.b,
                                                    remain
                                                )
                                                // increase index to the size of the amount we got
                                                buffer.b += remain

                                                // complete command here since we have all our data.
                                                shouldCompleteAction = buffer.b == buffer.a
                                            }
                                        }
                                    } else {
                                        Logger.error(listOf(LogTag.VALIDATION), "pu1", "invalid data")
                                    }

                                    // Completion happens only when the offset b reaches the
                                    // declared length a exactly, or when the header had no
                                    // payload.
                                    if (shouldCompleteAction) {
                                        // finishCurrent removes the action and returns its
                                        // request. toSnapshot runs before the buffer fields are
                                        // cleared below, so it still sees the received status and
                                        // payload.
                                        val finishedRequest = target.finishCurrent()
                                        val snapshot = buffer.toSnapshot()
                                        val callback = finishedRequest.callback
                                        if (callback != null) {
                                            sender.executor.execute(
                                                CallbackRunnable(callback, snapshot, 10.toByte())
                                            )
                                        }
                                        // reset buffer
                                        buffer.c = 0
                                        // Clearing all five fields readies the buffer for the next
                                        // response; with e set back to false, the next packet is
                                        // read as a header again.
                                        buffer.d = null
                                        buffer.e = false
                                        buffer.b = 0
                                        buffer.a = 0

                                    } else {
                                        // rearm timeout timer if not finished
                                        timer.start(
                                            2000L,
                                            Constraints(
                                                target,
                                                currentAction,
                                                sender
                                            )
                                        )
                                    }
                                }
                            } else {
                                // The log message combines the received byte and the expected
                                // command byte.
                                Logger.error(
                                    listOf(
                                        LogTag.BLUETOOTH,
                                        LogTag.SYNC,
                                        LogTag.ATLAS
                                    ), "ju1", IntHashing.concatPair(
                                        firstByte, command.toInt(),
                                        "Received Entry for command (",
                                        ") that does not equal current command "
                                    )

                                )
                            }
                        } else {
                            Logger.error(
                                listOf(
                                    LogTag.BLUETOOTH,
                                    LogTag.SYNC,
                                    LogTag.ATLAS
                                ), "ju1", "Received on changed command when no action is active"
                            )
                        }

                    }
                }
            }
            else -> {
                // Any kind other than 0, 1 and 2 is treated as a heart rate measurement target.
                val heartRateType = ControlPointType.HEART_RATE_MEASUREMENT
                if (heartRateType.uuid == uuid) {
                    // Set to 0 whenever value or uuid is null or the type lookup does not match,
                    // and the sample is still delivered with that value.
                    val currentheartRate: Int
                    if (value == null) {
                        Logger.warn("Null Data, cannot parse.")
                        currentheartRate = 0
                    } else if (uuid == null) {
                        Logger.warn("Null UUID, will not parse.")
                        currentheartRate = 0
                    } else {
                        val parsedType = ControlPointType.fromUuid(uuid)
                        // compareTo returning 0 means fromUuid resolved to the same enum constant
                        // as HEART_RATE_MEASUREMENT.
                        if (parsedType != null && heartRateType.compareTo(parsedType) == 0) {
                            val heartRateBuffer = ByteBuffer.wrap(value)
                            heartRateBuffer.order(ByteOrder.LITTLE_ENDIAN)
                            // bit 0 of the flags selects a uint16 or uint8 heart rate value
                            currentheartRate = if (ByteFlags.isBitSet(heartRateBuffer.get(), 0)) {
                                heartRateBuffer.short.toInt() and 0xFFFF
                            } else {
                                heartRateBuffer.get().toInt() and 0xFF
                            }
                        } else {
                            Logger.warn("Bad UUID, will not parse.")
                            currentheartRate = 0
                        }
                    }

                    val buffer = ByteBuffer.wrap(value)
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    val firstByte = buffer.get()
                    // Flag bit 4 announces RR intervals after the heart rate field and the
                    // optional energy field.
                    if (ByteFlags.isBitSet(firstByte, 4)) {
                        if (value == null) {
                            Logger.warn("Null Data, cannot parse.")
                        } else if (uuid == null) {
                            Logger.warn("Null UUID, will not parse.")
                        } else {
                            val parsedType = ControlPointType.fromUuid(uuid)
                            if (parsedType != null && heartRateType.compareTo(parsedType) == 0) {
                                val rrBuffer = ByteBuffer.wrap(value)
                                // index skips the flags byte, the one- or two-byte heart rate and,
                                // when bit 3 is set, the two-byte energy field: flags 0x19 gives
                                // index 1 + 2 + 2 = 5.
                                var index = 0
                                val firstByte = rrBuffer.get(index++)
                                if (ByteFlags.isBitSet(firstByte, 0)) {
                                    index += 2
                                } else {
                                    index += 1
                                }
                                if (ByteFlags.isBitSet(firstByte, 3)) {
                                    index += 2
                                }
                                //
                                // Now the RR-Values
                                //
                                val rrValueCount = (value.size - index) / 2
                                val result = IntArray(rrValueCount)


                                for (i in 0 until rrValueCount) {
                                    // Assembled little endian by hand: bytes 0x00, 0x04 give 0 +
                                    // (4 shl 8) = 1024.
                                    val temp =
                                        (value[index].toInt() and 0xFF) + ((value[index + 1].toInt() and 0xFF) shl 8)


                                    // Integer division by 1024 truncates: raw 1024 gives 1, and
                                    // raw 800 gives 0.
                                    result[i] = temp / 1024
                                    index += 2
                                }

                            } else {
                                Logger.warn("Bad UUID, will not parse.")
                            }
                        }
                    }
                    var energyExpended: Long = 0
                    // Flag bit 3 marks an energy expended field right after the heart rate field.
                    if (ByteFlags.isBitSet(firstByte, 3)) {
                        if (value == null) {
                            Logger.warn("Null Data, cannot parse.")
                        } else if (uuid == null) {
                            Logger.warn("Null UUID, will not parse.")
                        } else {
                            val parsedType = ControlPointType.fromUuid(uuid)
                            if (parsedType != null && ControlPointType.HEART_RATE_MEASUREMENT.compareTo(parsedType) == 0) {
                                val energyBuffer = ByteBuffer.wrap(value)
                                energyBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                var index = 0
                                val flags = energyBuffer.get(index++)

                                if (ByteFlags.isBitSet(flags, 0)) {
                                    index += 2
                                } else {
                                    index += 1
                                }
                                if (ByteFlags.isBitSet(flags, 3)) {
                                    // getShort(index) is an absolute read at the offset just past
                                    // the heart rate field, so it does not depend on the buffer
                                    // position.
                                    val rawEnergy = energyBuffer.getShort(index).toInt() and 0xFFFF
                                    if (rawEnergy >= 0) {
                                        // Integer division by 1000 truncates: raw 2500 gives 2.
                                        energyExpended = (rawEnergy / 1000).toLong()
                                    }
                                } else {
                                    Logger.warn("Bad UUID, will not parse.")
                                }
                            } else {
                                Logger.warn("Bad UUID, will not parse.")
                            }
                        }
                    }

                    val currentTimeMillis =
                        System.currentTimeMillis()
                    // A new HeartRate is built for each notification, stamped with local time,
                    // with bpm and energy defaulting to 0 when they were not parsed.
                    val heartRate = HeartRate()
                    heartRate.bpm = currentheartRate
                    heartRate.energyExpended = energyExpended
                    heartRate.timestamp = currentTimeMillis

                    val service = target as HeartRateSensorService
                    // Each listener gets its own SwitchRunnable on the service executor, and all
                    // of them share this HeartRate instance.
                    for (listener in service.listeners) {
                        service.executor.execute(SwitchRunnable(listener, heartRate, 23.toByte()))
                    }
                }
            }
        }

    }


    /**
     * Write completions are handled only for kind 2; kind 0 and every other kind do nothing.
     */
    override fun onCharacteristicWrite(uuid: UUID?, value: ByteArray?, status: Int) {
        when(kind){
            0.toByte() -> {

            }
            2.toByte() -> {

                target as NotificationCommandQueue

                if (value == null) {
                    Logger.error(
                        listOf(LogTag.BLUETOOTH, LogTag.SYNC, LogTag.ATLAS),
                        "ju1",
                        ("Cannot Process null onWrite data packet for uuid $uuid status $status")
                    )
                } else {
                    // Writes to the simple command characteristic are checked against the current
                    // action; writes to the client config characteristic report enabling or
                    // disabling notifications.
                    if (uuid == AtlasCommandCharacteristic.ATLAS_SIMPLE_COMMAND.uuid) {
                        //
                        // Check that there is an active action that matches
                        // -the command we just got a response for.
                        //
                        val currentAction = target.current
                        if (currentAction != null) {
                            val command = currentAction.request.command
                            //
                            // Make Sure the Write is Echoed back.
                            //
                            val responseCommand = TagCodec.firstByte(value)

                            // validate command
                            if (responseCommand != command.toInt()) {
                                // A mismatched echo is only logged; the action stays current.
                                Logger.error(
                                    listOf(
                                        LogTag.BLUETOOTH,
                                        LogTag.SYNC,
                                        LogTag.ATLAS
                                    ), "ju1", IntHashing.concatPair(
                                        responseCommand, command.toInt(),
                                        "Received Entry for command (",
                                        ") that does not equal current command "
                                    )

                                )
                            } else if (status != BluetoothGatt.GATT_SUCCESS) {
                                // A matching echo with GATT_SUCCESS does nothing here, because the
                                // response arrives through onCharacteristicChanged. On failure,
                                // the current action is finished and a DownloadError is posted to
                                // its callback on the sender's executor.
                                if (target.current != null) {
                                    val finishedRequest = target.finishCurrent()
                                    val sender = target.sender

                                    val error = DownloadError(
                                        HashCombiner.append(
                                            status,
                                            "write failed with status: "
                                        )
                                    )

                                    val callback = finishedRequest.callback
                                    if (callback != null) {
                                        sender.executor.execute(
                                            CallbackRunnable(callback, error, 11.toByte())
                                        )
                                    }
                                    Logger.error(
                                        listOf(LogTag.BLUETOOTH),
                                        "ju1",
                                        "write failed with status: %s",
                                        status
                                    )
                                } else {
                                    Logger.error(
                                        listOf(LogTag.BLUETOOTH),
                                        "ju1",
                                        LongHashBuilder.surround(
                                            status,
                                            "Characteristic write failed with status ",
                                            " action is unknown"
                                        )
                                    )
                                }
                            }
                        } else {
                            Logger.error(
                                listOf(
                                    LogTag.BLUETOOTH,
                                    LogTag.SYNC,
                                    LogTag.ATLAS
                                ), "ju1", "Received write response when no action is active"
                            )
                        }
                    } else if (uuid == ClientConfigCharacteristic.CLIENT_CONFIG_CHAR.uuid) {
                        // The written value tells the two cases apart: a value equal to
                        // NotificationCommandQueue.enableValue is an enable, and anything else is
                        // treated as a disable.
                        if (value.contentEquals(NotificationCommandQueue.enableValue)) {
                            if (status != BluetoothGatt.GATT_SUCCESS) {
                                Logger.error(
                                    listOf(
                                        LogTag.BLUETOOTH,
                                        LogTag.SYNC,
                                        LogTag.ATLAS
                                    ), "ju1", "Enabling Command Queue Notifications failed, failing command queue"
                                )
                                // If notifications cannot be enabled, every queued action's
                                // callback gets a DownloadError; the queue is then emptied and
                                // current is cleared, so no command write follows.
                                val queue = target.queue

                                for (action in queue) {
                                    val request = action.request
                                    if (request.callback != null) {
                                        request.callback!!.onError(
                                            DownloadError(
                                                "Failed to Enable Command Queue notifications, cannot proceed"
                                            )
                                        )
                                    }
                                }

                                queue.clear()
                                target.current = null
                            } else {
                                Logger.info(
                                    listOf(
                                        LogTag.BLUETOOTH,
                                        LogTag.SYNC,
                                        LogTag.ATLAS
                                    ), "ju1", "Command Queue Notifications Enabled"
                                )
                                /*
                                 * Now we can write to the command characteristic.
                                 */
                                val currentAction = target.current
                                // The command write is enqueued only after the enable succeeds.
                                // The request pairs the simple command characteristic with the
                                // action's characteristicUuid, a 3000L timeout and the queue's
                                // timeoutCallback.
                                if (currentAction != null) {
                                    val request = currentAction.request

                                    val writeRequest = ControlPointRequest.create(
                                        AtlasCommandCharacteristic.ATLAS_SIMPLE_COMMAND.uuid,
                                        request.characteristicUuid,
                                        3000L,  // for timeout
                                        target.timeoutCallback
                                    )
                                    target.bluetoothService.enqueue(writeRequest)
                                }
                            }
                        } else {
                            // The result of a disable is only logged; the queue and current action
                            // are not touched.
                            if (status != BluetoothGatt.GATT_SUCCESS) {
                                Logger.error(
                                    listOf(
                                        LogTag.BLUETOOTH,
                                        LogTag.SYNC,
                                        LogTag.ATLAS
                                    ), "ju1", "Disabling Command Queue Notifications failed"
                                )
                            } else {
                                Logger.info(
                                    listOf(
                                        LogTag.BLUETOOTH,
                                        LogTag.SYNC,
                                        LogTag.ATLAS
                                    ), "ju1", "Command Queue Notifications Disabled"
                                )
                            }
                        }
                    }
                }

            }

            else -> {}
        }
    }


}
