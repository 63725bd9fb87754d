/*
 * Singleton that sets up the identity SDK once and hands out its five service objects.
 * initializeSdk registers Gson enum adapters, configures logging, builds a user agent and picks
 * the base URL, where a system property wins over the environment. It then initializes
 * RequestHandlerFactory with the network settings and builds the five implementations from the
 * same init params. Every getter throws IllegalStateException until initializeSdk has finished,
 * and again after clearInstances. It also holds the email and social-media checks that the
 * implementations call before they send a request.
 */
package io.uacf.identity.sdk

import android.util.Patterns

import com.fennora.core.logging.BaseLogConfig
import com.fennora.core.mapping.UacfGsonFactory
import com.fennora.core.util.ApplicationUtils
import com.fennora.core.util.Ln
import com.fennora.core.util.Strings

import com.fennora.identity.sdk.model.UacfApiException
import io.uacf.core.api.UacfUserAgentProviderImpl
import io.uacf.core.app.UacfBaseSDKConfig.EnvironmentType
import io.uacf.identity.R
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.SocialMediaParams
import io.uacf.identity.internal.model.UserStatus
import io.uacf.identity.internal.model.mapper.EnumMapper
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory
import io.uacf.identity.sdk.model.UacfUserStatus
import io.uacf.identity.sdk.model.v2.UacfV2UserEmployeeLevel
import io.uacf.identity.sdk.model.v2.UacfV2UserGender

import java.util.Locale

import kotlin.jvm.JvmStatic

@Suppress("UNUSED")
object UacfIdentitySdkManager {

    /**
     * These five fields are null until initialize runs and again after clearInstances. The getters
     * cast them to non-null types and rely on isInitialized to guard that cast.
     */
    private var uacfUserSessionIdentitySdk: UacfUserSessionIdentitySdk? = null
    private var uacfPasswordIdentitySdk: UacfPasswordIdentitySdk? = null
    private var uacfUserIdentitySdk: UacfUserIdentitySdk? = null
    private var uacfTokenIdentitySdk: UacfTokenIdentitySdk? = null
    private var uacfVerifierIdentitySdk: UacfVerifierIdentitySdk? = null
    /**
     * This flag is set true only after initialize returns normally, and clearInstances sets it
     * back to false.
     */
    private var isInitialized = false

    /**
     * Records the environment of the last initialization. It stays null until then, and
     * clearInstances does not reset it.
     */
    internal var envType: EnvironmentType? = null

    /**
     * The system property that, when set, names the identity API's base URL in place of the environment's: the
     * setting that points the SDK at another server, such as the local stand-in on this machine.
     */
    const val BASE_URL_PROPERTY = "identity.api.base_url"

    /**
     * Only RequestHandlerFactory receives the network settings. The five implementations get the
     * raw init params and reach the network through RequestHandlerFactory's handlers.
     */
    private fun initialize(sdkInitParams: UacfIdentitySdkInitParams) {
        setupCustomSerializers()

        // initialize logging
        Ln.setConfig(
            BaseLogConfig(
                ApplicationUtils.isDebuggable(sdkInitParams.baseConfig.context),
                Strings.toString(sdkInitParams.baseConfig.context.packageName).uppercase(Locale.ROOT)
            )
        )

        // This runs after Ln.setConfig, so whether it is printed follows the debuggable flag that
        // was just applied.
        Ln.d("CONTENT: UacfIdentitySdkFactory#configure with app ID %s", sdkInitParams.baseConfig.appId)

        // The user agent combines the product label "Identity", the host app's ID and version, and
        // the SDK version name and code read from this library's string resources.
        val userAgentProvider = UacfUserAgentProviderImpl(
                "Identity",
            sdkInitParams.baseConfig.appId,
            sdkInitParams.baseConfig.appVersion,
            sdkInitParams.baseConfig.context.getString(R.string.sdk_version_name),
            sdkInitParams.baseConfig.context.getString(R.string.sdk_version_code))

        val baseUrl = System.getProperty(BASE_URL_PROPERTY) ?: when (sdkInitParams.baseConfig.envType) {
            EnvironmentType.PRODUCTION -> "https://identity.service.example/"
            EnvironmentType.PRODUCTION_CHINA -> "https://identity-cn.service.example/"
            EnvironmentType.TEST_INTEGRATION -> "https://integ-identity.service.example/"
        }
        // This is stored even when the property overrode the URL, so envType can name an
        // environment whose server is not the one in use.
        envType = sdkInitParams.baseConfig.envType

        // The redirect URI here is non-null, because Builder.build refuses params without one.
        val params = NetworkOperatorParams(
            userAgentProvider,
            baseUrl,
            sdkInitParams.baseConfig.clientId,
            sdkInitParams.baseConfig.clientSecret,
            sdkInitParams.baseConfig.redirectUri,
            sdkInitParams.baseConfig.okHttpClient
        )

        // RequestHandlerFactory holds the shared handlers that every implementation method calls,
        // so it is set up before those instances exist.
        RequestHandlerFactory.initialize(params, sdkInitParams.baseConfig.appId)
        uacfUserSessionIdentitySdk = UacfUserSessionIdentitySdkImpl(sdkInitParams)
        uacfPasswordIdentitySdk = UacfPasswordIdentitySdkImpl(sdkInitParams)
        uacfUserIdentitySdk = UacfUserIdentitySdkImpl(sdkInitParams)
        uacfTokenIdentitySdk = UacfTokenIdentitySdkImpl(sdkInitParams)
        uacfVerifierIdentitySdk = UacfVerifierIdentitySdkImpl(sdkInitParams)
    }

    /**
     * Initializes the SDK. This must be called before any other methods.
     */
    @JvmStatic
    fun initializeSdk(sdkInitParams: UacfIdentitySdkInitParams) {
        // Calling this again reruns every step, registers the Gson adapters again and replaces all
        // five instances with new ones.
        initialize(sdkInitParams)
        isInitialized = true
    }

    // clear instances
    internal fun clearInstances() {
        // The flag is cleared, which makes the getters throw again. RequestHandlerFactory and
        // envType keep their last setup.
        isInitialized = false
        uacfUserSessionIdentitySdk = null
        uacfPasswordIdentitySdk = null
        uacfUserIdentitySdk = null
        uacfTokenIdentitySdk = null
        uacfVerifierIdentitySdk = null
    }

    /**
     * The flag check comes first, so callers get IllegalStateException instead of a null before
     * initialization or after clearInstances. The cast then turns the nullable field into the
     * non-null return type.
     */
    @JvmStatic
    fun getUserSessionIdentitySdk(): UacfUserSessionIdentitySdk {
        if(!isInitialized){
            throw IllegalStateException("UacfIdentitySdkManager.initializeSdk() must be called before calling any methods")
        }

        return uacfUserSessionIdentitySdk as UacfUserSessionIdentitySdk
    }

    /**
     * This uses the same check-then-cast as getUserSessionIdentitySdk, for the password instance.
     */
    @JvmStatic
    fun getPasswordIdentitySdk(): UacfPasswordIdentitySdk {
        if(!isInitialized){
            throw IllegalStateException("UacfIdentitySdkManager.initializeSdk() must be called before calling any methods")
        }

        return uacfPasswordIdentitySdk as UacfPasswordIdentitySdk
    }

    /**
     * This uses the same check-then-cast, for the user instance.
     */
    @JvmStatic
    fun getUserIdentitySdk(): UacfUserIdentitySdk {
        if(!isInitialized){
            throw IllegalStateException("UacfIdentitySdkManager.initializeSdk() must be called before calling any methods")
        }

        return uacfUserIdentitySdk as UacfUserIdentitySdk
    }

    /**
     * This uses the same check-then-cast, for the token instance.
     */
    @JvmStatic
    fun getTokenIdentitySdk(): UacfTokenIdentitySdk {
        if(!isInitialized){
            throw IllegalStateException("UacfIdentitySdkManager.initializeSdk() must be called before calling any methods")
        }

        return uacfTokenIdentitySdk as UacfTokenIdentitySdk
    }

    /**
     * This uses the same check-then-cast, for the verifier instance.
     */
    @JvmStatic
    fun getVerifierIdentitySdk(): UacfVerifierIdentitySdk {
        if(!isInitialized){
            throw IllegalStateException("UacfIdentitySdkManager.initializeSdk() must be called before calling any methods")
        }

        return uacfVerifierIdentitySdk as UacfVerifierIdentitySdk
    }

    /**
     * Register type adapters for Gson
     */
    @Suppress("UNCHECKED_CAST")
    fun setupCustomSerializers() {
        // register EnumMapper serializers and deserializers with Gson
        UacfGsonFactory.addTypeAdapter(UacfV2UserGender::class.java, EnumMapper.Deserializer<UacfV2UserGender>())
        // Each enum gets both a deserializer and a serializer, so EnumMapper handles reading and
        // writing it. This method is public and can run without initializeSdk.
        UacfGsonFactory.addTypeAdapter(UacfV2UserGender::class.java, EnumMapper.Serializer<UacfV2UserGender>())

        UacfGsonFactory.addTypeAdapter(UacfUserStatus::class.java, EnumMapper.Deserializer<UacfUserStatus>())
        UacfGsonFactory.addTypeAdapter(UacfUserStatus::class.java, EnumMapper.Serializer<UacfUserStatus>())

        // The internal UserStatus needs its own pair, separate from the public UacfUserStatus
        // above.
        UacfGsonFactory.addTypeAdapter(UserStatus::class.java, EnumMapper.Deserializer<UserStatus>())
        UacfGsonFactory.addTypeAdapter(UserStatus::class.java, EnumMapper.Serializer<UserStatus>())

        UacfGsonFactory.addTypeAdapter(UacfV2UserEmployeeLevel::class.java, EnumMapper.Deserializer<UacfV2UserEmployeeLevel>())
        UacfGsonFactory.addTypeAdapter(UacfV2UserEmployeeLevel::class.java, EnumMapper.Serializer<UacfV2UserEmployeeLevel>())
    }

    @Throws(UacfApiException::class)
    internal fun validateEmailAddress(emailAddress: String) {
        if (!Patterns.EMAIL_ADDRESS.matcher(Strings.toString(emailAddress)).matches()) {
            // A bad address is reported as a UacfApiException, the same type callers already
            // handle for API errors, so no request is sent.
            throw UacfApiException("invalid_email_address", "Incorrectly formatted email address")
        }
    }

    @Throws(UacfApiException::class)
    internal fun validateSocialMediaParams(socialMediaParams: SocialMediaParams) {
        // The app ID is checked before the token, so when both are empty only invalid_app_id is
        // reported. Only emptiness is checked, so a value of spaces passes.
        if (socialMediaParams.socialNetworkAppId.isEmpty()) {
            throw UacfApiException("invalid_app_id", "socialNetworkAppId may not be null or empty")
        }

        if (socialMediaParams.socialNetworkAccessToken.isEmpty()) {
            throw UacfApiException(
                "invalid_social_network_access_token",
                "socialNetworkAccessToken may not be null or empty"
            )
        }
    }
}
