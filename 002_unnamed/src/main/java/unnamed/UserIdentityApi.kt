/*
 * Identity SDK that sends consent requests through the shared user request handler, using the
 * environment from its config, and wraps the returned DTOs as UacfUser.
 */
package unnamed

class UserIdentityApi(
    private val sdkInitParams: OAuthConfig
) : BaseSdk<UserIdentitySdk>(sdkInitParams),
    UserIdentitySdk {

    /**
     * The email is validated before the request; a null response stays null.
     */
    override fun getConsentForKey(email: String): UacfUser? {
        InputValidator.validateEmail(email)

        return Mappers.userRequestHandler.fetchConsentForKey(
            sdkInitParams.baseConfig.environment,
            email
        )
            ?.toUacfUser()
    }

    override fun getConsent(): UacfUser? =
        Mappers.userRequestHandler
            .fetchConsent(sdkInitParams.baseConfig.environment)
            ?.toUacfUser()

    override fun getConsentStatus(): UacfUser? =
        Mappers.userRequestHandler
            .fetchConsentStatus(sdkInitParams.baseConfig.environment)
            ?.toUacfUser()

    override fun getLatestConsent(): UacfUser =
        Mappers.userRequestHandler
            .fetchLatestConsent(sdkInitParams.baseConfig.environment)
            .toUacfUser()

    /**
     * Checks every account link before any request is made. A link that has updated consents but
     * no matrix version, or that has no ISO code, throws FetchException. When links exist, the
     * last link's ISO code is written to the profile, and then the mapped profile is sent.
     */
    override fun updateConsents(userProfile: UserAccountProfile): UacfUser {
        var isoCode: String? = null

        if (userProfile.userAccountLinks.isNotEmpty()) {
            for (userAccountLinks in userProfile.userAccountLinks) {
                if (userAccountLinks.uacfUserConsentStatusProvider.updatedConsents.isNotEmpty() &&
                    (userAccountLinks.uacfUserConsentStatusProvider as UserConsentStatusProviderImpl)
                        .consentMatrixVersion.isNullOrEmpty()
                ) {
                    throw FetchException(
                        "invalid_consent_matrix_version",
                        "Consent matrix version cannot be null or empty"
                    )
                }
                if ((userAccountLinks.uacfUserConsentStatusProvider as UserConsentStatusProviderImpl)
                        .isoCode.isNullOrEmpty()
                ) {
                    throw FetchException(
                        "invalid_iso_code",
                        "ISO code/Region cannot e null"
                    )
                }
                // Each link overwrites this value, so the last link's code is the one applied.
                isoCode = (userAccountLinks.uacfUserConsentStatusProvider as UserConsentStatusProviderImpl).isoCode
            }
        }

        if (isoCode != null) {
            userProfile.updateIsoCode(isoCode)
        }

        return Mappers.userRequestHandler
            .updateConsents(
                sdkInitParams.baseConfig.environment,
                UacfUserAccountProfileMapper.fromModel(userProfile)
            )
            .toUacfUser()
    }
}

/**
 * Wraps the DTO in a UacfUser.
 */
private fun UserDTO.toUacfUser(): UacfUser =
    UacfUser(this)
