package unnamed

import android.app.Application
import android.content.Context
import com.pelritor.privacy.domain.consent.ConsentState
import com.pelritor.privacy.domain.consent.DeviceTrackingStatus
import kotlinx.coroutines.flow.Flow

/**
 * The consent SDK behind the privacy choices: started again for a region, readiness, the device-tracking choice
 * and the organization user that the choices belong to.
 */
interface ConsentSdk {
    /** The SDK's first start, on the app's first foreground (ForegroundStartupGate), in the device's own region. */
    fun initialize(context: Context)

    fun reinitialize(application: Application, countryCode: String?, regionCode: String?)

    fun isReady(): Boolean

    fun getDeviceTrackingStatus(): DeviceTrackingStatus

    fun setOrganizationUser(userId: String?)

    /** The consent choices as they change: the full status once ready, then each user action's changes. */
    val consentUpdates: Flow<List<ConsentState>>

    /** The stored choice for a vendor, null when the user made none. */
    fun isVendorEnabled(vendorId: String): Boolean?
}
