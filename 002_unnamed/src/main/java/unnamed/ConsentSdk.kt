package unnamed

import android.app.Application
import com.pelritor.privacy.domain.consent.DeviceTrackingStatus

/**
 * The consent SDK behind the privacy choices: started again for a region, readiness, the device-tracking choice
 * and the organization user that the choices belong to.
 */
interface ConsentSdk {
    fun reinitialize(application: Application, countryCode: String?, regionCode: String?)

    fun isReady(): Boolean

    fun getDeviceTrackingStatus(): DeviceTrackingStatus

    fun setOrganizationUser(userId: String?)
}
