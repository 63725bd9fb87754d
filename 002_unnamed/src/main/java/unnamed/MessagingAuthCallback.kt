package unnamed

/** Told whether the messaging SDK's sign-in with the user's JWT succeeded (ZendeskMessagingAuthTask). */
fun interface MessagingAuthCallback {
    fun onAuthenticationResult(success: Boolean)
}
