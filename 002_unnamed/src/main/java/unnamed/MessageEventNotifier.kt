/*
 * Each override hands fire a lambda that calls the matching on-prefixed listener method with the
 * same message and, where present, action or page. No callback changes, filters or reorders its
 * arguments, so listeners get exactly what this handler was given, one fire call per event.
 */
package unnamed

/**
 * Forwards in-app message events to the registered listeners.
 */
internal class MessageEventNotifier : EventProducer(), MessageLifecycleHandler {

  override fun messageActionOccurredOnMessage(message: InAppMessage, action: MessageAction) {
    fire { it.onMessageActionOccurredOnMessage(message, action) }
  }

  override fun messageActionOccurredOnPreview(message: InAppMessage, action: MessageAction) {
    fire { it.onMessageActionOccurredOnPreview(message, action) }
  }

  override fun messagePageChanged(message: InAppMessage, page: MessagePage) {
    fire { it.onMessagePageChanged(message, page) }
  }

  override fun messageWasDismissed(message: InAppMessage) {
    fire { it.onMessageWasDismissed(message) }
  }

  override fun messageWasDisplayed(message: InAppMessage) {
    fire { it.onMessageWasDisplayed(message) }
  }

  override fun messageWillDismiss(message: InAppMessage) {
    fire { it.onMessageWillDismiss(message) }
  }

  override fun messageWillDisplay(message: InAppMessage) {
    fire { it.onMessageWillDisplay(message) }
  }
}
