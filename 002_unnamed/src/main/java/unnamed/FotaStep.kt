package unnamed

import java.util.concurrent.Executor

/**
 * One step of a firmware update session: it runs on the session's connection for one firmware
 * image and reports back through FotaManager.onStepCompleted / onStepFailed.
 */
interface FotaStep {
    fun getName(): String
    fun start(session: FotaManager, firmwareImage: FirmwareImage, executor: Executor)
}
