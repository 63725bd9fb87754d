/*
 * Looks up the single user profile for an email address through an identity API client authorised
 * with a fetched access token.
 */
package unnamed

import android.content.Context

class FindUserByEmailTask(
    private val context: Context,
    private val requestHandler: AccountUserRepository,
    private val emailAddress: String
) : ResultTask<UserProfileResponse?> {

    override fun execute(): UserProfileResponse? {
        val apiService = IdentityApiClient(context, requestHandler.getNetworkOperatorParams())
        val token = RequestHandlers.getTokenRequestHandler().fetchToken(context, false)
        val result = ResponseUnwrapper.unwrap(apiService.forAccessToken(token.accessToken).findUserByEmail(emailAddress))

        // Zero matches return null and more than one throws FetchException, so callers get exactly
        // one profile, null or an exception.
        return if (result.isEmpty()) {
            null
        } else if (result.size > 1) {
            throw FetchException(
                "multiple_user_accounts_for_single_email_and_domain",
                "User has multiple accounts for given email address and domain"
            )
        } else {
            result[0]
        }
    }
}
