/*
 * Holds five identity SDK instances as process-wide state, and they are built together in
 * initializeSdk. First it registers enum Gson adapters, configures logging, picks a base URL from
 * the environment and sets up the request handlers, and only then does it construct the SDKs. Each
 * getter throws IllegalStateException until isInitialized is set, which happens last, so a failure
 * partway through leaves every getter still throwing. validateEmail does not depend on
 * initialization.
 */
package unnamed

import android.util.Patterns
import com.fennora.core.mapping.UacfGsonFactory
import io.uacf.identity.internal.model.mapper.EnumMapper
import io.uacf.identity.sdk.model.v2.UacfV2UserGender
import java.util.Locale

object UacfIdentitySdkManager {
    private var envType: AuthConfig.Environment? = null
    private var uacfUserSessionIdentitySdk: UacfUserSessionIdentitySdk? = null
    private var uacfPasswordIdentitySdk: PasswordSdk? = null
    private var uacfUserIdentitySdk: UserIdentitySdk? = null
    private var uacfTokenIdentitySdk: UacfTokenIdentitySdk? = null
    private var uacfVerifierIdentitySdk: VerifierIdentitySdk? = null
    /**
     * Guards every getter and becomes true only after all five SDK fields have been assigned.
     */
    private var isInitialized = false

    /**
     * The type is nullable, but after initializeSdk succeeds this getter returns the instance
     * built there.
     */
    @JvmStatic
    val userSessionIdentitySdk: UacfUserSessionIdentitySdk?
        get() {
            if (isInitialized) {
                return uacfUserSessionIdentitySdk
            }
            throw IllegalStateException("UacfIdentitySdkManager.initializeSdk() must be called before calling any methods")
        }

    @JvmStatic
    val passwordIdentitySdk: PasswordSdk?
        get() {
            if (isInitialized) {
                return uacfPasswordIdentitySdk
            }
            throw IllegalStateException("UacfIdentitySdkManager.initializeSdk() must be called before calling any methods")
        }

    @JvmStatic
    val userIdentitySdk: UserIdentitySdk?
        get() {
            if (isInitialized) {
                return uacfUserIdentitySdk
            }
            throw IllegalStateException("UacfIdentitySdkManager.initializeSdk() must be called before calling any methods")
        }

    @JvmStatic
    val tokenIdentitySdk: UacfTokenIdentitySdk?
        get() {
            if (isInitialized) {
                return uacfTokenIdentitySdk
            }
            throw IllegalStateException("UacfIdentitySdkManager.initializeSdk() must be called before calling any methods")
        }

    @JvmStatic
    val verifierIdentitySdk: VerifierIdentitySdk?
        get() {
            if (isInitialized) {
                return uacfVerifierIdentitySdk
            }
            throw IllegalStateException("UacfIdentitySdkManager.initializeSdk() must be called before calling any methods")
        }

    /**
     * Calling this again replaces all five SDKs and registers the type adapters a second time.
     */
    @JvmStatic
    fun initializeSdk(oAuthConfig: OAuthConfig) {
        // For each of the four enum types, a deserializer and a serializer are both registered, so
        // those enums map in both directions.
        UacfGsonFactory.addTypeAdapter(
            UacfV2UserGender::class.java,
            EnumMapper.Deserializer<UacfV2UserGender>()
        )
        UacfGsonFactory.addTypeAdapter(
            UacfV2UserGender::class.java,
            EnumMapper.Serializer<UacfV2UserGender>()
        )
        UacfGsonFactory.addTypeAdapter(
            UserGender::class.java,
            EnumMapper.Deserializer<UserGender>()
        )
        UacfGsonFactory.addTypeAdapter(UserGender::class.java, EnumMapper.Serializer<UserGender>())
        UacfGsonFactory.addTypeAdapter(
            AccountStatus::class.java,
            EnumMapper.Deserializer<AccountStatus>()
        )
        UacfGsonFactory.addTypeAdapter(
            AccountStatus::class.java,
            EnumMapper.Serializer<AccountStatus>()
        )
        UacfGsonFactory.addTypeAdapter(
            EmployeeLevel::class.java,
            EnumMapper.Deserializer<EmployeeLevel>()
        )
        UacfGsonFactory.addTypeAdapter(
            EmployeeLevel::class.java,
            EnumMapper.Serializer<EmployeeLevel>()
        )
        // The logger tag is the normalized package name uppercased with Locale.ROOT, so the result
        // does not depend on the device locale.
        val sanitizedPackage =
            StringUtils2.normalize(oAuthConfig.baseConfig.context.packageName)
        ErrorLogger.configure(
            LoggerConfig(
                AppFlags.isDebuggable(oAuthConfig.baseConfig.context),
                sanitizedPackage.uppercase(Locale.ROOT)
            )
        )
        ErrorLogger.log(
            "CONTENT: UacfIdentitySdkFactory#configure with app ID %s",
            oAuthConfig.baseConfig.appId
        )
        val userAgentProvider = UserAgentProvider(
            "Identity",
            oAuthConfig.baseConfig.appId,
            oAuthConfig.baseConfig.appVersion,
            oAuthConfig.baseConfig.context.getString(R.string.sdk_version_name),
            oAuthConfig.baseConfig.context.getString(R.string.sdk_version_code)
        )
        // PRODUCTION_CHINA throws here, after the adapters and logger are already configured but
        // before envType, the request handlers or any SDK is set, so the getters keep throwing.
        val str = when (oAuthConfig.baseConfig.envType) {
            AuthConfig.Environment.PRODUCTION -> "https://identity.service.example/"
            AuthConfig.Environment.PRODUCTION_CHINA -> {
                throw IllegalArgumentException("Unsupported Environment")
            }

            AuthConfig.Environment.TEST_INTEGRATION -> "https://integ-identity.service.example/"
        }
        envType = oAuthConfig.baseConfig.envType
        // The request handlers get the user agent, base URL, client credentials, redirect URI and
        // HTTP client before any SDK is created from the same config.
        RequestHandlers.init(
            AuthConfig2(
                userAgentProvider,
                str,
                oAuthConfig.baseConfig.clientId,
                oAuthConfig.baseConfig.clientSecret,
                oAuthConfig.baseConfig.redirectUri,
                oAuthConfig.baseConfig.okHttpClient
            ), oAuthConfig.baseConfig.appId
        )
        uacfUserSessionIdentitySdk = UserSessionIdentityApi(oAuthConfig)
        uacfPasswordIdentitySdk = UacfPasswordIdentitySdk(oAuthConfig)
        uacfUserIdentitySdk = UserIdentityApi(oAuthConfig)
        uacfTokenIdentitySdk = SdkInfoProvider(oAuthConfig)
        uacfVerifierIdentitySdk = SdkConfigurator(oAuthConfig)
        // Set last, so the getters do not start returning values until every field above has been
        // assigned.
        isInitialized = true
    }

    @JvmStatic
    fun validateEmail(str: String) {
        // The input is normalized before matching, and any mismatch throws FetchException with the
        // code "invalid_email_address".
        if (!Patterns.EMAIL_ADDRESS.matcher(StringUtils2.normalize(str)).matches()) {
            throw FetchException("invalid_email_address", "Incorrectly formatted email address")
        }
    }
}
