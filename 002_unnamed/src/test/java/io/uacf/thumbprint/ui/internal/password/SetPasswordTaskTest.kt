/*
 * Checks that SetPasswordTask fails without a signed-in user. After the SDK is initialized and
 * logged out, call() must throw the SDK's API exception with message "invalid_user_id".
 */
package io.uacf.thumbprint.ui.internal.password

import androidx.test.core.app.ApplicationProvider
import com.fennora.identity.sdk.model.UacfApiException
import com.fennora.identity.sdk.model.UacfAppId
import io.uacf.core.app.UacfBaseSDKConfig
import io.uacf.identity.sdk.UacfIdentitySdkInitParams
import io.uacf.identity.sdk.UacfIdentitySdkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetPasswordTaskTest {

    @Test
    fun settingAPasswordNeedsASignedInUser() {
        UacfIdentitySdkManager.initializeSdk(UacfIdentitySdkInitParams.Builder(UacfBaseSDKConfig(
            ApplicationProvider.getApplicationContext(), UacfAppId.VELVADEX, "1.0", "client-id", "client-secret",
            "velvadex://client-id", UacfBaseSDKConfig.EnvironmentType.TEST_INTEGRATION)).build())
        // Logging out first means no session left from an earlier test can supply a user id.
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()

        try {
            SetPasswordTask(UacfIdentitySdkManager.getPasswordIdentitySdk(), "n3w-secret").call()
            // Reached only if call() returns normally, which fails the test.
            fail()
        } catch (e: UacfApiException) {
            assertEquals("invalid_user_id", e.message)
        }
    }
}
