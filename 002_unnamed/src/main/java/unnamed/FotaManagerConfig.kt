package unnamed

import java.util.concurrent.Executor

/**
 * What a FotaManager is built from: the device manager that (re)connects the device and the
 * executor that the session's listener is called on.
 */
class FotaManagerConfig {
    var deviceManager: BaseDeviceManager? = null
    var executorService: Executor? = null
}
