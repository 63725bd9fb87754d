/*
 * Handles an IME action id: 7 runs the configured keyboard function if set, else the listener; 6
 * and 5 move focus; 0 and 1 return false. Both lateinit fields must be set before use.
 */
package unnamed

internal class KeyboardActionHandler(val imeActionListener: ImeActionCallback?) :
    KeyboardActionListener {

  lateinit var keyboardActions: FunctionHolder
  lateinit var focusManager: FocusManager

  override fun performImeAction(imeActionId: Int): Boolean {
    val keyboardAction =
        when (imeActionId) {
          7 -> keyboardActions.function
          2, 6, 5, 3, 4 -> {
            // only requires the keyboard actions to be set
            keyboardActions
            null
          }
          1, 0 -> null
          else -> {
            Preconditions.fail("invalid ImeAction")
            return false
          }
        }

    if (keyboardAction != null) {
      // The action receives this handler as its argument.
      keyboardAction.invoke(this)
      return true
    }

    if (imeActionId == 6) {
      focusManager.moveFocus2(1, true)
      return true
    }
    if (imeActionId == 5) {
      focusManager.moveFocus2(2, true)
      return true
    }
    if (imeActionId == 7) {
      val listener = imeActionListener
      if (listener != null) {
        listener.onImeAction()
        return true
      }
    }
    return false
  }
}
