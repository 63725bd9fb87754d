package unnamed

/**
 * Serializable wrapper for [SocialMediaLink].
 */
class SocialMediaAccountData(
    socialMediaLink: SocialMediaLink
) {

    /**
     * The social provider.
     */
    @Exposed
    @JsonName(name = "provider")
    val provider = socialMediaLink.provider

    /**
     * The environment appId from social provider.
     */
    @Exposed
    @JsonName(name = "appId")
    val appId = socialMediaLink.appId

    /**
     * The user name of the user.
     */
    @Exposed
    @JsonName(name = "username")
    val username = socialMediaLink.username

    /**
     * The authentication token to access social media provider on behalf of user.
     */
    @Exposed
    @JsonName(name = "authToken")
    val authToken = socialMediaLink.authToken

    /**
     * The expiry of the authentication token.
     */
    @Exposed
    @JsonName(name = "expiry")
    val expiry = socialMediaLink.expiry

    /**
     * The refresh token use to refresh the token.
     */
    @Exposed
    @JsonName(name = "refreshToken")
    val refreshToken = socialMediaLink.refreshToken

    /**
     * The user id on the social media platform.
     */
    @Exposed
    @JsonName(name = "userId")
    val userId = socialMediaLink.userId
}
