package unnamed

/**
 * Hears a firmware update session (FotaManager): each step's start, end and outcome by its name,
 * the upload's progress in percent, and the end of the whole update with its status.
 */
interface FirmwareStepListener {
    fun onStepStarted(step: String)
    fun onStepFinished(step: String)
    fun onStepSuccessful(step: String)
    fun onStepFailed(step: String, status: Int, reason: String)
    fun onPercentageComplete(step: String, percent: Int)
    fun onFotaFinished(complete: Boolean, statusCode: Int, statusMessage: String)
}
