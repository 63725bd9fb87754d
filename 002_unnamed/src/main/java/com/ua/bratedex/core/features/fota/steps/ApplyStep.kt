/*
 * Sends the apply-firmware command to the connected device and turns what happens next into the
 * step's result. execute keeps the manager and step callback, registers deviceCallback on the
 * connection, sends the command, then sets applySent. When the connection reports state 0, the
 * step completes if applySent is set and fails otherwise. If the command fails, the listener is
 * removed. While the device is still connected, its FOTA status is then read and reported as the
 * failure code. Once it is disconnected, the command's own status and message are passed on.
 */
package com.ua.bratedex.core.features.fota.steps

import androidx.annotation.VisibleForTesting
import com.ua.dalnelia.DeviceCallback
import com.ua.dalnelia.DeviceConnection
import com.ua.dalnelia.ble.feature.fota.Firmware
import com.ua.dalnelia.ble.feature.fota.FotaManager
import com.ua.dalnelia.ble.feature.fota.FotaStep
import com.ua.dalnelia.ble.feature.fota.FotaStepCallback
import com.ua.dalnelia.exception.DeviceCallbackException
import com.ua.bratedex.core.features.command.TitanCommandFeature
import com.ua.bratedex.core.features.command.transactions.initiator.TransactionCallback
import java.util.concurrent.Executor

/**
 * Final FotaStep of the update process. It sends the Apply FOTA command to the device and completes once
 * the device disconnects after the command was sent.
 */
class ApplyStep : FotaStep {
    /**
     * Marks that the command was handed off; it is read when the connection drops, to choose
     * completion over failure.
     */
    var applySent: Boolean = false
    lateinit var fotaManager: FotaManager
    lateinit var fotaCallback: FotaStepCallback

    override fun getName(): String {
        return ApplyStep::class.java.simpleName
    }

    override fun execute(
        fotaManager: FotaManager,
        firmware: Firmware<*>,
        executor: Executor,
        callback: FotaStepCallback,
        burstRate: Int,
        packetDelay: Long
    ) {
        this.fotaManager = fotaManager
        this.fotaCallback = callback
        val connection: DeviceConnection = fotaManager.connection
        // Registered before the command is sent, so a drop that follows the command reaches this
        // step.
        connection.addCallback(deviceCallback)
        connection.getFeature(TitanCommandFeature::class.java)
            .applyFota(transactionCallback)
        applySent = true
    }

    override fun cancel() {
        // This step cannot be canceled
    }

    @VisibleForTesting
    internal val transactionCallback: TransactionCallback<Unit> = object : TransactionCallback<Unit> {
        override fun onFailure(status: Int, msg: String) {
            // Removed first so a later drop cannot report the step complete on top of this
            // failure.
            fotaManager.connection.removeCallback(deviceCallback)
            val connection: DeviceConnection = fotaManager.connection
            if (connection.isConnected) {
                val titanCommandFeature: TitanCommandFeature = fotaManager.connection.getFeature(
                    TitanCommandFeature::class.java
                )
                titanCommandFeature.readFotaStatus(statusCallback)
            } else {
                fotaCallback.onStepFailed(this@ApplyStep, status, msg)
            }
        }

        override fun onSuccess(value: Unit?) {
            // Completion is reported through the disconnect in deviceCallback
        }

        override fun onProgress(percentage: Int) {
            // ignore; no data
        }
    }

    @VisibleForTesting
    internal val statusCallback: TransactionCallback<Int> = object : TransactionCallback<Int> {
        override fun onFailure(status: Int, msg: String) {
            fotaCallback.onStepFailed(this@ApplyStep, status, msg)
        }

        override fun onSuccess(value: Int) {
            // A status read that succeeds still ends the step as failed, with the returned value
            // as the error code.
            fotaCallback.onStepFailed(this@ApplyStep, value, "Apply step failed due to ")
        }

        override fun onProgress(percentage: Int) {
            // ignore; no data
        }
    }

    // A disconnect after the Apply command was sent is treated as the device rebooting to apply the firmware.
    @VisibleForTesting
    internal val deviceCallback = object : DeviceCallback {
        override fun onFeaturesDiscovered(connection: DeviceConnection?, e: DeviceCallbackException?) {
            // Ignore; not used
        }

        override fun onStatusChanged(connection: DeviceConnection, state: Int, e: DeviceCallbackException?) {
            // Only state 0 is handled; other states leave the listener registered.
            if (state == 0) {
                connection.removeCallback(this)
                if (applySent) {
                    // Firmware applied
                    fotaCallback.onStepComplete(this@ApplyStep)
                } else {
                    // -1 is the error code for a drop seen before applySent was set.
                    fotaCallback.onStepFailed(this@ApplyStep, -1, "Device Disconnected")
                }
            }
        }
    }
}
