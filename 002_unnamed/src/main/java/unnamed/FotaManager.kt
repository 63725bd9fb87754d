package unnamed

import com.ua.dalnelia.DeviceCallback
import com.ua.dalnelia.DeviceConnection
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * A firmware update session over one device connection: for each firmware image in turn it runs the
 * update steps one after another, tells the listener (on the config's executor) of each step and of
 * the progress, and ends with onFotaFinished: complete after the last image's last step, or failed
 * with the first failing step's status.
 */
class FotaManager(config: FotaManagerConfig) {
    val deviceManager: BaseDeviceManager = requireNotNull(config.deviceManager) { "FotaManagerConfig.deviceManager" }
    val callbackExecutor: Executor = config.executorService ?: Executors.newSingleThreadExecutor()
    private val stepExecutor: Executor = Executors.newSingleThreadExecutor()
    val lock = Any()

    var connection: DeviceConnection? = null
    lateinit var listener: FirmwareStepListener
    private var images: List<FirmwareImage> = emptyList()
    private var imageIndex = 0
    private var steps: List<FotaStep> = emptyList()
    var stepIndex = -1
    var currentStep: FotaStep? = null
    var progress = 0

    /** The whole update's progress: the images done so far and the current image's upload. */
    fun getPercentage(): Int =
        if (images.isEmpty()) 0 else (imageIndex * 100 + progress) / images.size

    /**
     * Starts updating the device on the connection with the firmware images in order. An empty
     * list ends the update at once as failed.
     */
    fun updateFirmware(connection: DeviceConnection?, firmwares: List<FirmwareImage>, listener: FirmwareStepListener) {
        synchronized(lock) {
            this.connection = connection
            this.listener = listener
            images = firmwares
            imageIndex = 0
        }
        if (firmwares.isEmpty()) {
            callbackExecutor.execute {
                listener.onFotaFinished(false, -1, "Empty firmwareList passed to FotaManager.updateFirmware()")
            }
            return
        }
        startImage()
    }

    /**
     * Connects the session's device again (the update mode's strategy) and hands back the new
     * connection, which the session uses from then on; the callback hears its status.
     */
    fun reconnect(callback: DeviceCallback): DeviceConnection? {
        val current = connection as? BleDeviceConnection ?: return connection
        val newConnection = deviceManager.connect(current.device, ConnectStrategy.FOTA, callback, 0L)
        synchronized(lock) { connection = newConnection }
        return newConnection
    }

    private fun startImage() {
        synchronized(lock) {
            steps = createSteps()
            stepIndex = -1
            progress = 0
        }
        if (steps.isEmpty()) {
            finish(false, -5, "Need Fota Feature for transmission")
            return
        }
        nextStep()
    }

    private fun nextStep() {
        val step: FotaStep
        val image: FirmwareImage
        synchronized(lock) {
            stepIndex++
            step = steps[stepIndex]
            currentStep = step
            image = images[imageIndex]
        }
        callbackExecutor.execute { listener.onStepStarted(step.getName()) }
        stepExecutor.execute { step.start(this, image, callbackExecutor) }
    }

    /** A step reports its upload's progress (0-100 for the current image). */
    fun onProgress(percent: Int) {
        val name = currentStep?.getName() ?: return
        synchronized(lock) { progress = percent }
        callbackExecutor.execute { listener.onPercentageComplete(name, getPercentage()) }
    }

    /** The current step succeeded: the next step runs, then the next image, then the session ends. */
    fun onStepCompleted(step: FotaStep) {
        val name = step.getName()
        callbackExecutor.execute {
            listener.onStepFinished(name)
            listener.onStepSuccessful(name)
            listener.onPercentageComplete(name, getPercentage())
        }
        val more: Boolean
        val moreImages: Boolean
        synchronized(lock) {
            more = stepIndex + 1 < steps.size
            moreImages = !more && imageIndex + 1 < images.size
            if (moreImages) {
                imageIndex++
            }
        }
        when {
            more -> nextStep()
            moreImages -> startImage()
            else -> finish(true, 0, "Success")
        }
    }

    /** The step failed: the listener hears it and the session ends as failed with its status. */
    fun onStepFailed(step: FotaStep, status: Int, reason: String) {
        val name = step.getName()
        callbackExecutor.execute {
            listener.onStepFinished(name)
            listener.onStepFailed(name, status, reason)
        }
        finish(false, status, reason)
    }

    private fun finish(complete: Boolean, statusCode: Int, statusMessage: String) {
        synchronized(lock) { currentStep = null }
        callbackExecutor.execute { listener.onFotaFinished(complete, statusCode, statusMessage) }
    }

    /**
     * The steps that update one image on the V2 pods (pre-update, enable update mode, transmission,
     * reset, reconnect, completion: unnamed.PreFotaStep ... FirmwareCompletionStep) need the pod's
     * FOTA feature and characteristic table, which no file gives yet; without them no step can run,
     * and the update fails as the transmission does without its feature.
     */
    private fun createSteps(): List<FotaStep> = emptyList()
}
