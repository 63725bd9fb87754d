package unnamed

/**
 * Told once whether a help centre ticket was created (after the upload retries) or not.
 */
interface ZendeskTicketCompleteListener {
    fun onSuccess()

    fun onFailure()
}
