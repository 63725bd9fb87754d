/*
 * Defines the event-name strings that the identity SDK reports to analytics, grouped by flow such
 * as login, token refresh, account merge and password reset. Each public name is a compile-time
 * constant built by joining the private prefix, an action name and, for most outcome events, one
 * of the private suffixes, so callers only ever use the finished strings.
 */
package io.uacf.identity.sdk.analytics

object UacfIdentityAnalyticEvents {
    /**
     * Every public constant below starts with this prefix, so changing it renames all events at
     * once.
     */
    private const val PREFIX = "sso_"
    /**
     * The suffixes are private, so outcome events reach them only through the constants here.
     */
    private const val SUFFIX_INITIATED = "_initiated"
    private const val SUFFIX_SUCCEEDED = "_succeeded"
    private const val SUFFIX_FAILED = "_failed"

    // identity lifecycle
    const val INITIALIZED = PREFIX + "sdk_initialized"
    const val LOGOUT = PREFIX + "logout"

    // login + signup
    const val USER_LOGIN_SUCCEEDED = PREFIX + "user_login$SUFFIX_SUCCEEDED"
    /**
     * The string template still yields a compile-time constant, and this resolves to
     * "sso_user_login_failed".
     */
    const val USER_LOGIN_FAILED = PREFIX + "user_login$SUFFIX_FAILED"
    const val ACCOUNT_CREATION_SUCCEEDED = PREFIX + "account_creation$SUFFIX_SUCCEEDED"
    const val ACCOUNT_CREATION_FAILED = PREFIX + "account_creation$SUFFIX_FAILED"

    // token refresh and account merge
    const val USER_TOKEN_REFRESH_INITIATED = PREFIX + "user_token_refresh" + SUFFIX_INITIATED
    const val USER_TOKEN_REFRESH_FAILED = PREFIX + "user_token_refresh" + SUFFIX_FAILED
    /**
     * Gives "sso_account_merge_succeeded"; the init and finalize steps below have their own longer
     * names.
     */
    const val ACCOUNT_MERGE_SUCCEEDED = PREFIX + "account_merge" + SUFFIX_SUCCEEDED
    const val ACCOUNT_MERGE_FAILED = PREFIX + "account_merge" + SUFFIX_FAILED

    // password reset
    const val PASSWORD_RESET_INITIATE_SUCCEEDED =
        PREFIX + "password_reset_initiate" + SUFFIX_SUCCEEDED
    /**
     * These password-reset step names use no suffix constant, so each is a single literal after
     * the prefix.
     */
    const val PASSWORD_RESET_REQUESTED = PREFIX + "password_reset_requested"
    const val PASSWORD_RESET_EMAIL_SENT = PREFIX + "password_reset_email_sent"
    const val PASSWORD_RESET_COMPLETED = PREFIX + "password_reset_completed"
    const val PASSWORD_RESET_PORTAL_VISITED = PREFIX + "password_reset_portal_visited"
    /**
     * The suffix is spelled out in the literal, but this still equals the prefix-plus-suffix form
     * "sso_user_token_refresh_succeeded", matching the initiated and failed names above.
     */
    const val USER_TOKEN_REFRESH_SUCCEEDED = PREFIX + "user_token_refresh_succeeded"

    // merge init and finalize events
    const val ACCOUNT_MERGE_INIT_SUCCEEDED = PREFIX + "account_merge_init" + SUFFIX_SUCCEEDED
    const val ACCOUNT_MERGE_INIT_FAILED = PREFIX + "account_merge_init" + SUFFIX_FAILED
    const val ACCOUNT_MERGE_FINALIZE_SUCCEEDED =
        PREFIX + "account_merge_finalize" + SUFFIX_SUCCEEDED
    const val ACCOUNT_MERGE_FINALIZE_FAILED = PREFIX + "account_merge_finalize" + SUFFIX_FAILED
    /**
     * Pairs with the succeeded name above, giving "sso_password_reset_initiate_failed".
     */
    const val PASSWORD_RESET_INITIATE_FAILED =
        PREFIX + "password_reset_initiate" + SUFFIX_FAILED

    // user recognition
    const val USER_RECOGNITION_REJECTED = PREFIX + "user_recognition_rejected"
    const val USER_RECOGNITION_ACCEPTED = PREFIX + "user_recognition_accepted"

    // fetch user
    const val FETCH_USERINFO_SUCCEEDED = PREFIX + "fetch_userinfo" + SUFFIX_SUCCEEDED
    const val FETCH_USERINFO_FAILED = PREFIX + "fetch_userinfo" + SUFFIX_FAILED

    // fetch accounts
    const val FETCH_USER_ACCOUNTS_SUCCEEDED = PREFIX + "fetch_user_accounts" + SUFFIX_SUCCEEDED
    const val FETCH_USER_ACCOUNTS_FAILED = PREFIX + "fetch_user_accounts" + SUFFIX_FAILED

    // client token
    const val CLIENT_TOKEN_REFRESH_INITIATED = PREFIX + "client_token_refresh" + SUFFIX_INITIATED
    const val CLIENT_TOKEN_REFRESH_SUCCEEDED = PREFIX + "client_token_refresh" + SUFFIX_SUCCEEDED
    /**
     * This likewise resolves to "sso_client_token_refresh_failed", the same shape as its two
     * neighbours.
     */
    const val CLIENT_TOKEN_REFRESH_FAILED = PREFIX + "client_token_refresh_failed"

    // merged user id exchange
    const val MERGED_USER_ID_EXCHANGE_SUCCEEDED =
        PREFIX + "merged_user_id_exchange" + SUFFIX_SUCCEEDED
    const val MERGED_USER_ID_EXCHANGE_FAILED = PREFIX + "merged_user_id_exchange" + SUFFIX_FAILED

    // email search
    const val EMAIL_SEARCH_SUCCEEDED = PREFIX + "email_search" + SUFFIX_SUCCEEDED
    const val EMAIL_SEARCH_FAILED = PREFIX + "email_search" + SUFFIX_FAILED

    // screen flow
    const val SCREEN_FLOW_VISITED = PREFIX + "screen_flow_visited"
    const val SCREEN_FLOW_CLOSED = PREFIX + "screen_flow_closed"

    // computable events
    const val SESSION_TIME_SPENT = PREFIX + "session_time_spent"
    /**
     * These timing names end without an outcome suffix.
     */
    const val MFP_APP_SWITCH_LOAD_TIME = PREFIX + "mfp_app_switch_load_time"
    const val ACCOUNT_MERGE_TIME_SPENT = PREFIX + "account_merge_time_spent"
}
