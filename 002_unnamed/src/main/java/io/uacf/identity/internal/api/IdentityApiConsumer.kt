/*
 * Retrofit turns each method into one HTTP request, with paths and parameter names taken from the
 * HttpUris and HttpParams constants. Each method returns an unexecuted Call, which the caller must
 * execute or enqueue. The three token methods share the OAUTH_TOKEN endpoint as form posts and
 * differ only in their fields. Two PATCH methods share the USER path and differ in body type.
 * createV2User is overloaded, with each version bound to its own URI.
 */
package io.uacf.identity.internal.api

import io.uacf.identity.internal.constants.HttpParams
import io.uacf.identity.internal.constants.HttpUris
import io.uacf.identity.internal.model.ClientKey
import io.uacf.identity.internal.model.ConnectSocialMediaLinkRequest
import io.uacf.identity.internal.model.OAuthTokenInfo
import io.uacf.identity.internal.model.PatchUser
import io.uacf.identity.internal.model.PatchUserInfo
import io.uacf.identity.internal.model.ProfileEmailContainer
import io.uacf.identity.internal.model.User
import io.uacf.identity.internal.model.apiRequest.AccountVerificationInitRequest
import io.uacf.identity.internal.model.apiRequest.AccountVerificationInitResponse
import io.uacf.identity.internal.model.apiRequest.ChangeEmailRequest
import io.uacf.identity.internal.model.apiRequest.PasswordResetRequest
import io.uacf.identity.internal.model.apiRequest.VerifyEmailRequest
import io.uacf.identity.internal.model.v2.FacebookRegistrationRequest
import io.uacf.identity.internal.model.v2.V2User
import io.uacf.identity.internal.model.v2.patch.V2PatchUser
import io.uacf.identity.internal.model.v2.post.V2PostEcommUserInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.KeyListResponse

/**
 * The identity API's calls, as the network operators make them.
 */
internal interface IdentityApiConsumer {

    /**
     * With Call<Void>, the response body is discarded, so only the status and headers carry the
     * result.
     */
    @GET(HttpUris.OAUTH_AUTHORIZE)
    fun getAuthorizationCode(
        @Query(HttpParams.CLIENT_ID) clientId: String,
        @Query(HttpParams.CREDENTIALS) credentials: String,
        @Query(HttpParams.NONCE) nonce: Int,
        @Query(HttpParams.REDIRECT_URI) redirectUri: String?,
        @Query(HttpParams.RESPONSE_TYPE) responseType: String,
        @Query(HttpParams.SCOPE) scope: String
    ): Call<Void>

    /**
     * The client secret travels in the form body, not in the query string.
     */
    @FormUrlEncoded
    @POST(HttpUris.OAUTH_TOKEN)
    fun getClientToken(
        @Field(HttpParams.CLIENT_ID) clientId: String,
        @Field(HttpParams.CLIENT_SECRET) clientSecret: String,
        @Field(HttpParams.GRANT_TYPE) grantType: String
    ): Call<OAuthTokenInfo>

    /**
     * Retrofit leaves out a null redirectUri field; the Boolean is sent as "true" or "false".
     */
    @FormUrlEncoded
    @POST(HttpUris.OAUTH_TOKEN)
    fun getUserToken(
        @Field(HttpParams.GRANT_TYPE) grantType: String,
        @Field(HttpParams.CODE) code: String,
        @Field(HttpParams.REDIRECT_URI) redirectUri: String?,
        @Field(HttpParams.CREATE_ACCOUNT_LINK) autoCreateAccountLink: Boolean
    ): Call<OAuthTokenInfo>

    /**
     * Trades a refresh token for a new OAuthTokenInfo at the same token endpoint.
     */
    @FormUrlEncoded
    @POST(HttpUris.OAUTH_TOKEN)
    fun refreshAuthToken(
        @Field(HttpParams.GRANT_TYPE) grantType: String,
        @Field(HttpParams.REFRESH_TOKEN) refreshToken: String
    ): Call<OAuthTokenInfo>

    @GET(HttpUris.CLIENT_KEYS)
    fun fetchClientKeys(): Call<ClientKey>

    @GET(HttpUris.SERVER_KEYS)
    fun fetchServerKeys(): Call<KeyListResponse>

    /**
     * The operation and app name go in the query, and the reset details go in the JSON body.
     */
    @POST(HttpUris.RESET_PASSWORD)
    fun resetPassword(
        @Query(HttpParams.OPERATION) operation: String,
        @Query(HttpParams.APP_NAME) appName: String,
        @Body request: PasswordResetRequest
    ): Call<Void>

    /**
     * The userId fills the path, and both flags are sent as query "true" or "false".
     */
    @GET(HttpUris.USER)
    fun getUser(
        @Path(HttpParams.USER_ID) userId: Long,
        @Query(HttpParams.FETCH_PROFILE_EMAILS) fetchEmails: Boolean,
        @Query(HttpParams.FETCH_USER_PROFILE) fetchProfile: Boolean
    ): Call<User>

    /**
     * Returns a list, which may be empty when no account matches.
     */
    @GET(HttpUris.SEARCH_USER_BY_EMAIL)
    fun findUserByEmail(@Query(HttpParams.EMAILADDRESS) emailAddress: String): Call<List<User>>

    @PATCH(HttpUris.USER)
    fun updateUserPassword(@Path(HttpParams.USER_ID) userId: Long?, @Body patchUser: PatchUser): Call<User>

    @PATCH(HttpUris.USER)
    fun updateUser(@Path(HttpParams.USER_ID) userId: Long?, @Body patchUserInfo: PatchUserInfo): Call<User>

    @POST(HttpUris.ADD_SOCIAL_MEDIA_LINK)
    fun addSocialLink(@Body request: ConnectSocialMediaLinkRequest): Call<Void>

    @POST(HttpUris.REMOVE_SOCIAL_MEDIA_LINK)
    fun removeSocialLink(@Body request: ConnectSocialMediaLinkRequest): Call<Void>

    /**
     * Kotlin picks this overload or the next one by the body's type, and each posts to a different
     * URI.
     */
    @POST(HttpUris.V2_USERS)
    fun createV2User(@Body user: V2PostEcommUserInfo): Call<V2User>

    @POST(HttpUris.V2_CREATE_SOCIAL_USER)
    fun createV2User(@Body request: FacebookRegistrationRequest): Call<V2User>

    @GET(HttpUris.V2_USER)
    fun getV2User(@Path(HttpParams.USER_ID) userId: Long): Call<V2User>

    @PATCH(HttpUris.V2_USER)
    fun updateV2User(@Path(HttpParams.USER_ID) userId: Long?, @Body user: V2PatchUser): Call<V2User>

    @POST(HttpUris.CHANGE_EMAIL)
    fun changeEmail(@Path(HttpParams.USER_ID) userId: Long, @Body request: ChangeEmailRequest): Call<ProfileEmailContainer>

    /**
     * Carries no body; the user id in the path is the only input.
     */
    @POST(HttpUris.CANCEL_EMAIL_CHANGE)
    fun cancelEmailChange(@Path(HttpParams.USER_ID) userId: Long): Call<ProfileEmailContainer>

    @POST(HttpUris.VERIFY_EMAIL)
    fun sendVerificationEmail(@Path(HttpParams.USER_ID) userId: Long, @Body request: VerifyEmailRequest): Call<Void>

    /**
     * The AccountVerificationInitResponse returned here is the body that
     * confirmAccountVerification sends back, so this call comes first.
     */
    @POST(HttpUris.SMS_INIT_VERIFICATION)
    fun initiateAccountVerification(@Body request: AccountVerificationInitRequest): Call<AccountVerificationInitResponse>

    @POST(HttpUris.SMS_CONFIRM_VERIFICATION)
    fun confirmAccountVerification(@Body response: AccountVerificationInitResponse): Call<Void>
}
