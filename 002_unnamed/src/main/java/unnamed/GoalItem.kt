/*
 * Wraps a SuccessOrFailure as a SetGoalAction; equality and hash code depend only on result, so
 * instances with equal results compare equal.
 */
package unnamed

internal data class GoalItem(val result: SuccessOrFailure) : SetGoalAction() {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GoalItem) {
      return false
    }
    return result == other.result
  }

  override fun hashCode(): Int {
    return result.hashCode()
  }

  override fun toString(): String {
    return "LogoutUserCompleted(result=$result)"
  }
}
