package unnamed

/** The delegate that the support chatbot's links go through; the last opened chat sets it. */
object ZendeskDelegateProvider {
    @JvmStatic
    var chatbotClickDelegate: MessagingUrlDelegate? = null
}
